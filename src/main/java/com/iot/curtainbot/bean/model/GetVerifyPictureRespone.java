package com.iot.curtainbot.bean.model;

import com.lormetia.curtain.bean.model.BaseResponse;

/**
 * Picture captcha of getVerifyPicture: data {"img": .., "uuid": ..}.
 */
public class GetVerifyPictureRespone extends BaseResponse<GetVerifyPictureRespone> {

    /**
     * The image as Base64 text (no "data:" prefix); the screens decode it into a Bitmap.
     */
    private String img;
    /**
     * Identifies this captcha; sent back as captchaUuid with the typed answer.
     */
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }
}
