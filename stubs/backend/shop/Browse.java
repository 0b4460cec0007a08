// The shop's backend replacement: the calls of the other home feed pages, category and search, shops, wishlist and recently viewed.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Browse {
    /** Items a page of a list. */
    static final int PAGE = 20;

    private Browse() {
    }

    static void register(ShopServer server) {
        registerShops(server);
        registerLists(server);
        registerCoupon(server);
        registerCities(server);
        // keyword search and the category item lists (fcid), with the result page's sorts and filters
        server.on("pandora.search?code=keyword_search", call -> {
            List<JsonObject> found = search(call);
            JsonObject result = page(call, cards(call.store, found), found.size());
            result.addProperty("keyword", call.str("keyword"));
            result.addProperty("fcid", call.str("fcid"));
            JsonObject cat = call.store.find("categories", "id", call.str("fcid"));
            if (cat != null) result.addProperty("title", cat.get("name").getAsString());
            result.addProperty("sort", call.str("sort"));
            result.add("sortList", sortList());
            result.add("nav", nav(call.store, found));
            result.add("priceRange", priceRange(call.store));
            result.addProperty("showNewerCoupon", newUserCoupon(call) != null);
            return result;
        });
        // the Yep search: the items whose words or id the typed text or pasted link holds
        server.on("pandora.api?code=ext_item_search", call -> {
            String text = call.str("ext_item_url");
            JsonObject byId = call.store.find("items", "id", text.replaceAll("^.*\\D(?=\\d+$)", ""));
            call.params.addProperty("keyword", text);
            List<JsonObject> found = byId != null ? List.of(byId) : search(call);
            return page(call, cards(call.store, found), found.size());
        });
        // search by image: the recognition service is not rebuilt, so its stand-in recognizes nothing in a picture
        server.on("pandora.image_search", call -> {
            call.need("imageUrl", "No picture given");
            return page(call, new ArrayList<>(), 0);
        });
        // the suggestions for a typed word: the categories and item titles that hold it
        server.on("pandora.search_word", call -> {
            String word = call.str("keyword").trim().toLowerCase(Locale.ROOT);
            Set<String> words = new LinkedHashSet<>();
            if (!word.isEmpty()) {
                for (JsonObject c : call.store.all("categories", c -> true)) words.add(c.get("name").getAsString());
                for (JsonObject i : call.store.all("items", i -> true)) words.add(i.get("title").getAsString());
                words.removeIf(w -> !w.toLowerCase(Locale.ROOT).contains(word));
            }
            JsonArray suggest = new JsonArray();
            for (String w : words) {
                JsonObject s = new JsonObject();
                s.addProperty("sug", w.toLowerCase(Locale.ROOT));
                s.addProperty("sf", "2");
                s.addProperty("client_url", "shopapp://search?keyword=" + URLEncoder.encode(w.toLowerCase(Locale.ROOT), StandardCharsets.UTF_8));
                suggest.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("suggest", suggest);
            return data;
        });
        // the search box's placeholders and the hot words: data.json's searchWords
        server.on("pandora.api?code=place_holder_v2", call -> words(call, "placeholder"));
        server.on("pandora.api?code=hot_search", call -> {
            JsonObject hot = words(call, "hot");
            // a hot word's row (flag 1) searches its word
            for (JsonElement w : hot.getAsJsonArray("docs")) w.getAsJsonObject().addProperty("flag", 1);
            return hot;
        });
        // the Users tab: the users whose name or user name holds the keyword
        server.on("pandora.search_user", call -> {
            String word = call.str("keyword").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> users = call.store.all("users", u -> !word.isEmpty()
                    && (u.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)
                    || u.get("userName").getAsString().toLowerCase(Locale.ROOT).contains(word)));
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject u : users) docs.add(userInfo(call, u));
            JsonObject result = page(call, docs, docs.size());
            result.addProperty("page", call.num("page", 1));
            return result;
        });
        // the panel above the results: the user whose user name is the keyword
        server.on("pandora.search_extra_info", call -> {
            JsonArray docs = new JsonArray();
            JsonObject user = call.store.find("users", "userName", call.str("keyword").trim());
            if (user != null) {
                JsonObject extra = new JsonObject();
                extra.add("user_info", userInfo(call, user));
                extra.addProperty("type", "user");
                docs.add(extra);
            }
            JsonObject data = new JsonObject();
            data.add("docs", docs);
            return data;
        });
        // the filter panel: the categories of the results and the price ranges; its count; a category's props
        server.on("pandora.api?code=search_filter", call -> filters(call, search(call)));
        server.on("pandora.api?code=search_filter_props", call -> filters(call, search(call)));
        server.on("pandora.api?code=search_filter_predict", call -> {
            JsonObject count = new JsonObject();
            int n = search(call).size();
            count.addProperty("numFound", n);
            count.addProperty("desc", n + " items");
            return count;
        });
        // similar goods of an item (from a wall, the wishlist or the viewed items) or of a cart line: the items of
        // its category, then of its top category, best selling first
        for (String code : new String[] {"wall_more_like", "wish_list_more_like", "recently_list_more_like"}) {
            server.on("pandora.api?code=" + code, call -> similar(call, call.store.get("items", call.need("itemId", "No item given"))));
        }
        server.on("pandora.search?code=more_like_recommend", call -> {
            JsonObject line = call.store.get("carts", call.need("cartId", "No cart line given"));
            return similar(call, call.store.get("items", line.get("itemId").getAsString()));
        });
        // the category tree: the top categories with their sons, each opening its item list
        server.on("pandora.category_tree", call -> {
            JsonObject forest = new JsonObject();
            forest.add("categoryTree", categoryTree(call.store, 0));
            return forest;
        });
    }

    // ---- shops ----

    static void registerShops(ShopServer server) {
        // the shop page: the shop, whether the caller follows it, its licence and contacts
        server.on("item_api.getShopDetail", call -> {
            JsonObject data = new JsonObject();
            data.add("shop", shopInfo(call, call.store.get("shops", call.need("shopId", "No shop given")), false));
            return data;
        });
        // the shop's wall: its items, by the call's sort and the search within the shop
        server.on("pandora.search?code=shop_detail", call -> {
            call.store.get("shops", call.need("shopId", "No shop given"));
            List<JsonObject> found = search(call);
            return page(call, cards(call.store, found), found.size());
        });
        // the shop's categories: the top categories of its items, each with the sons that hold them; a son lists
        // the shop's items of that category
        server.on("pandora.api?code=shop_category", call -> {
            JsonObject shop = call.store.get("shops", call.need("shopId", "No shop given"));
            String shopId = Store.id(shop);
            List<JsonObject> items = call.store.all("items", i -> i.get("shopId").getAsString().equals(shopId));
            JsonArray tops = new JsonArray();
            for (JsonObject top : call.store.all("categories", c -> c.get("parentId").getAsLong() == 0)) {
                JsonArray sons = new JsonArray();
                for (JsonObject son : call.store.all("categories", c -> c.get("parentId").getAsLong() == top.get("id").getAsLong())) {
                    if (items.stream().anyMatch(i -> inCategory(call.store, i.get("categoryId").getAsLong(), son.get("id").getAsLong()))) {
                        sons.add(shopCategory(son, shopId, null));
                    }
                }
                if (sons.size() > 0) tops.add(shopCategory(top, shopId, sons));
            }
            JsonObject data = new JsonObject();
            data.add("categories", tops);
            return data;
        });
        // the shop search box's hint, which opens the search within the shop
        server.on("pandora.api?code=shop_search_placeholder", call -> {
            JsonObject shop = call.store.get("shops", call.need("shopId", "No shop given"));
            JsonObject hint = new JsonObject();
            hint.addProperty("text", "Search in " + shop.get("name").getAsString());
            hint.addProperty("client_url", "shopapp://shopSearch?shopId=" + Store.id(shop));
            return hint;
        });
        // follow or unfollow a shop (a toggle): 1 when the caller follows it now, else 0
        server.on("item_api.followShop", call -> {
            JsonObject user = call.signedIn();
            JsonObject shop = call.store.get("shops", call.need("shopId", "No shop given"));
            JsonObject follow = followOf(call.store, Store.id(user), Store.id(shop));
            if (follow != null) {
                call.store.list("follows").remove(follow);
                return 0;
            }
            follow = new JsonObject();
            follow.addProperty("userId", user.get("id").getAsLong());
            follow.addProperty("shopId", shop.get("id").getAsLong());
            call.store.list("follows").add(follow);
            return 1;
        });
        // the discover tab's shops, best rated first, each with its best selling items
        server.on("pandora.shopRecommend", call -> {
            List<JsonObject> shops = call.store.all("shops", sh -> true);
            shops.sort(Comparator.comparingDouble(sh -> -sh.get("rating").getAsDouble()));
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject sh : shops) {
                List<JsonObject> items = call.store.all("items", i -> i.get("shopId").getAsString().equals(Store.id(sh)));
                items.sort(Comparator.comparingInt(i -> -i.get("sales").getAsInt()));
                JsonObject level = new JsonObject();
                level.addProperty("text", "Rated " + sh.get("rating").getAsString());
                level.addProperty("color", "#FF9800");
                JsonObject doc = new JsonObject();
                doc.addProperty("name", sh.get("name").getAsString());
                doc.addProperty("img", sh.get("logo").getAsString());
                doc.addProperty("btnText", "Visit");
                doc.addProperty("client_url", "shopapp://shop?id=" + Store.id(sh));
                doc.add("level", level);
                JsonArray cards = new JsonArray();
                cards(call.store, items.subList(0, Math.min(3, items.size()))).forEach(cards::add);
                doc.add("items", cards);
                docs.add(doc);
            }
            JsonObject result = page(call, docs, docs.size());
            result.addProperty("page", call.num("page", 1));
            return result;
        });
        // the followed shops (slot 291) and the shops to discover (slot 289), each with its items
        server.on("cheetah.get?pid=291", call -> {
            JsonObject user = call.signedIn();
            return shopSlot(call, call.store.all("shops", s -> followOf(call.store, Store.id(user), Store.id(s)) != null));
        });
        server.on("cheetah.get?pid=289", call -> shopSlot(call, call.store.all("shops", s -> true)));
    }

    /** A category of a shop as the app's Category: opening the shop's items of it. */
    private static JsonObject shopCategory(JsonObject category, String shopId, JsonArray sons) {
        JsonObject c = new JsonObject();
        c.addProperty("id", category.get("id").getAsInt());
        c.addProperty("title", category.get("name").getAsString());
        c.addProperty("client_url", "shopapp://category?id=" + Store.id(category) + "&shopId=" + shopId);
        if (sons != null) c.add("children", sons);
        return c;
    }

    static JsonObject followOf(Store store, String userId, String shopId) {
        for (JsonObject f : store.all("follows", f -> f.has("shopId"))) {
            if (f.get("userId").getAsString().equals(userId) && f.get("shopId").getAsString().equals(shopId)) return f;
        }
        return null;
    }

    /** A shop as the app's ShopInfo: with its items when asked. */
    static JsonObject shopInfo(Call call, JsonObject shop, boolean withItems) {
        String id = Store.id(shop);
        JsonObject user = call.user();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("name", shop.get("name").getAsString());
        info.addProperty("logo_path", shop.get("logo").getAsString());
        info.addProperty("description", shop.get("description").getAsString());
        int followers = shop.get("followers").getAsInt() + call.store.all("follows", f -> f.has("shopId") && f.get("shopId").getAsString().equals(id)).size();
        info.addProperty("follows", String.valueOf(followers));
        info.addProperty("is_follow", user != null && followOf(call.store, Store.id(user), id) != null);
        info.addProperty("clientUrl", "shopapp://shop?id=" + id);
        info.addProperty("businessLicenseUrl", shop.get("businessLicenseUrl").getAsString());
        JsonObject ext = new JsonObject();
        ext.addProperty("shopLevel", (int) Math.round(shop.get("rating").getAsDouble()));
        ext.addProperty("shopIdentification", "Rated " + shop.get("rating").getAsString());
        ext.addProperty("businessLicenseUrl", shop.get("businessLicenseUrl").getAsString());
        info.add("extInfo", ext);
        if (withItems) {
            JsonArray items = new JsonArray();
            for (JsonObject card : cards(call.store, call.store.all("items", i -> i.get("shopId").getAsString().equals(id)))) items.add(card);
            info.add("items", items);
        }
        return info;
    }

    private static JsonObject shopSlot(Call call, List<JsonObject> shops) {
        List<JsonObject> infos = new ArrayList<>();
        for (JsonObject shop : shops) infos.add(shopInfo(call, shop, true));
        JsonObject slot = page(call, infos, infos.size());
        slot.add("list", slot.remove("docs"));
        return slot;
    }

    // ---- the home's local city (data.json's cities) ----

    static void registerCities(ShopServer server) {
        server.on("feed-center.getPopularCities", call -> {
            String region = call.has("selectedRegion") ? call.str("selectedRegion") : call.store.object("settings").get("region").getAsString();
            JsonArray cities = new JsonArray();
            for (JsonObject city : call.store.all("cities", c -> c.get("region").getAsString().equalsIgnoreCase(region))) cities.add(place(city));
            return cities;
        });
        // the cities whose name holds the typed text
        server.on("feed-center.textSearchAddress", call -> {
            String text = call.need("searchText", "Type a city").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject city : call.store.all("cities", c -> c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text))) {
                JsonObject address = new JsonObject();
                address.addProperty("externalSource", "text_search");
                address.addProperty("addressLine", city.get("name").getAsString() + ", " + city.get("country").getAsString());
                address.addProperty("selectedRegion", city.get("region").getAsString());
                address.addProperty("feedAddressId", city.get("id").getAsString());
                found.add(address);
            }
            return found;
        });
        // the city that a found or located address names
        server.on("feed-center.recognizedAddress", call -> {
            JsonObject city = call.store.find("cities", "id", call.str("feedAddressId"));
            for (JsonObject c : call.store.all("cities", c -> true)) {
                if (city == null && call.str("addressLine").toLowerCase(Locale.ROOT).startsWith(c.get("name").getAsString().toLowerCase(Locale.ROOT))) city = c;
            }
            if (city == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "We can't find this place");
            return place(city);
        });
        // the city within 50 km of the device's place
        server.on("feed-center.getAddressDetailFromLocation", call -> {
            double lat = Double.parseDouble(call.need("latitude", "No place given")), lon = Double.parseDouble(call.need("longitude", "No place given"));
            for (JsonObject c : call.store.all("cities", c -> true)) {
                double dLat = Math.toRadians(c.get("latitude").getAsDouble() - lat), dLon = Math.toRadians(c.get("longitude").getAsDouble() - lon);
                double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
                if (6371 * 2 * Math.asin(Math.sqrt(a)) > 50) continue;
                JsonObject address = new JsonObject();
                address.addProperty("externalSource", "location");
                address.addProperty("addressLine", c.get("name").getAsString() + ", " + c.get("country").getAsString());
                address.addProperty("selectedRegion", c.get("region").getAsString());
                address.addProperty("feedAddressId", c.get("id").getAsString());
                return address;
            }
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No city near this place");
        });
        server.on("feed-center.getForcePositionToast", call -> {
            JsonObject settings = call.store.object("settings");
            return settings.has("forcePositionToast") && settings.get("forcePositionToast").getAsBoolean();
        });
    }

    /** A city as the home's address (InternalAddress). */
    private static JsonObject place(JsonObject city) {
        String name = city.get("name").getAsString();
        JsonObject place = new JsonObject();
        place.addProperty("selectedRegion", city.get("region").getAsString());
        place.addProperty("feedAddressId", city.get("id").getAsString());
        place.addProperty("homepageLocalDisplayAddressName", name);
        place.addProperty("homeDefaultDisplayAddressName", name);
        place.addProperty("feedDetailDefaultDisplayAddressName", name);
        place.addProperty("homepageSearchLogisticId", city.get("logisticId").getAsString());
        place.addProperty("addressLine", name + ", " + city.get("country").getAsString());
        place.addProperty("userAgentLocationPath", city.get("region").getAsString() + "/" + name);
        return place;
    }

    // ---- the new-user coupon ----

    static void registerCoupon(ShopServer server) {
        // whether the caller has claimed the new-user coupon (status 1, with the seconds left) or not (status 0)
        server.on("carnival.userCouponEndTime?resourceType=couponWithActivated", call -> {
            JsonObject coupon = call.store.get("coupons", call.need("resourceId", "No coupon given"));
            JsonObject claimed = claimed(call, coupon);
            JsonObject data = new JsonObject();
            data.addProperty("status", claimed == null ? 0 : 1);
            data.addProperty("leftTimeSec", claimed == null ? 0 : leftSeconds(claimed));
            data.addProperty("discountAmount", money(coupon.get("amount").getAsDouble()));
            data.addProperty("showDiscountAmount", call.store.object("settings").get("currencySymbol").getAsString()
                    + money(coupon.get("amount").getAsDouble()));
            return data;
        });
        // claims the new-user coupon into the signed-in user's coupons (data.json's userCoupons)
        server.on("carnival.receiveCoupon?resourceType=couponWithActivated", call -> {
            JsonObject user = call.signedIn();
            JsonObject coupon = call.store.get("coupons", call.need("resourceId", "No coupon given"));
            if (!coupon.get("forNewUsers").getAsBoolean()) throw new ShopServer.Fail(ShopServer.FIELD, "This coupon is for new users only");
            if (claimed(call, coupon) != null) throw new ShopServer.Fail(ShopServer.FIELD, "You have claimed this coupon already");
            JsonObject mine = new JsonObject();
            mine.addProperty("id", call.store.nextId("userCoupons"));
            mine.addProperty("userId", user.get("id").getAsLong());
            mine.addProperty("couponId", coupon.get("id").getAsLong());
            mine.addProperty("state", "unused");
            mine.addProperty("expiresAt", LocalDate.now().plusDays(coupon.get("validDays").getAsLong()).toString());
            call.store.list("userCoupons").add(mine);
            JsonObject info = new JsonObject();
            info.addProperty("successText", "Coupon claimed: " + coupon.get("title").getAsString());
            info.addProperty("leftTimeSec", leftSeconds(mine));
            return info;
        });
        // the item page's coupon row: claims a coupon that anyone may claim, once (status "2", its days of use)
        server.on("carnival.receiveCoupon?resourceType=detailCouponId", call -> {
            JsonObject user = call.signedIn();
            JsonObject coupon = call.store.get("coupons", call.need("resourceId", "No coupon given"));
            if (coupon.get("forNewUsers").getAsBoolean()) throw new ShopServer.Fail(ShopServer.FIELD, "This coupon is for new users only");
            if (claimed(call, coupon) != null) throw new ShopServer.Fail(ShopServer.FIELD, "You have claimed this coupon already");
            JsonObject mine = new JsonObject();
            mine.addProperty("id", call.store.nextId("userCoupons"));
            mine.addProperty("userId", user.get("id").getAsLong());
            mine.addProperty("couponId", coupon.get("id").getAsLong());
            mine.addProperty("state", "unused");
            mine.addProperty("expiresAt", LocalDate.now().plusDays(coupon.get("validDays").getAsLong()).toString());
            call.store.list("userCoupons").add(mine);
            long now = System.currentTimeMillis();
            JsonObject result = new JsonObject();
            result.addProperty("status", "2");
            result.addProperty("successText", "Coupon claimed: " + coupon.get("title").getAsString());
            result.addProperty("useStartTime", now);
            result.addProperty("useEndTime", now + coupon.get("validDays").getAsLong() * 24L * 3600 * 1000);
            return result;
        });
    }

    /** The caller's claim of a coupon, or null. */
    static JsonObject claimed(Call call, JsonObject coupon) {
        JsonObject user = call.user();
        if (user == null) return null;
        for (JsonObject uc : call.store.all("userCoupons", uc -> uc.get("userId").getAsString().equals(Store.id(user)))) {
            if (uc.get("couponId").getAsString().equals(Store.id(coupon))) return uc;
        }
        return null;
    }

    private static long leftSeconds(JsonObject userCoupon) {
        LocalDateTime end = LocalDate.parse(userCoupon.get("expiresAt").getAsString()).plusDays(1).atStartOfDay();
        return Math.max(0, Duration.between(LocalDateTime.now(), end).getSeconds());
    }

    // ---- wishlist and recently viewed ----

    static void registerLists(ShopServer server) {
        // the signed-in user's wishes (data.json's wishes), newest first
        server.on("customerCenter.wishListGet", call -> {
            String user = Store.id(call.signedIn());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : call.store.all("wishes", w -> w.get("userId").getAsString().equals(user))) {
                JsonObject item = call.store.find("items", "id", w.get("itemId").getAsString());
                if (item != null) rows.add(0, column(call.store, item, true));
            }
            return pageData(call, rows);
        });
        // deletes the chosen items from the signed-in user's wishes
        server.on("customerCenter.wishListBatchDel", call -> {
            String user = Store.id(call.signedIn());
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : call.arr("ids")) ids.add(id.getAsString());
            if (ids.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Choose the items to delete");
            List<JsonObject> gone = call.store.all("wishes", w -> w.get("userId").getAsString().equals(user)
                    && ids.contains(w.get("itemId").getAsString()));
            gone.forEach(call.store.list("wishes")::remove);
            return !gone.isEmpty();
        });
        // the items that the caller (the user, else the device) viewed (data.json's views), newest first
        server.on("item_api.userTraceList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : views(call)) {
                JsonObject item = call.store.find("items", "id", v.get("itemId").getAsString());
                if (item != null) rows.add(0, column(call.store, item, wished(call, Store.id(item))));
            }
            int page = (int) Math.max(1, call.num("page", 1)), size = (int) call.num("pageSize", PAGE);
            JsonArray list = new JsonArray();
            rows.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("userTraceVOS", list);
            return data;
        });
        // removes the chosen items from what the caller viewed
        server.on("item_api.userTraceEdit", call -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : call.arr("itemIds")) ids.add(id.getAsString());
            if (ids.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Choose the items to delete");
            List<JsonObject> gone = views(call);
            gone.removeIf(v -> !ids.contains(v.get("itemId").getAsString()));
            gone.forEach(call.store.list("views")::remove);
            return !gone.isEmpty();
        });
    }

    private static List<JsonObject> views(Call call) {
        String owner = call.owner();
        return call.store.all("views", v -> v.get("owner").getAsString().equals(owner));
    }

    static boolean wished(Call call, String itemId) {
        JsonObject user = call.user();
        return user != null && !call.store.all("wishes", w -> w.get("userId").getAsString().equals(Store.id(user))
                && w.get("itemId").getAsString().equals(itemId)).isEmpty();
    }

    /** An item as a single-column row (ItemCommonSingleColumnInfo) of the wishlist and the viewed items. */
    static JsonObject column(Store store, JsonObject item, boolean wished) {
        String cur = store.object("settings").get("currencySymbol").getAsString();
        double price = item.get("price").getAsDouble();
        JsonObject money = new JsonObject();
        money.addProperty("currency", cur);
        money.addProperty("display", money(price));
        money.addProperty("displayWithCur", cur + money(price));
        JsonObject vo = new JsonObject();
        vo.addProperty("title", item.get("title").getAsString());
        vo.addProperty("displayImg", item.get("image").getAsString());
        vo.addProperty("soldOut", stock(item) == 0);
        vo.addProperty("expired", false);
        vo.add("price", money);
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.id(item));
        row.addProperty("itemId", Store.id(item));
        row.addProperty("status", stock(item) > 0 ? 1 : 0);
        row.add("itemVO", vo);
        row.addProperty("wishAdded", wished);
        row.addProperty("clientUrl", "shopapp://detail?id=" + Store.id(item));
        return row;
    }

    /** One page of rows as the app's PageData. */
    private static JsonObject pageData(Call call, List<JsonObject> rows) {
        int page = (int) Math.max(1, call.num("page", 1)), size = (int) Math.max(1, call.num("pageSize", PAGE));
        JsonArray data = new JsonArray();
        rows.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", size);
        result.addProperty("total", rows.size());
        result.addProperty("pageTotal", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private static JsonObject similar(Call call, JsonObject item) {
        long cat = item.get("categoryId").getAsLong();
        JsonObject top = call.store.find("categories", "id", cat);
        while (top.get("parentId").getAsLong() != 0) top = call.store.find("categories", "id", top.get("parentId").getAsLong());
        long topId = top.get("id").getAsLong();
        List<JsonObject> found = call.store.all("items", i -> i != item && inCategory(call.store, i.get("categoryId").getAsLong(), topId));
        found.sort(Comparator.<JsonObject>comparingInt(i -> i.get("categoryId").getAsLong() == cat ? 0 : 1)
                .thenComparingInt(i -> -i.get("sales").getAsInt()));
        JsonObject result = page(call, cards(call.store, found), found.size());
        result.add("itemInfo", card(call.store, item));
        return result;
    }

    // ---- search ----

    /** The items that the call's keyword, shop, category (fcid, postCatId), filters and sort pick. */
    static List<JsonObject> search(Call call) {
        Store store = call.store;
        String[] words = call.str("keyword").trim().toLowerCase(Locale.ROOT).split("\\s+");
        String cat = call.has("postCatId") ? call.str("postCatId") : call.str("fcid");
        // the price ranges and categories of the filter panel (selectProps) and of the nav row (price, navCat)
        List<String> prices = new ArrayList<>(), cats = new ArrayList<>();
        for (String value : call.str("selectProps").split("[,_]")) {
            if (value.startsWith("price:")) prices.add(value.substring(6));
        }
        for (String value : call.str("price").split(",")) {
            if (!value.isEmpty()) prices.add(value);
        }
        for (String value : call.str("navCat").split(",")) {
            if (!value.isEmpty()) cats.add(value);
        }
        // the add-on page's price panel (minPrice, maxPrice)
        if (call.has("minPrice") || call.has("maxPrice")) prices.add(call.str("minPrice") + "-" + call.str("maxPrice"));
        boolean inStock = call.str("serviceButton").equals("1");
        // a shop's page (shopId), or the add-on page's free-shipping group, which is a shop's (freeShipGroupCode shop-<id>)
        String shop = call.has("shopId") ? call.str("shopId") : call.str("freeShipGroupCode").replace("shop-", "");
        List<JsonObject> found = store.all("items", item -> {
            String text = (item.get("title").getAsString() + " " + item.get("description").getAsString() + " "
                    + categoryNames(store, item.get("categoryId").getAsLong())).toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (!w.isEmpty() && !matches(text, w)) return false;
            }
            if (!shop.isEmpty() && !item.get("shopId").getAsString().equals(shop)) return false;
            if (!cat.isEmpty() && !inCategory(store, item.get("categoryId").getAsLong(), Long.parseLong(cat))) return false;
            if (!cats.isEmpty() && cats.stream().noneMatch(c -> inCategory(store, item.get("categoryId").getAsLong(), Long.parseLong(c)))) return false;
            if (!prices.isEmpty() && prices.stream().noneMatch(range -> inRange(item.get("price").getAsDouble(), range))) return false;
            return !inStock || stock(item) > 0;
        });
        Comparator<JsonObject> order = null;
        switch (call.str("sort")) {
            case "sales": order = Comparator.comparingInt(i -> -i.get("sales").getAsInt()); break;
            case "price_asc": order = Comparator.comparingDouble(i -> i.get("price").getAsDouble()); break;
            case "price_desc": order = Comparator.comparingDouble(i -> -i.get("price").getAsDouble()); break;
            case "new": order = Comparator.comparingLong(i -> -i.get("id").getAsLong()); break;
            default: break;
        }
        if (order != null) found.sort(order);
        return found;
    }

    /** A word matches a text word that starts with it, and a plural matches its singular ("dresses", "dress"). */
    private static boolean matches(String text, String word) {
        for (String t : text.split("[^\\p{L}\\p{N}]+")) {
            if (t.startsWith(word) || word.startsWith(t) && t.length() >= 3 && word.length() - t.length() <= 2) return true;
        }
        return false;
    }

    private static boolean inRange(double price, String range) {
        String[] ends = range.split("-", -1);
        double min = ends[0].isEmpty() ? 0 : Double.parseDouble(ends[0]);
        double max = ends.length < 2 || ends[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(ends[1]);
        return price >= min && price < max;
    }

    static int stock(JsonObject item) {
        int n = 0;
        for (JsonElement sku : item.getAsJsonArray("skus")) n += sku.getAsJsonObject().get("stock").getAsInt();
        return n;
    }

    private static String categoryNames(Store store, long id) {
        StringBuilder names = new StringBuilder();
        for (JsonObject c = store.find("categories", "id", id); c != null;
                c = store.find("categories", "id", c.get("parentId").getAsLong())) {
            names.append(c.get("name").getAsString()).append(' ');
        }
        return names.toString();
    }

    static boolean inCategory(Store store, long id, long ancestor) {
        for (JsonObject c = store.find("categories", "id", id); c != null;
                c = store.find("categories", "id", c.get("parentId").getAsLong())) {
            if (c.get("id").getAsLong() == ancestor) return true;
        }
        return false;
    }

    private static JsonArray sortList() {
        JsonArray list = new JsonArray();
        String[][] sorts = {{"", "Recommended"}, {"sales", "Best selling"}, {"new", "Newest"},
                {"price_asc", "Price low to high"}, {"price_desc", "Price high to low"}};
        for (String[] s : sorts) {
            JsonObject sort = new JsonObject();
            sort.addProperty("label", s[1]);
            sort.addProperty("field", s[0]);
            sort.addProperty("order", s[0].equals("price_asc") ? "ASC" : "DESC");
            sort.addProperty("position", s[0].equals("sales") ? "mid" : "list");
            sort.addProperty("show", 1);
            list.add(sort);
        }
        JsonArray groups = new JsonArray();
        groups.add(list);
        return groups;
    }

    /** The nav row's filters: the results' categories, then the price ranges. */
    private static JsonArray nav(Store store, List<JsonObject> found) {
        JsonArray cats = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        for (JsonObject item : found) {
            long id = item.get("categoryId").getAsLong();
            if (seen.add(id)) cats.add(navFilter(store.find("categories", "id", id).get("name").getAsString(), "navCat", String.valueOf(id)));
        }
        JsonArray prices = new JsonArray();
        for (String[] range : PRICES) prices.add(navFilter(range[1], "price", range[0]));
        JsonArray nav = new JsonArray();
        if (seen.size() > 1) nav.add(cats);
        nav.add(prices);
        return nav;
    }

    /** The price panel's options (the add-on page's), from the same ranges. */
    private static JsonObject priceRange(Store store) {
        JsonArray options = new JsonArray();
        for (String[] range : PRICES) {
            JsonObject option = new JsonObject();
            String[] ends = range[0].split("-", -1);
            option.addProperty("minPrice", ends[0]);
            option.addProperty("maxPrice", ends[1]);
            option.addProperty("text", range[1]);
            options.add(option);
        }
        JsonObject priceRange = new JsonObject();
        priceRange.addProperty("cur", store.object("settings").get("currency").getAsString());
        priceRange.addProperty("rangeTitle", "Price");
        priceRange.add("options", options);
        return priceRange;
    }

    private static final String[][] PRICES = {{"0-30", "Under 30"}, {"30-60", "30 to 60"}, {"60-", "60 and more"}};

    private static JsonObject navFilter(String name, String param, String value) {
        JsonObject filter = new JsonObject();
        filter.addProperty("name", name);
        filter.addProperty("type", "text");
        filter.addProperty("paramName", param);
        filter.addProperty("paramValue", value);
        return filter;
    }

    private static JsonObject filters(Call call, List<JsonObject> found) {
        Set<Long> tops = new LinkedHashSet<>();
        for (JsonObject item : found) {
            JsonObject c = call.store.find("categories", "id", item.get("categoryId").getAsLong());
            while (c != null && c.get("parentId").getAsLong() != 0) c = call.store.find("categories", "id", c.get("parentId").getAsLong());
            if (c != null) tops.add(c.get("id").getAsLong());
        }
        JsonArray cats = new JsonArray();
        for (long top : tops) {
            JsonObject cat = filterCat(call.store.find("categories", "id", top));
            JsonArray children = new JsonArray();
            for (JsonObject son : call.store.all("categories", c -> c.get("parentId").getAsLong() == top)) {
                if (found.stream().anyMatch(i -> inCategory(call.store, i.get("categoryId").getAsLong(), son.get("id").getAsLong()))) {
                    children.add(filterCat(son));
                }
            }
            cat.add("children", children);
            cats.add(cat);
        }
        JsonArray values = new JsonArray();
        for (String[] range : PRICES) {
            JsonObject value = new JsonObject();
            value.addProperty("id", "price:" + range[0]);
            value.addProperty("name", range[1]);
            values.add(value);
        }
        JsonObject price = new JsonObject();
        price.addProperty("id", "price");
        price.addProperty("name", "Price");
        price.addProperty("propsLimit", 3);
        price.add("propsValue", values);
        JsonArray props = new JsonArray();
        props.add(price);
        JsonObject data = new JsonObject();
        data.add("cats", cats);
        data.add("props", props);
        return data;
    }

    private static JsonObject filterCat(JsonObject c) {
        JsonObject cat = new JsonObject();
        cat.addProperty("catId", c.get("id").getAsString());
        cat.addProperty("name", c.get("name").getAsString());
        cat.add("children", new JsonArray());
        return cat;
    }

    private static JsonArray categoryTree(Store store, long parent) {
        JsonArray tree = new JsonArray();
        for (JsonObject c : store.all("categories", c -> c.get("parentId").getAsLong() == parent)) {
            JsonObject info = new JsonObject();
            info.addProperty("cat_id", c.get("id").getAsString());
            info.addProperty("title", c.get("name").getAsString());
            info.addProperty("name", c.get("name").getAsString());
            info.addProperty("img", "");
            info.addProperty("client_url", "shopapp://category?id=" + c.get("id").getAsString());
            info.add("sons", categoryTree(store, c.get("id").getAsLong()));
            tree.add(info);
        }
        return tree;
    }

    /** data.json's searchWords that have the flag, as the search box's docs. */
    private static JsonObject words(Call call, String flag) {
        JsonArray docs = new JsonArray();
        for (JsonObject w : call.store.all("searchWords", w -> w.has(flag) && w.get(flag).getAsBoolean())) {
            JsonObject doc = new JsonObject();
            doc.addProperty("keyword", w.get("keyword").getAsString());
            doc.addProperty("active", true);
            doc.addProperty("sf", "1");
            docs.add(doc);
        }
        JsonObject data = new JsonObject();
        data.add("docs", docs);
        return data;
    }

    // ---- users ----

    static JsonObject userInfo(Call call, JsonObject u) {
        String id = u.get("id").getAsString();
        JsonObject me = call.user();
        JsonObject info = new JsonObject();
        info.addProperty("userId", id);
        info.addProperty("avatar", u.get("avatar").getAsString());
        info.addProperty("nickname", u.get("name").getAsString());
        info.addProperty("username", u.get("userName").getAsString());
        info.addProperty("bio", u.get("bio").getAsString());
        info.addProperty("homepageUrl", "shopapp://user?userKey=" + id);
        info.addProperty("followed", me != null && !call.store.all("follows",
                f -> f.has("userId") && Store.id(me).equals(f.get("userId").getAsString())
                        && f.has("targetUserId") && id.equals(f.get("targetUserId").getAsString())).isEmpty());
        info.addProperty("followerCount", String.valueOf(call.store.all("follows",
                f -> f.has("targetUserId") && id.equals(f.get("targetUserId").getAsString())).size()));
        info.addProperty("level", 1);
        return info;
    }

    // ---- item cards and pages ----

    /** Items as the cards of the app's walls and lists (ItemInfo). */
    static List<JsonObject> cards(Store store, List<JsonObject> items) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject item : items) cards.add(card(store, item));
        return cards;
    }

    static JsonObject card(Store store, JsonObject item) {
        String cur = store.object("settings").get("currencySymbol").getAsString();
        String id = item.get("id").getAsString();
        double price = item.get("price").getAsDouble(), original = item.get("originalPrice").getAsDouble();
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("item_id", id);
        card.addProperty("type", "goodsv2");
        card.addProperty("title", item.get("title").getAsString());
        card.addProperty("display_image", item.get("image").getAsString());
        card.addProperty("image_width", "3");
        card.addProperty("image_height", "4");
        card.addProperty("cur", cur);
        card.addProperty("display_discount_price", money(price));
        card.addProperty("display_discount_price_text", cur + money(price));
        card.addProperty("display_discount_price_nocur_text", money(price));
        card.addProperty("display_original_price", money(original));
        card.addProperty("display_original_price_text", cur + money(original));
        card.addProperty("display_original_price_nocur_text", money(original));
        card.addProperty("hideOriginalPrice", original <= price);
        card.addProperty("discount", original > price ? money(price / original) : "");
        card.addProperty("orderNums", item.get("sales").getAsInt() + " sold");
        card.addProperty("shop_id", item.get("shopId").getAsString());
        JsonObject shop = store.find("shops", "id", item.get("shopId").getAsString());
        if (shop != null) card.addProperty("shop_name", shop.get("name").getAsString());
        card.addProperty("client_url", "shopapp://detail?id=" + id);
        card.addProperty("url", "shopapp://detail?id=" + id);
        card.addProperty("status", stock(item) > 0 ? 1 : 0);
        // the wall card's goods strip
        JsonObject goods = new JsonObject();
        goods.addProperty("item_id", item.get("id").getAsLong());
        goods.addProperty("display_image", item.get("image").getAsString());
        goods.addProperty("display_discount_price_text", cur + money(price));
        goods.addProperty("display_discount_price_nocur_text", money(price));
        goods.addProperty("orderNums", item.get("sales").getAsInt() + " sold");
        card.add("itemInfo", goods);
        return card;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** One page (the call's page, from 1) of a list, with the paging fields that the app reads. */
    static JsonObject page(Call call, List<JsonObject> all, int total) {
        int page = (int) Math.max(1, call.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE), to = Math.min(all.size(), from + PAGE);
        JsonArray docs = new JsonArray();
        for (JsonObject doc : all.subList(from, to)) docs.add(doc);
        JsonObject result = new JsonObject();
        result.add("docs", docs);
        result.addProperty("isEnd", to >= all.size());
        result.addProperty("found", total > 0);
        result.addProperty("total", total);
        result.addProperty("cparam", String.valueOf(page + 1));
        return result;
    }

    /** The new-user coupon (data.json's coupons with forNewUsers) while the caller hasn't used it, or null. */
    static JsonObject newUserCoupon(Call call) {
        for (JsonObject c : call.store.all("coupons", c -> c.get("forNewUsers").getAsBoolean())) {
            JsonObject mine = claimed(call, c);
            if (mine == null || mine.get("state").getAsString().equals("unused") && leftSeconds(mine) > 0) return c;
        }
        return null;
    }
}
