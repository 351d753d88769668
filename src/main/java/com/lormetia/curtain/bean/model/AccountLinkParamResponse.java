package com.lormetia.curtain.bean.model;

/**
 * Account-link addresses of a voice platform: the URL that opens the platform's app and the web
 * page used when the app is missing. The upper-case names are the JSON keys.
 */
public class AccountLinkParamResponse extends BaseResponse<AccountLinkParamResponse> {

    private String THIRD_PLATFORM_APP_URL;
    private String THIRD_PLATFORM_FALLBACK_URL;

    public String getTHIRD_PLATFORM_APP_URL() {
        return THIRD_PLATFORM_APP_URL;
    }

    public String getTHIRD_PLATFORM_FALLBACK_URL() {
        return THIRD_PLATFORM_FALLBACK_URL;
    }

    @Override
    public String toString() {
        return "AccountLinkParamResponse{" +
                "THIRD_PLATFORM_APP_URL='" + THIRD_PLATFORM_APP_URL + '\'' +
                ", THIRD_PLATFORM_FALLBACK_URL='" + THIRD_PLATFORM_FALLBACK_URL + '\'' +
                '}';
    }
}
