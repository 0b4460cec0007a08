/*
 * Starts the app from a link and checks what it gets from the server: the device token, the remote
 * settings, a CMS slot and the tracked call metrics. Backend is a class rule, so one backend
 * serves every test, while each test starts a fresh process and ends with Backend.asANewProcess.
 * Checks that depend on background work wait with Backend.await first, then assert the same
 * condition again.
 */
package com.brimeto.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.brimeto.hy.ui.WebViewActivity;
import com.brimeto.uuid.sign.SignUtils;
import com.fd.rmconfig.RemoteConfig;
import com.fd.zebra.Zebra;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import unnamed.Resource;

/**
 * What the program's start sets up for every module, against the server: the device's token, the remote settings,
 * the CMS slots and the metrics of its calls. Each test starts a page as the program does (its first
 * activity runs the once-a-start tasks).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppServicesTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void theProcessStarts() throws Exception {
        Screens.processStart();
        Screens.online();
    }

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theDeviceGetsItsTokenFromTheServerWhichKnowsItByItsUuid() throws Exception {
        start();
        // String.valueOf turns a null token into "null", so the condition can run before any token
        // exists without throwing.
        Backend.await(() -> String.valueOf(SignUtils.INSTANCE.getToken()).startsWith("t-"));
        String token = SignUtils.INSTANCE.getToken();
        assertTrue(token, token.startsWith("t-"));
        // The server's store must map the issued token back to a uuid.
        assertTrue(!backend.server.store.uuidOf(token).isEmpty());
    }

    @Test
    public void theRemoteSettingsAreReadFromTheServerKeptAndUpdated() throws Exception {
        start();
        Backend.await(() -> "1".equals(RemoteConfig.getString("discover.feeds.switch")));
        assertEquals("1", RemoteConfig.getString("discover.feeds.switch"));
        assertEquals("30", RemoteConfig.getString("wall.ctm.exposure.card.margin.bottom"));
        // the server changes one setting: the next refresh takes it and keeps the one that it didn't send again
        backend.server.store.object("remoteConfigs").addProperty("wall.ctm.exposure.card.margin.bottom", "40");
        // The refresh is started by hand after the server's record changes, and the test waits for
        // the new value instead of assuming the refresh finishes at once.
        RemoteConfig.INSTANCE.refreshConfig(null, null);
        Backend.await(() -> "40".equals(RemoteConfig.getString("wall.ctm.exposure.card.margin.bottom")));
        assertEquals("40", RemoteConfig.getString("wall.ctm.exposure.card.margin.bottom"));
        assertEquals("1", RemoteConfig.getString("discover.feeds.switch"));
    }

    @Test
    public void aCmsSlotComesFromTheServersRecordOfIt() throws Exception {
        start();
        // The slot is read on the test thread and checked at once, with no wait.
        Resource<JsonObject> slot = Zebra.INSTANCE.fetchResource(116671);
        assertTrue(slot.isSuccess());
        assertEquals("34600111222", slot.data.getAsJsonArray("list").get(0).getAsJsonObject().get("phone").getAsString());
        // a slot that the server doesn't hold is empty
        assertEquals(0, Zebra.INSTANCE.fetchResource(1).data.getAsJsonArray("list").size());
    }

    @Test
    public void theMetricsOfTheAppsCallsReachTheTrackingPath() throws Exception {
        start();
        Backend.await(() -> tracked("net_api_success"));
        assertTrue(tracked("net_api_success"));
    }

    /**
     * Opens WebViewActivity from a VIEW intent whose data wraps a web address; Uri.encode keeps
     * that address's own characters inside the url parameter. setup() takes the activity from
     * creation through resume.
     */
    private static ActivityController<WebViewActivity> start() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("shopapp://web?url=" + Uri.encode("https://h5.shop.example/sale/12")));
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, link).setup();
        assertNotNull(page.get());
        return page;
    }

    private static boolean tracked(String name) {
        // Holds the store's lock while iterating, so the scan cannot interleave with other code
        // that locks the same store.
        synchronized (backend.server.store) {
            for (JsonElement e : backend.server.store.list("events")) {
                // An event counts when its JSON text contains the name anywhere, not only in one
                // field.
                if (e.toString().contains(name)) return true;
            }
        }
        return false;
    }
}
