/*
 * Binds DeviceScanActivity's annotated views and click methods with ButterKnife. The constructor
 * finds each field's view in the given root, failing if a required view is missing or has the
 * wrong type, and sets debounced click listeners that call scan, back and notfind. It keeps the
 * three clicked views so that unbind can detach their listeners. unbind nulls every bound field
 * and can run only once.
 */
package com.iot.curtainbot.feature.device.devicescan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class DeviceScanActivity_ViewBinding implements Unbinder {
  private DeviceScanActivity target;

  private View view7f0801b4;

  private View view7f080267;

  private View view7f0800ad;

  @UiThread
  public DeviceScanActivity_ViewBinding(DeviceScanActivity target) {
    // The window's decor view is the root, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceScanActivity_ViewBinding(final DeviceScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.scanImageView = Utils.findRequiredViewAsType(source, R.id.device_scan_img, "field 'scanImageView'", ImageView.class);
    target.topContentTextView = Utils.findRequiredViewAsType(source, R.id.device_scan_top_content, "field 'topContentTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.device_scan_content, "field 'contentTextView'", TextView.class);
    // One lookup serves both the seachButton field and the scan click; castView then checks that
    // it is a Button.
    view = Utils.findRequiredView(source, R.id.nodata_btn, "field 'seachButton' and method 'scan'");
    target.seachButton = Utils.castView(view, R.id.nodata_btn, "field 'seachButton'", Button.class);
    view7f0801b4 = view;
    // The debouncing listener ignores a click that comes before the previous one's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_scan_recyclerView, "field 'deviceRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check is done.
    target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.device_scan_layout, "field 'layout'", LinearLayout.class);
    // topbar_image is bound only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_scan_notfind, "method 'notfind'");
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notfind();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceScanActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.scanImageView = null;
    target.topContentTextView = null;
    target.contentTextView = null;
    target.seachButton = null;
    target.deviceRecyclerView = null;
    target.nodataView = null;
    target.layout = null;

    // Removing the listeners drops their references to the activity.
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
