/*
 * Binds an ApListAdapter row holder to its views: the constructor looks up the SSID text, MAC text
 * and divider by id and stores them in the holder, and unbind clears them again.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class ApListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApListAdapter.ItemViewHolder target;

  public ApListAdapter$ItemViewHolder_ViewBinding(ApListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // These findRequired lookups throw when the id is missing from the inflated layout.
    target.ssidTextView = Utils.findRequiredViewAsType(source, R.id.item_ap_list_ssid, "field 'ssidTextView'", TextView.class);
    target.macTextView = Utils.findRequiredViewAsType(source, R.id.item_ap_list_mac, "field 'macTextView'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.item_ap_list_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    ApListAdapter.ItemViewHolder target = this.target;
    // unbind may run only once, and a second call throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssidTextView = null;
    target.macTextView = null;
    target.lineView = null;
  }
}
