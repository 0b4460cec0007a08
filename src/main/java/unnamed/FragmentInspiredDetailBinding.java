package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.view.StatusBar;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.Nullable;

/**
 * Base binding for fragment_inspired_detail, holding 29 view references. Subclasses pass the views
 * in the constructor's parameter order.
 */
public abstract class FragmentInspiredDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    /**
     * This is the binding of an included layout, not a View. Its child views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final IncludedLayoutBinding tvcOne;

    @NonNull
    public final IncludedLayoutBinding tvcTwo;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final IncludedLayoutBinding tvcThree;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final IncludedLayoutBinding tvcFour;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final ConstraintLayout layoutFive;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View viewThree;

    @NonNull
    public final ImageView imageViewOne;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final ImageView imageViewThree;

    @NonNull
    public final ImageView imageViewFour;

    @NonNull
    public final ImageView imageViewFive;

    @NonNull
    public final ShapeableImageView shapeableImageView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final StatusBar statusBar;

    @NonNull
    public final ConstraintLayout layoutSix;

    @NonNull
    public final AppCompatTextView appCompatTextViewOne;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final AppCompatTextView appCompatTextViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final ConstraintLayout layoutSeven;

    @NonNull
    public final View viewFour;

    /**
     * All parameters are positional, and several share a type: seven ConstraintLayouts, five
     * ImageViews and several TextViews. Swapping two of them still compiles but wires the wrong
     * view, so the order must match the subclass's call exactly.
     */
    public FragmentInspiredDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            View dividerView,
            IncludedLayoutBinding tvcOne,
            IncludedLayoutBinding tvcTwo,
            ConstraintLayout layoutOne,
            IncludedLayoutBinding tvcThree,
            ConstraintLayout layoutTwo,
            IncludedLayoutBinding tvcFour,
            ConstraintLayout layoutThree,
            ConstraintLayout layoutFour,
            ConstraintLayout layoutFive,
            RecyclerView recyclerView,
            View viewThree,
            ImageView imageViewOne,
            ImageView imageViewTwo,
            ImageView imageViewThree,
            ImageView imageViewFour,
            ImageView imageViewFive,
            ShapeableImageView shapeableImageView,
            LottieAnimationView lottieAnimationView,
            StatusBar statusBar,
            ConstraintLayout layoutSix,
            AppCompatTextView appCompatTextViewOne,
            TextView textViewOne,
            TextView textViewTwo,
            AppCompatTextView appCompatTextViewTwo,
            TextView textViewThree,
            ConstraintLayout layoutSeven,
            View viewFour
    ) {
        // Must run before any field assignment. Every field is final and is set exactly once
        // below.
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.tvcOne = tvcOne;
        this.tvcTwo = tvcTwo;
        this.layoutOne = layoutOne;
        this.tvcThree = tvcThree;
        this.layoutTwo = layoutTwo;
        this.tvcFour = tvcFour;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.recyclerView = recyclerView;
        this.viewThree = viewThree;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.imageViewFive = imageViewFive;
        this.shapeableImageView = shapeableImageView;
        this.lottieAnimationView = lottieAnimationView;
        this.statusBar = statusBar;
        this.layoutSix = layoutSix;
        this.appCompatTextViewOne = appCompatTextViewOne;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.appCompatTextViewTwo = appCompatTextViewTwo;
        this.textViewThree = textViewThree;
        this.layoutSeven = layoutSeven;
        this.viewFour = viewFour;
    }

    /**
     * Uses the default component. The component-taking overload is deprecated.
     */
    public static FragmentInspiredDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInspiredDetailBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of a
        // fragment_inspired_detail layout.
        return (FragmentInspiredDetailBinding) bind(component, view, R.layout.fragment_inspired_detail);
    }

    @NonNull
    public static FragmentInspiredDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not resolved.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInspiredDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to parent. Otherwise parent only
        // supplies layout params.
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
        // A null parent with attachToParent false leaves the view detached, and the caller must
        // add it.
        return (FragmentInspiredDetailBinding) inflateInternal(inflater, R.layout.fragment_inspired_detail, null, false, component);
    }

}
