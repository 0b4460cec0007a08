/*
 * Runs the order, review and refund screens against the Backend rule's server, opening each screen
 * by building its link intent directly. The tests signed in use user 10001, and many then check
 * the server's store records alongside the shown texts. The private helpers find views by text,
 * hint or a predicate in visible subtrees, and click the nearest clickable ancestor. Each click
 * ends with settle, about a second of real time with the main looper idled, so server answers land
 * before the next step. The store is shared across the class, so one test restores the refund it
 * changes.
 */
package com.fd.mod.orders;

import static com.brimeto.android.Screens.dialog;
import static com.brimeto.android.Screens.shown;
import static com.brimeto.android.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.brimeto.android.Backend;
import com.brimeto.android.ui.comment.ShopCommentActivity;
import com.brimeto.android.ui.home.ItemDetailActivity;
import com.brimeto.ordercomment.OrderCommentActivity;
import com.brimeto.android.Screens;
import com.fd.mod.refund.detail.RefundDetailActivity;
import com.fd.mod.refund.list.RefundListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.LocalBroadcaster;

/**
 * The orders of Ana Lima (10001), signed in, with the server's orders: the list, cancelling an unpaid order, reviewing
 * a delivered order's item, returning one, and its refund's detail. The screen is tall, so that the lists lay out
 * all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class OrdersTest {
    /**
     * One Backend for the whole class; later tests can see records that earlier ones added, which
     * the shop reviews count allows for.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        // Runs after each test of the class, so a test's sign-in and screens do not carry into the
        // next one.
        Backend.asANewProcess();
    }

    @Test
    public void theOrderListShowsTheUsersOrdersWithTheirStateAndButtons() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderActivity.class, "shopapp://order_list");
        // Waits for the last order card, then checks the rest without waiting.
        Backend.await(() -> shown(page, "Order SO9005") != null);
        for (String text : new String[] {"Order SO9001", "€33.89", "Pay now", "Order SO9003", "Shipped", "Order SO9004",
                "Return / refund", "Order SO9005", "Cancelled"}) {
            // The text is the failure message, so a miss names the missing text.
            assertNotNull(text, shown(page, text));
        }
    }

    @Test
    public void theReviewTabListsTheDeliveredOrdersStillToReview() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderActivity.class, "shopapp://order_list?orderType=4");
        // settle lets the fragments attach before they are searched.
        settle();
        View tab = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            // The loop keeps the last ReviewOrderFragment's view; it is null if none is found.
            if (f instanceof ReviewOrderFragment) tab = f.getView();
        }
        // A copy, because the lambdas below need an effectively final variable and tab is
        // reassigned in the loop.
        View list = tab;
        assertNotNull(list);
        // one card for each delivered order with an item still to review (SO9004, SO9006, SO9007; not the unpaid one),
        // with the pictures of its two items side by side
        Backend.await(() -> count(list, v -> v instanceof TextView && "Review".contentEquals(((TextView) v).getText())) == 3);
        assertEquals(3, count(list, v -> v instanceof TextView && "Review".contentEquals(((TextView) v).getText())));
        assertEquals(3, count(list, v -> v instanceof TextView && "Delivered ".contentEquals(((TextView) v).getText())));
        // Two item pictures in each of the three cards give 6. A width above zero shows they were
        // laid out, which needs the tall screen and the visible window from open.
        assertEquals(6, count(list, v -> v.getId() == R.id.iv_logo && v.getWidth() > 0));
    }

    @Test
    public void buyAgainPutsTheOrdersItemsInTheCart() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderActivity.class, "shopapp://order_list");
        Backend.await(() -> shown(page, "Buy again") != null);
        click(page, "Buy again");
        // The cart is fetched once and polled as that same object, so the await sees the new line
        // only if the store updates that object in place.
        JsonObject cart = backend.server.store.find("carts", "owner", "10001");
        Backend.await(() -> cart.getAsJsonArray("lines").toString().contains("\"skuId\":100302"));
    }

    @Test
    public void anUnpaidOrderIsCancelledWithTheChosenReason() throws Exception {
        signIn(backend, 10001);
        Activity list = open(OrderActivity.class, "shopapp://order_list");
        Backend.await(() -> shown(list, "Order SO9001") != null);
        Activity page = open(OrderDetailActivity.class, "shopapp://order/SO9001");
        Backend.await(() -> shown(page, "Floral summer dress") != null);
        click(page, "Cancel order");
        // The reasons dialog must be up before a reason can be tapped.
        Backend.await(() -> dialog() != null && shown(page, "I ordered by mistake") != null);
        click(page, "I ordered by mistake");
        // The second Cancel order tap confirms with the chosen reason.
        click(page, "Cancel order");
        Backend.await(() -> shown(page, "Cancelled") != null);
        JsonObject order = backend.server.store.find("orders", "orderNo", "SO9001");
        assertEquals("cancelled", order.get("status").getAsString());
        assertNotNull(shown(page, "Cancel reason"));
        // the list under it loads its orders again
        Backend.await(() -> card(list, "Order SO9001") != null && within(card(list, "Order SO9001"), "Cancelled") != null);
        assertNotNull(within(card(list, "Order SO9001"), "Cancelled"));
    }

    @Test
    public void anOrderWithItemsStillPreparedShipsWhatIsReadyOnceAnOptionIsConfirmed() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderDetailActivity.class, "shopapp://order/SO9002");
        // Opening this order shows the still-being-prepared dialog unprompted.
        Backend.await(() -> dialog() != null && shown(page, "Some items are still being prepared") != null);
        JsonObject order = backend.server.store.find("orders", "orderNo", "SO9002");
        click(page, "Ship what is ready, refund the rest");
        click(page, "Confirm");
        // The order object is polled in place; once its pendingStock is gone, the first line must
        // be marked stock out.
        Backend.await(() -> !order.has("pendingStock"));
        assertTrue(order.getAsJsonArray("lines").get(0).getAsJsonObject().get("stockOut").getAsBoolean());
    }

    @Test
    public void aDeliveredItemIsReviewedOnceItsTextIsLongEnoughAndTheSuccessPageOffersTheNext() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderCommentActivity.class, "shopapp://order_comment?order_id=9004");
        Backend.await(() -> shown(page, "Leather ankle boots") != null);
        assertNotNull(shown(page, "Ceramic coffee mugs (set of 4)"));
        click(page, "Leather ankle boots");
        Backend.await(() -> shown(page, "Worth it") != null);
        click(page, "Worth it");
        // The review field is found by its hint, searched from the window's root.
        EditText text = (EditText) hinted(page.getWindow().getDecorView(), "Share what you think of it");
        text.setText("Nice");
        click(page, "Submit");
        // An extra second on top of click's, so the refusal has fully answered before the checks.
        settle();
        // too little text: the server refuses it, and the form stays
        assertNull(review(100302));
        // Submit still shown means the form was not replaced by the success page.
        assertNotNull(shown(page, "Submit"));
        text.setText("Warm and comfortable boots");
        click(page, "Submit");
        // review(100302) reads only order SO9004's review for that sku, so other tests' reviews do
        // not match.
        Backend.await(() -> review(100302) != null);
        assertEquals("Warm and comfortable boots", review(100302).get("content").getAsString());
        // the success page: Done, and the section of the order's items still to review
        Backend.await(() -> shown(page, "Pending reviews") != null);
        assertNotNull(shown(page, "Done"));
    }

    @Test
    public void theReviewedTabShowsTheOrdersReviewedItemsWithTheirText() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderCommentActivity.class, "shopapp://order_comment?order_id=9006");
        Backend.await(() -> shown(page, "Reviewed") != null);
        click(page, "Reviewed");
        Backend.await(() -> shown(page, "Heats evenly and cleans easily, very happy with it") != null);
        assertNotNull(shown(page, "Cast iron skillet"));
    }

    @Test
    public void leavingTheReviewPageOffersToPostTheItemsJustReviewed() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderCommentActivity.class, "shopapp://comment/order_submit_review?order_id=9007");
        Backend.await(() -> hinted(page.getWindow().getDecorView(), "Share what you think of this item") != null);
        ((EditText) hinted(page.getWindow().getDecorView(), "Share what you think of this item")).setText("Soft fabric, fits well");
        click(page, "Worth it");
        // a second after the page opened: Submit drops a tap within a second of the last
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        click(page, "Submit");
        // Waits until the server holds a review tied to order SO9007 before leaving.
        Backend.await(() -> !backend.server.store.all("reviews", r -> r.has("orderNo") && r.get("orderNo").getAsString().equals("SO9007")).isEmpty());
        ((androidx.activity.ComponentActivity) page).getOnBackPressedDispatcher().onBackPressed();
        // Pressing back started the post-guide screen, which is then run.
        Activity guide = Screens.follow(shadowOf(page).getNextStartedActivity());
        Backend.await(() -> dialog() != null && shown(guide, "Post now (1)") != null);
        assertNotNull(shown(guide, "Wrap midi dress"));
    }

    @Test
    public void aDeliveredItemIsReturnedWithItsReason() throws Exception {
        signIn(backend, 10001);
        Activity list = open(RefundListActivity.class, "shopapp://refund_apply_list/SO9004");
        Backend.await(() -> shown(list, "Leather ankle boots") != null);
        View row = shown(list, "Ceramic coffee mugs (set of 4)");
        while (row.findViewById(com.fd.mod.refund.R.id.iv_select) == null) row = (View) row.getParent();
        row.findViewById(com.fd.mod.refund.R.id.iv_select).performClick();
        settle();
        // The label counts the selected items, here one.
        click(list, "Submit(1)");
        Activity form = Screens.follow(shadowOf(list).getNextStartedActivity());
        Backend.await(() -> shown(form, "Ceramic coffee mugs (set of 4)") != null);
        // no reason chosen: the form stays, and asks for none of the ways back
        click(form, "Submit");
        // Next is absent, so the ways-back step never appeared.
        assertNull(shown(form, "Next"));
        form.findViewById(com.fd.mod.refund.R.id.tv_reason).performClick();
        Backend.await(() -> shown(form, "Doesn't fit") != null);
        click(form, "Doesn't fit");
        click(form, "Submit");
        // the ways back: the refund channels and return methods, then Next
        Backend.await(() -> shown(form, "Next") != null && shown(form, "Next").isEnabled());
        Backend.await(() -> shown(form, "Original payment method") != null);
        // No refund exists yet; it is created only by Next.
        assertTrue(backend.server.store.all("refunds", r -> r.get("orderNo").getAsString().equals("SO9004")).isEmpty());
        click(form, "Next");
        // Tapping Next creates the refund record for the order at the server.
        Backend.await(() -> !backend.server.store.all("refunds", r -> r.get("orderNo").getAsString().equals("SO9004")).isEmpty());
        Activity detail = Screens.follow(shadowOf(form).getNextStartedActivity());
        Backend.await(() -> shown(detail, "Waiting for review") != null);
        assertNotNull(shown(detail, "Ceramic coffee mugs (set of 4)"));
    }

    @Test
    public void theDeliveryIsReviewedWithItsRatingTagsAndText() throws Exception {
        signIn(backend, 10001);
        Activity page = open(OrderCommentActivity.class, "shopapp://order_comment?order_id=9006");
        Backend.await(() -> shown(page, "Review the delivery") != null);
        click(page, "Review the delivery");
        Backend.await(() -> dialog() != null && shown(page, "Fast delivery") != null);
        click(page, "Good");
        // The field is searched in the dialog's own window, as a dialog's views are not under the
        // activity's decor view.
        EditText text = (EditText) hinted(dialog().getWindow().getDecorView(), "Tell us about the delivery");
        // too little text: refused
        text.setText("Quick");
        click(page, "Submit");
        // Checked right after the tap, which has already settled for a second.
        assertTrue(backend.server.store.all("logisticReviews", r -> r.get("orderNo").getAsString().equals("SO9006")).isEmpty());
        text.setText("Arrived a day early, well packed");
        click(page, "Submit");
        Backend.await(() -> !backend.server.store.all("logisticReviews", r -> r.get("orderNo").getAsString().equals("SO9006")).isEmpty());
        JsonObject review = backend.server.store.all("logisticReviews", r -> r.get("orderNo").getAsString().equals("SO9006")).get(0);
        assertEquals("1", review.get("dimension").getAsString());
        assertEquals("Arrived a day early, well packed", review.get("content").getAsString());
    }

    @Test
    public void aSignedOutRefundDetailLoadsOnceTheUserSignsIn() throws Exception {
        Activity page = open(RefundDetailActivity.class, "shopapp://refund_detail/RV9006001");
        settle();
        assertNull(shown(page, "Linen maxi dress"));
        signIn(backend, 10001);
        // as a finished sign-in tells the app (SignUtils.saveToken)
        LocalBroadcaster.getInstance().sendBroadcast(new Intent("action_sign_status_change"));
        Backend.await(() -> shown(page, "Linen maxi dress") != null);
        assertNotNull(shown(page, "Submit tracking number"));
    }

    @Test
    public void anApprovedReturnIsSentBackWithItsTrackingNumber() throws Exception {
        signIn(backend, 10001);
        Activity page = open(RefundDetailActivity.class, "shopapp://refund_detail/RV9006001");
        Backend.await(() -> shown(page, "Submit tracking number") != null);
        assertNotNull(shown(page, "Linen maxi dress"));
        click(page, "Correos");
        EditText number = (EditText) hinted(page.getWindow().getDecorView(), "Tracking number");
        number.setText("RS12");
        click(page, "Submit tracking number");
        // too short a number: refused, the return still waits
        JsonObject refund = backend.server.store.find("refunds", "reverseNo", "RV9006001");
        assertEquals("waiting_return", refund.get("status").getAsString());
        number.setText("RS123456789ES");
        click(page, "Submit tracking number");
        // Waits for the stored status to move from waiting_return to returning.
        Backend.await(() -> refund.get("status").getAsString().equals("returning"));
        assertEquals("RS123456789ES", refund.get("logisticNo").getAsString());
    }

    @Test
    public void aReturnIsCancelledWithTheReasonChosenOnItsSheet() throws Exception {
        signIn(backend, 10001);
        Activity page = open(RefundDetailActivity.class, "shopapp://refund_detail/RV9007003");
        Backend.await(() -> shown(page, "Cancel request") != null);
        click(page, "Cancel request");
        Backend.await(() -> dialog() != null && shown(page, "I chose the wrong items") != null);
        click(page, "I chose the wrong items");
        click(page, "Confirm");
        JsonObject refund = backend.server.store.find("refunds", "reverseNo", "RV9007003");
        // Polls the same stored object until its status turns cancelled.
        Backend.await(() -> refund.get("status").getAsString().equals("cancelled"));
        assertEquals("I chose the wrong items", refund.get("cancelReason").getAsString());
        // the page loads the refund again: its cancelled state
        Backend.await(() -> shown(page, "Request cancelled: I chose the wrong items") != null);
        assertNotNull(shown(page, "Request cancelled: I chose the wrong items"));
    }

    @Test
    public void aReturnsCancelTipStillCancelsItAfterTheScreenTurns() throws Exception {
        signIn(backend, 10001);
        JsonObject refund = backend.server.store.find("refunds", "reverseNo", "RV9007003");
        // A deep copy keeps the refund's state from before the status change below, for the
        // restore in finally.
        JsonObject before = refund.deepCopy();
        refund.addProperty("status", "waiting_return");
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://refund_detail/RV9007003")).setClass(RuntimeEnvironment.getApplication(), RefundDetailActivity.class);
            // A controller is kept so the activity can be recreated as on a screen turn.
            ActivityController<RefundDetailActivity> host = Robolectric.buildActivity(RefundDetailActivity.class, link).setup().visible();
            Backend.await(() -> shown(host.get(), "Cancel request") != null);
            // as "Cancel request" does for a refund that the server gives no cancel reasons
            host.get().showTipDialog();
            // Recreating the activity must bring the tip back, so its OK still cancels.
            host.recreate();
            Activity page = host.get();
            Backend.await(() -> dialog() != null && shown(page, "Cancel this request? You can apply again while the order is within its return time.") != null);
            assertNotNull(shown(page, "Cancel this request? You can apply again while the order is within its return time."));
            // The dialog shown after the turn must stay cancelable.
            assertTrue(shadowOf(dialog()).isCancelable());
            click(page, "OK");
            Backend.await(() -> refund.get("status").getAsString().equals("cancelled"));
            assertEquals("cancelled", refund.get("status").getAsString());
        } finally {
            JsonArray refunds = backend.server.store.list("refunds");
            // Swaps the changed refund, matched by identity, for its earlier copy so later tests
            // see the refund as it was.
            for (int i = 0; i < refunds.size(); i++) if (refunds.get(i) == refund) refunds.set(i, before);
        }
    }

    @Test
    public void theShopsReviewsPageShowsTheReviewsOfItsItemsByTag() throws Exception {
        signIn(backend, 10001);
        Activity page = open(ShopCommentActivity.class, "shopapp://comment/shopReviews?shopId=501");
        Backend.await(() -> shown(page, "Nice colour, a little long for me.#Soft fabric") != null);
        // All counts the shop's reviews at the server (this class's other tests may have added some)
        int reviews = backend.server.store.all("reviews", r -> "501".equals(
                backend.server.store.find("items", "id", r.get("itemId").getAsString()).get("shopId").getAsString())).size();
        assertNotNull(shown(page, "All(" + reviews + ")"));
        click(page, "Poor quality(1)");
        // The tag filter hides reviews without that tag.
        Backend.await(() -> shown(page, "Nice colour, a little long for me.#Soft fabric") == null);
        assertNull(shown(page, "Nice colour, a little long for me.#Soft fabric"));
        assertNotNull(shown(page, "The seam came loose after one wash.#Poor quality"));
    }

    @Test
    public void anItemBoughtElsewhereIsReviewedFromItsVendorsCard() throws Exception {
        signIn(backend, 10001);
        Activity page = open(ItemDetailActivity.class, "shopapp://detail/2001");
        Backend.await(() -> shown(page, "Beach Market") != null);
        click(page, "Review");
        Activity form = Screens.follow(shadowOf(page).getNextStartedActivity());
        form.findViewById(com.brimeto.ordercomment.R.id.rb_worth_buying).performClick();
        ((EditText) form.findViewById(com.brimeto.ordercomment.R.id.et_external_review_content)).setText("Light and shady on the beach");
        // The form finishes on a successful submit, which the next await waits for.
        form.findViewById(com.brimeto.ordercomment.R.id.btn_external_review_submit).performClick();
        Backend.await(form::isFinishing);
        // The saved record is found by the item's id.
        JsonObject saved = backend.server.store.find("originReviews", "itemId", "2001");
        assertNotNull(saved);
        assertEquals("1", saved.get("dimension").getAsString());
        assertEquals("Beach Market", saved.get("shopId").getAsString());
        assertEquals("Light and shady on the beach", saved.get("content").getAsString());
    }

    // --- the screens

    private static <T extends Activity> Activity open(Class<T> type, String route) throws Exception {
        // An ACTION_VIEW intent carrying the route as its data, aimed at the given class, as a
        // link would open it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(route)).setClass(RuntimeEnvironment.getApplication(), type);
        // visible() shows the window so its views get real sizes, which the width check in count
        // relies on.
        return Robolectric.buildActivity(type, link).setup().visible().get();
    }

    /** The list's card that shows the text. */
    private static View card(Activity page, String text) {
        // Climbs from the text's view until its parent is a RecyclerView, giving the row; it
        // returns null if the text is not shown.
        View v = shown(page, text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View hinted(View v, String hint) {
        // A null hint counts as empty. Unlike within, views that are not visible are still
        // searched, and the first match in child order is returned.
        if (v instanceof TextView && hint.contentEquals(((TextView) v).getHint() == null ? "" : ((TextView) v).getHint())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = hinted(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    private static View within(View v, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden rows never
        // match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = within(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int count(View v, java.util.function.Predicate<View> which) {
        // Hidden subtrees add nothing; each visible view that matches adds 1, summed depth first.
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = which.test(v) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), which);
        return n;
    }

    private static void click(Activity activity, String text) throws Exception {
        View v = shown(activity, text);
        // The text is the failure message when nothing shows it.
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** A second of real time, for the answers of the calls that a step made. */
    private static void settle() throws Exception {
        // Ten rounds of a 100 ms real sleep let answers arrive from other threads, and each idle
        // runs what they posted to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    // --- the server's state

    private static JsonObject review(long skuId) {
        // Only order SO9004's reviews for the given sku; null when there is none.
        List<JsonObject> found = backend.server.store.all("reviews", r -> r.has("orderNo")
                && r.get("orderNo").getAsString().equals("SO9004") && r.get("skuId").getAsLong() == skuId);
        return found.isEmpty() ? null : found.get(0);
    }
}
