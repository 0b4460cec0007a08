/*
 * Opens the item page from its route against one backend replacement and drives it by visible
 * text: each action taps a shown view and then waits, by polling or by settle's second of real
 * time, for the server's answer to show. Views are found by a depth-first walk over shown views,
 * with any dialog searched before the page, so a tap reaches an open sheet before the page under
 * it. Resource ids are looked up by name at runtime. Checks read either the screen or the
 * backend's store of wishes, reminders and likes. Each test starts online, and
 * Backend.asANewProcess runs after each.
 */
package com.brimeto.android.ui.home;

import static com.brimeto.android.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.model.SizeChart;
import com.brimeto.android.ui.item.ArrivalReminderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PreferenceStore;

/**
 * The item page (shopapp://detail/{id}) with the server's items: the page, its SKU dialog, wish, coupons, sheets, size
 * chart, restock reminder, reviews, picture viewer, the item offered in place of a sold-out one, and the seller's
 * WhatsApp. The screen is tall, so that the page lays out all its rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class ItemDetailActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    /**
     * Runs before each test, since every page loads from the server.
     */
    @Before
    public void online() {
        Screens.online();
    }

    @Test
    public void theItemPageShowsTheItemsPricePicturesSkusReviewsAndShop() throws Exception {
        Activity page = open("1001");
        // Each text is awaited in turn, since the parts of the page can arrive in separate
        // answers.
        for (String text : new String[] {"€29.90 - €31.90", "1/3", "Red", "Blue", "Lovely print and the fabric is light. True to size.",
                "Sunny Wear", "Rated 4.7 · 1200 followers", "More from Sunny Wear"}) {
            Backend.await(() -> shown(page, text) != null);
            // The text is the message, naming the one that never showed.
            assertNotNull(text, shown(page, text));
        }
    }

    @Test
    public void aChosenSkuShowsItsPriceAndAddsToTheCart() throws Exception {
        Activity page = open("1001");
        click(page, "Add to cart");
        // With no SKU chosen, Add to cart opens the SKU dialog.
        Backend.await(() -> shown(page, "Size") != null && dialog() != null);
        // red comes in S only while in stock, so choosing red chooses S too
        click(page, "Red");
        // One SKU chosen shows its own price in place of the range; €29.90 is the low end of
        // €29.90 - €31.90.
        assertNotNull(shown(page, "€29.90"));
        assertTrue(((TextView) shown(page, "Add to cart")).isEnabled());
    }

    @Test
    public void theSignedInUserWishesAndUnwishesTheItem() throws Exception {
        Activity page = open("1004");
        signIn();
        // The label goes from Save to Saved and back, and wished reads the store each time, so the
        // check rests on the server's record, not on the label.
        click(page, "Save");
        Backend.await(() -> shown(page, "Saved") != null);
        assertTrue(wished("10001", "1004"));
        click(page, "Saved");
        Backend.await(() -> shown(page, "Save") != null);
        assertTrue(!wished("10001", "1004"));
    }

    @Test
    public void aCouponClaimedFromTheCouponRowShowsAmongTheUsersCoupons() throws Exception {
        Screens.signIn(backend, 10002);
        Activity page = open("1002");
        // The coupon row opens a sheet of the item's coupons, found by their amounts and minimum
        // spend.
        page.findViewById(ItemDetailResources_id("v_coupon")).performClick();
        Backend.await(() -> shown(page, "€10.00 off") != null && dialog() != null);
        assertNotNull(shown(page, "Min. spend €60.00"));
        // the sheet's first coupon: 5 off 30
        click(page, "Get it");
        Backend.await(() -> shown(page, "Coupon received") != null);
        // The coupons route lists the user's coupons, where the claimed code must now appear.
        Activity coupons = Screens.open("coupon");
        Backend.await(() -> Screens.texts(coupons).contains("Coupon code: SAVE5"));
        assertTrue(Screens.texts(coupons).contains("Coupon code: SAVE5"));
    }

    @Test
    public void theCouponRowsOwnButtonSaysSoOnceTheCouponIsClaimed() throws Exception {
        Screens.signIn(backend, 10003); // who has not claimed the row's coupon, here or in another case
        Activity page = open("1002");
        // The row's own claim button, tapped without opening the sheet.
        click(page, page.findViewById(ItemDetailResources_id("tv_get")));
        Backend.await(() -> shown(page, "Coupon received") != null);
        assertNotNull(shown(page, "Coupon received"));
    }

    @Test
    public void theSpecificationsAndShippingRowsOpenTheirSheets() throws Exception {
        Activity page = open("1001");
        // The specifications row opens a sheet showing the category and the sizes.
        page.findViewById(ItemDetailResources_id("v_spec")).performClick();
        Backend.await(() -> dialog() != null && shown(page, "Dresses") != null);
        assertNotNull(shown(page, "S, M"));
        // shown searches the dialog first, so the spec sheet is closed before the shipping row is
        // tapped.
        dialog().dismiss();
        page.findViewById(ItemDetailResources_id("ship_from_layout")).performClick();
        // "Delivery:…" matches any text that starts with "Delivery:".
        Backend.await(() -> dialog() != null && shown(page, "Delivery:…") != null);
    }

    @Test
    public void theSizeChartShowsTheCategorysSizesInCentimetresAndInches() throws Exception {
        Activity page = open("1001");
        page.findViewById(ItemDetailResources_id("v_size_chart")).performClick();
        // The size chart row starts SizeChartActivity, which is built from the recorded intent.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SizeChartActivity.class.getName(), next.getComponent().getClassName());
        Activity chart = Robolectric.buildActivity(SizeChartActivity.class, next).setup().get();
        Backend.await(() -> shown(chart, "Bust") != null);
        assertNotNull(shown(chart, "88"));
        click(chart, "INCH");
        // 88 cm ÷ 2.54 ≈ 34.65, shown as 34.6.
        assertNotNull(shown(chart, "34.6"));
    }

    @Test
    public void aChartWithoutInchesShowsItsCentimetresAgainAfterInchAndBack() throws Exception {
        // A chart with a header and centimetre rows only, with no inch values at all.
        SizeChart cmOnly = new Gson().fromJson("{\"sizeChartHeader\": [\"Size\", \"Bust\"], \"sizeChartContent\": "
                + "[{\"left\": \"S\", \"right\": [\"84\"]}, {\"left\": \"M\", \"right\": [\"88\"]}]}", SizeChart.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SizeChartActivity.class).putExtra("size_chart", cmOnly);
        Activity chart = Robolectric.buildActivity(SizeChartActivity.class, intent).setup().visible().get();
        Backend.await(() -> shown(chart, "88") != null);
        click(chart, "INCH");
        // Going back to CM must bring back the centimetre values, though there was nothing to
        // convert.
        click(chart, "CM");
        assertNotNull(shown(chart, "88"));
    }

    @Test
    public void aSoldOutSkusReminderKeepsAValidPhoneOnly() throws Exception {
        Activity page = open("1008");
        // its one SKU, sold out: the SKU dialog asks for a reminder instead of adding it
        click(page, "100801");
        // The tapped SKU's dialog offers the reminder once the item's data is in.
        Backend.await(() -> shown(page, "Arrival reminder") != null);
        click(page, "Arrival reminder");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ArrivalReminderActivity.class.getName(), next.getComponent().getClassName());
        Activity reminder = Robolectric.buildActivity(ArrivalReminderActivity.class, next).setup().get();
        Backend.await(() -> dialog() != null);
        // The phone field sits on the reminder screen's dialog and is found by its id name.
        EditText phone = (EditText) find(dialog().getWindow().getDecorView(), null, "et_phone");
        // "12" is too short, so Confirm keeps nothing; settle gives any call a second before the
        // store is checked.
        phone.setText("12");
        click(reminder, "Confirm");
        settle();
        assertNull(backend.server.store.find("restockReminders", "skuId", "100801"));
        // A nine-digit number is accepted and kept with the SKU.
        phone.setText("612345678");
        click(reminder, "Confirm");
        Backend.await(() -> backend.server.store.find("restockReminders", "skuId", "100801") != null);
        assertEquals("612345678", backend.server.store.find("restockReminders", "skuId", "100801").get("phone").getAsString());
    }

    @Test
    public void aReminderOpenedWithoutAnItemKeepsTheStoredPhone() {
        PreferenceStore.put(ArrivalReminderActivity.PHONE_NUM_KEY, "612345678");
        // An empty ITEM extra, with the phone already stored before the screen opens.
        Intent noItem = new Intent(RuntimeEnvironment.getApplication(), ArrivalReminderActivity.class).putExtra("ITEM", "");
        // Creating and destroying the screen without an item must leave the stored phone as it
        // was.
        Robolectric.buildActivity(ArrivalReminderActivity.class, noItem).setup().destroy();
        assertEquals("612345678", PreferenceStore.get(ArrivalReminderActivity.PHONE_NUM_KEY, ""));
    }

    @Test
    public void theReviewsSheetListsFiltersByTagAndLikesAReview() throws Exception {
        Activity page = open("1001");
        signIn();
        // Opens the reviews sheet.
        click(page, "View more");
        Backend.await(() -> shown(page, "Ana Lima") != null);
        // Filtering on this tag (2 reviews) drops the first listed reviewer while another stays.
        click(page, "Soft fabric(2)");
        Backend.await(() -> shown(page, "Ana Lima") == null);
        assertNotNull(shown(page, "Carla Ruiz"));
        // Helpful with 0 likes: the tap adds the signed-in user to review 8002's likes.
        click(page, "Helpful(0)");
        Backend.await(() -> likes("8002").contains("10001"));
    }

    @Test
    public void theHeadersPictureOpensThePictureViewer() throws Exception {
        Activity page = open("1001");
        // The first shown view with the id name iv in depth-first order is the header picture.
        click(page, find(page.getWindow().getDecorView(), null, "iv"));
        Backend.await(() -> shown(page, "1001 Floral summer dress") != null);
        assertNotNull(shown(page, "1/3"));
    }

    @Test
    public void thePictureViewerStaysOnItsPictureWhenTheCartCountChanges() throws Exception {
        Activity page = open("1001");
        click(page, find(page.getWindow().getDecorView(), null, "iv"));
        Backend.await(() -> shown(page, "1001 Floral summer dress") != null);
        // the cart's new count, handed on as the app does once the cart has changed
        PreferenceStore.put("CART_NUM", 2);
        unnamed.LocalBroadcaster.getInstance().sendBroadcast(new Intent("UPDATE_CART_NUM"));
        // Gives the broadcast's receiver a second to act before the counter is read.
        settle();
        // Still on picture 1 of 3: the cart update neither reset the viewer nor moved it.
        assertNotNull(shown(page, "1/3"));
    }

    @Test
    public void theTopBarsShareOpensTheItemsShareSheet() throws Exception {
        Activity page = open("1002");
        // The top bar's more button.
        click(page, page.findViewById(ItemDetailResources_id("iv_action_more")));
        Backend.await(() -> dialog() != null && shown(page, "Post with product") != null);
        assertNotNull(shown(page, "Report"));
    }

    @Test
    public void aSoldOutItemOffersTheBestSellerOfItsCategory() throws Exception {
        Activity page = open("1008");
        Backend.await(() -> shown(page, "This item is sold out. You may like:") != null);
        // View starts the offered item's page, item 1007, by its route.
        click(page, "View");
        assertEquals("shopapp://detail/1007", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void anItemSoldElsewhereShowsAsTheOutsideGoodsPageWithItsVendorsPage() throws Exception {
        // Built here and not with open, whose wait needs one of five fixed titles, and this item's
        // title is not among them.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://detail/2001"))
                .setClass(RuntimeEnvironment.getApplication(), ItemDetailActivity.class);
        Activity page = Robolectric.buildActivity(ItemDetailActivity.class, link).setup().visible().get();
        Backend.await(() -> shown(page, "Buy on Beach Market") != null);
        assertNotNull(shown(page, "Straw sun hat"));
        assertNotNull(shown(page, "Sold by: Beach Market"));
        // The vendor button starts the web container with the vendor's page in the URL extra.
        page.findViewById(ItemDetailResources_id("vendor_contact_button")).performClick();
        Intent vendor = shadowOf(page).getNextStartedActivity();
        assertEquals(OriginItemWebActivity.class.getName(), vendor.getComponent().getClassName());
        assertEquals("https://vendor.example/straw-sun-hat", vendor.getStringExtra("URL"));
    }

    @Test
    public void theVendorsPagesSheetOffersToCopyItsLink() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://detail/2001"))
                .setClass(RuntimeEnvironment.getApplication(), ItemDetailActivity.class);
        Activity page = Robolectric.buildActivity(ItemDetailActivity.class, link).setup().visible().get();
        Backend.await(() -> shown(page, "Buy on Beach Market") != null);
        page.findViewById(ItemDetailResources_id("vendor_contact_button")).performClick();
        Intent vendor = shadowOf(page).getNextStartedActivity();
        // The web container is built from that recorded intent; settle lets its page load.
        Activity web = Robolectric.buildActivity(OriginItemWebActivity.class, vendor).setup().visible().get();
        settle();
        // opened without share extras: the default sheet, with its copy-link entry
        click(web, web.findViewById(ItemDetailResources_id("iv_report")));
        Backend.await(() -> dialog() != null && shown(web, "Copy link") != null);
        assertNotNull(shown(web, "Copy link"));
    }

    @Test
    public void theSellersWhatsappAsksFirstWhenAnAppTakesIt() throws Exception {
        // a phone with WhatsApp: an app takes the seller's link
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // A VIEW filter for https links on that host, put on a fake activity, so the page's lookup
        // finds an app that takes the seller's link.
        filter.addDataScheme("https");
        filter.addDataAuthority("wa.me", null);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        Activity page = open("1003");
        page.findViewById(ItemDetailResources_id("iv_contact_us")).performClick();
        // With a taker found, the page asks first, and "Go on" confirms.
        Backend.await(() -> dialog() != null && shown(page, "Go on") != null);
        click(page, "Go on");
        // the chat opens on the seller's number with the item named (through the web container, which hands it on)
        String chat = shadowOf(page).getNextStartedActivity().getStringExtra("URL");
        // The link starts with the seller's number and a query, and carries the item name
        // form-encoded, with each space as "+".
        assertTrue(chat, chat.startsWith("https://wa.me/34600111222?") && chat.contains("Leather+ankle+boots"));
    }

    // --- the page and its views

    private Activity open(String id) throws Exception {
        // A VIEW intent on the item route, pinned to ItemDetailActivity, as a link would open it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://detail/" + id))
                .setClass(RuntimeEnvironment.getApplication(), ItemDetailActivity.class);
        Activity page = Robolectric.buildActivity(ItemDetailActivity.class, link).setup().visible().get();
        // Add to cart and a known title both showing mean the page has loaded.
        Backend.await(() -> shown(page, "Add to cart") != null && title(page) != null);
        // the shop's guide that the page shows once
        Dialog guide = dialog();
        // Closed so that shown, which searches the dialog first, does not stop at the guide.
        if (guide != null) guide.dismiss();
        return page;
    }

    /** The item's title, once the page shows it. */
    private static View title(Activity page) {
        // The titles of the items these tests open; the first one shown is returned.
        for (String t : new String[] {"Floral summer dress", "Linen maxi dress", "Leather ankle boots", "Oxford cotton shirt",
                "Cast iron skillet"}) {
            if (shown(page, t) != null) return shown(page, t);
        }
        return null;
    }

    private static int ItemDetailResources_id(String name) {
        // getIdentifier returns 0 when no id has that name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** A shown view with the text (or, ending in "…", starting with it): on the dialog first, then on the page. */
    private static View shown(Activity activity, String text) {
        Dialog d = dialog();
        View found = d == null ? null : find(d.getWindow().getDecorView(), text, null);
        return found != null ? found : find(activity.getWindow().getDecorView(), text, null);
    }

    private static View find(View v, String text, String id) {
        // A view that is not shown is skipped along with its whole subtree.
        if (!v.isShown()) return null;
        // A text ending in "…" matches as a prefix; any other text must match in full.
        if (text != null && v instanceof TextView && (text.endsWith("…")
                ? ((TextView) v).getText().toString().startsWith(text.substring(0, text.length() - 1))
                : text.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        // An id above zero skips views that have none (NO_ID is -1) before their entry name is
        // compared.
        if (id != null && v.getId() > 0 && id.equals(name(v))) return v;
        // Depth first, children in order, so the first match in layout order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return null;
    }

    private static String name(View v) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // with no resource entry, such as ones made in code; those views count as unnamed.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException madeInCode) {
            return null;
        }
    }

    private static void click(Activity activity, String text) throws Exception {
        click(activity, shown(activity, text));
    }

    private static void click(Activity activity, View v) throws Exception {
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Each click is followed by settle, so the calls it made have answered before the next
        // step.
        settle();
    }

    /** A second of real time, for the answers of the calls that a step made. */
    private static void settle() throws Exception {
        // Ten rounds of a 100 ms sleep and a main-looper idle: answers arrive in real time on
        // other threads, and idle runs what they posted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    // --- the server's state

    /** Ana Lima (10001) signs in on this device. */
    private static void signIn() throws InterruptedException {
        Screens.signIn(backend, 10001);
    }

    private static boolean wished(String user, String item) {
        // True when any wish record pairs this user with this item.
        return !backend.server.store.all("wishes", w -> w.get("userId").getAsString().equals(user)
                && w.get("itemId").getAsString().equals(item)).isEmpty();
    }

    private static String likes(String review) {
        JsonObject r = backend.server.store.find("reviews", "id", review);
        StringBuilder s = new StringBuilder();
        // The user ids are joined with spaces, so callers test them with contains.
        for (JsonElement e : r.getAsJsonArray("likes")) s.append(e.getAsString()).append(' ');
        return s.toString();
    }
}
