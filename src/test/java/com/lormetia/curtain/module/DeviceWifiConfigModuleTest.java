package com.lormetia.curtain.module;

import static com.iot.curtainbot.feature.device.devicescan.AddDeviceTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.CurtainDevice;
import com.lormetia.curtain.R;
import com.lormetia.curtain.bean.ConstantValue;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.lormetia.curtain.feature.device.configwifi.ConfigWifiActivity;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Job 17: a uni-app page adds a device through DeviceWifiConfigModule and the lormetia screens.
 * The test plays the page's JS side: it takes the module's events, asks the device platform and
 * reports the bind result.
 */
@Config(qualifiers = "h1000dp")
public class DeviceWifiConfigModuleTest extends AppTest {

    /** The page's JS functions handed to the module: one-time replies and kept-alive events. */
    private static class Js implements UniJSCallback {
        final List<JSONObject> replies = new ArrayList<>();
        final List<JSONObject> events = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            replies.add((JSONObject) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            events.add((JSONObject) data);
        }
    }

    /** The JS side's call to the device platform (every topic goes to one address); returns the reply's data. */
    private static JSONObject platform(String topic, String params) {
        String user = dataManager().getLoggedInUser(RuntimeEnvironment.getApplication()).getThirdUserName();
        Map<String, String> body = platformRequest(topic, params.replace("USER", user));
        return JSON.parseObject(dataManager().getDevicesInfo(body, bearer()).blockingFirst().getData());
    }

    /**
     * Taps the device's row; the set-up screen opens with the phone on the Wi-Fi "Home" (as the
     * screen's context sees it), and gets its password.
     */
    private static ActivityController<ConfigWifiActivity> setUp(DeviceScanActivity scan, String name)
            throws InterruptedException {
        RecyclerView devices = scan.findViewById(R.id.device_scan_recyclerView);
        waitUntil(() -> rowWith(devices, name) != null);
        Thread.sleep(1000); // the scan screen drops a tap within a second of the last one
        rowWith(devices, name).findViewById(R.id.item_scan_device_btn).performClick();
        ActivityController<ConfigWifiActivity> screen =
                Robolectric.buildActivity(ConfigWifiActivity.class, nextStarted(scan, ConfigWifiActivity.class));
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("Home");
        shadowOf(home).setBSSID("a0:11:22:33:44:00");
        shadowOf(screen.get().getSystemService(WifiManager.class)).setConnectionInfo(home);
        shadowOf(scan.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        ((EditText) screen.setup().get().findViewById(R.id.select_wifi_pwd)).setText("homepass1");
        return screen;
    }

    @Test
    public void pageAddsDevicesAndReportsTheBinds() throws InterruptedException {
        signUpAndIn("page@example.com", "secret123");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstantValue.BlePermissions_S);
        CurtainDevice curtain = new CurtainDevice("wlxz_8390", "C0:5E:6F:00:83:90").near("Home", "homepass1");
        CurtainDevice shx = new CurtainDevice("SHX_0001", "C0:5E:6F:00:00:01")
                .near("Home", "homepass1").near("Office", "office123");

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceWifiConfigModule module = new DeviceWifiConfigModule();
        module.setInstance(new UniSDKInstance(page));
        Js js = new Js();
        module.setWifiUniJSCallback(js);
        module.handleDeviceWifiConfig(new JSONObject(), js);
        assertEquals("success", js.replies.get(0).getString("code"));
        ActivityController<DeviceScanActivity> scanning =
                Robolectric.buildActivity(DeviceScanActivity.class, nextStarted(page, DeviceScanActivity.class)).setup();

        // The scan hands the "wlxz" names to JS, and JS hands back the platform's records (an
        // "SHX" device shows up before they come).
        curtain.switchOn();
        waitUntil(() -> js.events.size() == 1);
        assertEquals(WifiConfigEvent.sigeDeviceEvent, js.events.get(0).getIntValue("msgType"));
        shx.switchOn();
        String names = JSON.toJSONString(js.events.get(0).getString("names").split(","));
        module.setSigeDevicesProxy(platform("GetProxyInfo", "{\"names\":" + names + "}"), js);
        RecyclerView devices = scanning.get().findViewById(R.id.device_scan_recyclerView);
        waitUntil(() -> rowWith(devices, "wlxz_8390") != null);

        // An "SHX" device has no platform record: once it joined, JS gets its name (and fails here).
        ActivityController<ConfigWifiActivity> first = setUp(scanning.get(), "SHX_0001");
        ConfigWifiActivity wifi = first.get();
        assertEquals("Home", ((TextView) wifi.findViewById(R.id.select_wifi_ssid)).getText().toString());
        wifi.findViewById(R.id.select_wifi_choose_more).performClick();
        RecyclerView apList = Robolectric.buildActivity(ApListActivity.class, nextStarted(wifi, ApListActivity.class))
                .setup().get().findViewById(R.id.wifi_list_recyclerView);
        waitUntil(() -> rowWith(apList, "Office") != null);
        assertNull(rowWith(apList, "Home")); // the phone's own Wi-Fi is offered already
        wifi.findViewById(R.id.select_wifi_next).performClick();
        waitUntil(() -> js.events.size() == 2);
        assertEquals("Home", shx.joined);
        assertEquals("1", js.events.get(1).getString("msgType"));
        assertEquals("SHX_0001", js.events.get(1).getString("deviceName"));
        module.setDeviceBindFailure(JSON.parseObject("{\"deviceName\":\"SHX_0001\"}"), js);
        waitUntil(() -> "绑定失败，请重新配网绑定流程".equals(ShadowToast.getTextOfLatestToast()));
        first.pause().stop().destroy();

        // A "wlxz" device: JS is asked to check it, binds it on the platform and reports the bind.
        ActivityController<ConfigWifiActivity> second = setUp(scanning.get(), "wlxz_8390");
        second.get().findViewById(R.id.select_wifi_next).performClick();
        waitUntil(() -> js.events.size() == 3);
        assertEquals("Home", curtain.joined);
        JSONObject check = js.events.get(2);
        assertEquals(WifiConfigEvent.sigeReqDevicesInfo, check.getIntValue("msgType"));
        String thingId = check.getString("thingIds");
        assertEquals(thingId, platform("DevicesInfo", "{\"thingIds\":[" + thingId + "]}")
                .getJSONArray("deviceOnLineInfo").getString(0));
        assertTrue(platform("DeviceBindRequest", "{\"userName\":\"USER\",\"thingId\":" + thingId + "}")
                .getBoolean("isBindAdmin"));
        module.setDeviceBindSuccess(JSON.parseObject("{\"deviceName\":\"wlxz_8390\"}"), js);
        waitUntil(() -> second.get().isFinishing() && scanning.get().isFinishing());
        second.pause().stop().destroy();
        scanning.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25)); // the scan's timed stop
        module.onActivityDestroy();
    }
}
