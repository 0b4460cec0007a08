/*
 * Opens a note link while notifications are disabled on the shadow NotificationManager. It checks
 * that the note screen requests exactly one permission, POST_NOTIFICATIONS. The app's start runs
 * and a plain activity is built before notifications are turned off and the link is opened.
 * Backend.await polls until the note's shadow has a recorded request.
 */
package com.brimeto.android.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.note.ui.NoteDetailActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The push permission: a note opened on a phone whose notifications are off asks for POST_NOTIFICATIONS. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationPermissionTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aNoteOpenedWithNotificationsOffAsksForThePermission() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Activity note = Screens.open("shopapp://discover_detail/1001");
        assertTrue(note instanceof NoteDetailActivity);
        // Waits until some request is recorded, since it may come after the screen has opened.
        Backend.await(() -> shadowOf(note).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(note).getLastRequestedPermission();
        // Repeats the null check with a message, so a missing request fails with a readable reason
        // rather than a null pointer below.
        assertTrue("no permission asked", asked != null);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
    }
}
