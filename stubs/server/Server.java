// Backend stand-in: a small in-memory HTTP server that answers the app's API paths ("api/<method>",
// form or query parameters, replies {"code","msg","data"}), the AMap district path, pictures and uploads.
// State is seeded from data.json beside this file; "$SELF/" in it becomes the server's own address.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Server {
    /** A handler of one path; what it returns becomes "data" (a Reply also sets "msg"). */
    interface H {
        Object on(P p) throws Exception;
    }

    /** A refused request: code "0" and the message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** Request parameters (query and form body). */
    static class P {
        final Map<String, String> m = new HashMap<>();
        byte[] body;

        String s(String k) {
            String v = m.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            return dec(s(k)).intValue();
        }

        BigDecimal d(String k) {
            return dec(s(k));
        }
    }

    static final Gson gson = new Gson();
    static final Map<String, H> routes = new HashMap<>();
    /** Paths whose handler reply is sent as it is, without the {"code","msg","data"} wrapper. */
    static final Map<String, Boolean> raw = new HashMap<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    static JsonObject db;
    static String self;
    private static HttpServer http;

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        if (routes.isEmpty()) Shop.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        self = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Back to the seed data. */
    public static synchronized void reset() throws Exception {
        InputStream in = Server.class.getResourceAsStream("data.json");
        byte[] b = in != null ? readAll(in) : Files.readAllBytes(new File("stubs/server/data.json").toPath());
        db = new JsonParser().parse(new String(b, StandardCharsets.UTF_8).replace("$SELF/", self)).getAsJsonObject();
        uploads.clear();
    }

    /** The live state, for tests that check what the server now holds. */
    public static JsonObject state() {
        return db;
    }

    static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            P p = new P();
            p.body = readAll(ex.getRequestBody());
            parse(p, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parse(p, new String(p.body, StandardCharsets.UTF_8));
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (uploads.containsKey(path)) {
                send(ex, 200, "image/jpeg", uploads.get(path));
                return;
            }
            H h = routes.get(path);
            JsonObject out = new JsonObject();
            Object data = null;
            String code = "1", msg = "";
            if (h == null) {
                code = "404";
                msg = "没有这个接口：" + path;
            } else {
                try {
                    synchronized (Server.class) {
                        data = h.on(p);
                    }
                    if (data instanceof Reply) {
                        msg = ((Reply) data).msg;
                        data = ((Reply) data).data;
                    }
                } catch (Fail f) {
                    code = "0";
                    msg = f.getMessage();
                }
            }
            if (h != null && raw.containsKey(path) && "1".equals(code)) {
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(data).getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.addProperty("code", code);
            out.addProperty("msg", msg);
            out.add("data", gson.toJsonTree(data));
            send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JsonObject out = new JsonObject();
                out.addProperty("code", "500");
                out.addProperty("msg", "服务器错误：" + e);
                send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    static void parse(P p, String q) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A tiny one-colour picture; the colour follows the name, so pictures tell apart. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- JSON state helpers ----

    static void on(String path, H h) {
        routes.put("api/" + path, h);
    }

    static JsonArray arr(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (f.test(e.getAsJsonObject())) r.add(e);
        return r;
    }

    static JsonObject first(JsonArray a, Predicate<JsonObject> f) {
        JsonArray r = filter(a, f);
        return r.size() == 0 ? null : r.get(0).getAsJsonObject();
    }

    /** The row of list key whose field equals value (compared as text), or a Fail with msg. */
    static JsonObject find(String key, String field, Object value, String msg) {
        JsonObject o = first(arr(key), x -> str(x, field).equals(String.valueOf(value)));
        if (o == null) throw new Fail(msg);
        return o;
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String f) {
        return dec(str(o, f)).intValue();
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Quantities without trailing zeros ("2", "1.5"). */
    static String qty(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    static JsonArray page(JsonArray a, int pageNo, int size) {
        JsonArray r = new JsonArray();
        for (int i = pageNo * size; i < a.size() && i < (pageNo + 1) * size; i++) r.add(a.get(i));
        return r;
    }

    static int nextId() {
        int id = db.get("nextId").getAsInt();
        db.addProperty("nextId", id + 1);
        return id;
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    static boolean removeIf(JsonArray a, Predicate<JsonObject> f) {
        boolean any = false;
        for (int i = a.size() - 1; i >= 0; i--) if (f.test(a.get(i).getAsJsonObject())) {
            a.remove(i);
            any = true;
        }
        return any;
    }
}
