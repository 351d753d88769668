/*
 * Keeps one user's state in memory: a login flag, phone and email, user and third-party
 * identifiers, an access token, the account type and a nickname. Every field has one getter and
 * one setter and no field is derived from another. setLogin leaves the token untouched and
 * setAccess_token leaves the flag untouched, so the two must be updated separately.
 */
package com.lormetia.curtain.bean.model;

/**
 * 用户信息
 */

public class UserBean {



    /**
     * isLogin defaults to false, so a new UserBean reads as logged out until setLogin(true) is
     * called.
     */
    private boolean isLogin;


    /**
     * 手机号码
     */
    private String phone;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * thirdPlatformUserid and thirdUserId are separate fields with separate getters and setters;
     * neither is filled in from the other.
     */
    private String thirdPlatformUserid;
    /**
     * 第三方用户ID
     */
    private String thirdUserId;
    private String thirdUserName;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 用户Token
     */
    private String access_token;
    /**
     * 账号类型
     */
    private String accountType;
    /**
     * 用户昵称
     */
    private String userNickName;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccess_token() {
        return access_token;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getThirdPlatformUserid() {
        return thirdPlatformUserid;
    }

    public String getThirdUserName() {
        return thirdUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setThirdUserName(String thirdUserName) {
        this.thirdUserName = thirdUserName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setThirdPlatformUserid(String thirdPlatformUserid) {
        this.thirdPlatformUserid = thirdPlatformUserid;
    }
}
