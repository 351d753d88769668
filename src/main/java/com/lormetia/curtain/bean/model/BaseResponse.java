package com.lormetia.curtain.bean.model;

/**
 * Envelope of every account-cloud reply: {"errCode": .., "errMsg": .., "data": ..}. A response
 * class extends it with its own payload type, and ApiResponceSubscriber hands getData() on when
 * errCode is 0 or 200.
 */
public class BaseResponse<T> {

    /**
     * 0 or 200 means success; anything else is reported with errMsg.
     */
    private int errCode;
    private String errMsg;
    private T data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
