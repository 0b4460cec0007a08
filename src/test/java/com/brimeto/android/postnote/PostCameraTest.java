/*
 * Follows a shot from the post camera to the post editor. The app starts with the phone camera
 * installed, the camera permission is granted, the user signs in, and the post entry's Camera tap
 * is followed to the camera screen. The shutter and confirm are then clicked, and passes advances
 * time between steps until its condition holds or 40 steps pass. Finally the started editor intent
 * is checked for its target, its from extra and its first selected media, whose file is decoded to
 * check the width and the colour at its centre.
 */
package com.brimeto.android.postnote;

import static com.brimeto.android.Screens.follow;
import static com.brimeto.android.Screens.open;
import static com.brimeto.android.Screens.signIn;
import static com.brimeto.android.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import com.brimeto.android.Backend;
import com.brimeto.android.PhoneCamera;
import com.brimeto.android.Screens;
import com.brimeto.android.postnote.ui.NotePostActivity;
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.R;

/** The post camera from the post entry, on the phone's camera (PhoneCamera): the shot, confirmed, opens the post editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PhoneCamera.class, PhoneCamera.Profiles.class, PhoneCamera.Screen.class, PhoneCamera.Formats.class,
        PhoneCamera.Picture.class, PhoneCamera.Frames.class, PhoneCamera.Conversion.class})
public class PostCameraTest {
    // A class rule, so the one backend outlives each test and the @After reset below clears
    // per-process state between tests.
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCamerasShotGoesToThePostEditor() throws Exception {
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        Screens.processStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // Allow
        signIn(backend, 10003);
        Activity entry = open("note_post_entry");
        tap(entry, "Camera");
        Activity camera = follow(shadowOf(entry).getNextStartedActivity());
        // A condition that is never true makes passes run its full 40 steps, so the camera has
        // time to open and run its preview.
        passes(() -> false); // the camera opens and its preview runs

        camera.findViewById(R.id.shutter).performClick();
        passes(() -> camera.findViewById(R.id.confirm) != null && camera.findViewById(R.id.confirm).isShown());
        camera.findViewById(R.id.confirm).performClick();
        // Again the full 40 steps, so the confirm's handling can finish and start the editor
        // before its intent is read.
        passes(() -> false);

        // the editor gets the camera's picture: the JPEG that the camera's frame carried, at the sensor's size
        Intent editor = shadowOf(entry).getNextStartedActivity();
        assertEquals(NotePostActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("camera", editor.getStringExtra("from"));
        // The extra is read as an untyped list and cast, which is why the method suppresses
        // unchecked warnings; element 0 is the shot.
        LocalMedia shot = ((List<LocalMedia>) editor.getExtras().get("selectResult")).get(0);
        Bitmap picture = BitmapFactory.decodeFile(shot.getPath());
        assertEquals(1920, picture.getWidth());
        // Pixel (960, 720) is half of the 1920 width across. getPixel throws if the decoded height
        // is 720 or less.
        int middle = picture.getPixel(960, 720); // the stand-in's plain frame
        // A tolerance of 4 per channel allows for JPEG compression shifting the colour slightly.
        assertEquals(70, Color.red(middle), 4);
        assertEquals(180, Color.blue(middle), 4);
    }

    /** The phone's time runs on (the camera's frames and the screens' delays) until the condition holds, 20 s at most. */
    private static void passes(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so one that already holds costs no time. Each
        // step sleeps 100 ms of real time and then idles the main looper for 500 ms.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
