// The shop's backend replacement: the calls of sign-in, the Me tab, profile and settings, the shell's prompts, debug settings and push.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

final class Account {
    private Account() {
    }

    static void register(ShopServer server) {
        // where a sign-in starts: a device that has signed in before is offered its accounts again (quick sign-in)
        server.on("customerCenter.signCheck", call -> {
            JsonObject res = new JsonObject();
            JsonArray known = new JsonArray();
            for (JsonObject user : call.store.all("users", u -> onDevice(u, call.token))) {
                known.add(signInfo(user));
            }
            res.addProperty("signType", known.isEmpty() ? "SIGN_IN" : "QUICK_SIGN_IN");
            if (!known.isEmpty()) {
                JsonObject quick = new JsonObject();
                quick.addProperty("welcomeTip", "Welcome back");
                quick.addProperty("selectTip", "Continue with");
                quick.add("signIns", known);
                JsonObject another = new JsonObject();
                another.addProperty("buttonType", "SIGN_ANOTHER_ACCOUNT");
                another.addProperty("buttonName", "Sign in with another account");
                quick.add("quickSignButtonLeft", another);
                res.add("quickSignInfo", quick);
            }
            res.add("signUpThirdPartyBan", new JsonArray());
            return res;
        });
        // a verification code, by SMS (number) or by e-mail (email): printed on the server's output as if sent
        server.on("customerCenter.captchaSend", call -> {
            String target = call.has("email") ? call.str("email") : call.need("number", "Please enter your phone number");
            if (call.has("email") && "SEND_CODE".equals(call.str("signFrom")) && call.store.find("users", "email", target) == null) {
                throw new ShopServer.Fail(ShopServer.FIELD, "No account uses this e-mail");
            }
            sendCode(call, target);
            return true;
        });
        server.on("customerCenter.captchaVerify", call -> {
            String target = call.has("email") ? call.str("email") : call.str("number");
            // a wrong code is refused with the message that the page shows (a passed check's reply carries none)
            if (!codeMatches(call.store, target, call.str("captchaCode"), false)) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The verification code is wrong");
            }
            JsonObject res = new JsonObject();
            res.addProperty("checkResult", true);
            return res;
        });
        server.on("customerCenter.signIn", Account::signIn);
        server.on("customerCenter.signOut", call -> {
            call.store.signOut(call.token);
            JsonObject res = new JsonObject();
            res.addProperty("signSuccess", true);
            res.add("token", token(call, false));
            return res;
        });
        // a new password for an e-mail account, with the code that was mailed to it (both passwords Base64)
        server.on("customerCenter.resetPassword", call -> {
            JsonObject user = call.store.find("users", "email", call.need("loginKey", "Please enter your e-mail"));
            if (user == null) throw new ShopServer.Fail(ShopServer.FIELD, "No account uses this e-mail");
            if (!codeMatches(call.store, call.str("loginKey"), call.str("secret"), true)) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The verification code is wrong");
            }
            String password = unbase64(call.str("encryptSecret"));
            if (password.length() < 6) throw new ShopServer.Fail(ShopServer.FIELD, "The password needs 6 characters or more");
            if (!password.equals(unbase64(call.str("secondaryEncryptSecret")))) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The passwords don't match");
            }
            user.addProperty("password", password);
            return true;
        });
        // the phone of the signed-in user's default address, offered on the sign-in screen
        server.on("customerCenter.getBindAddressPhone", call -> {
            JsonObject res = new JsonObject();
            JsonObject user = call.user();
            JsonObject address = user == null ? null : call.store.all("addresses",
                    a -> a.get("userId").getAsString().equals(Store.id(user)) && a.get("isDefault").getAsBoolean())
                    .stream().findFirst().orElse(null);
            res.addProperty("phone", address == null ? "" : address.get("phone").getAsString());
            res.addProperty("callingCode", address == null ? "" : address.get("callingCode").getAsString());
            res.addProperty("displayPhone", address == null ? "" : mask(address.get("phone").getAsString()));
            return res;
        });
        // whether to offer switching to another account of this device ("install", "account" scenes)
        server.on("customerCenter.checkAccount", call -> {
            JsonObject res = new JsonObject();
            JsonObject user = call.user();
            long others = call.store.all("users", u -> onDevice(u, call.token) && u != user).size();
            res.addProperty("showPop", user != null && others > 0);
            res.addProperty("popTip", user == null ? null : "You are signed in as " + user.get("name").getAsString());
            return res;
        });

        // switching account: the accounts that signed in on this device, or (after the find-account code) those of a phone
        server.on("customerCenter.switchAccount", call -> {
            JsonObject current = call.user();
            String phone = call.str("phoneNumber");
            java.util.List<JsonObject> users = phone.isEmpty() ? call.store.all("users", u -> onDevice(u, call.token) || u == current)
                    : call.store.all("users", u -> samePhone(u, phone));
            JsonArray infos = new JsonArray();
            for (JsonObject u : users) {
                boolean bound = has(u, "phone");
                JsonObject info = new JsonObject();
                info.addProperty("name", u.get("name").getAsString());
                info.addProperty("targetUuid", Store.id(u));
                info.addProperty("currentAccountTag", u == current);
                // an account with a phone signs in with its code; one without switches here at once
                info.addProperty("boundAccountTag", bound);
                info.addProperty("unboundAccountVerifyPhoneTag", !bound);
                info.add("quickSignInDTO", signInfo(u));
                info.addProperty("orderCount", String.valueOf(call.store.all("orders",
                        o -> o.get("userId").getAsString().equals(Store.id(u))).size()));
                info.addProperty("recentlyVisitTime", System.currentTimeMillis() / 1000);
                infos.add(info);
            }
            JsonObject group = new JsonObject();
            group.addProperty("accountTitle", phone.isEmpty() ? "Accounts on this device" : "Accounts of " + mask(phone));
            group.add("accountInfos", infos);
            JsonArray groups = new JsonArray();
            if (!infos.isEmpty()) groups.add(group);
            JsonObject res = new JsonObject();
            res.addProperty("showFindPhoneButton", true);
            res.addProperty("switchAccountTraceId", "switch-" + call.token);
            res.add("accountGroups", groups);
            return res;
        });
        // the phones of an account, to switch to it with a code sent to one of them
        server.on("customerCenter.findPhoneAccount", call -> {
            JsonObject user = call.store.get("users", call.need("targetUuid", "No account"));
            JsonArray phones = new JsonArray();
            if (has(user, "phone")) {
                JsonObject item = new JsonObject();
                item.addProperty("phone", mask(user.get("phone").getAsString()));
                item.addProperty("targetUuid", Store.id(user));
                item.addProperty("targetPhone", user.get("phone").getAsString());
                item.addProperty("signInTypeUrl", "");
                phones.add(item);
            }
            JsonObject res = new JsonObject();
            res.add("phoneDtos", phones);
            return res;
        });
        server.on("customerCenter.switchAccountCaptchaSend", call -> {
            JsonObject user = call.store.get("users", call.need("targetUuid", "No account"));
            String phone = call.need("targetPhone", "No phone");
            if (!samePhone(user, phone)) throw new ShopServer.Fail(ShopServer.FIELD, "This phone doesn't belong to the account");
            sendCode(call, user.get("phone").getAsString());
            return true;
        });
        // signs the device in to another account: with the code sent to its phone, or at once for one used on this device
        server.on("customerCenter.doSwitchAccount", call -> {
            JsonObject user = call.store.get("users", call.need("targetUuid", "No account"));
            if (call.has("captchaCode")) {
                if (!codeMatches(call.store, user.get("phone").getAsString(), call.str("captchaCode"), true)) {
                    throw new ShopServer.Fail(ShopServer.FIELD, "The verification code is wrong");
                }
            } else if (!onDevice(user, call.token)) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Please verify the account's phone first");
            }
            call.store.signIn(call.token, user);
            if (!onDevice(user, call.token)) devicesOf(user).add(call.token);
            JsonObject res = new JsonObject();
            res.addProperty("hadBindPhone", has(user, "phone"));
            res.add("token", token(call, true));
            return res;
        });
        // the orders placed by the accounts of a phone (after its code was verified), newest first
        server.on("trade-center-api.orderListByPhone", call -> {
            String phone = call.need("phoneNumber", "Please enter your phone number");
            java.util.Set<String> owners = new java.util.HashSet<>();
            for (JsonObject u : call.store.all("users", u -> samePhone(u, phone))) owners.add(Store.id(u));
            java.util.List<JsonObject> orders = call.store.all("orders", o -> owners.contains(o.get("userId").getAsString()));
            orders.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
            int page = (int) call.num("page", 1), size = 10;
            JsonArray list = new JsonArray();
            for (JsonObject o : orders.subList(Math.min(orders.size(), (page - 1) * size), Math.min(orders.size(), page * size))) {
                list.add(phoneOrder(call.store, o));
            }
            JsonObject res = new JsonObject();
            res.add("data", list);
            res.addProperty("page", page);
            return res;
        });
        // what viewing an order (by its number) takes: signing in to, or switching to, the account that placed it
        server.on("customerCenter.orderListView", call -> {
            JsonObject order = call.store.find("orders", "orderNo", call.need("viewTargetKey", "No order"));
            if (order == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such order");
            return view(call, call.store.get("users", order.get("userId").getAsString()),
                    "Order " + order.get("orderNo").getAsString() + " was placed by ");
        });

        // the e-mail link sign-in: the link's target carries the key that the mail was sent with (data.json's edmLinks)
        server.on("customerCenter.edmSignCheck", call -> {
            String target = call.need("targetUrl", "No link");
            int at = target.indexOf("edmKey=");
            String key = at < 0 ? "" : target.substring(at + 7).split("&")[0];
            JsonObject link = call.store.find("edmLinks", "key", key);
            if (link == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "This link is no longer valid");
            return view(call, call.store.get("users", link.get("userId").getAsString()), "This link was sent to ");
        });
        // the open platform: a client app of data.json's openApps asks the signed-in user to authorise it
        server.on("open-platform-api.getAppInfo", call -> {
            JsonObject app = call.store.find("openApps", "appId", call.need("appId", "No app"));
            if (app == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such app");
            return app;
        });
        server.on("open-platform-api.authorize", call -> authorize(call, false));
        server.on("open-platform-api.silentAuthorize", call -> authorize(call, true));

        // the e-mail that a user binds to the account: a link is mailed (printed), whose opening verifies it
        server.on("customerCenter.sendBindingMail", call -> {
            JsonObject res = new JsonObject();
            res.addProperty("result", true);
            res.addProperty("tips", "We sent a link to " + mailLink(call, call.signedIn(), call.need("email", "Please enter your e-mail")));
            return res;
        });
        server.on("customerCenter.checkAndSendBindingMail", call -> {
            JsonObject user = call.signedIn();
            String email = call.need("email", "Please enter your e-mail");
            JsonObject res = new JsonObject();
            boolean verified = email.equals(user.get("email").getAsString()) && user.has("emailVerified")
                    && user.get("emailVerified").getAsBoolean();
            res.addProperty("hasVerify", verified);
            res.addProperty("checkTips", verified ? "This e-mail is verified" : null);
            res.addProperty("sendResult", !verified);
            res.addProperty("sendTips", verified ? null : "We sent a link to " + mailLink(call, user, email));
            return res;
        });
        server.on("/mail/verify", call -> {
            JsonObject sent = call.store.find("mailLinks", "key", call.str("key"));
            if (sent == null) return new ShopServer.Raw("This link is no longer valid.");
            JsonObject user = call.store.find("users", "id", sent.get("userId").getAsString());
            if (user == null) return new ShopServer.Raw("This account no longer exists.");
            user.addProperty("email", sent.get("email").getAsString());
            user.addProperty("emailVerified", true);
            call.store.list("mailLinks").remove(sent);
            return new ShopServer.Raw("Your e-mail " + sent.get("email").getAsString() + " is verified.");
        });
        // the phone bound to the account: a code to the new number (its calling code first), then the binding
        server.on("customerCenter.bindAddressPhoneCheck", call -> {
            JsonObject user = call.signedIn();
            JsonObject res = new JsonObject();
            res.addProperty("uuidBindStatus", has(user, "phone"));
            res.addProperty("phoneBindStatus", has(user, "phone"));
            res.addProperty("bindPhone", user.get("phone").getAsString());
            res.addProperty("displayPhone", has(user, "phone") ? "+" + user.get("callingCode").getAsString() + " " + mask(user.get("phone").getAsString()) : null);
            return res;
        });
        server.on("customerCenter.captchaVerifySource", call -> {
            JsonObject user = call.signedIn();
            String number = call.need("number", "No phone");
            JsonObject res = new JsonObject();
            boolean ok = samePhone(user, number) && codeMatches(call.store, number, call.str("captchaCode"), true);
            res.addProperty("checkResult", ok);
            if (ok) {
                String token = "vs-" + Long.toHexString(new Random(call.token.hashCode() + number.hashCode()).nextLong());
                user.addProperty("verifyToken", token);
                res.addProperty("verifyToken", token);
            }
            return res;
        });
        server.on("customerCenter.rebindPhone", call -> {
            JsonObject user = call.signedIn();
            String number = call.need("number", "Please enter your phone number");
            if (has(user, "phone") && !call.str("verifyToken").equals(user.has("verifyToken") ? user.get("verifyToken").getAsString() : "")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Please verify your current phone first");
            }
            if (!codeMatches(call.store, number, call.str("secret"), true)) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The verification code is wrong");
            }
            refuseTakenPhone(call, user, number);
            bindPhone(call.store, user, number);
            user.remove("verifyToken");
            return true;
        });
        // the legacy phone page: whether the number can be bound (a number of another account can't)
        server.on("customerCenter.checkPhone", call -> {
            refuseTakenPhone(call, call.signedIn(), call.need("number", "Please enter your phone number"));
            return false;
        });
        // the risk captcha (a 5412 answer opens it): a code to a phone, whose check clears the device's risk
        server.on("customerCenter.caCaptchaSend", call -> {
            sendCode(call, call.need("number", "Please enter your phone number"));
            return true;
        });
        server.on("customerCenter.caCaptchaVerify", call -> {
            boolean ok = codeMatches(call.store, call.need("number", "Please enter your phone number"), call.str("captchaCode"), true);
            JsonObject res = new JsonObject();
            res.addProperty("checkResult", ok);
            if (ok) {
                risk(call.store).remove(call.token);
                JsonObject token = new JsonObject();
                token.addProperty("caToken", "ca-" + call.token);
                res.add("token", token);
            }
            return res;
        });
        // the debug page's uuid change asks for a code to a phone first
        server.on("customerCenter.settingCaptchaSend", call -> {
            sendCode(call, call.need("number", "Please enter your phone number"));
            return true;
        });
        server.on("customerCenter.settingCaptchaVerify", call -> {
            JsonObject res = new JsonObject();
            res.addProperty("checkResult", codeMatches(call.store, call.need("number", "Please enter your phone number"),
                    call.str("captchaCode"), true));
            return res;
        });
        // the shop's common settings (data.json's commonConfig): the e-mail domains that the sign-in suggests, the
        // address form's guides and the cart's group, each part sent when the app asks for it (all by default)
        server.on("customerCenter.customerCommonConfig", call -> {
            JsonObject config = call.store.object("commonConfig").deepCopy();
            if ("false".equals(call.str("withEmailSuffixSuggest"))) config.remove("suggestEmailDomainList");
            if ("false".equals(call.str("withAddressGuide"))) config.remove("openAddressGuide");
            if ("false".equals(call.str("withAddressGeoGuide"))) config.remove("openAddressGeoGuide");
            if ("false".equals(call.str("withCartAbTag"))) config.remove("cartRefactorAbTag");
            return config;
        });
        // the regions that the app can switch to (data.json's regions), and the one that the device is in
        server.on("trade-center-api.divisionRegionAll", call -> call.store.list("regions"));
        server.on("customerCenter.CRegionGet", call -> {
            JsonObject region = call.store.find("regions", "region", call.store.object("settings").get("region").getAsString());
            JsonObject res = new JsonObject();
            res.addProperty("name", region.get("name").getAsString());
            res.addProperty("region", region.get("region").getAsString());
            res.addProperty("notChange", false);
            return res;
        });

        // the signed-in user's profile, as the Me tab and the profile page show it
        // (a device that isn't signed in gets an empty one: a refusal would open the sign-in sheet at every start)
        server.on("customerCenter.customerProfile", call -> call.user() != null ? profile(call.store, call.user()) : guest(call));
        server.on("customerCenter.customerProfileUpdate", call -> {
            JsonObject user = call.signedIn();
            for (String field : new String[] {"name", "bio", "socialMediaUrl"}) {
                if (call.params.has(field)) user.addProperty(field, call.str(field));
            }
            if (call.params.has("username")) {
                String name = call.str("username");
                JsonObject other = call.store.find("users", "userName", name);
                if (other != null && other != user) throw new ShopServer.Fail(ShopServer.FIELD, "This username is taken");
                user.addProperty("userName", name);
            }
            if (call.params.has("gender")) user.addProperty("gender", call.num("gender", 0) == 1 ? "male" : call.num("gender", 0) == 2 ? "female" : "");
            if (call.params.has("birthday")) user.addProperty("birthday", day(call.num("birthday", 0)));
            if (call.params.has("minorProtection")) user.addProperty("minorProtection", Boolean.parseBoolean(call.str("minorProtection")));
            if (call.obj("displaySwitch").has("age")) user.addProperty("showAge", call.obj("displaySwitch").get("age").getAsBoolean());
            return true;
        });
        server.on("customerCenter.checkUserName", call -> {
            JsonObject user = call.signedIn();
            String name = call.need("username", "Please enter a username");
            JsonObject other = call.store.find("users", "userName", name);
            JsonObject res = new JsonObject();
            boolean free = other == null || other == user;
            res.addProperty("checked", free && name.matches("[A-Za-z0-9._]{3,30}"));
            res.addProperty("failMsg", !free ? "This username is taken"
                    : name.matches("[A-Za-z0-9._]{3,30}") ? null : "Use 3 to 30 letters, digits, dots or underscores");
            return res;
        });
        server.on("customerCenter.setAvatar", call -> {
            call.signedIn().addProperty("avatar", call.need("avatarUrl", "No picture"));
            return true;
        });
        // deleting the account: the user leaves the state and the device is signed out
        server.on("customerCenter.unbindAccount", call -> {
            JsonObject user = call.signedIn();
            call.store.list("users").remove(user);
            call.store.signOut(call.token);
            JsonObject t = token(call, false);
            t.addProperty("unbindMsg", "Your account " + user.get("name").getAsString() + " has been deleted.");
            return t;
        });
        // the notification kinds that a user gets and who may message them: the options are data.json's, the choice the user's
        server.on("customerCenter.notificationConfig", call -> {
            JsonObject user = call.signedIn();
            JsonObject options = call.store.object("notificationOptions");
            JsonObject res = new JsonObject();
            res.add("notificationTypeOptions", options.get("notificationTypes"));
            res.add("messagePermissionOptions", options.get("messagePermissions"));
            res.add("notificationTypes", user.has("notificationTypes") ? user.get("notificationTypes") : options.get("defaultTypes"));
            res.add("messagePermission", user.has("messagePermission") ? user.get("messagePermission") : options.get("defaultPermission"));
            return res;
        });
        server.on("customerCenter.setNotificationConfig", call -> {
            JsonObject user = call.signedIn();
            JsonObject options = call.store.object("notificationOptions");
            long permission = call.num("messagePermission", 0);
            if (!codes(options.getAsJsonArray("messagePermissions")).contains(new JsonPrimitive(permission))) {
                throw new ShopServer.Fail(ShopServer.FIELD, "No such choice: " + permission);
            }
            JsonArray types = new JsonArray();
            for (JsonElement type : call.arr("notificationTypes")) {
                if (!codes(options.getAsJsonArray("notificationTypes")).contains(new JsonPrimitive(type.getAsLong()))) {
                    throw new ShopServer.Fail(ShopServer.FIELD, "No such notification: " + type);
                }
                types.add(type.getAsLong());
            }
            user.addProperty("messagePermission", permission);
            user.add("notificationTypes", types);
            return true;
        });
        // the Me tab's order cells: the user's orders by state, those with items to review, the refunds still open
        server.on("trade-center-api.orderCnt", call -> {
            JsonObject user = call.signedIn();
            JsonObject counter = new JsonObject();
            for (String[] cell : new String[][]{{"Pending", "unpaid"}, {"Preparing", "unshipped"}, {"Shipped", "shipped"}}) {
                counter.addProperty(cell[0], call.store.all("orders", o -> Orders.owns(user, o) && Orders.status(o).equals(cell[1])).size());
            }
            counter.addProperty("Review", call.store.all("orders", o -> Orders.owns(user, o)
                    && Orders.status(o).equals("delivered") && !Orders.unreviewed(call.store, o).isEmpty()).size());
            counter.addProperty("Return", call.store.all("refunds", r -> r.get("userId").getAsString().equals(Store.id(user)) && Orders.open(r)).size());
            JsonObject res = new JsonObject();
            res.add("counter", counter);
            return res;
        });
        // the Me tab's returns cell shows for a user who has a delivered order or a refund
        server.on("trade-center-api.selfReverseIsUserActive", call -> {
            JsonObject user = call.signedIn();
            return !call.store.all("orders", o -> Orders.owns(user, o) && Orders.status(o).equals("delivered")).isEmpty()
                    || !call.store.all("refunds", r -> r.get("userId").getAsString().equals(Store.id(user))).isEmpty();
        });
        server.on("custmer-center.setBio", call -> {
            call.signedIn().addProperty("bio", call.str("content"));
            return true;
        });
        // the forced update (slot 619): the app's newest build (data.json's "appUpdate") asks the phones of the users
        // that it is rolled out to to update every older build (the app stores it when its versionCode is at most
        // android_build, and shows it when it comes to the front); anyone else gets its texts with no build (0)
        server.on("cheetah.get?pid=619", call -> {
            JsonObject release = call.store.object("appUpdate"), user = call.user();
            boolean due = false;
            for (JsonElement id : release.getAsJsonArray("users")) due |= user != null && id.getAsString().equals(Store.id(user));
            JsonObject slot = Start.slot(call.store, "619").deepCopy();
            for (JsonElement entry : slot.getAsJsonArray("list")) {
                entry.getAsJsonObject().addProperty("android_build", due ? release.get("build").getAsInt() - 1 : 0);
            }
            return slot;
        });
        // the home's pop-ups (data.json's makeup record 114157): each part is its slot, a pop-up's pictures (img,
        // bg_img_head: names) are drawn by the rendering stand-in, and the coupon pop-up lists the shop's coupons that the
        // caller doesn't hold yet (not the new users' one)
        server.on("cheetah.makeup?pid=114157", call -> {
            JsonObject made = new JsonObject(), user = call.user();
            String money = call.store.object("settings").get("currencySymbol").getAsString() + "%.2f";
            for (Map.Entry<String, JsonElement> part : call.store.find("cms", "pid", "114157").getAsJsonObject("makeup").entrySet()) {
                JsonObject slot = Start.slot(call.store, part.getValue().getAsString()).deepCopy();
                for (JsonElement pop : slot.getAsJsonArray("list")) {
                    JsonObject p = pop.getAsJsonObject();
                    for (String picture : new String[] {"img", "bg_img_head"}) {
                        if (p.has(picture)) p.addProperty(picture, Detail.image(call, p.get(picture).getAsString()));
                    }
                    if (!part.getKey().equals("couponPop")) continue;
                    JsonArray coupons = new JsonArray();
                    for (JsonObject c : call.store.all("coupons", c -> !c.get("forNewUsers").getAsBoolean() && (user == null
                            || call.store.all("userCoupons", u -> u.get("userId").getAsString().equals(Store.id(user))
                                    && u.get("couponId").getAsString().equals(Store.id(c))).isEmpty()))) {
                        JsonObject info = new JsonObject(), row = new JsonObject();
                        info.addProperty("discountText", String.format(Locale.ROOT, money + " off", c.get("amount").getAsDouble()));
                        info.addProperty("advanceText", String.format(Locale.ROOT, "on orders over " + money, c.get("minSpend").getAsDouble()));
                        row.addProperty("id", Store.id(c));
                        row.add("info", info);
                        coupons.add(row);
                    }
                    p.add("coupon_list", coupons);
                }
                made.add(part.getKey(), slot);
            }
            return made;
        });
    }

    /** Signs the device's token in: by phone and the code sent to it, or by e-mail and password; an unknown one signs up. */
    private static Object signIn(Call call) throws ShopServer.Fail {
        if (call.store.uuidOf(call.token).isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "This device has no token yet: please try again");
        String key = call.need("loginKey", "Please enter your phone number or e-mail");
        String type = call.str("type");
        JsonObject risk = risk(call.store);
        if (risk.has(call.token) && risk.get(call.token).getAsInt() >= 3) {
            throw new ShopServer.Fail(5412, "Too many wrong attempts: please verify with a code first");
        }
        JsonObject user;
        JsonObject res = new JsonObject();
        switch (type) {
            case "PHONE_CAPTCHA":
                if (!codeMatches(call.store, key, call.str("secret"), true)) {
                    failed(call);
                    throw new ShopServer.Fail(ShopServer.FIELD, "The verification code is wrong");
                }
                user = call.store.find("users", "phone", key);
                if (user == null) user = newUser(call.store, "phone", key, "");
                break;
            case "EMAIL_PASSWORD":
                user = call.store.find("users", "email", key);
                if (user == null) {
                    if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter a valid e-mail");
                    user = newUser(call.store, "email", key, call.str("secret"));
                } else if (!user.get("password").getAsString().equals(call.str("secret"))) {
                    failed(call);
                    res.addProperty("signSuccess", false);
                    res.addProperty("signErrorMsg", "The e-mail or the password is wrong");
                    return res;
                }
                break;
            case "PHONE_QUICK":
                // a quick sign-in offers only an account that this device signed in to before
                user = call.store.find("users", "phone", key);
                if (user == null || !onDevice(user, call.token)) {
                    throw new ShopServer.Fail(ShopServer.FIELD, "Please sign in with a verification code");
                }
                break;
            default:
                // Google, Facebook, Twitter and the like: their providers are not here
                res.addProperty("signSuccess", false);
                res.addProperty("signErrorMsg", "This sign-in method is not available");
                return res;
        }
        call.store.signIn(call.token, user);
        risk.remove(call.token);
        if (!onDevice(user, call.token)) devicesOf(user).add(call.token);
        res.addProperty("signSuccess", true);
        res.add("token", token(call, true));
        return res;
    }

    private static void failed(Call call) {
        JsonObject risk = risk(call.store);
        risk.addProperty(call.token, risk.has(call.token) ? risk.get(call.token).getAsInt() + 1 : 1);
    }

    static JsonObject token(Call call, boolean signedIn) {
        JsonObject t = new JsonObject();
        t.addProperty("token", call.token);
        t.addProperty("uuid", call.store.uuidOf(call.token));
        t.addProperty("loginTag", signedIn);
        t.addProperty("authToken", "");
        t.addProperty("caToken", "");
        return t;
    }

    private static JsonObject newUser(Store store, String field, String value, String password) {
        JsonObject user = new JsonObject();
        long id = store.nextId("users");
        user.addProperty("id", id);
        user.addProperty("name", field.equals("email") ? value.substring(0, value.indexOf('@')) : "User " + id);
        user.addProperty("userName", "user" + id);
        user.addProperty("email", field.equals("email") ? value : "");
        user.addProperty("phone", field.equals("phone") ? value : "");
        user.addProperty("callingCode", "");
        user.addProperty("password", password);
        user.addProperty("avatar", "");
        user.addProperty("bio", "");
        user.addProperty("gender", "");
        user.addProperty("birthday", "");
        store.list("users").add(user);
        return user;
    }

    /** The devices (by their tokens) that a user has signed in on, kept on the user. */
    /** Mails (prints) a link that verifies the e-mail for the user, and notes that it was sent. */
    private static String mailLink(Call call, JsonObject user, String email) throws ShopServer.Fail {
        JsonObject other = call.store.find("users", "email", email);
        if (other != null && other != user) throw new ShopServer.Fail(ShopServer.FIELD, "This e-mail is used by another account");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter a valid e-mail");
        JsonObject link = new JsonObject();
        link.addProperty("key", "m" + Long.toHexString(new Random(email.hashCode() * 31L + call.store.list("mailLinks").size()).nextLong()));
        link.addProperty("userId", Store.id(user));
        link.addProperty("email", email);
        call.store.list("mailLinks").add(link);
        user.addProperty("mailSentTo", email);
        System.out.println("code for " + email + ": " + call.server.url() + "/mail/verify?key=" + link.get("key").getAsString());
        return email;
    }

    private static void refuseTakenPhone(Call call, JsonObject user, String number) throws ShopServer.Fail {
        for (JsonObject other : call.store.all("users", u -> u != user && samePhone(u, number))) {
            // the code that the bind page shows under the number
            throw new ShopServer.Fail(100436030, "This phone is bound to another account");
        }
    }

    /** Binds a full number ("34612345678") as the region's calling code and the phone. */
    private static void bindPhone(Store store, JsonObject user, String number) {
        String digits = number.replaceAll("[^0-9]", "");
        String code = "";
        for (JsonObject region : store.all("regions", r -> true)) {
            String c = region.get("callingCode").getAsString();
            if (digits.startsWith(c) && c.length() > code.length()) code = c;
        }
        user.addProperty("callingCode", code);
        user.addProperty("phone", digits.substring(code.length()));
    }

    /** The devices (tokens) whose sign-ins failed in a row, with how many times; three or more must pass the captcha. */
    static JsonObject risk(Store store) {
        return store.object("signInRisk");
    }

    /** What it takes to see something of another account: sign in to it, verify its phone, switch to it, or nothing. */
    private static JsonObject view(Call call, JsonObject owner, String why) {
        JsonObject current = call.user();
        JsonObject res = new JsonObject();
        res.addProperty("doSwitchType", current == owner ? "VERIFY_PASSED" : current == null ? "SIGN"
                : has(owner, "phone") ? "VERIFY_PHONE" : "SWITCH");
        res.add("quickSignInDTO", signInfo(owner));
        res.addProperty("targetUuid", Store.id(owner));
        res.addProperty("targetPhone", owner.get("phone").getAsString());
        res.addProperty("popInfo", why + owner.get("name").getAsString());
        res.addProperty("switchAccountTraceId", "switch-" + call.token);
        return res;
    }

    /** An authorisation code for a client app, sent back to one of its callback addresses; silently only once granted. */
    private static Object authorize(Call call, boolean silent) throws ShopServer.Fail {
        JsonObject user = call.signedIn();
        String appId = call.need("appId", "No app");
        JsonObject app = call.store.find("openApps", "appId", appId);
        if (app == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such app");
        String redirect = call.has("redirectUri") ? call.str("redirectUri") : app.getAsJsonArray("callbackUrls").get(0).getAsString();
        if (!app.getAsJsonArray("callbackUrls").contains(new JsonPrimitive(redirect))) {
            throw new ShopServer.Fail(ShopServer.FIELD, "This address is not one of the app's");
        }
        JsonArray granted = user.has("authorizedApps") ? user.getAsJsonArray("authorizedApps") : new JsonArray();
        if (silent && !granted.contains(new JsonPrimitive(appId))) {
            throw new ShopServer.Fail(ShopServer.FIELD, "The app is not authorised yet");
        }
        if (!granted.contains(new JsonPrimitive(appId))) granted.add(appId);
        user.add("authorizedApps", granted);
        String code = "oc-" + Long.toHexString(new Random(call.token.hashCode() * 31L + appId.hashCode()).nextLong());
        JsonObject grant = new JsonObject();
        grant.addProperty("code", code);
        grant.addProperty("appId", appId);
        grant.addProperty("userId", Store.id(user));
        call.store.list("authCodes").add(grant);
        JsonObject res = new JsonObject();
        res.addProperty("appId", appId);
        res.addProperty("code", code);
        res.addProperty("state", call.str("state"));
        res.addProperty("redirectUri", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (call.has("state") ? "&state=" + call.str("state") : ""));
        return res;
    }

    /** Whether the number is the user's phone, with or without its calling code ("+34612345678", "612345678"). */
    static boolean samePhone(JsonObject user, String number) {
        String digits = number.replaceAll("[^0-9]", "");
        String phone = user.get("phone").getAsString();
        return !phone.isEmpty() && (digits.equals(phone) || digits.equals(user.get("callingCode").getAsString() + phone));
    }

    private static JsonObject phoneOrder(Store store, JsonObject o) {
        JsonObject info = new JsonObject();
        info.addProperty("sn", o.get("orderNo").getAsString());
        info.addProperty("orderId", o.get("id").getAsLong());
        info.addProperty("statusTag", o.get("status").getAsString());
        JsonArray items = new JsonArray();
        double total = o.get("shippingFee").getAsDouble();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", line.get("itemId").getAsLong());
            item.addProperty("skuId", line.get("skuId").getAsLong());
            item.addProperty("title", line.get("title").getAsString());
            item.addProperty("number", line.get("qty").getAsInt());
            JsonObject sku = null;
            JsonObject product = store.find("items", "id", line.get("itemId").getAsString());
            item.addProperty("imgPath", product == null ? "" : product.get("image").getAsString());
            if (product != null) {
                for (JsonElement k : product.getAsJsonArray("skus")) {
                    if (k.getAsJsonObject().get("id").getAsLong() == line.get("skuId").getAsLong()) sku = k.getAsJsonObject();
                }
            }
            JsonArray attributes = new JsonArray();
            if (sku != null) {
                for (java.util.Map.Entry<String, JsonElement> prop : sku.getAsJsonObject("props").entrySet()) {
                    JsonObject pair = new JsonObject();
                    pair.addProperty("key", prop.getKey());
                    pair.addProperty("value", prop.getValue().getAsString());
                    attributes.add(pair);
                }
            }
            item.add("attributeMap", attributes);
            item.add("originPrice", price(store, line.get("price").getAsDouble()));
            items.add(item);
            total += line.get("price").getAsDouble() * line.get("qty").getAsInt();
            count += line.get("qty").getAsInt();
        }
        info.add("items", items);
        info.addProperty("number", count);
        info.add("payment", price(store, total));
        JsonObject view = new JsonObject();
        view.addProperty("button", "VIEW");
        view.addProperty("desc", "View this order");
        view.addProperty("extInfo", o.get("orderNo").getAsString());
        JsonArray buttons = new JsonArray();
        buttons.add(view);
        info.add("buttonControls", buttons);
        return info;
    }

    static JsonObject price(Store store, double value) {
        JsonObject settings = store.object("settings");
        String shown = String.format(Locale.ROOT, "%.2f", value);
        JsonObject p = new JsonObject();
        p.addProperty("currency", settings.get("currency").getAsString());
        p.addProperty("display", shown);
        p.addProperty("displayWithCur", settings.get("currencySymbol").getAsString() + shown);
        p.addProperty("value", value);
        p.addProperty("yuanValue", value);
        p.addProperty("fenValue", Math.round(value * 100));
        return p;
    }

    private static JsonArray codes(JsonArray options) {
        JsonArray codes = new JsonArray();
        for (JsonElement o : options) codes.add(o.getAsJsonObject().get("code").getAsLong());
        return codes;
    }

    static boolean onDevice(JsonObject user, String token) {
        return devicesOf(user).contains(new JsonPrimitive(token));
    }

    static JsonArray devicesOf(JsonObject user) {
        if (!user.has("devices")) user.add("devices", new JsonArray());
        return user.getAsJsonArray("devices");
    }

    private static JsonObject signInfo(JsonObject user) {
        boolean phone = !user.get("phone").getAsString().isEmpty();
        JsonObject info = new JsonObject();
        info.addProperty("signInType", phone ? "PHONE_CAPTCHA" : "EMAIL_PASSWORD");
        info.addProperty("showValue", phone ? mask(user.get("phone").getAsString()) : user.get("email").getAsString());
        info.addProperty("reallyValue", phone ? user.get("phone").getAsString() : user.get("email").getAsString());
        info.addProperty("signInTypeUrl", "");
        return info;
    }

    /** "612345678" as "61*****78". */
    static String mask(String phone) {
        return phone.length() < 5 ? phone : phone.substring(0, 2) + "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 2);
    }

    /**
     * Sends a code to a phone or an e-mail: the stand-in for SMS and mail prints it. A new code for a target
     * replaces its last one; each is drawn from the target and how many were sent to it.
     */
    static String sendCode(Call call, String target) {
        // an SMS code has four digits (the code field takes four), a mailed one six
        int digits = target.contains("@") ? 6 : 4;
        JsonObject sent = call.store.find("codes", "target", target);
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("target", target);
            sent.addProperty("count", 0);
            call.store.list("codes").add(sent);
        }
        int count = sent.get("count").getAsInt() + 1;
        String code = String.format("%0" + digits + "d", new Random(target.hashCode() * 31L + count).nextInt((int) Math.pow(10, digits)));
        sent.addProperty("count", count);
        sent.addProperty("code", code);
        System.out.println("code for " + target + ": " + code);
        return code;
    }

    /** Whether the code is the last one sent to the target; a used one is spent. */
    static boolean codeMatches(Store store, String target, String code, boolean spend) {
        JsonObject sent = store.find("codes", "target", target);
        if (sent == null || !sent.has("code") || !sent.get("code").getAsString().equals(code)) return false;
        if (spend) sent.remove("code");
        return true;
    }

    static JsonObject guest(Call call) {
        JsonObject p = new JsonObject();
        String uuid = call.store.uuidOf(call.token);
        p.addProperty("uuid", uuid);
        p.addProperty("name", "Guest");
        // a visitor's id, which the Me tab shows where a user's name would be
        p.addProperty("userIdentityId", uuid.length() > 8 ? uuid.substring(0, 8) : uuid);
        p.addProperty("showSwitchAccount", false);
        return p;
    }

    static JsonObject profile(Store store, JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("uuid", Store.id(user));
        p.addProperty("email", user.get("email").getAsString());
        p.addProperty("name", user.get("name").getAsString());
        p.addProperty("phone", user.get("phone").getAsString());
        p.addProperty("birthday", seconds(user.get("birthday").getAsString()));
        if (has(user, "birthday")) {
            p.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(user.get("birthday").getAsString()),
                    java.time.LocalDate.now()).getYears());
        }
        p.addProperty("avatarUrl", user.get("avatar").getAsString());
        p.addProperty("bio", user.get("bio").getAsString());
        p.addProperty("gender", "male".equals(user.get("gender").getAsString()) ? 1
                : "female".equals(user.get("gender").getAsString()) ? 2 : 0);
        p.addProperty("username", user.get("userName").getAsString());
        // the user's public page, which the username ends
        p.addProperty("homepageUrlPre", "https://shop.example/@");
        p.addProperty("userIdentityId", Store.id(user));
        p.addProperty("showSwitchAccount", true);
        p.addProperty("minorProtection", user.has("minorProtection") && user.get("minorProtection").getAsBoolean());
        JsonObject display = new JsonObject();
        display.addProperty("age", !user.has("showAge") || user.get("showAge").getAsBoolean());
        p.add("displaySwitch", display);
        JsonArray links = new JsonArray();
        if (has(user, "socialMediaUrl")) {
            // the bio link: its text is the address without its scheme
            JsonObject link = new JsonObject();
            link.addProperty("link", user.get("socialMediaUrl").getAsString());
            link.addProperty("text", user.get("socialMediaUrl").getAsString().replaceFirst("^https?://", ""));
            link.addProperty("landingPage", user.get("socialMediaUrl").getAsString());
            links.add(link);
        }
        p.add("links", links);
        JsonObject mail = new JsonObject();
        boolean verified = user.has("emailVerified") && user.get("emailVerified").getAsBoolean();
        mail.addProperty("email", has(user, "mailSentTo") && !verified ? user.get("mailSentTo").getAsString() : user.get("email").getAsString());
        mail.addProperty("verifiable", true);
        mail.addProperty("isVerify", verified);
        mail.addProperty("intervalSendStatus", has(user, "mailSentTo") && !verified ? "SEND" : null);
        mail.addProperty("showBindingMailEntry", false);
        p.add("bindingMailTips", mail);
        return p;
    }

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    static {
        DAY.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /** A "yyyy-MM-dd" birthday as epoch seconds, 0 when there is none. */
    static long seconds(String day) {
        try {
            return day.isEmpty() ? 0 : DAY.parse(day).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static String day(long seconds) {
        return seconds <= 0 ? "" : DAY.format(new java.util.Date(seconds * 1000));
    }

    static String unbase64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static boolean has(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && !e.getAsString().isEmpty();
    }
}
