// The shop's backend replacement: the calls of the app's start (the domain list, the device's token, remote
// settings, growth and CMS start slots) and the tracking paths, which it keeps and counts.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Start {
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
        // a device's token: a new one, or the one it sends back, for the uuid that it sends
        server.on("customerCenter.tokenGenerator", call -> {
            String token = call.store.deviceToken(call.token, call.str("uuid"));
            JsonObject user = call.user();
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("uuid", call.store.uuidOf(token));
            t.addProperty("loginTag", user != null);
            t.addProperty("authToken", "");
            t.addProperty("caToken", "");
            return t;
        });
        // the CMS slots: data.json's "cms" list holds one record a slot, {"pid": 619, "info": {...}, "list": [...]};
        // a slot that it doesn't hold is empty
        server.on("cheetah.get", call -> slot(call.store, call.str("pid")));
        server.on("cheetah.mget", call -> {
            JsonObject slots = new JsonObject();
            for (String pid : call.str("pids").split(",")) {
                if (!pid.isBlank()) slots.add(pid.trim(), slot(call.store, pid.trim()));
            }
            return slots;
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
        slot.add("list", record != null && record.has("list") ? record.get("list") : new JsonArray());
        slot.addProperty("isEnd", true);
        slot.addProperty("cparam", "");
        return slot;
    }
}
