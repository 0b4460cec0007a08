// The shop's backend replacement: the calls of customer service, survey, feedback, the web container, the SDKs and the infrastructure.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

final class Service {
    /** The customer service scene that a chat opens when its scene is not one of data.json's "chatScenes". */
    static final String DEFAULT_SCENE = "Zenvolia_IM_TCloud";
    /** Seconds until the app asks again for its place in the queue. */
    static final int RANK_CYCLE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Service() {
    }

    static void register(ShopServer server) {
        // the help centre's hidden "open world" switch: this device (or user) sees every region from now on
        server.on("pandora.api?code=open_world", call -> {
            JsonObject open = call.store.find("openWorld", "owner", call.owner());
            if (open == null) {
                open = new JsonObject();
                open.addProperty("owner", call.owner());
                call.store.list("openWorld").add(open);
            }
            open.addProperty("since", now());
            return true;
        });

        chat(server);
        survey(server);
        feedback(server);

        // Firebase's remote config (the app's stand-in fetches from here when the setting firebase.config.url names
        // this path): the entries that data.json's "firebaseRemoteConfig" holds now, as Firebase's fetch answers them
        server.on("/firebase/remoteconfig", call -> {
            JsonObject reply = new JsonObject();
            reply.add("entries", call.store.object("firebaseRemoteConfig"));
            reply.addProperty("state", call.store.object("firebaseRemoteConfig").size() > 0 ? "UPDATE" : "NO_TEMPLATE");
            return new ShopServer.Raw(reply);
        });
    }

