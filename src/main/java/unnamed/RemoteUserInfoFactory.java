package unnamed;

import android.media.session.MediaSessionManager;

/** Factory class for creating {@link MediaSessionManager.RemoteUserInfo} objects. */
public final class RemoteUserInfoFactory {

    /**
     * Wraps the RemoteUserInfo constructor, which takes the package name, pid and uid.
     */
    public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
