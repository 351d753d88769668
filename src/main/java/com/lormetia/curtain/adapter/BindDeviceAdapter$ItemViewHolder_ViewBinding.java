/*
 * Connects a BindDeviceAdapter row holder to its views. The constructor finds the name and group
 * texts, the open, close and pause icons, their clickable areas and the warning dot by id, and
 * stores each in the holder's fields. unbind clears every field again.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class BindDeviceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BindDeviceAdapter.ItemViewHolder target;

  public BindDeviceAdapter$ItemViewHolder_ViewBinding(BindDeviceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each findRequired lookup throws when its id is not in the inflated layout, and it names the
    // field in the error message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'nameTextView'", TextView.class);
    target.groupTextView = Utils.findRequiredViewAsType(source, R.id.item_device_group, "field 'groupTextView'", TextView.class);
    target.openImageView = Utils.findRequiredViewAsType(source, R.id.item_device_open, "field 'openImageView'", ImageView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.item_device_close, "field 'closeImageView'", ImageView.class);
    target.pauseImageView = Utils.findRequiredViewAsType(source, R.id.item_device_pause, "field 'pauseImageView'", ImageView.class);
    target.openView = Utils.findRequiredView(source, R.id.item_device_open_view, "field 'openView'");
    target.closeView = Utils.findRequiredView(source, R.id.item_device_close_view, "field 'closeView'");
    target.pauseView = Utils.findRequiredView(source, R.id.item_device_pause_view, "field 'pauseView'");
    target.pointView = Utils.findRequiredView(source, R.id.item_device_point, "field 'pointView'");
  }

  @Override
  public void unbind() {
    BindDeviceAdapter.ItemViewHolder target = this.target;
    // unbind may run only once, because a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to its views.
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
