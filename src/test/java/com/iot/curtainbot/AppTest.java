package com.iot.curtainbot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.dagger2.module.ApplicationModule;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.iot.curtainbot.util.MathUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * Base of the tests that run the app against the stand-in server of stubs/, started on a free
 * loopback port for each test class and reached through ApplicationModule's server setting.
 * The server's log (where it "sends" SMS and e-mail codes) is read back as a user reads a message.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static StandInServer server;
    private static final StringBuffer log = new StringBuffer();
    private static PrintStream out;

    @BeforeClass
    public static void startServer() throws IOException {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                log.append((char) b);
                out.write(b);
            }
        }, true));
        server = new StandInServer();
        System.setProperty(ApplicationModule.SERVER_PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setOut(out);
        System.clearProperty(ApplicationModule.SERVER_PROPERTY);
    }

    /** Each test starts as a fresh process would: without the device list of an earlier one. */
    @Before
    public void freshProcess() {
        UserInfoManager.setInstance(null);
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on 100 ms a round (so
     * delayed steps run); answers arrive from the network threads.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last value the server's log printed after the given text, e.g. a code it "sent". */
    protected static String lastLogged(String regex) {
        Matcher m = Pattern.compile(regex).matcher(log);
        String found = null;
        while (m.find()) {
            found = m.group(1);
        }
        return found;
    }

    /** Waits for the next screen the activity starts and checks which one it is. */
    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static DataManager dataManager() {
        return ((CurtainBotApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().dataManager();
    }

    /**
     * Registers an e-mail account on the stand-in through the app's DataManager (captcha, e-mail
     * code, register, login) and stores the login as LoginPresenter does.
     */
    protected static void signUpAndIn(String email, String password) {
        assertEquals(0, dataManager().sendEmail(codeRequest("email", email, "en_US")).blockingFirst().getErrCode());
        register("email", email, "emailVerifyCode", "EMAIL", password);
        signIn(email, password);
    }

    /** Logs in to a registered e-mail account and stores the login as LoginPresenter does. */
    protected static void signIn(String email, String password) {
        DataManager dataManager = dataManager();
        Map<String, String> login = new HashMap<>();
        login.put("accountType", "EMAIL");
        login.put("email", email);
        login.put("password", MathUtils.encryptToSHA(password));
        LoginResponse response = dataManager.signin(login).blockingFirst().getData();
        dataManager.saveThirdLoggedInUser(RuntimeEnvironment.getApplication(), response);
        SharedPrefUtils.get(RuntimeEnvironment.getApplication())
                .putPreferences("need_back_login_periods", System.currentTimeMillis());
    }

    /**
     * Registers a phone account on the stand-in through the app's DataManager (captcha, SMS code,
     * register) as SMSRegistPresenter sends it; nothing is stored on the device.
     */
    protected static void signUpPhone(String phone, String password) {
        assertEquals(0, dataManager().sendNote(codeRequest("phone", phone, "+1")).blockingFirst().getErrCode());
        register("phone", phone, "noteVerifyCode", "NOTE", password);
    }

    /** A registration code request with its picture captcha solved, as the sign-up screens send it. */
    private static Map<String, String> codeRequest(String key, String account, String regionNum) {
        Map<String, String> picture = new HashMap<>();
        picture.put("width", "120");
        picture.put("height", "50");
        String uuid = dataManager().getVerifyPicture(picture).blockingFirst().getData().getUuid();
        Map<String, String> request = new HashMap<>();
        request.put(key, account);
        request.put("operationType", "REGISTER");
        request.put("regionNum", regionNum);
        request.put("captchaUuid", uuid);
        request.put("captchaCode", lastLogged("picture code " + uuid + ": (\\w+)"));
        return request;
    }

    /** Registers the account with the code the stand-in sent it. */
    private static void register(String key, String account, String codeKey, String accountType, String password) {
        String hash = MathUtils.encryptToSHA(password);
        Map<String, String> regist = new HashMap<>();
        regist.put(key, account);
        regist.put(codeKey, lastLogged(Pattern.quote(account) + ": REGISTER code (\\d+)"));
        regist.put("password", hash);
        regist.put("confirmPassword", hash);
        regist.put("accountType", accountType);
        assertEquals(0, dataManager().regist(regist).blockingFirst().getErrCode());
    }

    /** The showing dialog that holds the view, newest first (the update prompt may show as well). */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    /** Types text into a field of the screen. */
    protected static void typeInto(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast shows the text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Binds seeded devices to the stored login, as the Wi-Fi set-up does (DeviceBindRequest). */
    protected static void bindDevices(long... thingIds) {
        for (long thingId : thingIds) {
            String params = "{\"userName\":\"" + dataManager().getLoggedInUser(RuntimeEnvironment.getApplication())
                    .getThirdUserName() + "\",\"thingId\":" + thingId + "}";
            assertEquals(0, dataManager().requestBindDevice(platformRequest("DeviceBindRequest", params), bearer())
                    .blockingFirst().getErrCode());
        }
    }

    /** Stores the login's groups, a JSON list of {groupId, groupName, thingIds}, as the group screens do. */
    protected static void saveGroups(String json) {
        assertEquals(0, dataManager().updateDeviceGroup(platformRequest("UpdateDeviceGroup", json), bearer())
                .blockingFirst().getErrCode());
    }

    /** The row a list shows at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of a TextView in a row, or null while the row is not shown. */
    protected static String text(View row, int id) {
        return row == null ? null : ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** A device platform request body for the P55 operation, as the presenters build it. */
    protected static Map<String, String> platformRequest(String op, String params) {
        Map<String, String> body = new HashMap<>();
        body.put("topic", "/OpenApi/LuaService/300/OnTopic/P55/" + op + "/json");
        body.put("params", params);
        return body;
    }

    /** The stored login's token as the app sends it. */
    protected static Map<String, String> bearer() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "
                + dataManager().getLoggedInUser(RuntimeEnvironment.getApplication()).getAccess_token());
        return headers;
    }
}
