/*
 * ButterKnife binding for ApListActivity. The constructor finds each bound id in the source view
 * tree and assigns the matching activity field, then wires the back arrow to back() and the
 * current-AP row to apview() through debouncing click listeners. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException because target is already null.
 */
package com.lormetia.curtain.feature.device.aplist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class ApListActivity_ViewBinding implements Unbinder {
  private ApListActivity target;

  private View topbarImageView;

  private View wifiListApviewView;

  public ApListActivity_ViewBinding(ApListActivity target) {
    // With no source given, the search starts at the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApListActivity_ViewBinding(final ApListActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.ssidTextView = Utils.findRequiredViewAsType(source, R.id.wifi_list_cur_ssid, "field 'ssidTextView'", TextView.class);
    target.macTextView = Utils.findRequiredViewAsType(source, R.id.wifi_list_cur_mac, "field 'macTextView'", TextView.class);
    target.curView = Utils.findRequiredView(source, R.id.wifi_list_curview, "field 'curView'");
    target.apRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_list_recyclerView, "field 'apRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarImageView = view;
    // The debouncing listener limits repeated taps, so back() and apview() are not fired twice by
    // a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_list_apview, "method 'apview'");
    wifiListApviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.apview();
      }
    });
  }

  @Override
  public void unbind() {
    ApListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ssidTextView = null;
    target.macTextView = null;
    target.curView = null;
    target.apRecyclerView = null;

    // Removing the listeners drops the views' references to these callbacks, which hold the
    // activity.
    topbarImageView.setOnClickListener(null);
    topbarImageView = null;
    wifiListApviewView.setOnClickListener(null);
    wifiListApviewView = null;
  }
}
