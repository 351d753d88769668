/*
 * Attaches the name, id and configuration button of an item_scan_device row to a
 * ScanDeviceAdapter.ItemViewHolder. On unbind it detaches the holder first and then nulls each
 * field, so a second unbind throws IllegalStateException.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class ScanDeviceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ScanDeviceAdapter.ItemViewHolder target;

  @UiThread
  public ScanDeviceAdapter$ItemViewHolder_ViewBinding(ScanDeviceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.devicenameTextView = Utils.findRequiredViewAsType(source, R.id.item_scan_device_name, "field 'devicenameTextView'", TextView.class);
    target.deviceidTextView = Utils.findRequiredViewAsType(source, R.id.item_scan_device_id, "field 'deviceidTextView'", TextView.class);
    // Declared as Button, so the row's view with this id must be a Button or the lookup throws.
    target.configButton = Utils.findRequiredViewAsType(source, R.id.item_scan_device_btn, "field 'configButton'", Button.class);
  }

  @Override
  public void unbind() {
    ScanDeviceAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicenameTextView = null;
    target.deviceidTextView = null;
    target.configButton = null;
  }
}
