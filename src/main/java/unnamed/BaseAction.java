package unnamed;

import android.content.Context;

import com.brimeto.common.camera.AlbumFile;
import com.brimeto.common.camera.api.Action;

/** A way of opening the camera from a context; the captured file goes to the callback set by onResult. */
public abstract class BaseAction {

    protected final Context context;

    protected Action<AlbumFile> callback;

    public BaseAction(Context context) {
        this.context = context;
    }

    public BaseAction onResult(Action<AlbumFile> callback) {
        this.callback = callback;
        return this;
    }

    public abstract void openCamera();
}
