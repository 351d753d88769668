/*
 * Connects the share screen's layout to the activity. The constructor looks up six required views
 * into the activity's fields and attaches debounced click listeners that call back and share. The
 * two clicked views are kept so that unbind can detach their listeners and clear each view
 * reference held by the activity.
 */
package com.iot.curtainbot.feature.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class DeviceShareActivity_ViewBinding implements Unbinder {
  private DeviceShareActivity target;

  private View view7f0b0148;

  private View view7f0b0203;

  public DeviceShareActivity_ViewBinding(DeviceShareActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceShareActivity_ViewBinding(final DeviceShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup fail, and the quoted field name is
    // used in the error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.share_device_name, "field 'noteTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'nameTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.share_device_version, "field 'versionTextView'", TextView.class);
    target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.share_device_qrcode, "field 'qrcodeImageView'", ImageView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.share_account, "field 'accountEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f0b0148 = view;
    // Debouncing filters rapid repeat clicks before they reach the activity's handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'share'");
    view7f0b0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceShareActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.noteTextView = null;
    target.nameTextView = null;
    target.versionTextView = null;
    target.qrcodeImageView = null;
    target.accountEditText = null;

    // Removing the listeners stops the views' click handlers from keeping a reference to the
    // activity after unbind.
    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
    view7f0b0203.setOnClickListener(null);
    view7f0b0203 = null;
  }
}
