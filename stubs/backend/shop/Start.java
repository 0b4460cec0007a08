// The shop's backend replacement: the calls of the app's start (the domain list, the device's token, remote
// settings, growth and CMS start slots, the device and push reports) and the tracking paths, which it keeps and counts.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

final class Start {
    /** A remote setting that the data doesn't hold, and one whose md5 the app already has (FdUiConfigTmpl). */
    static final int NO_DATA = 6204, NO_UPDATE = 6304;

    private Start() {
    }

    static void register(ShopServer server) {
        // every role's host list names this server
        server.on("common.allDomain", call -> {
            JsonObject lists = new JsonObject();
            String host = server.url().replaceFirst("^https?://", "");
            for (String role : new String[] {"bizApi", "configApi", "dot1", "dot2", "lion", "netMetrics", "cdnImgS3",
                    "cdnImgS4", "cdnVideo"}) {
                JsonArray one = new JsonArray();
                one.add(host);
                lists.add(role, one);
            }
            return lists;
        });
        // a device's token: a new one, or the one it sends back, for the uuid that it sends (newUuid) or has
        server.on("customerCenter.tokenGenerator", call -> {
            String uuid = call.has("newUuid") ? call.str("newUuid") : call.store.uuidOf(call.token);
            String token = call.store.deviceToken(call.token, uuid);
            JsonObject user = call.store.userOf(token);
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("uuid", call.store.uuidOf(token));
            t.addProperty("loginTag", user != null);
            t.addProperty("authToken", "");
            t.addProperty("caToken", "");
            return t;
        });
        // the remote settings (data.json's "remoteConfigs", key -> value), each sent with its md5: a key that the
        // app holds with the same md5 is not sent again, a key that the data doesn't hold has no data
        server.on("horizon.batch_config", call -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> asked : call.params.entrySet()) {
                if (!asked.getValue().isJsonObject()) continue;
                JsonElement had = asked.getValue().getAsJsonObject().get("md5");
                out.add(asked.getKey(), config(call.store, call.store.userOf(call.token), asked.getKey(), had == null ? "" : had.getAsString()));
            }
            return out;
        });
        server.on("horizon.config", call -> {
            JsonObject config = config(call.store, call.store.userOf(call.token), call.need("key", "No key"), call.str("md5"));
            int code = config.get("code").getAsInt();
            if (code != ShopServer.OK) {
                throw new ShopServer.Fail(code, code == NO_UPDATE ? "No update" : "No such config");
            }
            config.remove("code");
            return config;
        });
        // growth settings (data.json's "growth"), the attribution forms that the app sends, which it keeps, and the
        // ad links by the key that an install came with
        server.on("growth-api-svr.growth_configs", call -> call.store.object("growth").get("configs"));
        server.on("growth-api-svr.landing_info", call -> call.store.object("growth").get("landing"));
        server.on("growth-api-svr.growth_popups", call -> call.store.object("growth").get("popups"));
        server.on("growth-api-svr.attribution-form", call -> {
            JsonObject form = call.params.deepCopy();
            if (form.size() == 0) throw new ShopServer.Fail(ShopServer.FIELD, "No attribution data");
            form.addProperty("owner", call.owner());
            call.store.list("attributions").add(form);
            return call.store.all("attributions", a -> a.get("owner").getAsString().equals(call.owner())).size();
        });
        server.on("growth-api-svr.get_ad_info", call -> {
            for (JsonElement link : call.store.list("adLinks")) {
                String key = link.getAsJsonObject().get("key").getAsString();
                for (Map.Entry<String, JsonElement> p : call.params.entrySet()) {
                    if (p.getValue().isJsonPrimitive() && p.getValue().getAsString().equals(key)) return link;
                }
            }
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No ad link for " + call.params);
        });
        // a device reports its id at the start: kept, one record a device, with how often it reported
        server.on("customerCenter.didReport", call -> {
            String uuid = call.store.uuidOf(call.token);
            JsonObject report = call.store.find("didReports", "token", call.token);
            if (report == null) {
                report = new JsonObject();
                report.addProperty("token", call.token);
                report.addProperty("count", 0);
                call.store.list("didReports").add(report);
            }
            report.addProperty("uuid", uuid);
            report.addProperty("count", report.get("count").getAsInt() + 1);
            return true;
        });
        // the push token of a device (its platform and whether it shows notifications), one a device
        server.on("messageCenter.pushesUpdate", call -> {
            String tid = call.need("tid", "No push token");
            JsonObject reg = call.store.find("pushTokens", "token", call.token);
            if (reg == null) {
                reg = new JsonObject();
                reg.addProperty("token", call.token);
                call.store.list("pushTokens").add(reg);
            }
            reg.addProperty("tid", tid);
            reg.addProperty("platform", call.num("token_platform", 0));
            reg.addProperty("pushStatus", call.num("push_status", 0));
            reg.addProperty("owner", call.owner());
            return tid;
        });
        // the f code of the user whose link was opened: by the user's key (user name or id) or the note's author
        server.on("aff-home-core.getUserF", call -> {
            JsonObject user = null;
            if (call.has("userKey")) {
                user = call.store.find("users", "userName", call.str("userKey"));
                if (user == null) user = call.store.find("users", "id", call.str("userKey"));
            } else if (call.has("feedId")) {
                JsonObject note = call.store.find("notes", "id", call.str("feedId"));
                if (note != null) user = call.store.find("users", "id", note.get("userId").getAsString());
            }
            if (user == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such user");
            JsonObject f = new JsonObject();
            f.addProperty("f", "F" + Store.id(user));
            return f;
        });
        // the CMS slots: data.json's "cms" list holds one record a slot, {"pid": 619, "info": {...}, "list": [...]};
        // a slot that it doesn't hold is empty. A makeup record names the slots that it is made of by field,
        // {"pid": 114157, "makeup": {"floatPop": 9001}}. A slot that an area computes ("cheetah.get?pid=619") is
        // computed so in a batch too (empty where it refuses the caller).
        server.on("cheetah.get", call -> slot(call.store, call.str("pid")));
        server.on("cheetah.mget", call -> {
            JsonObject slots = new JsonObject();
            for (String pid : call.str("pids").split(",")) {
                if (pid.isBlank()) continue;
                ShopServer.Handler own = server.handler("cheetah.get?pid=" + pid.trim());
                try {
                    slots.add(pid.trim(), own != null ? ShopServer.GSON.toJsonTree(own.handle(call)) : slot(call.store, pid.trim()));
                } catch (ShopServer.Fail refused) {
                    slots.add(pid.trim(), slot(call.store, ""));
                }
            }
            return slots;
        });
        server.on("cheetah.makeup", call -> {
            JsonObject record = call.store.find("cms", "pid", call.need("pid", "No pid"));
            JsonObject made = new JsonObject();
            if (record != null && record.has("makeup")) {
                for (Map.Entry<String, JsonElement> part : record.getAsJsonObject("makeup").entrySet()) {
                    made.add(part.getKey(), slot(call.store, part.getValue().getAsString()));
                }
            }
            return made;
        });
        for (String path : new String[] {"/api/v2/dotRecords", "/api/dotData", "/api/dotRecord", "/api/log_event",
                "/api/eeaf08bc99fb7627b9d429157f2ccb5f", "/api/dotMets"}) {
            server.on(path, call -> {
                JsonObject event = new JsonObject();
                event.addProperty("path", call.path);
                event.add("params", call.params);
                call.store.list("events").add(event);
                JsonObject kept = new JsonObject();
                kept.addProperty("count", call.store.all("events", e -> e.get("path").getAsString().equals(call.path)).size());
                return kept;
            });
        }
    }

    static JsonObject slot(Store store, String pid) {
        JsonObject record = store.find("cms", "pid", pid);
        JsonObject slot = new JsonObject();
        slot.add("info", record != null && record.has("info") ? record.get("info") : JsonNull.INSTANCE);
        JsonArray list = new JsonArray();
        if (record != null && record.has("list")) list.addAll(record.getAsJsonArray("list"));
        // the home's category tabs follow the slot's own entries: the shop's top categories
        if (record != null && record.has("categoryTabs")) list.addAll(Home.categoryTabs(store));
        slot.add("list", list);
        slot.addProperty("isEnd", true);
        slot.addProperty("cparam", "");
        return slot;
    }

    /**
     * A remote setting as the app's model has it (RemoteConfigEntity / FdUiConfigTmpl), with the reply's code: the
     * signed-in user's own value (the user's "remoteConfigs" in data.json) before everyone's.
     */
    static JsonObject config(Store store, JsonObject user, String key, String md5) {
        JsonObject config = new JsonObject();
        JsonObject own = user != null && user.has("remoteConfigs") ? user.getAsJsonObject("remoteConfigs") : new JsonObject();
        JsonElement value = own.has(key) ? own.get(key) : store.object("remoteConfigs").get(key);
        if (value == null) {
            config.addProperty("code", NO_DATA);
            return config;
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        String hash = md5(text);
        config.addProperty("code", hash.equals(md5) ? NO_UPDATE : ShopServer.OK);
        if (hash.equals(md5)) return config;
        config.addProperty("conf_value", text);
        config.addProperty("conf_type", 0);
        config.addProperty("md5", hash);
        return config;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
