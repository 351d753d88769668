/*
 * Connects the activity's annotated fields and click handlers to its layout's views, and later
 * disconnects them. The constructor finds each required view under the source view and casts it
 * into the matching field. For clickable views it also keeps the view in a private field and
 * attaches a debouncing listener that calls the handler. unbind nulls the fields and removes those
 * listeners; it may run once only, since the cleared target makes a second call throw.
 */
package com.iot.curtainbot.feature.regiset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class SMSRegistActivity_ViewBinding implements Unbinder {
  private SMSRegistActivity target;

  private View view7f08022b;

  private View view7f0801dc;

  private View view7f08017e;

  private View view7f080185;

  private View view7f0801de;

  private View view7f0801d8;

  private View view7f0801d5;

  public SMSRegistActivity_ViewBinding(SMSRegistActivity target) {
    // With no source given, the window's decor view is the search root, so the lookup covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SMSRegistActivity_ViewBinding(final SMSRegistActivity target, View source) {
    this.target = target;

    // Reused for every clickable view; it is found untyped first so that one instance can be cast
    // into the field and also given a listener.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.regist_sms_title, "field 'titleTextView'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.sms_register_phone, "field 'phoneEditText'", EditText.class);
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.regist_sms_pwd, "field 'pwdEditText'", EditText.class);
    target.areacodeTextView = Utils.findRequiredViewAsType(source, R.id.sms_register_areacode, "field 'areacodeTextView'", TextView.class);
    // The description names both the field and the method, so a view missing from the layout fails
    // with an error that mentions each.
    view = Utils.findRequiredView(source, R.id.sms_register_country, "field 'countryTextView' and method 'country'");
    target.countryTextView = Utils.castView(view, R.id.sms_register_country, "field 'countryTextView'", TextView.class);
    view7f08022b = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
    // double tap does not reach handlers such as send_verificode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.country();
      }
    });
    target.pwd_againEditText = Utils.findRequiredViewAsType(source, R.id.regist_sms_pwd_again, "field 'pwd_againEditText'", EditText.class);
    target.verificodeEditText = Utils.findRequiredViewAsType(source, R.id.regist_sms_verificode, "field 'verificodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_send_sms_verificode, "field 'sendVerificodeTextView' and method 'send_verificode'");
    target.sendVerificodeTextView = Utils.castView(view, R.id.regist_send_sms_verificode, "field 'sendVerificodeTextView'", TextView.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_verificode();
      }
    });
    target.validateTimeTextView = Utils.findRequiredViewAsType(source, R.id.regist_sms_validate_time, "field 'validateTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_agree_image, "field 'agreeImageView' and method 'protocol'");
    target.agreeImageView = Utils.castView(view, R.id.login_agree_image, "field 'agreeImageView'", ImageView.class);
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protocol, "field 'protocolTextView' and method 'protocolText'");
    target.protocolTextView = Utils.castView(view, R.id.login_protocol, "field 'protocolTextView'", TextView.class);
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protocolText();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_sms_btn, "field 'registBtn' and method 'regist'");
    target.registBtn = Utils.castView(view, R.id.regist_sms_btn, "field 'registBtn'", Button.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    target.picturecodeEditText = Utils.findRequiredViewAsType(source, R.id.regist_picturecode, "field 'picturecodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_picture, "field 'pictureImageView' and method 'refreshVerifyPicture'");
    target.pictureImageView = Utils.castView(view, R.id.regist_picture, "field 'pictureImageView'", ImageView.class);
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshVerifyPicture();
      }
    });
    // The back view has no field; it is found only to get a listener and is kept so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.regist_back, "method 'back'");
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fields reachable after this.target is cleared below.
    SMSRegistActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call fails the check above.
    this.target = null;

    target.titleTextView = null;
    target.phoneEditText = null;
    target.pwdEditText = null;
    target.areacodeTextView = null;
    target.countryTextView = null;
    target.pwd_againEditText = null;
    target.verificodeEditText = null;
    target.sendVerificodeTextView = null;
    target.validateTimeTextView = null;
    target.agreeImageView = null;
    target.protocolTextView = null;
    target.registBtn = null;
    target.picturecodeEditText = null;
    target.pictureImageView = null;

    // Each listener refers to the activity, so removing them breaks that link from the views back
    // to it.
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
  }
}
