package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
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

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A note's share sheet: its channels, copy link, and the note handed to a chat app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteShareTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theShareSheetOffersTheChannelsCopiesTheLinkAndHandsTheNoteToWhatsApp() throws Exception {
        signIn(backend, 10002);
        Activity note = open("discover_detail/1003");
        awaitText(note, "Morning coffee in the new mugs");
        tap(note, "layout_share");
        awaitText(note, "WhatsApp");
        awaitText(note, "Telegram");
        assertFalse("only the author deletes a note", texts(note).contains("Delete"));

        tapText(note, "Copy link");
        ClipboardManager clipboard = (ClipboardManager) note.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/discover_detail/1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(note, "layout_share");
        awaitText(note, "WhatsApp");
        tapText(note, "WhatsApp");
        Intent whatsApp = shadowOf(note).getNextStartedActivity();
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().startsWith("whatsapp://send?text="));
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().contains("discover_detail%2F1003"));
    }
}
