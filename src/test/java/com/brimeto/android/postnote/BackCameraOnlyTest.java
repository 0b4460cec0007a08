/*
 * Checks that the post camera opens and takes a shot on a phone with only a back camera. The
 * camera with id "1" is removed from Robolectric's camera manager shadow before the app starts.
 * The test then grants the camera permission, signs in, opens the post entry and follows its
 * Camera tap to the camera screen. runOn advances time in steps, and a shutter click must lead to
 * a shown confirm view within 40 of them.
 */
package com.brimeto.android.postnote;

import static com.brimeto.android.Screens.follow;
import static com.brimeto.android.Screens.open;
import static com.brimeto.android.Screens.signIn;
import static com.brimeto.android.Screens.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import com.brimeto.android.Backend;
import com.brimeto.android.PhoneCamera;
import com.brimeto.android.Screens;
import java.time.Duration;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraManager;
import unnamed.R;

/** The post camera on a phone with a back camera alone (a class of its own: CameraX keeps the cameras it found per process). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PhoneCamera.class, PhoneCamera.Profiles.class, PhoneCamera.Screen.class, PhoneCamera.Formats.class,
        PhoneCamera.Picture.class, PhoneCamera.Frames.class, PhoneCamera.Conversion.class})
public class BackCameraOnlyTest {
    // A class rule, so one backend serves every test here and the sign-in below goes against it.
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        // Runs after each test so the per-process state the class javadoc names is reset before
        // any later test starts.
        Backend.asANewProcess();
    }

    @Test
    public void theBackCameraOpensAndShootsWithoutAFrontCamera() throws Exception {
        // Comes before the camera removal and the app's start, so the app only ever sees the
        // reduced camera set.
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        ShadowCameraManager cameras = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        cameras.removeCamera("1"); // the front camera
        Screens.processStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // Allow
        signIn(backend, 10003);
        Activity entry = open("note_post_entry");
        tap(entry, "Camera");
        Activity camera = follow(shadowOf(entry).getNextStartedActivity());
        // Before the shot the confirm view is not shown, so all 20 steps, 10 s of looper time,
        // normally run while the camera opens.
        runOn(camera, 20);

        camera.findViewById(R.id.shutter).performClick();
        runOn(camera, 40);
        View confirm = camera.findViewById(R.id.confirm);
        assertTrue(confirm != null && confirm.isShown());
    }

    /** The phone's time runs on (the camera's frames and the screens' delays), half a second a step, until the shot's confirm shows. */
    private static void runOn(Activity camera, int steps) throws InterruptedException {
        // The loop stops at the step cap or as soon as the confirm view exists and is shown. Each
        // step sleeps 100 ms of real time for work on other threads, then idles the main looper
        // for 500 ms. Example: 40 steps give at most 20 s of looper time and about 4 s of real
        // sleep.
        for (int i = 0; i < steps && !(camera.findViewById(R.id.confirm) != null && camera.findViewById(R.id.confirm).isShown()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
