package com.lormetia.curtain.bean.model;

/**
 * Reply of the calls whose payload carries nothing the app reads (register, send code, reset,
 * logoff, voice-platform sync). Only the envelope's errCode matters.
 */
public class BaseEmptyResponse extends BaseResponse<BaseEmptyResponse> {

    @Override
    public String toString() {
        return "BaseEmptyResponse{}";
    }
}
