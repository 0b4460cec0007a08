/*
 * Runs customer-service flows end to end under Robolectric against an in-process test backend,
 * whose store many assertions read. It covers the help centre, the chat's queue, sending and
 * leaving, the conversation and stranger lists, order and goods cards, shop settings, the survey
 * sheet and the screenshot contact options. Activities are built from their deep links through
 * open or Screens.follow. Waits go through Backend.await, usually with helpers that advance the
 * paused main looper in 200 ms steps, because server replies and redraws come later. The @After
 * hook resets the backend, logs out of the IM SDK and clears TxChatManager's static instance, so
 * no test inherits the previous login or manager.
 */
package com.fd.mod.customservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brimeto.android.Screens.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.customservice.activitys.IMServiceActivity;
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager;
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity;
import com.fd.mod.customservice.survey.SurveyChatRouterActivity;
import com.fd.mod.customservice.survey.SurveySilentEditText;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TxConversationActivity;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Customer service from the program's start, with the server: the help centre, the chat, its lists and its survey sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomServiceTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** The goods row of the signed-in user's order: its item's title, then its attributes. */
    private static final String GOODS_ROW = "Floral summer dress\nRed,S";

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
        // the chat's IM login and its manager (the account that the last process's token got), which the process keeps
        TUILogin.logout(null);
        // Reflection nulls the private static field, so the manager from this test is not carried
        // into the next one.
        java.lang.reflect.Field manager = TxChatManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @Test
    public void theHelpCentreOpensTheChatAndItsHiddenOpenWorldSwitchAsksForThePassword() throws Exception {
        IMServiceActivity entry = open(IMServiceActivity.class, "shopapp://customservice/entry").get();
        clickOn(() -> entry.findViewById(R.id.cl_contact_us));
        // The contact row only starts an intent. Its target class and the from parameter of its
        // link are checked without building the chat.
        Intent chat = shadowOf(entry).getNextStartedActivity();
        assertEquals(TxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("CustomService", chat.getData().getQueryParameter("from"));

        // six taps within a second open the password prompt; a wrong password is refused, the right one is kept
        for (int i = 0; i < 6; i++) entry.findViewById(R.id.openWorld).performClick();
        answer("nope");
        // A wrong password is only reported by a toast, and the store's openWorld list stays
        // empty.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请输入正确密码"));
        assertTrue(backend.server.store.list("openWorld").isEmpty());
        for (int i = 0; i < 6; i++) entry.findViewById(R.id.openWorld).performClick();
        answer("OPEN_WORLD_PASSWORD");
        // Saving the right password reaches the server later, so the list size is awaited before
        // it is asserted.
        Backend.await(() -> backend.server.store.list("openWorld").size() == 1);
        assertEquals(1, backend.server.store.list("openWorld").size());
    }

    @Test
    public void theChatFromItsLinkShowsItsPlaceInTheQueueKeepsWhatIsSentAsksBeforeLeavingAndItsListHoldsIt() throws Exception {
        // straight from its link as the process starts: the chat's calls wait for the device's token
        Screens.processStart();
        // The controller is kept so the test can take the activity through pause, stop and destroy
        // itself after it finishes.
        ActivityController<TxChatActivity> controller = open(TxChatActivity.class, "shopapp://customservice/txchat?from=CustomService");
        TxChatActivity chat = controller.get();
        Backend.await(() -> shown(chat, "Customer Service") != null && shown(chat, "Where is my order?") != null);
        assertNotNull(shown(chat, "Customer Service"));
        // the customers of the seed (and the chats of the tests before, still open) wait before this one
        Backend.await(() -> Screens.texts(chat).stream().anyMatch(t -> t.matches("You are number \\d+ in line: \\d+ customers ahead of you\\.")));
        assertTrue(Screens.texts(chat).stream().anyMatch(t -> t.matches("You are number \\d+ in line: \\d+ customers ahead of you\\.")));

        EditText input = chat.findViewById(R.id.chat_message_input);
        input.setText("Where is my parcel?");
        clickOn(() -> chat.findViewById(R.id.send_btn));
        Backend.await(() -> shown(chat, "Where is my parcel?") != null);
        assertNotNull(shown(chat, "Where is my parcel?"));

        // leaving asks first (the quit confirmation slot); leaving takes the conversation out of the queue
        chat.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog quit = Screens.dialog();
        assertTrue(quit.isShowing());
        clickOn(() -> shown(chat, "Leave"));
        assertTrue(chat.isFinishing());
        // Finishing alone leaves the activity alive under Robolectric, so the controller completes
        // the lifecycle.
        controller.pause().stop().destroy();
        // The manager outlives the activity (it is cleared only in @After), so its account key can
        // still be read to find this chat's session.
        String account = TxChatManager.getInstance().getAccountKey();
        Backend.await(() -> session(account).get("left").getAsBoolean());
        assertTrue(session(account).get("left").getAsBoolean());

        // the conversation list holds the conversation, with what was sent last
        TxConversationActivity list = open(TxConversationActivity.class, "shopapp://customservice/txconversation").get();
        Backend.await(() -> shown(list, "Where is my parcel?") != null);
        assertNotNull(shown(list, "Customer Service"));
        assertNotNull(shown(list, "Where is my parcel?"));
    }

    @Test
    public void aSignedInUserSendsAnOrderCardAndAGoodsCardPickedFromTheirOrders() throws Exception {
        Screens.processStart();
        IMServiceActivity entry = open(IMServiceActivity.class, "shopapp://customservice/entry").get();
        // Signing in user 10001 before the contact tap ties the chat and its pickers to that
        // user's seeded order, whose rows are checked below.
        Screens.signIn(backend, 10001);
        clickOn(() -> entry.findViewById(R.id.cl_contact_us));
        // Screens.follow builds the activity from the recorded intent, so the real chat is driven
        // instead of only inspected.
        Activity chat = Screens.follow(shadowOf(entry).getNextStartedActivity());
        Backend.await(() -> shown(chat, "Send an order") != null);

        // an order: its card, with its status
        Screens.tap(chat, "Send an order");
        Activity orders = Screens.follow(shadowOf(chat).getNextStartedActivity());
        // idled() comes first in the condition, so every poll advances the looper before looking
        // for the order row by its time text.
        Backend.await(() -> idled() && shown(orders, "2026-12-01 09:40:00") != null);
        Screens.tap(orders, "2026-12-01 09:40:00");
        // Picking an order closes the picker; its card then shows the order's status in the chat.
        assertTrue(orders.isFinishing());
        Backend.await(() -> shown(chat, "Shipped") != null);
        assertNotNull(shown(chat, "Shipped"));

        // goods of an order: nothing ticked sends nothing; a ticked one is sent as its card
        Screens.tap(chat, "Send an order");
        Activity goods = Screens.follow(shadowOf(chat).getNextStartedActivity());
        Backend.await(() -> idled() && shown(goods, "1 items, total €33.89") != null);
        // The summary's goods area switches this same activity from the order list to that order's
        // goods.
        clickOn(() -> goods.findViewById(R.id.sku_click_area));
        Backend.await(() -> idled() && shown(goods, GOODS_ROW) != null);
        assertNotNull(shown(goods, GOODS_ROW));
        Screens.tap(goods, "Send");
        // With no row ticked, Send leaves the picker open.
        assertTrue(!goods.isFinishing());
        // the row's picture (the floating service button, on the screen too, has a picture of that id)
        clickOn(() -> shown(goods, GOODS_ROW) == null ? null
                : ((View) shown(goods, GOODS_ROW).getParent().getParent()).findViewById(R.id.iv_image));
        Screens.tap(goods, "Send");
        assertTrue(goods.isFinishing());
        Backend.await(() -> shown(chat, "Floral summer dress") != null);
        // The card relabels the attributes: "Red,S" from the goods row appears as "Color: Red;
        // Size: S".
        assertNotNull(shown(chat, "Color: Red; Size: S"));
    }

    @Test
    public void theGoodsOfAnOrderGoBackToTheOrderList() throws Exception {
        Screens.processStart();
        IMServiceActivity entry = open(IMServiceActivity.class, "shopapp://customservice/entry").get();
        Screens.signIn(backend, 10001);
        clickOn(() -> entry.findViewById(R.id.cl_contact_us));
        Activity chat = Screens.follow(shadowOf(entry).getNextStartedActivity());
        Backend.await(() -> shown(chat, "Send an order") != null);

        Screens.tap(chat, "Send an order");
        Activity orders = Screens.follow(shadowOf(chat).getNextStartedActivity());
        Backend.await(() -> idled() && shown(orders, "1 items, total €33.89") != null);
        clickOn(() -> orders.findViewById(R.id.sku_click_area));
        Backend.await(() -> idled() && shown(orders, GOODS_ROW) != null);
        // the goods list's back arrow: the goods go, the order list is there to pick from again
        clickOn(() -> orders.findViewById(R.id.iv_first));
        // The goods row leaving is awaited, and the same activity then shows the order summary
        // again.
        Backend.await(() -> idled() && shown(orders, GOODS_ROW) == null);
        assertTrue(shown(orders, GOODS_ROW) == null);
        assertNotNull(shown(orders, "1 items, total €33.89"));
        assertTrue(!orders.isFinishing());
    }

    @Test
    public void aShopsChatSettingsShowTheShopWhichTheUserFollowsFromThere() throws Exception {
        Screens.processStart();
        // the link that a shop's chat opens its settings with
        Activity settings = Screens.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "shopapp://customservice/txchatsetting?chatId=merchant_501&chatType=1"))
                .setClass(RuntimeEnvironment.getApplication(), com.fd.mod.customservice.chat.tencent.view.TxChatSettingActivity.class));
        Screens.signIn(backend, 10001);
        Backend.await(() -> shown(settings, "Sunny Wear") != null && shown(settings, "Follow") != null);
        Screens.tap(settings, "Follow");
        Backend.await(() -> shown(settings, "Following") != null);
        // Exactly one follows record pairs shop 501 (from merchant_501 in the link) with user
        // 10001, so a repeated follow would fail here.
        assertEquals(1, backend.server.store.all("follows", f -> f.has("shopId") && f.get("shopId").getAsLong() == 501
                && f.get("userId").getAsLong() == 10001).size());
    }

    @Test
    public void aMessageToAShopListsItsChatAmongTheStrangers() throws Exception {
        Screens.processStart();
        // The shop's chat opens with the same chatId as the settings test, and its title is the
        // shop's name.
        TxChatActivity chat = open(TxChatActivity.class, "shopapp://customservice/txchat?chatId=merchant_501&chatType=1").get();
        Backend.await(() -> shown(chat, "Sunny Wear") != null && shown(chat, "Where is my order?") != null);
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("Is the dress in stock?");
        clickOn(() -> chat.findViewById(R.id.send_btn));
        Backend.await(() -> shown(chat, "Is the dress in stock?") != null);

        Activity strangers = open(com.tencent.qcloud.tuikit.tuiconversation.ui.page.StrangerConversationListActivity.class,
                "shopapp://customservice/stranger_conversation_list").get();
        // The stranger list loads after it opens, so the looper is advanced until the sent text
        // shows as the chat's last message.
        Backend.await(() -> idled() && shown(strangers, "Is the dress in stock?") != null);
        assertNotNull(shown(strangers, "Sunny Wear"));
        assertNotNull(shown(strangers, "Is the dress in stock?"));
    }

    /** The picker adds its list a moment after it opens. */
    private static boolean idled() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return true;
    }

    @Test
    public void theSurveySheetOpensTheChatWithItsSilencableInput() throws Exception {
        SurveyChatRouterActivity router = open(SurveyChatRouterActivity.class,
                "shopapp://customservice/surveychat?sceneKey=Zenvolia_IM_Checkout_TCloud").get();
        Backend.await(() -> shown(router, "Checkout help") != null);
        assertNotNull(shown(router, "Checkout help"));
        // The input lives in the dialog's own window, not the router's, so it is searched from the
        // dialog's decor view.
        View sheet = Screens.dialog().getWindow().getDecorView();
        assertTrue(sheet.findViewById(R.id.chat_message_input) instanceof SurveySilentEditText);
        assertTrue(!router.isFinishing());
    }

    @Test
    public void aScreenshotsContactOptionsOpenTheChatWithItAndWhatsAppNeedsItsApp() throws Exception {
        IMServiceActivity page = open(IMServiceActivity.class, "shopapp://customservice/entry").get();
        java.io.File shot = new java.io.File(page.getCacheDir(), "Screenshot_20261216.png");
        // A real PNG is written, so the dialog has an actual image file at that path.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(36, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.brimeto.android.ui.feedback.ScreenshotContactDialog.Companion.show(page.getSupportFragmentManager(), shot.getPath());
        // Lets the dialog fragment's commit run so that Screens.dialog() finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View options = Screens.dialog().getWindow().getDecorView();

        // no WhatsApp on this phone: the option says so and the options stay
        clickOn(() -> options.findViewById(R.id.box_wa));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("Whatsapp not found"));
        assertTrue(Screens.dialog().isShowing());

        clickOn(() -> options.findViewById(R.id.box_im));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(TxChatActivity.class.getName(), chat.getComponent().getClassName());
        // The screenshot path travels URL-encoded in the image extra; decoding it as UTF-8 gives
        // the file path back.
        assertEquals(shot.getPath(), java.net.URLDecoder.decode(chat.getStringExtra("image"), "utf-8"));
    }

    /**
     * Asserts exactly one session per account key, so a duplicate session fails here rather than
     * one being picked silently.
     */
    private static JsonObject session(String accountKey) {
        List<JsonObject> sessions = backend.server.store.all("chatSessions", s -> s.get("accountKey").getAsString().equals(accountKey));
        assertEquals(1, sessions.size());
        return sessions.get(0);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> activity, String link) {
        // The explicit class makes the view intent resolve to the given activity; setup() takes it
        // through create, start and resume until it is visible.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), activity);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Types into the prompt that shows and confirms it. */
    private static void answer(String text) {
        // Idles first, so the prompt opened by the preceding taps exists before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) Screens.dialog();
        assertTrue(prompt.isShowing());
        EditText field = findField(prompt.getWindow().getDecorView());
        field.setText(text);
        // The positive button is clicked directly; the idle after it lets the toast or the save
        // request it posts run.
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static EditText findField(View v) {
        // Searches depth first and returns the first EditText in child order, or null when the
        // tree holds none.
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = findField(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Every text under a view, shown or not (a toast's). */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Each TextView's text ends with a newline, so callers can test a single text with
        // contains() on the joined result.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Clicks the view once it shows: on a slow machine the server's answers and the screen's next frame come later. */
    private static void clickOn(java.util.function.Supplier<View> view) throws InterruptedException {
        // The supplier is called again on each poll, since the view may appear or be replaced
        // between frames.
        Backend.await(() -> idled() && view.get() != null && view.get().isShown());
        clickOn(view.get());
    }

    public static void clickOn(View v) {
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
