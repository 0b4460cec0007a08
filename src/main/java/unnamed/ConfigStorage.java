/*
 * Reads and writes one JSON file per file name in the app's private file storage, and getInstance
 * keeps one shared instance per name in a static map. read parses the file text into a JSONObject
 * and passes it to b.b, while write stores the toString text of its argument. read, write and
 * delete all lock the same instance, so they do not interleave on one file.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.b;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link ConfigStorage} class loads and saves config as a JSON file in its private context.
 */
@Keep2
public class ConfigStorage {
    public static final String CHARSET_NAME = "UTF-8";

    @GuardedBy("ConfigStorageClient.class")  // for all the operations on instances.
    public static final Map<String, ConfigStorage> instances = new HashMap<>();

    public final Context context;

    public final String fileName;

    public String getFileName() {
        return fileName;
    }

    @SpanType
    public static synchronized void clearCache() {
        instances.clear();
    }

    public ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Keyed only by fileName: the Context from the first call for a name is kept and later
     * contexts are ignored until clearCache empties the map.
     */
    public static synchronized ConfigStorage getInstance(Context context, String fileName) {
        if (!instances.containsKey(fileName)) {
            instances.put(fileName, new ConfigStorage(context, fileName));
        }
        return instances.get(fileName);
    }

    public Void delete() {
            synchronized (ConfigStorage.this) {
                context.deleteFile(fileName);
            }
        return null;
    }

    @Nullable
    public synchronized b read() throws IOException {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);
            // The buffer is sized from available() and the file text is decoded as UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);

            String jsonString = new String(buffer, CHARSET_NAME);
            JSONObject jsonObject = new JSONObject(jsonString);

            return b.b(jsonObject);
        } catch (JSONException | FileNotFoundException ex) {
            return null;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public Void write(b configContainer) throws IOException {
            synchronized (ConfigStorage.this) {
                // MODE_PRIVATE replaces any existing content rather than appending to it.
                FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                try {
                    outputStream.write(configContainer.toString().getBytes(CHARSET_NAME));
                } finally {
                    outputStream.close();
                }
            }
        return null;
    }
}
