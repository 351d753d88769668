/*
 * Drives a screen that either registers a new account or resets a password, chosen by the "type"
 * extra read in onCreate. On start it asks the presenter for a picture captcha. A send click
 * checks the phone number and the typed captcha before asking the presenter for an SMS code, and
 * the getVerifyCodeSuccess and getVerifyCodeFailure callbacks either start a 60-second countdown
 * or fetch a new picture. The submit click hands the form to the presenter, and registSuccessful
 * returns the phone and the second-password text to the caller. captchaUuid ties the shown picture
 * to the later SMS request, so a picture must have arrived before a send carries a uuid.
 */
package com.iot.curtainbot.feature.regiset;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.util.UserLicenseManager;
import com.iot.curtainbot.widget.NoUnderlineSpan;
import com.iot.curtainbot.widget.VerificationCountDownTimer;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.PickActivity;

import java.util.Locale;

public class SMSRegistActivity extends BaseActivity<SMSRegistPresenter> implements SMSReistContract.View {

    @BindView(R.id.regist_sms_title)
    TextView titleTextView;

    @BindView(R.id.sms_register_phone)
    EditText phoneEditText;

    @BindView(R.id.regist_sms_pwd)
    EditText pwdEditText;

    @BindView(R.id.sms_register_areacode)
    TextView areacodeTextView;

    @BindView(R.id.sms_register_country)
    TextView countryTextView;

    @BindView(R.id.regist_sms_pwd_again)
    EditText pwd_againEditText;

    @BindView(R.id.regist_sms_verificode)
    EditText verificodeEditText;

    @BindView(R.id.regist_send_sms_verificode)
    TextView sendVerificodeTextView;

    @BindView(R.id.regist_sms_validate_time)
    TextView validateTimeTextView;

    @BindView(R.id.login_agree_image)
    ImageView agreeImageView;

    @BindView(R.id.login_protocol)
    TextView protocolTextView;

    @BindView(R.id.regist_sms_btn)
    Button registBtn;

    @BindView(R.id.regist_picturecode)
    EditText picturecodeEditText;

    @BindView(R.id.regist_picture)
    ImageView pictureImageView;

    /**
     * Captured at submit time so registSuccessful returns what was submitted, even if the field is
     * edited afterwards.
     */
    private String phone;

    /**
     * Holds the text of the second password field at submit; it is passed to the presenter and
     * returned to the caller under "code".
     */
    private String code;

    /**
     * Boxed flag toggled by both the checkbox image and the agreement text; it starts false, so
     * registration begins unchecked.
     */
    private Boolean agree = false;

    private String captchaCode;

    /**
     * Uuid of the captcha picture last received, sent with the typed captcha so the two can be
     * matched; it stays null until the first picture arrives.
     */
    private String captchaUuid;
    /**
     * Rebuilt on each successful SMS request and null until then, which is why onDestroy checks
     * it.
     */
    private VerificationCountDownTimer verificationCountDownTimer;

    /**
     * Overwritten in onCreate from the intent: "regist" selects registration, and any other value
     * selects the password-reset path.
     */
    private String type = "regist";

    private UserLicenseManager userLicenseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before attachView and initViews, so the presenter is in place before
        // either uses it.
        activityComponent.inject(this);

