/*
 * Checks the post entry twice. Signed out, the route opened from a bare host must not start the
 * entry itself; signed in as user 10002, the entry shows its templates. A photo is then fed in
 * through the picker's result, and the post page the entry starts must carry that one pick as
 * LocalMedia pointing at a non-empty file, so the picked content has reached a file on disk.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.picture;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;
import com.brimeto.android.Backend;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import com.brimeto.android.postnote.ui.NotePostActivity;
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.RouteRegistry;

/** The post entry, behind sign-in, shows the templates; a photo picked from the album opens the post page with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostEntryTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theEntryAsksForSignInThenShowsTheTemplatesAndTheAlbumHandsThePickToThePostPage() throws Exception {
        // signed out, the entry asks for sign-in first
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // RouteRegistry resolves the route name and opens it from the bare AppCompatActivity, with
        // no one signed in.
        RouteRegistry.resolvePath("note_post_entry").open(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        // Passes when nothing was started or when what was started is some other screen.
        assertTrue(next == null || !CreatePostActivity.class.getName().equals(next.getComponent().getClassName()));

        signIn(backend, 10002);
        Activity entry = open("note_post_entry");
        assertTrue(entry instanceof CreatePostActivity);
        // The template text shows the entry has loaded past the sign-in gate.
        awaitText(entry, "My outfit of the day");

        // the album is the system's photo picker: a photo of the device's media store is picked there
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Reading the media-store URI through the resolver now yields the album.png bytes.
        shadowOf(entry.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(Files.readAllBytes(picture("album.png").toPath())));
        tap(entry, "media_button");
        // The tap starts the picker for a result; its intent is needed to route the reply back to
        // the entry.
        Intent picker = shadowOf(entry).getNextStartedActivityForResult().intent;
        shadowOf(entry).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        // The post page is started only after the pick is processed, so the test waits for a
        // queued activity.
        Backend.await(() -> shadowOf(entry).peekNextStartedActivity() != null);

        Activity post = started(entry);
        assertTrue(post instanceof NotePostActivity);
        // EXTRA_SELECT_RESULT holds the picked media as a parcelable list; one photo was picked,
        // so one item is expected.
        ArrayList<LocalMedia> media = post.getIntent().getParcelableArrayListExtra(NotePostActivity.EXTRA_SELECT_RESULT);
        assertEquals(1, media.size());
        assertTrue(new File(media.get(0).getPath()).length() > 0);
    }
}
