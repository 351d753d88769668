package standin;

import static standin.StandInServer.obj;
import static standin.StandInServer.refuse;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the device platform, https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson,
 * written from the app's calls (the device, family, group, share, log and alarm presenters). The real
 * platform commands curtain machines; this one commands none. It keeps in memory, seeded from
 * devices.json, who has bound which device (admin, member or pending request), each user's groups,
 * the operation log (notices) and the alarms (warnings), and acknowledges device commands. A device
 * that joins Wi-Fi (the device stand-in of the tests) reports in at DEVICE_PATH and is online.
 * <p>
 * Every call is a POST of {topic, params or data} with a bearer token from the account cloud; the
 * topic's second-last part names the operation. The reply's data is a JSON text.
 */
final class DevicePlatform {

    static final String PATH = "/api/openApi/v2/Welink/TopicGetjson";
    /** Where a curtain device reports in once it is on Wi-Fi (the device's side; the app never calls it). */
    static final String DEVICE_PATH = "/device/online";
    private static final String NOTICE_REMOTE = "手机远程";

    /** One user's tie to a device: status 2 = bound, 0 = waiting for the admin's approval. */
    private static final class Binding {
        final String userName;
        final boolean admin;
        int status;
        long time = System.currentTimeMillis();
        String note;

        Binding(String userName, boolean admin, int status, String note) {
            this.userName = userName;
            this.admin = admin;
            this.status = status;
            this.note = note;
        }
    }

    private static final class Device {
        long thingId;
        int productId;
        String name;
        String version;
        String note;
        boolean online;
        /** How far the curtain is open, in percent. */
        int position;
        final List<Binding> bindings = new ArrayList<>();
        final List<JsonObject> notices = new ArrayList<>();
        final List<JsonObject> warnings = new ArrayList<>();
        /** Per user: warnings up to this time are read. */
        final Map<String, Long> readUntil = new HashMap<>();

        Binding binding(String userName) {
            for (Binding b : bindings) {
                if (b.userName.equals(userName)) return b;
            }
            return null;
        }

        boolean hasAdmin() {
            return bindings.stream().anyMatch(b -> b.admin);
        }
    }

    private final AccountCloud accounts;
    private final JsonArray products;
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    /** Each user's groups, as the app sent them last (groupId, groupName, thingIds). */
    private final Map<String, JsonArray> groups = new HashMap<>();

