package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import com.brimeto.android.postnote.ui.NotePostActivity;
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post: its picture is uploaded and the server makes the note; a post without a picture is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aPostWithAPictureAndTextIsUploadedAndPublishedAndOneWithoutIsRefused() throws Exception {
        signIn(backend, 10003);
        Activity empty = NoteScreens.startedFrom(post(new ArrayList<>()));
        ((EditText) empty.findViewById(id(empty, "et_content"))).setText("Nothing to see");
        tap(empty, "tv_publish");
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(empty.getString(com.fd.mod.itemdetail.R.string.note_publish_err_empty_cover), ShadowToast.getTextOfLatestToast());

        int notes = backend.server.store.list("notes").size(), uploads = backend.server.store.list("uploads").size();
        LocalMedia picture = new LocalMedia();
        picture.setPath(file("garden.png").getPath());
        picture.setAbsolutePath(picture.getPath());
        picture.setMimeType("image/png");
        ArrayList<LocalMedia> pictures = new ArrayList<>();
        pictures.add(picture);
        Activity post = NoteScreens.startedFrom(post(pictures));
        ((EditText) post.findViewById(id(post, "et_content"))).setText("My garden in spring");
        tap(post, "tv_publish");

        Backend.await(() -> backend.server.store.find("notes", "description", "My garden in spring") != null);
        JsonObject note = backend.server.store.find("notes", "description", "My garden in spring");
        assertNotNull(note);
        assertEquals(10003, note.get("userId").getAsLong());
        assertEquals(notes + 1, backend.server.store.list("notes").size());
        assertEquals(uploads + 1, backend.server.store.list("uploads").size());
        assertEquals(1, note.getAsJsonArray("images").size());
    }

    /** The post page as the album opens it, with the picked media. */
    private static Intent post(ArrayList<LocalMedia> media) {
        Activity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        NotePostActivity.Companion.startWithMedia(host, media, null);
        return shadowOf(host).getNextStartedActivity();
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png());
        }
        return f;
    }

    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF88CC88);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
