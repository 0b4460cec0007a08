// The shop's backend replacement: the calls of the other home feed pages, category and search, shops, wishlist and recently viewed.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
            result.addProperty("showNewerCoupon", newUserCoupon(call) != null);
            return result;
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
                suggest.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("suggest", suggest);
            return data;
        });
        // the search box's placeholders and the hot words: data.json's searchWords
        server.on("pandora.api?code=place_holder_v2", call -> words(call, "placeholder"));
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
        // the category tree: the top categories with their sons, each opening its item list
        server.on("pandora.category_tree", call -> {
            JsonObject forest = new JsonObject();
            forest.add("categoryTree", categoryTree(call.store, 0));
            return forest;
        });
    }

    // ---- search ----

    /** The items that the call's keyword, category (fcid, postCatId), filters and sort pick. */
    static List<JsonObject> search(Call call) {
        Store store = call.store;
        String[] words = call.str("keyword").trim().toLowerCase(Locale.ROOT).split("\\s+");
        String cat = call.has("postCatId") ? call.str("postCatId") : call.str("fcid");
        List<String> prices = new ArrayList<>();
        for (String value : call.str("selectProps").split("[,_]")) {
            if (value.startsWith("price:")) prices.add(value.substring(6));
        }
        boolean inStock = call.str("serviceButton").equals("1");
        List<JsonObject> found = store.all("items", item -> {
            String text = (item.get("title").getAsString() + " " + item.get("description").getAsString() + " "
                    + categoryNames(store, item.get("categoryId").getAsLong())).toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (!w.isEmpty() && !matches(text, w)) return false;
            }
            if (!cat.isEmpty() && !inCategory(store, item.get("categoryId").getAsLong(), Long.parseLong(cat))) return false;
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
        for (String[] range : new String[][] {{"0-30", "Under 30"}, {"30-60", "30 to 60"}, {"60-", "60 and more"}}) {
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

    /** The signed-in user's unclaimed new-user coupon (data.json's coupons with forNewUsers), or null. */
    static JsonObject newUserCoupon(Call call) {
        JsonObject user = call.user();
        for (JsonObject c : call.store.all("coupons", c -> c.get("forNewUsers").getAsBoolean())) {
            if (user == null || call.store.all("userCoupons", uc -> uc.get("userId").getAsString().equals(Store.id(user))
                    && uc.get("couponId").getAsString().equals(Store.id(c))).isEmpty()) return c;
        }
        return null;
    }
}
