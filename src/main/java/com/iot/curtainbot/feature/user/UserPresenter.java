package com.iot.curtainbot.feature.user;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.util.StringUtils;

import javax.inject.Inject;

/**
 * Presenter of the user tab. It reads the stored login; it makes no requests.
 */
public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    private DataManager dataManager;

    @Inject
    public UserPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public String getAccount() {
        // Needs an attached view for its context. Missing values are stored as empty strings, so
        // an e-mail login shows the e-mail, a phone login the phone and a third-party login the
        // nickname that platform gave.
        UserBean user = dataManager.getLoggedInUser(getView().getContext());
        if (!StringUtils.isEmpty(user.getEmail())) {
            return user.getEmail();
        }
        if (!StringUtils.isEmpty(user.getPhone())) {
            return user.getPhone();
        }
        return user.getUserNickName();
    }
}
