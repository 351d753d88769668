/*
 * Records one operation as a type string, a long time value, an integer percent and a user name,
 * each with a getter and setter, and implements Serializable for Java serialization.
 */
package com.lormetia.curtain.bean.model;

import java.io.Serializable;

public class OperateBean implements Serializable {

    private String type;
    private long time;
    /**
     * The setter stores percent as given with no range check, so values outside 0 to 100 pass
     * through unchanged.
     */
    private int percent;
    private String userName;


    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public int getPercent() {
        return percent;
    }

    public String getUserName() {
        return userName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
