// The shop's backend replacement: the calls of the item detail page, its SKUs, sheets, reviews and viewers.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Detail {
    /** The code whose message the restock reminder shows as it is (ArrivalReminderActivity). */
    static final int RESTOCK = 6005;

    private Detail() {
    }

    static void register(ShopServer server) {
        // the page's main cells (ItemDetail): each "<svc>.<api>@<v>" answers as a call of its own would
        server.on("dsl.common.android_itemDetailMain", call -> {
            String id = itemIdOf(call);
            JsonObject cells = new JsonObject();
            JsonObject data = new JsonObject();
            JsonObject origin = call.store.find("originItems", "id", id);
            if (origin != null) {
                // an item sold elsewhere, that a note links to: its vendor's page, no SKUs or shop of ours
                data.add("item", originInfo(call, origin));
                cells.add("dwp.item_api.getItemDetail@1", ok(data));
                cells.add("dwp.customerCenter.isWishAdded@1", ok(wished(call, origin)));
                return cells;
            }
            JsonObject item = call.store.get("items", id);
            data.add("item", itemInfo(call, item));
            cells.add("dwp.item_api.getItemDetail@1", ok(data));
            cells.add("dwp.customerCenter.isWishAdded@1", ok(wished(call, item)));
            cells.add("dwp.item_valuation_service.dslItemDetailItemComment@1", ok(commentBundle(call, item)));
            cells.add("dwp.item_valuation_service.getShopTagAndGoodRate@1", ok(shopRate(call.store, item)));
            cells.add("dwp.carnival.showCouponForDetail@1", ok(coupons(call)));
            cells.add("dwp.mario.itemDetailPromisePeriod@1", ok(shipping(call.store, item)));
            // the shop's level badge, as the shop's own call gives it, and the title and line of the page's shop review row
            JsonObject level = new JsonObject();
            JsonObject shop = call.store.find("shops", "id", item.get("shopId").getAsString());
            if (shop != null) level.add("shopRecommend", Orders.badge("Rated " + shop.get("rating").getAsString(), shop.get("followers").getAsString() + " followers"));
            level.add("commentRecommend", shopRecommend(call.store, item));
            cells.add("dwp.item_valuation_service.getShopRecommend@1", ok(level));
            cells.add("dwp.pandora.detailRecommendDialogApi@1", ok(similar(call, item)));
            return cells;
        });
        // the shop of the page (ItemDetailOther); an item sold elsewhere has its vendor's card, which holds its review button
        server.on("dsl.common.android_itemDetailOther", call -> {
            JsonObject origin = call.store.find("originItems", "id", itemIdOf(call));
            JsonObject shop = new JsonObject();
            if (origin != null) {
                shop.add("shop", vendorInfo(origin));
            } else {
                shop.add("shop", shopInfo(call, call.store.get("items", itemIdOf(call)).get("shopId").getAsString()));
            }
            JsonObject cells = new JsonObject();
            cells.add("dwp.item_api.getShopDetail@1", ok(shop));
            return cells;
        });
        // an item by its id, as a page that shows one item reads it (under "item")
        server.on("item_api.getItemDetail", call -> {
            String id = call.need("itemId", "No item");
            JsonObject origin = call.store.find("originItems", "id", id);
            JsonObject data = new JsonObject();
            data.add("item", origin != null ? originInfo(call, origin) : itemInfo(call, call.store.get("items", id)));
            return data;
        });
        // the SKUs of an item, for a SKU dialog opened without them (ItemDetailSkuInfo under "item")
        server.on("item_api.getSkuDetail", call -> {
            JsonObject i = itemInfo(call, call.store.get("items", call.need("itemId", "No item")));
            JsonObject sku = new JsonObject();
            for (String f : new String[] {"id", "status", "cur", "skus", "discountRangePriceText", "newCatId"}) sku.add(f, i.get(f));
            sku.add("skuAttrs", i.get("sku_attrs"));
            sku.add("displayDiscountPrice", i.get("display_discount_price"));
            sku.add("displayOriginalPrice", i.get("display_original_price"));
            sku.add("displayDiscountPriceText", i.get("display_discount_price_text"));
            sku.add("hasSizeChart", i.get("show_size"));
            JsonObject single = new JsonObject();
            single.add("item", sku);
            return single;
        });
        // wish or unwish: the signed-in user's wishes gain or lose the item; status 1 is wished
        server.on("customerCenter.wish", call -> {
            JsonObject user = call.signedIn();
            String itemId = call.need("itemId", "No item");
            JsonObject item = call.store.find("originItems", "id", itemId);
            if (item == null) item = call.store.get("items", itemId);
            boolean wished = wished(call, item);
            JsonArray wishes = call.store.list("wishes");
            if (wished) {
                for (int k = wishes.size() - 1; k >= 0; k--) {
                    JsonObject w = wishes.get(k).getAsJsonObject();
                    if (w.get("userId").getAsString().equals(Store.id(user)) && w.get("itemId").getAsString().equals(Store.id(item))) wishes.remove(k);
                }
            } else {
                JsonObject w = new JsonObject();
                w.add("userId", user.get("id"));
                w.add("itemId", item.get("id"));
                wishes.add(w);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", Store.id(item));
            r.addProperty("itemId", Store.id(item));
            r.addProperty("status", wished ? 0 : 1);
            r.addProperty("wishAdded", !wished);
            return r;
        });
        // the size chart of the item's category (SizeChart), in cm and in inches
        server.on("item_api.sizeChart", call -> {
            JsonObject item = call.store.get("items", call.need("itemId", "No item"));
            JsonObject chart = call.store.find("sizeCharts", "categoryId", item.get("categoryId").getAsString());
            if (chart == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "This item has no size chart");
            return sizeChart(chart);
        });
        // a restock reminder for a sold-out SKU: kept for the caller, with the phone that it gives (or none, for a push)
        server.on("item_api.subOutOfStock", call -> {
            JsonObject item = call.store.get("items", call.need("itemId", "No item"));
            String skuId = call.need("skuId", "Please choose a size");
            JsonObject sku = null;
            for (JsonElement e : item.getAsJsonArray("skus")) {
                if (Store.id(e.getAsJsonObject()).equals(skuId)) sku = e.getAsJsonObject();
            }
            if (sku == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such SKU: " + skuId);
            if (sku.get("stock").getAsInt() > 0) throw new ShopServer.Fail(RESTOCK, "This size is in stock");
            String phone = call.str("phone").replaceAll("[\\s-]", "");
            if (!phone.isEmpty() && !phone.matches("\\+?[0-9]{6,15}")) {
                throw new ShopServer.Fail(RESTOCK, "Please enter a valid phone number");
            }
            JsonObject reminder = call.store.find("restockReminders", "key", call.owner() + "/" + skuId);
            if (reminder == null) {
                reminder = new JsonObject();
                reminder.addProperty("key", call.owner() + "/" + skuId);
                reminder.addProperty("id", call.store.nextId("restockReminders"));
                reminder.addProperty("owner", call.owner());
                reminder.addProperty("itemId", Store.id(item));
                reminder.addProperty("skuId", skuId);
                call.store.list("restockReminders").add(reminder);
            }
            reminder.addProperty("phone", phone);
            reminder.addProperty("country", call.str("country"));
            return true;
        });
        // the item's reviews, a page at a time, all of them or those of one tag (CommentDetailPageInfo)
        server.on("item_valuation_service.listCommentDetail", call -> {
            String tag = call.has("tagId") ? call.str("tagId") : ALL;
            List<JsonObject> reviews = reviewsOf(call.store, call.need("itemId", "No item"));
            reviews.removeIf(r -> !tag.equals(ALL) && !(r.has("tags") && r.getAsJsonArray("tags").contains(new JsonPrimitive(tag))));
            long size = Math.max(1, call.num("pageSize", 20)), page = Math.max(1, call.num("pageNum", 1));
            JsonArray details = new JsonArray();
            for (int k = (int) ((page - 1) * size); k < reviews.size() && k < page * size; k++) details.add(comment(call, reviews.get(k)));
            JsonObject r = new JsonObject();
            r.add("details", details);
            r.addProperty("tagId", tag);
            r.addProperty("selectTag", tag);
            r.addProperty("offset", (int) Math.min(reviews.size(), page * size));
            r.addProperty("totalCount", reviews.size());
            r.addProperty("totalCountStr", String.valueOf(reviews.size()));
            return r;
        });
        // like a review, or take the like back (LikeOrUnLikeResp)
        server.on("item_valuation_service.clickLike", call -> {
            JsonObject user = call.signedIn();
            JsonObject review = call.store.get("reviews", call.need("commentId", "No review"));
            if (!review.has("likes")) review.add("likes", new JsonArray());
            JsonArray likes = review.getAsJsonArray("likes");
            // type 1 likes, 2 takes the like back
            boolean like = call.num("type", 1) == 1;
            likes.remove(user.get("id"));
            if (like) likes.add(user.get("id"));
            JsonObject r = new JsonObject();
            r.addProperty("liked", like);
            return r;
        });
        // the item pictures: the rendering stand-in draws each as one solid colour, the colour that its name says
        // ("1001-red") or one of its own
        server.on("/img/item", call -> new ShopServer.Raw(picture(call.str("name"))));
        // the page's recommendations: the shop's other items (the shop block and its strip) and the wall of the
        // items of the same category first, then the rest
        server.on("pandora.api?code=item_detail_recommend", call -> {
            String itemId = call.need("itemId", "No item");
            JsonObject item = call.store.find("items", "id", itemId);
            if (item == null) {
                // an item sold elsewhere: only the wall, of the shop's items that sell most
                call.store.get("originItems", itemId);
                List<JsonObject> best = call.store.all("items", o -> true);
                best.sort(java.util.Comparator.comparing(o -> -o.get("sales").getAsInt()));
                JsonArray docs = new JsonArray();
                for (JsonObject o : best) docs.add(card(call, o));
                JsonObject r = new JsonObject();
                r.add("docs", docs);
                r.addProperty("isEnd", true);
                r.addProperty("total", docs.size());
                return r;
            }
            JsonObject shown = item;
            JsonObject shop = call.store.find("shops", "id", item.get("shopId").getAsString());
            JsonArray shopWindow = new JsonArray(), strip = new JsonArray(), docs = new JsonArray();
            for (JsonObject other : call.store.all("items", o -> o != shown && o.get("shopId").equals(shown.get("shopId")))) {
                JsonObject card = card(call, other);
                shopWindow.add(card);
                if (strip.size() < 3) strip.add(card);
            }
            List<JsonObject> rest = call.store.all("items", o -> o != shown);
            rest.sort(java.util.Comparator.comparing(o -> !o.get("categoryId").equals(shown.get("categoryId"))));
            for (JsonObject other : rest) docs.add(card(call, other));
            JsonObject r = new JsonObject();
            r.add("docs", docs);
            r.addProperty("isEnd", true);
            r.addProperty("found", docs.size() > 0);
            r.addProperty("total", docs.size());
            r.addProperty("cparam", "");
            r.add("shopWindow", shopWindow);
            if (shop != null && strip.size() > 0) {
                JsonObject more = new JsonObject();
                more.addProperty("title", "More from " + shop.get("name").getAsString());
                more.addProperty("btn_text", "View shop");
                more.addProperty("client_url", "shopapp://shop?id=" + Store.id(shop));
                more.add("items", strip);
                r.add("recommendItems", more);
            }
            return r;
        });
        // the tags and good rate of the item's reviews (GoodsReviewMetaInfo)
        server.on("item_valuation_service.getTagAndGoodRate", call -> {
            List<JsonObject> reviews = reviewsOf(call.store, call.need("itemId", "No item"));
            JsonObject stat = new JsonObject();
            stat.add("commentTagList", tags(reviews));
            stat.addProperty("goodRate", goodRate(reviews));
            stat.add("percentageList", stars(reviews));
            return stat;
        });
    }

    /** The item id of a DSL call: its cells carry it (the DSL body is one object of cells, each with its parameters). */
    static String itemIdOf(Call call) throws ShopServer.Fail {
        if (call.has("itemId")) return call.str("itemId");
        for (Map.Entry<String, JsonElement> cell : call.params.entrySet()) {
            JsonElement p = cell.getValue();
            if (p.isJsonObject() && p.getAsJsonObject().has("itemId")) return p.getAsJsonObject().get("itemId").getAsString();
        }
        throw new ShopServer.Fail(ShopServer.FIELD, "No item");
    }

    static JsonObject ok(JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", ShopServer.OK);
        e.addProperty("msg", "success");
        e.add("data", data);
        return e;
    }

    static JsonObject ok(boolean data) {
        JsonObject e = ok((JsonElement) null);
        e.addProperty("data", data);
        return e;
    }

    /**
     * The coupons that anyone may claim (Coupon): "0" while the caller may claim one, "2" once it holds it; each may be
     * claimed within its days of validity from now.
     */
    static JsonArray coupons(Call call) {
        JsonObject user = call.user();
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        JsonArray list = new JsonArray();
        for (JsonObject c : call.store.all("coupons", c -> !c.get("forNewUsers").getAsBoolean())) {
            boolean held = user != null && !call.store.all("userCoupons", u -> u.get("userId").equals(user.get("id"))
                    && u.get("couponId").equals(c.get("id"))).isEmpty();
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponId", Store.id(c));
            coupon.addProperty("actId", Store.id(c));
            coupon.addProperty("cutPriceText", money(call.store, c.get("amount").getAsDouble()) + " off");
            coupon.addProperty("conditionText", "Min. spend " + money(call.store, c.get("minSpend").getAsDouble()));
            coupon.addProperty("status", held ? "2" : "0");
            coupon.addProperty("sendStartTime", now);
            coupon.addProperty("sendEndTime", now + c.get("validDays").getAsLong() * day);
            coupon.addProperty("useStartTime", now);
            coupon.addProperty("useEndTime", now + c.get("validDays").getAsLong() * day);
            list.add(coupon);
        }
        return list;
    }

    /** A size chart record ({"header": [...], "rows": [{"size": "S", "cm": [...]}]}) as the app reads it, with inches. */
    static JsonObject sizeChart(JsonObject chart) {
        JsonObject c = new JsonObject();
        c.add("sizeChartHeader", chart.get("header"));
        c.add("sizeChartInchHeader", chart.get("header"));
        JsonArray cm = new JsonArray(), inch = new JsonArray();
        for (JsonElement e : chart.getAsJsonArray("rows")) {
            JsonObject row = e.getAsJsonObject(), a = new JsonObject(), b = new JsonObject();
            a.add("left", row.get("size"));
            b.add("left", row.get("size"));
            a.add("right", row.get("cm"));
            JsonArray inches = new JsonArray();
            for (JsonElement v : row.getAsJsonArray("cm")) inches.add(String.format(Locale.ROOT, "%.1f", v.getAsDouble() / 2.54));
            b.add("right", inches);
            cm.add(a);
            inch.add(b);
        }
        c.add("sizeChartContent", cm);
        c.add("sizeChartInchContent", inch);
        c.add("suggestTitle", chart.has("tips") ? chart.get("tips") : new JsonArray());
        return c;
    }

    /** The address of an item picture that the server draws (see /img/item). */
    static String image(Call call, String name) {
        return call.server.url() + "/img/item?name=" + name.replace(' ', '-');
    }

    /** A picture: one solid colour, named by the text's colour word or else taken from its hash, as a PNG. */
    static byte[] picture(String name) {
        String[][] named = {{"red", "D84343"}, {"blue", "3F6FD8"}, {"white", "F2F2F2"}, {"sand", "D8C39A"}, {"black", "303030"}};
        int rgb = 0x808080 ^ (name.hashCode() & 0x7F7F7F);
        for (String[] n : named) {
            if (name.toLowerCase(Locale.ROOT).contains(n[0])) rgb = Integer.parseInt(n[1], 16);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(750, 750, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 750; y++) {
            for (int x = 0; x < 750; x++) img.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An item as a card of a list (ItemInfo): its picture, title and prices, and the link of its page. */
    static JsonObject card(Call call, JsonObject item) {
        Store store = call.store;
        double price = item.get("price").getAsDouble(), original = item.get("originalPrice").getAsDouble();
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.id(item));
        c.addProperty("item_id", Store.id(item));
        c.addProperty("title", item.get("title").getAsString());
        c.addProperty("display_image", image(call, Store.id(item) + "-1"));
        c.addProperty("image_width", "750");
        c.addProperty("image_height", "750");
        c.addProperty("cur", store.object("settings").get("currency").getAsString());
        c.addProperty("display_discount_price_text", money(store, price));
        c.addProperty("display_original_price_text", money(store, original));
        c.addProperty("is_discount", original > price);
        c.addProperty("shop_id", item.get("shopId").getAsString());
        c.addProperty("client_url", "shopapp://detail/" + Store.id(item));
        c.addProperty("url", "shopapp://detail/" + Store.id(item));
        return c;
    }

    static String money(Store store, double amount) {
        return store.object("settings").get("currencySymbol").getAsString() + String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The item as the page reads it (ItemDetailInfo): its prices, SKUs by id, SKU attributes and shop. */
    static JsonObject itemInfo(Call call, JsonObject item) {
        Store store = call.store;
        String id = Store.id(item);
        double price = item.get("price").getAsDouble(), original = item.get("originalPrice").getAsDouble();
        double min = Double.MAX_VALUE, max = 0;
        JsonObject i = new JsonObject();
        i.addProperty("id", id);
        i.addProperty("item_id", id);
        i.addProperty("title", item.get("title").getAsString());
        i.addProperty("realTitle", item.get("title").getAsString());
        i.addProperty("status", 1);
        i.addProperty("cur", store.object("settings").get("currency").getAsString());
        i.addProperty("shopId", item.get("shopId").getAsString());
        i.addProperty("shop_id", item.get("shopId").getAsString());
        i.addProperty("newCatId", item.get("categoryId").getAsString());
        i.addProperty("sellNum", item.get("sales").getAsString());
        i.addProperty("overView", item.get("description").getAsString());
        // the pictures: the item's own three, then each colour's
        JsonArray pictures = new JsonArray();
        for (int n = 1; n <= 3; n++) pictures.add(image(call, id + "-" + n));
        JsonObject group = new JsonObject();
        group.addProperty("materialType", "0");
        group.add("materialUrls", pictures);
        JsonArray mediaGroups = new JsonArray();
        mediaGroups.add(group);
        i.add("mediaGroups", mediaGroups);
        i.addProperty("display_image", pictures.get(0).getAsString());
        // what the top bar's share sheet offers: the item's link, and where to report it
        JsonObject share = new JsonObject();
        share.addProperty("url", "https://shop.example/detail/" + id);
        share.addProperty("content", item.get("title").getAsString());
        share.addProperty("imageUrl", pictures.get(0).getAsString());
        share.addProperty("reportUrl", "https://shop.example/report?itemId=" + id);
        i.add("share_info", share);
        i.addProperty("image_width", "750");
        i.addProperty("image_height", "750");
        // the attributes in the order that the SKUs name them; a value's key is its text
        Map<String, List<String>> attrs = new LinkedHashMap<>();
        for (JsonElement e : item.getAsJsonArray("skus")) {
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().getAsJsonObject("props").entrySet()) {
                List<String> values = attrs.computeIfAbsent(p.getKey(), k -> new ArrayList<>());
                if (!values.contains(p.getValue().getAsString())) values.add(p.getValue().getAsString());
            }
        }
        JsonObject skus = new JsonObject();
        for (JsonElement e : item.getAsJsonArray("skus")) {
            JsonObject sku = skuInfo(call, id, e.getAsJsonObject(), attrs.keySet());
            skus.add(sku.get("id").getAsString(), sku);
            double p = e.getAsJsonObject().get("price").getAsDouble();
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        i.add("skus", skus);
        JsonArray skuAttrs = new JsonArray();
        int index = 0;
        for (Map.Entry<String, List<String>> attr : attrs.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("title", attr.getKey());
            a.addProperty("type", attr.getKey().equals("Size") ? 1 : 0);
            JsonArray nValue = new JsonArray(), list = new JsonArray();
            for (String value : attr.getValue()) {
                JsonObject kv = new JsonObject();
                kv.addProperty("key", value);
                kv.addProperty("value", value);
                nValue.add(kv);
                JsonObject v = new JsonObject();
                v.addProperty("id", value);
                v.addProperty("name", value);
                v.addProperty("attrType", a.get("type").getAsInt());
                JsonArray of = new JsonArray();
                for (JsonElement s : skus.asMap().values()) {
                    if (s.getAsJsonObject().getAsJsonArray("attr").get(index).getAsString().equals(value)) of.add(s);
                }
                v.add("values", of);
                list.add(v);
            }
            a.add("nValue", nValue);
            a.add("list", list);
            skuAttrs.add(a);
            index++;
        }
        i.add("sku_attrs", skuAttrs);
        i.addProperty("show_size", attrs.containsKey("Size") && store.find("sizeCharts", "categoryId", item.get("categoryId").getAsString()) != null);
        String range = min == max ? money(store, min) : money(store, min) + " - " + money(store, max);
        i.addProperty("display_discount_price", String.format(Locale.ROOT, "%.2f", price));
        i.addProperty("display_discount_price_text", money(store, price));
        i.addProperty("display_original_price", String.format(Locale.ROOT, "%.2f", original));
        i.addProperty("display_original_price_text", money(store, original));
        i.addProperty("discountRangePriceText", range);
        i.addProperty("is_discount", original > price);
        i.addProperty("rangePriceText", money(store, original));
        i.addProperty("discount", String.format(Locale.ROOT, "%.2f", price / original));
        JsonObject shop = store.find("shops", "id", item.get("shopId").getAsString());
        if (shop != null) i.add("shop", shopInfo(call, Store.id(shop)));
        // the sheets: the specifications (its category, shop and attributes), the services, and the picture of who sells it
        JsonArray specs = new JsonArray();
        JsonObject category = store.find("categories", "id", item.get("categoryId").getAsString());
        specs.add(keyValue("Category", category == null ? "" : category.get("name").getAsString()));
        for (Map.Entry<String, List<String>> attr : attrs.entrySet()) specs.add(keyValue(attr.getKey(), String.join(", ", attr.getValue())));
        if (shop != null) specs.add(keyValue("Shop", shop.get("name").getAsString()));
        i.add("specifications", specs);
        i.add("detail", specs);
        i.add("serviceInfos", store.list("services"));
        i.addProperty("selfShop", shop == null ? "" : image(call, "shop-" + Store.id(shop)));
        // the WhatsApp chat with the seller, from the CMS slot of the WhatsApp entry (pid 116671)
        JsonObject whatsapp = store.find("cms", "pid", "116671");
        if (whatsapp != null && whatsapp.has("list") && whatsapp.getAsJsonArray("list").size() > 0) {
            JsonObject entry = whatsapp.getAsJsonArray("list").get(0).getAsJsonObject();
            String text = entry.get("text").getAsString() + " " + item.get("title").getAsString() + " (" + id + ")";
            String url = entry.get("whatsapp_template").getAsString().replace("{phone}", entry.get("phone").getAsString())
                    .replace("{text}", java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8));
            JsonObject contact = new JsonObject();
            contact.addProperty("contactUrl", url);
            contact.addProperty("csHelpUrl", url);
            contact.addProperty("sellerImage", image(call, "whatsapp"));
            i.add("contactSeller", contact);
        }
        JsonObject ship = shipping(store, item);
        JsonObject line = new JsonObject();
        line.addProperty("line1", ship.getAsJsonObject("shipmentTime").getAsJsonArray("texts").get(0).getAsString());
        i.add("ship", line);
        return i;
    }

    static JsonObject keyValue(String key, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("key", key);
        kv.addProperty("value", value);
        return kv;
    }

    /**
     * When the item ships and arrives (ShipDetail): out of stock it ships once restocked; else the shop ships it within
     * its days and it arrives within the settings' delivery days, counted from today.
     */
    static JsonObject shipping(Store store, JsonObject item) {
        JsonObject settings = store.object("settings");
        int ships = settings.has("shipDays") ? settings.get("shipDays").getAsInt() : 2;
        int from = settings.has("deliveryDays") ? settings.getAsJsonArray("deliveryDays").get(0).getAsInt() : 5;
        int to = settings.has("deliveryDays") ? settings.getAsJsonArray("deliveryDays").get(1).getAsInt() : 9;
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH);
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean inStock = inStock(item);
        String arrives = "Delivery: " + today.plusDays(from).format(f) + " - " + today.plusDays(to).format(f);
        JsonArray texts = new JsonArray();
        texts.add(inStock ? "Ships within " + ships + " days" : "Ships once restocked");
        texts.add(arrives);
        JsonObject time = new JsonObject();
        time.add("texts", texts);
        time.addProperty("destination", settings.get("region").getAsString());
        time.addProperty("leastText", today.plusDays(from).format(f));
        time.addProperty("mostText", today.plusDays(to).format(f));
        JsonArray sections = new JsonArray();
        String[][] steps = {{"Order placed", "1", today.format(f)}, {"Shipped", "2", today.plusDays(ships).format(f)},
                {"Delivered", "3", today.plusDays(from).format(f) + " - " + today.plusDays(to).format(f)}};
        for (String[] step : steps) {
            JsonObject section = new JsonObject();
            section.addProperty("name", step[0]);
            section.addProperty("step", step[1]);
            section.addProperty("value", step[2]);
            sections.add(section);
        }
        JsonObject ship = new JsonObject();
        ship.addProperty("title", "Shipping");
        ship.addProperty("eta", arrives);
        ship.addProperty("shipTo", settings.get("region").getAsString());
        JsonArray desc = new JsonArray();
        desc.add(texts.get(0));
        ship.add("shipDesc", desc);
        ship.add("sections", sections);
        ship.add("shipmentTime", time);
        return ship;
    }

    /**
     * For an item whose SKUs are all sold out, the item of its category that is in stock and sells most, which the page
     * offers in its place (SimilarRecommendResp); none otherwise.
     */
    static JsonObject similar(Call call, JsonObject item) {
        JsonObject resp = new JsonObject();
        if (inStock(item)) return resp;
        JsonObject best = null;
        for (JsonObject other : call.store.all("items", o -> o != item && o.get("categoryId").equals(item.get("categoryId")) && inStock(o))) {
            if (best == null || other.get("sales").getAsInt() > best.get("sales").getAsInt()) best = other;
        }
        if (best == null) return resp;
        JsonObject card = card(call, best);
        JsonObject r = new JsonObject();
        r.addProperty("item_id", Store.id(best));
        r.addProperty("title", best.get("title").getAsString());
        r.addProperty("topTitle", "This item is sold out. You may like:");
        r.add("display_image", card.get("display_image"));
        r.add("display_discount_price_text", card.get("display_discount_price_text"));
        r.add("client_url", card.get("client_url"));
        r.addProperty("btnText", "View");
        r.addProperty("needRedirct", false);
        resp.add("similarRecommend", r);
        return resp;
    }

    static boolean inStock(JsonObject item) {
        for (JsonElement sku : item.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("stock").getAsInt() > 0) return true;
        }
        return false;
    }

    /** The title and line of the shop block's review row (commentRecommend): the shop's name, rating and followers. */
    static JsonObject shopRecommend(Store store, JsonObject item) {
        JsonObject shop = store.find("shops", "id", item.get("shopId").getAsString());
        JsonObject r = new JsonObject();
        if (shop == null) return r;
        r.addProperty("title", shop.get("name").getAsString());
        r.addProperty("desc", "Rated " + shop.get("rating").getAsString() + " · " + shop.get("followers").getAsString() + " followers");
        return r;
    }

    /** An item sold elsewhere (ItemDetailInfo with originTag): its pictures, price, details and its vendor's page. */
    static JsonObject originInfo(Call call, JsonObject item) {
        String id = Store.id(item);
        JsonObject i = new JsonObject();
        i.addProperty("id", id);
        i.addProperty("item_id", id);
        i.addProperty("title", item.get("title").getAsString());
        i.addProperty("realTitle", item.get("title").getAsString());
        i.addProperty("status", 1);
        i.addProperty("originTag", true);
        i.add("sku_attrs", new JsonArray());
        i.add("skus", new JsonObject());
        i.addProperty("cur", call.store.object("settings").get("currency").getAsString());
        i.addProperty("display_discount_price_text", money(call.store, item.get("price").getAsDouble()));
        i.addProperty("discountRangePriceText", money(call.store, item.get("price").getAsDouble()));
        i.addProperty("overView", item.get("description").getAsString());
        JsonArray pictures = new JsonArray();
        pictures.add(image(call, id + "-1"));
        i.add("head_pics", pictures);
        i.add("detailDescPics", pictures);
        i.addProperty("display_image", pictures.get(0).getAsString());
        JsonArray detail = new JsonArray();
        detail.add(keyValue("Sold by", item.get("vendor").getAsString()));
        detail.add(keyValue("Price", money(call.store, item.get("price").getAsDouble())));
        i.add("detail", detail);
        JsonObject vendor = new JsonObject();
        vendor.addProperty("buttonText", "Buy on " + item.get("vendor").getAsString());
        vendor.addProperty("buttonIcon", image(call, "vendor-" + id));
        vendor.addProperty("originContactLink", item.get("url").getAsString());
        i.add("itemOriginInfo", vendor);
        return i;
    }

    /** A SKU (SkuInfo): the value that it takes in each attribute, its stock, price and picture (its colour's). */
    static JsonObject skuInfo(Call call, String itemId, JsonObject sku, Iterable<String> attrs) {
        Store store = call.store;
        JsonObject s = new JsonObject();
        s.addProperty("id", Store.id(sku));
        JsonArray attr = new JsonArray();
        for (String name : attrs) {
            JsonElement v = sku.getAsJsonObject("props").get(name);
            attr.add(v == null ? "" : v.getAsString());
        }
        s.add("attr", attr);
        s.addProperty("stock", sku.get("stock").getAsInt());
        JsonElement colour = sku.getAsJsonObject("props").get("Color");
        s.addProperty("image", image(call, itemId + "-" + (colour == null ? "1" : colour.getAsString())));
        s.addProperty("display_discount_price_text", money(store, sku.get("price").getAsDouble()));
        return s;
    }

    /** A shop (ShopInfo) and whether the caller follows it. */
    static JsonObject shopInfo(Call call, String shopId) {
        JsonObject shop = call.store.find("shops", "id", shopId);
        JsonObject s = new JsonObject();
        if (shop == null) return s;
        s.addProperty("id", shopId);
        s.addProperty("name", shop.get("name").getAsString());
        s.addProperty("logo_path", shop.get("logo").getAsString());
        s.addProperty("description", shop.get("description").getAsString());
        s.addProperty("follows", shop.get("followers").getAsString());
        s.addProperty("hidden", false);
        s.addProperty("clientUrl", "shopapp://shop?id=" + shopId);
        s.addProperty("businessLicenseUrl", shop.get("businessLicenseUrl").getAsString());
        return s;
    }

    /** The vendor of an item sold elsewhere, as the page's shop card shows it (no shop page of ours). */
    static JsonObject vendorInfo(JsonObject origin) {
        JsonObject s = new JsonObject();
        s.addProperty("id", origin.get("vendor").getAsString());
        s.addProperty("name", origin.get("vendor").getAsString());
        s.addProperty("hidden", false);
        return s;
    }

    static boolean wished(Call call, JsonObject item) {
        JsonObject user = call.user();
        return user != null && !call.store.all("wishes", w -> w.get("userId").getAsString().equals(Store.id(user))
                && w.get("itemId").getAsString().equals(Store.id(item))).isEmpty();
    }

    static List<JsonObject> reviewsOf(Store store, String itemId) {
        return store.all("reviews", r -> r.get("itemId").getAsString().equals(itemId));
    }

    /** A review as the lists show it (CommentDetailInfo). */
    static JsonObject comment(Call call, JsonObject review) {
        JsonObject c = new JsonObject();
        c.addProperty("itemCommentId", Store.id(review));
        c.addProperty("itemId", review.get("itemId").getAsString());
        c.addProperty("skuId", review.get("skuId").getAsString());
        c.addProperty("content", review.get("content").getAsString());
        c.add("tagName", review.has("tags") ? review.get("tags") : new JsonArray());
        c.add("photos", review.has("photos") ? review.get("photos") : new JsonArray());
        JsonArray likes = review.has("likes") ? review.getAsJsonArray("likes") : new JsonArray();
        c.addProperty("likeCount", String.valueOf(likes.size()));
        JsonObject user = call.user();
        boolean liked = false;
        for (JsonElement l : likes) liked |= user != null && l.getAsString().equals(Store.id(user));
        c.addProperty("liked", liked);
        JsonObject author = call.store.find("users", "id", review.get("userId").getAsString());
        JsonObject u = new JsonObject();
        u.addProperty("userName", author == null ? "" : author.get("name").getAsString());
        u.addProperty("avatar", "");
        c.add("userInfoDTO", u);
        // the SKU that the reviewer bought, by its attributes
        JsonArray skus = new JsonArray();
        JsonObject item = call.store.find("items", "id", review.get("itemId").getAsString());
        if (item != null) {
            for (JsonElement e : item.getAsJsonArray("skus")) {
                if (!Store.id(e.getAsJsonObject()).equals(review.get("skuId").getAsString())) continue;
                for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().getAsJsonObject("props").entrySet()) {
                    JsonObject kv = new JsonObject();
                    kv.addProperty("key", p.getKey());
                    kv.addProperty("value", p.getValue().getAsString());
                    skus.add(kv);
                }
            }
        }
        c.add("skus", skus);
        return c;
    }

    /** The share of good reviews (4 stars or more) as a percent text; "" with no review. */
    static String goodRate(List<JsonObject> reviews) {
        if (reviews.isEmpty()) return "";
        long good = reviews.stream().filter(r -> r.get("rating").getAsInt() >= 4).count();
        return Math.round(100.0 * good / reviews.size()) + "%";
    }

    /** The share of the reviews that give each number of stars, 5 to 1 (TagPercentItem); none with no review. */
    static JsonArray stars(List<JsonObject> reviews) {
        JsonArray list = new JsonArray();
        for (int n = 5; n >= 1 && !reviews.isEmpty(); n--) {
            int stars = n;
            long count = reviews.stream().filter(r -> r.get("rating").getAsInt() == stars).count();
            JsonObject p = new JsonObject();
            p.addProperty("tagName", n + (n == 1 ? " star" : " stars"));
            p.addProperty("percentVal", 100f * count / reviews.size());
            p.addProperty("percent", Math.round(100.0 * count / reviews.size()) + "%");
            p.addProperty("tagId", String.valueOf(n));
            list.add(p);
        }
        return list;
    }

    /** The tag of all the reviews, which the lists start on. */
    static final String ALL = "All";

    /** The tags that the reviews name, each with how many name it (Tag), after the tag of all of them. */
    static JsonArray tags(List<JsonObject> reviews) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (!reviews.isEmpty()) counts.put(ALL, reviews.size());
        for (JsonObject r : reviews) {
            if (!r.has("tags")) continue;
            for (JsonElement t : r.getAsJsonArray("tags")) counts.merge(t.getAsString(), 1, Integer::sum);
        }
        JsonArray tags = new JsonArray();
        for (Map.Entry<String, Integer> t : counts.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("displayName", t.getKey());
            tag.addProperty("enName", t.getKey());
            tag.addProperty("countStr", String.valueOf(t.getValue()));
            tag.addProperty("commentTagId", t.getKey());
            tags.add(tag);
        }
        return tags;
    }

    /** The review summary of the page (ItemDetailCommentBundle): the first reviews, the photos, the tags and rate. */
    static JsonObject commentBundle(Call call, JsonObject item) {
        List<JsonObject> reviews = reviewsOf(call.store, Store.id(item));
        JsonObject page = new JsonObject();
        JsonArray details = new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonObject r : reviews) {
            if (details.size() < 3) details.add(comment(call, r));
            if (r.has("photos")) images.addAll(r.getAsJsonArray("photos"));
        }
        page.add("details", details);
        page.addProperty("totalCount", reviews.size());
        page.addProperty("totalCountStr", reviews.isEmpty() ? "" : String.valueOf(reviews.size()));
        JsonObject show = new JsonObject();
        show.add("images", images);
        JsonObject stat = new JsonObject();
        stat.add("commentTagList", tags(reviews));
        stat.addProperty("goodRate", goodRate(reviews));
        stat.add("percentageList", stars(reviews));
        JsonObject bundle = new JsonObject();
        bundle.add("itemComment", page);
        bundle.add("imageComment", show);
        bundle.add("tagCount", stat);
        return bundle;
    }

    /** The reviews of all the shop's items (ShopTagAndGoodRate). */
    static JsonObject shopRate(Store store, JsonObject item) {
        String shopId = item.get("shopId").getAsString();
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject i : store.all("items", x -> x.get("shopId").getAsString().equals(shopId))) {
            reviews.addAll(reviewsOf(store, Store.id(i)));
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("totalCountStr", String.valueOf(reviews.size()));
        rate.addProperty("goodRate", goodRate(reviews));
        rate.add("commentTagList", tags(reviews));
        return rate;
    }
}
