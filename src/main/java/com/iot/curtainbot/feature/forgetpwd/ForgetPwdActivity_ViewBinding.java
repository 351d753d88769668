/*
 * Connects ForgetPwdActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id under the root view, fails if a required view is missing or of the
 * wrong type, assigns the fields, and attaches debouncing listeners that call send_verificode,
 * regist and back. unbind undoes all of this: it nulls every field, detaches the three listeners,
 * and can run only once.
 */
package com.iot.curtainbot.feature.forgetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target means the bindings are already released.
   */
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can detach the send-code listener. The next two fields do the same for the
   * reset button and the back button.
   */
  private View view2131230976;

  private View view2131230972;

  private View view2131230971;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.forgetpwd_email, "field 'emailEditText'", EditText.class);
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.forgetpwd_pwd, "field 'pwdEditText'", EditText.class);
    target.pwd_againEditText = Utils.findRequiredViewAsType(source, R.id.forgetpwd_pwd_again, "field 'pwd_againEditText'", EditText.class);
    target.verificodeEditText = Utils.findRequiredViewAsType(source, R.id.forgetpwd_verificode, "field 'verificodeEditText'", EditText.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.forgetpwd_send_verificode, "field 'sendVerificodeTextView' and method 'send_verificode'");
    target.sendVerificodeTextView = Utils.castView(view, R.id.forgetpwd_send_verificode, "field 'sendVerificodeTextView'", TextView.class);
    view2131230976 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, which limits repeat sends from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_verificode();
      }
    });
    target.validateTimeTextView = Utils.findRequiredViewAsType(source, R.id.forgetpwd_validate_time, "field 'validateTimeTextView'", TextView.class);
    target.picturecodeEditText = Utils.findRequiredViewAsType(source, R.id.regist_picturecode, "field 'picturecodeEditText'", EditText.class);
    target.pictureImageView = Utils.findRequiredViewAsType(source, R.id.regist_picture, "field 'pictureImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forgetpwd_btn, "method 'regist'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpwd_back, "method 'back'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.pwdEditText = null;
    target.pwd_againEditText = null;
    target.verificodeEditText = null;
    target.sendVerificodeTextView = null;
    target.validateTimeTextView = null;
    target.picturecodeEditText = null;
    target.pictureImageView = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
