/*
 * Stand-in for the app's back-end servers (house-keeper platform, A+ brokerage, new estates, ads,
 * SSO, virtual numbers, image upload), which can't be had here. It listens on 127.0.0.1, keeps its
 * data in memory, seeded from data.json beside it, and computes each reply from that data and the
 * request, in the JSON shape of the bean that the app's api names. One Routes class per API family.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class StandInServer {

    /** The port the app's settings point at (src/main/res/values/servers.xml). */
    public static final int DEFAULT_PORT = 8089;

    /** A family of routes under a path prefix. Returns null where it has no such route. */
    public interface Routes {
        Object handle(String route, Request request);
    }

    /** What a route reads of a request. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        public byte[] body = new byte[0];

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A parameter from the query, a form body or a JSON body, in that order. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** A reply sent with an HTTP error status, for services that answer errors so. */
    public static class Failure {
        final int status;
        final Object body;

        public Failure(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static StandInServer running;

    private final HttpServer http;
    /** Each family of routes with the path prefix it serves; families may share a prefix. */
    private final Map<Routes, String> families = new LinkedHashMap<>();
    public JsonObject data;
    public final Gson gson = new Gson();
    public final String base;

    private StandInServer(int port) throws IOException {
        data = load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        families.put(new HouseKeeperRoutes(this), "/hk/");
        families.put(new BrokerageRoutes(this), "/aplus/api/");
        families.put(new CustomerRoutes(this), "/aplus/api/");
        families.put(new SSORoutes(this), "/sso/");
        families.put(new FileRoutes(this), "/files/");
        families.put(new ImageRoutes(this), "/img/");
        families.put(new PropertyWorkRoutes(this), "/aplus/api/");
        families.put(new AdsRoutes(this), "/aplus/api/");
        families.put(new RongRoutes(this), "/rong/");
        families.put(new NewEstateRoutes(this), "/liandong/webapi/");
        families.put(new StaffRoutes(this), "/staff/api/");
        families.put(new StaffRoutes(this), "/bizcommon/010/json/reply/");
        families.put(new HomeAppRoutes(this), "/hk/");
        families.put(new CenterRoutes(this), "/aplus/api/");
        families.put(new VirtualNumberRoutes(this), "/vc/");
        families.put(new VirtualNumberRoutes(this), "/das/");
        families.put(new QiniuRoutes(this), "/qiniu/");
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server once per process (again after stop()); each call starts from fresh data. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer(Integer.getInteger("standin.port", DEFAULT_PORT));
        } else {
            synchronized (running) {
                running.data = load();
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    private static JsonObject load() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = read(exchange);
        Object reply = null;
        synchronized (this) {
            for (Map.Entry<Routes, String> family : families.entrySet()) {
                if (reply == null && request.path.startsWith(family.getValue())) {
                    reply = family.getKey().handle(request.path.substring(family.getValue().length()), request);
                }
            }
        }
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (reply instanceof Failure) {
            status = ((Failure) reply).status;
            reply = ((Failure) reply).body;
        }
        if (reply == null) {
            status = 404;
            out = ("no route " + request.path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else if (reply instanceof String && ((String) reply).startsWith("<")) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = "application/octet-stream";
        } else {
            out = (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        r.body = buf.toByteArray();
        String type = String.valueOf(r.header("Content-Type"));
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, r.params);
        } else if (text.startsWith("{")) {
            r.json = JsonParser.parseString(text).getAsJsonObject();
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The house-keeper family's reply: {RCode, RMessage, Result}. */
    public static Map<String, Object> hk(int code, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RCode", code);
        m.put("RMessage", message);
        m.put("Result", result);
        return m;
    }
}
