/*
 * Binds the views of fragment_inspired_detail by looking each one up by id once, in the
 * constructor, and keeping it in a final field. The static bind and inflate overloads all end in
 * the inherited bind or inflateInternal call with that layout id and cast the result to this
 * class, and the short forms supply DataBindingUtil's default component. The four bottom action
 * slots are held as IncludedLayoutBinding objects rather than raw views. No variables or dirty
 * flags are kept, so the fields only give callers direct access to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.view.StatusBar;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.Nullable;

/**
 * Binding of fragment_inspired_detail, the image note's detail page (NoteDetailFragment): top bar with the search
 * box, the content list, the bottom action bar (like, collect, comment, share) and the loading/error state. The
 * fields carry the names that the fragment reads.
 */
public class FragmentInspiredDetailBinding extends LayoutOnlyBinding {

    /** The root, the ConstraintLayout that holds content_view and bottom_bar. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StatusBar statusBar;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout clTopContent;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final ImageView ivTopIcon;

    @NonNull
    public final ShapeableImageView ivTopAvatar;

    @NonNull
    public final AppCompatTextView tvTopName;

    @NonNull
    public final ConstraintLayout searchBox;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final AppCompatTextView tvCameraSearch;

    @NonNull
    public final ImageView ivCameraIcon;

    @NonNull
    public final ConstraintLayout clSearchAndMore;

    @NonNull
    public final ImageView btnCategory;

    @NonNull
    public final ImageView btnAction;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final View vDarkMask;

    @NonNull
    public final View vDarkBottom;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * These are the bindings of included layouts, not Views. Their child views are reached through those
     * bindings' own fields.
     */
    @NonNull
    public final IncludedLayoutBinding layoutLike;

    @NonNull
    public final IncludedLayoutBinding layoutCollect;

    @NonNull
    public final IncludedLayoutBinding layoutComment;

    @NonNull
    public final IncludedLayoutBinding layoutShare;

    @NonNull
    public final FrameLayout cpLoading;

    @NonNull
    public final LottieAnimationView lvLoading;

    @NonNull
    public final LinearLayout errorContent;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView errorButton;

    @NonNull
    public final TextView locationButton;

    /**
     * Each lookup searches the whole tree under root, so every id used here has to exist in the
     * layout; findViewById returns null for an id it cannot find.
     */
    public FragmentInspiredDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The root itself is the layout's top view, so this cast throws ClassCastException if the
        // root of fragment_inspired_detail is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) root;
        this.statusBar = root.findViewById(R.id.status_bar);
        this.clTopBar = root.findViewById(R.id.cl_top_bar);
        this.ivBack = root.findViewById(R.id.iv_back);
        this.clTopContent = root.findViewById(R.id.cl_top_content);
        this.tvTopTitle = root.findViewById(R.id.tv_top_title);
        this.ivTopIcon = root.findViewById(R.id.iv_top_icon);
        this.ivTopAvatar = root.findViewById(R.id.iv_top_avatar);
        this.tvTopName = root.findViewById(R.id.tv_top_name);
        // The field name differs from the id here: searchBox is looked up as v_search_box.
        this.searchBox = root.findViewById(R.id.v_search_box);
        this.imgSearch = root.findViewById(R.id.img_search);
        this.tvCameraSearch = root.findViewById(R.id.tv_camera_search);
        this.ivCameraIcon = root.findViewById(R.id.iv_camera_icon);
        this.clSearchAndMore = root.findViewById(R.id.cl_search_and_more);
        this.btnCategory = root.findViewById(R.id.btn_category);
        this.btnAction = root.findViewById(R.id.btn_action);
        // rvContent is found under the id content_view, not under an rv_ name.
        this.rvContent = root.findViewById(R.id.content_view);
        this.vDarkMask = root.findViewById(R.id.v_dark_mask);
        this.vDarkBottom = root.findViewById(R.id.v_dark_bottom);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        // Each included layout's root view is looked up here and handed to
        // IncludedLayoutBinding.bind, and the result of that call is stored instead of the view.
        this.layoutLike = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_like));
        this.layoutCollect = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_collect));
        this.layoutComment = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_comment));
        this.layoutShare = IncludedLayoutBinding.bind(root.findViewById(R.id.layout_share));
        this.cpLoading = root.findViewById(R.id.cp_loading);
        // lvLoading is looked up from root, not from cpLoading, so the lookup does not depend on
        // where it sits in the tree.
        this.lvLoading = root.findViewById(R.id.lv_loading);
        this.errorContent = root.findViewById(R.id.error_content);
        this.errorMessage = root.findViewById(R.id.error_message);
        this.errorButton = root.findViewById(R.id.error_button);
        this.locationButton = root.findViewById(R.id.location_button);
    }

    /**
     * Wraps an already inflated view rather than creating one, using the default component.
     */
    public static FragmentInspiredDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every bind call reaches this method, and the cast assumes the binding made for the view is
     * of this class.
     */
    @Deprecated
    public static FragmentInspiredDetailBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentInspiredDetailBinding) bind(component, view, R.layout.fragment_inspired_detail);
    }

    /**
     * Creates a fresh view tree that has no parent and is not attached.
     */
    @NonNull
    public static FragmentInspiredDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInspiredDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInspiredDetailBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentInspiredDetailBinding) inflateInternal(inflater, R.layout.fragment_inspired_detail, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentInspiredDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentInspiredDetailBinding) inflateInternal(inflater, R.layout.fragment_inspired_detail, null, false, component);
    }

}
