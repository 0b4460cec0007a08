package com.fd.mod.media;

/**
 * The media module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class MediaResources {

    private MediaResources() {
    }

    public static final class Id {
        public static final int tv_camera = R.id.tv_camera;
    }

    public static final class IdRes {
        public static final int ps_tv_cancel = R.id.ps_tv_cancel;
        public static final int ps_tv_photo = R.id.ps_tv_photo;
        public static final int ps_tv_video = R.id.ps_tv_video;
    }

    public static final class Layout {
        public static final int ps_item_grid_camera = R.layout.ps_item_grid_camera;
    }

    public static final class LayoutRes {
        public static final int ps_dialog_camera_selected = R.layout.ps_dialog_camera_selected;
    }

    public static final class StyleRes {
        public static final int PictureThemeDialogFragmentAnim = R.style.PictureThemeDialogFragmentAnim;
    }

    public static final class anim {
        public static final int ps_anim_album_dismiss = R.anim.ps_anim_album_dismiss;
        public static final int ps_anim_album_show = R.anim.ps_anim_album_show;
        public static final int ps_anim_modal_in = R.anim.ps_anim_modal_in;
    }

    public static final class color {
        public static final int app_color_f6 = R.color.app_color_f6;
        public static final int ps_color_20 = R.color.ps_color_20;
        public static final int ps_color_80 = R.color.ps_color_80;
        public static final int ps_color_half_white = R.color.ps_color_half_white;
    }

    public static final class drawable {
        public static final int ic_add_image = R.drawable.ic_add_image;
        public static final int ps_audio_placeholder = R.drawable.ps_audio_placeholder;
    }

    public static final class id {
        public static final int album_list = R.id.album_list;
        public static final int cl_live_photo_flag = R.id.cl_live_photo_flag;
        public static final int fiv = R.id.fiv;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_editor = R.id.iv_editor;
        public static final int iv_live_photo = R.id.iv_live_photo;
        public static final int iv_preview_cover = R.id.iv_preview_cover;
        public static final int player_view = R.id.player_view;
        public static final int ps_tv_check = R.id.ps_tv_check;
        public static final int rootView = R.id.rootView;
        public static final int round_group = R.id.round_group;
        public static final int tv_camera = R.id.tv_camera;
        public static final int tv_cover = R.id.tv_cover;
        public static final int tv_duration = R.id.tv_duration;
        public static final int tv_media_tag = R.id.tv_media_tag;
        public static final int view_mask = R.id.view_mask;
    }

    public static final class layout {
        public static final int gv_filter_image = R.layout.gv_filter_image;
        public static final int ps_album_window = R.layout.ps_album_window;
        public static final int ps_alert_dialog = R.layout.ps_alert_dialog;
        public static final int ps_item_grid_audio = R.layout.ps_item_grid_audio;
    }

    public static final class string {
        public static final int ps_gif_tag = R.string.ps_gif_tag;
        public static final int ps_long_chart = R.string.ps_long_chart;
        public static final int ps_webp_tag = R.string.ps_webp_tag;
        public static final int search_by_image_error = R.string.search_by_image_error;
    }

    public static final class style {
        public static final int PictureThemeDialogWindowStyle = R.style.PictureThemeDialogWindowStyle;
        public static final int Picture_Theme_AlertDialog = R.style.Picture_Theme_AlertDialog;
    }
}
