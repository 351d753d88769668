/*
 * Attaches the group name text, the device count text and the selection mark of one
 * ChangeGroupAdapter row to its ItemViewHolder fields. unbind later nulls them. Each lookup fails
 * with an exception that names the field if the id is absent or the view has the wrong type.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class ChangeGroupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ChangeGroupAdapter.ItemViewHolder target;

    public ChangeGroupAdapter$ItemViewHolder_ViewBinding(ChangeGroupAdapter.ItemViewHolder target,
                                                         View source) {
        this.target = target;

        target.groupnameTextView = Utils.findRequiredViewAsType(source, R.id.item_change_group_groupname, "field 'groupnameTextView'", TextView.class);
        target.devicenumTextView = Utils.findRequiredViewAsType(source, R.id.item_change_group_devicenum, "field 'devicenumTextView'", TextView.class);
        target.selectImageView = Utils.findRequiredViewAsType(source, R.id.item_change_group_select, "field 'selectImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeGroupAdapter.ItemViewHolder target = this.target;
        // The holder reference is cleared before the fields, so a repeated unbind is caught here
        // and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupnameTextView = null;
        target.devicenumTextView = null;
        target.selectImageView = null;
    }
}
