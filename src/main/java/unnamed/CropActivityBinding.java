/*
 * View binding for a crop screen whose root is a RelativeLayout containing a toolbar with back,
 * title, logo and done views, a controls wrapper, and the crop view with its frame. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and passes the root
 * to bind. bind looks up each required child in a fixed order. At the first child it cannot find,
 * it reports that view's resource name and returns null instead of a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.view.UCropView;

public final class CropActivityBinding implements RootViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout controlsWrapper;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView psTvTitle;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final UCropView cropView;

    @NonNull
    public final FrameLayout cropFrame;

    /**
     * This is the same object as rootView, obtained by casting the root in bind rather than by an
     * id lookup.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * Plain holder: bind resolves every view before this constructor runs.
     */
    public CropActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout controlsWrapper, @NonNull ImageView imageViewLogo, @NonNull ImageView ivBack, @NonNull TextView psTvTitle, @NonNull ConstraintLayout toolbar, @NonNull TextView tvDone, @NonNull UCropView cropView, @NonNull FrameLayout cropFrame, @NonNull RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.controlsWrapper = controlsWrapper;
        this.imageViewLogo = imageViewLogo;
        this.ivBack = ivBack;
        this.psTvTitle = psTvTitle;
        this.toolbar = toolbar;
        this.tvDone = tvDone;
        this.cropView = cropView;
        this.cropFrame = cropFrame;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent, and that root is what bind needs. The parent only supplies layout params here.
        View root = inflater.inflate(R.layout.ucrop_activity_photobox, parent, false);
        if (attachToParent) {
            // Attaches after inflation, so parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropActivityBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the failure branch can name the view that was
        // absent.
        int id;
        // Labeled block: any break jumps past it to the error report, and only a run where every
        // lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.controls_wrapper;
            FrameLayout controlsWrapper = (FrameLayout) ChildViews.findChildViewById(rootView, id);
            if (controlsWrapper == null) {
                break missingId;
            }

            id = R.id.image_view_logo;
            ImageView imageViewLogo = (ImageView) ChildViews.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ChildViews.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ps_tv_title;
            TextView psTvTitle = (TextView) ChildViews.findChildViewById(rootView, id);
            if (psTvTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ChildViews.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = (TextView) ChildViews.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.ucrop;
            UCropView cropView = (UCropView) ChildViews.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.ucrop_frame;
            FrameLayout cropFrame = (FrameLayout) ChildViews.findChildViewById(rootView, id);
            if (cropFrame == null) {
                break missingId;
            }

            // The root needs no lookup. The cast assumes the layout's root element is a
            // RelativeLayout and throws ClassCastException otherwise.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new CropActivityBinding((RelativeLayout) rootView, controlsWrapper, imageViewLogo,
                    ivBack, psTvTitle, toolbar, tvDone, cropView, cropFrame, parentLayout);
        }
        // Reached only through a break. getResourceName turns the last id tried into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
