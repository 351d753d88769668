package com.lormetia.curtain.bean.model;

/**
 * One user bound to a device, as listed by GetDeviceBindUsers. userName is not in this record:
 * the presenter copies it from the matching ThirdUserInfo. hasLeft is the row's swipe state.
 */
public class BindUserInfo {

    private long userId;
    /**
     * JSON key "isAdmin", a boolean here (UserDeviceBindInfo keeps the same key as a long).
     */
    private boolean isAdmin;
    /**
     * 0 = the user's bind request waits for approval.
     */
    private int status;
    /**
     * Time of the user's last bind change, shown as the apply time.
     */
    private String updateTime;
    private String userName;
    private boolean hasLeft;

    public long getUserId() {
        return userId;
    }

    public boolean getAdmin() {
        return isAdmin;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isHasLeft() {
        return hasLeft;
    }

    public void setHasLeft(boolean hasLeft) {
        this.hasLeft = hasLeft;
    }
}
