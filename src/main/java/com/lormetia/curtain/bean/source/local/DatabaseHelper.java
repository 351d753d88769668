/*
 * Keeps the signed-in account as separate preference entries through SharedPrefUtils and rebuilds
 * it as a UserBean on request. saveUserWithThirdLoginResponse unpacks a LoginResponse, passes the
 * common fields to saveLoggedInUser with the flag set true, then writes four third-platform keys.
 * getLoggedInUser reads every key back, isLogin reduces that to the flag, and deleteLoggedInUser
 * overwrites each key. The key strings are the only link between the writers and the reader, so
 * changing a key in one method but not the others stops that value from being read back.
 */
package com.lormetia.curtain.bean.source.local;

import android.content.Context;

import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.util.SharedPrefUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger keeps one instance per component, and the class has no fields, so all state lives in the
 * preferences.
 */
@Singleton
public class DatabaseHelper {

    @Inject
    public DatabaseHelper() {
    }

    /**
     * Each value goes to its own key, with SharedPrefUtils.get called again for every write;
     * isLogin is stored as a boolean rather than a string.
     */
    public void saveLoggedInUser(Context context, String token, String email, String phone, String userName, String userId, boolean isLogin) {
        SharedPrefUtils.get(context).putPreferencesString("access_token", token);
        SharedPrefUtils.get(context).putPreferencesString("email", email);
        SharedPrefUtils.get(context).putPreferencesString("phone", phone);
        // The userName key is read back into UserBean's thirdUserName, and the third-platform save
        // fills it with the third user name.
        SharedPrefUtils.get(context).putPreferencesString("userName", userName);
        SharedPrefUtils.get(context).putPreferencesString("userId", userId);
        SharedPrefUtils.get(context).putPreferences("isLogin", isLogin);
    }

    public void saveUserWithThirdLoginResponse(Context context, LoginResponse loginResponse) {
        String token = loginResponse.getToken();
        String email = loginResponse.getEmail();
        String phone = loginResponse.getPhone();
        String thirdUserName = loginResponse.getThirdUserName();
        String thirdPlatformUserid = loginResponse.getThirdPlatformUserid();
        String accountType = loginResponse.getAccountType();
        String thirdUserId = loginResponse.getThirdUserId();
        String userId = loginResponse.getUserId();
        String thirdUserNickname = loginResponse.getThirdUserNickname();
        // Because the common save runs first, a third-platform login always records isLogin as
        // true; saveLoggedInUser itself never touches the four keys written after it.
        saveLoggedInUser(context, token, email, phone, thirdUserName, userId, true);
        SharedPrefUtils.get(context).putPreferencesString("thirdPlatformUserid", thirdPlatformUserid);
        SharedPrefUtils.get(context).putPreferencesString("accountType", accountType);
        SharedPrefUtils.get(context).putPreferencesString("third_userId", thirdUserId);
        SharedPrefUtils.get(context).putPreferencesString("userNickName", thirdUserNickname);
    }

    /**
     * Missing keys fall back to the defaults passed here, which are empty strings and false.
     */
    public UserBean getLoggedInUser(Context context) {
        UserBean user = new UserBean();
        user.setAccess_token(SharedPrefUtils.get(context).getPreferencesString("access_token", ""));
        user.setEmail(SharedPrefUtils.get(context).getPreferencesString("email", ""));
        user.setPhone(SharedPrefUtils.get(context).getPreferencesString("phone", ""));
        user.setAccountType(SharedPrefUtils.get(context).getPreferencesString("accountType", ""));
        user.setThirdUserName(SharedPrefUtils.get(context).getPreferencesString("userName", ""));
        user.setUserNickName(SharedPrefUtils.get(context).getPreferencesString("userNickName", ""));
        user.setUserId(SharedPrefUtils.get(context).getPreferencesString("userId", ""));
        user.setThirdUserId(SharedPrefUtils.get(context).getPreferencesString("third_userId", ""));
        user.setLogin(SharedPrefUtils.get(context).getPreferences("isLogin", false));
        user.setThirdPlatformUserid(SharedPrefUtils.get(context).getPreferencesString("thirdPlatformUserid", ""));
        return user;
    }

    /**
     * Builds the whole UserBean to read one flag, which costs ten preference reads.
     */
    public boolean isLogin(Context context) {
        return getLoggedInUser(context).isLogin();
    }

    /**
     * Strings are overwritten with null rather than removed, and the flag is set to false, so
     * isLogin reports false afterwards.
     */
    public void deleteLoggedInUser(Context context) {
        SharedPrefUtils.get(context).putPreferencesString("access_token", null);
        SharedPrefUtils.get(context).putPreferencesString("email", null);
        SharedPrefUtils.get(context).putPreferencesString("phone", null);
        SharedPrefUtils.get(context).putPreferencesString("accountType", null);
        SharedPrefUtils.get(context).putPreferencesString("userName", null);
        SharedPrefUtils.get(context).putPreferencesString("thirdPlatformUserid", null);
        SharedPrefUtils.get(context).putPreferencesString("userId", null);
        SharedPrefUtils.get(context).putPreferencesString("third_userId", null);
        SharedPrefUtils.get(context).putPreferencesString("userNickName", null);
        SharedPrefUtils.get(context).putPreferences("isLogin", false);
    }
}
