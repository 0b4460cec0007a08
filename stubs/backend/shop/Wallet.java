// The shop's backend replacement: the calls of the wallet (balance, vouchers, transactions, withdrawal to a bank with
// its phone check, saved payments), the user's coupons, and the address book with its divisions and checks.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Wallet {
    private Wallet() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer server) {
        registerWallet(server);
        registerWithdraw(server);
        registerCoupons(server);
        registerAddresses(server);
        registerDivisions(server);
    }

    // ---------------------------------------------------------------- wallet

    private static void registerWallet(ShopServer server) {
        server.on("trade-center-api.getAccountByTagAndCurrency", call -> {
            JsonObject wallet = wallet(call);
            boolean balance = !"user_voucher".equals(call.str("accountTag"));
            JsonObject account = new JsonObject();
            account.addProperty("accountTag", balance ? "user_balance" : "user_voucher");
            account.addProperty("accountId", "A" + wallet.get("userId").getAsString() + (balance ? "B" : "V"));
            account.addProperty("name", balance ? "Balance" : "Vouchers");
            account.add("amount", money(call.store, num(wallet, balance ? "balance" : "voucherBalance")));
            if (balance) {
                account.add("minWithdrawAmount", money(call.store, num(wallet, "minWithdraw")));
                account.addProperty("canWithdraw", true);
            } else {
                account.addProperty("expiredNotice", "Vouchers expire 90 days after you get them.");
                account.addProperty("canWithdraw", false);
            }
            return account;
        });
        // newest first, a page at a time; each row carries the account's balance after it
        server.on("trade-center-api.getTransactionByAccountId", call -> {
            JsonObject wallet = wallet(call);
            boolean balance = !"user_voucher".equals(call.str("accountTag"));
            List<JsonObject> rows = rows(wallet, balance);
            int page = (int) Math.max(1, call.num("page", 1)), size = (int) Math.max(1, call.num("pageSize", 20));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                data.add(transactionItem(call.store, rows.get(i)));
            }
            JsonObject pageResult = new JsonObject();
            pageResult.addProperty("total", rows.size());
            pageResult.addProperty("page", page);
            pageResult.addProperty("pageSize", size);
            pageResult.addProperty("pageTotal", (rows.size() + size - 1) / size);
            pageResult.add("data", data);
            JsonObject list = new JsonObject();
            list.addProperty("headTitle", balance ? "Balance details" : "Voucher details");
            list.addProperty("emptyContent", balance ? "No balance activity yet" : "No vouchers yet");
            list.addProperty("tipsUrl", "");
            list.add("pageResult", pageResult);
            return list;
        });
        server.on("trade-center-api.accountsHelpText", call -> {
            call.signedIn();
            boolean balance = !"user_voucher".equals(call.str("accountTag"));
            JsonArray info = new JsonArray();
            String[][] texts = balance
                    ? new String[][] {{"What is my balance?", "Refunds and cashback land in your balance; use it at checkout."},
                        {"Can I withdraw it?", "Yes, to a bank account in your name. Transfers take 3-5 working days."}}
                    : new String[][] {{"What are vouchers?", "Vouchers come from rewards and promotions and pay part of an order."},
                        {"Can I withdraw them?", "No, vouchers can only be used at checkout before they expire."}};
            for (String[] t : texts) {
                JsonObject o = new JsonObject();
                o.addProperty("key", t[0]);
                o.addProperty("value", t[1]);
                o.addProperty("url", "");
                info.add(o);
            }
            JsonObject help = new JsonObject();
            help.add("infoText", info);
            return help;
        });
        server.on("trade-center-api.getTransactionDetailV2", call -> {
            JsonObject wallet = wallet(call);
            JsonObject row = null;
            boolean balance = true;
            for (boolean b : new boolean[] {true, false}) {
                for (JsonObject r : rows(wallet, b)) {
                    if (r.get("id").getAsString().equals(call.str("id"))) {
                        row = r;
                        balance = b;
                    }
                }
            }
            if (row == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such transaction: " + call.str("id"));
            return transactionDetail(call.store, row, balance);
        });
        // the saved payments: the user's paid orders (cash on delivery once delivered), newest first
        server.on("trade-center-api.openPayList", call -> call.user() != null);
        server.on("trade-center-api.payList", call -> {
            JsonObject user = call.signedIn();
            List<JsonObject> paid = call.store.all("orders", o -> o.get("userId").getAsString().equals(Store.id(user))
                    && !str(o, "payMethod").isEmpty() && !"unpaid".equals(str(o, "status"))
                    && (!"cod".equals(str(o, "payMethod")) || "delivered".equals(str(o, "status"))));
            paid.sort(Comparator.comparing((JsonObject o) -> str(o, "createdAt")).reversed());
            int page = (int) Math.max(1, call.num("page", 1)), size = 20;
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(paid.size(), page * size); i++) {
                JsonObject o = paid.get(i);
                double total = num(o, "shippingFee");
                String shop = "";
                for (JsonElement l : o.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    total += num(line, "price") * line.get("qty").getAsInt();
                    JsonObject item = call.store.find("items", "id", line.get("itemId").getAsString());
                    JsonObject s = item == null ? null : call.store.find("shops", "id", item.get("shopId").getAsString());
                    if (shop.isEmpty() && s != null) shop = s.get("name").getAsString();
                }
                boolean refunded = "cancelled".equals(str(o, "status"));
                JsonObject bill = new JsonObject();
                JsonObject amount = money(call.store, total);
                amount.addProperty("yuanValue", round(total).doubleValue());
                bill.add("amount", amount);
                bill.addProperty("payOrderSn", "P" + str(o, "orderNo"));
                bill.addProperty("orderNo", str(o, "orderNo"));
                bill.addProperty("payNo", "PAY" + o.get("id").getAsString());
                bill.addProperty("payTime", millis(str(o, "createdAt")) / 1000);
                bill.addProperty("shopName", shop);
                bill.addProperty("channelName", channel(str(o, "payMethod")));
                bill.addProperty("state", refunded ? "Refunded" : "Paid");
                bill.addProperty("isRefund", refunded);
                if (refunded) bill.addProperty("refundTag", "Refund");
                bill.addProperty("redirectUrl", "order/" + o.get("id").getAsString());
                data.add(bill);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", paid.size());
            result.addProperty("page", page);
            result.addProperty("pageSize", size);
            result.addProperty("pageTotal", (paid.size() + size - 1) / size);
            result.add("data", data);
            return result;
        });
    }

    /** The signed-in user's wallet (an empty one is made for a user that has none). */
    private static JsonObject wallet(Call call) throws ShopServer.Fail {
        JsonObject user = call.signedIn();
        JsonObject wallet = call.store.find("wallets", "userId", Store.id(user));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", user.get("id").getAsLong());
            wallet.addProperty("balance", 0);
            wallet.add("transactions", new JsonArray());
            call.store.list("wallets").add(wallet);
        }
        for (String list : new String[] {"transactions", "vouchers"}) {
            if (!wallet.has(list)) wallet.add(list, new JsonArray());
        }
        return wallet;
    }

    /** The rows of one account, newest first. */
    private static List<JsonObject> rows(JsonObject wallet, boolean balance) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : wallet.getAsJsonArray(balance ? "transactions" : "vouchers")) rows.add(e.getAsJsonObject());
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "time")).thenComparing(r -> r.get("id").getAsLong()).reversed());
        return rows;
    }

    private static final String[][] TYPES = {{"pay", "1", "Payment"}, {"refund", "2", "Refund"}, {"withdraw", "3", "Withdrawal"},
        {"review", "4", "Review cashback"}, {"cashback", "5", "Cashback"}, {"voucher", "5", "Voucher"},
        {"expired", "10", "Expired voucher"}, {"withdraw_failure", "11", "Withdrawal returned"}};

    private static String[] type(JsonObject row) {
        for (String[] t : TYPES) if (t[0].equals(str(row, "type"))) return t;
        return new String[] {str(row, "type"), "0", str(row, "type")};
    }

    private static JsonObject transactionItem(Store store, JsonObject row) {
        double amount = num(row, "amount");
        String shown = (amount >= 0 ? "+" : "-") + money(store, Math.abs(amount)).get("displayWithCur").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("id", row.get("id").getAsString());
        item.addProperty("type", Integer.parseInt(type(row)[1]));
        item.addProperty("title", type(row)[2]);
        item.addProperty("createdAt", millis(str(row, "time")));
        item.addProperty("amount", shown);
        JsonObject money = money(store, amount);
        money.addProperty("displayWithCur", shown);
        item.add("amountMoney", money);
        item.addProperty("amountColor", amount >= 0 ? "#1A9E4B" : "#E02020");
        item.addProperty("remark", str(row, "note"));
        if (row.has("status")) item.addProperty("relatedOrderRemark", str(row, "note") + " (" + str(row, "status") + ")");
        return item;
    }

    private static JsonObject transactionDetail(Store store, JsonObject row, boolean balance) {
        JsonObject item = transactionItem(store, row);
        JsonObject detail = new JsonObject();
        detail.addProperty("accountTag", balance ? "user_balance" : "user_voucher");
        detail.addProperty("type", item.get("type").getAsInt());
        detail.addProperty("amount", item.get("amount").getAsString());
        detail.addProperty("createTime", item.get("createdAt").getAsLong());
        detail.addProperty("sn", "TX" + row.get("id").getAsString());
        detail.addProperty("status", row.has("status") ? str(row, "status") : "done");
        JsonObject main = new JsonObject();
        main.addProperty("title", item.get("title").getAsString());
        main.addProperty("content", item.get("amount").getAsString());
        detail.add("mainItem", main);
        JsonArray items = new JsonArray();
        items.add(detailItem("Type", item.get("title").getAsString(), null));
        items.add(detailItem("Time", str(row, "time"), null));
        items.add(detailItem("Transaction no.", "TX" + row.get("id").getAsString(), null));
        if (row.has("bank")) {
            JsonObject bank = row.getAsJsonObject("bank");
            items.add(detailItem("Bank", str(bank, "name"), null));
            items.add(detailItem("Account holder", str(bank, "ownerName"), null));
        }
        items.add(detailItem("Remark", "", str(row, "note")));
        detail.add("detailItems", items);
        if ("withdraw".equals(str(row, "type"))) {
            // a withdrawal's steps: submitted, then the bank's transfer, which this replacement never completes
            JsonArray steps = new JsonArray();
            JsonObject submitted = new JsonObject();
            submitted.addProperty("valid", true);
            submitted.addProperty("success", true);
            submitted.addProperty("statusDesc", "Submitted");
            submitted.addProperty("statusTime", millis(str(row, "time")));
            steps.add(submitted);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("valid", false);
            transfer.addProperty("statusDesc", "Transfer to your bank");
            transfer.addProperty("moreDesc", "Usually 3-5 working days");
            transfer.addProperty("finished", false);
            steps.add(transfer);
            detail.add("withdrawStatusList", steps);
        }
        return detail;
    }

    private static JsonObject detailItem(String title, String content, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        if (remark != null) o.addProperty("remarkContent", remark);
        return o;
    }

    // ---------------------------------------------------------------- withdrawal

    private static void registerWithdraw(ShopServer server) {
        // the codes are drawn from a sequence that each server starts afresh, so that a run can be repeated
        Random random = new Random(29);
        server.on("customerCenter.walletWithdrawPhone", call -> {
            JsonObject user = call.signedIn();
            String phone = str(user, "phone");
            JsonObject data = new JsonObject();
            data.addProperty("bound", !phone.isEmpty());
            data.addProperty("phone", phone.isEmpty() ? "" : "+" + str(user, "callingCode") + " " + mask(phone));
            data.addProperty("content", phone.isEmpty() ? "Bind a phone number to withdraw your balance."
                    : "To keep your balance safe, we send a code to your phone.");
            data.addProperty("tips", "The code is valid for 10 minutes.");
            return data;
        });
        // a withdrawal asks for the phone check once per device's sign-in
        server.on("customerCenter.walletWithdrawCaptchaCheck", call -> {
            call.signedIn();
            JsonObject data = new JsonObject();
            data.addProperty("needVerify", !call.store.object("withdrawVerified").has(call.token));
            return data;
        });
        server.on("customerCenter.walletWithdrawCaptchaSend", call -> {
            JsonObject user = call.signedIn();
            if (str(user, "phone").isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please bind a phone number first");
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            call.store.object("withdrawCodes").addProperty(call.token, code);
            System.out.println("code for +" + str(user, "callingCode") + str(user, "phone") + ": " + code);
            return true;
        });
        server.on("customerCenter.walletWithdrawCaptchaVerify", call -> {
            call.signedIn();
            String code = call.need("captchaCode", "Please enter the code");
            if (!code.equals(str(call.store.object("withdrawCodes"), call.token))) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The code is wrong, please try again");
            }
            call.store.object("withdrawCodes").remove(call.token);
            String caToken = "ca-" + Long.toHexString(random.nextLong());
            call.store.object("withdrawVerified").addProperty(call.token, caToken);
            JsonObject token = new JsonObject();
            token.addProperty("caToken", caToken);
            JsonObject data = new JsonObject();
            data.addProperty("checkResult", true);
            data.add("token", token);
            return data;
        });
        server.on("cscrm.withdrawTip", call -> {
            JsonObject top = new JsonObject();
            top.addProperty("BANK_CARD", "The money goes to a bank account in your name within 3-5 working days.");
            top.addProperty("bankMsg", "Where is my IBAN?");
            JsonObject tip = new JsonObject();
            tip.add("topTip", top);
            tip.addProperty("submitTip", "Please check the bank details: a wrong account delays the transfer.");
            return tip;
        });
        server.on("cscrm.withdrawBankList", call -> call.store.list("banks"));
        // the form of a new withdrawal (record 0) or of one already applied for
        server.on("cscrm.withdrawBankInfo", call -> {
            JsonObject wallet = wallet(call);
            JsonObject user = call.signedIn();
            JsonObject info = new JsonObject();
            JsonObject bank = wallet.has("bank") && wallet.get("bank").isJsonObject() ? wallet.getAsJsonObject("bank") : new JsonObject();
            long record = call.num("transactionRecordId", 0);
            if (record > 0) {
                JsonObject row = null;
                for (JsonObject r : rows(wallet, true)) if (r.get("id").getAsLong() == record) row = r;
                if (row == null || !row.has("bank")) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such withdrawal: " + record);
                bank = row.getAsJsonObject("bank");
                info.addProperty("withdrawId", "W" + record);
                info.addProperty("transactionRecordId", String.valueOf(record));
            }
            info.add("bankInfo", bank.deepCopy());
            info.add("formConfig", bankForm());
            info.addProperty("defaultWithdrawChannel", "BANK_CARD");
            info.addProperty("callingCode", str(user, "callingCode"));
            return info;
        });
        server.on("cscrm.withdrawApply", call -> {
            JsonObject wallet = wallet(call);
            JsonObject bank = checkBank(call.obj("bankInfo"));
            BigDecimal amount = BigDecimal.valueOf(call.num("withdrawAmount", 0)).movePointLeft(2);
            BigDecimal balance = round(num(wallet, "balance"));
            if (amount.signum() <= 0) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the amount to withdraw");
            if (amount.compareTo(round(num(wallet, "minWithdraw"))) < 0) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The smallest withdrawal is " + display(call.store, num(wallet, "minWithdraw")));
            }
            if (amount.compareTo(balance) > 0) throw new ShopServer.Fail(ShopServer.FIELD, "The amount is more than your balance");
            wallet.addProperty("balance", balance.subtract(amount).doubleValue());
            wallet.add("bank", bank.deepCopy());
            JsonObject row = new JsonObject();
            long id = nextRowId(wallet);
            row.addProperty("id", id);
            row.addProperty("type", "withdraw");
            row.addProperty("amount", amount.negate().doubleValue());
            row.addProperty("time", LocalDateTime.now(ZoneOffset.UTC).format(TIME));
            row.addProperty("note", "Withdrawal to " + str(bank, "name"));
            row.addProperty("status", "processing");
            row.add("bank", bank);
            wallet.getAsJsonArray("transactions").add(row);
            JsonObject done = bank.deepCopy();
            done.addProperty("withdrawId", "W" + id);
            return done;
        });
        server.on("cscrm.withdrawUpdateBankInfo", call -> {
            JsonObject wallet = wallet(call);
            JsonObject bank = checkBank(call.obj("bankInfo"));
            for (JsonObject r : rows(wallet, true)) {
                if (r.get("id").getAsString().equals(call.str("transactionRecordId")) && r.has("bank")) {
                    r.add("bank", bank);
                    wallet.add("bank", bank.deepCopy());
                    return bank;
                }
            }
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such withdrawal: " + call.str("transactionRecordId"));
        });
    }

    /** The bank form: the bank picked from the list, the holder, the IBAN (checked) and the SWIFT code. */
    private static JsonObject bankForm() {
        JsonObject form = new JsonObject();
        form.add("bankNameControl", control("LIST", "TEXT", true, "Bank", "Choose your bank", ""));
        form.add("bankAccountOwnerControl", control("TEXT", "TEXT", true, "Account holder", "Name on the account",
                "As it appears on your bank statement"));
        form.add("ibanControl", control("TEXT", "TEXT", true, "IBAN", "ES00 0000 0000 0000 0000 0000", ""));
        form.add("swiftCodeControl", control("TEXT", "TEXT", false, "SWIFT/BIC", "8 or 11 characters", ""));
        return form;
    }

    private static JsonObject control(String showType, String textType, boolean force, String name, String hint, String below) {
        JsonObject tip = new JsonObject();
        tip.addProperty("showName", name);
        tip.addProperty("inTip", hint);
        tip.addProperty("downTip", below);
        tip.addProperty("selectPageTitle", name);
        JsonObject c = new JsonObject();
        c.addProperty("show", true);
        c.addProperty("force", force);
        c.addProperty("showType", showType);
        c.addProperty("textType", textType);
        c.add("inputTip", tip);
        return c;
    }

    /** The bank details as the form sent them, checked: a bank, a holder, an IBAN whose check digits hold, a SWIFT code's form. */
    private static JsonObject checkBank(JsonObject bank) throws ShopServer.Fail {
        if (str(bank, "name").isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose your bank");
        if (str(bank, "ownerName").isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the account holder");
        String iban = str(bank, "iban").replace(" ", "").toUpperCase(Locale.ROOT);
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}") || !ibanChecks(iban)) {
            throw new ShopServer.Fail(ShopServer.FIELD, "The IBAN is not valid");
        }
        String swift = str(bank, "swiftCode").toUpperCase(Locale.ROOT);
        if (!swift.isEmpty() && !swift.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")) {
            throw new ShopServer.Fail(ShopServer.FIELD, "The SWIFT/BIC code is not valid");
        }
        JsonObject kept = new JsonObject();
        for (String f : new String[] {"name", "nameCode", "ownerName", "swiftCode", "accountNumber", "withdrawChannel"}) {
            kept.addProperty(f, str(bank, f));
        }
        kept.addProperty("iban", iban);
        return kept;
    }

    /** The IBAN's check digits (ISO 13616: the number moved and read as digits leaves 1 by 97). */
    private static boolean ibanChecks(String iban) {
        String moved = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : moved.toCharArray()) digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        return new BigDecimal(digits.toString()).remainder(BigDecimal.valueOf(97)).intValue() == 1;
    }

    private static long nextRowId(JsonObject wallet) {
        long max = 0;
        for (String list : new String[] {"transactions", "vouchers"}) {
            for (JsonElement e : wallet.getAsJsonArray(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    // ---------------------------------------------------------------- coupons

    private static void registerCoupons(ShopServer server) {
        server.on("disney.couponMeCount", call -> counts(call.store, call.signedIn()));
        // 101 unused, 102 used, 103 expired; ten a page from startPage 1
        server.on("disney.couponMe", call -> {
            JsonObject user = call.signedIn();
            int status = (int) call.num("status", 101), page = (int) Math.max(1, call.num("startPage", 1)), size = 10;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject uc : call.store.all("userCoupons", u -> str(u, "userId").equals(Store.id(user)))) {
                if (status(uc) == status) mine.add(uc);
            }
            mine.sort(Comparator.comparing((JsonObject u) -> str(u, "expiresAt")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                list.add(couponInfo(call.store, mine.get(i)));
            }
            JsonObject resp = counts(call.store, user);
            resp.add("dataList", list);
            resp.addProperty("startPage", page);
            resp.addProperty("pageSize", size);
            resp.addProperty("totalCount", mine.size());
            resp.addProperty("totalPage", (mine.size() + size - 1) / size);
            return resp;
        });
        // the new user's gift on the claim page: the coupons for new users that the user doesn't hold yet
        server.on("disney.indexSendNewUserCoupon", call -> {
            JsonObject user = call.signedIn();
            JsonArray got = new JsonArray();
            boolean claimed = false;
            for (JsonObject coupon : call.store.all("coupons", c -> c.has("forNewUsers") && c.get("forNewUsers").getAsBoolean())) {
                JsonObject held = null;
                for (JsonObject uc : call.store.all("userCoupons", u -> str(u, "userId").equals(Store.id(user)))) {
                    if (str(uc, "couponId").equals(Store.id(coupon))) held = uc;
                }
                if (held == null) {
                    held = new JsonObject();
                    held.addProperty("id", call.store.nextId("userCoupons"));
                    held.addProperty("userId", user.get("id").getAsLong());
                    held.addProperty("couponId", coupon.get("id").getAsLong());
                    held.addProperty("state", "unused");
                    held.addProperty("expiresAt", LocalDate.now(ZoneOffset.UTC).plusDays(coupon.get("validDays").getAsLong()).toString());
                    call.store.list("userCoupons").add(held);
                    claimed = true;
                }
                got.add(couponInfo(call.store, held));
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("title", claimed ? "Your welcome gift is in your account" : "You already have your welcome gift");
            resp.addProperty("desc", "Use it at checkout before it expires.");
            resp.addProperty("btnText", "My coupons");
            resp.add("bgColor", new JsonArray());
            resp.add("couponList", got);
            return resp;
        });
        // a coupon's code, typed in the coupons page's redeem bar or taken from its pop-up: the coupon becomes the user's, once
        server.on("carnival.receiveCoupon?resourceType=promoCode", call -> {
            JsonObject user = call.signedIn();
            String code = call.need("resourceId", "Please enter the code").trim();
            List<JsonObject> found = call.store.all("coupons", c -> str(c, "code").equalsIgnoreCase(code) && !(c.has("forNewUsers") && c.get("forNewUsers").getAsBoolean()));
            if (found.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "This code is not valid");
            JsonObject coupon = found.get(0);
            if (Browse.claimed(call, coupon) != null) throw new ShopServer.Fail(ShopServer.FIELD, "You have this coupon already");
            JsonObject mine = new JsonObject();
            mine.addProperty("id", call.store.nextId("userCoupons"));
            mine.addProperty("userId", user.get("id").getAsLong());
            mine.addProperty("couponId", coupon.get("id").getAsLong());
            mine.addProperty("state", "unused");
            mine.addProperty("expiresAt", LocalDate.now(ZoneOffset.UTC).plusDays(coupon.get("validDays").getAsLong()).toString());
            call.store.list("userCoupons").add(mine);
            JsonObject out = new JsonObject();
            out.addProperty("msg", "Coupon added: " + str(coupon, "title"));
            return out;
        });
        // the items that the claim page suggests: the best sellers, a page of ten
        server.on("pandora.search?code=coupon_recommend", call -> {
            List<JsonObject> items = call.store.all("items", i -> true);
            items.sort(Comparator.comparing((JsonObject i) -> i.get("sales").getAsInt()).reversed());
            int page = (int) Math.max(1, call.num("page", 1)), size = 10;
            JsonArray docs = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) docs.add(itemDoc(call.store, items.get(i)));
            JsonObject data = new JsonObject();
            data.add("docs", docs);
            data.addProperty("isEnd", page * size >= items.size());
            data.addProperty("found", !items.isEmpty());
            data.addProperty("total", items.size());
            data.addProperty("cparam", "");
            data.addProperty("displayStyle", "");
            return data;
        });
    }

    private static int status(JsonObject userCoupon) {
        if ("used".equals(str(userCoupon, "state"))) return 102;
        if ("expired".equals(str(userCoupon, "state"))) return 103;
        return str(userCoupon, "expiresAt").compareTo(LocalDate.now(ZoneOffset.UTC).toString()) < 0 ? 103 : 101;
    }

    private static JsonObject counts(Store store, JsonObject user) {
        int[] n = new int[3];
        for (JsonObject uc : store.all("userCoupons", u -> str(u, "userId").equals(Store.id(user)))) n[status(uc) - 101]++;
        JsonObject c = new JsonObject();
        c.addProperty("availableCount", n[0]);
        c.addProperty("usedCount", n[1]);
        c.addProperty("expiredCount", n[2]);
        return c;
    }

    private static JsonObject couponInfo(Store store, JsonObject userCoupon) {
        JsonObject coupon = store.find("coupons", "id", str(userCoupon, "couponId"));
        if (coupon == null) coupon = new JsonObject();
        LocalDate end = LocalDate.parse(str(userCoupon, "expiresAt"));
        LocalDate start = end.minusDays(coupon.has("validDays") ? coupon.get("validDays").getAsLong() : 30);
        JsonObject amount = new JsonObject();
        amount.addProperty("currency", store.object("settings").get("currency").getAsString());
        amount.addProperty("discountAmount", round(num(coupon, "amount")).toPlainString());
        amount.addProperty("discountAmountText", display(store, num(coupon, "amount")));
        amount.addProperty("fullMoney", num(coupon, "minSpend"));
        amount.addProperty("lanText", num(coupon, "minSpend") > 0
                ? "For orders over " + display(store, num(coupon, "minSpend")) : "For any order");
        JsonArray amounts = new JsonArray();
        amounts.add(amount);
        long endMillis = end.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() - 1000;
        JsonObject info = new JsonObject();
        info.addProperty("id", userCoupon.get("id").getAsInt());
        info.addProperty("actId", coupon.has("id") ? coupon.get("id").getAsInt() : 0);
        info.add("curAmountDtoList", amounts);
        info.addProperty("startTime", start.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
        info.addProperty("endTime", endMillis);
        info.addProperty("startTimeFmt", start.toString());
        info.addProperty("endTimeFmt", end.toString());
        info.addProperty("scopeText", str(coupon, "title") + ": all items of the shop");
        info.addProperty("status", status(userCoupon));
        info.addProperty("code", str(coupon, "code"));
        info.addProperty("promCode", str(coupon, "code"));
        info.addProperty("num", 1);
        info.addProperty("toEndTime", Math.max(0, endMillis - System.currentTimeMillis()));
        return info;
    }

    /** An item as the item walls' ItemInfo reads it. */
    private static JsonObject itemDoc(Store store, JsonObject item) {
        double price = num(item, "price"), original = num(item, "originalPrice");
        String cur = store.object("settings").get("currencySymbol").getAsString();
        JsonObject doc = new JsonObject();
        doc.addProperty("id", item.get("id").getAsString());
        doc.addProperty("title", str(item, "title"));
        doc.addProperty("display_image", str(item, "image"));
        doc.addProperty("cur", cur);
        doc.addProperty("display_discount_price", round(price).toPlainString());
        doc.addProperty("display_discount_price_text", display(store, price));
        doc.addProperty("display_original_price", display(store, original));
        doc.addProperty("display_original_price_nocur_text", round(original).toPlainString());
        doc.addProperty("is_discount", original > price);
        doc.addProperty("like_num", String.valueOf(item.get("sales").getAsInt()));
        doc.addProperty("client_url", "detail/" + item.get("id").getAsString());
        doc.addProperty("hasItem", true);
        return doc;
    }

    // ---------------------------------------------------------------- addresses

    private static void registerAddresses(ShopServer server) {
        // the user's addresses, the default first; the start asks for every phone, and a device with no user has none
        server.on("trade-center-api.addressList", call -> {
            JsonObject user = call.user();
            if (user == null) return new JsonArray();
            List<JsonObject> mine = call.store.all("addresses", a -> str(a, "userId").equals(Store.id(user)));
            mine.sort(Comparator.comparing((JsonObject a) -> !isDefault(a)).thenComparing(a -> -a.get("id").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject a : mine) list.add(address(call.store, a));
            return list;
        });
        server.on("trade-center-api.addressDetails", call -> address(call.store, mine(call, call.str("id"))));
        server.on("trade-center-api.addressPickUpDetail", call -> address(call.store, mine(call, call.str("id"))));
        server.on("trade-center-api.addressDelete", call -> {
            JsonObject a = mine(call, call.str("id"));
            call.store.list("addresses").remove(a);
            // the next address becomes the default when the default goes
            if (isDefault(a)) {
                for (JsonObject other : call.store.all("addresses", o -> str(o, "userId").equals(str(a, "userId")))) {
                    other.addProperty("isDefault", true);
                    break;
                }
            }
            return true;
        });
        server.on("trade-center-api.addressCurrent", call -> {
            JsonObject a = mine(call, call.str("id"));
            for (JsonObject other : call.store.all("addresses", o -> str(o, "userId").equals(str(a, "userId")))) {
                other.addProperty("isDefault", other == a);
            }
            JsonObject country = call.store.find("divisions", "id", str(a, "country"));
            JsonObject region = new JsonObject();
            region.addProperty("region", str(a, "country"));
            region.addProperty("name", country != null ? str(country, "name") : str(a, "country"));
            region.addProperty("callingCode", str(a, "callingCode"));
            region.addProperty("cur", call.store.object("settings").get("currency").getAsString());
            region.addProperty("isDefault", true);
            region.addProperty("available", true);
            return region;
        });
        server.on("trade-center-api.addressSave", call -> {
            JsonObject user = call.signedIn();
            JsonObject record = call.has("id") ? mine(call, call.str("id")) : null;
            JsonObject checked = checkAddress(call, true);
            boolean first = call.store.all("addresses", a -> str(a, "userId").equals(Store.id(user))).isEmpty();
            boolean added = record == null;
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", call.store.nextId("addresses"));
                record.addProperty("userId", user.get("id").getAsLong());
                record.addProperty("isDefault", first);
                call.store.list("addresses").add(record);
            }
            for (Map.Entry<String, JsonElement> e : checked.entrySet()) record.add(e.getKey(), e.getValue());
            if (call.has("currentDefault") && Boolean.parseBoolean(call.str("currentDefault"))) {
                for (JsonObject other : call.store.all("addresses", o -> str(o, "userId").equals(Store.id(user)))) {
                    other.addProperty("isDefault", false);
                }
                record.addProperty("isDefault", true);
            }
            JsonObject saved = address(call.store, record);
            // a new address beside the default one: the form offers to add its details (landmark, floor)
            saved.addProperty("showNewFillingMoreDialog", added && !isDefault(record) && !record.has("landmark"));
            return saved;
        });
        // one step of the guided form: the fields that it sent are checked, the rest wait for the save
        server.on("trade-center-api.addressStepCheck", call -> {
            call.signedIn();
            checkAddress(call, false);
            return new JsonObject();
        });
        server.on("trade-center-api.checkAddressDetail", call -> {
            String detail = call.str("addressDetail").trim();
            JsonObject r = new JsonObject();
            boolean ok = detail.length() >= 5 && detail.matches(".*\\p{L}.*") && detail.matches(".*\\d.*");
            r.addProperty("checked", ok);
            if (!ok) r.addProperty("failMsg", "Please give the street and the house number");
            return r;
        });
        // an order's address: the order takes a copy of the address that the user picked or changed
        server.on("trade-center-api.changeOrderAddress", call -> {
            JsonObject user = call.signedIn();
            JsonObject order = null;
            for (String key : new String[] {"orderId", "orderNo", "id"}) {
                if (order == null && call.has(key)) {
                    JsonObject o = call.store.find("orders", key.equals("orderNo") ? "orderNo" : "id", call.str(key));
                    if (o == null && key.equals("orderId")) o = call.store.find("orders", "orderNo", call.str(key));
                    if (o != null && str(o, "userId").equals(Store.id(user))) order = o;
                }
            }
            if (order == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such order");
            if (!"unpaid".equals(str(order, "status")) && !"unshipped".equals(str(order, "status"))) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The order has shipped: its address can't change any more");
            }
            JsonObject checked = checkAddress(call, true);
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : checked.entrySet()) copy.add(e.getKey(), e.getValue());
            copy.addProperty("id", order.get("addressId").getAsLong());
            order.add("address", copy);
            JsonObject shown = address(call.store, copy);
            shown.addProperty("addressId", order.get("addressId").getAsLong());
            return shown;
        });
        // after a payment: the address of the user's latest paid order waiting to ship, while it lacks a landmark
        server.on("trade-center-api.addressCheckNeedImprove", call -> {
            JsonObject user = call.user(), out = new JsonObject();
            if (user == null) return out;
            List<JsonObject> waiting = call.store.all("orders", o -> str(o, "userId").equals(Store.id(user)) && "unshipped".equals(str(o, "status")));
            waiting.sort(Comparator.comparing((JsonObject o) -> str(o, "createdAt")).reversed());
            JsonObject a = waiting.isEmpty() ? null : call.store.find("addresses", "id", str(waiting.get(0), "addressId"));
            if (a != null && str(a, "landmark").isEmpty()) out.add("address", address(call.store, a));
            return out;
        });
        server.on("trade-center-api.addressConfig", call -> {
            JsonObject configs = new JsonObject();
            for (JsonObject country : call.store.all("divisions", d -> str(d, "parent").isEmpty())) {
                configs.add(Store.id(country), addressForm(country));
            }
            return configs;
        });
        // the country of the device's position; without one, the app's region or the first country
        server.on("trade-center-api.addressDefaultCountry", call -> {
            JsonObject country = call.store.find("divisions", "id", call.str("countryId"));
            if (country == null) country = nearest(call.store, call.num("latitude", 0), call.num("longitude", 0));
            JsonObject info = new JsonObject();
            info.addProperty("country", str(country, "name"));
            info.addProperty("countryId", Store.id(country));
            info.addProperty("region", Store.id(country));
            info.addProperty("callingCode", str(country, "callingCode"));
            info.addProperty("sucGeo", false);
            return info;
        });
        server.on("gaea.fenceCheckSupported", call -> {
            JsonObject info = new JsonObject();
            info.add("fenceSupportedCountries", new JsonArray());
            return info;
        });
        // the text that the user typed, matched against the cities of the division tree
        server.on("gaea.addressFuzzySearch", call -> {
            String word = (call.has("keyword") ? call.str("keyword") : call.has("input") ? call.str("input") : call.str("userInput"))
                    .toLowerCase(Locale.ROOT).trim();
            JsonArray results = new JsonArray();
            if (!word.isEmpty()) {
                for (JsonObject city : call.store.all("divisions", d -> d.has("zipcodes"))) {
                    JsonObject state = call.store.find("divisions", "id", str(city, "parent"));
                    JsonObject country = call.store.find("divisions", "id", str(state, "parent"));
                    if (call.has("region") && !call.str("region").equalsIgnoreCase(Store.id(country))) continue;
                    for (JsonElement z : city.getAsJsonArray("zipcodes")) {
                        String text = (str(city, "name") + " " + str(state, "name") + " " + z.getAsString()).toLowerCase(Locale.ROOT);
                        if (text.contains(word) || z.getAsString().startsWith(word)) {
                            results.add(divisionAddress(country, state, city, z.getAsString()));
                        }
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.add("results", results);
            r.addProperty("traceId", "0");
            return r;
        });
        // the map's position or a place's text: the nearest city of the tree (the map itself draws nothing here)
        server.on("gaea.clientLocationDistrictQuery", call -> {
            JsonObject country = call.has("region") ? call.store.find("divisions", "id", call.str("region")) : null;
            if (country == null) country = nearest(call.store, call.num("latitude", 0), call.num("longitude", 0));
            JsonObject state = firstChild(call.store, country);
            JsonObject city = firstChild(call.store, state);
            return divisionAddress(country, state, city, city.getAsJsonArray("zipcodes").get(0).getAsString());
        });
        // a place that the user picked from Google's predictions: its country, city and postal code as the tree has them
        server.on("gaea.clientGoogleAddressMatch", call -> {
            JsonObject place = call.has("googleOrigin") ? JsonParser.parseString(call.str("googleOrigin")).getAsJsonObject() : new JsonObject();
            Map<String, String> parts = new HashMap<>();
            for (JsonElement e : place.has("address_components") ? place.getAsJsonArray("address_components") : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                for (JsonElement t : c.getAsJsonArray("types")) parts.putIfAbsent(t.getAsString(), str(c, t.getAsString().equals("country") ? "short_name" : "long_name"));
            }
            JsonObject placed = call.store.find("divisions", "id", parts.getOrDefault("country", ""));
            for (JsonObject state : placed == null ? List.<JsonObject>of() : call.store.all("divisions", d -> str(d, "parent").equals(Store.id(placed)))) {
                for (JsonObject city : call.store.all("divisions", d -> str(d, "parent").equals(Store.id(state)))) {
                    if (!str(city, "name").equalsIgnoreCase(parts.getOrDefault("locality", ""))) continue;
                    String zip = parts.getOrDefault("postal_code", "");
                    JsonObject a = divisionAddress(placed, state, city, city.getAsJsonArray("zipcodes").contains(new JsonPrimitive(zip))
                            ? zip : city.getAsJsonArray("zipcodes").get(0).getAsString());
                    a.addProperty("address1", call.str("userInput"));
                    return a;
                }
            }
            String input = call.str("userInput").toLowerCase(Locale.ROOT);
            for (JsonObject city : call.store.all("divisions", d -> d.has("zipcodes"))) {
                if (!input.isEmpty() && input.contains(str(city, "name").toLowerCase(Locale.ROOT))) {
                    JsonObject state = call.store.find("divisions", "id", str(city, "parent"));
                    JsonObject country = call.store.find("divisions", "id", str(state, "parent"));
                    JsonObject a = divisionAddress(country, state, city, city.getAsJsonArray("zipcodes").get(0).getAsString());
                    a.addProperty("address1", call.str("userInput"));
                    return a;
                }
            }
            throw new ShopServer.Fail(ShopServer.NOT_FOUND, "We couldn't find this address, please fill it in");
        });
        server.on("gaea.addressUserCommitCollect", call -> {
            call.store.list("addressCommits").add(call.params.deepCopy());
            return true;
        });
    }

    private static boolean isDefault(JsonObject a) {
        return a.has("isDefault") && a.get("isDefault").getAsBoolean();
    }

    private static JsonObject mine(Call call, String id) throws ShopServer.Fail {
        JsonObject user = call.signedIn();
        JsonObject a = call.store.find("addresses", "id", id);
        if (a == null || !str(a, "userId").equals(Store.id(user))) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such address: " + id);
        return a;
    }

    /** An address record as the app's Address reads it (region is the country's code, state the province). */
    private static JsonObject address(Store store, JsonObject a) {
        JsonObject country = store.find("divisions", "id", str(a, "country"));
        String[] names = str(a, "name").split(" ", 2);
        JsonObject out = new JsonObject();
        out.addProperty("id", a.get("id").getAsLong());
        out.addProperty("addressId", a.get("id").getAsLong());
        out.addProperty("firstname", a.has("firstname") ? str(a, "firstname") : names[0]);
        out.addProperty("lastname", a.has("lastname") ? str(a, "lastname") : names.length > 1 ? names[1] : "");
        out.addProperty("phone", str(a, "phone"));
        out.addProperty("callingCode", str(a, "callingCode"));
        out.addProperty("callingCodeRegion", a.has("callingCodeRegion") ? str(a, "callingCodeRegion") : str(a, "country"));
        out.addProperty("region", str(a, "country"));
        out.addProperty("country", country != null ? str(country, "name") : str(a, "country"));
        out.addProperty("countryId", str(a, "country"));
        out.addProperty("state", str(a, "region"));
        out.addProperty("stateId", a.has("stateId") ? str(a, "stateId") : divisionId(store, str(a, "country"), str(a, "region")));
        out.addProperty("city", str(a, "city"));
        out.addProperty("cityId", a.has("cityId") ? str(a, "cityId") : divisionId(store, out.get("stateId").getAsString(), str(a, "city")));
        out.addProperty("district", str(a, "district"));
        out.addProperty("address1", str(a, "street"));
        out.addProperty("street", str(a, "street"));
        for (String f : new String[] {"address2", "landmark", "email", "districtId", "identify", "taxNumber", "alternatePhone"}) {
            if (a.has(f)) out.addProperty(f, str(a, f));
        }
        if (a.has("lat")) out.addProperty("latitude", str(a, "lat"));
        if (a.has("lng")) out.addProperty("longitude", str(a, "lng"));
        out.addProperty("zipcode", str(a, "zipcode"));
        out.addProperty("currentDefault", isDefault(a));
        out.addProperty("defaultAddress", isDefault(a) ? 1 : 0);
        out.addProperty("formattedStr", String.join(", ", nonEmpty(str(a, "street"), str(a, "district"), str(a, "city"),
                str(a, "region"), str(a, "zipcode"), country != null ? str(country, "name") : "")));
        out.addProperty("easyCheck", true);
        return out;
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> out = new ArrayList<>();
        for (String p : parts) if (p != null && !p.isEmpty()) out.add(p);
        return out;
    }

    /** The id of the division named so under the parent ("" when the tree doesn't hold it). */
    private static String divisionId(Store store, String parent, String name) {
        for (JsonObject d : store.all("divisions", d -> str(d, "parent").equals(parent))) {
            if (str(d, "name").equalsIgnoreCase(name)) return Store.id(d);
        }
        return "";
    }

    /**
     * The address that a form sent, checked against its country's rules and the division tree, as a record's fields.
     * The guided form's steps send part of it: then only the fields that it sent are checked.
     */
    private static JsonObject checkAddress(Call call, boolean whole) throws ShopServer.Fail {
        String countryId = call.has("region") ? call.str("region") : call.has("countryId") ? call.str("countryId") : call.str("callingCodeRegion");
        JsonObject country = call.store.find("divisions", "id", countryId);
        if (country == null) country = call.store.all("divisions", d -> str(d, "name").equalsIgnoreCase(call.str("country")))
                .stream().findFirst().orElse(null);
        if (country == null && (whole || call.has("country"))) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose your country");
        JsonObject r = new JsonObject();
        if (whole || call.has("firstname") || call.has("lastname")) {
            String first = call.str("firstname").trim(), last = call.str("lastname").trim();
            if (first.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the first name");
            if (last.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the last name");
            if (!(first + last).matches("[\\p{L} .'-]+")) throw new ShopServer.Fail(ShopServer.FIELD, "A name has letters only");
            r.addProperty("firstname", first);
            r.addProperty("lastname", last);
            r.addProperty("name", first + " " + last);
        }
        if (whole || call.has("phone")) {
            String phone = call.str("phone").replaceAll("[\\s-]", "");
            int digits = country != null && country.has("phoneDigits") ? country.get("phoneDigits").getAsInt() : 9;
            if (phone.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the phone number");
            if (!phone.matches("\\d{" + digits + "}")) {
                throw new ShopServer.Fail(ShopServer.FIELD, "The phone number has " + digits + " digits");
            }
            r.addProperty("phone", phone);
            r.addProperty("callingCode", call.has("callingCode") ? call.str("callingCode") : str(country, "callingCode"));
            r.addProperty("callingCodeRegion", call.has("callingCodeRegion") ? call.str("callingCodeRegion") : Store.id(country));
        }
        if (whole || call.has("state") || call.has("stateId")) {
            JsonObject state = division(call.store, Store.id(country), call.str("stateId"), call.str("state"));
            if (state == null) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose the province");
            JsonObject city = division(call.store, Store.id(state), call.str("cityId"), call.str("city"));
            if (city == null) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose the city");
            r.addProperty("country", Store.id(country));
            r.addProperty("region", str(state, "name"));
            r.addProperty("stateId", Store.id(state));
            r.addProperty("city", str(city, "name"));
            r.addProperty("cityId", Store.id(city));
            r.addProperty("district", call.str("district"));
            if (whole || call.has("zipcode")) {
                String zip = call.str("zipcode").trim();
                if (zip.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the zip code");
                if (country.has("zipcode") && !zip.matches(country.get("zipcode").getAsString())) {
                    throw new ShopServer.Fail(ShopServer.FIELD, "The zip code " + zip + " is not valid for " + str(country, "name"));
                }
                r.addProperty("zipcode", zip);
            }
        }
        if (whole || call.has("address1")) {
            String street = call.str("address1").trim();
            if (street.length() < 5) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter the street and the house number");
            r.addProperty("street", street);
        }
        for (String f : new String[] {"address2", "landmark", "email", "districtId", "identify", "taxNumber", "alternatePhone", "lat", "lng", "pickupStoreCode"}) {
            if (call.has(f)) r.addProperty(f, call.str(f));
        }
        if (call.has("email") && !call.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ShopServer.Fail(ShopServer.FIELD, "The email address is not valid");
        }
        return r;
    }

    private static JsonObject division(Store store, String parent, String id, String name) {
        JsonObject byId = id.isEmpty() ? null : store.find("divisions", "id", id);
        if (byId != null && str(byId, "parent").equals(parent)) return byId;
        String found = divisionId(store, parent, name);
        return found.isEmpty() ? null : store.find("divisions", "id", found);
    }

    /** The guided form (editType 2) of a country: name, phone, province, city, zip code and street, each required. */
    private static JsonObject addressForm(JsonObject country) {
        JsonObject form = new JsonObject();
        form.addProperty("editType", 2);
        form.addProperty("stateCityMerge", false);
        form.addProperty("addressSearchTip", "Search a street, city or zip code");
        form.add("countryControl", addressControl("country", "LIST", "TEXT", true, "Country", "Choose your country"));
        form.add("firstnameControl", addressControl("firstname", "TEXT", "TEXT", true, "First name", "First name"));
        form.add("lastnameControl", addressControl("lastname", "TEXT", "TEXT", true, "Last name", "Last name"));
        form.add("phoneControl", addressControl("phone", "TEXT", "NUMBER", true, "Phone",
                country.get("phoneDigits").getAsString() + " digits"));
        form.add("stateControl", addressControl("state", "LIST", "TEXT", true, "Province", "Choose your province"));
        form.add("cityControl", addressControl("city", "LIST", "TEXT", true, "City", "Choose your city"));
        form.add("districtControl", addressControl("district", "TEXT", "TEXT", false, "District", "District (optional)"));
        form.add("zipcodeControl", addressControl("zipcode", "LIST", "NUMBER", true, "Zip code", "5 digits"));
        form.add("streetControl", addressControl("address1", "TEXT", "TEXT", true, "Street and number", "Street, house number"));
        form.add("addressDetailControl", addressControl("address2", "TEXT", "TEXT", false, "Floor, door", "Floor, door (optional)"));
        form.add("landmarkControl", addressControl("landmark", "TEXT", "TEXT", false, "Landmark", "Near ... (optional)"));
        form.add("emailControl", addressControl("email", "TEXT", "TEXT", false, "Email", "Email (optional)"));
        // the details that the guide leaves to the additional information page, after the save
        for (String detail : new String[] {"addressDetailControl", "landmarkControl", "emailControl"}) {
            form.getAsJsonObject(detail).addProperty("inGuide", false);
        }
        // the fields that these countries don't ask for
        for (String hidden : new String[] {"identify", "taxNumber", "alternatePhone"}) {
            JsonObject c = addressControl(hidden, "TEXT", "TEXT", false, hidden, "");
            c.addProperty("show", false);
            form.add(hidden + "Control", c);
        }
        return form;
    }

    private static JsonObject addressControl(String key, String showType, String textType, boolean force, String name, String hint) {
        JsonObject tip = new JsonObject();
        tip.addProperty("showName", name);
        tip.addProperty("inTip", hint);
        tip.addProperty("downTip", "");
        tip.addProperty("selectPageTitle", name);
        tip.addProperty("searchTip", "Search");
        tip.addProperty("showSearch", "LIST".equals(showType));
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("show", true);
        c.addProperty("force", force);
        c.addProperty("showStar", force);
        c.addProperty("inGuide", true);
        c.addProperty("showType", showType);
        c.addProperty("textType", textType);
        c.add("inputTip", tip);
        return c;
    }

    private static JsonObject nearest(Store store, long lat, long lng) {
        List<JsonObject> countries = store.all("divisions", d -> str(d, "parent").isEmpty());
        // the two countries of the tree lie on either side of the Atlantic
        return lng < -30 && countries.size() > 1 ? store.find("divisions", "id", "US") : countries.get(0);
    }

    private static JsonObject firstChild(Store store, JsonObject parent) {
        return store.all("divisions", d -> str(d, "parent").equals(Store.id(parent))).get(0);
    }

    private static JsonObject divisionAddress(JsonObject country, JsonObject state, JsonObject city, String zipcode) {
        JsonObject a = new JsonObject();
        a.addProperty("region", Store.id(country));
        a.addProperty("country", str(country, "name"));
        a.addProperty("countryId", Store.id(country));
        a.addProperty("callingCode", str(country, "callingCode"));
        a.addProperty("state", str(state, "name"));
        a.addProperty("stateId", Store.id(state));
        a.addProperty("city", str(city, "name"));
        a.addProperty("cityId", Store.id(city));
        a.addProperty("zipcode", zipcode);
        a.addProperty("formattedStr", str(city, "name") + ", " + str(state, "name") + " " + zipcode + ", " + str(country, "name"));
        return a;
    }

    // ---------------------------------------------------------------- divisions

    private static void registerDivisions(ShopServer server) {
        server.on("trade-center-api.divisionCountry", call -> groups(call.store, call.store.all("divisions", d -> str(d, "parent").isEmpty())));
        server.on("trade-center-api.divisionFromId", call -> {
            String parent = call.str("id");
            if (call.store.find("divisions", "id", parent) == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such division: " + parent);
            return groups(call.store, call.store.all("divisions", d -> str(d, "parent").equals(parent)));
        });
        // the cities of a country, filtered by the keyword
        server.on("trade-center-api.cityFromCountry", call -> {
            String word = call.str("keyword").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonObject state : call.store.all("divisions", d -> str(d, "parent").equals(call.str("regionId")))) {
                for (JsonObject city : call.store.all("divisions", d -> str(d, "parent").equals(Store.id(state)))) {
                    if (str(city, "name").toLowerCase(Locale.ROOT).contains(word)) list.add(district(call.store, city));
                }
            }
            return list;
        });
        server.on("trade-center-api.zipcodeFromDivisionId", call -> {
            JsonObject d = call.store.find("divisions", "id", call.str("id"));
            if (d == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such division: " + call.str("id"));
            JsonArray zips = new JsonArray();
            // a province holds the zip codes of its cities
            for (JsonObject z : d.has("zipcodes") ? List.of(d) : call.store.all("divisions", c -> str(c, "parent").equals(Store.id(d)))) {
                if (z.has("zipcodes")) z.getAsJsonArray("zipcodes").forEach(zips::add);
            }
            return zips;
        });
    }

    /** Divisions in groups under their initial, as the pickers' side bars show them. */
    private static JsonArray groups(Store store, List<JsonObject> divisions) {
        Map<String, JsonArray> byInitial = new LinkedHashMap<>();
        divisions.sort(Comparator.comparing(d -> str(d, "name")));
        for (JsonObject d : divisions) {
            byInitial.computeIfAbsent(str(d, "name").substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray()).add(district(store, d));
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byInitial.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("title", e.getKey());
            g.add("data", e.getValue());
            groups.add(g);
        }
        return groups;
    }

    private static JsonObject district(Store store, JsonObject d) {
        String id = Store.id(d);
        boolean hasChild = !store.all("divisions", c -> str(c, "parent").equals(id)).isEmpty();
        JsonObject country = d;
        StringBuilder path = new StringBuilder(id);
        while (!str(country, "parent").isEmpty()) {
            country = store.find("divisions", "id", str(country, "parent"));
            path.insert(0, Store.id(country) + ",");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("parent", str(d, "parent"));
        o.addProperty("self", id);
        o.addProperty("path", path.toString());
        o.addProperty("value", str(d, "name"));
        o.addProperty("localValue", str(d, "name"));
        o.addProperty("callingCode", str(country, "callingCode"));
        o.addProperty("region", Store.id(country));
        o.addProperty("createAt", "");
        o.addProperty("haveChild", hasChild);
        o.addProperty("showAddrDetails", true);
        o.addProperty("showZipCode", true);
        o.addProperty("forceZipcode", true);
        o.addProperty("inputDistrict", !hasChild);
        o.addProperty("showLandmark", false);
        o.addProperty("franceZipCodeList", false);
        o.addProperty("showFranceDivisionUi", false);
        return o;
    }

    // ---------------------------------------------------------------- money and small helpers

    private static BigDecimal round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    private static String display(Store store, double v) {
        return store.object("settings").get("currencySymbol").getAsString() + round(v).toPlainString();
    }

    /** An amount as the app's AmountInfo reads it. */
    private static JsonObject money(Store store, double v) {
        BigDecimal r = round(v);
        JsonObject m = new JsonObject();
        m.addProperty("currency", store.object("settings").get("currency").getAsString());
        m.addProperty("unit", store.object("settings").get("currencySymbol").getAsString());
        m.addProperty("display", r.toPlainString());
        m.addProperty("displayWithCur", display(store, v));
        m.addProperty("value", r.toPlainString());
        m.addProperty("yuanValue", r.toPlainString());
        m.addProperty("fenValue", r.movePointRight(2).longValue());
        m.addProperty("lan", store.object("settings").get("language").getAsString());
        return m;
    }

    private static String channel(String payMethod) {
        switch (payMethod) {
            case "card": return "Credit card";
            case "cod": return "Cash on delivery";
            default: return payMethod;
        }
    }

    private static String mask(String phone) {
        return phone.length() <= 4 ? phone : "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 4);
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private static double num(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
