// One request to the shop's backend replacement: its parameters, merged from the query, the signed `data` field,
// a form, a JSON body or a multipart upload, and the caller that its token names.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class Call {
    public final ShopServer server;
    public final Store store;
    public final String method, path, token;
    /** Every parameter by name; the signed `data` field's members stand at the top. */
    public final JsonObject params = new JsonObject();
    /** The files of a multipart upload: their names and bytes. */
    public final List<String> fileNames = new ArrayList<>();
    public final List<byte[]> files = new ArrayList<>();

    Call(ShopServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.store = server.store;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath();
        String t = ex.getRequestHeaders().getFirst("gw-token");
        this.token = t == null ? "" : t;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if ("deflate".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) body = inflate(body);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text);
        } else if (!text.isBlank()) {
            try {
                merge("data", JsonParser.parseString(text));
            } catch (RuntimeException notJson) {
                params.addProperty("body", text);
            }
        }
    }

    private static byte[] inflate(byte[] body) {
        for (boolean raw : new boolean[] {false, true}) {
            try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(body), new Inflater(raw))) {
                return in.readAllBytes();
            } catch (IOException notThisForm) {
                // zlib first, then a raw deflate stream
            }
        }
        return body;
    }

    private void form(String encoded) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = ShopServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : ShopServer.decode(pair.substring(eq + 1));
            if (key.equals("data")) {
                try {
                    merge(key, JsonParser.parseString(value));
                    continue;
                } catch (RuntimeException notJson) {
                    // a plain value under the name data
                }
            }
            params.addProperty(key, value);
        }
    }

    private void merge(String key, JsonElement value) {
        if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else {
            params.add(key, value);
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            String file = between(headers, "filename=\"", "\"");
            if (file != null) {
                fileNames.add(file);
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) return null;
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    public boolean has(String name) {
        JsonElement e = params.get(name);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    /** A parameter as text; "" when it is absent. */
    public String str(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter as a number; the default when it is absent or not a number. */
    public long num(String name, long otherwise) {
        try {
            return has(name) ? (long) Double.parseDouble(str(name)) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A parameter as a JSON object (also when the app sent it as a JSON string); empty when absent. */
    public JsonObject obj(String name) {
        JsonElement e = json(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A parameter as a JSON array (a single value becomes one element); empty when absent. */
    public JsonArray arr(String name) {
        JsonElement e = json(name);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
    }

    private JsonElement json(String name) {
        JsonElement e = params.get(name);
        if (e instanceof JsonPrimitive && ((JsonPrimitive) e).isString()) {
            try {
                return JsonParser.parseString(e.getAsString());
            } catch (RuntimeException notJson) {
                return e;
            }
        }
        return e;
    }

    /** A required text parameter; refused with the given message when it is empty. */
    public String need(String name, String message) throws ShopServer.Fail {
        if (!has(name)) throw new ShopServer.Fail(ShopServer.FIELD, message);
        return str(name);
    }

    /** The signed-in user that the token names, or null. */
    public JsonObject user() {
        return store.userOf(token);
    }

    /** The signed-in user; a caller that isn't signed in is refused with the code that opens the sign-in sheet. */
    public JsonObject signedIn() throws ShopServer.Fail {
        JsonObject user = user();
        if (user == null) throw new ShopServer.Fail(ShopServer.SIGN_IN, "Please sign in");
        return user;
    }

    /** Whose carts, views and the like these are: the signed-in user's id, else the device's token. */
    public String owner() {
        JsonObject user = user();
        return user != null ? Store.id(user) : "guest:" + token;
    }
}
