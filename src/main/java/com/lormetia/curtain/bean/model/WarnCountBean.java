/*
 * Serializable pair of a long thing ID and an integer count, each with a getter and setter; the
 * sample ID in its comment is too large for an int.
 */
package com.lormetia.curtain.bean.model;

import java.io.Serializable;

public class WarnCountBean implements Serializable {

    /**
     * thingId : 7105652850860924433
     * num : 2
     */

    private long thingId;
    private int num;

    public long getThingId() {
        return thingId;
    }

    public int getNum() {
        return num;
    }

    public void setThingId(long thingId) {
        this.thingId = thingId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
