/*
 * Drives the phone-and-password login screen. It fills the area code from the device locale and
 * shows the agreement text, and it lets the user pick a country or open registration or password
 * reset. When a code is requested it starts a 60-second countdown before the user can send again.
 * Button handlers read the fields and hand them to the presenter, which reports back through
 * loginSuccessful or the view's failure callback. onCreate must inject and attach the presenter
 * and load the country list before initViews, because initViews reads Country.getAll(); onDestroy
 * stops the countdown and releases the country list.
 */
package com.iot.curtainbot.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.regiset.SMSRegistActivity;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.util.UserLicenseManager;
import com.iot.curtainbot.widget.NoUnderlineSpan;
import com.iot.curtainbot.widget.VerificationCountDownTimer;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.PickActivity;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;

public class SmsLoginActivity extends BaseActivity<SmsLoginPresenter> implements SmsLoginContract.View {

    @BindView(R.id.sms_login_country)
    TextView countryTextView;               //国家
    @BindView(R.id.sms_login_areacode)
    TextView areacodeTextView;              //区号
    @BindView(R.id.sms_login_phone)
    EditText phoneEditText;                 //手机号
    @BindView(R.id.login_sms_pwd)
    EditText pwdEditText;                //密码
    @BindView(R.id.sms_login_verificode)
    EditText verificodeEditText;            //验证码
    @BindView(R.id.sms_login_send_verificode)
    TextView sendVerificodeTextView;        //发送验证码按钮
    @BindView(R.id.sms_login_validate_time)
    TextView validateTimeTextView;           //验证码倒计时


    @BindView(R.id.login_agree_image)
    ImageView agreeImageView;
    @BindView(R.id.login_protocol)
    TextView protocolTextView;

    /**
     * Agreement checkbox state, flipped by protocol() and passed to the presenter on sign-in,
     * which refuses to log in while it is false.
     */
    private Boolean agree = false;
    private UserLicenseManager userLicenseManager;


    /**
     * Rebuilt by setCountDownTimer on each code request; stays null until the first request, which
     * is why onDestroy checks it.
     */
    private VerificationCountDownTimer verificationCountDownTimer;        //验证码倒计时


    @Override
    public int getLayout() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that presenter is set before attachView and before any click
        // handler uses it.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }

        // A failed load is only printed; the screen still opens.
        try {
            Country.load(this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        initViews();
    }


    private void initViews() {

        // A transparent highlight hides the tap flash on the agreement links, and
        // LinkMovementMethod makes their click spans respond to taps.
        protocolTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        //添加协议
        userLicenseManager = new UserLicenseManager();
        CharSequence hintString = userLicenseManager.getWelcomString(this,
                getString(R.string.login_ihave),
                getString(R.string.login_useragreement),
                getString(R.string.login_privacypolicy));
        protocolTextView.setText(hintString);
        // Lays one NoUnderlineSpan across the whole text, and only when the text is Spannable; any
        // error here just leaves the default link styling.
        try {
            NoUnderlineSpan noLine = new NoUnderlineSpan();
            CharSequence text = protocolTextView.getText();
            if (text != null && text instanceof Spannable) {
                Spannable spanText = (Spannable) protocolTextView.getText();
                spanText.setSpan(noLine, 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String countryCode = Locale.getDefault().getCountry();
        Log.e("alexa", "countryCode::" + countryCode);

        // +86 is kept when no country's locale equals the device country code; if several match,
        // the last one wins. For example, an entry with locale GB and code 44 would give "+44".
        String areaCode = "+86";
        for (Country country : Country.getAll()) {
            if (country.locale.equals(countryCode)) {
                areaCode = "+" + country.code;
            }
        }

        areacodeTextView.setText(areaCode);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it does not tick on after the screen is gone.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.timerStart(false);
        }
        super.onDestroy();
        // The country list is released after the base teardown; the next onCreate loads it again.
        Country.destroy();
    }

    @OnClick(R.id.sms_login_btn)
    public void signIn() {
        // Passes the raw, untrimmed phone and password; the presenter does all checks, the hashing
        // and the request.
        presenter.signIn(phoneEditText.getText().toString(), pwdEditText.getText().toString(), agree);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.sms_login_send_verificode)
    public void send_verificode() {
        // Only the phone is checked here. The countdown starts before the request is sent, so it
        // runs even when sending fails and the error comes back through onFailure.
        String number = phoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.input_phone), Gravity.CENTER);
        } else {
            if (!StringUtils.isMobile(number, this)) {
                ToastUtils.showToastShort(this, getResources().getString(R.string.error_number), Gravity.CENTER);
            } else {
                requestVerifycode();
                presenter.getverificode(number, areacodeTextView.getText().toString().trim());
            }
        }
    }

