/*
 * Wires AlexaSucFragment's three click handlers to its layout. The constructor finds the top bar
 * image and the agree and cancel views, then gives each a debouncing listener that calls back(),
 * alexaBack() or cancel() on the fragment. unbind() clears all three listeners and references, and
 * a second unbind throws.
 */
package com.iot.curtainbot.feature.amazon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class AlexaSucFragment_ViewBinding implements Unbinder {
    private AlexaSucFragment target;

    private View topbarImage;
    private View googleAuthAgree;
    private View googleAuthCancel;

    public AlexaSucFragment_ViewBinding(final AlexaSucFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout; the string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
        topbarImage = view;
        // A debouncing listener lets a quick double tap fire the handler only once, so cancel
        // cannot open the dialog twice from one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.google_auth_agree, "method 'alexaBack'");
        googleAuthAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alexaBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.google_auth_cancel, "method 'cancel'");
        googleAuthCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: it is nulled here, so calling unbind again fails
        // instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        topbarImage.setOnClickListener(null);
        topbarImage = null;
        googleAuthAgree.setOnClickListener(null);
        googleAuthAgree = null;
        googleAuthCancel.setOnClickListener(null);
        googleAuthCancel = null;
    }
}
