package com.lormetia.curtain.bean.model;

/**
 * Reply of UserLogin: {"data": {"sessions": ..}}, the session the device page is opened with.
 */
public class GetSessionResponse {

    private SessionsInfo data;

    public SessionsInfo getData() {
        return data;
    }
}
