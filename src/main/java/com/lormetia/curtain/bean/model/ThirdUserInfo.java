/*
 * Pairs a numeric long user ID with a user name, both read through getters only.
 */
package com.lormetia.curtain.bean.model;

public class ThirdUserInfo {

    private long userId;

    private String userName;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
