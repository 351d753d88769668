/*
 * Serializable holder for a single sessions string, read through its getter.
 */
package com.lormetia.curtain.bean.model;

import java.io.Serializable;

public class SessionsInfo implements Serializable {

    private String sessions;

    public String getSessions() {
        return sessions;
    }
}
