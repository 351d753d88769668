/*
 * Describes one user's binding to a thing: the user and thing IDs, an admin value, the apply time,
 * a has-left flag, the user name and a status code, with a getter and setter for each.
 */
package com.lormetia.curtain.bean.model;

public class UserDeviceBindInfo {

    private long userId;
    private long thingId;
    /**
     * isAdmin is a long, not a boolean, and is read and written through getAdmin and setAdmin; the
     * setter stores any value without checking it.
     */
    private long isAdmin;
    /**
     * applyTime is kept as a string, so this class does no date parsing or format check.
     */
    private String applyTime;
    private boolean hasLeft;
    private String userName;
    private int status;

    public long getUserId() {
        return userId;
    }

    public long getThingId() {
        return thingId;
    }

    public long getAdmin() {
        return isAdmin;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setThingId(long thingId) {
        this.thingId = thingId;
    }

    public void setAdmin(long admin) {
        isAdmin = admin;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasLeft() {
        return hasLeft;
    }

    public void setHasLeft(boolean hasLeft) {
        this.hasLeft = hasLeft;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
