// The shop's backend replacement: the web container's calls. The offline packages that the FDUI config
// "opm.main.sara" (data.json's remoteConfigs) lists are served here by their path, from data.json's "offlineFiles".
package shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Web {
    private Web() {
    }

    static void register(ShopServer server) {
        // an offline package file: its body, as the H5 host would serve it; each download is counted
        for (JsonElement e : server.store.list("offlineFiles")) {
            JsonObject file = e.getAsJsonObject();
            server.on(file.get("path").getAsString(), call -> {
                file.addProperty("downloads", file.has("downloads") ? file.get("downloads").getAsInt() + 1 : 1);
                return new ShopServer.Raw(file.get("body").getAsString());
            });
        }
    }
}
