package com.brimeto.hy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.model.hy.OfflineItem;
import com.google.gson.JsonElement;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.CartHelper;
import unnamed.OfflineItemRepository;
import unnamed.PreferenceStore;
import unnamed.Router;

/**
 * The web container (shopapp://web?url=..., and any web link): its page and title bar, the bridge calls and url
 * commands of its page, made as a page makes them (Robolectric's web view runs no script: the test calls the
 * page's side of the bridge, _cordovaNative, and the navigations that the web view's client hands to the plugins),
 * the transparent layer, and the offline packages that the server's FDUI config lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest {
    private static final String SALE = "https://h5.shop.example/sale/12?x_title=Summer%20sale&x_righticon=cart";

    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Before
    public void theProcessStarts() throws Exception {
        Screens.processStart();
        Screens.online();
    }

    @Test
    public void aWebRouteOpensThePageWithTheTitleAndButtonsThatItsLinkAsksFor() throws Exception {
        WebViewActivity page = open(SALE);
        assertNotNull(Screens.shown(page, "Summer sale"));
        assertEquals(View.VISIBLE, page.cartIcon.getVisibility());
        assertEquals(SALE, shadowOf(webView(page)).getLastLoadedUrl());
        // a link inside the app opens the web container on it
        Router.open(page, "https://h5.shop.example/help");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // back asks the page's script first; a page that keeps nothing for it is left
        page.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(webView(page)).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        settle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebRouteWithoutAPageClosesAtOnce() {
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://web"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, bare).create().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePagesBridgeCallsReachTheirPluginsAndAnswerThePage() throws Exception {
        // a page whose link names no title of its own takes the one that its script gives
        WebViewActivity page = open("https://h5.shop.example/deals");
        bridge(page, "FDHybridRendering", "updateWebViewTitle", "cb1", "[\"Flash deals\"]");
        assertNotNull(Screens.shown(page, "Flash deals"));
        assertTrue(answer(page), answer(page).contains("\"cb1\"") && answer(page).contains("success"));
        PreferenceStore.put("CART_NUM", 3);
        bridge(page, "DevicesPlugin", "getLocalData", "cb2", "[{\"key\":\"cartNum\"}]");
        assertTrue(answer(page), answer(page).contains("\"cb2\"") && answer(page).contains("\"cartNum\":3"));
        // a wrong call: no parameters, and a plugin that the container doesn't have
        bridge(page, "FDHybridRendering", "updateWebViewTitle", "cb3", "[]");
        assertTrue(answer(page), answer(page).contains("\"cb3\"") && answer(page).contains("params empty"));
        bridge(page, "NoSuchPlugin", "run", "cb4", "[]");
        assertTrue(answer(page), answer(page).contains("\"cb4\",false"));
    }

    @Test
    public void aFullScreenPageIsToldThatTheTitleBarHidesAndTheStatusBarsHeight() throws Exception {
        WebViewActivity page = open(SALE);
        bridge(page, "DevicesPlugin", "fullScreen", "cb1", "[{\"blackStatusText\":1}]");
        String told = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(told, told.contains("hideNativeTitleBarStatus(1, {\"statusBarHeight\":"
                + com.brimeto.android.util.ViewUtils.getStatusBarHeight(page) + "})"));
        assertTrue(answer(page), answer(page).contains("\"cb1\"") && answer(page).contains("statusBarHeight"));
    }

    @Test
    public void popLayerOpensTheTransparentLayerAtTheSizeThePageAsks() throws Exception {
        WebViewActivity page = open(SALE);
        bridge(page, "FDHybridRendering", "popLayer", "cb1",
                "[{\"url\":\"https://h5.shop.example/coupon\",\"w\":0.5,\"h\":0.25,\"color\":\"#000000\",\"alpha\":0.5}]");
        Intent layer = shadowOf(page).getNextStartedActivity();
        assertEquals(HyTransparentActivity.class.getName(), layer.getComponent().getClassName());
        HyTransparentActivity shown = Robolectric.buildActivity(HyTransparentActivity.class, layer).setup().get();
        assertEquals("https://h5.shop.example/coupon", shown.url);
        ViewGroup.LayoutParams size = shown.webview.getLayoutParams();
        assertEquals(shown.getResources().getDisplayMetrics().widthPixels / 2, size.width, 1);
    }

    @Test
    public void addToCartOpensTheItemsSkusAndTellsThePageWhenTheBuyerLeaves() throws Exception {
        WebViewActivity page = open(SALE);
        assertTrue(navigate(page, "shopapp://web?url=add_to_cart&item_id=1001"));
        Backend.await(() -> Screens.dialog() != null && Screens.shown(page, "Red") != null);
        assertNotNull(Screens.shown(page, "Blue"));
        Screens.dialog().cancel();
        Backend.await(() -> String.valueOf(shadowOf(webView(page)).getLastLoadedUrl()).contains("addCartCallback"));
        String told = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(told, told.contains("cancel"));
        // a command without its item is not the container's: the page goes on to it
        assertTrue(!navigate(page, "shopapp://web?url=add_to_cart"));
    }

    @Test
    public void webshareSharesWhatThePageNames() throws Exception {
        WebViewActivity page = open(SALE);
        assertTrue(navigate(page, "shopapp://webshare?url=https%3A%2F%2Fh5.shop.example%2Fsale%2F12&content=Summer%20sale"));
        assertEquals(View.VISIBLE, page.shareIcon.getVisibility());
        assertNull(Screens.dialog());
        assertTrue(navigate(page, "shopapp://webshare?url=https%3A%2F%2Fh5.shop.example%2Fsale%2F12&content=Summer%20sale&auto=1"));
        Backend.await(() -> Screens.dialog() != null);
        assertNotNull(Screens.dialog());
    }

    @Test
    public void aWhatsappShareThatWentThroughIsToldToThePageAsDone() throws Exception {
        WebViewActivity page = open(SALE);
        // WhatsApp hands back to the page that started it for code 11 (ShareWhatsapp)
        page.onActivityResult(11, android.app.Activity.RESULT_OK, null);
        settle();
        String told = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(told, told.contains("shareSuccess('whatsapp', true)"));
    }

    @Test
    public void thePagesHudPushAndSettingsCommandsReachTheApp() throws Exception {
        WebViewActivity page = open(SALE);
        // the waiting indicator while the page works, until it takes it away (once more: nothing left to take)
        assertTrue(navigate(page, "shopapp://web?url=add_hud"));
        assertNotNull(Screens.dialog());
        assertTrue(navigate(page, "shopapp://web?url=remove_hud"));
        assertNull(Screens.dialog());
        assertTrue(navigate(page, "shopapp://web?url=remove_hud"));
        assertNull(Screens.dialog());
        // whether pushes are on, and the app's settings
        assertTrue(navigate(page, "shopapp://web?url=push_permission"));
        assertTrue(answer(page), answer(page).contains("receiveApiValue('push_permission','{\"enabled\":true}')"));
        assertTrue(navigate(page, "shopapp://web?url=app_settings"));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void thePageHearsTheEventsItRegistersForSavesAnImageAndOpensTheStore() throws Exception {
        WebViewActivity page = open(SALE);
        // an event that the page registered for reaches its script when one is sent
        assertTrue(navigate(page, "shopapp://webevent_reg?name=coupon_taken"));
        assertTrue(navigate(page, "shopapp://webevent?name=coupon_taken"));
        String told = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(told, told.contains("receiveNotify('coupon_taken'"));
        // the picture that the page names is downloaded into the phone's media store and the page is told it is saved (1)
        String picture = backend.server.url() + "/img/item?name=red";
        assertTrue(navigate(page, "shopapp://web?url=save_webimage&imageurl=" + Uri.encode(picture)));
        Backend.await(() -> answer(page).contains("saveImageCallBack"));
        assertTrue(answer(page), answer(page).contains("\"imageURL\":\"" + picture + "\""));
        assertTrue(answer(page), answer(page).contains("\"status\":1"));
        // the app's page in the store
        assertTrue(navigate(page, "shopapp://web?url=open_appstore"));
        assertEquals("market://details?id=" + page.getPackageName(), shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void theOfflinePackagesOfTheServersConfigAreDownloadedAndKept() throws Exception {
        open(SALE);
        Backend.await(() -> downloads() == 2 && new OfflineItemRepository().listByEnvType(CartHelper.INSTANCE.getDeviceId()).size() == 2);
        List<OfflineItem> kept = new OfflineItemRepository().listByEnvType(CartHelper.INSTANCE.getDeviceId());
        assertEquals(2, kept.size());
        assertEquals("/h5/offline/sale/index.html", kept.get(0).getUrl());
    }

    // --- the page, its web view and its bridge

    private static WebViewActivity open(String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://web?url=" + Uri.encode(url)));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, link).setup().visible().get();
        settle();
        return page;
    }

    private static WebView webView(WebViewActivity page) {
        return (WebView) page.primaryPopInfo.getView();
    }

    /** A bridge call as the page's script makes it: _cordovaNative.exec(secret, service, action, callbackId, args). */
    private static void bridge(WebViewActivity page, String service, String action, String callbackId, String args)
            throws Exception {
        Object js = shadowOf(webView(page)).getJavascriptInterface("_cordovaNative");
        Method exec = js.getClass().getMethod("exec", int.class, String.class, String.class, String.class, String.class);
        exec.invoke(js, 0, service, action, callbackId, args);
        settle();
    }

    /** The last answer that the page's script got. */
    private static String answer(WebViewActivity page) {
        return String.valueOf(shadowOf(webView(page)).getLastEvaluatedJavascript());
    }

    /** A navigation of the page, which the web view's client hands to the plugins: true when one of them takes it. */
    private static boolean navigate(WebViewActivity page, String url) throws Exception {
        boolean taken = page.primaryPopInfo.getPluginManager().handleUrl(url);
        settle();
        return taken;
    }

    private static int downloads() {
        int n = 0;
        for (JsonElement f : backend.server.store.list("offlineFiles")) {
            if (f.getAsJsonObject().has("downloads")) n++;
        }
        return n;
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
