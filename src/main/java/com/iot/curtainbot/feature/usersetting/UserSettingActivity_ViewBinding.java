/*
 * Binds UserSettingActivity's views and click handlers. The two-argument constructor looks up the
 * title text and the change-password layout and assigns them to the activity's fields. It then
 * gives six views debouncing click listeners, each calling one activity method, and keeps each
 * view in a field so unbind can detach it. Bindings can be cleared once: unbind nulls target, so a
 * second call throws IllegalStateException.
 */
package com.iot.curtainbot.feature.usersetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View view7f080282;

  private View view7f080287;

  private View view7f080286;

  private View view7f080280;

  private View view7f08028b;

  private View view7f080267;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an error naming the given field or method if the id is
    // missing from the layout.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    // The change-password layout is both a bound field and a click target, so one lookup serves
    // both and is then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.usercenter_changepwd, "field 'changePwdLayout' and method 'changePwd'");
    target.changePwdLayout = Utils.castView(view, R.id.usercenter_changepwd, "field 'changePwdLayout'", RelativeLayout.class);
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_logoff, "method 'logoff'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoff();
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_language, "method 'changeLanguage'");
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_agreement, "method 'agreement'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_privacy, "method 'privacy'");
    view7f08028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so the already-cleared check catches a
    // repeated call.
    UserSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.changePwdLayout = null;

    // Removing each listener drops the views' references to the activity through the anonymous
    // listeners.
    view7f080282.setOnClickListener(null);
    view7f080282 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f08028b.setOnClickListener(null);
    view7f08028b = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
  }
}
