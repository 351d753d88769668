/*
 * Attaches the views of one BindDeviceLandAdapter device row to the fields of its ItemViewHolder,
 * and detaches them later through the ButterKnife Unbinder contract. The constructor looks up nine
 * views by id inside the row's root view and stores each one in the matching holder field. unbind
 * hands back the holder reference, marks this binding as spent and then sets every one of those
 * fields to null, so it can succeed only once.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class BindDeviceLandAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BindDeviceLandAdapter.ItemViewHolder target;

    public BindDeviceLandAdapter$ItemViewHolder_ViewBinding(BindDeviceLandAdapter.ItemViewHolder target,
                                                            View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type, and the quoted field name is used in that message. A row layout without
        // any of these ids therefore cannot be bound.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'nameTextView'", TextView.class);
        target.groupTextView = Utils.findRequiredViewAsType(source, R.id.item_device_group, "field 'groupTextView'", TextView.class);
        target.openImageView = Utils.findRequiredViewAsType(source, R.id.item_device_open, "field 'openImageView'", ImageView.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.item_device_close, "field 'closeImageView'", ImageView.class);
        target.pauseImageView = Utils.findRequiredViewAsType(source, R.id.item_device_pause, "field 'pauseImageView'", ImageView.class);
        // The four click areas and the warning dot are held as plain View fields, so these lookups
        // check only that the view exists and do no type check.
        target.openView = Utils.findRequiredView(source, R.id.item_device_open_view, "field 'openView'");
        target.closeView = Utils.findRequiredView(source, R.id.item_device_close_view, "field 'closeView'");
        target.pauseView = Utils.findRequiredView(source, R.id.item_device_pause_view, "field 'pauseView'");
        target.pointView = Utils.findRequiredView(source, R.id.item_device_point, "field 'pointView'");
    }

    @Override
    public void unbind() {
        BindDeviceLandAdapter.ItemViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind call reaches this check and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.groupTextView = null;
        target.openImageView = null;
        target.closeImageView = null;
        target.pauseImageView = null;
        target.openView = null;
        target.closeView = null;
        target.pauseView = null;
        target.pointView = null;
    }
}
