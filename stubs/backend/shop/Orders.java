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
        registerRefunds(server);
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
        // the order's own copy once its address was changed, else the book's address
        JsonObject a = order.has("address") ? order.getAsJsonObject("address")
                : order.has("addressId") ? store.find("addresses", "id", order.get("addressId").getAsString()) : null;
        if (a == null) return null;
        JsonObject out = new JsonObject();
        String name = a.get("name").getAsString();
        int space = name.indexOf(' ');
        out.addProperty("id", a.get("id").getAsLong());
        out.addProperty("addressId", a.get("id").getAsLong());
        out.addProperty("firstname", space < 0 ? name : name.substring(0, space));
        out.addProperty("lastname", space < 0 ? "" : name.substring(space + 1));
        out.addProperty("phone", a.get("phone").getAsString());
        out.addProperty("callingCode", "+" + a.get("callingCode").getAsString().replace("+", ""));
        // the country's name, and its id as the address forms send it back (region)
        JsonObject country = store.find("divisions", "id", a.get("country").getAsString());
        out.addProperty("country", country != null ? country.get("name").getAsString() : a.get("country").getAsString());
        out.addProperty("region", a.get("country").getAsString());
        out.addProperty("countryId", a.get("country").getAsString());
        out.addProperty("state", a.get("region").getAsString());
        out.addProperty("city", a.get("city").getAsString());
        out.addProperty("district", a.get("district").getAsString());
        out.addProperty("address1", a.get("street").getAsString());
        out.addProperty("zipcode", a.get("zipcode").getAsString());
        // the one line that the refund pages show (OrderAddressFormatter)
        out.addProperty("formattedStr", String.join(", ", a.get("street").getAsString(), a.get("district").getAsString(),
                a.get("city").getAsString(), a.get("zipcode").getAsString(), out.get("country").getAsString()));
        // a home address (type 1 is a pickup point's, whose editor needs the point)
        out.addProperty("type", 0);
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
            // until the parcel leaves, its address can change (trade-center-api.changeOrderAddress)
            if (status.equals("unpaid") || status.equals("unshipped")) d.add("modifyAddressButton", button("MODIFY_ADDRESS", "Change address", null, 1));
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
            tip.addProperty("showViewLogistics", "");
            tip.addProperty("estimatedTime", status.equals("shipped") ? "On its way: arrives in 3 to 5 days" : "Delivered to your address");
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

    static final String[][] REASONS = {{"1", "Doesn't fit", "false"}, {"2", "Not as described", "false"},
        {"3", "Arrived damaged", "true"}, {"4", "Wrong item sent", "true"}, {"5", "Changed my mind", "false"}};
    static final String[][] COMPANIES = {{"CORREOS", "Correos"}, {"SEUR", "SEUR"}, {"OTHER", "Other"}};

    static JsonArray reasons() {
        JsonArray out = new JsonArray();
        for (String[] r : REASONS) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Integer.parseInt(r[0]));
            d.addProperty("desc", r[1]);
            d.addProperty("imageRequire", Boolean.parseBoolean(r[2]));
            d.addProperty("helpText", Boolean.parseBoolean(r[2]) ? "Please add photos that show the problem" : "");
            out.add(d);
        }
        return out;
    }

    static String[] reason(long id) {
        for (String[] r : REASONS) if (Long.parseLong(r[0]) == id) return r;
        return null;
    }

    /** An amount as the refund pages' Amount reads it. */
    static JsonObject amount(Store store, double value) {
        JsonObject p = price(store, value), a = new JsonObject();
        a.addProperty("unit", p.get("unit").getAsString());
        a.addProperty("value", value);
        a.addProperty("displayWithCur", p.get("displayWithCur").getAsString());
        return a;
    }

    static JsonObject refund(Call call, String reverseNo) throws ShopServer.Fail {
        JsonObject user = call.signedIn();
        JsonObject r = call.store.find("refunds", "reverseNo", reverseNo);
        if (r == null || !r.get("userId").getAsString().equals(Store.id(user))) {
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such refund: " + reverseNo);
        }
        return r;
    }

    static String refundStatus(JsonObject r) {
        return r.get("status").getAsString();
    }

    static boolean open(JsonObject r) {
        String s = refundStatus(r);
        return !s.equals("refunded") && !s.equals("cancelled");
    }

    /** One step of a refund's progress (ReverseStatus). */
    static JsonObject step(String name, String desc, boolean reached, String more) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("desc", desc);
        s.addProperty("color", reached ? "#FF2BB673" : "#FFCCCCCC");
        s.addProperty("valid", reached);
        s.addProperty("moreDesc", more);
        return s;
    }

    static JsonObject reverseStatus(JsonObject r) {
        switch (refundStatus(r)) {
            case "applied": return step("APPLY", "Waiting for review", true, "We reply within 2 days");
            case "waiting_return": return step("WAIT_RETURN", "Please send the items back", true, "The return was approved");
            case "returning": return step("RETURNING", "Items on their way back", true, "We refund once they arrive");
            case "refunded": return step("FINISH", "Refunded", true, "The money is on its way");
            default: return step("CLOSE", "Cancelled", true, r.has("cancelReason") ? r.get("cancelReason").getAsString() : "");
        }
    }

    static JsonArray statusFlow(JsonObject r) {
        String s = refundStatus(r);
        int at = s.equals("applied") ? 0 : s.equals("waiting_return") ? 1 : s.equals("returning") ? 2 : 3;
        JsonArray flow = new JsonArray();
        if (s.equals("cancelled")) {
            flow.add(step("CLOSE", "Cancelled", true, ""));
            flow.add(step("APPLY", "Submitted", true, ""));
            return flow;
        }
        String[][] steps = {{"APPLY", "Submitted"}, {"WAIT_RETURN", "Approved"}, {"RETURNING", "Returned"}, {"FINISH", "Refunded"}};
        if (at == 3) flow.add(step("FINISH", "Refunded", true, ""));
        for (int i = 0; i < steps.length; i++) {
            if (at == 3 && i == 3) continue;
            flow.add(step(steps[i][0], steps[i][1], i <= at, ""));
        }
        return flow;
    }

    static JsonObject button(String button, String desc, String uri) {
        JsonObject b = new JsonObject();
        b.addProperty("button", button);
        b.addProperty("desc", desc);
        b.addProperty("uri", uri);
        b.addProperty("style", 1);
        return b;
    }

    static JsonArray refundButtons(JsonObject r) {
        String s = refundStatus(r), no = r.get("reverseNo").getAsString();
        JsonArray b = new JsonArray();
        if (s.equals("applied") || s.equals("waiting_return")) b.add(button("CANCEL_REFUND", "Cancel request", ""));
        if (s.equals("applied")) b.add(button("CHANGE_REQUEST", "Change request", "refund_apply_edit/" + r.get("orderNo").getAsString() + "?reverseNo=" + no));
        if (open(r)) b.add(button("LEAVE_MESSAGE", "Leave a message", "refund_leave_msg/" + no));
        return b;
    }

    static JsonObject history(JsonObject h) {
        JsonObject i = new JsonObject();
        boolean shop = h.get("who").getAsString().equals("shop");
        i.addProperty("title", shop ? "Shop" : "You");
        i.addProperty("desc", h.get("text").getAsString());
        i.addProperty("time", epoch(h.get("time").getAsString()));
        i.add("images", h.has("images") ? h.get("images") : new JsonArray());
        i.addProperty("postBy", shop ? "SHOP" : "CUSTOMER");
        i.addProperty("isRead", true);
        return i;
    }

    static void addHistory(JsonObject r, String who, String text, JsonArray images) {
        JsonObject h = new JsonObject();
        h.addProperty("time", now());
        h.addProperty("who", who);
        h.addProperty("text", text);
        h.add("images", images);
        r.getAsJsonArray("history").add(h);
    }

    /** The money of a refund, where it goes and how far it is (OrderRefundSimpleDTOS). */
    static JsonObject payTool(Store store, JsonObject r) {
        JsonObject p = new JsonObject();
        p.add("money", amount(store, r.get("amount").getAsDouble()));
        String channel = r.has("channel") ? r.get("channel").getAsString() : "ORIGIN";
        p.addProperty("payTool", channel.equals("WALLET") ? "BALANCE" : channel.equals("BANK") ? "BANK" : "CREDIT_CART");
        boolean done = refundStatus(r).equals("refunded");
        p.addProperty("status", done ? "SUCCESS" : "PROCESSING");
        p.addProperty("text", (channel.equals("WALLET") ? "To your wallet" : channel.equals("BANK") ? "To your bank account" : "To your card")
                + (done ? ": refunded" : ": waiting"));
        p.addProperty("reverseNo", r.get("reverseNo").getAsString());
        p.addProperty("arrivalTimeDesc", done ? "Arrives in 3 to 5 working days" : "");
        return p;
    }

    /** A line of an order as the refund pages' sku rows have it: its id, title, count, attributes and picture. */
    static JsonObject refundSku(Store store, JsonObject order, JsonObject line, int num) {
        JsonObject sku = skuItem(store, order, line);
        JsonObject d = new JsonObject();
        d.addProperty("skuId", line.get("skuId").getAsLong());
        d.addProperty("title", line.get("title").getAsString());
        d.addProperty("num", num);
        d.add("attributeMap", sku.get("attributeMap"));
        d.addProperty("image", sku.get("imgPath").getAsString());
        return d;
    }

    static JsonObject skuApplyDetail(Store store, JsonObject order, JsonObject r, JsonObject applied) {
        JsonObject line = line(order, applied.get("skuId").getAsLong());
        String[] reason = reason(applied.has("reasonId") ? applied.get("reasonId").getAsLong() : 0);
        JsonObject d = refundSku(store, order, line, applied.get("qty").getAsInt());
        d.add("amount", amount(store, line.get("price").getAsDouble()));
        d.add("applyAmount", amount(store, line.get("price").getAsDouble() * applied.get("qty").getAsInt()));
        d.addProperty("csReply", "");
        d.addProperty("refuseText", "");
        d.addProperty("moreDetails", applied.has("detail") ? applied.get("detail").getAsString() : "");
        d.addProperty("reason", reason != null ? reason[1] : r.has("reason") ? r.get("reason").getAsString() : "");
        d.add("status", reverseStatus(r));
        d.add("uploadImageUrls", applied.has("images") ? applied.get("images") : new JsonArray());
        return d;
    }

    /** The reasons that a refund's request is cancelled for: key, text. */
    static final String[][] CANCEL_REASONS = {{"SOLVED", "My problem is solved"}, {"WRONG_ITEMS", "I chose the wrong items"}, {"OTHER", "Other reasons"}};

    /** The refund's detail (RefundDetail). */
    static JsonObject refundDetail(Store store, JsonObject r) {
        JsonObject order = store.find("orders", "orderNo", r.get("orderNo").getAsString());
        String s = refundStatus(r), no = r.get("reverseNo").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("reverseNo", no);
        d.add("applyAmount", amount(store, r.get("amount").getAsDouble()));
        if (s.equals("refunded")) d.add("realAmount", amount(store, r.get("amount").getAsDouble()));
        d.add("buttonControlDTOList", refundButtons(r));
        d.addProperty("csReply", "");
        d.add("reverseStatus", reverseStatus(r));
        d.add("reverseStatusFlow", statusFlow(r));
        d.addProperty("reverseTime", epoch(r.get("createdAt").getAsString()));
        JsonArray skus = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("skus")) skus.add(skuApplyDetail(store, order, r, e.getAsJsonObject()));
        d.add("skuApplyDetails", skus);
        d.addProperty("cancelTips", "Cancel this request? You can apply again while the order is within its return time.");
        JsonArray cancel = new JsonArray();
        for (String[] c : CANCEL_REASONS) {
            JsonObject o = new JsonObject();
            o.addProperty("key", c[0]);
            o.addProperty("reason", c[1]);
            o.addProperty("input", c[0].equals("OTHER"));
            cancel.add(o);
        }
        d.add("cancelReason", cancel);
        JsonArray h = r.getAsJsonArray("history");
        if (h.size() > 0) {
            JsonObject last = history(h.get(h.size() - 1).getAsJsonObject());
            last.addProperty("link", "refund_negoti_history?reverseNo=" + no);
            d.add("historySimpleDTO", last);
            d.add("discussSimpleDTO", last);
        }
        JsonArray payTools = new JsonArray();
        payTools.add(payTool(store, r));
        d.add("orderRefundSimpleDTOS", payTools);
        if (s.equals("refunded")) {
            JsonObject asset = new JsonObject();
            asset.add("total", amount(store, r.get("amount").getAsDouble()));
            asset.add("orderRefundPayToolList", payTools);
            asset.addProperty("refundTime", epoch(r.has("refundedAt") ? r.get("refundedAt").getAsString() : r.get("createdAt").getAsString()));
            asset.addProperty("refundNo", no);
            JsonArray assets = new JsonArray();
            assets.add(asset);
            d.add("orderRefundDetailDTO", assets);
        }
        if (r.get("type").getAsString().equals("return") && (s.equals("waiting_return") || s.equals("returning"))) {
            String method = r.has("returnMethod") ? r.get("returnMethod").getAsString() : "SEND_TO_SITE";
            JsonObject ret = new JsonObject();
            ret.addProperty("reverseNo", no);
            ret.addProperty("logisticsType", method);
            ret.addProperty("state", r.has("returnState") ? r.get("returnState").getAsString() : "CREATE");
            ret.addProperty("time", epoch(r.get("createdAt").getAsString()));
            if (r.has("logisticNo")) {
                ret.addProperty("logisticsNo", r.get("logisticNo").getAsString());
                ret.addProperty("logisticsCompany", r.get("logisticCompany").getAsString());
                ret.addProperty("logisticsStateText", "Sent back");
            }
            if (method.equals("PICK_UP")) {
                JsonObject a = r.has("returnAddressId") ? address(store, addressHolder(r)) : null;
                if (a != null) ret.add("address", a);
                JsonObject text = new JsonObject();
                text.addProperty("pickupAddressTitle", "Pickup address");
                text.addProperty("pickupNoticeTitle", "A courier picks the parcel up");
                text.addProperty("pickupNoticeDesc", "Please confirm where the courier collects it");
                text.addProperty("popupConfirmText", "Confirm this address");
                ret.add("text", text);
                ret.addProperty("desc", "The courier comes within 3 working days of your confirmation");
            }
            d.add("orderReturnSimpleDTO", ret);
            if (method.equals("SEND_TO_SITE") && s.equals("waiting_return")) {
                JsonObject mailing = new JsonObject();
                mailing.addProperty("title", "Send the items to");
                mailing.addProperty("notice", "Pack the items and send them back within 7 days, then enter the tracking number below");
                mailing.addProperty("returnName", "Returns centre");
                mailing.addProperty("returnPhone", "+34 910 000 000");
                mailing.addProperty("returnAddress", "Calle del Almacen 12, 28045 Madrid, ES");
                JsonArray companies = new JsonArray();
                for (String[] c : COMPANIES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("companyKey", c[0]);
                    o.addProperty("company", c[1]);
                    o.addProperty("input", c[0].equals("OTHER"));
                    companies.add(o);
                }
                mailing.add("shippingCompanyList", companies);
                d.add("selfMailing", mailing);
            }
        }
        return d;
    }

    /** The refund's pickup address as an order-like holder, for address(). */
    static JsonObject addressHolder(JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("addressId", r.get("returnAddressId"));
        return o;
    }

    /** The skus of a delivered order that may be returned, and those already in a refund (RefundSkuList). */
    static JsonObject prepareSkus(Store store, JsonObject order) {
        List<JsonObject> refunds = refundsOf(store, order);
        JsonArray available = new JsonArray(), unavailable = new JsonArray();
        boolean delivered = status(order).equals("delivered");
        for (JsonElement e : lines(order)) {
            JsonObject line = e.getAsJsonObject();
            long skuId = line.get("skuId").getAsLong();
            JsonObject d = refundSku(store, order, line, line.get("qty").getAsInt());
            JsonObject p = price(store, line.get("price").getAsDouble() * line.get("qty").getAsInt());
            JsonObject a = new JsonObject();
            a.addProperty("display", p.get("display").getAsString());
            a.addProperty("currency", p.get("currency").getAsString());
            a.addProperty("displayWithCur", p.get("displayWithCur").getAsString());
            d.add("amount", a);
            d.addProperty("orderNo", order.get("orderNo").getAsString());
            JsonObject in = null;
            for (JsonObject r : refunds) {
                if (refundStatus(r).equals("cancelled")) continue;
                for (JsonElement x : r.getAsJsonArray("skus")) if (x.getAsJsonObject().get("skuId").getAsLong() == skuId) in = r;
            }
            if (in != null) {
                d.addProperty("reverseNo", in.get("reverseNo").getAsString());
                d.addProperty("refundState", reverseStatus(in).get("desc").getAsString());
                d.addProperty("refundStateCode", "CHECK_REFUND_STATE");
                unavailable.add(d);
            } else if (!delivered) {
                d.addProperty("refundState", "Returns open once the order is delivered");
                d.addProperty("refundStateCode", "NOT_DELIVERED");
                unavailable.add(d);
            } else {
                available.add(d);
            }
        }
        JsonObject out = new JsonObject();
        JsonObject av = new JsonObject();
        av.addProperty("title", "Choose the items to return");
        av.addProperty("num", available.size());
        av.add("details", available);
        out.add("available", av);
        JsonObject un = new JsonObject();
        un.addProperty("title", "Not returnable now");
        un.addProperty("num", unavailable.size());
        un.add("details", unavailable);
        out.add("unavailable", un);
        JsonArray tips = new JsonArray();
        tips.add("Items can be returned within 30 days of delivery");
        out.add("headerTips", tips);
        return out;
    }

    static JsonObject selector(String value, String title, String desc, boolean selected) {
        JsonObject s = new JsonObject();
        s.addProperty("value", value);
        s.addProperty("title", title);
        s.addProperty("desc", desc);
        s.addProperty("selected", selected);
        s.addProperty("cell", true);
        return s;
    }

    /** The application form of the chosen skus (FillRes): each sku with its reasons, and the ways back. */
    static JsonObject fillForm(Store store, JsonObject order, JsonArray skuIds, JsonObject refund) throws ShopServer.Fail {
        JsonArray skus = new JsonArray();
        double total = 0;
        for (JsonElement e : skuIds) {
            JsonObject line = line(order, e.getAsLong());
            if (line == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such item in this order");
            JsonObject d = refundSku(store, order, line, line.get("qty").getAsInt());
            d.add("amount", amount(store, line.get("price").getAsDouble()));
            d.addProperty("imageRequire", false);
            d.add("reasonConfig", reasons());
            if (refund != null) {
                for (JsonElement x : refund.getAsJsonArray("skus")) {
                    JsonObject applied = x.getAsJsonObject();
                    if (applied.get("skuId").getAsLong() != line.get("skuId").getAsLong()) continue;
                    JsonObject u = new JsonObject();
                    u.addProperty("detail", applied.has("detail") ? applied.get("detail").getAsString() : "");
                    u.add("imageUrl", applied.has("images") ? applied.get("images") : new JsonArray());
                    u.addProperty("mainReason", applied.has("reasonId") ? applied.get("reasonId").getAsInt() : 0);
                    u.addProperty("num", applied.get("qty").getAsInt());
                    u.addProperty("skuId", applied.get("skuId").getAsInt());
                    d.add("forUpdateInfo", u);
                }
            }
            total += line.get("price").getAsDouble() * line.get("qty").getAsInt();
            skus.add(d);
        }
        JsonObject f = new JsonObject();
        f.add("skuDetailList", skus);
        f.addProperty("noticeTitle", "Return policy");
        f.addProperty("noticeContent", "Return the items unused, with their labels, within 30 days of delivery");
        f.addProperty("helpText", "Tell us what is wrong so that we can help");
        JsonObject channels = new JsonObject();
        JsonArray list = new JsonArray();
        // the values that the channel sheet's rows know (ORIGIN, WALLET, BANK)
        String chosen = refund != null && refund.has("channel") ? refund.get("channel").getAsString() : "ORIGIN";
        list.add(selector("ORIGIN", "Original payment method", "Back to the card you paid with", chosen.equals("ORIGIN")));
        JsonObject wallet = selector("WALLET", "Wallet balance", "At once, to spend in the shop", chosen.equals("WALLET"));
        // the wallet's row shows its lines, not its desc
        JsonArray walletLines = new JsonArray();
        walletLines.add("At once, to spend in the shop");
        wallet.add("descLines", walletLines);
        list.add(wallet);
        list.add(selector("BANK", "Bank account", "To the bank account you give", chosen.equals("BANK")));
        channels.add("selectorList", list);
        channels.addProperty("titleStr", "Refund to");
        f.add("refundChannelSelector", channels);
        JsonObject methods = new JsonObject();
        JsonArray ways = new JsonArray();
        ways.add(selector("SEND_TO_SITE", "Send it back yourself", "Post the parcel to our returns centre", true));
        ways.add(selector("PICK_UP", "Courier pickup", "A courier collects it from your address", false));
        methods.add("selectorList", ways);
        methods.addProperty("titleStr", "Return method");
        f.add("returnMethodSelector", methods);
        JsonObject data = new JsonObject();
        data.add("totalItemAmount", amount(store, total));
        data.add("totalAmount", amount(store, total));
        data.addProperty("refundDataText", "Estimated refund");
        f.add("reverseRefundDataDetail", data);
        return f;
    }

    /** Checks an application's skus (ApplySku) against the order: a reason each, photos where the reason needs them. */
    static JsonArray checkApplied(JsonObject order, JsonArray applied) throws ShopServer.Fail {
        if (applied.size() == 0) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose the items to return");
        JsonArray out = new JsonArray();
        for (JsonElement e : applied) {
            JsonObject a = e.getAsJsonObject();
            JsonObject line = line(order, a.get("skuId").getAsLong());
            if (line == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such item in this order");
            int qty = a.has("num") ? a.get("num").getAsInt() : 0;
            if (qty < 1 || qty > line.get("qty").getAsInt()) throw new ShopServer.Fail(ShopServer.FIELD, "Please check the quantity");
            String[] reason = reason(a.has("mainReason") ? a.get("mainReason").getAsLong() : 0);
            if (reason == null) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose a reason");
            JsonArray images = a.has("imageUrl") ? a.getAsJsonArray("imageUrl") : new JsonArray();
            if (Boolean.parseBoolean(reason[2]) && images.size() == 0) throw new ShopServer.Fail(ShopServer.FIELD, "Please add photos of the problem");
            JsonObject s = new JsonObject();
            s.addProperty("skuId", a.get("skuId").getAsLong());
            s.addProperty("qty", qty);
            s.addProperty("reasonId", Long.parseLong(reason[0]));
            s.addProperty("detail", a.has("detail") && !a.get("detail").isJsonNull() ? a.get("detail").getAsString() : "");
            s.add("images", images);
            out.add(s);
        }
        return out;
    }

    static double appliedAmount(JsonObject order, JsonArray skus) {
        double sum = 0;
        for (JsonElement e : skus) {
            JsonObject s = e.getAsJsonObject();
            sum += line(order, s.get("skuId").getAsLong()).get("price").getAsDouble() * s.get("qty").getAsInt();
        }
        return sum;
    }

    private static void registerRefunds(ShopServer server) {
        // the items of an order to pick for a return
        server.on("trade-center-api.selfReverseGetPrepareSkuData", call ->
                prepareSkus(call.store, order(call, call.need("orderNo", "No order"))));
        // the application form of the picked items (or of a refund to change)
        server.on("trade-center-api.selfReverseGetSkuDataBySkuId", call -> {
            JsonObject refund = call.has("reverseNo") ? refund(call, call.str("reverseNo")) : null;
            JsonObject order = order(call, refund != null ? refund.get("orderNo").getAsString() : call.need("orderNo", "No order"));
            JsonArray skuIds = call.arr("skuIds");
            if (skuIds.size() == 0 && refund != null) {
                for (JsonElement e : refund.getAsJsonArray("skus")) skuIds.add(e.getAsJsonObject().get("skuId"));
            }
            if (skuIds.size() == 0) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose the items to return");
            return fillForm(call.store, order, skuIds, refund);
        });
        server.on("trade-center-api.selfReverseGetReasonConfig", call -> {
            JsonObject order = order(call, call.need("orderNo", "No order"));
            JsonObject config = new JsonObject();
            for (JsonElement e : call.arr("queryList")) {
                long skuId = e.getAsJsonObject().get("skuId").getAsLong();
                if (line(order, skuId) != null) config.add(String.valueOf(skuId), reasons());
            }
            JsonObject out = new JsonObject();
            out.add("config", config);
            out.addProperty("helpText", "Tell us what is wrong so that we can help");
            return out;
        });
        // the application: a refund (or a return, for delivered items) with its reasons, photos and channel
        server.on("trade-center-api.selfReverseApply", call -> {
            JsonObject user = call.signedIn();
            JsonObject order = order(call, call.need("orderNo", "No order"));
            if (!status(order).equals("delivered")) throw new ShopServer.Fail(ShopServer.FIELD, "Returns open once the order is delivered");
            JsonArray skus = checkApplied(order, call.arr("skuApplyInfos"));
            List<JsonObject> refunds = refundsOf(call.store, order);
            for (JsonElement e : skus) {
                if (refundedSku(refunds, e.getAsJsonObject().get("skuId").getAsLong())) {
                    throw new ShopServer.Fail(ShopServer.FIELD, "An item is already in a refund");
                }
            }
            String channel = call.str("refundChannel").isEmpty() ? "ORIGIN" : call.str("refundChannel");
            long id = call.store.nextId("refunds");
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("reverseNo", "RV" + order.get("id").getAsString() + String.format("%03d", id));
            r.addProperty("orderNo", order.get("orderNo").getAsString());
            r.addProperty("userId", user.get("id").getAsLong());
            r.addProperty("type", "return");
            r.addProperty("status", "applied");
            r.addProperty("createdAt", now());
            r.addProperty("channel", channel);
            r.addProperty("returnMethod", call.str("returnMethod").isEmpty() ? "SEND_TO_SITE" : call.str("returnMethod"));
            r.addProperty("returnAddressId", order.get("addressId").getAsLong());
            r.addProperty("amount", appliedAmount(order, skus));
            r.add("skus", skus);
            r.add("history", new JsonArray());
            String first = reason(skus.get(0).getAsJsonObject().get("reasonId").getAsLong())[1];
            r.addProperty("reason", first);
            addHistory(r, "customer", "Return requested: " + first, new JsonArray());
            call.store.list("refunds").add(r);
            JsonObject res = new JsonObject();
            res.addProperty("reverseNo", r.get("reverseNo").getAsString());
            return res;
        });
        // a change to an application still waiting for review
        server.on("trade-center-api.selfReverseUpdateApplyInfo", call -> {
            JsonObject r = refund(call, call.need("reverseNo", "No refund"));
            if (!refundStatus(r).equals("applied")) throw new ShopServer.Fail(ShopServer.FIELD, "This request can no longer be changed");
            JsonObject order = order(call, r.get("orderNo").getAsString());
            JsonArray skus = checkApplied(order, call.arr("skuApplyInfos"));
            r.add("skus", skus);
            r.addProperty("amount", appliedAmount(order, skus));
            if (!call.str("refundChannel").isEmpty()) r.addProperty("channel", call.str("refundChannel"));
            addHistory(r, "customer", "Request changed", new JsonArray());
            return true;
        });
        server.on("trade-center-api.selfReverseGetReverseDetail", call -> {
            JsonObject r;
            if (call.has("reverseNo")) {
                r = refund(call, call.str("reverseNo"));
            } else {
                List<JsonObject> refunds = refundsOf(call.store, order(call, call.need("orderSn", "No refund")));
                if (refunds.isEmpty()) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "This order has no refund");
                r = refunds.get(refunds.size() - 1);
            }
            return refundDetail(call.store, r);
        });
        server.on("trade-center-api.selfReverseCancel", call -> {
            JsonObject r = refund(call, call.need("reverseNo", "No refund"));
            if (!refundStatus(r).equals("applied") && !refundStatus(r).equals("waiting_return")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "This request can no longer be cancelled");
            }
            if (call.str("reasonKey").equals("OTHER") && !call.has("otherReason")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Please tell us why");
            }
            String why = call.has("otherReason") ? call.str("otherReason") : call.str("reasonKey");
            for (String[] c : CANCEL_REASONS) if (c[0].equals(why)) why = c[1];
            r.addProperty("status", "cancelled");
            r.addProperty("cancelReason", why);
            addHistory(r, "customer", "Request cancelled" + (why.isEmpty() ? "" : ": " + why), new JsonArray());
            return true;
        });
        // the items are posted back: the tracking number moves the return on
        server.on("trade-center-api.selfReverseUpdateLogisticInfo", call -> {
            JsonObject r = refund(call, call.need("reverseNo", "No refund"));
            if (!refundStatus(r).equals("waiting_return")) throw new ShopServer.Fail(ShopServer.FIELD, "Nothing is waiting to be sent back");
            String no = call.need("logisticNo", "Please enter the tracking number").trim();
            if (no.length() < 6) throw new ShopServer.Fail(ShopServer.FIELD, "Please check the tracking number");
            r.addProperty("logisticNo", no);
            r.addProperty("logisticCompany", call.str("logisticCompany").isEmpty() ? "OTHER" : call.str("logisticCompany"));
            r.addProperty("status", "returning");
            r.addProperty("returnState", "PICKUP_SUCCESS");
            addHistory(r, "customer", "Sent back with tracking number " + no, new JsonArray());
            return true;
        });
        server.on("trade-center-api.selfReverseHistory", call -> {
            JsonObject r = refund(call, call.need("reverseNo", "No refund"));
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            JsonArray h = r.getAsJsonArray("history");
            for (int i = h.size() - 1; i >= 0; i--) list.add(history(h.get(i).getAsJsonObject()));
            out.add("historyDetailList", list);
            JsonArray buttons = new JsonArray();
            if (open(r)) buttons.add(button("LEAVE_MESSAGE", "Leave a message", "refund_leave_msg/" + r.get("reverseNo").getAsString()));
            out.add("buttonControlDTOList", buttons);
            return out;
        });
        server.on("trade-center-api.selfReversePostLeaveMessage", call -> {
            JsonObject r = refund(call, call.need("reverseNo", "No refund"));
            String text = call.str("detail").trim();
            if (text.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please write a message");
            addHistory(r, "customer", text, call.arr("images"));
            JsonObject res = new JsonObject();
            res.addProperty("title", "Message sent");
            res.addProperty("text", "We reply within 2 working days");
            return res;
        });
        // the courier's pickup address is confirmed (another of the user's addresses may be chosen)
        server.on("trade-center-api.selfReverseAddressConfirm", call -> {
            JsonObject r = refund(call, call.need("reverseNo", "No refund"));
            JsonObject a = call.store.find("addresses", "id", call.need("addressId", "Please choose an address"));
            if (a == null || !a.get("userId").getAsString().equals(r.get("userId").getAsString())) {
                throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such address");
            }
            r.addProperty("returnAddressId", a.get("id").getAsLong());
            r.addProperty("returnState", "CONFIRM");
            addHistory(r, "customer", "Pickup address confirmed: " + a.get("street").getAsString(), new JsonArray());
            return true;
        });
        // the user's refunds by tab (ALL, UNDER_PROCESSING, COMPLETED, REFUND_EVALUATION), of one order when it is given
        server.on("trade-center-api.selfReverseQueryReverseList", call -> {
            JsonObject user = call.signedIn();
            String tag = call.str("tag"), orderNo = call.str("orderNo");
            List<JsonObject> list = call.store.all("refunds", r -> r.get("userId").getAsString().equals(Store.id(user))
                    && (orderNo.isEmpty() || r.get("orderNo").getAsString().equals(orderNo))
                    && (tag.equals("UNDER_PROCESSING") ? open(r) : tag.equals("COMPLETED") ? !open(r)
                    : !tag.equals("REFUND_EVALUATION") || refundStatus(r).equals("refunded")));
            list.sort(Comparator.comparing((JsonObject r) -> r.get("createdAt").getAsString()).reversed());
            long page = Math.max(1, call.num("page", 1)), size = Math.max(1, call.num("pageSize", 10));
            JsonArray data = new JsonArray();
            for (int i = (int) ((page - 1) * size); i < Math.min(list.size(), page * size); i++) {
                JsonObject r = list.get(i);
                JsonObject order = call.store.find("orders", "orderNo", r.get("orderNo").getAsString());
                JsonObject first = line(order, r.getAsJsonArray("skus").get(0).getAsJsonObject().get("skuId").getAsLong());
                JsonObject o = new JsonObject();
                o.addProperty("reverseNo", r.get("reverseNo").getAsString());
                o.add("reverseStatus", reverseStatus(r));
                o.addProperty("createdAt", epoch(r.get("createdAt").getAsString()));
                o.add("applyTotal", price(call.store, r.get("amount").getAsDouble()));
                if (refundStatus(r).equals("refunded")) o.add("refundTotal", price(call.store, r.get("amount").getAsDouble()));
                o.add("buttonControlDTOList", refundButtons(r));
                JsonArray payTools = new JsonArray();
                payTools.add(payTool(call.store, r));
                o.add("orderRefundSimpleDTOS", payTools);
                JsonArray images = new JsonArray();
                JsonObject attrs = new JsonObject();
                for (JsonElement x : r.getAsJsonArray("skus")) {
                    JsonObject sku = skuItem(call.store, order, line(order, x.getAsJsonObject().get("skuId").getAsLong()));
                    images.add(sku.get("imgPath").getAsString());
                }
                for (JsonElement a : skuItem(call.store, order, first).getAsJsonArray("attributeMap")) {
                    attrs.addProperty(a.getAsJsonObject().get("key").getAsString(), a.getAsJsonObject().get("value").getAsString());
                }
                o.add("imageUrls", images);
                o.add("singleItemAttribute", attrs);
                o.addProperty("singleItemTitle", first.get("title").getAsString());
                o.addProperty("num", String.valueOf(r.getAsJsonArray("skus").size()));
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            JsonObject empty = new JsonObject();
            empty.addProperty("notice", "No refunds here yet");
            out.add("emptyData", empty);
            return out;
        });
        // where a refund's money goes, step by step (RefundAssetDetail)
        server.on("trade-center-api.selfReverseGetReverseAssetDetail", call -> {
            List<JsonObject> refunds = call.has("reverseNo") ? List.of(refund(call, call.str("reverseNo")))
                    : refundsOf(call.store, order(call, call.need("orderNo", "No refund")));
            JsonArray out = new JsonArray();
            for (JsonObject r : refunds) {
                if (refundStatus(r).equals("cancelled")) continue;
                boolean done = refundStatus(r).equals("refunded");
                JsonObject tool = payTool(call.store, r);
                JsonObject a = new JsonObject();
                a.add("amount", amount(call.store, r.get("amount").getAsDouble()));
                a.addProperty("createdAt", epoch(r.get("createdAt").getAsString()));
                a.addProperty("estimatedArrivalTime", done ? "3 to 5 working days" : "Once the return is received");
                JsonObject st = new JsonObject();
                st.addProperty("color", done ? "#FF2BB673" : "#FFFAA316");
                st.addProperty("desc", done ? "Refunded" : "Processing");
                st.addProperty("name", done ? "SUCCESS" : "PROCESSING");
                st.addProperty("valid", true);
                st.addProperty("finalState", done ? "FINAL_SUCCESS" : "NOT_FINAL");
                a.add("status", st);
                JsonArray flow = new JsonArray();
                String[][] steps = {{"Refund requested", "true"}, {"Refund issued", String.valueOf(done)}, {"Money arrives", "false"}};
                for (String[] s : steps) {
                    JsonObject f = new JsonObject();
                    f.addProperty("color", Boolean.parseBoolean(s[1]) ? "#FF2BB673" : "#FFCCCCCC");
                    f.addProperty("desc", s[0]);
                    f.addProperty("name", s[0]);
                    f.addProperty("valid", Boolean.parseBoolean(s[1]));
                    flow.add(f);
                }
                a.add("statusFlow", flow);
                a.addProperty("transactionNo", "TX" + r.get("reverseNo").getAsString());
                a.addProperty("refundTo", tool.get("text").getAsString());
                a.addProperty("paymentChannel", tool.get("payTool").getAsString());
                a.addProperty("remark", "");
                out.add(a);
            }
            return out;
        });
        // the last refund paid to the user, which the Me tab tells of once (signed out: none)
        server.on("trade-center-api.getLastRefundTransaction", call -> {
            JsonObject user = call.user();
            JsonObject out = new JsonObject();
            if (user == null) return out;
            List<JsonObject> done = call.store.all("refunds", r -> r.get("userId").getAsString().equals(Store.id(user))
                    && refundStatus(r).equals("refunded"));
            done.sort(Comparator.comparing((JsonObject r) -> r.has("refundedAt") ? r.get("refundedAt").getAsString() : r.get("createdAt").getAsString()));
            if (!done.isEmpty()) out.addProperty("sn", done.get(done.size() - 1).get("reverseNo").getAsString());
            return out;
        });
        // the bank account a refund goes to (WithdrawBankInfo), and its change
        server.on("trade-center-api.selfReverseGetBankInfo", call -> {
            JsonObject user = call.signedIn();
            JsonObject info = new JsonObject();
            JsonObject bank = user.has("refundBank") ? user.getAsJsonObject("refundBank") : new JsonObject();
            info.add("bankInfo", bank);
            info.addProperty("defaultWithdrawChannel", "BANK");
            return info;
        });
        server.on("trade-center-api.selfReverseUpdateBankInfo", call -> {
            JsonObject user = call.signedIn();
            JsonObject bank = call.obj("bankInfoDTO");
            JsonObject result = new JsonObject();
            String iban = bank.has("iban") && !bank.get("iban").isJsonNull() ? bank.get("iban").getAsString() : "";
            String number = bank.has("accountNumber") && !bank.get("accountNumber").isJsonNull() ? bank.get("accountNumber").getAsString() : "";
            if (iban.length() < 15 && number.length() < 6) {
                result.addProperty("code", 4001);
                JsonObject error = new JsonObject();
                error.addProperty("iban", "Please enter a valid IBAN");
                result.add("errorInfo", error);
                return result;
            }
            user.add("refundBank", bank);
            result.addProperty("code", 0);
            return result;
        });
    }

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


    // ---- reviews (the "reviews" list, which the item pages read too; the delivery's in "logisticReviews", of items bought elsewhere in "originReviews") ----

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
        for (JsonObject r : store.all("reviews", r -> r.has("orderNo") && r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString()))) {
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
        d.add("photos", review != null ? review.get("photos") : new JsonArray());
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
        for (JsonObject r : store.all("logisticReviews", r -> r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString()))) {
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
            r.addProperty("id", call.store.nextId("originReviews"));
            r.addProperty("userId", user.get("id").getAsLong());
            r.addProperty("itemId", call.str("itemId"));
            r.addProperty("originSkuId", call.str("skuId"));
            r.addProperty("shopId", call.str("shopId"));
            r.addProperty("dimension", dimension);
            r.addProperty("content", reviewText(call.str("content")));
            r.add("photos", call.arr("photoList"));
            r.addProperty("createdAt", now());
            call.store.list("originReviews").add(r);
            return true;
        });
        // the user's reviews of the given order items, as drafts of posts (the guide that turns a review into a post)
        server.on("item_valuation_service.listBuyerReviewPost", call -> {
            JsonObject user = call.signedIn();
            JsonArray posts = new JsonArray();
            // the app's ListFieldParam arrives as the object that holds the list
            JsonArray wanted = call.obj("orderItemList").has("list") ? call.obj("orderItemList").getAsJsonArray("list") : call.arr("orderItemList");
            for (JsonElement e : wanted) {
                JsonObject want = e.getAsJsonObject();
                for (JsonObject r : call.store.all("reviews", r -> r.get("userId").getAsString().equals(Store.id(user))
                        && r.has("orderId") && r.get("orderId").getAsString().equals(want.get("orderId").getAsString())
                        && r.get("skuId").getAsString().equals(want.get("skuId").getAsString()))) {
                    JsonObject item = item(call.store, r.get("itemId").getAsLong());
                    JsonObject p = new JsonObject();
                    p.addProperty("sourceCommentId", r.get("id").getAsLong());
                    p.addProperty("title", item != null ? item.get("title").getAsString() : "");
                    p.addProperty("description", r.get("content").getAsString());
                    p.add("imageList", r.has("photos") ? r.get("photos") : new JsonArray());
                    p.addProperty("image_width", 600);
                    p.addProperty("image_height", 800);
                    posts.add(p);
                }
            }
            return posts;
        });
        // the shop's reviews page: the reviews of all its items, by tag, with the item that each reviews
        server.on("item_valuation_service.listShopCommentDetail", call -> {
            String tag = call.has("tagId") && !call.str("tagId").isEmpty() ? call.str("tagId") : Detail.ALL;
            List<JsonObject> reviews = shopReviews(call.store, call.need("shopId", "No shop"));
            reviews.removeIf(r -> !tag.equals(Detail.ALL) && !(r.has("tags") && r.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag))));
            // a page size of 0 (the tag and next-page loads send it) asks for the server's own, 20
            int offset = (int) Math.max(0, call.num("offset", 0)), size = call.num("pageSize", 0) > 0 ? (int) call.num("pageSize", 0) : 20;
            JsonArray details = new JsonArray();
            for (int k = offset; k < reviews.size() && k < offset + size; k++) {
                JsonObject c = Detail.comment(call, reviews.get(k));
                JsonObject item = item(call.store, reviews.get(k).get("itemId").getAsLong());
                JsonObject sku = new JsonObject();
                sku.addProperty("itemId", Store.id(item));
                sku.addProperty("title", item.get("title").getAsString());
                sku.addProperty("price", Detail.money(call.store, item.get("price").getAsDouble()));
                sku.addProperty("image", item.get("image").getAsString());
                sku.addProperty("deepLink", "shopapp://detail/" + Store.id(item));
                // "1" while some sku of the item is in stock: the card's buy button works then
                boolean inStock = false;
                for (JsonElement e : item.getAsJsonArray("skus")) inStock |= e.getAsJsonObject().get("stock").getAsInt() > 0;
                sku.addProperty("itemStatus", inStock ? "1" : "0");
                c.add("skuInfo", sku);
                details.add(c);
            }
            JsonObject r = new JsonObject();
            r.add("details", details);
            r.addProperty("tagId", tag);
            r.addProperty("selectTag", tag);
            r.addProperty("offset", Math.min(reviews.size(), offset + size));
            r.addProperty("totalCount", reviews.size());
            r.addProperty("totalCountStr", String.valueOf(reviews.size()));
            return r;
        });
        server.on("item_valuation_service.getShopTagAndGoodRate", call -> {
            List<JsonObject> reviews = shopReviews(call.store, call.need("shopId", "No shop"));
            JsonObject stat = new JsonObject();
            stat.addProperty("totalCountStr", String.valueOf(reviews.size()));
            stat.add("commentTagList", Detail.tags(reviews));
            stat.addProperty("goodRate", Detail.goodRate(reviews));
            stat.add("percentageList", Detail.stars(reviews));
            return stat;
        });
        // the shop's badges: its rating, and the share of its good reviews
        server.on("item_valuation_service.getShopRecommend", call -> {
            JsonObject shop = call.store.get("shops", call.need("shopId", "No shop"));
            String rate = Detail.goodRate(shopReviews(call.store, Store.id(shop)));
            JsonObject r = new JsonObject();
            r.add("shopRecommend", badge("Rated " + shop.get("rating").getAsString(), shop.get("followers").getAsString() + " followers"));
            r.add("commentRecommend", badge(rate.isEmpty() ? "No reviews yet" : rate + " good reviews", shop.get("name").getAsString()));
            return r;
        });
        // the order's skus still to review (the success page's next ones, which its button goes on to review)
        server.on("item_valuation_service.listUnComment", call -> {
            JsonObject order = order(call, call.need("orderId", "No order"));
            JsonArray skus = new JsonArray();
            for (JsonObject line : unreviewed(call.store, order)) skus.add(commentSku(call.store, order, line));
            JsonObject out = new JsonObject();
            out.addProperty("pageNum", call.num("pageNum", 1));
            out.add("skuList", skus);
            out.addProperty("totalCount", skus.size());
            return out;
        });
        // the order's skus reviewed as not worth buying and in no refund yet: the success page offers their return
        server.on("item_valuation_service.listBadComment", call -> {
            JsonObject order = order(call, call.need("orderId", "No order"));
            List<JsonObject> refunds = refundsOf(call.store, order);
            JsonArray skus = new JsonArray();
            for (JsonElement e : lines(order)) {
                JsonObject line = e.getAsJsonObject(), review = review(call.store, order, line.get("skuId").getAsLong());
                if (review != null && review.get("rating").getAsInt() <= 2 && !refundedSku(refunds, line.get("skuId").getAsLong())) {
                    skus.add(commentSku(call.store, order, line));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("pageNum", call.num("pageNum", 1));
            out.add("skuList", skus);
            out.addProperty("totalCount", skus.size());
            out.addProperty("returnPolicyText", "Not worth it? Items can be returned within 30 days of delivery");
            JsonArray buttons = new JsonArray();
            if (skus.size() > 0) buttons.add(button("APPLY_REFUND", "Return / refund", "refund_apply_list/" + order.get("orderNo").getAsString(), 2));
            out.add("buttonControls", buttons);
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
        r.addProperty("rating", dimension.equals("2") || dimension.startsWith("Not") ? 2 : 5);
        r.addProperty("content", text);
        JsonArray names = new JsonArray();
        for (JsonElement t : tags) names.add(tagName(SKU_TAGS, t.getAsString()));
        r.add("tags", names);
        r.add("photos", photos);
        r.addProperty("createdAt", now());
        call.store.list("reviews").add(r);
        return r;
    }

    static JsonObject saveLogistic(Call call, JsonObject order, String dimension, String tagIds, String content) throws ShopServer.Fail {
        if (dimension.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please rate the delivery");
        if (logisticReview(call.store, order) != null) throw new ShopServer.Fail(ShopServer.FIELD, "The delivery is reviewed already");
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store.nextId("logisticReviews"));
        r.addProperty("userId", order.get("userId").getAsLong());
        r.addProperty("orderNo", order.get("orderNo").getAsString());
        r.addProperty("orderId", order.get("id").getAsLong());
        r.addProperty("dimension", dimension);
        r.addProperty("content", reviewText(content));
        JsonArray ids = new JsonArray();
        for (String id : tagIds.split(",")) if (!id.isBlank()) ids.add(id.trim());
        r.add("tagIdList", ids);
        r.addProperty("createdAt", now());
        call.store.list("logisticReviews").add(r);
        return r;
    }



    /** The delivered order's lines that the user has not reviewed yet. */
    static List<JsonObject> unreviewed(Store store, JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        if (!status(order).equals("delivered")) return out;
        for (JsonElement e : lines(order)) {
            JsonObject l = e.getAsJsonObject();
            boolean done = !store.all("reviews", r -> r.has("orderNo") && r.get("orderNo").getAsString().equals(order.get("orderNo").getAsString())
                    && r.get("skuId").getAsLong() == l.get("skuId").getAsLong()).isEmpty();
            if (!done) out.add(l);
        }
        return out;
    }

    static List<JsonObject> shopReviews(Store store, String shopId) {
        return store.all("reviews", r -> {
            JsonObject item = store.find("items", "id", r.get("itemId").getAsString());
            return item != null && item.get("shopId").getAsString().equals(shopId);
        });
    }

    static JsonObject badge(String title, String desc) {
        JsonObject b = new JsonObject();
        b.addProperty("title", title);
        b.addProperty("desc", desc);
        b.addProperty("titleColor", "#FF222222");
        b.addProperty("descColor", "#FF666666");
        return b;
    }
}
