/*
 * Connects the login layout to SmsLoginActivity. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes clicks on seven views to the matching handler
 * through debouncing listeners. Every view that carries a click is also kept here so unbind can
 * later clear its listener. unbind runs once after binding; it nulls the activity's fields and the
 * stored views, and a second call fails.
 */
package com.iot.curtainbot.feature.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  private View view2131231269;

  private View view2131231271;

  private View view2131231102;

  private View view2131231268;

  private View view2131231114;

  private View view2131231112;

  private View view2131231267;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Binding from the window's decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout, so a renamed id shows up as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.sms_login_country, "field 'countryTextView' and method 'country'");
    target.countryTextView = Utils.castView(view, R.id.sms_login_country, "field 'countryTextView'", TextView.class);
    view2131231269 = view;
    // The debouncing listener ignores a click that follows another too quickly, so one fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.country();
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // class.
    target.areacodeTextView = Utils.findRequiredViewAsType(source, R.id.sms_login_areacode, "field 'areacodeTextView'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.sms_login_phone, "field 'phoneEditText'", EditText.class);
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.login_sms_pwd, "field 'pwdEditText'", EditText.class);
    target.verificodeEditText = Utils.findRequiredViewAsType(source, R.id.sms_login_verificode, "field 'verificodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_login_send_verificode, "field 'sendVerificodeTextView' and method 'send_verificode'");
    target.sendVerificodeTextView = Utils.castView(view, R.id.sms_login_send_verificode, "field 'sendVerificodeTextView'", TextView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_verificode();
      }
    });
    target.validateTimeTextView = Utils.findRequiredViewAsType(source, R.id.sms_login_validate_time, "field 'validateTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_agree_image, "field 'agreeImageView' and method 'protocol'");
    target.agreeImageView = Utils.castView(view, R.id.login_agree_image, "field 'agreeImageView'", ImageView.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    target.protocolTextView = Utils.findRequiredViewAsType(source, R.id.login_protocol, "field 'protocolTextView'", TextView.class);
    // The sign-in, register, forgot-password and back views have no field in the activity; they
    // are kept here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.sms_login_btn, "method 'signIn'");
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sms_regist, "method 'regist'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sms_forget_pwd, "method 'forgetPwd'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_back, "method 'back'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    // Stops a second unbind from running on bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's countdown callbacks check the views for null.
    target.countryTextView = null;
    target.areacodeTextView = null;
    target.phoneEditText = null;
    target.pwdEditText = null;
    target.verificodeEditText = null;
    target.sendVerificodeTextView = null;
    target.validateTimeTextView = null;
    target.agreeImageView = null;
    target.protocolTextView = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
  }
}
