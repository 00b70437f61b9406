// Backend stand-in: a small in-memory HTTP server answering the app's API paths ("api/<method>", form or
// query parameters, reply {"code","msg","data"}, code "1" = success), the AMap district path, pictures and
// uploads, and the privacy page. State is seeded from data.json beside this file; "$SELF/" in it becomes the
// server's own address.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Server {
    interface H {
        Object on(P p) throws Exception;
    }

    /** A refused request: code "0" with the message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Query and form parameters. */
    static class P {
        final Map<String, String> m = new HashMap<>();
        byte[] body;

        String s(String k) {
            return m.containsKey(k) ? m.get(k) : "";
        }

        int i(String k) {
            return d(k).intValue();
        }

        BigDecimal d(String k) {
            return dec(s(k));
        }
    }

    static final Gson gson = new Gson();
    static final Map<String, H> routes = new HashMap<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    static JsonObject db;
    static String self, msg;
    private static HttpServer http;

    public static void main(String[] args) throws Exception {
        System.out.println("Backend stand-in on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080) + "/");
    }

    /** Starts on 127.0.0.1 (port 0 = any free port); returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        if (routes.isEmpty()) Shop.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::serve);
        http.start();
        self = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
    }

    public static synchronized void reset() throws Exception {
        InputStream in = Server.class.getResourceAsStream("data.json");
        byte[] b = in != null ? read(in) : Files.readAllBytes(new File("stubs/server/data.json").toPath());
        db = new JsonParser().parse(new String(b, StandardCharsets.UTF_8).replace("$SELF/", self)).getAsJsonObject();
        uploads.clear();
    }

    /** The live state, for tests that check what the server now holds. */
    public static JsonObject state() {
        return db;
    }

    static synchronized void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().substring(1), type = "application/json;charset=utf-8";
        byte[] out;
        try {
            P p = new P();
            p.body = read(ex.getRequestBody());
            parse(p, ex.getRequestURI().getRawQuery());
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded"))
                parse(p, new String(p.body, StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            H h = routes.get(path);
            msg = "";
            if (path.startsWith("img/")) {
                out = png(path);
                type = "image/png";
            } else if (path.equals("privacy.html")) {
                out = "<html><head><title>隐私政策</title></head><body><h1>隐私政策</h1><p>本应用仅为下单收集必要信息。</p></body></html>".getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else if (uploads.containsKey(path)) {
                out = uploads.get(path);
                type = "image/jpeg";
            } else if (!path.startsWith("api/") || path.equals("api/setCustomerImage")) { // replies of their own shape
                out = gson.toJson(h == null ? null : h.on(p)).getBytes(StandardCharsets.UTF_8);
            } else if (h == null) {
                o.addProperty("code", "404");
                o.addProperty("msg", "没有这个接口：" + path);
                out = o.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject before = db.deepCopy();
                try {
                    o.add("data", gson.toJsonTree(h.on(p)));
                    o.addProperty("code", "1");
                } catch (Fail f) { // a refused request changes nothing
                    db = before;
                    o.addProperty("code", "0");
                    msg = f.getMessage();
                }
                o.addProperty("msg", msg);
                out = o.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"code\":\"500\",\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception ignored) {
        }
        ex.close();
    }

    static void parse(P p, String q) throws Exception {
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A tiny one-colour picture whose colour follows its name. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, name.hashCode() & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void on(String path, H h) {
        routes.put("api/" + path, h);
    }

    static JsonArray arr(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> f) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (f.test(e.getAsJsonObject())) r.add(e);
        return r;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray map(JsonArray a, Function<JsonObject, Object> f) {
        JsonArray r = new JsonArray();
        for (JsonObject o : objs(a)) r.add(gson.toJsonTree(f.apply(o)));
        return r;
    }

    static BigDecimal sum(JsonArray a, String f) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonObject o : objs(a)) s = s.add(dec(str(o, f)));
        return s;
    }

    /** Whether the list o[key] holds the value (compared as text). */
    static boolean has(JsonObject o, String key, Object value) {
        return o.has(key) && indexOf(o.getAsJsonArray(key), value) >= 0;
    }

    static int indexOf(JsonArray a, Object value) {
        String v = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        for (int i = 0; i < a.size(); i++) if (a.get(i).getAsString().equals(v)) return i;
        return -1;
    }

    static JsonArray sort(JsonArray a, Comparator<JsonObject> c) {
        List<JsonObject> l = objs(a);
        l.sort(c);
        JsonArray r = new JsonArray();
        l.forEach(r::add);
        return r;
    }

    static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject first(JsonArray a, Predicate<JsonObject> f) {
        for (JsonElement e : a) if (f.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    /** The row of list key whose field equals value, else a Fail with msg. */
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

    /** A quantity without trailing zeros ("2", "1.5"). */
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
}
