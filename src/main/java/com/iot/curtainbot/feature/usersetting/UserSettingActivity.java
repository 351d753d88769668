/*
 * Shows the account settings screen and wires its title, change-password, language, agreement,
 * privacy, log-off and back controls through ButterKnife click bindings. The presenter is injected
 * and attached in onCreate before initViews runs, because initViews already asks it for the
 * account type. Log-off runs from the confirm dialog to presenter.logoff(), which calls the server
 * and, on success, calls back into logoffSuccessful. That callback deletes the stored user, starts
 * an Amazon authorization sign-out and restarts the app at the login screen.
 */
package com.iot.curtainbot.feature.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.iot.curtainbot.feature.forgetpwd.ForgetPwdActivity;
import com.iot.curtainbot.feature.language.LanuageActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.regiset.SMSRegistActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.widget.UnBindDialog;

public class UserSettingActivity extends BaseActivity<UserSettingPresenter> implements UserSettingContract.View {
    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.usercenter_changepwd)
    RelativeLayout changePwdLayout;
    private Context context;
    private UnBindDialog logoffDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: it fills the presenter field that attachView and initViews
        // both use.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The activity keeps itself as a Context so the click handlers can build Intents and look
        // up the locale with it.
        context = this;
        initViews();
    }

    private void initViews() {
        titleTextView.setText(getResources().getString(R.string.setting));
        // Each getAccountType call reads the stored user again through DataManager. The row is
        // only visible for "NOTE" and "EMAIL" accounts, so changePwd can only be clicked for the
        // two types it handles.
        if (presenter.getAccountType().equals("NOTE") || presenter.getAccountType().equals("EMAIL")) {
            changePwdLayout.setVisibility(View.VISIBLE);
        } else {
            changePwdLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.usercenter_logoff)
    public void logoff() {
        showLogOffDialog();
    }

    @OnClick(R.id.usercenter_language)
    public void changeLanguage() {
        startActivity(new Intent(context, LanuageActivity.class));
    }

    @OnClick(R.id.usercenter_agreement)
    public void agreement() {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        // Only a locale language of exactly "zh" selects the first page; any other language, such
        // as "en" or "de", gets the second URL, passed under the "targetUrl" extra.
        if (LanguageUtil.getCurrentLocale(context).getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/1027/162.html");

        } else {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/1213/175.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.usercenter_privacy)
    public void privacy() {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        // Uses the same language test as agreement(), picking one of two privacy pages.
        if (LanguageUtil.getCurrentLocale(context).getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/1027/161.html");
        } else {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/1213/174.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.usercenter_changepwd)
    public void changePwd() {
        // EMAIL accounts open ForgetPwdActivity. NOTE accounts open SMSRegistActivity with the
        // extra type="forgetpwd". Any other type does nothing here.
        if (presenter.getAccountType().equals("EMAIL")) {
            startActivity(new Intent(context, ForgetPwdActivity.class));
        } else if (presenter.getAccountType().equals("NOTE")) {
            Intent intent = new Intent(context, SMSRegistActivity.class);
            intent.putExtra("type", "forgetpwd");
            startActivity(intent);
        }

    }

    /**
     * Called by the presenter once the server accepts the log-off. The local user is deleted
     * first. The Amazon sign-out is started with callbacks that do nothing, and the login screen
     * opens without waiting for it.
     */
    @Override
    public void logoffSuccessful() {
        presenter.logout();
        AuthorizationManager.signOut(context, new Listener<Void, AuthError>() {
            @Override
            public void onSuccess(Void response) {

            }

            @Override
            public void onError(AuthError ae) {

            }
        });
        Intent intent = new Intent(getContext(), LoginActivity.class);
        //            清空任务栈，在新任务中打开登录页
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_usersetting;
    }

    private void showLogOffDialog() {
        // The dialog is built on the first log-off and reused after that. Its text, title and
        // confirm listener are set again on every show.
        if (logoffDialog == null) {
            logoffDialog = new UnBindDialog(getContext());
        }
        logoffDialog.setContentText(getString(R.string.acc_logoff_tip));
        logoffDialog.setTitle(getString(R.string.acc_logoff) + "?");
        logoffDialog.show();
        // Confirming closes the dialog before presenter.logoff() shows its own loading indicator.
        logoffDialog.setSureClickListener(v -> {
            logoffDialog.dismiss();
            presenter.logoff();
        });
    }
}
