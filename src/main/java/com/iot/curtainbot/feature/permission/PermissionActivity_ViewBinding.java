/*
 * Finds PermissionActivity's ten bound views by id and assigns them to its fields. No click
 * handlers are bound here, since the activity sets its own listeners in initViews. The
 * one-argument constructor uses the window's decor view as the search root, so the layout must
 * already be inflated. Each lookup throws an exception naming the field if the id is missing or
 * the view is of another type. unbind nulls every field once.
 */
package com.iot.curtainbot.feature.permission;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;



    public PermissionActivity_ViewBinding(PermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        this.target = target;

        target.alertContent = Utils.findRequiredViewAsType(source, R.id.bottom_view_title, "field 'alertContent'", TextView.class);
        target.personalAcssistant = Utils.findRequiredViewAsType(source, R.id.user_personal, "field 'personalAcssistant'", TextView.class);
        target.cannelTextView = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cannelTextView'", TextView.class);
        target.sureTextView = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sureTextView'", TextView.class);
        target.personalCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_personal, "field 'personalCheckBox'", CheckBox.class);
        target.itemBluetooth = Utils.findRequiredViewAsType(source, R.id.item_bluetooth, "field 'itemBluetooth'", RelativeLayout.class);
        target.itemLocation = Utils.findRequiredViewAsType(source, R.id.item_location, "field 'itemLocation'", RelativeLayout.class);
        target.itemStorage = Utils.findRequiredViewAsType(source, R.id.item_storage, "field 'itemStorage'", RelativeLayout.class);
        target.itemNet = Utils.findRequiredViewAsType(source, R.id.item_net, "field 'itemNet'", RelativeLayout.class);
        target.protocolTextView = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'protocolTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws IllegalStateException at the check
        // above instead of writing to the fields again.
        this.target = null;

        target.alertContent = null;
        target.personalAcssistant = null;
        target.cannelTextView = null;
        target.sureTextView = null;
        target.personalCheckBox = null;
        target.itemBluetooth = null;
        target.itemLocation = null;
        target.itemStorage = null;
        target.itemNet = null;
        target.protocolTextView = null;
    }
}
