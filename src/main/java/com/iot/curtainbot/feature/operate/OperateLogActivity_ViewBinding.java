/*
 * Binds OperateLogActivity's view fields by id and routes taps on the top bar image to back(). The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each
 * required view in source and throws if an id is missing or has the wrong type. unbind reverses
 * this once: it nulls the target's fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.iot.curtainbot.feature.operate;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class OperateLogActivity_ViewBinding implements Unbinder {
    private OperateLogActivity target;

    /**
     * The top bar image is kept here so unbind can remove the listener it installed.
     */
    private View topbarImageView;

    public OperateLogActivity_ViewBinding(OperateLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperateLogActivity_ViewBinding(final OperateLogActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
        target.noticeExpandableListView = Utils.findRequiredViewAsType(source, R.id.operate_log_list, "field 'noticeExpandableListView'", ExpandableListView.class);
        target.nodataContentTextView = Utils.findRequiredViewAsType(source, R.id.nodata_content, "field 'nodataContentTextView'", TextView.class);
        target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
        view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
        topbarImageView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        OperateLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.titleTextView = null;
        target.noticeExpandableListView = null;
        target.nodataContentTextView = null;
        target.nodataView = null;

        topbarImageView.setOnClickListener(null);
        topbarImageView = null;
    }
}
