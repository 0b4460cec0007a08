package com.fd.mod.customservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.brimeto.android.Backend;
import com.fd.mod.customservice.activitys.IMServiceActivity;
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity;
import com.fd.mod.customservice.survey.SurveyChatRouterActivity;
import com.fd.mod.customservice.survey.SurveySilentEditText;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer service from the program's start, with the server: the help centre, the chat, its lists and its survey sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomServiceTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theHelpCentreOpensTheChatAndItsHiddenOpenWorldSwitchAsksForThePassword() throws Exception {
        IMServiceActivity entry = open(IMServiceActivity.class, "shopapp://customservice/entry").get();
        clickOn(entry.findViewById(R.id.cl_contact_us));
        Intent chat = shadowOf(entry).getNextStartedActivity();
        assertEquals(TxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("CustomService", chat.getData().getQueryParameter("from"));

        // six taps within a second open the password prompt; a wrong password is refused, the right one is kept
        for (int i = 0; i < 6; i++) entry.findViewById(R.id.openWorld).performClick();
        answer("nope");
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请输入正确密码"));
        assertTrue(backend.server.store.list("openWorld").isEmpty());
        for (int i = 0; i < 6; i++) entry.findViewById(R.id.openWorld).performClick();
        answer("OPEN_WORLD_PASSWORD");
        Backend.await(() -> backend.server.store.list("openWorld").size() == 1);
        assertEquals(1, backend.server.store.list("openWorld").size());
    }

    @Test
    public void theChatShowsTheQueueAndQuickButtonsKeepsWhatIsSentAndAsksBeforeLeaving() throws Exception {
        signIn("10001");
        ActivityController<TxChatActivity> controller = open(TxChatActivity.class, "shopapp://customservice/txchat?from=CustomService");
        TxChatActivity chat = controller.get();
        Backend.await(() -> shown(chat, "Customer Service") != null && shown(chat, "Where is my order?") != null);
        assertNotNull(shown(chat, "Customer Service"));

        EditText input = chat.findViewById(R.id.chat_message_input);
        input.setText("Where is my parcel?");
        clickOn(chat.findViewById(R.id.send_btn));
        Backend.await(() -> shown(chat, "Where is my parcel?") != null);
        assertNotNull(shown(chat, "Where is my parcel?"));

        // leaving asks first (the quit confirmation slot); leaving takes the conversation out of the queue
        chat.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        clickOn(find(quit.getWindow().getDecorView(), "Leave"));
        assertTrue(chat.isFinishing());
        controller.pause().stop().destroy();
        Backend.await(() -> session("acc_user_10001").get("left").getAsBoolean());
        assertTrue(session("acc_user_10001").get("left").getAsBoolean());

    }

    @Test
    public void theSurveySheetOpensTheChatWithItsSilencableInput() throws Exception {
        SurveyChatRouterActivity router = open(SurveyChatRouterActivity.class,
                "shopapp://customservice/surveychat?sceneKey=Zenvolia_IM_Checkout_TCloud").get();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Checkout help") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "Checkout help"));
        assertTrue(sheet.findViewById(R.id.chat_message_input) instanceof SurveySilentEditText);
        assertTrue(!router.isFinishing());
    }

    @Test
    public void aScreenshotsContactOptionsOpenTheChatWithItAndWhatsAppNeedsItsApp() throws Exception {
        IMServiceActivity page = open(IMServiceActivity.class, "shopapp://customservice/entry").get();
        java.io.File shot = new java.io.File(page.getCacheDir(), "Screenshot_20261216.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(36, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.brimeto.android.ui.feedback.ScreenshotContactDialog.Companion.show(page.getSupportFragmentManager(), shot.getPath());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // no WhatsApp on this phone: the option says so and the options stay
        clickOn(options.findViewById(R.id.box_wa));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("Whatsapp not found"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        clickOn(options.findViewById(R.id.box_im));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(TxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(shot.getPath(), java.net.URLDecoder.decode(chat.getStringExtra("image"), "utf-8"));
    }

    private void signIn(String userId) throws InterruptedException {
        android.content.SharedPreferences prefs =
                RuntimeEnvironment.getApplication().getSharedPreferences("net_file", Context.MODE_PRIVATE);
        Backend.await(() -> !prefs.getString("token", "").isEmpty());
        backend.server.store.signIn(prefs.getString("token", ""), backend.server.store.find("users", "id", userId));
        unnamed.PreferenceStore.INSTANCE.put("loginTag", true);
    }

    private static JsonObject session(String accountKey) {
        List<JsonObject> sessions = backend.server.store.all("chatSessions", s -> s.get("accountKey").getAsString().equals(accountKey));
        assertEquals(1, sessions.size());
        return sessions.get(0);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> activity, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), activity);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Types into the prompt that shows and confirms it. */
    private static void answer(String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        EditText field = findField(prompt.getWindow().getDecorView());
        field.setText(text);
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static EditText findField(View v) {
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
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    public static View shown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText().toString()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void clickOn(View v) {
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
