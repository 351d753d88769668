/*
 * Butter Knife binding that fills DeviceScanActivity's view fields from the layout and routes
 * clicks on the search button, the back image and the "not found" link to scan, back and notfind.
 * The constructor must run after the layout is set, and unbind clears everything it set.
 */
package com.lormetia.curtain.feature.device.devicescan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class DeviceScanActivity_ViewBinding implements Unbinder {
  private DeviceScanActivity target;

  private View seachButtonView;

  private View topbarImageView;

  private View notfindView;

  @UiThread
  public DeviceScanActivity_ViewBinding(DeviceScanActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceScanActivity_ViewBinding(DeviceScanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type,
    // naming the field in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.scanImageView = Utils.findRequiredViewAsType(source, R.id.device_scan_img, "field 'scanImageView'", ImageView.class);
    target.topContentTextView = Utils.findRequiredViewAsType(source, R.id.device_scan_top_content, "field 'topContentTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.device_scan_content, "field 'contentTextView'", TextView.class);
    // This view both fills the seachButton field and triggers scan, so the plain view is fetched
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.nodata_btn, "field 'seachButton' and method 'scan'");
    target.seachButton = Utils.castView(view, R.id.nodata_btn, "field 'seachButton'", Button.class);
    seachButtonView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, across all the
    // listeners it guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_scan_recyclerView, "field 'deviceRecyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_scan_notfind, "method 'notfind'");
    notfindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notfind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceScanActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.scanImageView = null;
    target.topContentTextView = null;
    target.contentTextView = null;
    target.seachButton = null;
    target.deviceRecyclerView = null;
    target.nodataView = null;

    // Listeners are detached so the views no longer hold the activity through these callbacks.
    seachButtonView.setOnClickListener(null);
    seachButtonView = null;
    topbarImageView.setOnClickListener(null);
    topbarImageView = null;
    notfindView.setOnClickListener(null);
    notfindView = null;
  }
}
