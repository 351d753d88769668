package standin;

import static standin.StandInServer.obj;
import static standin.StandInServer.refuse;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the account cloud, https://api.curtain-cloud.example/api/..., written from the app's
 * calls (IServiceApi, the login, register, reset, settings and voice-platform presenters). It does the
 * real work: it keeps accounts by e-mail, phone or third-party id with the password hash the app
 * sends, issues tokens, makes and checks verification codes and picture codes, and keeps account
 * links and voice-platform devices. A code that would go out by SMS or e-mail is printed instead.
 */
final class AccountCloud {

    static final String DOWNLOAD = "/api/appcfg/download/";
    private static final long CODE_LIFE = 5 * 60_000L;
    /** The app refreshes its login after 118 minutes, so a token lives a little longer. */
    private static final long TOKEN_LIFE = 120 * 60_000L;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String PREFIX = "curtainApp_";

    /** One account; the device platform knows it by {@link #userName()}. */
    static final class Account {
        final long id;
        final String accountType;
        final String email;
        final String phone;
        final String thirdPlatformUserid;
        String password;

        Account(long id, String accountType, String email, String phone, String thirdPlatformUserid, String password) {
            this.id = id;
            this.accountType = accountType;
            this.email = email;
            this.phone = phone;
            this.thirdPlatformUserid = thirdPlatformUserid;
            this.password = password;
        }

        /** The name the app shares devices with: "curtainApp_" + the account as the user types it. */
        String userName() {
            return PREFIX + (email != null ? email : phone != null ? phone : thirdPlatformUserid);
        }
    }

    private record Session(Account account, long until) { }

    private record Code(String value, long until) { }

    private final SecureRandom random = new SecureRandom();
    /** Accounts by login key: "EMAIL:<e-mail>", "NOTE:<phone>" or "<platform>:<third-party id>". */
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    /** Verification codes by "<e-mail or phone>/<operationType>". */
    private final Map<String, Code> codes = new HashMap<>();
    /** Picture-code texts by uuid. */
    private final Map<String, String> captchas = new HashMap<>();
    /** Account links as "<user id>:<platform>". */
    private final Set<String> links = new HashSet<>();
    /** Devices synced to the voice platforms: user id -> endpointId -> friendlyName. */
    private final Map<Long, Map<String, String>> endpoints = new HashMap<>();
    private final JsonObject upgrade = StandInServer.load("/standin/upgrade.json");
    private DevicePlatform platform;
    private long nextId = 10001;

    void setPlatform(DevicePlatform platform) {
        this.platform = platform;
    }

    /** The account a live token belongs to, or null. */
    Account byToken(String token) {
        Session session = token == null ? null : tokens.get(token);
        return session == null || session.until < System.currentTimeMillis() ? null : session.account;
    }

    Account byUserName(String userName) {
        for (Account a : accounts.values()) {
            if (a.userName().equals(userName)) return a;
        }
        return null;
    }

    /** Answers one call; op is the path after "/api/", e.g. "account/login". Returns the envelope's data. */
    JsonElement handle(String op, StandInServer.Call call) {
        JsonObject b = call.body;
        switch (op) {
            case "account/login": return login(b, "password");
            case "account/login_third_platform": return login(b, "userPassword");
            case "account/register": return register(b);
            case "account/register_third_platform": return registerThirdPlatform(b);
            case "account/sendNote":
            case "account/sendEmail": return sendCode(b);
            case "account/getVerifyPicture": return verifyPicture(b);
            case "account/resetPwd": return resetPwd(b);
            case "account/getReToken": return reToken(call.query.get("thirdUserName"));
            case "account/logoff": return logoff(b);
            case "appcfg/appupgradecfg": return upgradeConfig(b, call.baseUrl);
            default: return linkCall(op, b, signedIn(call));
        }
    }

