/*
 * Tests video messages in the customer-service chat under Robolectric, against a shared test
 * backend that is reset after each test. Each test opens the chat from its deep link and waits for
 * the input's extra panel fragment. It registers duration and first-frame metadata for a small
 * file in the MediaMetadataRetriever shadow. It then runs the panel's suspending buildVideoMessage
 * inside runBlocking on a separate thread while Backend.await polls. The first test sends the
 * built message and follows its bubble to the player. The second blocks the cache copy and checks
 * that the message points at the album's own file.
 */
package com.fd.mod.customservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity;
import com.fd.mod.customservice.chat.tencent.view.TxChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.component.video.VideoPlayViewActivity;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** A video in the chat, from the chat's link: the album offers videos, one is sent with its cover, and played in the app's player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatVideoTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aVideoPickedInTheChatIsSentWithItsCoverAndATapPlaysIt() throws Exception {
        Screens.processStart();
        // setClass makes the view intent explicit, so it opens TxChatActivity without relying on
        // intent filters for the link.
        TxChatActivity chat = (TxChatActivity) Screens.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://customservice/txchat?from=CustomService")).setClass(RuntimeEnvironment.getApplication(), TxChatActivity.class));
        Backend.await(() -> Screens.shown(chat, "Customer Service") != null);
        Backend.await(() -> chat.findViewById(R.id.more_btn).isShown());
        CustomServiceTest.clickOn(chat.findViewById(R.id.more_btn));
        // The panel fragment is added some time after the click, so the fragment list is polled
        // rather than read once.
        Backend.await(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TxChatLayoutSetting.CustomInputFragment));
        TxChatLayoutSetting.CustomInputFragment more = (TxChatLayoutSetting.CustomInputFragment) chat.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof TxChatLayoutSetting.CustomInputFragment).findFirst().get();
        // the album asks the system's picker for pictures and videos (no type: both)
        Backend.await(() -> more.getView() != null && more.requireView().findViewById(R.id.iv_album).isShown());
        CustomServiceTest.clickOn(more.requireView().findViewById(R.id.iv_album));
        // The album button starts the picker through the activity, so the shadow only records the
        // intent and nothing is opened.
        Intent album = shadowOf(chat).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, album.getAction());
        assertNull(album.getType());

        // a video that the album hands over (as a file in the cache): its first frame is its cover
        java.io.File video = new java.io.File(chat.getCacheDir(), "album/unboxing.mp4");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The retriever shadow answers by exact path, so the metadata and frame 0 are registered
        // for the same path the panel will receive.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        AtomicReference<MessageInfo> built = new AtomicReference<>();
        // buildVideoMessage is a suspend function: from Java it takes the continuation as its last
        // argument, which runBlocking supplies. It runs on its own thread so the test thread stays
        // free to keep polling Backend.await until the message is set.
        new Thread(() -> {
            try {
                built.set(BuildersKt.<MessageInfo>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, next) -> more.buildVideoMessage(video.getPath(), next)));
            } catch (InterruptedException e) {
                // A Runnable cannot throw checked exceptions, so the interruption is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }).start();
        Backend.await(() -> built.get() != null);
        more.getChatLayout().sendMessage(built.get(), false);

        // its bubble shows the cover with the play mark; a tap opens the player on the video
        java.util.ArrayList<View> bubbles = new java.util.ArrayList<>();
        Backend.await(() -> {
            // findViewsWithText appends on every poll, and the content-description flag matches
            // the bubble by its description; the loop stops at the first non-empty result.
            chat.getWindow().getDecorView().findViewsWithText(bubbles, "[Video]", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !bubbles.isEmpty();
        });
        CustomServiceTest.clickOn(bubbles.get(0));
        Activity player = Screens.follow(shadowOf(chat).getNextStartedActivity());
        assertTrue(player instanceof VideoPlayViewActivity);
        // The cover path extra must name a non-empty file, showing that the first frame was
        // written out.
        assertTrue(new java.io.File(player.getIntent().getStringExtra("camera_image_path")).length() > 0);
        // The player's current item must be the picked file, checked by the last segment of its
        // URI.
        assertEquals("unboxing.mp4", ((VideoPlayViewActivity) player).getPlayer().getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());
    }

    @Test
    public void aVideoThatCannotBeCopiedToTheCacheIsSentFromTheAlbumsFile() throws Exception {
        Screens.processStart();
        TxChatActivity chat = (TxChatActivity) Screens.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://customservice/txchat?from=CustomService")).setClass(RuntimeEnvironment.getApplication(), TxChatActivity.class));
        Backend.await(() -> chat.findViewById(R.id.more_btn) != null && chat.findViewById(R.id.more_btn).isShown());
        CustomServiceTest.clickOn(chat.findViewById(R.id.more_btn));
        Backend.await(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TxChatLayoutSetting.CustomInputFragment));
        TxChatLayoutSetting.CustomInputFragment more = (TxChatLayoutSetting.CustomInputFragment) chat.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof TxChatLayoutSetting.CustomInputFragment).findFirst().get();

        // the album's video, whose copy in the cache cannot be written (a full folder holds the copy's place)
        java.io.File video = new java.io.File(chat.getCacheDir(), "album/holiday.mp4");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // mkdirs leaves a non-empty directory at that path, so no file can be written there and it
        // cannot be removed as an empty directory could.
        new java.io.File(chat.getExternalCacheDir(), "holiday.mp4.tmp/in-use").mkdirs();
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        AtomicReference<MessageInfo> built = new AtomicReference<>();
        new Thread(() -> {
            try {
                built.set(BuildersKt.<MessageInfo>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, next) -> more.buildVideoMessage(video.getPath(), next)));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        Backend.await(() -> built.get() != null);
        // The built message still carries the album file's own path, so the failed copy did not
        // stop the build.
        assertEquals(video.getPath(), built.get().getDataPath());
    }
}