    DevicePlatform(AccountCloud accounts) {
        this.accounts = accounts;
        JsonObject seed = StandInServer.load("/standin/devices.json");
        products = seed.getAsJsonArray("products");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            Device d = new Device();
            d.thingId = o.get("thingId").getAsLong();
            d.productId = o.get("productId").getAsInt();
            d.name = str(o, "name");
            d.version = str(o, "version");
            d.note = str(o, "note");
            d.online = o.get("online").getAsBoolean();
            if (str(o, "admin") != null) d.bindings.add(new Binding(str(o, "admin"), true, 2, d.note));
            for (JsonElement n : o.getAsJsonArray("notices")) d.notices.add(dated(n.getAsJsonObject(), now));
            for (JsonElement w : o.getAsJsonArray("warnings")) d.warnings.add(dated(w.getAsJsonObject(), now));
            devices.put(d.thingId, d);
        }
    }

    /** A seed log entry with "hoursAgo" turned into the app's "time" in ms. */
    private static JsonObject dated(JsonObject seed, long now) {
        JsonObject entry = seed.deepCopy();
        entry.remove("hoursAgo");
        entry.addProperty("time", now - (long) (seed.get("hoursAgo").getAsDouble() * 3_600_000L));
        return entry;
    }

    /** Answers one call and returns the JSON that goes, as text, into the envelope's data. */
    JsonObject handle(StandInServer.Call call) {
        AccountCloud.Account account = accounts.byToken(call.token);
        if (account == null) throw new StandInServer.Refused(401, 401, "Unauthorized");
        String user = account.userName();
        String[] topic = str(call.body, "topic").split("/");
        String op = topic[topic.length - 2];
        String text = str(call.body, "params") != null ? str(call.body, "params") : str(call.body, "data");
        JsonElement params = text == null ? new JsonObject() : JsonParser.parseString(text);
        if (op.equals("UpdateDeviceGroup")) {
            groups.put(user, params.getAsJsonArray());
            return new JsonObject();
        }
        JsonObject p = params.getAsJsonObject();
        switch (op) {
            case "UserLogin": return obj("data", obj("sessions", UUID.randomUUID().toString().replace("-", "")));
            case "GetBindDevices": return bindDevices(user);
            case "DevicesInfo": return devicesInfo(p);
            case "GetProxyInfo": return proxyInfo(p);
            case "DeviceBindRequest": return bindRequest(device(p), str(p, "userName"));
            case "DeviceBindApprove": return approve(device(p), user, str(p, "bindUserName"));
            case "GetDeviceBindStatus": return bindStatus(device(p), str(p, "userName"));
            case "GetDeviceBindUsers": return bindUsers(device(p), user);
            case "DeviceUnBind": return unbind(device(p), user, str(p, "userName"));
            case "DeviceUnBindAll": return unbindAll(device(p), user);
            case "SetDeviceBindInfo":
                bound(device(p), user).note = str(p, "noteName");
                return new JsonObject();
            case "writeRead": return writeRead(device(p), user, p.getAsJsonObject("data"));
            case "noticeList": return log(device(p).notices, device(p), user, p);
            case "warnList": return log(device(p).warnings, device(p), user, p);
            case "warnListNum": return warnCounts(user, p.getAsJsonArray("thingIds"));
            case "read":
                device(p).readUntil.put(user, System.currentTimeMillis());
                return new JsonObject();
            default: throw refuse(-404, "Unknown topic " + str(call.body, "topic"));
        }
    }

    /** The signed-in user's devices (pending ones too), as GetBindDeviceResponse reads them. */
    private JsonObject bindDevices(String user) {
        JsonArray bindInfo = new JsonArray();
        JsonArray settingInfo = new JsonArray();
        JsonArray online = new JsonArray();
        JsonArray loginInfo = new JsonArray();
        for (Device d : devices.values()) {
            Binding b = d.binding(user);
            if (b == null) continue;
            bindInfo.add(obj("thingId", d.thingId, "note", b.note, "status", b.status, "isAdmin", b.admin ? 1 : 0));
            settingInfo.add(setting(d));
            if (d.online) {
                online.add(d.thingId);
                loginInfo.add(obj("thingId", d.thingId));
            }
        }
        return obj("deviceBindInfo", bindInfo, "deviceSettingInfo", settingInfo, "productInfo", products,
                "deviceOnLineInfo", online, "deviceGroup", groups.getOrDefault(user, new JsonArray()),
                "deviceLoginInfo", loginInfo);
    }

    /** Which of the given devices are online (a device that joined Wi-Fi reports in). */
    private JsonObject devicesInfo(JsonObject p) {
        JsonArray settingInfo = new JsonArray();
        JsonArray online = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("thingIds")) {
            Device d = devices.get(id.getAsLong());
            if (d == null) continue;
            settingInfo.add(setting(d));
            if (d.online) online.add(d.thingId);
        }
        return obj("deviceSettingInfo", settingInfo, "deviceOnLineInfo", online, "productInfo", products);
    }

    private static JsonObject setting(Device d) {
        return obj("thingId", d.thingId, "productId", d.productId, "version", d.version);
    }

    /** A device on Wi-Fi reports in under its Bluetooth name {name}; it is online from then on. */
    JsonObject online(JsonObject body) {
        for (Device d : devices.values()) {
            if (d.name.equalsIgnoreCase(str(body, "name"))) {
                d.online = true;
                System.out.println("[device platform] " + d.thingId + " (" + d.name + ") is online");
                return new JsonObject();
            }
        }
        throw refuse(-1, "Unknown device " + str(body, "name"));
    }

    /**
     * The devices behind the Bluetooth names the scan found; isConnect: it is online (connected to
     * the platform, so already on Wi-Fi).
     */
    private JsonObject proxyInfo(JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonElement name : p.getAsJsonArray("names")) {
            for (Device d : devices.values()) {
                if (d.name.equalsIgnoreCase(name.getAsString())) {
                    list.add(obj("name", d.name, "thingId", d.thingId, "productId", d.productId, "version", d.version,
                            "isConnect", d.online));
                }
            }
        }
        return obj("proxyInfo", list);
    }

    /** The first account to bind a device is its admin; a later one waits for the admin's approval. */
    private JsonObject bindRequest(Device d, String userName) {
        if (accounts.byUserName(userName) == null) throw refuse(-1, "No account named " + userName);
        Binding b = d.binding(userName);
        if (b == null) {
            b = new Binding(userName, !d.hasAdmin(), d.hasAdmin() ? 0 : 2, d.note);
            d.bindings.add(b);
            System.out.println("[device platform] " + userName + (b.admin ? " is admin of " : " asks to bind ") + d.thingId);
        }
        return obj("isBindAdmin", b.admin);
    }

    private JsonObject approve(Device d, String user, String bindUserName) {
        admin(d, user);
        Binding b = d.binding(bindUserName);
        if (b == null) throw refuse(-1, bindUserName + " has not asked to bind this device");
        b.status = 2;
        b.time = System.currentTimeMillis();
        return new JsonObject();
    }

    private JsonObject bindStatus(Device d, String userName) {
        Binding b = d.binding(userName);
        if (b == null) throw refuse(-1, userName + " is not bound to this device");
        return obj("userDeviceBindInfo", obj("userId", userId(userName), "thingId", d.thingId,
                "isAdmin", b.admin ? 1 : 0, "applyTime", utc(b.time), "userName", userName, "status", b.status));
    }

    /** The device's users and requests, with their names in a second list of the same order. */
    private JsonObject bindUsers(Device d, String user) {
        bound(d, user);
        JsonArray users = new JsonArray();
        JsonArray names = new JsonArray();
        for (Binding b : d.bindings) {
            users.add(obj("userId", userId(b.userName), "thingId", d.thingId, "isAdmin", b.admin,
                    "status", b.status, "updateTime", utc(b.time)));
            names.add(obj("userId", userId(b.userName), "userName", b.userName));
        }
        return obj("deviceBindUsers", users, "thirdUserInfo", names);
    }

    /** A user leaves, or the admin removes one; when the admin goes, the device is free again. */
    private JsonObject unbind(Device d, String user, String userName) {
        if (!user.equals(userName)) admin(d, user);
        Binding b = d.binding(userName);
        if (b == null) throw refuse(-1, userName + " is not bound to this device");
        if (b.admin) {
            release(d);
        } else {
            d.bindings.remove(b);
            ungroup(userName, d.thingId);
        }
        return new JsonObject();
    }

    private JsonObject unbindAll(Device d, String user) {
        admin(d, user);
        release(d);
        return new JsonObject();
    }

    private void release(Device d) {
        for (Binding b : d.bindings) ungroup(b.userName, d.thingId);
        d.bindings.clear();
    }

    /** Takes a device out of the user's groups. */
    private void ungroup(String userName, long thingId) {
        for (JsonElement g : groups.getOrDefault(userName, new JsonArray())) {
            JsonArray ids = g.getAsJsonObject().getAsJsonArray("thingIds");
            for (int i = ids == null ? -1 : ids.size() - 1; i >= 0; i--) {
                if (ids.get(i).getAsLong() == thingId) ids.remove(i);
            }
        }
    }

    /** Called when an account is deleted: its bindings and groups go with it. */
    void forget(String userName) {
        for (Device d : devices.values()) {
            Binding b = d.binding(userName);
            if (b != null && b.admin) release(d);
            else if (b != null) d.bindings.remove(b);
        }
        groups.remove(userName);
    }

    /**
     * A command for the device, acknowledged with cmd "ok" ("offline" when it is not connected).
     * "data" commands move the curtain and are logged: AA,F3,00,&lt;percent&gt;,... opens to the
     * percent (hex), AA,F3,01,... pauses it where it is. "rssi" only asks whether it answers.
     */
    private JsonObject writeRead(Device d, String user, JsonObject command) {
        if (!d.online) return obj("cmd", "offline");
        String value = str(command, "value");
        if ("data".equals(str(command, "cmd")) && value != null) {
            bound(d, user);
            String[] bytes = value.split(",");
            if (bytes[2].equals("00")) d.position = Integer.parseInt(bytes[3], 16);
            d.notices.add(obj("type", NOTICE_REMOTE, "time", System.currentTimeMillis(),
                    "percent", d.position, "userName", user));
            System.out.println("[device platform] " + d.thingId + " <- " + value + " (open " + d.position + "%)");
        }
        return obj("cmd", "ok");
    }

    /** noticeList / warnList: newest first, older than "before", at most "limit". */
    private JsonObject log(List<JsonObject> entries, Device d, String user, JsonObject p) {
        bound(d, user);
        long before = p.get("before").getAsLong();
        List<JsonObject> sorted = new ArrayList<>(entries);
        sorted.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray result = new JsonArray();
        for (JsonObject e : sorted) {
            if (e.get("time").getAsLong() < before && result.size() < p.get("limit").getAsInt()) result.add(e);
        }
        return obj("result", result);
    }

    /** Unread warnings per device, in the order asked. */
    private JsonObject warnCounts(String user, JsonArray thingIds) {
        JsonArray result = new JsonArray();
        for (JsonElement id : thingIds) {
            Device d = devices.get(id.getAsLong());
            long read = d == null ? 0 : d.readUntil.getOrDefault(user, 0L);
            long unread = d == null ? 0 : d.warnings.stream().filter(w -> w.get("time").getAsLong() > read).count();
            result.add(obj("thingId", id.getAsLong(), "num", unread));
        }
        return obj("result", result);
    }

    private Device device(JsonObject p) {
        Device d = devices.get(p.get("thingId").getAsLong());
        if (d == null) throw refuse(-1, "Unknown device " + p.get("thingId"));
        return d;
    }

    /** The user's binding, which must be approved. */
    private static Binding bound(Device d, String user) {
        Binding b = d.binding(user);
        if (b == null || b.status != 2) throw refuse(-1, "This device is not bound to you");
        return b;
    }

    private static void admin(Device d, String user) {
        if (!bound(d, user).admin) throw refuse(-3, "Only the device's administrator may do this");
    }

    private long userId(String userName) {
        AccountCloud.Account a = accounts.byUserName(userName);
        return a == null ? 0 : a.id;
    }

    /** The platform's time text: UTC, as ApplyActivity parses it. */
    private static String utc(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }
}
