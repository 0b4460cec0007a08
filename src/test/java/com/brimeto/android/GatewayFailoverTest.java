package com.brimeto.android;

import static org.junit.Assert.assertTrue;

import com.brimeto.android.di.service.client.ServiceConfig;
import com.fd.zebra.Zebra;
import com.google.gson.JsonObject;
import java.net.ServerSocket;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.Resource;

/**
 * Gateway domain failover from the program's start: the setting gateway.url lists a host that refuses first, then the
 * server, as the process starts (its own process: the network clients are built once, for the hosts then set); the
 * failover's switch comes from the server's remote config.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GatewayFailoverTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @BeforeClass
    public static void theFirstHostRefuses() throws Exception {
        int refusing;
        try (ServerSocket nothing = new ServerSocket(0)) {
            refusing = nothing.getLocalPort();
        }
        System.setProperty("gateway.url", "http://localhost:" + refusing + "," + backend.server.url());
        System.setProperty("firebase.config.url", backend.server.url() + "/firebase/remoteconfig");
    }

    @Test
    public void aHostThatRefusesHandsTheCallsOnToTheNextOfItsList() throws Exception {
        Screens.processStart();
        Screens.online();
        // the app comes to the front and syncs Firebase's remote config (its stand-in asks the server), whose switch
        // backup_domain_enable turns failover on
        Screens.open("detail/1001");
        Backend.await(ServiceConfig::isBackupDomainEnabled);
        int calls = 1;
        Resource<JsonObject> slot = Zebra.INSTANCE.fetchResource(116671);
        for (; calls < 10 && !slot.isSuccess(); calls++) {
            slot = Zebra.INSTANCE.fetchResource(116671);
        }
        // the first host refuses every call (the page's and these), so an answer comes from the next one once the
        // failures reach the failover's threshold
        assertTrue(String.valueOf(calls), slot.isSuccess());
    }
}
