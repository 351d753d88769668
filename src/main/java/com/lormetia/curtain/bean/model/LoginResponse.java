/*
 * Carries a login result as string fields read through getters: account type, email, phone, token,
 * a user ID and several third-party identifiers. The class declares no setters, so nothing in it
 * assigns these fields.
 */
package com.lormetia.curtain.bean.model;

/**
 * 登录接口响应
 */
public class LoginResponse extends BaseResponse<LoginResponse> {

    /**
     * 账号类型
     */
    private String accountType;

    private String email;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 用户手机号码
     */
    private String phone;

    /**
     * 用户身份标识
     */
    private String token;
    private String thirdUserName;
    /**
     * 第三方用户id
     */
    private String thirdUserId;

    public String getThirdPlatformUserid() {
        return thirdPlatformUserid;
    }

    /**
     * 第三方用户昵称
     */
    private String thirdUserNickname;
    /**
     * thirdPlatformUserid is a separate field from thirdUserId; each has its own getter and
     * neither is derived from the other.
     */
    private String thirdPlatformUserid;
    /**
     * 用户ID
     */
    private String userId;

    public String getAccountType() {
        return accountType;
    }

    public String getToken() {
        return token;
    }

    public String getThirdUserName() {
        return thirdUserName;
    }

    public String getThirdUserNickname() {
        return thirdUserNickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    @Override
    public String toString() {
        // Prints only the account type, email, phone and token; the user ID and third-party fields
        // do not appear in the output.
        return "LoginResponse{" +
                "accountType='" + accountType + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
