// The shop's backend replacement: the calls of orders, refunds and order reviews.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Orders {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Orders() {
    }

    static void register(ShopServer server) {
        registerOrders(server);
        registerReviews(server);
    }

    // ---- orders ----

    private static void registerOrders(ShopServer server) {
        // the list by tab (0 all, 1 unpaid, 2 processing, 3 shipped and delivered); the device's own orders
        // (queryDidTag) are none: every order here belongs to a user
        server.on("trade-center-api.orderList", call -> {
            JsonObject user = call.signedIn();
            String type = call.str("type");
            long page = Math.max(1, call.num("page", 1)), size = Math.max(1, call.num("pageSize", 20));
            List<JsonObject> mine = "true".equals(call.str("queryDidTag")) ? new ArrayList<>()
                    : call.store.all("orders", o -> owns(user, o) && inTab(type, status(o)));
            mine.sort(Comparator.comparing((JsonObject o) -> o.get("createdAt").getAsString()).reversed());
            JsonArray data = new JsonArray();
            for (int i = (int) ((page - 1) * size); i < Math.min(mine.size(), page * size); i++) {
                data.add(listItem(call.store, mine.get(i)));
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            out.addProperty("page", page);
            out.addProperty("pageSize", size);
            out.addProperty("total", mine.size());
            out.addProperty("pageTotal", (mine.size() + size - 1) / size);
            return out;
        });
        server.on("trade-center-api.tradeConfig", call -> {
            JsonObject list = new JsonObject();
            list.addProperty("showDidQuery", false);
            list.addProperty("titleTip", "Orders placed on this device before signing in");
            JsonObject config = new JsonObject();
            config.add("orderListConfig", list);
            return config;
        });
        server.on("trade-center-api.orderDetail", call -> detail(call.store, order(call, call.need("orderNo", "No order"))));
        // an unpaid or unshipped order is cancelled with its reason; a shipped one can't be any more
        server.on("trade-center-api.orderCancel", call -> {
            JsonObject order = order(call, call.need("orderNo", "No order"));
            String reason = call.need("cancelReason", "Please choose a reason");
            JsonObject result = new JsonObject();
            String status = status(order);
            if (status.equals("unpaid") || status.equals("unshipped")) {
                order.addProperty("status", "cancelled");
                order.addProperty("cancelReason", reason);
                result.addProperty("cancelResult", true);
            } else {
                result.addProperty("cancelResult", false);
                result.addProperty("exceptionTitle", "Can't cancel");
                result.addProperty("exceptionMessage", "This order has left the warehouse and can no longer be cancelled.");
                result.addProperty("exceptionButton", "OK");
            }
            return result;
        });
        // marks the order's refunds as seen
        server.on("trade-center-api.markReverseMovingReaded", call -> {
            for (JsonObject r : refundsOf(call.store, order(call, call.need("orderNo", "No order")))) {
                r.addProperty("seen", true);
            }
            return true;
        });
        server.on("trade-center-api.markExchangeMovingReaded", call -> {
            order(call, call.need("orderNo", "No order"));
            return true;
        });
        // the user's orders awaiting review: /1 one row per delivered sku not yet reviewed, /2 the orders that hold them
        server.on("trade-center-api.orderReviews", call -> {
            JsonObject user = call.signedIn();
            List<JsonObject> orders = call.store.all("orders", o -> owns(user, o) && !unreviewed(call.store, o).isEmpty());
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("createdAt").getAsString()).reversed());
            JsonObject out = new JsonObject();
            if (call.path.endsWith("/1")) {
                JsonArray rows = new JsonArray();
                for (JsonObject o : orders) {
                    for (JsonObject line : unreviewed(call.store, o)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("cashBackTip", "");
                        row.addProperty("createdAt", epoch(o));
                        row.add("item", skuItem(call.store, o, line));
                        row.addProperty("orderId", o.get("id").getAsLong());
                        row.addProperty("orderItemId", line.get("skuId").getAsLong());
                        row.addProperty("orderNo", o.get("orderNo").getAsString());
                        rows.add(row);
                    }
                }
                out.add("data", rows);
                out.addProperty("msg", "");
            } else {
                JsonArray list = new JsonArray();
                for (JsonObject o : orders) list.add(listItem(call.store, o));
                out.add("orderList", list);
                out.addProperty("cashBackTips", "");
            }
            return out;
        });
        // the shipping address can't be improved: the book's addresses are whole
        server.on("trade-center-api.addressCheckNeedImprove", call -> new JsonObject());
        // the customer asks to ship what is ready and refund what is still out of stock
        server.on("trade-center-api.skuOutOfStock", call -> {
            JsonObject order = order(call, call.need("orderNo", "No order"));
            JsonArray out = call.arr("outOfStockCartInfos");
            if (out.size() == 0) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose the items");
            for (JsonElement e : out) {
                JsonObject line = line(order, e.getAsJsonObject().get("skuId").getAsLong());
                if (line == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such item in this order");
                line.addProperty("stockOut", true);
            }
            order.remove("pendingStock");
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return result;
        });
        // the cash-on-delivery order is confirmed as paid offline
        server.on("transformers.codOrderPassApi", call -> {
            JsonObject order = order(call, call.need("orderNo", "No order"));
            order.addProperty("codConfirmed", true);
            JsonObject result = new JsonObject();
            result.addProperty("text", "Thank you, your order " + order.get("orderNo").getAsString() + " is confirmed");
            return result;
        });
    }

    static boolean owns(JsonObject user, JsonObject order) {
        return order.has("userId") && order.get("userId").getAsString().equals(Store.id(user));
    }

    /** The signed-in user's order by its number; another's or an unknown one is not found. */
    static JsonObject order(Call call, String orderNo) throws ShopServer.Fail {
        JsonObject user = call.signedIn();
        JsonObject order = call.store.find("orders", "orderNo", orderNo);
        if (order == null) order = call.store.find("orders", "id", orderNo);
        if (order == null || !owns(user, order)) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such order: " + orderNo);
        return order;
    }

    static String status(JsonObject order) {
        return order.has("status") ? order.get("status").getAsString() : "unpaid";
    }

    static boolean inTab(String type, String status) {
        switch (type) {
            case "1": return status.equals("unpaid");
            case "2": return status.equals("unshipped");
            case "3": return status.equals("shipped") || status.equals("delivered");
            default: return true;
        }
    }

    static JsonArray lines(JsonObject order) {
        return order.has("lines") ? order.getAsJsonArray("lines") : new JsonArray();
    }

    static JsonObject line(JsonObject order, long skuId) {
        for (JsonElement e : lines(order)) {
            if (e.getAsJsonObject().get("skuId").getAsLong() == skuId) return e.getAsJsonObject();
        }
        return null;
    }

    static long epoch(JsonObject order) {
        return epoch(order.get("createdAt").getAsString());
    }

    static long epoch(String time) {
        return LocalDateTime.parse(time, TIME).toEpochSecond(ZoneOffset.UTC);
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    static double total(JsonObject order) {
        double sum = 0;
        for (JsonElement e : lines(order)) {
            JsonObject l = e.getAsJsonObject();
            sum += l.get("price").getAsDouble() * l.get("qty").getAsInt();
        }
        return sum;
    }

    /** A price as the app's Price reads it: the amount in cents and its texts. */
    static JsonObject price(Store store, double amount) {
        JsonObject settings = store.object("settings");
        String currency = settings.has("currency") ? settings.get("currency").getAsString() : "EUR";
        String symbol = settings.has("currencySymbol") ? settings.get("currencySymbol").getAsString() : "";
        String display = String.format(Locale.ROOT, "%.2f", amount);
        JsonObject p = new JsonObject();
        p.addProperty("currency", currency);
        p.addProperty("display", display);
        p.addProperty("unit", symbol);
        p.addProperty("value", Math.round(amount * 100));
        p.addProperty("displayWithCur", symbol + display);
        return p;
    }

    static JsonObject money(Store store, String name, double amount, boolean red) {
        JsonObject m = new JsonObject();
        m.add("money", price(store, amount));
        m.addProperty("redRemind", red);
        m.addProperty("feeName", name);
        m.addProperty("feeTag", "");
        return m;
    }

    static JsonObject button(String button, String desc, String uri, int style) {
        JsonObject b = new JsonObject();
        b.addProperty("button", button);
        b.addProperty("desc", desc);
        b.addProperty("uri", uri);
        b.addProperty("style", style);
        return b;
    }

    static String statusKey(String status) {
        switch (status) {
            case "unpaid": return "PENDING";
            case "unshipped": return "PREPARING";
            case "shipped": return "SHIPPING";
            case "delivered": return "DELIVERED";
            default: return "CLOSED";
        }
    }

    static String statusText(String status) {
        switch (status) {
            case "unpaid": return "Unpaid";
            case "unshipped": return "Processing";
            case "shipped": return "Shipped";
            case "delivered": return "Delivered";
            default: return "Cancelled";
        }
    }

    /** What a person can do with the order in its state. */
    static JsonArray buttons(Store store, JsonObject order) {
        String status = status(order), no = order.get("orderNo").getAsString();
        JsonArray b = new JsonArray();
        switch (status) {
            case "unpaid":
                b.add(button("PAY", "Pay now", "pay/cashier?orderNo=" + no, 3));
                b.add(button("CANCEL", "Cancel order", null, 1));
                break;
            case "unshipped":
                b.add(button("CANCEL", "Cancel order", null, 1));
                break;
            case "delivered":
                if (!unreviewed(store, order).isEmpty()) b.add(button("REVIEW", "Review", null, 2));
                else b.add(button("CHECK_REVIEWS", "My reviews", null, 1));
                b.add(button("APPLY_REFUND", "Return / refund", null, 1));
                break;
            default:
                break;
        }
        if (!status.equals("unpaid")) b.add(button("REPURCHASE", "Buy again", null, 1));
        return b;
    }

    static JsonObject item(Store store, long itemId) {
        return store.find("items", "id", itemId);
    }

    /** One line of an order as the app's OrderSkuItem. */
    static JsonObject skuItem(Store store, JsonObject order, JsonObject line) {
        JsonObject item = item(store, line.get("itemId").getAsLong());
        JsonObject s = new JsonObject();
        JsonArray attributes = new JsonArray();
        if (item != null) {
            for (JsonElement e : item.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                if (sku.get("id").getAsLong() != line.get("skuId").getAsLong() || !sku.has("props")) continue;
                sku.getAsJsonObject("props").entrySet().forEach(p -> {
                    JsonObject a = new JsonObject();
                    a.addProperty("key", p.getKey());
                    a.addProperty("value", p.getValue().getAsString());
                    attributes.add(a);
                });
            }
        }
        s.add("attributeMap", attributes);
        s.addProperty("canSpread", false);
        s.add("originPrice", price(store, line.get("price").getAsDouble()));
        s.add("discountPrice", price(store, line.get("price").getAsDouble()));
        s.addProperty("imgPath", item != null && item.has("image") ? item.get("image").getAsString() : "");
        s.addProperty("imgTip", line.has("stockOut") && line.get("stockOut").getAsBoolean() ? "Out of stock" : "");
        s.addProperty("itemId", line.get("itemId").getAsLong());
        s.addProperty("shopId", item != null ? item.get("shopId").getAsString() : "");
        s.addProperty("number", line.get("qty").getAsInt());
        s.addProperty("displayNumber", line.get("qty").getAsInt());
        s.addProperty("skuId", line.get("skuId").getAsLong());
        s.addProperty("stockOut", line.has("stockOut") && line.get("stockOut").getAsBoolean());
        s.addProperty("title", line.get("title").getAsString());
        s.addProperty("clickUrl", "detail/" + line.get("itemId").getAsLong());
        s.addProperty("sn", order.get("orderNo").getAsString());
        return s;
    }

    static JsonArray skuItems(Store store, JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement e : lines(order)) items.add(skuItem(store, order, e.getAsJsonObject()));
        return items;
    }

    /** One order of the list (OrderListItem). */
    static JsonObject listItem(Store store, JsonObject order) {
        String status = status(order);
        JsonObject o = new JsonObject();
        o.add("buttonControls", buttons(store, order));
        o.addProperty("skuNum", lines(order).size());
        o.addProperty("createAt", epoch(order));
        o.addProperty("orderId", order.get("id").getAsLong());
        o.add("payment", price(store, total(order) + fee(order)));
        o.addProperty("sn", order.get("orderNo").getAsString());
        o.addProperty("statusTag", statusText(status));
        o.addProperty("statusDesc", statusText(status));
        o.addProperty("statusKey", statusKey(status));
        o.addProperty("warehouseTip", "Order " + order.get("orderNo").getAsString());
        o.add("items", skuItems(store, order));
        o.addProperty("cashBackTip", "");
        o.addProperty("orderType", "PHYSICAL_ORDER");
        o.addProperty("showCancelReason", true);
        o.addProperty("orderShippingCost", price(store, fee(order)).get("displayWithCur").getAsString());
        return o;
    }

    static double fee(JsonObject order) {
        return order.has("shippingFee") ? order.get("shippingFee").getAsDouble() : 0;
    }

    static JsonObject address(Store store, JsonObject order) {
        JsonObject a = order.has("addressId") ? store.find("addresses", "id", order.get("addressId").getAsString()) : null;
        if (a == null) return null;
        JsonObject out = new JsonObject();
        String name = a.get("name").getAsString();
        int space = name.indexOf(' ');
        out.addProperty("id", a.get("id").getAsLong());
        out.addProperty("addressId", a.get("id").getAsLong());
        out.addProperty("firstname", space < 0 ? name : name.substring(0, space));
        out.addProperty("lastname", space < 0 ? "" : name.substring(space + 1));
        out.addProperty("phone", a.get("phone").getAsString());
        out.addProperty("callingCode", "+" + a.get("callingCode").getAsString());
        out.addProperty("country", a.get("country").getAsString());
        out.addProperty("state", a.get("region").getAsString());
        out.addProperty("city", a.get("city").getAsString());
        out.addProperty("district", a.get("district").getAsString());
        out.addProperty("address1", a.get("street").getAsString());
        out.addProperty("zipcode", a.get("zipcode").getAsString());
        out.addProperty("type", 1);
        return out;
    }

    static JsonObject info(String key, String value, boolean copy) {
        JsonObject i = new JsonObject();
        i.addProperty("key", key);
        i.addProperty("value", value);
        i.addProperty("copyTag", copy);
        i.addProperty("url", "");
        return i;
    }

    /** The order's detail (OrderDetailInfo): its state, address, fees, lines and refunds. */
    static JsonObject detail(Store store, JsonObject order) {
        String status = status(order), no = order.get("orderNo").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("id", order.get("id").getAsLong());
        d.addProperty("sn", no);
        d.addProperty("createAt", epoch(order));
        d.addProperty("statusSubTag", statusText(status));
        d.addProperty("state", statusKey(status) + "_STATUS");
        d.addProperty("orderType", "PHYSICAL_ORDER");
        d.addProperty("showCancelReason", true);
        JsonObject address = address(store, order);
        if (address != null) {
            d.add("address", address);
            d.add("addressDetail", address);
        }
        d.add("buttonControls", buttons(store, order));
        JsonArray items = skuItems(store, order), other = new JsonArray(), stockOut = new JsonArray(), refunded = new JsonArray();
        List<JsonObject> refunds = refundsOf(store, order);
        for (JsonElement e : items) {
            JsonObject sku = e.getAsJsonObject();
            if (sku.get("stockOut").getAsBoolean()) stockOut.add(sku);
            else if (refundedSku(refunds, sku.get("skuId").getAsLong())) refunded.add(sku);
            else other.add(sku);
        }
        d.add("items", items);
        d.add("otherItems", other);
        d.add("stockOutItems", stockOut);
        d.add("refundItems", refunded);
        JsonArray reverseNos = new JsonArray();
        for (JsonObject r : refunds) reverseNos.add(r.get("reverseNo").getAsString());
        d.add("reverseNoList", reverseNos);
        d.addProperty("hasCustomerReverseTrading", !refunds.isEmpty());
        d.addProperty("hasCustomerReverseTradingMoving", refunds.stream().anyMatch(r -> !r.has("seen")));
        d.addProperty("customerReverseText", refunds.isEmpty() ? null : "Refunds (" + refunds.size() + ")");
        JsonArray infos = new JsonArray();
        infos.add(info("Order number", no, true));
        infos.add(info("Placed on", order.get("createdAt").getAsString(), false));
        String pay = order.has("payMethod") ? order.get("payMethod").getAsString() : "";
        infos.add(info("Payment", pay.isEmpty() ? "Not paid" : pay.equals("cod") ? "Cash on delivery" : "Card", false));
        if (order.has("trackingNo")) infos.add(info("Tracking number", order.get("trackingNo").getAsString(), true));
        if (order.has("cancelReason")) infos.add(info("Cancel reason", order.get("cancelReason").getAsString(), false));
        JsonObject fulfil = new JsonObject();
        fulfil.add("infoV2", infos);
        d.add("fulfillData", fulfil);
        if (status.equals("shipped") || status.equals("delivered")) {
            JsonObject tip = new JsonObject();
            tip.addProperty("canClick", false);
            tip.addProperty("type", statusKey(status));
            tip.addProperty("showViewLogistics", "");
            tip.addProperty("estimatedTime", status.equals("shipped") ? "On its way: arrives in 3 to 5 days" : "Delivered");
            tip.addProperty("desc", order.has("trackingNo") ? "Tracking number " + order.get("trackingNo").getAsString() : "");
            tip.addProperty("clickUrl", "");
            tip.addProperty("statusKey", statusKey(status));
            d.add("logisticsTip", tip);
        }
        double goods = total(order), ship = fee(order);
        JsonObject fees = new JsonObject();
        fees.add("productTotal", money(store, "Items", goods, false));
        fees.add("shippingCost", money(store, "Shipping", ship, false));
        fees.add("orderAmount", money(store, status.equals("unpaid") ? "To pay" : "Total", goods + ship, status.equals("unpaid")));
        fees.add("totalAmount", money(store, "Total", goods + ship, false));
        double refundedMoney = 0;
        for (JsonObject r : refunds) if (isRefunded(r)) refundedMoney += r.get("amount").getAsDouble();
        if (refundedMoney > 0) fees.add("stockRefundTotal", money(store, "Refunded", refundedMoney, true));
        fees.addProperty("payMethod", pay);
        d.add("orderFeeMoney", fees);
        if (order.has("pendingStock") && status.equals("unshipped")) d.add("stockPreparation", stockPreparation(store, order));
        return d;
    }

    /** The order's lines that wait for stock, with what the customer may do (StockPreparation). */
    static JsonObject stockPreparation(Store store, JsonObject order) {
        JsonObject p = new JsonObject();
        p.addProperty("title", "Some items are still being prepared");
        p.addProperty("showUrgencyAction", true);
        JsonArray pending = new JsonArray(), ready = new JsonArray();
        double pendingMoney = 0;
        for (JsonElement e : lines(order)) {
            JsonObject l = e.getAsJsonObject();
            boolean waits = false;
            for (JsonElement s : order.getAsJsonArray("pendingStock")) waits |= s.getAsLong() == l.get("skuId").getAsLong();
            JsonObject i = new JsonObject();
            i.addProperty("skuId", l.get("skuId").getAsLong());
            i.addProperty("count", l.get("qty").getAsInt());
            JsonObject item = item(store, l.get("itemId").getAsLong());
            i.addProperty("imgUrl", item != null && item.has("image") ? item.get("image").getAsString() : "");
            i.add("activityPrice", price(store, l.get("price").getAsDouble()));
            (waits ? pending : ready).add(i);
            if (waits) pendingMoney += l.get("price").getAsDouble() * l.get("qty").getAsInt();
        }
        p.add("pendingItems", pending);
        p.add("readyItems", ready);
        JsonArray options = new JsonArray();
        JsonObject wait = new JsonObject();
        wait.addProperty("title", "Wait for all items");
        wait.addProperty("tips", "We ship everything together once the items are in stock");
        wait.addProperty("estimatedDeliveryTime", "7 to 10 days");
        wait.addProperty("execute", false);
        wait.addProperty("selected", true);
        options.add(wait);
        JsonObject ship = new JsonObject();
        ship.addProperty("title", "Ship what is ready, refund the rest");
        ship.addProperty("tips", "The items still being prepared are refunded");
        ship.addProperty("estimatedDeliveryTime", "3 to 5 days");
        ship.add("estimatedRefundAmount", price(store, pendingMoney));
        ship.addProperty("noticeTips", "The refund goes back to your payment method");
        ship.addProperty("execute", true);
        ship.addProperty("selected", false);
        options.add(ship);
        p.add("options", options);
        return p;
    }

    // ---- refunds (the "refunds" list) ----

    static List<JsonObject> refundsOf(Store store, JsonObject order) {
        return store.all("refunds", r -> r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString()));
    }

    static boolean isRefunded(JsonObject refund) {
        return refund.get("status").getAsString().equals("refunded");
    }

    static boolean refundedSku(List<JsonObject> refunds, long skuId) {
        for (JsonObject r : refunds) {
            if (r.get("status").getAsString().equals("cancelled")) continue;
            for (JsonElement e : r.getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("skuId").getAsLong() == skuId) return true;
            }
        }
        return false;
    }


    // ---- reviews (the "reviews" list) ----

    /** A review's text: none, or 10 characters at least. */
    static String reviewText(String text) throws ShopServer.Fail {
        String t = text.trim();
        if (!t.isEmpty() && t.length() < 10) throw new ShopServer.Fail(ShopServer.FIELD, "Please write at least 10 characters");
        return t;
    }

    static final String[][] SKU_TAGS = {{"1", "Good quality", "NORMAL"}, {"2", "True to size", "NORMAL"},
        {"3", "Looks like the photos", "NORMAL"}, {"4", "Fast delivery", "VIRTUAL"}, {"5", "Well packed", "VIRTUAL"}};
    static final String[][] LOGISTIC_TAGS = {{"11", "Fast delivery", "NORMAL"}, {"12", "Well packed", "NORMAL"},
        {"13", "Friendly courier", "NORMAL"}, {"14", "Arrived late", "NORMAL"}};

    static JsonArray tags(String[][] table) {
        JsonArray out = new JsonArray();
        for (String[] t : table) {
            JsonObject tag = new JsonObject();
            tag.addProperty("commenTagId", Integer.parseInt(t[0]));
            tag.addProperty("displayName", t[1]);
            tag.addProperty("scene", t[2]);
            tag.addProperty("mustFill", false);
            out.add(tag);
        }
        return out;
    }

    static String tagName(String[][] table, String id) {
        for (String[] t : table) if (t[0].equals(id.trim())) return t[1];
        return id.trim();
    }

    /** The signed-in user's delivered order by its id or number. */
    static JsonObject deliveredOrder(Call call, String orderIdOrNo) throws ShopServer.Fail {
        JsonObject order = order(call, orderIdOrNo);
        if (!status(order).equals("delivered")) throw new ShopServer.Fail(ShopServer.FIELD, "This order can be reviewed once it is delivered");
        return order;
    }

    static JsonObject review(Store store, JsonObject order, long skuId) {
        for (JsonObject r : store.all("reviews", r -> r.has("skuId") && r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString()))) {
            if (r.get("skuId").getAsLong() == skuId) return r;
        }
        return null;
    }

    static String attributes(Store store, JsonObject order, JsonObject line) {
        StringBuilder b = new StringBuilder();
        for (JsonElement a : skuItem(store, order, line).getAsJsonArray("attributeMap")) {
            if (b.length() > 0) b.append(", ");
            b.append(a.getAsJsonObject().get("value").getAsString());
        }
        return b.toString();
    }

    /** A line of an order as the review centre's OrderCommentDetail, with its review when it has one. */
    static JsonObject commentDetail(Store store, JsonObject order, JsonObject line) {
        JsonObject review = review(store, order, line.get("skuId").getAsLong());
        JsonObject item = item(store, line.get("itemId").getAsLong());
        JsonObject sku = new JsonObject();
        sku.addProperty("createDate", order.get("createdAt").getAsString());
        sku.addProperty("currency", price(store, 0).get("currency").getAsString());
        sku.addProperty("display_discount_price_text", price(store, line.get("price").getAsDouble()).get("displayWithCur").getAsString());
        sku.addProperty("display_discount_price_nocur_text", price(store, line.get("price").getAsDouble()).get("display").getAsString());
        sku.addProperty("isValued", review != null);
        sku.addProperty("itemId", line.get("itemId").getAsLong());
        sku.addProperty("realItemId", line.get("itemId").getAsLong());
        sku.addProperty("num", line.get("qty").getAsInt());
        sku.addProperty("price", price(store, line.get("price").getAsDouble()).get("display").getAsString());
        sku.addProperty("skuDetail", attributes(store, order, line));
        sku.addProperty("skuId", line.get("skuId").getAsLong());
        sku.addProperty("skuPic", item != null && item.has("image") ? item.get("image").getAsString() : "");
        sku.addProperty("skuTitle", line.get("title").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("cartId", line.get("skuId").getAsString());
        d.addProperty("itemId", line.get("itemId").getAsString());
        d.addProperty("skuId", line.get("skuId").getAsString());
        d.addProperty("orderId", order.get("id").getAsString());
        d.add("skuDetail", sku);
        d.addProperty("status", review != null ? 1 : 0);
        d.addProperty("content", review != null ? review.get("content").getAsString() : "");
        d.add("photos", review != null ? review.get("images") : new JsonArray());
        d.add("tagName", review != null ? review.get("tags") : new JsonArray());
        d.addProperty("contactUrl", "");
        return d;
    }

    /** A line of an order as the review form's Sku: its worth choice and the questions it asks. */
    static JsonObject commentSku(Store store, JsonObject order, JsonObject line) {
        JsonObject item = item(store, line.get("itemId").getAsLong());
        JsonObject s = new JsonObject();
        s.addProperty("attributeText", attributes(store, order, line));
        s.addProperty("cartId", line.get("skuId").getAsLong());
        s.addProperty("cashBack", "");
        s.addProperty("image", item != null && item.has("image") ? item.get("image").getAsString() : "");
        s.addProperty("itemId", line.get("itemId").getAsString());
        s.addProperty("skuId", line.get("skuId").getAsString());
        s.addProperty("title", line.get("title").getAsString());
        s.addProperty("shopSupportCommentImage", true);
        JsonObject commentTag = new JsonObject();
        JsonArray worth = new JsonArray();
        for (String choice : new String[] {"Worth it", "Not worth it"}) {
            JsonObject c = new JsonObject();
            c.addProperty("dimensionValue", choice);
            worth.add(c);
        }
        commentTag.add("tagList", worth);
        JsonArray sub = new JsonArray();
        for (String[] t : SKU_TAGS) {
            if (!t[2].equals("NORMAL")) continue;
            JsonObject c = new JsonObject();
            c.addProperty("label", t[1]);
            c.addProperty("id", t[0]);
            c.addProperty("remarkContent", t[1]);
            sub.add(c);
        }
        commentTag.add("subCommentTagList", sub);
        s.add("commentTag", commentTag);
        return s;
    }

    static JsonObject logisticCommentTag() {
        JsonObject t = new JsonObject();
        JsonArray choices = new JsonArray();
        for (String choice : new String[] {"Good delivery", "Poor delivery"}) {
            JsonObject c = new JsonObject();
            c.addProperty("dimensionValue", choice);
            choices.add(c);
        }
        t.add("tagList", choices);
        JsonArray sub = new JsonArray();
        for (String[] tag : LOGISTIC_TAGS) {
            JsonObject c = new JsonObject();
            c.addProperty("label", tag[1]);
            c.addProperty("id", tag[0]);
            c.addProperty("remarkContent", tag[1]);
            sub.add(c);
        }
        t.add("subCommentTagList", sub);
        return t;
    }

    static JsonObject logisticReview(Store store, JsonObject order) {
        for (JsonObject r : store.all("reviews", r -> r.has("logistic") && r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString()))) {
            return r;
        }
        return null;
    }

    private static void registerReviews(ShopServer server) {
        // the review centre: an order's skus to review (type 0) or reviewed (type 1)
        server.on("item_valuation_service.listOrderReview", call -> {
            JsonObject order = order(call, call.need("orderId", "No order"));
            boolean reviewed = call.num("type", 0) == 1;
            JsonArray details = new JsonArray();
            if (status(order).equals("delivered")) {
                for (JsonElement e : lines(order)) {
                    JsonObject line = e.getAsJsonObject();
                    if ((review(call.store, order, line.get("skuId").getAsLong()) != null) == reviewed) {
                        details.add(commentDetail(call.store, order, line));
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("details", details);
            out.addProperty("totalCount", details.size());
            return out;
        });
        // the review form of an order (or one of its skus): the skus still to review and the delivery question
        server.on("item_valuation_service.getCommentOrderInfo", call -> {
            JsonObject order = deliveredOrder(call, call.need("orderId", "No order"));
            String skuId = call.str("skuId");
            JsonArray skus = new JsonArray();
            for (JsonObject line : unreviewed(call.store, order)) {
                if (skuId.isEmpty() || line.get("skuId").getAsString().equals(skuId)) skus.add(commentSku(call.store, order, line));
            }
            JsonObject info = new JsonObject();
            info.addProperty("orderId", order.get("id").getAsInt());
            info.add("skuList", skus);
            info.addProperty("totalCount", skus.size());
            info.addProperty("existCommentSku", skus.size() < lines(order).size());
            info.addProperty("uploadImageCount", 9);
            if (logisticReview(call.store, order) == null) info.add("logisticCommentTag", logisticCommentTag());
            return info;
        });
        // the form's reviews in one go: each sku with its worth choice, and the delivery's
        server.on("item_valuation_service.batchSaveItemComment", call -> {
            JsonArray comments = call.arr("itemCommentList");
            JsonObject logistic = call.obj("logisticsComment");
            if (comments.size() == 0 && !logistic.has("dimension")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Please review an item or the delivery");
            }
            JsonObject order = null;
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                order = deliveredOrder(call, c.get("orderId").getAsString());
                reviewText(c.has("comment") ? c.get("comment").getAsString() : "");
            }
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                order = deliveredOrder(call, c.get("orderId").getAsString());
                saveReview(call, order, c.get("skuId").getAsLong(), c.get("commentWithUICode").getAsString(),
                        c.has("comment") ? c.get("comment").getAsString() : "", c.has("tags") ? c.getAsJsonArray("tags") : new JsonArray(),
                        c.has("photoUrlList") ? c.getAsJsonArray("photoUrlList") : new JsonArray());
            }
            if (logistic.has("dimension")) {
                order = deliveredOrder(call, logistic.get("orderId").getAsString());
                saveLogistic(call, order, logistic.get("dimension").getAsString(),
                        logistic.has("tagIdList") ? String.join(",", new com.google.gson.Gson().fromJson(logistic.get("tagIdList"), String[].class)) : "",
                        logistic.has("content") ? logistic.get("content").getAsString() : "");
            }
            JsonObject result = new JsonObject();
            result.addProperty("dimension", 1);
            result.addProperty("mainDesc", "Thank you for your review");
            result.addProperty("subDesc", comments.size() + " item review(s) saved for order " + order.get("orderNo").getAsString());
            return result;
        });
        // one sku's review (WriteSkuCommentFragment)
        server.on("item_valuation_service.saveItemComment", call -> {
            JsonObject order = deliveredOrder(call, call.need("orderId", "No order"));
            saveReview(call, order, call.num("skuId", 0), call.str("dimension"), call.str("content"), call.arr("tagIdList"), call.arr("photoList"));
            JsonObject virtual = call.obj("logisticsComment");
            if (virtual.has("tags") && logisticReview(call.store, order) == null) {
                saveLogistic(call, order, virtual.has("cy") ? virtual.get("cy").getAsString() : "1", virtual.get("tags").getAsString(), "");
            }
            return true;
        });
        // the tags a review may carry: a sku's (commentType 0) or the delivery's (1)
        server.on("item_valuation_service.listTagInfosv2", call -> tags(call.num("commentType", 0) == 1 ? LOGISTIC_TAGS : SKU_TAGS));
        server.on("item_valuation_service.getBadCommentContact", call -> {
            order(call, call.need("orderId", "No order"));
            JsonObject contact = new JsonObject();
            contact.addProperty("contactUrl", "customservice/entry");
            contact.addProperty("contactText", "Contact us");
            contact.addProperty("desc", "Sorry the item let you down: our service team can help");
            return contact;
        });
        // the delivery's review
        server.on("item_valuation_service.saveLogisticComment", call -> {
            JsonObject order = deliveredOrder(call, call.need("orderId", "No order"));
            saveLogistic(call, order, call.str("dimension"), call.str("tagId"), call.str("content"));
            return true;
        });
        server.on("item_valuation_service.listLogisticComment", call -> {
            JsonObject r = logisticReview(call.store, order(call, call.need("orderId", "No order")));
            if (r == null) return com.google.gson.JsonNull.INSTANCE;
            JsonObject c = new JsonObject();
            c.addProperty("content", r.get("content").getAsString());
            c.addProperty("dimension", r.get("dimension").getAsString());
            c.addProperty("orderId", r.get("orderId").getAsString());
            c.addProperty("status", "1");
            c.add("tagIdList", r.get("tagIdList"));
            return c;
        });
        // the review of an item bought elsewhere (the note's outside goods)
        server.on("item_valuation_service.saveOriginItemComment", call -> {
            JsonObject user = call.signedIn();
            String dimension = call.need("dimension", "Please say whether it was worth buying");
            JsonObject r = new JsonObject();
            r.addProperty("id", call.store.nextId("reviews"));
            r.addProperty("origin", true);
            r.addProperty("userId", user.get("id").getAsLong());
            r.addProperty("itemId", call.str("itemId"));
            r.addProperty("originSkuId", call.str("skuId"));
            r.addProperty("shopId", call.str("shopId"));
            r.addProperty("dimension", dimension);
            r.addProperty("content", reviewText(call.str("content")));
            r.add("images", call.arr("photoList"));
            r.addProperty("createdAt", now());
            call.store.list("reviews").add(r);
            return true;
        });
        // the user's other delivered skus still to review (the success page's next ones)
        server.on("item_valuation_service.listUnComment", call -> {
            JsonObject user = call.signedIn();
            String except = call.str("orderId");
            JsonArray skus = new JsonArray();
            for (JsonObject o : call.store.all("orders", o -> owns(user, o) && !o.get("id").getAsString().equals(except))) {
                for (JsonObject line : unreviewed(call.store, o)) skus.add(commentSku(call.store, o, line));
            }
            JsonObject out = new JsonObject();
            out.addProperty("pageNum", call.num("pageNum", 1));
            out.add("skuList", skus);
            out.addProperty("totalCount", skus.size());
            return out;
        });
    }

    static JsonObject saveReview(Call call, JsonObject order, long skuId, String dimension, String content, JsonArray tags,
            JsonArray photos) throws ShopServer.Fail {
        JsonObject line = line(order, skuId);
        if (line == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such item in this order");
        if (review(call.store, order, skuId) != null) throw new ShopServer.Fail(ShopServer.FIELD, "This item is reviewed already");
        String text = reviewText(content);
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store.nextId("reviews"));
        r.addProperty("userId", order.get("userId").getAsLong());
        r.addProperty("orderNo", order.get("orderNo").getAsString());
        r.addProperty("orderId", order.get("id").getAsLong());
        r.addProperty("itemId", line.get("itemId").getAsLong());
        r.addProperty("skuId", skuId);
        r.addProperty("dimension", dimension);
        r.addProperty("score", dimension.equals("2") || dimension.startsWith("Not") ? 2 : 5);
        r.addProperty("content", text);
        JsonArray names = new JsonArray();
        for (JsonElement t : tags) names.add(tagName(SKU_TAGS, t.getAsString()));
        r.add("tags", names);
        r.add("images", photos);
        r.addProperty("createdAt", now());
        call.store.list("reviews").add(r);
        return r;
    }

    static JsonObject saveLogistic(Call call, JsonObject order, String dimension, String tagIds, String content) throws ShopServer.Fail {
        if (dimension.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please rate the delivery");
        if (logisticReview(call.store, order) != null) throw new ShopServer.Fail(ShopServer.FIELD, "The delivery is reviewed already");
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store.nextId("reviews"));
        r.addProperty("logistic", true);
        r.addProperty("userId", order.get("userId").getAsLong());
        r.addProperty("orderNo", order.get("orderNo").getAsString());
        r.addProperty("orderId", order.get("id").getAsLong());
        r.addProperty("dimension", dimension);
        r.addProperty("content", reviewText(content));
        JsonArray ids = new JsonArray();
        for (String id : tagIds.split(",")) if (!id.isBlank()) ids.add(id.trim());
        r.add("tagIdList", ids);
        r.addProperty("createdAt", now());
        call.store.list("reviews").add(r);
        return r;
    }



    /** The delivered order's lines that the user has not reviewed yet. */
    static List<JsonObject> unreviewed(Store store, JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        if (!status(order).equals("delivered")) return out;
        for (JsonElement e : lines(order)) {
            JsonObject l = e.getAsJsonObject();
            boolean done = !store.all("reviews", r -> r.has("skuId") && r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString())
                    && r.get("skuId").getAsLong() == l.get("skuId").getAsLong()).isEmpty();
            if (!done) out.add(l);
        }
        return out;
    }
}