        type = getIntent().getStringExtra("type");
        if (type.equals("regist")) {
            titleTextView.setText(getString(R.string.regist));
        } else {
            titleTextView.setText(getString(R.string.resetpwd_reset));
            agreeImageView.setVisibility(View.GONE);
            protocolTextView.setVisibility(View.GONE);
            registBtn.setText(getString(R.string.sure));
        }

        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs after attachView because it immediately asks the presenter for a captcha picture.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it does not tick on after the screen is gone.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.timerStart(false);
        }
        super.onDestroy();
    }

    private void initViews() {
        if (!TextUtils.isEmpty(presenter.getUserPhone())) {
            phoneEditText.setText(presenter.getUserPhone());
        }
        // Requests the first captcha picture; the decoded image is shown in
        // getverifipictureSuccessful.
        presenter.getverifipicture();

        // A transparent highlight keeps a tapped link in the agreement text from flashing a
        // background colour.
        protocolTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod makes the clickable spans in the agreement text respond to taps.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        String protocolText = getString(R.string.login_ihave);
        userLicenseManager = new UserLicenseManager();
        protocolTextView.setText(userLicenseManager.getWelcomString(SMSRegistActivity.this, protocolText,
                getString(R.string.login_useragreement), getString(R.string.login_privacypolicy)));
        // 设置TextView无下划线
        try {
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // Only Spannable text can take the span; any other CharSequence keeps its underlines.
            if ((protocolTextView.getText() != null) &&
                    (protocolTextView.getText() instanceof Spannable)) {
                Spannable s = (Spannable) protocolTextView.getText();
                // One span over the whole text removes underlines from every link in it.
                s.setSpan(noUnderlineSpan, 0, s.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Picks the default area code from the device locale's country. Each Country whose locale
        // matches overwrites code, so the last match wins, and with no match it stays "+86"; for
        // example, "DE" with code 49 gives "+49".
        String countryCode = Locale.getDefault().getCountry();
        Log.e("alexa","countryCode::"+countryCode);
        // A local variable, not the code field, so this default never reaches the submitted value.
        String code = "+86";
        for (Country country : Country.getAll()) {
            if (country.locale.equals(countryCode)) {
                code = "+" + country.code;
            }
        }
        areacodeTextView.setText(code);
    }


    @OnClick(R.id.regist_sms_btn)
    public void regist() {
        phone = phoneEditText.getText().toString();
        code = pwd_againEditText.getText().toString();

        // The same form feeds both paths; only registration also sends the agreement flag.
        if (type.equals("regist")) {
            presenter.regist(code, phone, verificodeEditText.getText().toString(), pwdEditText.getText().toString(),
                    agree);
        } else {
            presenter.resetPwd(code, phone, verificodeEditText.getText().toString(), pwdEditText.getText().toString());
        }
    }

    @OnClick(R.id.sms_register_country)
    public void country() {
        Intent intent = new Intent(this, PickActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void getverifipictureSuccessful(GetVerifyPictureRespone respone) {
        // The image arrives as Base64 text, which is trimmed, decoded to bytes and then decoded as
        // a bitmap.
        String imageStr = respone.getImg().trim();
        captchaUuid = respone.getUuid();
        byte[] bitmapArray;
        bitmapArray = Base64.decode(imageStr, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(bitmapArray, 0,
                bitmapArray.length);
        pictureImageView.setImageBitmap(bmp);
    }


    @OnClick(R.id.regist_send_sms_verificode)
    public void send_verificode() {
        // Validation stops at the first failure and shows a toast: an empty phone first, then a
        // number StringUtils rejects, then an empty captcha.
        String phoneNumber = phoneEditText.getText().toString().trim();
        captchaCode = picturecodeEditText.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.input_phone), Gravity.CENTER);
            return;
        }
        if (!StringUtils.isMobile(phoneNumber, this)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.error_number), Gravity.CENTER);
            return;
        }
        if (StringUtils.isEmpty(captchaCode)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.input_verifi_code_picture), Gravity.CENTER);
            return;
        }

        // Tells the SMS request whether the code is for sign-up or for a forgotten password,
        // following the screen's type.
        String codeType = "REGISTER";
        if (type.equals("regist")) {
            codeType = "REGISTER";
        } else {
            codeType = "FORGET_PWD";
        }

        // The area code is sent as shown, with its leading "+", whether it came from the locale or
        // from the picker.
        String telcode = areacodeTextView.getText().toString().trim();

        presenter.getverificode(phoneNumber, telcode, captchaCode, captchaUuid, codeType);
    }


    @OnClick(R.id.regist_picture)
    public void refreshVerifyPicture() {
        presenter.getverifipicture();
    }

    /**
     * A failed SMS request leads to a new captcha picture, so the retry uses a fresh one.
     */
    @Override
    public void getVerifyCodeFailure() {
        presenter.getverifipicture();
    }

    @Override
    public void getVerifyCodeSuccess() {
        requestVerifycode();
    }

    @Override
    public void registSuccessful() {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.regist_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.login_agree_image)
    public void protocol() {
        agree = !agree;
        agreeImageView.setImageResource(agree ? R.mipmap.icon_check_login : R.mipmap.icon_uncheck_login);
    }


    @OnClick(R.id.login_protocol)
    public void protocolText() {
        agree = !agree;
        agreeImageView.setImageResource(agree ? R.mipmap.icon_check_login : R.mipmap.icon_uncheck_login);
    }

    /**
     * Swaps the send button for the countdown label, then builds a new 60-second timer and starts
     * it.
     */
    private void requestVerifycode() {
        sendVerificodeTextView.setVisibility(View.GONE);
        validateTimeTextView.setVisibility(View.VISIBLE);
        setCountDownTimer(60000L);
        verificationCountDownTimer.timerStart(true);
    }


    /**
     * Ticks every 1000 ms; onTick shows whole seconds left, so 59999 ms shows "59" and 999 ms
     * shows "0".
     */
    private void setCountDownTimer(final long millisInFuture) {
        verificationCountDownTimer = new VerificationCountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // onDestroy stops the timer before the views are unbound.
                if (validateTimeTextView != null) {
                    validateTimeTextView.setEnabled(false);
                    validateTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    String time = String.valueOf(millisUntilFinished / 1000);
                    validateTimeTextView.setText(time);
                }
            }

            @Override
            public void onFinish() {
                // Both views are null-checked because the timer may still fire after the views
                // have been unbound.
                if (validateTimeTextView != null) {
                    validateTimeTextView.setVisibility(View.GONE);
                }
                if (sendVerificodeTextView != null) {
                    sendVerificodeTextView.setVisibility(View.VISIBLE);
                }
                // When a timer of any other length ends, an unstarted 60-second timer replaces it;
                // a 60-second timer is left as it is.
                if (millisInFuture != 60000L) {
                    setCountDownTimer(60000L);
                }
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK result is read as a country pick, since the request code is not
            // checked; the picker returns the country as a JSON string extra.
            Country country = Country.fromJson(data.getStringExtra("country"));
            countryTextView.setText(country.name);
            areacodeTextView.setText("+" + country.code);
        }
    }


    @Override
    public int getLayout() {
        // BaseActivity inflates this layout, and the bound views above come from it.
        return R.layout.activity_regist_sms;
    }

}
