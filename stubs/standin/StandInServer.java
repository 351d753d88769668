package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the two hosts the app talks to, the account cloud (api.curtain-cloud.example) and
 * the device platform (open.device-platform.example), written from the app's calls (IServiceApi and
 * the presenters). The app's HTTP client sends both hosts here with the path kept, so requests are
 * told apart by path alone. Every reply is the app's envelope {errCode, errMsg, data}.
 */
public class StandInServer {

    private HttpServer server;
    private AccountCloud accounts;
    private DevicePlatform platform;

    /** Starts the server on 127.0.0.1; port 0 takes any free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        accounts = new AccountCloud();
        platform = new DevicePlatform(accounts);
        accounts.setPlatform(platform);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // No executor: requests are handled one at a time, so the stores need no locking.
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(AccountCloud.DOWNLOAD)) {
                send(exchange, 200, "application/octet-stream", AccountCloud.download(path));
                return;
            }
            Call call = new Call(exchange);
            JsonElement data;
            if (path.equals(DevicePlatform.DEVICE_PATH)) {
                data = platform.online(call.body);
            } else if (path.equals(DevicePlatform.PATH)) {
                data = new JsonPrimitive(platform.handle(call).toString());
            } else if (path.startsWith("/api/")) {
                data = accounts.handle(path.substring("/api/".length()), call);
            } else {
                throw new Refused(404, 404, "No such path: " + path);
            }
            reply(exchange, 200, 0, "success", data);
            System.out.println("[stand-in] " + path + " -> ok");
        } catch (Refused r) {
            reply(exchange, r.status, r.code, r.getMessage(), JsonNull.INSTANCE);
            System.out.println("[stand-in] " + path + " -> " + r.code + " " + r.getMessage());
        } catch (RuntimeException e) {
            reply(exchange, 500, 500, e.toString(), JsonNull.INSTANCE);
            e.printStackTrace();
        }
    }

    private static void reply(HttpExchange exchange, int status, int errCode, String errMsg, JsonElement data)
            throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errCode", errCode);
        envelope.addProperty("errMsg", errMsg);
        envelope.add("data", data);
        send(exchange, status, "application/json; charset=utf-8",
                envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request as the handlers see it: JSON body, query, bearer token and this server's base URL. */
    static final class Call {
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();
        final String token;
        final String baseUrl;

        Call(HttpExchange exchange) throws IOException {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host");
        }
    }

    /** A refused request: HTTP status, the envelope's errCode and its message. */
    static final class Refused extends RuntimeException {
        final int status;
        final int code;

        Refused(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Refusal inside a normal HTTP 200 reply, as the app's subscribers expect. */
    static Refused refuse(int code, String message) {
        return new Refused(200, code, message);
    }

    /** The string under key, or null when it is missing or JSON null. */
    static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Builds a JSON object from key/value pairs; values are numbers, strings, booleans or JSON. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, (String) v);
        }
        return o;
    }

    /** Reads a JSON seed file from the class path, e.g. "/standin/devices.json". */
    static JsonObject load(String resource) {
        try (InputStream in = StandInServer.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }
}
