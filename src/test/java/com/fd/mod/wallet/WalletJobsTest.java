/*
 * Drives the wallet with its transactions and vouchers, the withdrawal flow with its phone code
 * and bank form, the wallet-and-coupons entry and the coupon pages through the Screens helpers. It
 * checks what they show against the backend store. The withdrawal tests that skip the code screen
 * add the current token to withdrawVerified and remove it in a finally block; one of them also
 * restores the wallet. After each test, Backend.asANewProcess runs.
 */
package com.fd.mod.wallet;

import static com.fd.mod.wallet.Screens.next;
import static com.fd.mod.wallet.Screens.open;
import static com.fd.mod.wallet.Screens.settle;
import static com.fd.mod.wallet.Screens.shows;
import static com.fd.mod.wallet.Screens.tap;
import static com.fd.mod.wallet.Screens.texts;
import static com.fd.mod.wallet.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.fd.mod.balance.withdraw.BalanceWithdrawActivity;
import com.fd.mod.balance.withdraw.BankInfoActivity;
import com.fd.mod.wallet.ui.wallet.YepWalletActivity;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The wallet's and the coupons' jobs, signed in as data.json's user 10001 (or a user without coupons). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {
    /**
     * One backend serves all tests of the class, so store changes persist unless a test undoes
     * them, as the withdrawal tests do.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    /** Signs the user in and opens the route: its screen, once it shows the texts. */
    private Activity openAs(long userId, String route, String... shown) throws Exception {
        // Each expected text is waited for in turn with shows; a missing one fails with that text
        // as the message.
        Screens.signIn(backend, userId);
        Activity screen = open(route);
        // the counts and the list come from separate calls: each text is waited for
        for (String text : shown) assertTrue(text, shows(screen, text));
        return screen;
    }

    /**
     * User 10001's wallet as the store holds it, looked up anew on each call so balance checks see
     * the latest entry.
     */
    private JsonObject wallet() {
        return backend.server.store.find("wallets", "userId", 10001);
    }

    @Test
    public void theWalletShowsTheBalanceAndItsTransactionsThenTheVouchersOnTheirTab() throws Exception {
        Activity wallet = openAs(10001, "balance", "€42.50", "Refund of SO8001");
        // voucher_card switches the same screen to its voucher tab, so the vouchers are checked on
        // the wallet activity itself.
        tap(wallet, "voucher_card");
        assertTrue(shows(wallet, "Welcome voucher"));
        assertTrue(texts(wallet).contains("€8.00"));
    }

    @Test
    public void theYepWalletShowsTheBalanceAndTheVouchers() throws Exception {
        Screens.signIn(backend, 10001);
        // YepWalletActivity is started directly with a plain intent instead of through a route.
        Activity yep = Robolectric.buildActivity(YepWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YepWalletActivity.class)).setup().get();
        assertTrue(shows(yep, "Cashback"));
        tap(yep, "Voucher");
        assertTrue(shows(yep, "Review reward"));
    }

    @Test
    public void aTransactionOpensItsDetail() throws Exception {
        Activity wallet = openAs(10001, "balance", "Refund of SO8001");
        tap(wallet, "Refund");
        Activity detail = next();
        assertTrue(shows(detail, "TX1"));
        assertTrue(texts(detail).contains("+€12.50"));
    }

    @Test
    public void aWithdrawalAsksForThePhoneCodeAndRefusesAWrongOne() throws Exception {
        Activity wallet = openAs(10001, "balance", "€42.50");
        tap(wallet, "withdraw_button");
        Activity verify = next();
        assertTrue(shows(verify, "Send"));
        tap(verify, "tv_send");
        // The code that the send tap stored is read from the first entry of withdrawCodes.
        String code = backend.server.store.object("withdrawCodes").entrySet().iterator().next().getValue().getAsString();
        // Always a wrong code: if the sent code is 0000 the test types 1111, and any other code
        // gets 0000.
        type(verify, "et_code", code.equals("0000") ? "1111" : "0000");
        tap(verify, "tv_verify");
        // A wrong code leaves the verify screen open; the right one moves on to
        // BalanceWithdrawActivity.
        assertFalse(verify.isFinishing());
        type(verify, "et_code", code);
        tap(verify, "tv_verify");
        assertEquals(BalanceWithdrawActivity.class, next().getClass());
    }

    @Test
    public void aWithdrawalToABankChecksTheFormAndTheIbanThenLowersTheBalance() throws Exception {
        Screens.signIn(backend, 10001);
        // the phone check passed before; the wallet is put back afterwards for the other jobs
        backend.server.store.object("withdrawVerified").addProperty(Screens.token(), "ca-test");
        JsonObject before = wallet().deepCopy();
        try {
            withdraw();
        } finally {
            // The first wallets entry is overwritten with the copy taken before the flow lowered
            // the balance, and the token entry is removed.
            backend.server.store.list("wallets").set(0, before);
            backend.server.store.object("withdrawVerified").remove(Screens.token());
        }
    }

    @Test
    public void aBankNameTypedUnderOtherBankStaysChosenAfterAListedBankWasTriedBetween() throws Exception {
        Screens.signIn(backend, 10001);
        // Same verified flag, but this test submits nothing, so only the flag is removed
        // afterwards.
        backend.server.store.object("withdrawVerified").addProperty(Screens.token(), "ca-test");
        try {
            Activity wallet = open("balance");
            assertTrue(shows(wallet, "€42.50"));
            tap(wallet, "withdraw_button");
            Activity amount = next();
            type(amount, "et_amount", "10");
            tap(amount, "btn_next");
            Activity bank = next();
            assertTrue(shows(bank, "Banco Santander"));
            tap(bank, "label_text_05");
            tap(bank, "cl_other");
            // The bank name typed under the other-bank option must survive picking BBVA and coming
            // back to that option.
            type(bank, "et_bank_name", "Caja Rural");
            tap(bank, "BBVA");
            // back to the other bank, whose field still holds the typed name
            tap(bank, "cl_other");
            tap(bank, "content_text");
            assertTrue(shows(bank, "Caja Rural"));
        } finally {
            backend.server.store.object("withdrawVerified").remove(Screens.token());
        }
    }

    private void withdraw() throws Exception {
        Activity wallet = open("balance");
        assertTrue(shows(wallet, "€42.50"));
        tap(wallet, "withdraw_button");
        Activity amount = next();
        // 50 exceeds the 42.50 balance, so the amount screen warns; 10 is accepted.
        type(amount, "et_amount", "50");
        assertTrue(shows(amount, "The amount is more than your balance"));
        type(amount, "et_amount", "10");
        tap(amount, "btn_next");
        Activity bank = next();
        assertEquals(BankInfoActivity.class, bank.getClass());
        assertTrue(shows(bank, "Banco Santander"));
        tap(bank, "label_text_05");
        tap(bank, "BBVA");
        tap(bank, "content_text");
        tap(bank, "Submit");
        // Submitting with no IBAN shows the prompt for one.
        assertTrue(shows(bank, "Please enter the IBAN"));

        // This number is refused: after Submit and cancel_button the stored balance is still
        // 42.50.
        type(bank, "card_number_input", "ES12 3456 7890 1234");
        tap(bank, "Submit");
        tap(bank, "cancel_button");
        assertEquals(42.50, wallet().get("balance").getAsDouble(), 0.001);

        // A well-formed Spanish IBAN goes through: 42.50 minus the 10 withdrawn leaves 32.50, and
        // BBVA is stored as the bank.
        type(bank, "card_number_input", "ES91 2100 0418 4502 0005 1332");
        tap(bank, "Submit");
        tap(bank, "cancel_button");
        // An extra second lets the withdrawal reach the store before the balance is read.
        settle();
        assertEquals(32.50, wallet().get("balance").getAsDouble(), 0.001);
        assertEquals("BBVA", wallet().getAsJsonObject("bank").get("name").getAsString());
        // The wallet screen, still open under the bank form, lists the withdrawal as processing.
        assertTrue(shows(wallet, "Withdrawal to BBVA (processing)"));
    }

    @Test
    public void theWalletAndCouponsEntryShowsTheAmountsAndOpensTheSavedPayments() throws Exception {
        Activity entry = openAs(10001, "wallet_coupon_entry", "1 Available", "€8.00");
        tap(entry, "payments_layout");
        Activity payments = next();
        assertTrue(shows(payments, "Sunny Wear"));
        assertTrue(texts(payments).contains("€98.80"));
        assertFalse(texts(payments).contains("€68.98"));
    }

    @Test
    public void myCouponsAreSortedByState() throws Exception {
        // Each tab count, the SAVE5 coupon and its Use control are waited for in turn; the test
        // passes once all of them show.
        openAs(10001, "coupon", "Unused 1", "Used 1", "Coupon expired 1", "Coupon code: SAVE5", "Use");
    }

    @Test
    public void theClaimPageGivesTheWelcomeGiftOnceAndItShowsAmongMyCoupons() throws Exception {
        // User 10002 gets the welcome gift on the first open; a second open says it was already
        // given.
        openAs(10002, "coupon_receive", "Your welcome gift is in your account");
        assertTrue(shows(open("coupon_receive"), "You already have your welcome gift"));
        // The store holds exactly one coupon row for that user, so the second open added none.
        assertEquals(1, backend.server.store.all("userCoupons", u -> u.get("userId").getAsInt() == 10002).size());
        assertTrue(shows(open("coupon"), "Coupon code: WELCOME3"));
    }

    @Test
    public void aUserWithoutCouponsIsOfferedTheClaimPopUpWhoseCodeBecomesTheirs() throws Exception {
        Activity coupons = openAs(10003, "coupon", "A winter gift for you", "Coupon code: WINTER15");
        tap(coupons, "btn_copy");
        // Copying the pop-up's code claims it for user 10003; the store is polled until exactly
        // one row of theirs exists.
        assertTrue(Screens.until(() -> backend.server.store.all("userCoupons", u -> u.get("userId").getAsInt() == 10003).size() == 1));
        // the pop-up goes, and the Unused list, counted anew, holds the claimed coupon
        assertTrue(shows(coupons, "Unused 1"));
        assertTrue(Screens.until(() -> !texts(coupons).contains("A winter gift for you") && texts(coupons).contains("Coupon code: WINTER15")));
    }
}
