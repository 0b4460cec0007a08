/*
 * Calls UploadFileHelper.uploadMedia directly, outside any page, against the class's Backend
 * server. The result must report success, its absolute URL must lie on that server, and fetching
 * the URL must return the exact bytes of the uploaded picture.
 */
package com.brimeto.android.note;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.brimeto.android.di.service.client.api.ImgUploadResult;
import com.fd.lib.utils.UploadFileHelper;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.Resource;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The media upload that every uploader uses: the server keeps the file and serves it back at its address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void anUploadedPictureIsKeptAndServedBack() throws Exception {
        File photo = NoteScreens.picture("receipt.png");
        @SuppressWarnings("unchecked")
        Resource<ImgUploadResult> uploaded = (Resource<ImgUploadResult>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UploadFileHelper.INSTANCE.uploadMedia(photo.getPath(), continuation));
        assertTrue(uploaded.isStatusSuccess());
        String url = uploaded.data.getAbsoluteUrl();
        // The URL must begin with the test server's address, so the fetch below reaches the same
        // backend.
        assertTrue(url, url.startsWith(backend.server.url()));
        try (InputStream served = new URL(url).openStream()) {
            // Byte-for-byte equality shows the server kept the file unchanged.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }
}
