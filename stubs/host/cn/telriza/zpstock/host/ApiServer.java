// Stand-in for the app's backend API (http/api/RetrofitService): an in-process HTTP server on 127.0.0.1,
// state in memory, seeded from stubs/host/seed.json. This file: start/stop, routing, request parsing, replies,
// SMS codes, login tokens, uploads and the seeded pictures (plain placeholders in stubs/host/pictures). The
// endpoints live in the *Api classes, one handler method per path.
package cn.telriza.zpstock.host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** One endpoint: answers the business data (data.code and its fields), or a {@link Raw} whole body. */
    interface Handler { Object handle(Req req) throws Exception; }

    /** A reply body sent as it is, for endpoints whose answer is not the usual envelope. */
    static final class Raw {
        final JsonElement json;
        Raw(JsonElement json) { this.json = json; }
    }

    /** Thrown by a handler to answer {code:1, data:{code}} with a business error code (CodeConfig). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code) { super("data.code " + code); this.code = code; }
    }

    /** One request: the path after the base URL, the form/query/multipart text fields, the multipart
     *  files (part name -> bytes; their file names in params under the part name), and the "token" header. */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final Map<String, byte[]> files = new HashMap<>();
        final String token;

        Req(String path, Map<String, String> params, String token) {
            this.path = path; this.params = params; this.token = token;
        }

        /** The field, or null when it is missing or blank. */
        String get(String name) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** The field; a missing one answers 501 (required field missing). */
        String need(String name) {
            String v = get(name);
            if (v == null) throw new Fail(501);
            return v;
        }
    }

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Db db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> pendingSms = new ConcurrentHashMap<>(); // phone -> code not yet used
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();    // phone -> last code made
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();    // token -> student id
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();    // "files/NAME" -> uploaded bytes
    private final HttpServer http;

    private ApiServer(Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        db = Db.load(seed, url());
        new UserApi(this);
        new ClassApi(this);
        new BookApi(this);
        new EventApi(this);
        new MineApi(this);
        new StoreApi(this);
        new CardApi(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Loads stubs/host/seed.json (relative to the working directory, the project root) and starts. */
    public static ApiServer start() throws IOException {
        return start(Paths.get("stubs", "host", "seed.json"));
    }

    public static ApiServer start(Path seed) throws IOException {
        return new ApiServer(seed);
    }

    /** The base URL, ending in "/", e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() { http.stop(0); }

    /** The last SMS code made for that phone, or null if none was. */
    public String smsCode(String phone) { return lastSms.get(phone); }

    // ---- for the endpoints ----

    void route(String path, Handler handler) { routes.put(path, handler); }

    String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        pendingSms.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[api] sms code for " + phone + ": " + code);
        return code;
    }

    /** Checks the code sent for that phone: 504 none requested, 505 wrong; a right code is used up. */
    void useSmsCode(String phone, String code) {
        String want = pendingSms.get(phone);
        if (want == null) throw new Fail(504);
        if (!want.equals(code)) throw new Fail(505);
        pendingSms.remove(phone);
    }

    /** A new random token for the student; it replaces the student's earlier one. */
    String newToken(int stuId) {
        tokens.values().removeIf(id -> id == stuId);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, stuId);
        return token;
    }

    /** The student the request acts for: 509 no token header, 510 unknown token. */
    JsonObject student(Req req) {
        if (req.token == null || req.token.isEmpty()) throw new Fail(509);
        Integer id = tokens.get(req.token);
        JsonObject st = id == null ? null : db.byId("students", id);
        if (st == null) throw new Fail(510);
        return st;
    }

    void forgetToken(String token) { tokens.remove(token); }

    /** Keeps an uploaded file and answers the URL this server serves it under. */
    String storeFile(String fileName, byte[] bytes) {
        String path = "files/" + (stored.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        stored.put(path, bytes);
        return url() + path;
    }

    /** The bytes of a stored upload, by the URL that storeFile answered, or null. */
    public byte[] storedFile(String url) { return stored.get(url.substring(url().length())); }

    /** {"code": code}, the data part of a reply; handlers add their fields to it. */
    static JsonObject data(int code) {
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        return d;
    }

    /** A copy of the named fields of a stored row (those it has). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (row.has(k)) out.add(k, row.get(k).deepCopy());
        return out;
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] bytes = stored.get(path);
            // A seeded picture: the placeholder of its kind (cards, books, classes, teachers, store).
            Path picture = Paths.get("stubs", "host", "pictures", path.replaceFirst("^media/", "").split("/")[0] + ".png");
            if (bytes == null && path.endsWith(".png") && Files.isRegularFile(picture)) {
                bytes = Files.readAllBytes(picture);
            }
            if (bytes != null) {
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, envelope(0, "no such path: " + path, null));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Req req = new Req(path, params, ex.getRequestHeaders().getFirst("token"));
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), req);
            }
            Object out;
            try {
                out = handler.handle(req);
            } catch (Fail f) {
                out = data(f.code);
            }
            send(ex, 200, out instanceof Raw ? ((Raw) out).json : envelope(1, "", (JsonElement) out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(0, "server error: " + e, null));
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts go to params; file parts to files, with their file name in params. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String content = part.substring(headEnd + 4, part.length() - 2); // drop the CRLF before the boundary
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                req.files.put(name.group(1), bytes);
                req.params.put(name.group(1), file.group(1));
            } else {
                req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
