/*
 * Pairs the view callbacks with the presenter requests for phone registration, password reset and
 * verification codes. The presenter reports each request's outcome through one of the View methods
 * or the inherited onFailure.
 */
package com.iot.curtainbot.feature.regiset;

import com.lormetia.curtain.base.BaseContract;
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;

public interface SMSReistContract {
    interface View extends BaseContract.View {
        void registSuccessful();
        void getverifipictureSuccessful(GetVerifyPictureRespone response);
        void getVerifyCodeSuccess();
        void getVerifyCodeFailure();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void regist(String pwdagain, String phone, String verificode,
                    String pwd,Boolean agree);
        void resetPwd(String pwdagain, String phone, String verificode,
                      String pwd);
        void getverifipicture();
        /**
         * operationType is forwarded to the server unchanged.
         */
        void getverificode(String phone,String country, String code,String uuid ,String operationType);
        String getUserPhone();
    }
}
