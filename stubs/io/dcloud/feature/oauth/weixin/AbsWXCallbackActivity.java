// Stand-in for DCloud's WeChat sign-in feature (io.dcloud.feature.oauth.weixin, not served by any
// registry), written from the app's calls. WeChat's code-to-token server is a plain stand-in too.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Receives WeChat's answer to a SendAuth request (the extras SendAuth.Resp.toBundle writes),
 * exchanges its code for a token and returns to the activity named as this activity's
 * android:parentActivityName, brought to the top with the extras openId, unionid and accessToken.
 * A cancelled request returns nothing; a refused request or an unknown code returns without them.
 */
public class AbsWXCallbackActivity extends Activity {

    /**
     * Codes WeChat has issued and that are not exchanged yet: code -> {openId, unionId}.
     */
    private static final Map<String, String[]> CODES = new HashMap<>();

    /**
     * Plays WeChat's sign-in page: the user with these ids agrees and WeChat issues the code, which
     * can be exchanged once.
     */
    public static synchronized void grantCode(String code, String openId, String unionId) {
        CODES.put(code, new String[]{openId, unionId});
    }

    private static synchronized String[] exchange(String code) {
        return CODES.remove(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SendAuth.Resp resp = new SendAuth.Resp(getIntent().getExtras());
        if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            Intent back = getParentActivityIntent();
            back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            String[] user = resp.errCode == BaseResp.ErrCode.ERR_OK ? exchange(resp.code) : null;
            if (user != null) {
                back.putExtra("openId", user[0]);
                back.putExtra("unionid", user[1]);
                back.putExtra("accessToken", UUID.randomUUID().toString());
            }
            startActivity(back);
        }
        finish();
    }
}
