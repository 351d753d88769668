/*
 * Wires AlexaBindFragment's click handlers to its layout. The constructor looks up the top bar
 * image and the sign-in view and gives each a debouncing listener that calls back() or
 * signInWithAmazon(). unbind() removes both listeners and drops the references.
 */
package com.iot.curtainbot.feature.amazon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class AlexaBindFragment_ViewBinding implements Unbinder {
    private AlexaBindFragment target;

    private View topbarImage;
    private View alexaSign;

    public AlexaBindFragment_ViewBinding(final AlexaBindFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
        topbarImage = view;
        // The debouncing listener lets a quick double tap fire the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.alexa_sign, "method 'signInWithAmazon'");
        alexaSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signInWithAmazon();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding may happen only once; target is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        topbarImage.setOnClickListener(null);
        topbarImage = null;
        alexaSign.setOnClickListener(null);
        alexaSign = null;
    }
}
