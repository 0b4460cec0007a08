/*
 * Lets code refer to the camera's resources through AppResources in place of R. The nested classes
 * id, color, layout and string mirror R's own groups, so AppResources.id.shutter holds the same
 * value as R.id.shutter. Only the listed entries can be reached this way; any other resource needs
 * a field added to the matching class.
 */
package unnamed;

import com.brimeto.android.R;

/**
 * The camera's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class AppResources {

    /**
     * The class holds nothing but constants in its nested classes, so it is never instantiated.
     */
    private AppResources() {
    }

    /**
     * View ids, each an int like its R counterpart, so they go wherever a resource id is expected,
     * such as findViewById. A view found with one of these is the same view as one found with the
     * R id it copies.
     */
    public static final class id {
        public static final int camera_mode_holder = R.id.camera_mode_holder;
        public static final int camera_mode_tab = R.id.camera_mode_tab;
        public static final int change_live_photo = R.id.change_live_photo;
        public static final int change_resolution = R.id.change_resolution;
        public static final int cl_retry = R.id.cl_retry;
        public static final int cl_watermark = R.id.cl_watermark;
        public static final int close = R.id.close;
        public static final int empty_view = R.id.empty_view;
        public static final int flash_auto = R.id.flash_auto;
        public static final int flash_off = R.id.flash_off;
        public static final int flash_on = R.id.flash_on;
        public static final int flash_toggle_group = R.id.flash_toggle_group;
        public static final int fragment_container = R.id.fragment_container;
        public static final int iv_error = R.id.iv_error;
        public static final int options_toggle_group = R.id.options_toggle_group;
        public static final int photo_16x9 = R.id.photo_16x9;
        public static final int photo_1x1 = R.id.photo_1x1;
        public static final int photo_4x3 = R.id.photo_4x3;
        public static final int preview_transition_overlay = R.id.preview_transition_overlay;
        public static final int preview_view = R.id.preview_view;
        public static final int recording_indicator = R.id.recording_indicator;
        public static final int resolution_toggle_group = R.id.resolution_toggle_group;
        public static final int shutter = R.id.shutter;
        public static final int shutter_animation = R.id.shutter_animation;
        public static final int toggle_camera = R.id.toggle_camera;
        public static final int toggle_flash = R.id.toggle_flash;
        public static final int top_options = R.id.top_options;
        public static final int tv_current_date = R.id.tv_current_date;
        public static final int tv_current_time = R.id.tv_current_time;
        public static final int tv_real_shot = R.id.tv_real_shot;
        public static final int tv_refresh = R.id.tv_refresh;
        public static final int tv_retry = R.id.tv_retry;
        public static final int tv_video_timer = R.id.tv_video_timer;
        public static final int video_rec_curr_timer = R.id.video_rec_curr_timer;
    }

    /**
     * color and layout each copy a single entry.
     */
    public static final class color {
        public static final int color_primary = R.color.color_primary;
    }

    /**
     * activity_camera_capture is the only layout reachable through this class.
     */
    public static final class layout {
        public static final int activity_camera_capture = R.layout.activity_camera_capture;
    }

    /**
     * String resource ids. The value is the id, not the text itself; the text comes from passing
     * the id to a Context or Resources lookup, which returns it in the current locale.
     */
    public static final class string {
        public static final int camera_configure_error = R.string.camera_configure_error;
        public static final int camera_disabled_by_admin_error = R.string.camera_disabled_by_admin_error;
        public static final int camera_dnd_error = R.string.camera_dnd_error;
        public static final int camera_in_use_error = R.string.camera_in_use_error;
        public static final int camera_unavailable = R.string.camera_unavailable;
        public static final int photo_capture_failed = R.string.photo_capture_failed;
        public static final int photo_not_saved = R.string.photo_not_saved;
        public static final int save_error_internal_storage = R.string.save_error_internal_storage;
        public static final int video_capture_insufficient_storage_error = R.string.video_capture_insufficient_storage_error;
        public static final int video_recording_failed = R.string.video_recording_failed;
    }
}
