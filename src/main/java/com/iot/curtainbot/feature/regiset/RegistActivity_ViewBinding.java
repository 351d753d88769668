/*
 * Wires RegistActivity to its layout when constructed and undoes the wiring once, on unbind. Every
 * lookup is required, so a layout that lacks any of the eight field ids or the two handler-only
 * ids fails at bind time instead of leaving a null field. Two views carry both a field and a click
 * handler, and the four clickable views are also kept here so that their listeners can be removed
 * later.
 */
package com.iot.curtainbot.feature.regiset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

/**
 * Binds the layout views to the activity fields and sends clicks to the activity's handler
 * methods. unbind reverses all of it.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private RegistActivity target;

  /**
   * The four view fields exist only so that unbind can detach their click listeners.
   */
  private View viewSendVerificode;

  private View viewPicture;

  private View viewRegist;

  private View viewBack;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.regist_email, "field 'emailEditText'", EditText.class);
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.regist_pwd, "field 'pwdEditText'", EditText.class);
    target.pwd_againEditText = Utils.findRequiredViewAsType(source, R.id.regist_pwd_again, "field 'pwd_againEditText'", EditText.class);
    target.verificodeEditText = Utils.findRequiredViewAsType(source, R.id.regist_verificode, "field 'verificodeEditText'", EditText.class);
    // The description string appears in the exception message if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.regist_send_verificode, "field 'sendVerificodeTextView' and method 'send_verificode'");
    target.sendVerificodeTextView = Utils.castView(view, R.id.regist_send_verificode, "field 'sendVerificodeTextView'", TextView.class);
    viewSendVerificode = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap calls send_verificode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_verificode();
      }
    });
    target.validateTimeTextView = Utils.findRequiredViewAsType(source, R.id.regist_validate_time, "field 'validateTimeTextView'", TextView.class);
    target.picturecodeEditText = Utils.findRequiredViewAsType(source, R.id.regist_picturecode, "field 'picturecodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_picture, "field 'pictureImageView' and method 'refreshVerifyPicture'");
    target.pictureImageView = Utils.castView(view, R.id.regist_picture, "field 'pictureImageView'", ImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshVerifyPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "method 'regist'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // RegistActivity's countdown timer checks these fields for null, so a tick that runs after
    // unbind skips the views.
    target.emailEditText = null;
    target.pwdEditText = null;
    target.pwd_againEditText = null;
    target.verificodeEditText = null;
    target.sendVerificodeTextView = null;
    target.validateTimeTextView = null;
    target.picturecodeEditText = null;
    target.pictureImageView = null;

    viewSendVerificode.setOnClickListener(null);
    viewSendVerificode = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
