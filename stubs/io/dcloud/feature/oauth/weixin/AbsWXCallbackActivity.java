// Stand-in for DCloud's WeChat sign-in feature (io.dcloud.feature.oauth.weixin, not served by any
// registry), written from the app's calls. WeChat's code-to-token server is a plain stand-in too.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Receives WeChat's reply through the WeChat SDK (IWXAPI.handleIntent) and closes. A SendAuth
 * reply with a code is exchanged for the user's token, as WeChat's sns/oauth2/access_token answers
 * it (keys access_token, expires_in, refresh_token, openid, scope, unionid), and handed to
 * onAuthorized. A cancelled or refused request, or an unknown code, ends there.
 */
public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Codes WeChat has issued and that are not exchanged yet: code -> {openId, unionId, scope}.
     */
    private static final Map<String, String[]> CODES = new HashMap<>();

    /**
     * Plays WeChat's sign-in page: the user with these ids agrees to the scope and WeChat issues
     * the code, which can be exchanged once.
     */
    public static synchronized void grantCode(String code, String openId, String unionId, String scope) {
        CODES.put(code, new String[]{openId, unionId, scope});
    }

    /**
     * WeChat's code-to-token step: the token answer for an issued code, or null.
     */
    private static synchronized Bundle accessToken(String code) {
        String[] user = CODES.remove(code);
        if (user == null) {
            return null;
        }
        Bundle token = new Bundle();
        token.putString("access_token", UUID.randomUUID().toString());
        token.putInt("expires_in", 7200);
        token.putString("refresh_token", UUID.randomUUID().toString());
        token.putString("openid", user[0]);
        token.putString("unionid", user[1]);
        token.putString("scope", user[2]);
        return token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bundle token = accessToken(((SendAuth.Resp) resp).code);
            if (token != null) {
                onAuthorized(token);
            }
        }
    }

    /**
     * The signed-in WeChat user's token answer.
     */
    protected void onAuthorized(Bundle token) {
    }
}
