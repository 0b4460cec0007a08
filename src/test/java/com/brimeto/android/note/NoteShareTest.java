/*
 * Drives the note, profile and collection pages under Robolectric, signed in through the
 * NoteScreens helpers against one Backend shared by the class, and checks what their share sheets
 * do. Copy link must put a web link on the clipboard, a chat channel must start an intent with the
 * encoded link, and Post with link must reach the post page carrying the link's short code. Each
 * test opens a page by route, waits for a text, taps by name or label, then reads the clipboard,
 * the next started intent or the backend store. The last test builds the share host directly,
 * recreates it and dismisses its dialog fragment.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.picture;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static com.brimeto.android.note.NoteScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.dialog.ShareDialogActivity;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import androidx.fragment.app.DialogFragment;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A note's share sheet: its channels, copy link, and the note handed to a chat app; a page's link posted in a note; a profile's and a collection's share sheets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteShareTest {
    /**
     * As a JUnit class rule, this one Backend is set up before the first test and is kept for
     * every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Runs after each test, whatever its outcome, so each test begins from the state
     * Backend.asANewProcess sets up.
     */
    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theShareSheetOffersTheChannelsCopiesTheLinkAndHandsTheNoteToWhatsApp() throws Exception {
        // User 10002 is not the author of note 1003, which is why the sheet below must offer no
        // Delete entry.
        signIn(backend, 10002);
        Activity note = open("discover_detail/1003");
        awaitText(note, "Morning coffee in the new mugs");
        tap(note, "layout_share");
        awaitText(note, "WhatsApp");
        awaitText(note, "Telegram");
        assertFalse("only the author deletes a note", texts(note).contains("Delete"));

        // Copy link puts the note's web address on the system clipboard; the first item of the
        // primary clip holds it as text.
        tapText(note, "Copy link");
        ClipboardManager clipboard = (ClipboardManager) note.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/discover_detail/1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(note, "layout_share");
        awaitText(note, "WhatsApp");
        tapText(note, "WhatsApp");
        // getNextStartedActivity takes the intent the tap started off Robolectric's queue, so a
        // second call would not see it again.
        Intent whatsApp = shadowOf(note).getNextStartedActivity();
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().startsWith("whatsapp://send?text="));
        // The note's path travels percent-encoded inside the text query value: the slash of
        // discover_detail/1003 becomes %2F.
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().contains("discover_detail%2F1003"));
    }

    @Test
    public void aProfilesShareSheetOffersTheChannelsAndCopiesTheProfilesLink() throws Exception {
        signIn(backend, 10001);
        // The profile route carries the user key; the link copied below is that same route on the
        // web host.
        Activity profile = open("user?userKey=ben.o");
        awaitText(profile, "@ben.o");
        tap(profile, "iv_share");
        awaitText(profile, "Telegram");
        tapText(profile, "Copy link");
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/user?userKey=ben.o", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCollectionsShareSheetOffersTheChannelsAndCopiesTheCollectionsLink() throws Exception {
        signIn(backend, 10001);
        // The name travels form-encoded, Summer+looks standing for Summer looks, which is the
        // title awaited next; the copied link keeps only collectionId=801 and drops the name.
        Activity collection = open("note_collection_detail?collectionId=801&collectionName=Summer+looks");
        awaitText(collection, "Summer looks");
        // Each page names its share button differently: layout_share on a note, iv_share on a
        // profile, btn_share here.
        tap(collection, "btn_share");
        awaitText(collection, "Telegram");
        tapText(collection, "Copy link");
        ClipboardManager clipboard = (ClipboardManager) collection.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/note_collection_detail?collectionId=801", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void postWithLinkPicksThePhotosOnThePostEntryAndThePostCarriesTheLink() throws Exception {
        signIn(backend, 10002);
        String link = "https://blog.example/summer-looks";
        // The sheet is started with only a URL extra, as when a web link is shared into it;
        // Screens.follow gives back the activity that intent opens.
        Activity sheet = Screens.follow(new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class).putExtra("URL", link));
        awaitText(sheet, "Post with link");
        tapText(sheet, "Post with link");
        // started returns the activity the sheet launched, which must be the post entry.
        Activity entry = started(sheet);
        assertTrue(entry instanceof CreatePostActivity);

        Uri photo = Uri.parse("content://media/external/images/media/8");
        // The content URI has no file behind it; registering a stream with the shadow resolver
        // makes reading it yield the bytes of the link.png test picture.
        shadowOf(entry.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(Files.readAllBytes(picture("link.png").toPath())));
        tap(entry, "media_button");
        // The picker's result is delivered to the entry as if the user had picked the photo, with
        // its URI in the result's data.
        shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The entry starts the post page only after handling the pick, so the wait holds until an
        // activity has been queued.
        Backend.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Activity post = started(entry);
        // the post page asks for the link's short code a moment after it opens, and puts it into the text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The server records a short code for the link in the shortCodes store; the post page must
        // then show that code's text.
        Backend.await(() -> backend.server.store.find("shortCodes", "url", link) != null);
        awaitText(post, backend.server.store.find("shortCodes", "url", link).get("code").getAsString());
    }

    @Test
    public void theShareSheetsEmptyHostClosesWhenTheSheetIsDismissedAfterTheScreenTurns() throws Exception {
        // No sign-in here: the host is only built, recreated and dismissed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class).putExtra("URL", "https://blog.example/summer-looks");
        ActivityController<ShareDialogActivity> host = Robolectric.buildActivity(ShareDialogActivity.class, intent).setup();
        // recreate destroys the activity and builds a new one, as on rotation; the dialog fragment
        // comes back in the fragment manager under its tag.
        host.recreate();
        // Idling lets the restored fragment's pending work run before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("ShareDialogNew")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing is true once finish has been called, so the dismiss must have closed the
        // empty host.
        assertTrue(host.get().isFinishing());
    }
}
