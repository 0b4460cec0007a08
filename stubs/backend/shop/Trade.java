// The shop's backend replacement: the calls of the cart, checkout and the cashier.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Trade {
    /** A shop's lines ship free from this subtotal (cents); below it a parcel costs SHIPPING. */
    static final long FREE_SHIPPING_FROM = 4900, SHIPPING = 399;

    private Trade() {
    }

    static void register(ShopServer server) {
        checkout(server);
        cashier(server);
        pickup(server);
        // the cart: data.json's "carts" holds one record an owner, {"owner": "10001", "lines": [{"id", "skuId", "num",
        // "selected"}]}; a line whose SKU has no stock stays in the cart as invalid
        server.on("tradeCartWeb.countCart", call -> {
            JsonObject count = new JsonObject();
            int num = 0, lines = 0;
            for (JsonObject line : lines(call)) {
                num += line.get("num").getAsInt();
                lines++;
            }
            count.addProperty("count", num);
            count.addProperty("skuCount", lines);
            return count;
        });
        server.on("tradeCartWeb.addCart", call -> {
            JsonObject sku = sku(call.store, call.need("skuId", "Choose a size"));
            int num = (int) call.num("num", 1);
            if (num < 1) throw new ShopServer.Fail(ShopServer.FIELD, "Choose a quantity");
            JsonArray lines = cart(call).getAsJsonArray("lines");
            if (call.has("replaceCartId")) lines.remove(line(call, call.num("replaceCartId", 0)));
            JsonObject line = addLine(call.store, lines, sku, num);
            JsonObject added = new JsonObject();
            added.addProperty("gotoCart", false);
            added.add("num", line.get("num"));
            added.addProperty("price", fmt(cents(sku.get("price"))));
            added.addProperty("userCartId", line.get("id").getAsLong());
            return added;
        });
        server.on("tradeCartWeb.batchAddCart", call -> {
            JsonArray ids = new JsonArray();
            JsonArray lines = cart(call).getAsJsonArray("lines");
            for (JsonElement e : call.arr("addCartReqDTOList")) {
                JsonObject req = e.getAsJsonObject();
                JsonObject sku = sku(call.store, req.get("skuId").getAsString());
                JsonObject line = addLine(call.store, lines, sku, req.get("num").getAsInt());
                ids.add(line.get("id").getAsLong());
            }
            JsonObject added = new JsonObject();
            added.add("userCartIds", ids);
            return added;
        });
        // a quantity or a SKU change of one line (the SKU dialog sends the line's new SKU; a line of that SKU already
        // in the cart takes this one's quantity)
        server.on("tradeCartWeb.editCart", call -> {
            JsonObject line = line(call, call.num("cartId", 0));
            JsonObject sku = call.has("skuId") ? sku(call.store, call.str("skuId")) : sku(call.store, line.get("skuId").getAsString());
            long num = call.num("num", -1);
            if (num < 1) throw new ShopServer.Fail(ShopServer.FIELD, "Enter a quantity of 1 or more");
            JsonArray lines = cart(call).getAsJsonArray("lines");
            for (JsonElement e : lines) {
                JsonObject other = e.getAsJsonObject();
                if (other != line && other.get("skuId").getAsLong() == sku.get("id").getAsLong()) {
                    num += other.get("num").getAsInt();
                    lines.remove(other);
                    break;
                }
            }
            stock(sku, num);
            line.addProperty("skuId", sku.get("id").getAsLong());
            line.addProperty("num", num);
            JsonObject edited = new JsonObject();
            edited.addProperty("userCartId", line.get("id").getAsLong());
            return edited;
        });
        server.on("tradeCartWeb.deleteCart", call -> {
            List<Long> ids = ids(call.arr("cartIdList"));
            if (ids.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Choose the items to delete");
            cart(call).getAsJsonArray("lines").asList().removeIf(l -> ids.contains(l.getAsJsonObject().get("id").getAsLong()));
            return true;
        });
        // moves lines to the signed-in user's wishlist (data.json's "wishes") and out of the cart
        server.on("tradeCartWeb.addWishlist", call -> {
            JsonObject user = call.signedIn();
            List<Long> ids = new ArrayList<>();
            for (String id : call.str("cartIds").split(",")) {
                if (!id.isBlank()) ids.add(Long.parseLong(id.trim()));
            }
            if (ids.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Choose the items to move");
            for (long id : ids) {
                long itemId = item(call.store, line(call, id).get("skuId").getAsString()).get("id").getAsLong();
                if (call.store.all("wishes", w -> w.get("userId").getAsString().equals(Store.id(user))
                        && w.get("itemId").getAsLong() == itemId).isEmpty()) {
                    JsonObject wish = new JsonObject();
                    wish.add("userId", user.get("id"));
                    wish.addProperty("itemId", itemId);
                    call.store.list("wishes").add(wish);
                }
            }
            cart(call).getAsJsonArray("lines").asList().removeIf(l -> ids.contains(l.getAsJsonObject().get("id").getAsLong()));
            return true;
        });
        // the cart's lines, grouped by shop, with the selected lines' total; the request's cartIdList is the
        // selection (a click's editTag sets it, any other refresh adds to the lines selected already)
        server.on("tradeCartWeb.refresh", call -> {
            List<Long> chosen = ids(call.arr("cartIdList"));
            boolean click = "true".equals(call.str("editTag"));
            for (JsonObject line : lines(call)) {
                boolean in = chosen.contains(line.get("id").getAsLong());
                line.addProperty("selected", click ? in : in || line.get("selected").getAsBoolean());
            }
            return refresh(call);
        });
        // the add-on page's items: in stock, not in the cart yet, of the group's shop when it names one, within the
        // price range (in units), best sellers first, 20 a page
        server.on("pandora.search?code=add_item_recommend", call -> {
            List<String> inCart = List.of(call.str("itemIds").split(","));
            String shop = call.str("freeShipGroupCode").replace("shop-", "");
            long min = call.num("minPrice", 0), max = call.num("maxPrice", Integer.MAX_VALUE);
            List<JsonObject> found = call.store.all("items", i -> !inCart.contains(Store.id(i))
                    && (shop.isEmpty() || i.get("shopId").getAsString().equals(shop))
                    && i.get("price").getAsDouble() >= min && i.get("price").getAsDouble() < max
                    && i.getAsJsonArray("skus").asList().stream().anyMatch(k -> k.getAsJsonObject().get("stock").getAsInt() > 0));
            found.sort((a, b) -> Integer.compare(b.get("sales").getAsInt(), a.get("sales").getAsInt()));
            int page = (int) Math.max(1, call.num("page", 1));
            JsonArray docs = new JsonArray();
            for (JsonObject i : found.subList(Math.min(found.size(), (page - 1) * 20), Math.min(found.size(), page * 20))) {
                JsonObject doc = new JsonObject();
                doc.addProperty("id", Store.id(i));
                doc.addProperty("item_id", Store.id(i));
                doc.add("title", i.get("title"));
                doc.add("display_image", i.get("image"));
                doc.addProperty("cur", currency(call.store));
                doc.addProperty("display_discount_price", fmt(cents(i.get("price"))));
                doc.addProperty("display_original_price", fmt(cents(i.get("originalPrice"))));
                doc.addProperty("url", "shopapp://detail/" + Store.id(i));
                doc.addProperty("ctm", "addon-" + Store.id(i));
                docs.add(doc);
            }
            JsonObject res = new JsonObject();
            res.add("docs", docs);
            res.addProperty("found", !found.isEmpty());
            res.addProperty("isEnd", page * 20 >= found.size());
            res.addProperty("mbook", "");
            res.addProperty("total", found.size());
            return res;
        });
        // the add-on page's subtotal: the group's lines that it names (else the group's selected lines), as the cart sums them
        server.on("tradeCartWeb.calcPriceForAddMore", call -> {
            List<Long> ids = ids(call.arr("cartIdList"));
            String shop = call.str("freeShipGroupCode").replace("shop-", "");
            long total = 0;
            for (JsonObject line : lines(call)) {
                JsonObject sku = skuOrNull(call.store, line.get("skuId").getAsLong());
                if (sku == null || sku.get("stock").getAsLong() < 1) continue;
                boolean inGroup = shop.isEmpty() || itemOf(call.store, sku).get("shopId").getAsString().equals(shop);
                if (inGroup && (ids.isEmpty() ? line.get("selected").getAsBoolean() : ids.contains(line.get("id").getAsLong()))) {
                    total += cents(sku.get("price")) * line.get("num").getAsLong();
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("totalPriceWithCur", fmt(total));
            return res;
        });
        // the pay success page's wall: the items of the categories of the caller's latest order that it doesn't hold,
        // then the other items, in stock, best sellers first, 10 a page
        server.on("pandora.search?code=PAYMENT_SUCCESS", call -> {
            JsonObject user = call.user();
            List<JsonObject> orders = user == null ? List.of() : call.store.all("orders", o -> o.get("userId").getAsString().equals(Store.id(user)));
            List<String> bought = new ArrayList<>(), cats = new ArrayList<>();
            if (!orders.isEmpty()) {
                for (JsonElement l : orders.get(orders.size() - 1).getAsJsonArray("lines")) {
                    JsonObject item = call.store.find("items", "id", l.getAsJsonObject().get("itemId").getAsString());
                    if (item == null) continue;
                    bought.add(Store.id(item));
                    cats.add(item.get("categoryId").getAsString());
                }
            }
            List<JsonObject> items = call.store.all("items", i -> !bought.contains(Store.id(i))
                    && i.getAsJsonArray("skus").asList().stream().anyMatch(k -> k.getAsJsonObject().get("stock").getAsInt() > 0));
            items.sort((a, b) -> cats.contains(a.get("categoryId").getAsString()) != cats.contains(b.get("categoryId").getAsString())
                    ? (cats.contains(a.get("categoryId").getAsString()) ? -1 : 1)
                    : Integer.compare(b.get("sales").getAsInt(), a.get("sales").getAsInt()));
            return Home.wall(call, items);
        });
        // the stock check before checkout: the lines asked for more than the stock holds
        server.on("trade-center-api.itemStockCheck", call -> {
            JsonArray short_ = new JsonArray();
            for (JsonElement e : call.arr("checkOutItemList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sku = sku(call.store, item.get("skuId").getAsString());
                if (sku.get("stock").getAsLong() < item.get("num").getAsLong()) short_.add(packageItem(call.store, item, sku));
            }
            JsonObject res = new JsonObject();
            res.addProperty("showToastMsg", false);
            if (short_.size() > 0) {
                JsonObject check = new JsonObject();
                check.addProperty("hasStockOut", true);
                check.addProperty("header", "Some items are out of stock");
                check.addProperty("subHeader", "Remove them to go on");
                check.add("itemInfoList", short_);
                check.addProperty("checkType", "NUM_CHECK");
                res.add("buyItemStockCheckResult", check);
            }
            return res;
        });
    }

    /** Checkout, placing the order and the dialogs before it (identity, e-mail). */
    static void checkout(ShopServer server) {
        // the checkout of the chosen lines: the address (the one asked for, else the default), one package a shop,
        // the coupon (the one chosen, none for "empty", else the best that the total reaches) and the totals
        server.on("trade-center-api.checkout", call -> {
            JsonObject user = call.signedIn();
            return checkoutInfo(call, user, call.arr("checkOutItemList"), call.str("addressId"), call.obj("promotionKey"));
        });
        // the coupons of the signed-in user for these lines: those whose minimum the lines reach, and the others
        server.on("trade-center-api.checkoutCoupon", call -> {
            JsonObject user = call.signedIn();
            long total = 0;
            for (JsonElement e : call.arr("checkOutCouponItemList")) {
                JsonObject sku = sku(call.store, e.getAsJsonObject().get("skuId").getAsString());
                total += cents(sku.get("price")) * e.getAsJsonObject().get("num").getAsLong();
            }
            JsonArray valid = new JsonArray(), unvalid = new JsonArray();
            for (JsonObject uc : userCoupons(call.store, user)) {
                JsonObject coupon = call.store.find("coupons", "id", uc.get("couponId").getAsString());
                (total >= cents(coupon.get("minSpend")) ? valid : unvalid).add(checkoutCoupon(call.store, uc, coupon));
            }
            JsonObject res = new JsonObject();
            res.add("valid", valid);
            res.add("unvalid", unvalid);
            return res;
        });
        // the identity number that the address's country asks for before an order (data.json's
        // "checkoutRules".identityCountries): saved on the address
        server.on("trade-center-api.updateIdentify", call -> {
            JsonObject user = call.signedIn();
            JsonObject address = address(call.store, user, call.need("id", "Choose an address"));
            String first = call.need("firstname", "Enter the first name").trim();
            String last = call.need("lastname", "Enter the last name").trim();
            String id = call.need("identify", "Enter the ID number").trim().toUpperCase(Locale.ROOT);
            if (!id.matches("[0-9XYZ][0-9]{7}[A-Z]")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Enter an ID number like 12345678Z");
            }
            address.addProperty("name", first + " " + last);
            address.addProperty("identify", id);
            JsonObject res = new JsonObject();
            res.addProperty("identify", id);
            return res;
        });
        server.on("trade-center-api.confirmOrder", call -> {
            JsonObject user = call.signedIn();
            JsonObject info = checkoutInfo(call, user, call.arr("checkOutItemList"), call.str("addressId"), null);
            JsonObject res = new JsonObject();
            res.addProperty("cashier", true);
            res.addProperty("newCashier", true);
            if (info.has("buyItemStockCheckResult")) {
                res.addProperty("cashier", false);
                res.add("buyItemStockCheckResult", info.get("buyItemStockCheckResult"));
                return res;
            }
            if (info.get("address").isJsonNull()) throw new ShopServer.Fail(ShopServer.FIELD, "Add a delivery address");
            if ("CONFIRM_POP".equals(info.get("confirmStatus").getAsString())) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Enter the ID number of the receiver");
            }
            res.addProperty("orderNo", placeOrder(call, user, info).get("orderNo").getAsString());
            return res;
        });
        server.on("trade-center-api.readInterceptDialog", call -> true);
        // the survey after checkout: no survey to show
        server.on("trade-center-api.checkChat", call -> "");
    }

    /**
     * The cashier: the methods of data.json's "paymentMethods" for an unpaid order, cash on delivery after a phone
     * check (the code is printed on the server's output), and the providers' stand-ins, which answer unpaid.
     */
    static void cashier(ShopServer server) {
        server.on("trade-center-api.cashier", call -> cashierData(call, order(call, call.str("orderNo"))));
        // a code for the order's phone (a text or a call): printed, as the SMS service would send it
        server.on("customerCenter.codVerifySend", call -> {
            JsonObject order = order(call, call.str("orderNo"));
            String number = call.need("number", "Enter your phone number");
            if (!number.replaceAll("[^0-9]", "").matches("[0-9]{8,15}")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "Enter a valid phone number");
            }
            int sends = order.has("codSends") ? order.get("codSends").getAsInt() + 1 : 1;
            order.addProperty("codSends", sends);
            String code = String.format(Locale.ROOT, "%04d", new java.util.Random(order.get("orderNo").getAsString().hashCode() * 31L + sends).nextInt(10000));
            order.addProperty("codCode", code);
            order.addProperty("codPhone", number);
            System.out.println("code for " + number + ": " + code);
            return "We sent a code to " + number;
        });
        server.on("customerCenter.codVerify", call -> {
            JsonObject order = order(call, call.str("orderNo"));
            String code = call.need("code", "Enter the code");
            if (!order.has("codCode") || !code.equals(order.get("codCode").getAsString())) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The code is wrong");
            }
            order.addProperty("codVerified", true);
            order.remove("codCode");
            return true;
        });
        server.on("trade-center-api.changeOrderPhone", call -> {
            JsonObject order = order(call, call.str("orderNo"));
            String phone = call.str("phoneNumber").trim();
            JsonObject res = new JsonObject();
            res.addProperty("success", phone.matches("[0-9]{8,15}"));
            res.addProperty("invalidateMessage", phone.matches("[0-9]{8,15}") ? "" : "Enter a valid phone number");
            if (phone.matches("[0-9]{8,15}")) {
                order.addProperty("phone", phone);
                order.addProperty("callingCode", call.str("callingCode").replace("+", ""));
                order.remove("codVerified");
            }
            return res;
        });
        server.on("trade-center-api.saveEmail", call -> {
            JsonObject order = paying(call, call.str("payOrderSn"));
            String email = call.need("email", "Enter your e-mail").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw new ShopServer.Fail(ShopServer.FIELD, "Enter a valid e-mail");
            order.addProperty("email", email);
            JsonObject res = new JsonObject();
            res.addProperty("savedEmail", true);
            res.addProperty("savedMsg", "E-mail saved");
            return res;
        });
        server.on("trade-center-api.saveTax", call -> {
            JsonObject order = paying(call, call.str("payOrderSn"));
            String tax = call.need("taxNumber", "Enter your tax number").replaceAll("[.\\-/ ]", "");
            if (!tax.matches("[0-9]{11}")) throw new ShopServer.Fail(ShopServer.FIELD, "Enter the 11 digits of your CPF");
            order.addProperty("taxNumber", tax);
            JsonObject res = new JsonObject();
            res.addProperty("savedTax", true);
            res.addProperty("savedMsg", "Tax number saved");
            return res;
        });
        // pays the order with a method: cash on delivery places it (after the phone check); every other method goes
        // to its provider's stand-in, which leaves the payment open (state 1) or refuses it (state 4): never paid
        server.on("trade-center-api.pay", call -> {
            JsonObject order = order(call, call.str("orderNo"));
            if (!"unpaid".equals(order.get("status").getAsString())) throw new ShopServer.Fail(ShopServer.FIELD, "This order is not waiting for payment");
            JsonObject method = call.store.find("paymentMethods", "code", call.num("code", -1));
            if (method == null) throw new ShopServer.Fail(ShopServer.FIELD, "Choose a payment method");
            JsonObject ext = call.obj("ext");
            JsonObject payment = new JsonObject();
            payment.addProperty("payNo", "PN" + order.get("id").getAsString() + "-" + (call.store.list("payments").size() + 1));
            payment.add("orderNo", order.get("orderNo"));
            payment.add("code", method.get("code"));
            int state = 1;
            JsonObject res = new JsonObject();
            if (method.get("type").getAsInt() == 2) {
                if (!order.has("codVerified")) throw new ShopServer.Fail(ShopServer.FIELD, "Verify your phone number first");
                order.addProperty("status", "unshipped");
                order.addProperty("payMethod", "cod");
                state = 2;
            } else if (method.has("redirect")) {
                res.addProperty("redirectUrl", method.get("redirect").getAsString());
                res.addProperty("redirectMethod", "POST");
                res.addProperty("redirectParam", "{\"payNo\":\"" + payment.get("payNo").getAsString() + "\"}");
            } else if (!method.has("pending")) {
                state = 4;
            }
            if (method.get("code").getAsInt() == 88 && !ext.has("blikCode")) throw new ShopServer.Fail(ShopServer.FIELD, "Enter the BLIK code");
            if (method.get("code").getAsInt() == 24) payment.add("phone", ext.get("accountPhone"));
            if (method.get("code").getAsInt() == 33) payment.add("account", ext.get("capitecAccount"));
            if (method.get("code").getAsInt() == 21) payment.add("installments", ext.get("installments"));
            payment.addProperty("state", state);
            call.store.list("payments").add(payment);
            res.add("payNo", payment.get("payNo"));
            res.addProperty("state", state);
            res.addProperty("pollingInterval", 2);
            res.addProperty("pollingThreshold", 1);
            return res;
        });
        // the state of a payment: cash on delivery is placed (3); the providers' stand-ins never pay (4)
        server.on("trade-center-api.payCheck", call -> {
            JsonObject payment = call.store.find("payments", "payNo", call.str("payNo"));
            if (payment == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such payment: " + call.str("payNo"));
            order(call, payment.get("orderNo").getAsString());
            boolean cod = payment.get("state").getAsInt() == 2;
            JsonObject res = new JsonObject();
            res.addProperty("state", cod ? 3 : 4);
            if (!cod) res.addProperty("failMsg", "The payment was not completed, so the order is still unpaid");
            res.add("payNo", payment.get("payNo"));
            res.add("payChannel", payment.get("code"));
            return res;
        });
        // Klarna's session before its form (the provider's stand-in: its form answers unpaid)
        server.on("trade-center-api.prePay", call -> {
            JsonObject order = order(call, call.str("orderNo"));
            JsonObject session = new JsonObject();
            session.addProperty("session_id", "ks-" + order.get("orderNo").getAsString());
            session.addProperty("client_token", "stand-in");
            session.addProperty("payment_method_categories", "[{\"identifier\":\"pay_later\",\"name\":\"Pay later\"}]");
            session.addProperty("descriptor", "Pay later with Klarna");
            JsonObject res = new JsonObject();
            res.add("result", session);
            return res;
        });
        server.on("trade-center-api.payPixInfo", call -> {
            JsonObject payment = payment(call, call.str("payNo"));
            JsonObject info = pendingInfo(call, payment);
            info.addProperty("displayAmount", fmt(total(order(call, call.str("orderNo")))));
            info.addProperty("qrCode", "00020126580014br.gov.bcb.pix0136" + payment.get("payNo").getAsString());
            info.addProperty("expireTips", "Pay within 30 minutes");
            info.addProperty("confirmTips", "Did you pay in your bank's app?");
            info.addProperty("exitTips", "The order stays unpaid until the payment arrives");
            return info;
        });
        server.on("trade-center-api.payBizumInfo", call -> {
            JsonObject info = pendingInfo(call, payment(call, call.str("payNo")));
            info.add("phone", payment(call, call.str("payNo")).get("phone"));
            return info;
        });
        server.on("trade-center-api.payCapitecPayInfo", call -> {
            JsonObject info = pendingInfo(call, payment(call, call.str("payNo")));
            info.add("account", payment(call, call.str("payNo")).get("account"));
            return info;
        });
        server.on("trade-center-api.payRiskConfirm", call -> {
            paying(call, call.str("payOrderSn"));
            JsonObject res = new JsonObject();
            res.addProperty("continueToPay", true);
            return res;
        });
        server.on("trade-center-api.quitCashier", call -> true);
        server.on("trade-center-api.payDot", call -> true);
    }

    static JsonObject cashierData(Call call, JsonObject order) throws ShopServer.Fail {
        Store store = call.store;
        if (!"unpaid".equals(order.get("status").getAsString())) throw new ShopServer.Fail(ShopServer.FIELD, "This order is not waiting for payment");
        long total = total(order);
        JsonObject user = call.signedIn();
        JsonObject address = store.find("addresses", "id", order.get("addressId").getAsString());
        String callingCode = order.has("callingCode") ? order.get("callingCode").getAsString()
                : address != null ? address.get("callingCode").getAsString() : user.get("callingCode").getAsString();
        String phone = order.has("phone") ? order.get("phone").getAsString()
                : address != null ? address.get("phone").getAsString() : user.get("phone").getAsString();
        JsonArray methods = new JsonArray();
        for (JsonElement e : store.list("paymentMethods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("visible", true);
            m.add("payAmount", amount(total));
            if (m.get("type").getAsInt() == 2) m.addProperty("phoneCheck", order.has("codVerified"));
            if (m.has("emailRequired")) m.addProperty("emailRequired", !order.has("email"));
            if (m.has("taxRequired")) m.addProperty("taxRequired", !order.has("taxNumber"));
            m.remove("redirect");
            m.remove("pending");
            methods.add(m);
        }
        JsonObject page = new JsonObject();
        page.addProperty("directResultPage", true);
        page.add("email", user.get("email"));
        JsonObject payAddress = new JsonObject();
        payAddress.addProperty("callingCode", "+" + callingCode);
        payAddress.add("email", user.get("email"));
        payAddress.addProperty("phone", phone);
        if (address != null) {
            JsonObject named = appAddress(store, user, address);
            payAddress.add("firstname", named.get("firstname"));
            payAddress.add("lastname", named.get("lastname"));
        }
        payAddress.addProperty("region", store.object("settings").get("region").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("payOrderSn", "P" + order.get("orderNo").getAsString());
        data.add("defaultPaymentMethod", store.list("paymentMethods").get(0).getAsJsonObject().get("code"));
        data.add("paymentMethods", methods);
        data.addProperty("callingCode", "+" + callingCode);
        data.addProperty("phone", phone);
        data.add("curFormatTemplate", curFormat());
        data.addProperty("bizType", 0);
        data.addProperty("remainSeconds", 30 * 60);
        data.add("orderNo", order.get("orderNo"));
        data.add("paymentPageInfo", page);
        data.add("address", payAddress);
        data.addProperty("cur", currency(store));
        data.add("defaultAmount", amount(total));
        return data;
    }

    /** The signed-in user's order by its number. */
    static JsonObject order(Call call, String orderNo) throws ShopServer.Fail {
        JsonObject user = call.signedIn();
        JsonObject order = call.store.find("orders", "orderNo", orderNo);
        if (order == null || !order.get("userId").getAsString().equals(Store.id(user))) {
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such order: " + orderNo);
        }
        return order;
    }

    /** The order that a cashier's pay order number (P + the order number) names. */
    static JsonObject paying(Call call, String payOrderSn) throws ShopServer.Fail {
        return order(call, payOrderSn.startsWith("P") ? payOrderSn.substring(1) : payOrderSn);
    }

    static JsonObject payment(Call call, String payNo) throws ShopServer.Fail {
        JsonObject payment = call.store.find("payments", "payNo", payNo);
        if (payment == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such payment: " + payNo);
        order(call, payment.get("orderNo").getAsString());
        return payment;
    }

    /** A provider's waiting page (PIX, Bizum, Capitec): 30 minutes to pay (in epoch seconds), checked every 5 seconds. */
    static JsonObject pendingInfo(Call call, JsonObject payment) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("openTs", now);
        info.addProperty("expireTs", now + 30 * 60);
        info.addProperty("checkSeconds", 5);
        info.addProperty("content", "Confirm the payment of " + fmt(total(call.store.find("orders", "orderNo", payment.get("orderNo").getAsString())))
                + " in your bank's app");
        return info;
    }

    /** An order's amount to pay, in cents: its lines, its shipping, less its discount. */
    static long total(JsonObject order) {
        long total = cents(order.get("shippingFee")) - cents(order.get("discount"));
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            total += cents(line.get("price")) * line.get("qty").getAsLong();
        }
        return total;
    }

    static JsonObject amount(long cents) {
        JsonObject a = new JsonObject();
        a.addProperty("amountCur", fmt(cents));
        a.addProperty("amount", units(cents));
        a.addProperty("key", "total");
        a.addProperty("title", "Total");
        a.addProperty("amountCal", cents);
        return a;
    }

    /** Pickup points (data.json's "pickupPoints") near a place, nearest first, and one by its code. */
    static void pickup(ShopServer server) {
        server.on("gaea.searchNearbyPickupPoint", call -> {
            double lat = Double.parseDouble(call.need("latitude", "Choose a place")), lon = Double.parseDouble(call.need("longitude", "Choose a place"));
            List<JsonObject> near = call.store.all("pickupPoints", p -> call.str("carrier").isEmpty()
                    || p.get("carrier").getAsString().equalsIgnoreCase(call.str("carrier")));
            near.removeIf(p -> km(p, lat, lon) > 30);
            near.sort((a, b) -> Double.compare(km(a, lat, lon), km(b, lat, lon)));
            JsonArray list = new JsonArray();
            for (JsonObject p : near) list.add(pickupPoint(p, km(p, lat, lon)));
            JsonObject res = new JsonObject();
            res.add("pickupPointList", list);
            return res;
        });
        server.on("gaea.getPickupPointDetail", call -> {
            JsonObject p = call.store.find("pickupPoints", "code", call.need("code", "Choose a pickup point"));
            if (p == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such pickup point: " + call.str("code"));
            JsonObject res = new JsonObject();
            res.add("pickupPoint", pickupPoint(p, -1));
            return res;
        });
    }

    static double km(JsonObject p, double lat, double lon) {
        double dLat = Math.toRadians(p.get("latitude").getAsDouble() - lat), dLon = Math.toRadians(p.get("longitude").getAsDouble() - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject pickupPoint(JsonObject p, double km) {
        JsonObject o = new JsonObject();
        o.add("code", p.get("code"));
        o.add("cpCode", p.get("carrier"));
        o.add("name", p.get("name"));
        o.add("latitude", p.get("latitude"));
        o.add("longitude", p.get("longitude"));
        if (km >= 0) {
            JsonObject d = new JsonObject();
            d.addProperty("meta", Math.round(km * 1000));
            d.addProperty("display", String.format(Locale.ROOT, "%.1f km", km));
            o.add("distance", d);
        }
        JsonObject loc = new JsonObject();
        loc.add("streetAddress", p.get("street"));
        loc.add("city", p.get("city"));
        loc.add("state", p.get("state"));
        loc.add("zipcode", p.get("zipcode"));
        loc.add("country", p.get("country"));
        o.add("location", loc);
        JsonArray hours = new JsonArray();
        JsonObject h = new JsonObject();
        h.addProperty("dayOfWeek", "Mon-Sat");
        h.add("timeRange", p.get("hours"));
        hours.add(h);
        o.add("bizHoursList", hours);
        return o;
    }

    /** The checkout as the app reads it (CheckoutInfo); a coupon choice of null takes the best one. */
    static JsonObject checkoutInfo(Call call, JsonObject user, JsonArray items, String addressId, JsonObject promotion)
            throws ShopServer.Fail {
        Store store = call.store;
        if (items.size() == 0) throw new ShopServer.Fail(ShopServer.FIELD, "Choose the items to check out");
        JsonObject address = addressId.isEmpty() || addressId.equals("-1") ? null : address(store, user, addressId);
        if (address == null) {
            for (JsonObject a : store.all("addresses", a -> a.get("userId").getAsString().equals(Store.id(user)) && !isPickup(a))) {
                if (address == null || a.get("isDefault").getAsBoolean()) address = a;
            }
        }
        // delivery to a pickup point (deliveryType 1, or a pickup address asked for): the user's pickup address
        boolean pickup = call.num("deliveryType", 0) == 1 || address != null && isPickup(address);
        JsonObject home = address;
        if (pickup && address != null && !isPickup(address)) address = pickupAddress(store, user, address);
        Map<Long, JsonArray> byShop = new LinkedHashMap<>();
        Map<Long, Long> subtotals = new LinkedHashMap<>();
        JsonArray short_ = new JsonArray();
        long productTotal = 0, shipping = 0;
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = sku(store, line.get("skuId").getAsString());
            JsonObject item = itemOf(store, sku);
            JsonObject p = packageItem(store, line, sku);
            if (sku.get("stock").getAsLong() < line.get("num").getAsLong()) short_.add(p);
            long shop = item.get("shopId").getAsLong();
            byShop.computeIfAbsent(shop, k -> new JsonArray()).add(p);
            long amount = cents(sku.get("price")) * line.get("num").getAsLong();
            subtotals.merge(shop, amount, Long::sum);
            productTotal += amount;
        }
        JsonArray packages = new JsonArray();
        for (Map.Entry<Long, JsonArray> shop : byShop.entrySet()) {
            long subtotal = subtotals.get(shop.getKey());
            long fee = subtotal >= FREE_SHIPPING_FROM ? 0 : SHIPPING;
            shipping += fee;
            JsonObject shopRecord = store.find("shops", "id", shop.getKey());
            JsonObject pkg = new JsonObject();
            pkg.addProperty("deliveryTime", "Delivery in 3-6 days");
            pkg.add("items", shop.getValue());
            JsonObject pkgPrice = new JsonObject();
            pkgPrice.add("productTotal", price(store, subtotal));
            pkgPrice.add("shippingCost", price(store, SHIPPING));
            pkgPrice.add("realShippingCost", price(store, fee));
            pkgPrice.add("total", price(store, subtotal + fee));
            pkgPrice.add("curFormatTemplate", curFormat());
            pkg.add("priceInfo", pkgPrice);
            pkg.addProperty("warehouseName", shopRecord == null ? "" : shopRecord.get("name").getAsString());
            pkg.addProperty("warehouseId", shop.getKey());
            int count = 0;
            for (JsonElement p : shop.getValue()) count += p.getAsJsonObject().get("num").getAsInt();
            pkg.addProperty("skuTotalText", count + (count == 1 ? " item" : " items"));
            pkg.addProperty("packageIdentity", "shop-" + shop.getKey());
            packages.add(pkg);
        }
        // the coupon: the one chosen by its groupId (UC<userCoupon id>), none for "empty", else the largest that applies
        JsonObject chosen = null, chosenCoupon = null;
        String group = promotion == null ? "" : promotion.has("groupId") && !promotion.get("groupId").isJsonNull()
                ? promotion.get("groupId").getAsString() : "";
        for (JsonObject uc : userCoupons(store, user)) {
            JsonObject coupon = store.find("coupons", "id", uc.get("couponId").getAsString());
            if (productTotal < cents(coupon.get("minSpend"))) continue;
            boolean pick = group.isEmpty()
                    ? chosenCoupon == null || cents(coupon.get("amount")) > cents(chosenCoupon.get("amount"))
                    : group.equals("UC" + Store.id(uc));
            if (pick) {
                chosen = uc;
                chosenCoupon = coupon;
            }
        }
        long discount = chosenCoupon == null ? 0 : Math.min(productTotal, cents(chosenCoupon.get("amount")));
        long total = productTotal - discount + shipping;
        JsonObject priceInfo = new JsonObject();
        JsonArray promotions = new JsonArray();
        if (chosenCoupon != null) {
            JsonObject reduce = new JsonObject();
            reduce.addProperty("key", "Coupon: " + chosenCoupon.get("title").getAsString());
            reduce.add("value", price(store, discount));
            promotions.add(reduce);
        }
        priceInfo.add("coupons", promotions);
        priceInfo.add("promotions", promotions);
        priceInfo.add("productTotal", price(store, productTotal));
        priceInfo.add("shippingCost", price(store, SHIPPING * packages.size()));
        priceInfo.add("realShippingCost", price(store, shipping));
        priceInfo.addProperty("productDiscountWithOutL2", productTotal);
        priceInfo.add("total", price(store, total));
        priceInfo.add("curFormatTemplate", curFormat());
        JsonObject info = new JsonObject();
        info.add("address", address == null ? null : appAddress(store, user, address));
        info.addProperty("cur", currency(store));
        if (chosen != null) {
            JsonObject def = new JsonObject();
            def.add("amount", price(store, discount));
            def.addProperty("groupId", "UC" + Store.id(chosen));
            def.add("promotionMark", chosenCoupon.get("title"));
            def.addProperty("startTime", 0);
            def.addProperty("endTime", 0);
            info.add("defaultCoupon", def);
        }
        info.add("packages", packages);
        info.add("priceInfo", priceInfo);
        // home delivery or a pickup point, where the address's city has pickup points
        if (home != null && !store.all("pickupPoints", p -> p.get("city").equals(home.get("city"))).isEmpty()) {
            JsonArray miles = new JsonArray();
            for (boolean point : new boolean[] {false, true}) {
                JsonObject mile = new JsonObject();
                mile.addProperty("id", point ? "pickup" : "home");
                mile.addProperty("name", point ? "Pickup point" : "Home delivery");
                mile.addProperty("desc", point ? "Collect the parcel at a shop near you" : "To your door");
                mile.addProperty("logisticsProduct", point ? "PICKUP" : "STANDARD");
                mile.addProperty("pickup", point);
                mile.addProperty("selected", point == pickup);
                mile.add("cost", price(store, shipping));
                miles.add(mile);
            }
            JsonObject ways = new JsonObject();
            ways.addProperty("name", "Delivery");
            ways.add("lastMiles", miles);
            JsonArray groups = new JsonArray();
            groups.add(ways);
            info.add("lastMileGroup", groups);
        }
        info.addProperty("region", store.object("settings").get("region").getAsString());
        info.addProperty("showPromotionCodeInput", false);
        info.addProperty("orderShippingCost", shipping == 0 ? "Free shipping" : "Shipping " + fmt(shipping));
        boolean needsId = address != null && !address.has("identify") && store.object("checkoutRules").has("identityCountries")
                && store.object("checkoutRules").getAsJsonArray("identityCountries").contains(address.get("country"));
        info.addProperty("confirmStatus", address == null ? "NOT_CONFIRM" : needsId ? "CONFIRM_POP" : "CONFIRM");
        if (needsId) info.addProperty("popup", "IDENTIFY_ERROR");
        if (short_.size() > 0) {
            JsonObject check = new JsonObject();
            check.addProperty("hasStockOut", true);
            check.addProperty("header", "Some items are out of stock");
            check.addProperty("subHeader", "Remove them to go on");
            check.add("itemInfoList", short_);
            check.addProperty("checkType", "NUM_CHECK");
            info.add("buyItemStockCheckResult", check);
        }
        // kept for placing the order: the lines, the coupon and the amounts
        info.addProperty("_coupon", chosen == null ? "" : Store.id(chosen));
        info.addProperty("_discount", discount);
        info.addProperty("_shipping", shipping);
        info.addProperty("_addressId", address == null ? "" : Store.id(address));
        return info;
    }

    /** Turns the checked-out lines into an unpaid order (data.json's "orders") and takes them out of the cart. */
    static JsonObject placeOrder(Call call, JsonObject user, JsonObject info) {
        Store store = call.store;
        long id = Math.max(store.nextId("orders"), 9001);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNo", "SO" + id);
        order.add("userId", user.get("id"));
        order.addProperty("status", "unpaid");
        order.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("addressId", Long.parseLong(info.get("_addressId").getAsString()));
        order.addProperty("payMethod", "");
        order.addProperty("shippingFee", Double.parseDouble(units(info.get("_shipping").getAsLong())));
        if (info.get("_discount").getAsLong() > 0) {
            order.addProperty("discount", Double.parseDouble(units(info.get("_discount").getAsLong())));
            store.find("userCoupons", "id", info.get("_coupon").getAsString()).addProperty("state", "used");
        }
        JsonArray lines = new JsonArray();
        List<Long> cartIds = new ArrayList<>();
        for (JsonElement pkg : info.getAsJsonArray("packages")) {
            for (JsonElement e : pkg.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.add("itemId", p.get("itemId"));
                line.add("skuId", p.get("skuId"));
                line.add("title", p.get("title"));
                line.add("qty", p.get("num"));
                line.addProperty("price", Double.parseDouble(p.getAsJsonObject("price").get("display").getAsString()));
                lines.add(line);
                cartIds.add(p.get("cartId").getAsLong());
            }
        }
        order.add("lines", lines);
        store.list("orders").add(order);
        cart(call).getAsJsonArray("lines").asList().removeIf(l -> cartIds.contains(l.getAsJsonObject().get("id").getAsLong()));
        return order;
    }

    static List<JsonObject> userCoupons(Store store, JsonObject user) {
        String today = java.time.LocalDate.now().toString();
        return store.all("userCoupons", uc -> uc.get("userId").getAsString().equals(Store.id(user))
                && "unused".equals(uc.get("state").getAsString()) && uc.get("expiresAt").getAsString().compareTo(today) >= 0);
    }

    static JsonObject checkoutCoupon(Store store, JsonObject uc, JsonObject coupon) {
        JsonObject amount = new JsonObject();
        amount.addProperty("currency", currency(store));
        amount.addProperty("discountAmount", cents(coupon.get("amount")));
        amount.addProperty("fullMoney", cents(coupon.get("minSpend")));
        amount.addProperty("lanText", coupon.get("title").getAsString());
        amount.addProperty("sortNum", 0);
        amount.addProperty("discountAmountText", fmt(cents(coupon.get("amount"))));
        JsonArray amounts = new JsonArray();
        amounts.add(amount);
        JsonObject mark = new JsonObject();
        mark.addProperty("buyerResourceId", uc.get("id").getAsLong());
        mark.add("markStr", coupon.get("title"));
        mark.addProperty("promotionCode", "UC" + Store.id(uc));
        mark.addProperty("promotionId", coupon.get("id").getAsLong());
        JsonObject c = new JsonObject();
        c.add("curAmountDtoList", amounts);
        c.addProperty("endTime", 0);
        c.addProperty("id", uc.get("id").getAsLong());
        c.addProperty("num", 1);
        c.addProperty("promCode", "UC" + Store.id(uc));
        c.add("promotionMark", mark);
        c.addProperty("scopeText", cents(coupon.get("minSpend")) > 0 ? "Orders from " + fmt(cents(coupon.get("minSpend"))) : "Any order");
        c.addProperty("code", "UC" + Store.id(uc));
        return c;
    }

    static boolean isPickup(JsonObject address) {
        return address.has("type") && address.get("type").getAsInt() == 1;
    }

    /** The user's pickup address (type 1), made the first time from a delivery address and the first pickup point of its city. */
    static JsonObject pickupAddress(Store store, JsonObject user, JsonObject from) {
        for (JsonObject a : store.all("addresses", a -> a.get("userId").getAsString().equals(Store.id(user)) && isPickup(a))) return a;
        List<JsonObject> points = store.all("pickupPoints", p -> p.get("city").equals(from.get("city")));
        if (points.isEmpty()) return from;
        JsonObject a = from.deepCopy();
        a.addProperty("id", store.nextId("addresses"));
        a.addProperty("type", 1);
        a.addProperty("isDefault", false);
        a.add("pickupStoreCode", points.get(0).get("code"));
        store.list("addresses").add(a);
        return a;
    }

    /** The signed-in user's address by id, or a refusal. */
    static JsonObject address(Store store, JsonObject user, String id) throws ShopServer.Fail {
        JsonObject a = store.find("addresses", "id", id);
        if (a == null || !a.get("userId").getAsString().equals(Store.id(user))) {
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such address: " + id);
        }
        return a;
    }

    /** A data.json address as the app's Address. */
    static JsonObject appAddress(Store store, JsonObject user, JsonObject a) {
        String name = a.get("name").getAsString();
        int space = name.indexOf(' ');
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("addressId", a.get("id"));
        o.addProperty("firstname", space < 0 ? name : name.substring(0, space));
        o.addProperty("lastname", space < 0 ? "" : name.substring(space + 1));
        o.addProperty("callingCode", "+" + a.get("callingCode").getAsString().replace("+", ""));
        o.add("phone", a.get("phone"));
        o.add("region", a.get("country"));
        o.add("countryId", a.get("country"));
        o.add("state", a.get("region"));
        o.add("city", a.get("city"));
        o.add("district", a.get("district"));
        o.add("address1", a.get("street"));
        o.add("street", a.get("street"));
        o.add("zipcode", a.get("zipcode"));
        o.add("email", user.get("email"));
        if (a.has("identify")) o.add("identify", a.get("identify"));
        o.add("currentDefault", a.get("isDefault"));
        o.addProperty("type", a.has("type") ? a.get("type").getAsInt() : 0);
        String line = a.get("street").getAsString() + ", " + a.get("district").getAsString() + ", " + a.get("zipcode").getAsString()
                + " " + a.get("city").getAsString();
        // a pickup address: the point that it names, where the parcel goes
        JsonObject point = isPickup(a) && a.has("pickupStoreCode") ? store.find("pickupPoints", "code", a.get("pickupStoreCode").getAsString()) : null;
        if (point != null) {
            o.add("pickupPoint", pickupPoint(point, -1));
            o.add("pickupStoreCode", point.get("code"));
            o.add("pickupStoreName", point.get("name"));
            o.addProperty("latitude", point.get("latitude").getAsString());
            o.addProperty("longitude", point.get("longitude").getAsString());
            line = point.get("name").getAsString() + ", " + point.get("street").getAsString() + ", " + point.get("zipcode").getAsString()
                    + " " + point.get("city").getAsString();
        }
        o.addProperty("formattedStr", line);
        o.addProperty("detailFormattedStr", line);
        return o;
    }

    // ---- the cart

    static JsonObject cart(Call call) {
        String owner = call.owner();
        JsonObject cart = call.store.find("carts", "owner", owner);
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("owner", owner);
            cart.add("lines", new JsonArray());
            call.store.list("carts").add(cart);
        }
        return cart;
    }

    static List<JsonObject> lines(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cart(call).getAsJsonArray("lines")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject line(Call call, long id) throws ShopServer.Fail {
        for (JsonObject line : lines(call)) {
            if (line.get("id").getAsLong() == id) return line;
        }
        throw new ShopServer.Fail(ShopServer.NOT_FOUND, "This item is no longer in your cart");
    }

    /** Adds a quantity of a SKU to the cart: to its line when the cart has one, else as a new line; the line is selected. */
    static JsonObject addLine(Store store, JsonArray lines, JsonObject sku, int num) throws ShopServer.Fail {
        JsonObject line = null;
        for (JsonElement e : lines) {
            if (e.getAsJsonObject().get("skuId").getAsLong() == sku.get("id").getAsLong()) line = e.getAsJsonObject();
        }
        int total = num + (line == null ? 0 : line.get("num").getAsInt());
        stock(sku, total);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", nextLineId(store));
            line.addProperty("skuId", sku.get("id").getAsLong());
            lines.add(line);
        }
        line.addProperty("num", total);
        line.addProperty("selected", true);
        return line;
    }

    static long nextLineId(Store store) {
        long max = 5000;
        for (JsonElement c : store.list("carts")) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lines")) max = Math.max(max, l.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    static List<Long> ids(JsonArray arr) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : arr) ids.add(e.getAsLong());
        return ids;
    }

    static JsonObject refresh(Call call) {
        Store store = call.store;
        Map<Long, List<JsonObject>> byShop = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        long total = 0;
        for (JsonObject line : lines(call)) {
            JsonObject sku = skuOrNull(store, line.get("skuId").getAsLong());
            if (sku == null) continue;
            JsonObject item = itemOf(store, sku);
            if (sku.get("stock").getAsLong() < 1) {
                line.addProperty("selected", false);
                boolean other = false;
                for (JsonElement s : item.getAsJsonArray("skus")) other |= s.getAsJsonObject().get("stock").getAsLong() > 0;
                JsonObject dto = lineDto(store, line, item, sku);
                dto.addProperty("invalid", true);
                dto.addProperty("invalidItemType", other ? 1 : 2);
                dto.addProperty("invalidNotice", other ? "This size is sold out: choose another" : "Sold out");
                invalid.add(dto);
                continue;
            }
            byShop.computeIfAbsent(item.get("shopId").getAsLong(), k -> new ArrayList<>()).add(line);
            if (line.get("selected").getAsBoolean()) total += cents(sku.get("price")) * line.get("num").getAsLong();
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> shop : byShop.entrySet()) {
            JsonObject shopRecord = store.find("shops", "id", shop.getKey());
            JsonArray lineDtos = new JsonArray();
            long subtotal = 0;
            for (JsonObject line : shop.getValue()) {
                JsonObject sku = skuOrNull(store, line.get("skuId").getAsLong());
                JsonObject dto = lineDto(store, line, itemOf(store, sku), sku);
                if (line.get("selected").getAsBoolean()) subtotal += cents(sku.get("price")) * line.get("num").getAsLong();
                lineDtos.add(dto);
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("promotionCode", "none");
            activity.add("itemCartInfoList", lineDtos);
            JsonArray activities = new JsonArray();
            activities.add(activity);
            JsonObject header = new JsonObject();
            header.addProperty("shipFromText", shopRecord == null ? "" : shopRecord.get("name").getAsString());
            header.addProperty("deliveryDate", "Delivery in 3-6 days");
            JsonObject free = new JsonObject();
            long need = Math.max(0, FREE_SHIPPING_FROM - subtotal);
            free.addProperty("freeShipNeedAmount", String.valueOf(need));
            free.addProperty("freeShipNeedAmountWithCur", fmt(need));
            free.addProperty("hasFreeShip", need == 0);
            free.addProperty("zebraId", 0);
            free.addProperty("tips", need == 0 ? "Free shipping" : "Add [" + fmt(need) + "] more for free shipping");
            free.addProperty("warehouseAmount", subtotal);
            free.addProperty("postageThreshold", FREE_SHIPPING_FROM);
            // the tip opens the make-up-order search of the shop's items
            if (need > 0) free.addProperty("freeShipLink", "shopapp://cart/activity_makeOrder?freeShipGroupCode=shop-" + shop.getKey());
            JsonObject group = new JsonObject();
            group.add("activityCartInfoList", activities);
            group.addProperty("freeShipGroupCode", "shop-" + shop.getKey());
            group.add("freeShipResDTO", free);
            group.add("freeShipGroupHeader", header);
            groups.add(group);
        }
        JsonObject res = new JsonObject();
        res.add("curFormatTemplate", curFormat());
        res.addProperty("cur", currency(store));
        res.add("freeShipGroupCartInfoList", groups);
        res.addProperty("platformReduceAmount", "0");
        res.addProperty("totalPrice", String.valueOf(total));
        res.addProperty("totalPriceWithCur", fmt(total));
        res.addProperty("totalReduceAmount", "0");
        res.addProperty("totalReduceAmountWithCur", fmt(0));
        res.add("zebraIdKeyDataMap", new JsonObject());
        res.add("invalidItemDTOList", invalid);
        JsonObject empty = new JsonObject();
        empty.addProperty("name", "Go shopping");
        empty.addProperty("url", "shopapp://index?tab=0");
        res.add("emptyButton", empty);
        return res;
    }

    /** A cart line as the app shows it (SkuLevelCartPriceDTO), with its gifts by data.json's "giftRules". */
    static JsonObject lineDto(Store store, JsonObject line, JsonObject item, JsonObject sku) {
        long price = cents(sku.get("price"));
        int num = line.get("num").getAsInt();
        JsonObject dto = new JsonObject();
        dto.add("title", item.get("title"));
        dto.add("imgUrl", item.get("image"));
        dto.addProperty("allReducePrice", "0");
        dto.addProperty("allReducePriceDesc", "");
        dto.add("cartId", line.get("id"));
        dto.addProperty("currency", currency(store));
        dto.addProperty("discountPrice", String.valueOf(price));
        dto.addProperty("discountPriceWithCur", fmt(price));
        dto.add("itemId", item.get("id"));
        dto.addProperty("num", num);
        dto.addProperty("price", String.valueOf(price));
        dto.addProperty("showAllReducePriceDescTag", false);
        dto.add("skuId", sku.get("id"));
        dto.add("activityForecastDTOList", new JsonArray());
        dto.add("selected", line.get("selected"));
        dto.addProperty("invalid", false);
        dto.add("shopId", item.get("shopId"));
        dto.add("skuAttributes", attributes(sku));
        dto.addProperty("invalidItemType", 0);
        long original = cents(item.get("originalPrice"));
        if (original > price) dto.addProperty("cutPriceNotice", fmt(original - price) + " cheaper than the list price");
        JsonArray gifts = new JsonArray();
        for (JsonObject rule : store.all("giftRules", r -> r.get("itemId").getAsLong() == item.get("id").getAsLong())) {
            if (num < rule.get("minNum").getAsInt()) continue;
            JsonObject giftSku = skuOrNull(store, rule.get("giftSkuId").getAsLong());
            JsonObject giftItem = itemOf(store, giftSku);
            JsonObject gift = new JsonObject();
            gift.add("imgUrl", giftItem.get("image"));
            gift.add("itemId", giftItem.get("id"));
            gift.add("num", rule.get("num"));
            gift.add("skuId", giftSku.get("id"));
            gift.add("title", giftItem.get("title"));
            gift.addProperty("price", String.valueOf(cents(giftSku.get("price"))));
            gift.addProperty("priceWithCur", fmt(cents(giftSku.get("price"))));
            gift.addProperty("giftPriceWithCur", fmt(0));
            gifts.add(gift);
        }
        if (gifts.size() > 0) {
            JsonObject free = new JsonObject();
            free.addProperty("crossWarehouseTag", false);
            free.add("giftItemDTOList", gifts);
            dto.add("freeGiftDTO", free);
        }
        return dto;
    }

    static JsonArray attributes(JsonObject sku) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> p : sku.getAsJsonObject("props").entrySet()) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", p.getKey());
            kv.addProperty("value", p.getValue().getAsString());
            out.add(kv);
        }
        return out;
    }

    /** A line of a package (PackageItem): the checkout's items and the stock check's short lines. */
    static JsonObject packageItem(Store store, JsonObject line, JsonObject sku) {
        JsonObject item = itemOf(store, sku);
        int num = line.get("num").getAsInt();
        long price = cents(sku.get("price"));
        JsonObject p = new JsonObject();
        p.add("attributes", attributes(sku));
        p.addProperty("canSpread", true);
        p.add("image", item.get("image"));
        p.add("itemId", item.get("id"));
        p.addProperty("num", num);
        p.addProperty("displayNumber", num);
        p.add("skuId", sku.get("id"));
        p.add("title", item.get("title"));
        p.addProperty("cartId", line.has("cartId") && !line.get("cartId").isJsonNull() ? line.get("cartId").getAsLong() : 0);
        p.add("itemTotalDiscount", price(store, 0));
        p.addProperty("itemTotalDiscountText", "");
        p.add("price", price(store, price));
        p.add("originPrice", price(store, cents(item.get("originalPrice"))));
        p.addProperty("buyLimitNum", sku.get("stock").getAsInt());
        p.add("estimatedTotalPrice", price(store, price * num));
        return p;
    }

    // ---- items and money

    static JsonObject skuOrNull(Store store, long skuId) {
        for (JsonElement i : store.list("items")) {
            for (JsonElement s : i.getAsJsonObject().getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("id").getAsLong() == skuId) return s.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject sku(Store store, String skuId) throws ShopServer.Fail {
        JsonObject sku = null;
        try {
            sku = skuOrNull(store, Long.parseLong(skuId));
        } catch (NumberFormatException notANumber) {
            // no such SKU
        }
        if (sku == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such item: " + skuId);
        return sku;
    }

    static JsonObject item(Store store, String skuId) throws ShopServer.Fail {
        return itemOf(store, sku(store, skuId));
    }

    static JsonObject itemOf(Store store, JsonObject sku) {
        for (JsonElement i : store.list("items")) {
            if (i.getAsJsonObject().getAsJsonArray("skus").contains(sku)) return i.getAsJsonObject();
        }
        return null;
    }

    static void stock(JsonObject sku, long num) throws ShopServer.Fail {
        long stock = sku.get("stock").getAsLong();
        if (stock < 1) throw new ShopServer.Fail(ShopServer.FIELD, "This item is sold out");
        if (num > stock) throw new ShopServer.Fail(ShopServer.FIELD, "Only " + stock + " left in stock");
    }

    /** data.json's prices are in units (29.90); the app's cart and checkout count cents. */
    static long cents(JsonElement units) {
        return units == null || units.isJsonNull() ? 0 : Math.round(units.getAsDouble() * 100);
    }

    static String units(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static String fmt(long cents) {
        return "€" + units(cents);
    }

    static String currency(Store store) {
        return store.object("settings").get("currency").getAsString();
    }

    static JsonObject curFormat() {
        JsonObject f = new JsonObject();
        f.addProperty("curTextFormat", "€${0}");
        f.addProperty("placeholder", "${0}");
        f.addProperty("groupSeparator", ",");
        f.addProperty("decimalSeparator", ".");
        f.addProperty("scale", 2);
        return f;
    }

    /** An amount as the app's Price: cents, the plain text and the text with the currency. */
    static JsonObject price(Store store, long cents) {
        JsonObject p = new JsonObject();
        p.addProperty("currency", currency(store));
        p.addProperty("display", units(cents));
        p.addProperty("unit", "");
        p.addProperty("value", cents);
        p.addProperty("displayWithCur", fmt(cents));
        return p;
    }
}
