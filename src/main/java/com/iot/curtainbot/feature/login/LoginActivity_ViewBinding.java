/*
 * Connects LoginActivity's view fields and click handlers to the views found under a root view,
 * and undoes that wiring in unbind. The constructor looks up each view by id, stores it in the
 * activity field, and for clickable views attaches a listener that calls the matching activity
 * method. Views with a click handler are also kept in this object so unbind can remove their
 * listeners later. unbind must run at most once, because the target reference doubles as the
 * "still bound" flag.
 */
package com.iot.curtainbot.feature.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.iot.curtainbot.R;

/**
 * Holds the bound activity and every view that received a click listener, so the bindings can be
 * torn down as one unit.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private LoginActivity target;
    /**
     * The clickable views are kept only so unbind can clear their listeners; their fields on the
     * activity may not exist at all.
     */
    private View loginAgreeImageView;
    private View loginProtocolView;
    private View loginSmsCountryView;
    private View loginBtnView;
    private View amazonBtnView;
    private View googleBtnView;
    private View facebookBtnView;
    private View wechatBtnView;
    private View loginSmsRegistView;
    private View loginForgetPwdView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set, or the required lookups below fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: Butter Knife's Utils throws if an id is absent or the view
     * has the wrong type. The quoted description names the field or method in that error message.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'emailEditText'", EditText.class);
        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwdEditText'", EditText.class);
        // One lookup serves both the field and the click handler, so the same view instance is
        // cast for the field and stored for unbinding.
        view = Utils.findRequiredView(source, R.id.login_agree_image, "field 'agreeImageView' and method 'protocol'");
        target.agreeImageView = Utils.castView(view, R.id.login_agree_image, "field 'agreeImageView'", ImageView.class);
        loginAgreeImageView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls protocol only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_protocol, "field 'protocolTextView' and method 'protocolText'");
        target.protocolTextView = Utils.castView(view, R.id.login_protocol, "field 'protocolTextView'", TextView.class);
        loginProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocolText();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sms_country, "field 'countryTextView' and method 'country'");
        target.countryTextView = Utils.castView(view, R.id.login_sms_country, "field 'countryTextView'", TextView.class);
        loginSmsCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.country();
            }
        });
        // These views take no click handler, so they are written to the activity but not stored in
        // this object.
        target.areacodeTextView = Utils.findRequiredViewAsType(source, R.id.sms_login_areacode, "field 'areacodeTextView'", TextView.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.sms_login_phone, "field 'phoneEditText'", EditText.class);
        target.pwdSmsEditText = Utils.findRequiredViewAsType(source, R.id.login_sms_pwd, "field 'pwdSmsEditText'", EditText.class);
        target.segmentedButtonGroup = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'segmentedButtonGroup'", SegmentedButtonGroup.class);
        // Method-only binding: the activity gets no field for this view, and only the click
        // listener and the stored reference exist.
        loginBtnView = Utils.findRequiredView(source, R.id.login_btn, "method 'signIn'");
        loginBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
        amazonBtnView = Utils.findRequiredView(source, R.id.amazon_btn, "method 'amazonSignIn'");
        amazonBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.amazonSignIn();
            }
        });
        googleBtnView = Utils.findRequiredView(source, R.id.google_btn, "method 'googleSignIn'");
        googleBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.googleSignIn();
            }
        });
        facebookBtnView = Utils.findRequiredView(source, R.id.facebook_btn, "method 'facebookSignIn'");
        facebookBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.facebookSignIn();
            }
        });
        wechatBtnView = Utils.findRequiredView(source, R.id.wechat_btn, "method 'wechatSignIn'");
        wechatBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wechatSignIn();
            }
        });
        loginSmsRegistView = Utils.findRequiredView(source, R.id.login_sms_regist, "method 'regist'");
        loginSmsRegistView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regist();
            }
        });
        loginForgetPwdView = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'forgetPwd'");
        loginForgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPwd();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and cleared before any other work, so a failure midway
        // still leaves the binding marked as cleared.
        LoginActivity target = this.target;
        // A second unbind, or one after a failed clear, ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops the activity from holding on to views after
        // unbinding.
        target.emailEditText = null;
        target.pwdEditText = null;
        target.agreeImageView = null;
        target.protocolTextView = null;
        target.countryTextView = null;
        target.areacodeTextView = null;
        target.phoneEditText = null;
        target.pwdSmsEditText = null;
        target.segmentedButtonGroup = null;

        // Each listener is removed before the view reference is dropped; otherwise the view would
        // keep the anonymous listener, and through it the activity, reachable.
        loginAgreeImageView.setOnClickListener(null);
        loginAgreeImageView = null;
        loginProtocolView.setOnClickListener(null);
        loginProtocolView = null;
        loginSmsCountryView.setOnClickListener(null);
        loginSmsCountryView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        amazonBtnView.setOnClickListener(null);
        amazonBtnView = null;
        googleBtnView.setOnClickListener(null);
        googleBtnView = null;
        facebookBtnView.setOnClickListener(null);
        facebookBtnView = null;
        wechatBtnView.setOnClickListener(null);
        wechatBtnView = null;
        loginSmsRegistView.setOnClickListener(null);
        loginSmsRegistView = null;
        loginForgetPwdView.setOnClickListener(null);
        loginForgetPwdView = null;
    }
}
