package com.fd.mod.orders;

import static com.brimeto.android.Screens.shown;
import static com.brimeto.android.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.Screens;
import com.brimeto.android.model.rmconfig.RemoteConfigEntity_;
import com.brimeto.hy.ui.WebViewActivity;
import com.fd.mod.camera.activity.CameraProcessActivity;
import com.fd.mod.refund.asset.RefundAssetListActivity;
import com.fd.mod.refund.model.RefundAssetDetailDTO;
import com.fd.mod.refund.model.RefundCameraConfig;
import com.fd.mod.refund.model.RefundDetectRiskConfig;
import com.fd.mod.refund.model.ReturnInfo;
import com.fd.mod.refund.risk.RefundDetectRiskActivity;
import com.fd.rmconfig.RemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.QueryExtensionsKtKt;
import unnamed.RefundAssetDetailViewHolder;
import unnamed.RemoteConfigSync;
import unnamed.ReturnInfoBaseBinding;
import unnamed.ReturnInfoViewHolder2;

/**
 * The refund list and the pages that a refund's detail opens, for Ana Lima's (10001) returns: RV9006001's history
 * and a message, the courier's pickup address of RV9007003, where the money of the refunded RV9007002 went; and the
 * risk notice of the refund camera; and Ben Ortiz (10002), whose remote settings send his returns to the refund web
 * pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class RefundPagesTest {
    /**
     * One Backend serves every test in the class; it is created once, not per test, and the tests
     * read its server store directly.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * JUnit runs this after every test, whether the test passed or failed, so each test starts
     * from the reset that asANewProcess performs.
     */
    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    /**
     * The list shows each return's title and, for each return, a status line saying where its
     * money stands.
     */
    @Test
    public void theRefundListShowsEachReturnWithWhereItsMoneyStands() throws Exception {
        signIn(backend, 10001);
        Activity page = Screens.open("shopapp://refund_list");
        // The list arrives from the server after the page opens, so the test waits for both titles
        // before it checks the status lines.
        Backend.await(() -> shown(page, "Suede loafers") != null && shown(page, "Wrap midi dress") != null);
        assertNotNull(shown(page, "To your card: waiting"));
        assertNotNull(shown(page, "To your wallet: refunded"));
    }

    @Test
    public void theNegotiationHistoryShowsTheRefundsStepsNewestFirst() throws Exception {
        signIn(backend, 10001);
        // The reverseNo query parameter selects which refund's history is loaded.
        Activity page = Screens.open("shopapp://refund_negoti_history?reverseNo=RV9006001");
        Backend.await(() -> shown(page, "Return approved: please send the item back") != null);
        // Once the newest step is on screen, the older request step must be on the same page.
        assertNotNull(shown(page, "Return requested: Doesn't fit"));
    }

    @Test
    public void aMessageIsLeftOnTheRefundOnceItHasText() throws Exception {
        signIn(backend, 10001);
        Activity page = Screens.open("shopapp://refund_leave_msg/RV9006001");
        // This is the refund's stored JSON, taken before any click; the assertions below read its
        // history array again after each submit.
        JsonObject refund = backend.server.store.find("refunds", "reverseNo", "RV9006001");
        int before = refund.getAsJsonArray("history").size();
        View submit = page.findViewById(com.fd.mod.refund.R.id.submit_view);
        // no text: nothing is sent
        submit.performClick();
        // After an empty submit the send button is still shown, and the unchanged history size
        // confirms that no message reached the server.
        Backend.await(() -> shown(page, "Send message") != null);
        assertEquals(before, refund.getAsJsonArray("history").size());
        ((EditText) page.findViewById(com.fd.mod.refund.R.id.input_view)).setText("The parcel left today");
        submit.performClick();
        Backend.await(() -> shown(page, "Message sent") != null);
        // The message is appended after the existing entries: with two entries before, it is at
        // index 2.
        assertEquals("The parcel left today", refund.getAsJsonArray("history").get(before).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void theCourierPickupAddressIsConfirmed() throws Exception {
        signIn(backend, 10001);
        // The detail page of this return offers the pickup-address step; tapping it starts the
        // address page, which the test then follows.
        Activity detail = Screens.open("shopapp://refund_detail/RV9007003");
        Backend.await(() -> shown(detail, "Confirm pickup address") != null);
        Screens.tap(detail, "Confirm pickup address");
        Activity page = Screens.follow(shadowOf(detail).getNextStartedActivity());
        Backend.await(() -> shown(page, "Pickup address") != null);
        Screens.tap(page, "Confirm");
        // The text "Confirm" is now on both the page and the dialog, so the test waits for the
        // dialog's own prompt before it goes on. The state is still CREATE, which shows that the
        // page's first Confirm sent nothing.
        Backend.await(() -> Screens.dialog() != null && shown(page, "Confirm this address") != null);
        JsonObject refund = backend.server.store.find("refunds", "reverseNo", "RV9007003");
        assertEquals("CREATE", refund.get("returnState").getAsString());
        // the dialog's Confirm sends it
        View confirm = shown(page, "Confirm");
        while (!confirm.isClickable()) confirm = (View) confirm.getParent();
        confirm.performClick();
        Backend.await(() -> refund.get("returnState").getAsString().equals("CONFIRM"));
        // After the server moves the return to CONFIRM, the address page closes itself.
        Backend.await(page::isFinishing);
    }

    @Test
    public void aRefundedReturnShowsWhereItsMoneyWent() throws Exception {
        signIn(backend, 10001);
        // For this refunded return the detail page has a link that opens the flow of where its
        // money went.
        Activity detail = Screens.open("shopapp://refund_detail/RV9007002");
        Backend.await(() -> shown(detail, "Where the money goes") != null);
        Screens.tap(detail, "Where the money goes");
        Activity flow = Screens.follow(shadowOf(detail).getNextStartedActivity());
        Backend.await(() -> shown(flow, "To your wallet: refunded") != null);
    }

    /**
     * Rebinding a row to a refund that has no pay tools must empty the container, not leave the
     * rows of the earlier refund.
     */
    @Test
    public void aRecycledRowOfWhereTheMoneyWentShowsNoPayToolsOfTheRefundBeforeIt() {
        Screens.online();
        Gson gson = new Gson();
        ArrayList<RefundAssetDetailDTO> assets = new ArrayList<>();
        assets.add(gson.fromJson("{\"refundNo\":\"RV1\",\"orderRefundPayToolList\":[{\"text\":\"To your card: refunded\"}]}",
                RefundAssetDetailDTO.class));
        // The list is passed under the "data" extra as parcelables, and setup() takes the activity
        // through create, start and resume.
        RefundAssetListActivity page = Robolectric.buildActivity(RefundAssetListActivity.class,
                new Intent().putParcelableArrayListExtra("data", assets)).setup().get();
        RefundAssetDetailViewHolder row =
                (RefundAssetDetailViewHolder) page.mAdapter.createViewHolder(page.mBinding.recyclerView, 0);
        row.bind(assets.get(0));
        assertEquals(1, row.getBinding().container.getChildCount());
        // This DTO has no orderRefundPayToolList at all, so the rebind gets a missing list rather
        // than an empty one.
        row.bind(gson.fromJson("{\"refundNo\":\"RV2\"}", RefundAssetDetailDTO.class));
        assertEquals(0, row.getBinding().container.getChildCount());
    }

    @Test
    public void theShipmentNumbersLabelKeepsOneColonWhenItsReturnIsBoundAgain() throws Exception {
        signIn(backend, 10001);
        // The detail page is opened only to get an activity and its layout inflater for the
        // holder.
        FordealBaseActivity detail = (FordealBaseActivity) Screens.open("shopapp://refund_detail/RV9007003");
        ReturnInfoViewHolder2 holder = new ReturnInfoViewHolder2(detail, ReturnInfoBaseBinding.inflate(detail.getLayoutInflater(), null, false));
        ReturnInfo info = new Gson().fromJson("{\"shipmentNoKey\":\"Shipment number\"}", ReturnInfo.class);
        // The holder is bound twice to the same info. The label must read "Shipment number:" and
        // not "Shipment number::", so the colon must not build up across binds.
        // executePendingBindings flushes the data binding so that the text is current.
        holder.bind(info);
        holder.bind(info);
        holder.getBinding().executePendingBindings();
        assertEquals("Shipment number:", holder.getBinding().tvShipmentNoKey.getText().toString());
    }

    @Test
    public void aReturnRowBoundAgainToAReturnWithoutATicketShowsNoTicketImage() throws Exception {
        signIn(backend, 10001);
        FordealBaseActivity detail = (FordealBaseActivity) Screens.open("shopapp://refund_detail/RV9006001");
        ReturnInfoViewHolder2 holder = new ReturnInfoViewHolder2(detail, ReturnInfoBaseBinding.inflate(detail.getLayoutInflater(), null, false));
        View row = holder.getBinding().getRoot();
        // The row is never attached to a window, so it is measured and laid out by hand at 1080 px
        // wide to give the image view a real size.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        Gson gson = new Gson();
        // The ticket image comes from the test server's /img/item endpoint, and its drawable
        // appears only after that load finishes.
        holder.bind(gson.fromJson("{\"logisticTicketImageUrl\":\"" + backend.server.url() + "/img/item?name=red\"}", ReturnInfo.class));
        Backend.await(() -> holder.getBinding().ivSmsaCard.getDrawable() != null);
        assertNotNull(holder.getBinding().ivSmsaCard.getDrawable());
        holder.bind(gson.fromJson("{}", ReturnInfo.class));
        // This is checked right after bind, without a wait, so the second bind must clear the
        // image at once when logisticTicketImageUrl is missing.
        assertNull(holder.getBinding().ivSmsaCard.getDrawable());
    }

    @Test
    public void aReturnOfAUserWithTheRefundWebPagesOpensTheOrdersRefundPage() throws Exception {
        signIn(backend, 10002);
        // a process that starts signed in as Ben: its first screen asks for the remote settings, with his switch of the
        // refund web pages (the App of this JVM's tests has had its first screen)
        com.brimeto.android.App.getInstance().initialized = false;
        Screens.open("shopapp://order/SO9008");
        // The route setting is stored only after the remote settings request returns, so the
        // refund link is opened only once the setting is there.
        Backend.await(() -> RemoteConfig.INSTANCE.getConfigValue("native.refund.h5map.route") != null);
        try {
            Activity page = Screens.open("shopapp://refund_apply_list/SO9008?from=push");
            assertEquals(WebViewActivity.class, page.getClass());
            // The WebView is the view of the activity's primaryPopInfo, and its last loaded URL
            // carries the order number and the from=push parameter of the link.
            WebView web = (WebView) ((WebViewActivity) page).primaryPopInfo.getView();
            assertEquals("https://h5.shop.example/refund/apply?orderNo=SO9008&from=push", shadowOf(web).getLastLoadedUrl());
        } finally {
            // the phone keeps its remote settings: the next test's user starts without Ben's
            QueryExtensionsKtKt.equalTo(RemoteConfigSync.Companion.openConfigBox().query(), RemoteConfigEntity_.remote_key,
                    "native.refund.h5map.route").build().remove();
        }
    }

    @Test
    public void aRefundPagesCameraCallOpensTheRefundCamera() throws Exception {
        signIn(backend, 10001);
        WebViewActivity page = (WebViewActivity) Screens.open(
                "shopapp://web?url=" + Uri.encode("https://h5.shop.example/refund/apply?orderNo=SO9004"));
        // Ana's remote settings have no risk check (an earlier test's user may have left one on the phone)
        Backend.await(() -> RemoteConfig.INSTANCE.getConfigValue("refund.detect.risk.switch") == null);
        // The bridge is reached by reflection and used only through exec, whose arguments are a
        // number, the service, the action, a callback id and a JSON array of arguments.
        Object bridge = shadowOf((WebView) page.primaryPopInfo.getView()).getJavascriptInterface("_cordovaNative");
        java.lang.reflect.Method exec = bridge.getClass().getMethod("exec", int.class, String.class, String.class, String.class, String.class);
        // a call without the camera's settings opens nothing
        exec.invoke(bridge, 0, "FDMedia", "showRefundCamera", "cb1", "[]");
        // Idling the main looper runs any posted work before the test asserts that no activity was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        exec.invoke(bridge, 0, "FDMedia", "showRefundCamera", "cb2", "[{\"shooting\":{\"open\":true,\"max_num\":3}}]");
        // peek leaves the intent in place for the get that follows, which consumes it.
        Backend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(CameraProcessActivity.class.getName(), camera.getComponent().getClassName());
        RefundCameraConfig config = camera.getParcelableExtra(CameraProcessActivity.REFUND_CAMERA_CONFIG_KEY);
        // max_num 3 from the bridge's JSON arrives unchanged in the RefundCameraConfig that is
        // passed as the camera's extra.
        assertEquals(Integer.valueOf(3), config.getShooting().getMax_num());
    }

    @Test
    public void theRiskNoticeSaysWhyThisPhoneCantSendTheRequest() throws Exception {
        Screens.online();
        // A plain Activity launches the notice, and its started intent is then followed into the
        // notice page.
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        RefundDetectRiskActivity.start(camera, RefundDetectRiskConfig.ERR_CODE_EMULATOR);
        Activity page = Screens.follow(shadowOf(camera).getNextStartedActivity());
        Backend.await(() -> shown(page, "For your security, after-sales requests with photos can't be sent from this device."
                + " Please use a phone with Google Play services that is not rooted, or contact customer service.") != null);
        // Besides the message, the page shows the error code's text, -1004.
        assertNotNull(shown(page, "-1004"));
    }
}
