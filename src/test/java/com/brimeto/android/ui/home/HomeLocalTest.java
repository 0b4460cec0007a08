/*
 * Signs in, opens the home from its route and follows the Nearby tab's address change into the
 * city picker and back. The picker is started for a result, so the test builds it from the
 * recorded intent and hands its result back to the home by hand. Each step waits for texts that
 * only appear once the backend has answered.
 */
package com.brimeto.android.ui.home;

import static com.brimeto.android.Screens.open;
import static com.brimeto.android.Screens.signIn;
import static com.brimeto.android.Screens.tap;
import static com.brimeto.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import java.time.Duration;
import com.brimeto.android.Backend;
import com.brimeto.android.R;
import com.brimeto.android.ui.home.local.SwitchLocationActivity;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The home's local city page (its Nearby tab) from the program's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLocalTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aCitySearchedAndPickedShowsInTheNearbyPagesHeader() throws Exception {
        signIn(backend, 10001);
        Activity main = open("index");
        Backend.await(() -> texts(main).contains("Nearby"));
        tap(main, "Nearby");
        Backend.await(() -> texts(main).contains("Change address"));
        tap(main, "Change address");
        // Change address starts the picker for a result; its recorded intent is checked here and
        // used again below.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SwitchLocationActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Robolectric only records started activities, so the picker is built from that intent and
        // waits for its first list of cities.
        Activity cities = Robolectric.buildActivity(SwitchLocationActivity.class, asked.intent).setup().get();
        Backend.await(() -> texts(cities).contains("Madrid"));

        ((EditText) cities.findViewById(R.id.search_input_tv)).setText("lis");
        // the page searches a moment after the typing stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // "lis" narrows the list, so the full Madrid entry must be gone once Lisboa shows.
        Backend.await(() -> texts(cities).contains("Lisboa, Portugal"));
        assertTrue(!texts(cities).contains("Madrid, Spain"));
        tap(cities, "Lisboa, Portugal");
        // Picking a city sets the picker's result and finishes it.
        Backend.await(cities::isFinishing);
        // Hands the picker's result code and intent to the home as the system would, since
        // Robolectric does not deliver them itself.
        shadowOf(main).receiveResult(asked.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Backend.await(() -> texts(main).contains("Lisboa"));
        // The message prints every text on the screen when the city is missing.
        assertTrue(texts(main).toString(), texts(main).contains("Lisboa"));
    }
}
