/*
 * Runs the password-reset screen. It fills in the email of the logged-in user, loads an image
 * captcha, sends an email code once the captcha text is typed, and submits the new password. Each
 * button tap goes to ForgetPwdPresenter, which checks the input, calls the server and reports back
 * through the ForgetPwdContract.View callbacks implemented here. The captcha uuid from the image
 * response must be present before a code is requested, so the image is loaded at startup. After a
 * code is sent, the send button is swapped for a 60-second countdown run by
 * VerificationCountDownTimer.
 */
package com.iot.curtainbot.feature.forgetpwd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;
import com.iot.curtainbot.util.BaseUtils;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.iot.curtainbot.widget.VerificationCountDownTimer;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {


    @BindView(R.id.forgetpwd_email)
    EditText emailEditText;
    @BindView(R.id.forgetpwd_pwd)
    EditText pwdEditText;
    @BindView(R.id.forgetpwd_pwd_again)
    EditText pwd_againEditText;
    @BindView(R.id.forgetpwd_verificode)
    EditText verificodeEditText;
    @BindView(R.id.forgetpwd_send_verificode)
    TextView sendVerificodeTextView;
    @BindView(R.id.forgetpwd_validate_time)
    TextView validateTimeTextView;
    @BindView(R.id.regist_picturecode)
    EditText picturecodeEditText;
    @BindView(R.id.regist_picture)
    ImageView pictureImageView;
    /**
     * Captcha text as typed, read again on each send tap.
     */
    private String captchaCode;
    /**
     * Uuid of the captcha image now on screen, sent with the typed text so the two can be matched.
     * It is null until the first image loads and is replaced by each new image.
     */
    private String captchaUuid;
    /**
     * Null until the first successful code send, and each send replaces it with a new timer.
     */
    private VerificationCountDownTimer verificationCountDownTimer;


    @Override
    public int getLayout() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注入
        activityComponent.inject(this);

        if (presenter != null) {
            presenter.attachView(this);
        }

        // An empty stored email leaves the field blank for the user to fill.
        if (!TextUtils.isEmpty(presenter.getUserEmail()))
            emailEditText.setText(presenter.getUserEmail());
        // The captcha is requested right away so that a uuid exists before the user can ask for an
        // email code.
        presenter.getverifipicture();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown, so it does not tick on after the screen is gone.
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.timerStart(false);
        }
        super.onDestroy();
    }

    @OnClick(R.id.forgetpwd_btn)
    public void regist() {
        // The argument order follows the contract: confirmation first, then email, code and
        // password. All checks happen in the presenter.
        presenter.resetpwd(pwd_againEditText.getText().toString(), emailEditText.getText().toString(), verificodeEditText.getText().toString(), pwdEditText.getText().toString());
    }

    @Override
    public void getverifipictureSuccessful(GetVerifyPictureRespone body) {
        // The image arrives as base64 text. Trimming removes surrounding whitespace before the
        // text is decoded into bytes and then a bitmap.
        String base64 = body.getImg().trim();
        captchaUuid = body.getUuid();
        byte[] bitmapArray;
        bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        pictureImageView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.forgetpwd_send_verificode)
    public void send_verificode() {
        String emailStr = emailEditText.getText().toString();
        captchaCode = picturecodeEditText.getText().toString();
        // The checks run in this order: empty email, malformed email, empty captcha. The first
        // failure shows a toast and returns, so no request is sent.
        if (StringUtils.isEmpty(emailStr)) {
            ToastUtils.showToastShort(ForgetPwdActivity.this, getResources().getString(R.string.input_email), Gravity.CENTER);
            return;
        }
        if (!BaseUtils.isEmail(emailStr)) {
            ToastUtils.showToastShort(ForgetPwdActivity.this, getResources().getString(R.string.input_email_invalid), Gravity.CENTER);
            return;
        }
        if (StringUtils.isEmpty(captchaCode)) {
            ToastUtils.showToastShort(ForgetPwdActivity.this, getResources().getString(R.string.input_verifi_code_picture), Gravity.CENTER);
            return;
        }
        // FORGET_PWD names the operation the code is for. The outcome comes back through
        // getVerifyCodeSuccess or getVerifyCodeFailure.
        presenter.getverificode(emailStr, captchaCode, captchaUuid, "FORGET_PWD");
    }

    @Override
    public void getVerifyCodeFailure() {
        // A failed send loads a new captcha image and uuid, so the next try uses a fresh captcha.
        presenter.getverifipicture();
    }

    @Override
    public void getVerifyCodeSuccess() {
        requestVerifycode();
    }

    @OnClick(R.id.forgetpwd_back)
    public void back() {
        finish();
    }


    @Override
    public void resetpwdSuccessful() {
        // Returns the email and the typed new password to the calling screen as the extras "email"
        // and "code" with RESULT_OK, then closes.
        String email = emailEditText.getText().toString();
        String pwd = pwdEditText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("email", email);
        intent.putExtra("code", pwd);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void requestVerifycode() {
        // 隐藏发送按钮，显示60s倒计时
        sendVerificodeTextView.setVisibility(View.GONE);
        validateTimeTextView.setVisibility(View.VISIBLE);
        setCountDownTimer(60000);
        // timerStart(true) starts the ticking, and onDestroy stops it with timerStart(false).
        verificationCountDownTimer.timerStart(true);
    }

    private void setCountDownTimer(long millisInFuture) {

        // Each call builds a new timer that ticks every 1000 ms and replaces the one in the field.
        verificationCountDownTimer = new VerificationCountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // onDestroy stops the timer before the bindings are cleared.
                if (null != validateTimeTextView) {
                    // The countdown label is disabled while it counts, and its size is reset to
                    // 13dp on every tick.
                    validateTimeTextView.setEnabled(false);
                    validateTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    // Integer division truncates, so 45300 ms left shows "45".
                    String time = String.valueOf((millisUntilFinished) / 1000);
                    validateTimeTextView.setText(time);
                }
            }

            @Override
            public void onFinish() {

                // 结束计时，复原界面
                if (null != validateTimeTextView) {
                    validateTimeTextView.setVisibility(View.GONE);
                }

                if (null != sendVerificodeTextView) {
                    sendVerificodeTextView.setVisibility(View.VISIBLE);
                }

                // 将时间重置为最初状态
                if (millisInFuture != 60000) {
                    setCountDownTimer(60000);
                }
            }
        };
    }
}
