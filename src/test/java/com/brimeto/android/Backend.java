package com.brimeto.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import shop.ShopServer;

/**
 * The shop's backend replacement (stubs/backend) for a test class, started in-process on a free port with a fresh
 * state from its data file, and the setting that points the app's hosts at it. As a class rule it runs before the
 * Application, whose start calls it answers too: {@code @ClassRule public static final Backend backend = new Backend();}
 */
public class Backend extends ExternalResource {
    public ShopServer server;

    @Override
    protected void before() throws Exception {
        server = ShopServer.start(0, new PrintStream(System.out, true));
        System.setProperty("gateway.url", server.url());
    }

    /** Runs the main looper, letting real time pass for the server's answers, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    protected void after() {
        System.clearProperty("gateway.url");
        server.stop();
    }
}
