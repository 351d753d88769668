/*
 * ButterKnife binding for ConfigWifiActivity: the constructor looks up the four bound views by id
 * and assigns them to the activity's fields. It then attaches debounced click listeners that call
 * back(), showpwd(), choose_wifi(), config() and next(). unbind() reverses this once: it nulls the
 * fields, removes the listeners and drops its reference to the activity.
 */
package com.lormetia.curtain.feature.device.configwifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class ConfigWifiActivity_ViewBinding implements Unbinder {
  private ConfigWifiActivity target;

  /**
   * Clickable views kept so unbind() can remove their listeners.
   */
  private View view7f090399;

  private View view7f0903f2;

  private View view7f090404;

  private View view7f090401;

  private View view7f090403;

  public ConfigWifiActivity_ViewBinding(ConfigWifiActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigWifiActivity_ViewBinding(final ConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.ssidTextView = Utils.findRequiredViewAsType(source, R.id.select_wifi_ssid, "field 'ssidTextView'", TextView.class);
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.select_wifi_pwd, "field 'pwdEditText'", EditText.class);
    target.pwdImageView = Utils.findRequiredViewAsType(source, R.id.select_wifi_pwd_img, "field 'pwdImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f090399 = view;
    // The debouncing listener drops a repeat tap that lands before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_pwd_view, "method 'showpwd'");
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_choose_more, "method 'choose_wifi'");
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_wifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_config, "method 'config'");
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.config();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_next, "method 'next'");
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigWifiActivity target = this.target;
    // Calling unbind() a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ssidTextView = null;
    target.pwdEditText = null;
    target.pwdImageView = null;

    // Clearing listeners stops these views from keeping the activity reachable.
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
  }
}
