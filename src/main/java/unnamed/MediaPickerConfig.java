/*
 * Holds shared constants for a media picker, namely media type and selection mode codes and string
 * keys, plus factories for camera actions and presenters. createCaptureFactory wraps a Context in
 * ContextCameraFactory. Each of its methods builds a new camera action from that context on every
 * call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.brimeto.common.camera.wrrapper.CameraCaptureWrapper;
import com.brimeto.common.camera.wrrapper.LivePhotoCameraWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*相册*/
public class MediaPickerConfig {

    /**
     * Media type codes; a stored or passed value is only meaningful when it is one of 0 to 3.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_MIXED = 3;

    /**
     * SOURCE retention drops the annotation after compilation, so it can't be read by reflection
     * at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {

    }

    public static final int FUNCTION_SINGLE = 0;
    public static final int FUNCTION_MULTI = 1;

    public static final String COLUMN_COUNT_KEY = "KEY_INPUT_COLUMN_COUNT";
    public static final String LIMIT_COUNT_KEY = "KEY_INPUT_LIMIT_COUNT";
    public static final String IMAGE_LIMIT_COUNT_KEY = "KEY_INPUT_IMAGE_LIMIT_COUNT";
    public static final String VIDEO_LIMIT_COUNT_KEY = "KEY_INPUT_VIDEO_LIMIT_COUNT";
    public static final String FUNCTION_KEY = "KEY_INPUT_FUNCTION";
    public static final String CHECKED_LIST_KEY = "KEY_INPUT_CHECKED_LIST";
    public static final String FILE_PATH_KEY = "KEY_INPUT_FILE_PATH";
    public static final String SELECTION_MODE_KEY = "KEY_SELECTION_MODE";
    /**
     * Unlike the KEY_ prefixed keys above, these two are plain camelCase strings, so a reader must
     * look them up with exactly these values.
     */
    public static final String MEDIA_TYPE_KEY = "mediaType";
    public static final String MAX_PHOTO_COUNT_KEY = "maxPhotoCount";

    /**
     * 根据页面创建Factory
     */
    public static CameraActionFactory<CameraOpenAction> createCaptureFactory(Context context) {
        return new ContextCameraFactory(context);
    }

    public static class ContextCameraFactory implements CameraActionFactory<CameraOpenAction> {

        /**
         * Public and not final, so a reassignment changes the context used by every later create
         * call.
         */
        public Context context;

        public ContextCameraFactory(Context context) {
            this.context = context;
        }

        @Override
        public CameraOpenAction createCapture() {
            return new CameraCaptureWrapper(context);
        }

        @Override
        public CameraOpenAction createDefault() {
            return new CameraOpenAction(context);
        }

        @Override
        public CameraOpenAction createLivePhoto() {
            return new LivePhotoCameraWrapper(context);
        }
    }


    /**
     * Each factory method returns a new presenter tied to the given activity. The album is the system photo
     * picker for all four (preview, camera, crop, edit): MediaPresenter.
     */
    public static MediaPresenter createMediaPreviewPresenter(Activity activity) {
        return new MediaPresenter(activity);
    }

    /**
     * Built the same way as the preview presenter; nothing in the arguments distinguishes the
     * camera case.
     */
    public static MediaPresenter createMediaCameraPresenter(Activity activity) {
        return new MediaPresenter(activity);
    }

    public static MediaPresenter createMediaCropPresenter(Activity activity) {
        return new MediaPresenter(activity);
    }

    public static MediaPresenter createMediaEditPresenter(Activity activity) {
        return new MediaPresenter(activity);
    }
}