    @OnClick(R.id.sms_login_country)
    public void country() {
        // Request code 1; the chosen country comes back to onActivityResult as a JSON extra.
        Intent intent = new Intent(this, PickActivity.class);
        startActivityForResult(intent, 1);
    }


    @OnClick(R.id.login_sms_regist)
    public void regist() {
        // Registration and password reset share one screen and request code 15; only the type
        // extra tells them apart.
        Intent intent = new Intent(this, SMSRegistActivity.class);
        //注册标识
        intent.putExtra("type", "regist");
        startActivityForResult(intent, 15);
    }

    @OnClick(R.id.login_sms_forget_pwd)
    public void forgetPwd() {
        Intent intent = new Intent(this, SMSRegistActivity.class);
        //忘记密码标识
        intent.putExtra("type", "forgetpwd");
        startActivityForResult(intent, 15);
    }


    @OnClick(R.id.sms_login_back)
    public void back() {
        finish();
    }


    @OnClick(R.id.login_agree_image)
    public void protocol() {
        // Each tap flips the flag and swaps the checkbox icon to match.
        agree = !agree;
        agreeImageView.setImageResource(agree ? R.mipmap.icon_check_login : R.mipmap.icon_uncheck_login);
    }

    /**
     * 请求验证码
     */
    private void requestVerifycode() {
        // Swaps the send button for the countdown label, so another code cannot be requested until
        // onFinish swaps them back.
        sendVerificodeTextView.setVisibility(View.GONE);

        validateTimeTextView.setVisibility(View.VISIBLE);
        long millisInFuture = 60 * 1000;
        setCountDownTimer(millisInFuture);
        verificationCountDownTimer.timerStart(true);

    }


    /**
     * 验证码CountDownTimer
     *
     * @param millisInFuture 倒计时时长
     */
    private void setCountDownTimer(final long millisInFuture) {

        // Ticks every 1000 ms; onTick shows whole seconds left, so 59500 ms left shows "59".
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
                if (validateTimeTextView != null) {
                    validateTimeTextView.setVisibility(View.GONE);
                }

                if (sendVerificodeTextView != null) {
                    sendVerificodeTextView.setVisibility(View.VISIBLE);
                }
                // If this timer ran for a length other than 60 seconds, a new 60-second timer is
                // prepared; requestVerifycode builds a fresh one before each request anyway.
                if (millisInFuture != 60 * 1000) {
                    SmsLoginActivity.this.setCountDownTimer(60 * 1000);
                }
            }
        };
    }

    @Override
    public void loginSuccessful() {
        ToastUtils.showToastShort(this, getResources().getString(R.string.login_successful), Gravity.CENTER);
        // Home is started before finish, so the user cannot come back to the login screen with
        // Back.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode only, so results from the country picker (code 1) and the
        // registration screen (code 15) both land here; each extra is applied only when present.
        switch (resultCode) {
            case RESULT_OK:
                if (data.getStringExtra("country") != null) {
                    Country country = Country.fromJson(data.getStringExtra("country"));
                    countryTextView.setText(country.name);
                    areacodeTextView.setText("+" + country.code);
                }
                if (data.getStringExtra("phone") != null) {
                    String phone = data.getStringExtra("phone");
                    phoneEditText.setText(phone);
                }

                break;
        }

    }
}
