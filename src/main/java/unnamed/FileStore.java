package unnamed;

import java.io.File;

/**
 * The files kept in one cache directory (the debug page's user_profile and gender_file caches).
 */
public class FileStore {

    private final File dir;

    private FileStore(File dir) {
        this.dir = dir;
    }

    public static FileStore open(File dir) {
        return new FileStore(dir);
    }

    /** Deletes every file in the directory, and the directories under it; the directory stays. */
    public void clear() {
        deleteChildren(dir);
    }

    private static void deleteChildren(File parent) {
        File[] files = parent.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
