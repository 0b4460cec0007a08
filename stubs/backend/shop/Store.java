// The state of the shop's backend replacement: the data file's lists, held in memory and changed by the calls,
// and the tokens that it has handed out, each naming a device and, once signed in, a user.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    private final JsonObject root;
    /** token -> the device's uuid, and token -> the signed-in user's id. */
    private final Map<String, String> devices = new HashMap<>(), signedIn = new HashMap<>();
    private boolean signedOutOnce;

    Store(JsonObject seed) {
        root = seed;
    }

    /** A list of the data file by name (made empty when the file has none). */
    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** An object of the data file by name (settings and the like; made empty when the file has none). */
    public JsonObject object(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    public List<JsonObject> all(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The element of a list whose field holds the value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The element by its "id", or a refusal that names what was not found. */
    public JsonObject get(String list, Object id) throws ShopServer.Fail {
        JsonObject found = find(list, "id", id);
        if (found == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such " + list + ": " + id);
        return found;
    }

    /** A new id for a list: one more than the largest numeric "id" in it. */
    public long nextId(String list) {
        long max = 0;
        for (JsonElement e : list(list)) {
            JsonElement id = e.getAsJsonObject().get("id");
            try {
                max = Math.max(max, id.getAsLong());
            } catch (RuntimeException notNumeric) {
                // ids that aren't numbers don't count
            }
        }
        return max + 1;
    }

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    /** Hands a device a token (a new one, or the one it has when it sends it back). */
    public String deviceToken(String token, String uuid) {
        if (token.isEmpty() || !devices.containsKey(token)) token = "t-" + UUID.randomUUID();
        devices.put(token, uuid.isEmpty() ? UUID.randomUUID().toString() : uuid);
        return token;
    }

    public String uuidOf(String token) {
        return devices.getOrDefault(token, "");
    }

    public void signIn(String token, JsonObject user) {
        signedIn.put(token, id(user));
    }

    public void signOut(String token) {
        signedIn.remove(token);
        signedOutOnce = true;
    }

    public JsonObject userOf(String token) {
        // a run that starts signed in (SHOP_USER=10001 bash tools/start.sh): the run's phone is that user's, as a phone
        // signed in before the run, until it signs out
        String id = signedIn.getOrDefault(token, signedOutOnce ? null : System.getenv("SHOP_USER"));
        return id == null ? null : find("users", "id", id);
    }
}
