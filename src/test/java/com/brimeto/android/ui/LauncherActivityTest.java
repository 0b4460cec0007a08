package com.brimeto.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brimeto.android.Screens.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.brimeto.android.Backend;
import com.brimeto.android.R;
import com.brimeto.android.ui.home.ItemDetailActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.MApplication;

/**
 * The program's start: the manifest's Application with its module lifecycles, then the launcher. Native graphics, as
 * the start command runs, also gives it a sandbox of its own: the start sets process-wide state once (Glide's view tag
 * id, the fraud SDK), as a phone's process does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theLauncherOpensTheMainScreenWithItsTabsAndTheServersHomeWhichHandsOnAPushLink() throws Exception {
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("goto_url", "shopapp://detail/1005");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, push).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopapp://detail/1005", next.getStringExtra("goto_url"));
        assertTrue(launcher.isFinishing());

        // the main screen: its bottom tabs (their labels start hidden) and the first tab's search bar, then the link
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int tab : new int[] {R.id.cl_home, R.id.cl_follow, R.id.cl_cart, R.id.cl_account}) {
            assertTrue(main.findViewById(tab).isShown());
        }
        assertTrue(main.findViewById(R.id.search_hint_area).isShown());
        // the link opens its item page
        Intent linked = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("shopapp://detail/1005", linked.getDataString());

        // the home tab: the server's categories, a category's items, and a card that opens its item page
        Backend.await(() -> shown(main, "Women") != null);
        clickOn(shown(main, "Women"));
        Backend.await(() -> shown(main, "Floral summer dress") != null);
        clickOn(shown(main, "Floral summer dress"));
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("shopapp://detail/1001", item.getDataString());
        // a phone that isn't signed in stays on the home: the start's calls (its addresses among them) open no sign-in
        Intent[] later = {null};
        Backend.await(() -> (later[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNull(later[0]);
    }

    private static void clickOn(View v) {
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
