package com.iot.curtainbot.feature.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.about.AboutActivity;
import com.iot.curtainbot.feature.usersetting.UserSettingActivity;
import com.lormetia.curtain.base.BaseFragment;

/**
 * The home screen's user tab: shows the signed-in account and opens the account settings (where
 * the user signs out or deletes the account) and the about screen.
 */
public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View {

    @BindView(R.id.user_account)
    TextView accountTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        presenter.attachView(this);
        accountTextView.setText(presenter.getAccount());
    }

    @OnClick(R.id.user_setting)
    public void setting() {
        startActivity(new Intent(context, UserSettingActivity.class));
    }

    @OnClick(R.id.user_about)
    public void about() {
        startActivity(new Intent(context, AboutActivity.class));
    }
}
