package com.lormetia.curtain.bean.model;

import java.util.List;

/**
 * Link state of the account with a voice platform (Alexa or Google). The reply's data is a list;
 * callers read it only when it holds exactly one entry.
 */
public class AccountLinkResponse extends BaseResponse<List<AccountLinkResponse>> {

    /**
     * JSON key "isLinked".
     */
    private boolean isLinked;

    public boolean isLinked() {
        return isLinked;
    }
}
