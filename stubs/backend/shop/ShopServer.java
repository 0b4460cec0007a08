// The shop's backend replacement (the real one can't be had): a small HTTP server on this machine that answers the
// app's gateway calls (gw/dwp.<svc>.<method>/<ver>) and its media and tracking paths from state held in memory,
// seeded from data.json beside it. Built onto the test class path only; `main` takes a port (0 = a free one).
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ShopServer {
    /** The gateway's success code (ResultCodes3.SUCCESS_CODE), and the one that asks the app to sign in. */
    public static final int OK = 1001, SIGN_IN = 5411;
    /** A wrong or empty field, and an id that the state doesn't hold: the app shows the message. */
    public static final int FIELD = 4001, NOT_FOUND = 4004;

    /** What a call answers: the envelope's data, computed from the state and the request. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** A refused call: the envelope carries the code and message, and no data. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is, without the gateway's envelope (the tracking paths, the upload). */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final PrintStream log;

    private ShopServer(int port, PrintStream log) throws IOException {
        this.log = log;
        try (InputStream in = ShopServer.class.getResourceAsStream("data.json")) {
            store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        Start.register(this);
        Home.register(this);
        Browse.register(this);
        Detail.register(this);
        Trade.register(this);
        Orders.register(this);
        Account.register(this);
        Wallet.register(this);
        Notes.register(this);
        Service.register(this);
        Web.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server with a fresh state from data.json; port 0 takes a free one. */
    public static ShopServer start(int port, PrintStream log) throws IOException {
        return new ShopServer(port, log);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, System.out);
        System.out.println("shop server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Serves a call: a gateway call by "<svc>.<method>" (gw/dwp.customerCenter.tokenGenerator/1 is
     * "customerCenter.tokenGenerator", gw/dsl.common.x/1 is "dsl.common.x"), any other by its path ("/api/dotData").
     * A call that serves several things by a parameter is served per value of it, before the call's own name:
     * per code as "pandora.api?code=wish_list", per pid as "cheetah.get?pid=291" (a slot whose content is the
     * caller's own), per resourceType as "carnival.receiveCoupon?resourceType=couponWithActivated".
     */
    public void on(String name, Handler handler) {
        if (handlers.putIfAbsent(name, handler) != null) throw new IllegalStateException(name + " is served twice");
    }

    /** The handler of a call's name, or of its name and one parameter's value ("cheetah.get?pid=619"); null if none. */
    Handler handler(String name) {
        return handlers.get(name);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String name = path, version = "";
        if (path.startsWith("/gw/")) {
            String rest = path.substring(4);
            int slash = rest.lastIndexOf('/');
            if (slash > 0) {
                version = rest.substring(slash + 1);
                rest = rest.substring(0, slash);
            }
            name = rest.startsWith("dwp.") ? rest.substring(4) : rest;
        }
        Object reply;
        int status = 200;
        Call call = null;
        try {
            call = new Call(this, ex, body(ex));
            Handler handler = null;
            for (String key : call.params.keySet()) {
                if (handler == null) handler = handlers.get(name + "?" + key + "=" + call.str(key));
            }
            if (handler == null) handler = handlers.get(name);
            if (handler == null) {
                status = 404;
                throw new Fail(404, "no such call: " + path);
            }
            synchronized (store) {
                reply = handler.handle(call);
            }
            if (!(reply instanceof Raw)) reply = envelope(OK, name, version, "success", reply);
        } catch (Fail f) {
            reply = envelope(f.code, name, version, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace(log);
            status = 500;
            reply = envelope(500, name, version, String.valueOf(e), null);
        }
        Object out = reply instanceof Raw ? ((Raw) reply).body : reply;
        byte[] bytes = (out instanceof byte[] ? (byte[]) out
                : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
        String params = call != null && call.params.size() > 0 ? " " + call.params : "";
        log.println(ex.getRequestMethod() + " " + name + (params.length() > 160 ? params.substring(0, 160) + "..." : params)
                + " -> " + (reply instanceof JsonObject ? ((JsonObject) reply).get("code") : status));
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject envelope(int code, String api, String version, String msg, Object data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("api", api);
        e.addProperty("v", version);
        e.addProperty("msg", msg);
        e.addProperty("dmsg", code == OK ? "" : msg);
        e.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return e;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
