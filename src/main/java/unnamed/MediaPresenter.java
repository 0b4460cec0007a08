package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.database.Cursor;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brimeto.common.camera.AlbumFile;
import com.brimeto.common.camera.api.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks pictures or videos from the album for a page: the choices (single or multiple, how many, which media) are set
 * in a chain, start() opens the picker, and onResult gets the picked files, after the ones already checked. The
 * album is the system photo picker (androidx.activity's PickVisualMedia); each picked item is copied into the cache so
 * that the pages get a file path, as the camera's files have.
 */
public class MediaPresenter {

    private final Activity activity;
    private boolean multiple;
    private int columnCount = 4;
    private int mediaType = MediaPickerConfig.TYPE_IMAGE;
    private ArrayList<AlbumFile> checkedList = new ArrayList<>();
    private int selectCount = 9;
    private int requestCode;
    private Action<ArrayList<AlbumFile>> callback;

    public MediaPresenter(Activity activity) {
        this.activity = activity;
    }

    public MediaPresenter singleChoice() {
        multiple = false;
        return this;
    }

    public MediaPresenter multipleChoice() {
        multiple = true;
        return this;
    }

    /** The album grid's column count (the system picker lays itself out). */
    public MediaPresenter columnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    /** MediaPickerConfig.TYPE_IMAGE, TYPE_VIDEO, or TYPE_MIXED (any other value) for both. */
    public MediaPresenter mediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public MediaPresenter checkedList(ArrayList<AlbumFile> checkedList) {
        this.checkedList = checkedList != null ? checkedList : new ArrayList<>();
        return this;
    }

    /** The most files the selection holds, the checked ones included. */
    public MediaPresenter selectCount(int selectCount) {
        this.selectCount = selectCount;
        return this;
    }

    public MediaPresenter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MediaPresenter onResult(Action<ArrayList<AlbumFile>> callback) {
        this.callback = callback;
        return this;
    }

    /** The other forms the pages call: build()/createFlow() start the chain, limit = selectCount, mode = mediaType. */
    public MediaPresenter build() {
        return this;
    }

    public MediaPresenter createFlow() {
        return this;
    }

    public MediaPresenter limit(int count) {
        return selectCount(count);
    }

    public MediaPresenter setLimitCount(int count) {
        return selectCount(count);
    }

    public MediaPresenter mode(int mediaType) {
        return mediaType(mediaType);
    }

    public MediaPresenter setSelectionMode(int mediaType) {
        return mediaType(mediaType);
    }

    public MediaPresenter setCheckedList(ArrayList<AlbumFile> checkedList) {
        return checkedList(checkedList);
    }

    /** Opens the picker; nothing happens when the page can't host it or the selection is already full. */
    public void start() {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        int room = multiple ? selectCount - checkedList.size() : 1;
        if (room <= 0) {
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(mediaType == MediaPickerConfig.TYPE_IMAGE ? ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE
                        : mediaType == MediaPickerConfig.TYPE_VIDEO ? ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE
                        : ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE)
                .build();
        String key = "media_presenter_" + requestCode + "_" + System.nanoTime();
        ActivityResultLauncher<PickVisualMediaRequest>[] launcher = new ActivityResultLauncher[1];
        if (room > 1) {
            launcher[0] = host.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.PickMultipleVisualMedia(room), uris -> {
                        launcher[0].unregister();
                        deliver(uris);
                    });
        } else {
            launcher[0] = host.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.PickVisualMedia(), uri -> {
                        launcher[0].unregister();
                        deliver(uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri));
                    });
        }
        launcher[0].launch(request);
    }

    private void deliver(List<Uri> uris) {
        if (uris == null || uris.isEmpty() || callback == null) {
            return;
        }
        ArrayList<AlbumFile> result = new ArrayList<>(multiple ? checkedList : Collections.<AlbumFile>emptyList());
        for (Uri uri : uris) {
            String path = copyToCache(activity, uri);
            if (path != null) {
                result.add(new AlbumFileFactory().createAlbumFile(path));
            }
        }
        callback.onAction(result);
    }

    /** The picked item as a file in cacheDir/album, under its display name; null when it can't be read. */
    private static String copyToCache(Context context, Uri uri) {
        String name = "media_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String display = new File(cursor.getString(0)).getName();
                if (!display.isEmpty() && !display.equals(".") && !display.equals("..")) {
                    name = display;
                }
            }
        } catch (RuntimeException ignored) {
            // the default name stays
        }
        File dir = new File(context.getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