    /**
     * The chat server (chatserver.*) and its customer service calls (cscrm.dorachat*): the IM login of a user
     * or guest, the conversation that a chat page opens (its scene's service account, or a given peer), the
     * queue of open service conversations, the hot buttons. The messages themselves stay on the device.
     */
    private static void chat(ShopServer server) {
        server.on("chatserver.tcloudsdkInit", call -> {
            String key = chatKey(call);
            JsonObject account = call.store.find("chatAccounts", "userLoginKey", key);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("userLoginKey", key);
                account.addProperty("accountKey", "acc_" + key);
                account.addProperty("owner", call.owner());
                call.store.list("chatAccounts").add(account);
            }
            account.addProperty("status", "Online");
            account.addProperty("sdkAppId", call.str("sdkAppId"));
            account.addProperty("usersig", "sig-" + Start.md5(call.str("sdkAppId") + "/" + key));
            JsonObject login = new JsonObject();
            login.addProperty("userLoginKey", key);
            login.addProperty("accountKey", account.get("accountKey").getAsString());
            login.addProperty("usersig", account.get("usersig").getAsString());
            return login;
        });
        // the conversation of a chat page: a given peer (a shop's or a person's chat link), else the scene's
        // service account, and this conversation joins the queue
        server.on("chatserver.conversationPageinit", call -> {
            JsonObject account = account(call, call.need("accountKey", "No chat account"));
            JsonObject scene = scene(call.store, call.str("sceneKey"));
            // the peer: the chatId field, else the one that the chat's link carried (its loginExtra), else the scene's
            JsonObject linked = call.obj("loginParams").has("loginExtra") && call.obj("loginParams").get("loginExtra").isJsonObject()
                    ? call.obj("loginParams").getAsJsonObject("loginExtra") : new JsonObject();
            String peer = call.has("chatId") ? call.str("chatId") : linked.has("chatId") ? linked.get("chatId").getAsString() : "";
            String type = call.has("chatType") ? call.str("chatType") : linked.has("chatType") ? linked.get("chatType").getAsString() : "";
            // a service chat's id (as the app tells them apart: "_IM_" in it, "_Service" at its end) is the scene's chat
            boolean service = peer.isEmpty() || peer.contains("_IM_") && peer.endsWith("_Service");
            String chatId = service ? scene.get("chatId").getAsString() : peer;
            String chatType = service || type.isEmpty() ? scene.get("chatType").getAsString() : type;
            JsonObject session = null;
            for (JsonObject s : sessions(call.store, account)) {
                if (s.get("chatId").getAsString().equals(chatId)) session = s;
            }
            if (session == null) {
                session = new JsonObject();
                session.addProperty("chatId", chatId);
                session.addProperty("accountKey", account.get("accountKey").getAsString());
                call.store.list("chatSessions").add(session);
            }
            if (!session.has("openedAt") || session.get("left").getAsBoolean()) session.addProperty("openedAt", now());
            session.addProperty("sceneKey", scene.get("sceneKey").getAsString());
            session.addProperty("chatType", chatType);
            session.addProperty("chatName", service ? scene.get("chatName").getAsString() : peerName(call.store, chatId));
            session.addProperty("service", service);
            session.addProperty("left", false);
            session.add("extra", call.obj("loginParams"));
            JsonObject page = new JsonObject();
            page.addProperty("chatId", chatId);
            page.addProperty("chatName", session.get("chatName").getAsString());
            page.addProperty("chatType", chatType);
            return page;
        });
        server.on("chatserver.conversationLeave", call -> {
            JsonObject account = account(call, call.need("accountKey", "No chat account"));
            String chatId = call.need("chatId", "No conversation");
            for (JsonObject s : sessions(call.store, account)) {
                if (s.get("chatId").getAsString().equals(chatId)) {
                    s.addProperty("left", true);
                    s.addProperty("leftAt", now());
                    return true;
                }
            }
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such conversation: " + chatId);
        });
        // whether the user is in the app ("Online") or away ("PushOnline"), for the agents
        server.on("chatserver.statusChange", call -> {
            String status = call.need("status", "No status");
            if (!status.equals("Online") && !status.equals("PushOnline")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "No such status: " + status);
            }
            List<JsonObject> accounts = call.store.all("chatAccounts", a -> a.get("owner").getAsString().equals(call.owner()));
            if (accounts.isEmpty()) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No chat account");
            accounts.forEach(a -> a.addProperty("status", status));
            return true;
        });
        // the app logs in to the chat at its start while one of its service conversations is still open
        server.on("chatserver.tcloudneedlogin", call -> {
            for (JsonObject a : call.store.all("chatAccounts", a -> a.get("owner").getAsString().equals(call.owner()))) {
                if (sessions(call.store, a).stream().anyMatch(s -> !s.get("left").getAsBoolean())) return true;
            }
            return false;
        });
        // the caller's place in the queue of open service conversations, asked again every RANK_CYCLE seconds;
        // out of the queue, nextCycle 0 ends the asking
        server.on("cscrm.dorachatConsultRankTip", call -> {
            List<JsonObject> queue = call.store.all("chatSessions", s -> !s.get("left").getAsBoolean()
                    && s.get("service").getAsBoolean());
            queue.sort(Comparator.comparing((JsonObject s) -> s.get("openedAt").getAsString()));
            JsonObject tip = new JsonObject();
            tip.addProperty("rank", false);
            tip.addProperty("rankTip", "");
            tip.addProperty("nextCycle", 0);
            for (int i = 0; i < queue.size(); i++) {
                JsonObject account = call.store.find("chatAccounts", "accountKey", queue.get(i).get("accountKey").getAsString());
                if (account != null && account.get("owner").getAsString().equals(call.owner())) {
                    tip.addProperty("rank", true);
                    // the app's rich text: {{%{"color":..,"text":..}%}} marks a coloured part
                    tip.addProperty("rankTip", i == 0 ? "You are next in line: an agent will be with you shortly."
                            : "You are number {{%{\"color\":\"#256FE6\",\"text\":\"" + (i + 1) + "\"}%}} in line: " + i
                            + (i == 1 ? " customer" : " customers") + " ahead of you.");
                    tip.addProperty("nextCycle", RANK_CYCLE);
                    break;
                }
            }
            return tip;
        });
        // the scene's quick buttons; "send an order" only for a signed-in user who has orders
        server.on("cscrm.dorachatHotButton", call -> {
            JsonObject scene = scene(call.store, call.str("sceneKey"));
            JsonObject user = call.user();
            boolean hasOrders = user != null
                    && !call.store.all("orders", o -> o.get("userId").getAsString().equals(Store.id(user))).isEmpty();
            JsonArray buttons = new JsonArray();
            for (JsonElement b : scene.getAsJsonArray("hotButtons")) {
                if (!"ORDER_LIST".equals(b.getAsJsonObject().get("action").getAsString()) || hasOrders) buttons.add(b);
            }
            return buttons;
        });
    }

    /** The chat login key of the caller: its user's, else its device's. */
    static String chatKey(Call call) {
        JsonObject user = call.user();
        if (user != null) return "user_" + Store.id(user);
        String uuid = call.store.uuidOf(call.token);
        return "guest_" + (uuid.isEmpty() ? call.token : uuid);
    }

    /** The caller's chat account by its key; a key that is not the caller's is refused. */
    static JsonObject account(Call call, String accountKey) throws ShopServer.Fail {
        JsonObject account = call.store.find("chatAccounts", "accountKey", accountKey);
        if (account == null || !account.get("owner").getAsString().equals(call.owner())) {
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "Please start the chat again");
        }
        return account;
    }

    static List<JsonObject> sessions(Store store, JsonObject account) {
        return store.all("chatSessions", s -> s.get("accountKey").getAsString().equals(account.get("accountKey").getAsString()));
    }

    static JsonObject scene(Store store, String sceneKey) {
        JsonObject scene = store.find("chatScenes", "sceneKey", sceneKey);
        return scene != null ? scene : store.find("chatScenes", "sceneKey", DEFAULT_SCENE);
    }

    /** A peer's name: a shop's ("merchant_501"), else the peer id itself. */
    static String peerName(Store store, String chatId) {
        if (chatId.startsWith("merchant_")) {
            JsonObject shop = store.find("shops", "id", chatId.substring("merchant_".length()));
            if (shop != null) return shop.get("name").getAsString();
        }
        return chatId;
    }

    /**
     * The odyssey calls: the floating service button's link (data.json's "odysseyLinks" by the code: the float
     * button sends "6", a WhatsApp entry its params' type), carrying the caller's id encrypted; the questionnaires.
     */
    private static void survey(ShopServer server) {
        server.on("odyssey.getOdysseyUrl", call -> {
            String code = call.has("code") ? call.str("code") : call.str("type");
            JsonElement link = call.store.object("odysseyLinks").get(code);
            if (link == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No link for code " + code);
            String base = link.getAsString();
            JsonObject url = new JsonObject();
            url.addProperty("url", base + (base.contains("?") ? "&" : "?") + "uid=" + Start.md5("odyssey/" + call.owner()));
            return url;
        });
        // a questionnaire by id (data.json's "questionnaires"), for one order, search or category; one that
        // the caller already answered for the same order (or search, category) comes back closed (status 3)
        server.on("odyssey.getQuestionnaire", call -> {
            JsonObject q = call.store.get("questionnaires", call.need("id", "No questionnaire"));
            JsonObject out = q.deepCopy();
            if (answered(call, q)) out.addProperty("status", 3);
            return out;
        });
        // one answer of a questionnaire: checked against its question, kept with the caller and the subject
        server.on("odyssey.submitQuestionnaire", call -> {
            JsonObject q = call.store.get("questionnaires", call.need("id", "No questionnaire"));
            if (call.num("version", -1) != q.get("version").getAsLong()) {
                throw new ShopServer.Fail(ShopServer.FIELD, "This questionnaire has changed, please open it again");
            }
            JsonObject answer = call.obj("data");
            String qid = answer.has("id") ? answer.get("id").getAsString() : "";
            JsonObject question = null;
            for (JsonElement e : q.getAsJsonArray("data")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(qid)) question = e.getAsJsonObject();
            }
            if (question == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such question: " + qid);
            JsonElement value = answer.get("value");
            boolean empty = value == null || value.isJsonNull()
                    || (value.isJsonPrimitive() && value.getAsString().isBlank());
            if (empty && question.has("required") && question.get("required").getAsBoolean()) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Please answer: " + question.get("title").getAsString());
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("questionnaireId", Store.id(q));
            kept.addProperty("owner", call.owner());
            kept.addProperty("subject", subject(call));
            kept.addProperty("questionId", qid);
            kept.add("value", value);
            kept.addProperty("at", now());
            call.store.list("questionnaireAnswers").add(kept);
            return true;
        });
    }

    /** What a questionnaire is answered about: the order, keyword or category that the app sends with it. */
    static String subject(Call call) {
        for (String key : new String[] {"orderNo", "keyword", "cateId"}) {
            if (call.has(key)) return key + ":" + call.str(key);
        }
        return "";
    }

    static boolean answered(Call call, JsonObject q) {
        String subject = subject(call);
        return !call.store.all("questionnaireAnswers", a -> a.get("questionnaireId").getAsString().equals(Store.id(q))
                && a.get("owner").getAsString().equals(call.owner()) && a.get("subject").getAsString().equals(subject)).isEmpty();
    }

    /**
     * Feedback: the form of a business type (data.json's "feedbackForms"), whose notice shows the caller's last
     * feedback, and the submitted feedback, checked against the form and kept.
     */
    private static void feedback(ShopServer server) {
        server.on("cscrm.customerFeedbackGet", call -> {
            JsonObject form = form(call.store, call.has("businessType") ? call.str("businessType") : "2");
            JsonObject out = form.deepCopy();
            List<JsonObject> mine = call.store.all("feedbacks", f -> f.get("owner").getAsString().equals(call.owner()));
            out.addProperty("submit", !mine.isEmpty());
            if (!mine.isEmpty()) {
                JsonObject last = mine.get(mine.size() - 1);
                JsonObject step = out.getAsJsonArray("steps").get(0).getAsJsonObject();
                JsonObject link = step.getAsJsonObject("customerServiceLink");
                link.addProperty("text", "You sent " + mine.size() + (mine.size() == 1 ? " feedback" : " feedbacks")
                        + ", the last on " + last.get("at").getAsString().substring(0, 10) + ": \""
                        + last.get("content").getAsString() + "\". " + link.get("text").getAsString());
            }
            return out;
        });
        server.on("cscrm.customerFeedbackSubmit", call -> {
            // the app sends the form of businessType 2 with its own default (3) in the body: both are the app's form
            JsonObject form = form(call.store, "2");
            JsonObject rules = form.getAsJsonArray("steps").get(0).getAsJsonObject();
            JsonArray steps = call.arr("steps");
            if (steps.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Nothing to send");
            JsonObject step = steps.get(0).getAsJsonObject();
            String content = step.has("content") && !step.get("content").isJsonNull() ? step.get("content").getAsString().trim() : "";
            if (rules.get("needContent").getAsBoolean() && content.isEmpty()) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Please describe the problem");
            }
            JsonArray tags = step.has("tags") && step.get("tags").isJsonArray() ? step.getAsJsonArray("tags") : new JsonArray();
            for (JsonElement tag : tags) {
                boolean known = false;
                for (JsonElement t : rules.getAsJsonArray("tags")) known |= t.getAsJsonObject().get("id").getAsString().equals(tag.getAsString());
                if (!known) throw new ShopServer.Fail(ShopServer.FIELD, "No such topic: " + tag.getAsString());
            }
            JsonArray pics = step.has("pics") && step.get("pics").isJsonArray() ? step.getAsJsonArray("pics") : new JsonArray();
            if (pics.size() > rules.get("piccount").getAsInt()) {
                throw new ShopServer.Fail(ShopServer.FIELD, "At most " + rules.get("piccount").getAsInt() + " pictures");
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("id", call.store.nextId("feedbacks"));
            kept.addProperty("owner", call.owner());
            kept.addProperty("content", content);
            kept.add("tags", tags);
            kept.add("pics", pics);
            kept.addProperty("contactType", step.has("contactType") && !step.get("contactType").isJsonNull() ? step.get("contactType").getAsString() : "");
            kept.addProperty("contact", step.has("contactDetail") && !step.get("contactDetail").isJsonNull() ? step.get("contactDetail").getAsString() : "");
            kept.addProperty("from", call.str("from"));
            kept.addProperty("reason", call.str("reason"));
            kept.addProperty("at", now());
            call.store.list("feedbacks").add(kept);
            return kept.get("id").getAsLong();
        });
        // a log line that the checkout and address pages send to customer service
        server.on("cscrm.customerlog", call -> {
            JsonObject line = call.params.deepCopy();
            line.addProperty("owner", call.owner());
            line.addProperty("at", now());
            call.store.list("customerLogs").add(line);
            return true;
        });
    }

    static JsonObject form(Store store, String businessType) throws ShopServer.Fail {
        JsonObject form = store.find("feedbackForms", "businessType", businessType);
        if (form == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No feedback form " + businessType);
        return form;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
