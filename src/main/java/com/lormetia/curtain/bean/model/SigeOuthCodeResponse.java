/*
 * Carries a single code string as a BaseResponse subtype; it has only a getter, and toString
 * prints just that code.
 */
package com.lormetia.curtain.bean.model;

/**
 * 授权码响应
 */

public class SigeOuthCodeResponse extends BaseResponse<SigeOuthCodeResponse> {

    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SigeOuthCodeResponse{" +
                "code='" + code + '\'' +
                '}';
    }
}
