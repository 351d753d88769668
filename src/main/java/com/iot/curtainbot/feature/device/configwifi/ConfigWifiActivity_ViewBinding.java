/*
 * Connects ConfigWifiActivity's layout to its fields and click handlers. The constructor looks up
 * four views into the activity's fields and attaches a DebouncingOnClickListener to five clickable
 * views; each listener forwards to one activity method (back, showpwd, choose_wifi, config, next).
 * unbind reverses all of this, nulling the fields and detaching the listeners, and can succeed
 * only once per binding.
 */
package com.iot.curtainbot.feature.device.configwifi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class ConfigWifiActivity_ViewBinding implements Unbinder {
  private ConfigWifiActivity target;

  private View backView;

  private View showPwdView;

  private View chooseWifiView;

  private View configView;

  private View nextView;

  public ConfigWifiActivity_ViewBinding(ConfigWifiActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigWifiActivity_ViewBinding(ConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has a different type.
    // The quoted text names the field or method in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.ssidTextView = Utils.findRequiredViewAsType(source, R.id.select_wifi_ssid, "field 'ssidTextView'", TextView.class);
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.select_wifi_pwd, "field 'pwdEditText'", EditText.class);
    target.pwdImageView = Utils.findRequiredViewAsType(source, R.id.select_wifi_pwd_img, "field 'pwdImageView'", ImageView.class);
    // The clicked view is kept in a field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    backView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // second tap posted before the first is processed, on this or another bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_pwd_view, "method 'showpwd'");
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showpwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_choose_more, "method 'choose_wifi'");
    chooseWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choose_wifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_config, "method 'config'");
    configView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.config();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wifi_next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigWifiActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind fails fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ssidTextView = null;
    target.pwdEditText = null;
    target.pwdImageView = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    chooseWifiView.setOnClickListener(null);
    chooseWifiView = null;
    configView.setOnClickListener(null);
    configView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
