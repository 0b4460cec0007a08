package com.fd.mod.login;

import static com.fd.mod.login.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.brimeto.android.Backend;
import com.brimeto.android.ui.MainActivity;
import com.fd.mod.login.sign.SignActivity;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Signed out, the calls that the Me tab makes are refused for want of sign-in (5411) together: they ask
 * for one sign-in, not one each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefusedCallsSignInTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theCallsRefusedAsTheMeTabStartsAskForOneSignIn() throws Exception {
        com.brimeto.android.Screens.processStart();
        com.brimeto.android.Screens.online();
        MainActivity main = open(MainActivity.class, new Intent().putExtra("POSITION", 4));
        AtomicInteger signIns = new AtomicInteger();
        Runnable count = () -> {
            // the clock runs on as real time passes: a refused call asks for sign-in a moment after its answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (SignActivity.class.getName().equals(next.getComponent().getClassName())) signIns.incrementAndGet();
            }
        };
        Backend.await(() -> { count.run(); return signIns.get() > 0; });
        // the Me tab's calls, answered one after another: a second sign-in would show
        Backend.await(() -> { count.run(); return signIns.get() > 1; });
        assertEquals(1, signIns.get());
    }
}
