package com.brimeto.android;

import static org.junit.Assert.assertTrue;

import com.fd.zebra.Zebra;
import com.google.gson.JsonObject;
import java.net.ServerSocket;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.KeyValueStore;
import unnamed.Resource;

/**
 * Gateway domain failover from the program's start: the setting gateway.url lists a host that refuses first, then the
 * server, as the process starts (its own process: the network clients are built once, for the hosts then set).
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
    }

    @Test
    public void aHostThatRefusesHandsTheCallsOnToTheNextOfItsList() throws Exception {
        Screens.processStart();
        Screens.online();
        // the switch that the remote settings keep turns failover on
        KeyValueStore.INSTANCE.putBoolean("backup_domain_enable", true, RuntimeEnvironment.getApplication());
        int calls = 1;
        Resource<JsonObject> slot = Zebra.INSTANCE.fetchResource(116671);
        for (; calls < 10 && !slot.isSuccess(); calls++) {
            slot = Zebra.INSTANCE.fetchResource(116671);
        }
        // the first calls were refused, then the next host answered
        assertTrue(String.valueOf(calls), calls > 1 && slot.isSuccess());
    }
}
