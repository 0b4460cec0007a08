/*
 * Installs the PhoneCamera shadows, starts the process, grants the camera permission, signs in
 * user 10002 and opens a refund web page through the app's web deep link. Each test calls exec on
 * the page's _cordovaNative interface by reflection. The call asks FDMedia's showRefundCamera for
 * callback cb1, with a JSON setting for each shooting stage. The camera started for a result is
 * followed and driven by clicks, and its result is handed back to the page. The check is the last
 * script the WebView evaluated.
 */
package com.fd.mod.camera;

import static com.brimeto.android.Screens.follow;
import static com.brimeto.android.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.brimeto.android.Backend;
import com.brimeto.android.PhoneCamera;
import com.brimeto.android.Screens;
import com.brimeto.hy.ui.WebViewActivity;
import com.fd.mod.camera.activity.CameraProcessActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import unnamed.R;

/** The refund camera that a refund web page opens, on the phone's camera (PhoneCamera): its shots reach the page's script. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PhoneCamera.class, PhoneCamera.Profiles.class, PhoneCamera.Screen.class, PhoneCamera.Formats.class,
        PhoneCamera.Picture.class, PhoneCamera.Frames.class, PhoneCamera.Conversion.class})
public class RefundCameraTest {
    // The backend is shared by both tests and answers the page's and the app's requests.
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        // Resets the backend as for a new process, so the second test starts from a fresh state.
        Backend.asANewProcess();
    }

    @Test
    public void theRefundCamerasShotsReachThePagesScript() throws Exception {
        // The phone camera is installed on the application before the process starts.
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        Screens.processStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // Allow
        signIn(backend, 10002);
        WebViewActivity page = (WebViewActivity) Screens.open(
                "shopapp://web?url=" + Uri.encode("https://h5.shop.example/refund/apply?orderNo=SO9008"));
        // The WebView is the view of the page's primaryPopInfo; its shadow exposes the JavaScript
        // interfaces added to it.
        WebView web = (WebView) page.primaryPopInfo.getView();
        Object bridge = shadowOf(web).getJavascriptInterface("_cordovaNative");
        // exec is found by its five-parameter signature through reflection. The JSON asks for
        // three open stages, before, shooting and after, with max_num 2, 3 and 2.
        bridge.getClass().getMethod("exec", int.class, String.class, String.class, String.class, String.class).invoke(bridge, 0,
                "FDMedia", "showRefundCamera", "cb1", "[{\"before\":{\"open\":true,\"max_num\":2,\"frequency\":1},"
                        + "\"shooting\":{\"open\":true,\"max_num\":3},\"after\":{\"open\":true,\"max_num\":2,\"frequency\":1}}]");
        // Waits for an activity started for a result. One with request code 0 or below is taken
        // off the queue by the get call in the second clause, and the wait goes on, so started
        // below holds the camera's request.
        Backend.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null
                && (shadowOf(page).peekNextStartedActivityForResult().requestCode > 0 || shadowOf(page).getNextStartedActivityForResult() == null));
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity camera = follow(started.intent);
        assertEquals(CameraProcessActivity.class, camera.getClass());
        // A condition that never holds makes passes run all 40 rounds, which gives the camera time
        // to open and run its frames.
        passes(() -> false); // the camera opens and its frames run

        // the product's shot: its cover shows in place of the capture button; then Done
        camera.findViewById(R.id.camera_capture_button).performClick();
        // The capture button goes GONE once the shot is taken and the cover shows in its place.
        passes(() -> camera.findViewById(R.id.camera_capture_button).getVisibility() == View.GONE);
        assertTrue(camera.findViewById(R.id.iv_cover).isShown());
        // passes waits out a wall-clock deadline 1.5 s ahead, since the camera's steps are timed
        // by that clock.
        long looked = System.currentTimeMillis() + 1500; // the person looks at the cover a moment
        passes(() -> System.currentTimeMillis() > looked);
        camera.findViewById(R.id.tv_done).performClick();
        // Done finishes the camera with a result, and the result is read only once it is
        // finishing.
        passes(camera::isFinishing);
        // The camera was built on its own from the intent, so its result code and intent are
        // passed to the page here.
        shadowOf(page).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // the pictures are uploaded and the page's script gets their addresses
        Backend.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb1"));
        String told = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(told, told.startsWith("cordova.callbackFromNative(\"cb1\",true,"));
        // The cover and each stage must come back as an address beginning with http, and the
        // callback must report success.
        assertTrue(told, told.contains("\"cover\":\"http") && told.contains("\"before\":\"http") && told.contains("\"shooting\":\"http"));
    }

    @Test
    public void moreFlashShotsThanPicturesStillReachThePagesScript() throws Exception {
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        Screens.processStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn(backend, 10002);
        WebViewActivity page = (WebViewActivity) Screens.open(
                "shopapp://web?url=" + Uri.encode("https://h5.shop.example/refund/apply?orderNo=SO9008"));
        WebView web = (WebView) page.primaryPopInfo.getView();
        Object bridge = shadowOf(web).getJavascriptInterface("_cordovaNative");
        bridge.getClass().getMethod("exec", int.class, String.class, String.class, String.class, String.class).invoke(bridge, 0,
                "FDMedia", "showRefundCamera", "cb1", "[{\"before\":{\"open\":true,\"max_num\":1,\"flashlight_num\":2,\"frequency\":5}}]");
        Backend.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null
                && (shadowOf(page).peekNextStartedActivityForResult().requestCode > 0 || shadowOf(page).getNextStartedActivityForResult() == null));
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity camera = follow(started.intent);
        // As in the first test, a full run of passes lets the camera open and take its frames
        // before the capture click.
        passes(() -> false); // the camera opens and takes its frames
        camera.findViewById(R.id.camera_capture_button).performClick();
        passes(() -> camera.findViewById(R.id.camera_capture_button).getVisibility() == View.GONE);
        long looked = System.currentTimeMillis() + 1500;
        passes(() -> System.currentTimeMillis() > looked);
        camera.findViewById(R.id.tv_done).performClick();
        passes(camera::isFinishing);
        shadowOf(page).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        Backend.await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb1"));
        String told = String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
        // Only the before stage was asked for, so only its address is checked.
        assertTrue(told, told.startsWith("cordova.callbackFromNative(\"cb1\",true,") && told.contains("\"before\":\"http"));
    }

    /** The phone's time runs on (the camera's frames and its steps, timed by the wall clock) until the condition holds, 20 s at most. */
    private static void passes(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once.
        // Each round sleeps 100 ms of real time and idles the main looper for 500 ms. So 40 rounds
        // cap the wait at 4 s real and 20 s of looper time. passes never fails by itself: a
        // condition that stays false just uses up the rounds, and the next assertion catches it.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