    private JsonElement login(JsonObject b, String passwordKey) {
        Account a = accounts.get(key(b));
        if (a == null) throw refuse(-1, "This account is not registered");
        if (!a.password.equals(str(b, passwordKey))) throw refuse(-2, "Wrong password");
        return loginReply(a);
    }

    private JsonElement register(JsonObject b) {
        String account = account(b);
        String password = str(b, "password");
        if (account == null || password == null) throw refuse(-3, "Account and password are required");
        if (!password.equals(str(b, "confirmPassword"))) throw refuse(-4, "The two passwords differ");
        if (accounts.containsKey(key(b))) throw refuse(-400, "This account is already registered");
        useCode(account, "REGISTER", verifyCode(b));
        boolean email = str(b, "email") != null;
        add(b, new Account(nextId++, email ? "EMAIL" : "NOTE", email ? account : null, email ? null : account,
                null, password));
        return new JsonObject();
    }

    /** Registers a Google, Facebook, Amazon or WeChat user; -400 when known, which the app takes as "log in". */
    private JsonElement registerThirdPlatform(JsonObject b) {
        String id = str(b, "thirdPlatformUserid");
        String type = str(b, "accountType");
        if (id == null || type == null) throw refuse(-3, "thirdPlatformUserid and accountType are required");
        if (accounts.containsKey(key(b))) throw refuse(-400, "This account is already registered");
        add(b, new Account(nextId++, type, null, null, id, str(b, "userPassword")));
        return new JsonObject();
    }

    private void add(JsonObject b, Account a) {
        accounts.put(key(b), a);
        System.out.println("[account cloud] registered " + a.userName() + " (user id " + a.id + ")");
    }

