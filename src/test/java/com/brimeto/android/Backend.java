package com.brimeto.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.brimeto.android.postnote.service.PublishService;
import com.bumptech.glide.request.target.ViewTarget;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.junit.rules.ExternalResource;
import shop.ShopServer;
import unnamed.BridgeRegistry;
import unnamed.HostNetworkManager;
import unnamed.PerformanceReporter;

/**
 * The shop's backend replacement (stubs/backend) for a test class, started in-process on a free port with a fresh
 * state from its data file, and the setting that points the app's hosts at it. As a class rule it runs before the
 * Application, whose start calls it answers too: {@code @ClassRule public static final Backend backend = new Backend();}
 * A test class runs in the process of the classes before it: the class starts as a new process would (see
 * {@link #asANewProcess()}), and a class whose tests load pictures calls that after each test too.
 */
public class Backend extends ExternalResource {
    public ShopServer server;

    @Override
    protected void before() throws Exception {
        server = ShopServer.start(0, new PrintStream(System.out, true));
        System.setProperty("gateway.url", server.url());
        // what an earlier class's threads were still building before the setting pointed here lands first
        Thread.sleep(500);
        asANewProcess();
    }

    /**
     * Forgets what the program keeps process-wide: its network clients (built for an earlier class's server and
     * Application) and Glide's use of its view tag, which the app names at its start and which Glide refuses to
     * rename once a picture has loaded in the process.
     */
    public static void asANewProcess() throws ReflectiveOperationException {
        Field tagUsed = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        tagUsed.setAccessible(true);
        tagUsed.setBoolean(null, false);
        for (String cache : new String[] {"retrofits", "services"}) {
            Field field = unnamed.ServiceApiCache.class.getDeclaredField(cache);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(unnamed.ServiceApiCache.getInstance())).clear();
        }
        // the gateway's HTTP client, whose headers read the preferences of the Application that first asked for it:
        // made again, on its next use, for the Application then running (the lazy value of ServiceProvider.client)
        Field lazy = ServiceProvider.class.getDeclaredField("clientLazy");
        lazy.setAccessible(true);
        Object client = lazy.get(null);
        Field initializer = client.getClass().getDeclaredField("initializer"), value = client.getClass().getDeclaredField("_value");
        initializer.setAccessible(true);
        value.setAccessible(true);
        initializer.set(client, (Function0<HostNetworkManager>) () -> new HostNetworkManager(ServiceProvider.Companion.getApp(),
                new ArrayList<>(ServiceProvider.Companion.getDomainConfigs()), PerformanceReporter.INSTANCE));
        value.set(client, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        // the services that each Application registers, and the ones made for an earlier Application
        BridgeRegistry.INSTANCE.clear();
        // the refund pages' web settings, kept once read (a user's own remote setting)
        unnamed.RefundConfigHolder.INSTANCE.setCachedConfig(null);
        // the post's publishing service, made once with the Application that first published
        Field publisher = PublishService.class.getDeclaredField("instance");
        publisher.setAccessible(true);
        publisher.set(null, null);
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
        try {
            asANewProcess();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
