// The shop's backend replacement: the calls of the home tab (its category pager, feed cards and item walls).
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

final class Home {
    /** Items a page of a home wall. */
    static final int PAGE = 10;

    private Home() {
    }

    static void register(ShopServer server) {
        // a category tab's wall (the home's own tab is "0": every item), best sellers first, a page at a time
        server.on("pandora.api?code=feed_category", call -> {
            String cat = call.str("feedCatId");
            List<JsonObject> items = call.store.all("items",
                    i -> cat.isEmpty() || cat.equals("0") || inCategory(call.store, i.get("categoryId").getAsString(), cat));
            items.sort(Comparator.comparingLong((JsonObject i) -> i.get("sales").getAsLong()).reversed());
            return wall(call, items);
        });
        // the feed cards under the home's slots: the categories that sell most, two with their two best sellers
        // in the top row, then four with their best seller
        server.on("pandora.feedCardRecommend", call -> {
            List<JsonObject> cats = call.store.all("categories", c -> c.get("parentId").getAsLong() != 0
                    && !itemsOf(call.store, Store.id(c)).isEmpty());
            cats.sort(Comparator.comparingLong((JsonObject c) -> sales(itemsOf(call.store, Store.id(c)))).reversed());
            JsonArray rows = new JsonArray();
            rows.add(entries(call.store, cats.subList(0, Math.min(2, cats.size())), 2));
            rows.add(entries(call.store, cats.subList(Math.min(2, cats.size()), Math.min(6, cats.size())), 1));
            JsonObject group = new JsonObject();
            group.add("list", rows);
            return group;
        });
    }

    /** The home's category tabs (SaraHomeCategory): the top categories, by id. */
    static JsonArray categoryTabs(Store store) {
        JsonArray tabs = new JsonArray();
        for (JsonObject c : store.all("categories", c -> c.get("parentId").getAsLong() == 0)) {
            JsonObject tab = new JsonObject();
            tab.addProperty("cat_id", Store.id(c));
            tab.addProperty("name", c.get("name").getAsString());
            tab.addProperty("cat_alias", "");
            tabs.add(tab);
        }
        return tabs;
    }

    /** Whether a category is the given one or lies under it. */
    static boolean inCategory(Store store, String categoryId, String under) {
        Set<String> seen = new HashSet<>();
        for (String id = categoryId; id != null && seen.add(id); ) {
            if (id.equals(under)) return true;
            JsonObject c = store.find("categories", "id", id);
            id = c == null ? null : c.get("parentId").getAsString();
        }
        return false;
    }

    static List<JsonObject> itemsOf(Store store, String categoryId) {
        return store.all("items", i -> inCategory(store, i.get("categoryId").getAsString(), categoryId)).stream()
                .sorted(Comparator.comparingLong((JsonObject i) -> i.get("sales").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    static long sales(List<JsonObject> items) {
        return items.stream().mapToLong(i -> i.get("sales").getAsLong()).sum();
    }

    static JsonArray entries(Store store, List<JsonObject> cats, int perEntry) {
        JsonArray row = new JsonArray();
        for (JsonObject c : cats) {
            JsonArray items = new JsonArray();
            for (JsonObject item : itemsOf(store, Store.id(c)).stream().limit(perEntry).collect(Collectors.toList())) {
                JsonObject e = new JsonObject();
                e.addProperty("id", Store.id(item));
                e.addProperty("title", item.get("title").getAsString());
                e.addProperty("type", "goods");
                e.addProperty("display_image", item.get("image").getAsString());
                e.addProperty("client_url", link(item));
                items.add(e);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("title", c.get("name").getAsString());
            entry.add("items", items);
            row.add(entry);
        }
        return row;
    }

    /** An item as a wall card (ItemInfo, type goodsv2 at 3:4) with its price and sales (WallGoodsInfo). */
    /** The page that the call asks for (PAGE items a page) of an item wall, as cards. */
    static JsonObject wall(Call call, List<JsonObject> items) {
        long page = Math.max(1, call.num("page", 1));
        int from = (int) Math.min(items.size(), (page - 1) * PAGE), to = Math.min(items.size(), from + PAGE);
        JsonArray docs = new JsonArray();
        for (JsonObject item : items.subList(from, to)) docs.add(card(call.store, item));
        JsonObject wall = new JsonObject();
        wall.add("docs", docs);
        wall.addProperty("total", items.size());
        wall.addProperty("found", !items.isEmpty());
        wall.addProperty("isEnd", to >= items.size());
        wall.addProperty("cparam", String.valueOf(page + 1));
        return wall;
    }

    static JsonObject card(Store store, JsonObject item) {
        String price = money(store, item.get("price")), original = money(store, item.get("originalPrice"));
        JsonObject goods = new JsonObject();
        goods.addProperty("item_id", item.get("id").getAsLong());
        goods.addProperty("display_image", item.get("image").getAsString());
        goods.addProperty("display_discount_price_text", price);
        goods.addProperty("orderNums", item.get("sales").getAsLong() + " sold");
        JsonObject card = new JsonObject();
        card.addProperty("id", Store.id(item));
        card.addProperty("item_id", Store.id(item));
        card.addProperty("type", "goodsv2");
        card.addProperty("title", item.get("title").getAsString());
        card.addProperty("display_image", item.get("image").getAsString());
        card.addProperty("image_width", "3");
        card.addProperty("image_height", "4");
        card.addProperty("cur", store.object("settings").get("currency").getAsString());
        card.addProperty("display_discount_price_text", price);
        card.addProperty("display_original_price_text", original);
        card.addProperty("shop_id", item.get("shopId").getAsString());
        card.addProperty("client_url", link(item));
        card.addProperty("ctm", "home.wall." + Store.id(item));
        card.add("itemInfo", goods);
        return card;
    }

    static String link(JsonObject item) {
        return "shopapp://detail/" + Store.id(item);
    }

    static String money(Store store, JsonElement amount) {
        return store.object("settings").get("currencySymbol").getAsString()
                + String.format(Locale.ROOT, "%.2f", amount.getAsDouble());
    }
}