    /**
     * sendNote and sendEmail: checks the picture code when the request carries one (a typed code
     * without the uuid of a picture is refused), then makes and "sends" a code.
     */
    private JsonElement sendCode(JsonObject b) {
        String account = account(b);
        String operation = str(b, "operationType");
        if (account == null || operation == null) throw refuse(-3, "Account and operationType are required");
        String uuid = str(b, "captchaUuid");
        if (uuid != null || str(b, "captchaCode") != null) {
            String text = uuid == null ? null : captchas.remove(uuid);
            if (text == null || !text.equalsIgnoreCase(str(b, "captchaCode"))) {
                throw refuse(-6, "The picture code is wrong");
            }
        }
        boolean known = accounts.containsKey(key(b));
        if ("REGISTER".equals(operation) && known) throw refuse(-400, "This account is already registered");
        if (!"REGISTER".equals(operation) && !known) throw refuse(-1, "This account is not registered");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account + "/" + operation, new Code(code, System.currentTimeMillis() + CODE_LIFE));
        String to = str(b, "email") != null ? "e-mail to " + account : "SMS to " + str(b, "regionNum") + " " + account;
        System.out.println("[account cloud] " + to + ": " + operation + " code " + code + " (valid 5 minutes)");
        return new JsonObject();
    }

    /** Takes a code once; refuses one that is wrong, used or older than five minutes. */
    private void useCode(String account, String operation, String given) {
        Code code = codes.get(account + "/" + operation);
        if (code == null || code.until < System.currentTimeMillis() || !code.value.equals(given)) {
            throw refuse(-5, "The verification code is wrong or has expired");
        }
        codes.remove(account + "/" + operation);
    }

    /** The SMS or e-mail code a request carries. */
    private static String verifyCode(JsonObject b) {
        return str(b, "noteVerifyCode") != null ? str(b, "noteVerifyCode") : str(b, "emailVerifyCode");
    }

    /** A PNG with four characters drawn into it; the text is kept under a new uuid. */
    private JsonElement verifyPicture(JsonObject b) {
        int width = b.has("width") ? b.get("width").getAsInt() : 120;
        int height = b.has("height") ? b.get("height").getAsInt() : 50;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(236, 241, 248));
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height * 3 / 5));
        for (int i = 0; i < 4; i++) {
            int x = width * i / 4 + width / 20;
            int y = height * 3 / 4;
            AffineTransform plain = g.getTransform();
            g.rotate((random.nextDouble() - 0.5) * 0.6, x, y);
            g.setColor(new Color(random.nextInt(110), random.nextInt(110), 60 + random.nextInt(110)));
            g.drawString(String.valueOf(text.charAt(i)), x, y);
            g.setTransform(plain);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String uuid = UUID.randomUUID().toString();
        captchas.put(uuid, text.toString());
        System.out.println("[account cloud] picture code " + uuid + ": " + text);
        return obj("img", Base64.getEncoder().encodeToString(png.toByteArray()), "uuid", uuid);
    }

    private JsonElement resetPwd(JsonObject b) {
        Account a = accounts.get(key(b));
        if (a == null) throw refuse(-1, "This account is not registered");
        String password = str(b, "password");
        if (password == null || !password.equals(str(b, "confirmPassword"))) {
            throw refuse(-4, "The two passwords differ");
        }
        useCode(account(b), "FORGET_PWD", verifyCode(b));
        a.password = password;
        return new JsonObject();
    }

    /** getReToken: a new token for a known user name, as the app's silent login asks. */
    private JsonElement reToken(String userName) {
        Account a = byUserName(userName);
        if (a == null) throw refuse(-1, "Unknown user " + userName);
        return loginReply(a);
    }

    /** Deletes the account with everything kept for it, here and on the device platform. */
    private JsonElement logoff(JsonObject b) {
        String userId = str(b, "userId");
        for (Iterator<Account> it = accounts.values().iterator(); it.hasNext(); ) {
            Account a = it.next();
            if (String.valueOf(a.id).equals(userId)) {
                it.remove();
                tokens.values().removeIf(s -> s.account == a);
                links.removeIf(link -> link.startsWith(a.id + ":"));
                endpoints.remove(a.id);
                platform.forget(a.userName());
                System.out.println("[account cloud] deleted " + a.userName());
                return new JsonObject();
            }
        }
        throw refuse(-1, "Unknown user id " + userId);
    }

    /** The upgrade entries for the asking app; a relative upgradepath is served here, with its md5. */
    private JsonElement upgradeConfig(JsonObject b, String baseUrl) {
        JsonArray list = new JsonArray();
        for (JsonElement e : upgrade.getAsJsonArray("versions")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            if (!entry.get("applicationid").getAsString().equals(str(b, "applicationid"))
                    || !entry.get("ostypecode").getAsString().equals(str(b, "ostypecode"))) {
                continue;
            }
            String path = entry.get("upgradepath").getAsString();
            if (path.startsWith("/")) {
                entry.addProperty("upgradepath", baseUrl + path);
                entry.addProperty("md5", md5(download(path)));
            }
            list.add(entry);
        }
        return list;
    }

    /** The bytes served for an update download: a placeholder package named after the file. */
    static byte[] download(String path) {
        return ("Stand-in update package " + path.substring(DOWNLOAD.length()) + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The voice-platform calls (thirdplatform/*, partner/*), all made by a signed-in user. */
    private JsonElement linkCall(String op, JsonObject b, Account a) {
        String link = a.id + ":" + str(b, "accountLinkType");
        switch (op) {
            case "thirdplatform/getAccountLinkParamsCfg":
                return linkParams(str(b, "accountLinkType"));
            case "thirdplatform/accountLink":
                if (str(b, "thirdPlatformAuthcode") == null) throw refuse(-3, "thirdPlatformAuthcode is required");
                links.add(link);
                return linkState(link);
            case "thirdplatform/getAccountLinkResult":
                return linkState(link);
            case "thirdplatform/cancelAccountLink":
                links.remove(link);
                return new JsonObject();
            case "thirdplatform/addOrUpdateDevice":
            case "thirdplatform/deleteDevice":
                Map<String, String> synced = endpoints.computeIfAbsent(a.id, k -> new HashMap<>());
                JsonArray list = b.has("endpointInfo") ? b.getAsJsonArray("endpointInfo") : new JsonArray();
                for (JsonElement e : list) {
                    String endpointId = str(e.getAsJsonObject(), "endpointId");
                    if (op.endsWith("deleteDevice")) synced.remove(endpointId);
                    else synced.put(endpointId, str(e.getAsJsonObject(), "friendlyName"));
                }
                System.out.println("[account cloud] voice devices of " + a.userName() + ": " + synced);
                return new JsonObject();
            case "partner/getPartnerOAuthCode":
                return obj("code", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
            default:
                throw new StandInServer.Refused(404, 404, "No such call: " + op);
        }
    }

    /** The link state as the app reads it: a list of one entry. */
    private JsonElement linkState(String link) {
        JsonArray list = new JsonArray();
        list.add(obj("isLinked", links.contains(link)));
        return list;
    }

    /** Where the app sends the user to link the voice platform: its app, or the web as fallback. */
    private static JsonElement linkParams(String platform) {
        if ("AMAZON".equals(platform)) {
            return obj("THIRD_PLATFORM_APP_URL", "https://alexa.amazon.com/spa/skill-account-linking-consent"
                            + "?fragment=skill-account-linking-consent&client_id=amzn1.application-oa2-client.YOUR_CLIENT_ID"
                            + "&scope=alexa::skills:account_linking&skill_stage=development&response_type=code"
                            + "&redirect_uri=https://www.vendor.example/openapi/auth/userLogin&state=123456",
                    "THIRD_PLATFORM_FALLBACK_URL", "https://www.amazon.com/ap/oa"
                            + "?client_id=amzn1.application-oa2-client.YOUR_CLIENT_ID&scope=alexa::skills:account_linking"
                            + "&response_type=code&redirect_uri=https://oauth.vendor-auth.example&state=123456");
        }
        if ("GOOGLE".equals(platform)) {
            return obj("THIRD_PLATFORM_APP_URL",
                    "https://madeby.google.com/home-app/?deeplink=setup%2Fha_linking%3Fagent_id%3DYOUR_AGENT_ID",
                    "THIRD_PLATFORM_FALLBACK_URL",
                    "https://play.google.com/store/apps/details?id=com.google.android.apps.chromecast.app");
        }
        throw refuse(-3, "Unknown accountLinkType " + platform);
    }

    private Account signedIn(StandInServer.Call call) {
        Account a = byToken(call.token);
        if (a == null) throw refuse(401, "The login has expired, please log in again");
        return a;
    }

    /** A new token and the user as LoginResponse reads it. */
    private JsonElement loginReply(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(a, System.currentTimeMillis() + TOKEN_LIFE));
        String nickName = a.email != null ? a.email : a.phone != null ? a.phone : a.accountType.toLowerCase() + "_user";
        return obj("accountType", a.accountType, "email", a.email, "phone", a.phone, "token", token,
                "userId", String.valueOf(a.id), "thirdUserId", String.valueOf(a.id), "thirdUserName", a.userName(),
                "thirdUserNickname", nickName, "thirdPlatformUserid", a.thirdPlatformUserid);
    }

    /** The e-mail (lower case) or phone a request names. */
    private static String account(JsonObject b) {
        String email = str(b, "email");
        return email != null ? email.trim().toLowerCase() : str(b, "phone");
    }

    /** The login key a request names; a request without accountType names an e-mail or a phone. */
    private static String key(JsonObject b) {
        String type = str(b, "accountType");
        if (type == null || type.equals("EMAIL") || type.equals("NOTE")) {
            return (str(b, "email") != null ? "EMAIL:" : "NOTE:") + account(b);
        }
        return type + ":" + str(b, "thirdPlatformUserid");
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
