/*
 * Holds typed references to the views of the camera capture layout so callers reach them without
 * repeated lookups. A caller gets an instance from either inflate overload, which inflates the
 * layout and hands the new root to bind, or calls bind directly on a tree that is already
 * inflated. bind resolves each required child by resource id in a fixed order and casts it to its
 * declared type. Only when every child is found does it construct the binding, whose final fields
 * are then fixed. A missing child aborts with a NullPointerException naming that id, and getRoot
 * hands back the layout's root ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can call getRoot; every field is assigned once by the
 * constructor and is non-null whenever the instance comes from bind.
 */
@SuppressWarnings("all")
public final class CameraCaptureBinding implements ViewBinding {

    /**
     * The inflated layout root; bind passes the same view here and as rootContainer, so in that
     * case both fields refer to one object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout cameraModeHolder;
    @NonNull
    public final TabLayout cameraModeTab;
    @NonNull
    public final MaterialButton changeLivePhoto;
    @NonNull
    public final MaterialButton changeResolution;
    @NonNull
    public final ConstraintLayout retryLayout;
    @NonNull
    public final ConstraintLayout watermarkLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final MaterialButton flashAuto;
    @NonNull
    public final MaterialButton flashOff;
    @NonNull
    public final MaterialButton flashOn;
    @NonNull
    public final MaterialButtonToggleGroup flashToggleGroup;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final ConstraintLayout optionsToggleGroup;
    @NonNull
    public final MaterialButton photo16x9;
    @NonNull
    public final MaterialButton photo1x1;
    @NonNull
    public final MaterialButton photo4x3;
    @NonNull
    public final ImageView previewTransitionOverlay;
    @NonNull
    public final PreviewView previewView;
    /**
     * Declared as a plain View, so bind stores whatever view carries this id without a cast and
     * any view class is accepted.
     */
    @NonNull
    public final View recordingIndicator;
    @NonNull
    public final MaterialButtonToggleGroup resolutionToggleGroup;
    @NonNull
    public final ImageView shutterButton;
    /**
     * Like recordingIndicator, this is a plain View with no cast in bind.
     */
    @NonNull
    public final View shutterAnimation;
    @NonNull
    public final ImageView toggleCamera;
    @NonNull
    public final MaterialButton toggleFlash;
    @NonNull
    public final LinearLayout topOptions;
    @NonNull
    public final TextView currentDateText;
    /**
     * Stores each argument in its field with no checks of its own; bind is the path that
     * guarantees the arguments are non-null, so a direct caller must supply every view itself.
     */
    public CameraCaptureBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout cameraModeHolder,
            @NonNull TabLayout cameraModeTab, @NonNull MaterialButton changeLivePhoto,
            @NonNull MaterialButton changeResolution, @NonNull ConstraintLayout retryLayout,
            @NonNull ConstraintLayout watermarkLayout, @NonNull ImageView closeButton,
            @NonNull ConstraintLayout emptyView, @NonNull MaterialButton flashAuto,
            @NonNull MaterialButton flashOff, @NonNull MaterialButton flashOn,
            @NonNull MaterialButtonToggleGroup flashToggleGroup,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView errorIcon,
            @NonNull ConstraintLayout optionsToggleGroup, @NonNull MaterialButton photo16x9,
            @NonNull MaterialButton photo1x1, @NonNull MaterialButton photo4x3,
            @NonNull ImageView previewTransitionOverlay, @NonNull PreviewView previewView,
            @NonNull View recordingIndicator,
            @NonNull MaterialButtonToggleGroup resolutionToggleGroup, @NonNull ImageView shutterButton,
            @NonNull View shutterAnimation, @NonNull ImageView toggleCamera,
            @NonNull MaterialButton toggleFlash, @NonNull LinearLayout topOptions,
            @NonNull TextView currentDateText, @NonNull TextView currentTimeText,
            @NonNull TextView realShotText, @NonNull TextView refreshText,
            @NonNull TextView retryText, @NonNull TextView videoTimerText,
            @NonNull LinearLayout videoRecCurrTimer, @NonNull ConstraintLayout rootContainer) {
        this.rootView = root;
        this.cameraModeHolder = cameraModeHolder;
        this.cameraModeTab = cameraModeTab;
        this.changeLivePhoto = changeLivePhoto;
        this.changeResolution = changeResolution;
        this.retryLayout = retryLayout;
        this.watermarkLayout = watermarkLayout;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.flashAuto = flashAuto;
        this.flashOff = flashOff;
        this.flashOn = flashOn;
        this.flashToggleGroup = flashToggleGroup;
        this.fragmentContainer = fragmentContainer;
        this.errorIcon = errorIcon;
        this.optionsToggleGroup = optionsToggleGroup;
        this.photo16x9 = photo16x9;
        this.photo1x1 = photo1x1;
        this.photo4x3 = photo4x3;
        this.previewTransitionOverlay = previewTransitionOverlay;
        this.previewView = previewView;
        this.recordingIndicator = recordingIndicator;
        this.resolutionToggleGroup = resolutionToggleGroup;
        this.shutterButton = shutterButton;
        this.shutterAnimation = shutterAnimation;
        this.toggleCamera = toggleCamera;
        this.toggleFlash = toggleFlash;
        this.topOptions = topOptions;
        this.currentDateText = currentDateText;
        this.currentTimeText = currentTimeText;
        this.realShotText = realShotText;
        this.refreshText = refreshText;
        this.retryText = retryText;
        this.videoTimerText = videoTimerText;
        this.videoRecCurrTimer = videoRecCurrTimer;
        this.rootContainer = rootContainer;
    }
    /**
     * These fields are declared after the constructor but, being final, are still assigned exactly
     * once inside it, like the fields above.
     */
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView realShotText;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final TextView retryText;
    @NonNull
    public final TextView videoTimerText;
    @NonNull
    public final LinearLayout videoRecCurrTimer;
    /**
     * When built by bind this is the root itself, found by a cast rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Returns the stored root without any lookup; the return type narrows the View that the
     * interface declares to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
     * against any parent, and the returned root is outside any hierarchy until the caller adds it.
     */
    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attachToRoot is true and adds the view by hand
     * afterward, because with true the inflater would return the parent instead of the layout's
     * own root, which is the view bind has to search.
     */
    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Passing root here still lets the inflater build layout parameters from that parent, even
        // though the view is not attached yet.
        View rootView = inflater.inflate(AppResources.layout.activity_camera_capture, root, false);
        // With attachToRoot true, root must be non-null, since addView is then called on it.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs after the view has been added, so a missing child throws only after the view
        // is already attached to root.
        return bind(rootView);
    }

    /**
     * Looks up every required child view by id; reports the first one that is missing.
     */
    @NonNull
    public static CameraCaptureBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Each step assigns id before searching, so the first null result breaks out with that id,
        // and the lookup order decides which view is reported when several are absent; if
        // camera_mode_tab and shutter were both missing, the tab check breaks first and the error
        // names camera_mode_tab.
        missingId: {
            id = AppResources.id.camera_mode_holder;
            // findChildViewById searches the descendants of rootView; the cast runs after the
            // search and would throw ClassCastException if the id belonged to a view of another
            // type, a case the null check does not cover.
            RelativeLayout cameraModeHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cameraModeHolder == null) {
                break missingId;
            }

            id = AppResources.id.camera_mode_tab;
            TabLayout cameraModeTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (cameraModeTab == null) {
                break missingId;
            }

            id = AppResources.id.change_live_photo;
            MaterialButton changeLivePhoto = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (changeLivePhoto == null) {
                break missingId;
            }

            id = AppResources.id.change_resolution;
            MaterialButton changeResolution = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (changeResolution == null) {
                break missingId;
            }

            id = AppResources.id.cl_retry;
            ConstraintLayout retryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = AppResources.id.cl_watermark;
            ConstraintLayout watermarkLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (watermarkLayout == null) {
                break missingId;
            }

            id = AppResources.id.close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = AppResources.id.empty_view;
            ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = AppResources.id.flash_auto;
            MaterialButton flashAuto = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (flashAuto == null) {
                break missingId;
            }

            id = AppResources.id.flash_off;
            MaterialButton flashOff = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (flashOff == null) {
                break missingId;
            }

            id = AppResources.id.flash_on;
            MaterialButton flashOn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (flashOn == null) {
                break missingId;
            }

            id = AppResources.id.flash_toggle_group;
            MaterialButtonToggleGroup flashToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
            if (flashToggleGroup == null) {
                break missingId;
            }

            id = AppResources.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = AppResources.id.iv_error;
            ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = AppResources.id.options_toggle_group;
            ConstraintLayout optionsToggleGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionsToggleGroup == null) {
                break missingId;
            }

            id = AppResources.id.photo_16x9;
            MaterialButton photo16x9 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (photo16x9 == null) {
                break missingId;
            }

            id = AppResources.id.photo_1x1;
            MaterialButton photo1x1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (photo1x1 == null) {
                break missingId;
            }

            id = AppResources.id.photo_4x3;
            MaterialButton photo4x3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (photo4x3 == null) {
                break missingId;
            }

            id = AppResources.id.preview_transition_overlay;
            ImageView previewTransitionOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewTransitionOverlay == null) {
                break missingId;
            }

            // PreviewView comes from the CameraX view library; like every other child it must
            // exist in the layout or bind fails.
            id = AppResources.id.preview_view;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = AppResources.id.recording_indicator;
            // The result is kept as a View, so only absence, never the view's class, can make this
            // step fail.
            View recordingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (recordingIndicator == null) {
                break missingId;
            }

            id = AppResources.id.resolution_toggle_group;
            MaterialButtonToggleGroup resolutionToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
            if (resolutionToggleGroup == null) {
                break missingId;
            }

            id = AppResources.id.shutter;
            ImageView shutterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shutterButton == null) {
                break missingId;
            }

            id = AppResources.id.shutter_animation;
            View shutterAnimation = ViewBindings.findChildViewById(rootView, id);
            if (shutterAnimation == null) {
                break missingId;
            }

            id = AppResources.id.toggle_camera;
            ImageView toggleCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toggleCamera == null) {
                break missingId;
            }

            id = AppResources.id.toggle_flash;
            MaterialButton toggleFlash = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (toggleFlash == null) {
                break missingId;
            }

            id = AppResources.id.top_options;
            LinearLayout topOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topOptions == null) {
                break missingId;
            }

            // The text views from here on fill the fields declared after the constructor, in the
            // same order as the constructor's parameters.
            id = AppResources.id.tv_current_date;
            TextView currentDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDateText == null) {
                break missingId;
            }

            id = AppResources.id.tv_current_time;
            TextView currentTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentTimeText == null) {
                break missingId;
            }

            id = AppResources.id.tv_real_shot;
            TextView realShotText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (realShotText == null) {
                break missingId;
            }

            id = AppResources.id.tv_refresh;
            TextView refreshText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }

            id = AppResources.id.tv_retry;
            TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            id = AppResources.id.tv_video_timer;
            TextView videoTimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoTimerText == null) {
                break missingId;
            }

            // This is the last lookup; reaching the next line means all required children were
            // found.
            id = AppResources.id.video_rec_curr_timer;
            LinearLayout videoRecCurrTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoRecCurrTimer == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, which throws ClassCastException
            // rather than the missing-view error if the layout root is not a ConstraintLayout.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // The same cast root is passed as both the first and the last argument, so rootView
            // and rootContainer end up identical.
            return new CameraCaptureBinding((ConstraintLayout) rootView, cameraModeHolder,
                    cameraModeTab, changeLivePhoto, changeResolution, retryLayout, watermarkLayout,
                    closeButton, emptyView, flashAuto, flashOff, flashOn, flashToggleGroup,
                    fragmentContainer, errorIcon, optionsToggleGroup, photo16x9, photo1x1, photo4x3,
                    previewTransitionOverlay, previewView, recordingIndicator,
                    resolutionToggleGroup, shutterButton, shutterAnimation, toggleCamera,
                    toggleFlash, topOptions, currentDateText, currentTimeText, realShotText,
                    refreshText, retryText, videoTimerText, videoRecCurrTimer, rootContainer);
        }
        // Reached only through a break; getResourceName turns the numeric id into a full name of
        // the form package:type/entry, so a failed camera_mode_tab check yields a message ending
        // in id/camera_mode_tab.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
