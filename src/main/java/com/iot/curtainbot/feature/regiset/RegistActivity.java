package com.iot.curtainbot.feature.regiset;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

/**
 * E-mail registration screen. The picture captcha gates the e-mail-code request; on success the
 * e-mail and the plain password go back to the login screen, which signs in with them.
 */
public class RegistActivity extends BaseActivity<RegistPresenter> implements RegistContract.View {

    @BindView(R.id.regist_email)
    EditText emailEditText;
    @BindView(R.id.regist_pwd)
    EditText pwdEditText;
    @BindView(R.id.regist_pwd_again)
    EditText pwd_againEditText;
    @BindView(R.id.regist_verificode)
    EditText verificodeEditText;
    @BindView(R.id.regist_send_verificode)
    TextView sendVerificodeTextView;
    @BindView(R.id.regist_validate_time)
    TextView validateTimeTextView;
    @BindView(R.id.regist_picturecode)
    EditText picturecodeEditText;
    @BindView(R.id.regist_picture)
    ImageView pictureImageView;

    private String captchaCode;
    private String captchaUuid;
    private VerificationCountDownTimer verificationCountDownTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注入
        activityComponent.inject(this);

        // attachView has to come after activityComponent.inject, because inject is what assigns
        // presenter.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // A captcha picture is fetched up front, because an e-mail code cannot be requested
        // without its uuid.
        presenter.getverifipicture();
    }

    @OnClick(R.id.regist_btn)
    public void regist() {
        // The arguments follow regist(confirmPassword, email, emailVerifyCode, password).
        presenter.regist(pwd_againEditText.getText().toString(), emailEditText.getText().toString(),
                verificodeEditText.getText().toString(), pwdEditText.getText().toString());
    }

    @Override
    public void getverifipictureSuccessful(GetVerifyPictureRespone response) {
        // img is base64 image data; each new picture replaces captchaUuid, so the typed captcha is
        // always sent with the uuid of the picture on screen.
        String base64 = response.getImg().trim();
        captchaUuid = response.getUuid();
        byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, which clears the picture.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        pictureImageView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.regist_send_verificode)
    public void send_verificode() {
        String emailStr = emailEditText.getText().toString().trim();
        captchaCode = picturecodeEditText.getText().toString();
        // The checks run in order and the first failure shows a toast and sends nothing.
        if (StringUtils.isEmpty(emailStr)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.input_email), Gravity.CENTER);
            return;
        }
        if (!BaseUtils.isEmail(emailStr)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.input_email_invalid), Gravity.CENTER);
            return;
        }
        if (StringUtils.isEmpty(captchaCode)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.input_verifi_code_picture), Gravity.CENTER);
            return;
        }
        // "REGISTER" becomes the operationType of the e-mail-code request.
        presenter.getverificode(emailStr, captchaCode, captchaUuid, "REGISTER");
    }

    @OnClick(R.id.regist_picture)
    public void refreshVerifyPicture() {
        presenter.getverifipicture();
    }

    @Override
    public void getVerifyCodeFailure() {
        // A failed code request loads a new picture and uuid for the next attempt.
        presenter.getverifipicture();
    }

    @Override
    public void getVerifyCodeSuccess() {
        requestVerifycode();
    }

    @Override
    public void registSuccessful() {
        // "code" carries the typed plain password, which the login screen signs in with.
        Intent intent = new Intent();
        intent.putExtra("email", emailEditText.getText().toString());
        intent.putExtra("code", pwdEditText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.regist_back)
    public void back() {
        finish();
    }

    private void requestVerifycode() {
        // 隐藏发送按钮，显示60s倒计时
        sendVerificodeTextView.setVisibility(View.GONE);
        validateTimeTextView.setVisibility(View.VISIBLE);
        setCountDownTimer(60000L);
        verificationCountDownTimer.timerStart(true);
    }

    private void setCountDownTimer(final long millisInFuture) {
        // The timer ticks once per 1000 ms; millisInFuture is the total duration in ms.
        verificationCountDownTimer = new VerificationCountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The views can already be null if the screen was unbound while the timer ran.
                if (validateTimeTextView != null) {
                    validateTimeTextView.setEnabled(false);
                    validateTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    // Integer division: 59999 ms left shows "59".
                    String time = String.valueOf(millisUntilFinished / 1000);
                    validateTimeTextView.setText(time);
                }
            }

            @Override
            public void onFinish() {
                // 结束计时，复原界面
                if (validateTimeTextView != null) {
                    validateTimeTextView.setVisibility(View.GONE);
                }
                if (sendVerificodeTextView != null) {
                    sendVerificodeTextView.setVisibility(View.VISIBLE);
                }
                // 将时间重置为最初状态
                if (millisInFuture != 60000L) {
                    setCountDownTimer(60000L);
                }
            }
        };
    }
}
