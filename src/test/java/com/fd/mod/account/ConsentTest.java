/*
 * Starts the process as a first launch, puts the phone online and sets up the main activity. It
 * then waits on the backend until a dialog with an Accept button shows, and clicks the button. The
 * accepted result must then be in the preference store. Reading it with RESULT_NONE as the default
 * makes a missing entry fail the assertion.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertEquals;

import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.MainActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ConsentPolicyDialog;
import unnamed.PreferenceStore;

/** The app's first launch on a phone: the home asks for the consent first, and the answer is kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentTest {
    /**
     * The backend rule is shared by the class and answers the app's requests during the test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theFirstLaunchAsksAndKeepsTheConsent() throws Exception {
        Screens.processStart(true);
        Screens.online();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for both the dialog and its Accept text keeps the click below from landing on
        // nothing.
        Backend.await(() -> Screens.dialog() != null && Screens.shown(main.get(), "Accept") != null);
        Screens.shown(main.get(), "Accept").performClick();
        assertEquals(ConsentPolicyDialog.RESULT_ACCEPTED,
                PreferenceStore.getPreferences().getInt(ConsentPolicyDialog.PREF_KEY_RESULT, ConsentPolicyDialog.RESULT_NONE));
    }
}
