/*
 * Holds the views of the fragment_outside_goods layout together with three bindable variables: a
 * click handler and two view models. Every static bind and inflate factory ends in
 * ViewDataBinding.bind or inflateInternal with this layout id. When no component is given, the
 * factory uses BindingComponents' default component, and it casts the result to this type. The
 * constructor takes most views as arguments, while the bar's wish, origin, vendor and save views
 * are found by id under the root view. The variables are read through getters, but their setters
 * are abstract, so a concrete subclass decides how a new value is stored and applied.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.ui.home.OutsideGoodsFragment;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import com.brimeto.android.viewmodel.ItemDetailViewModel2;

public abstract class FragmentOutsideGoodsBinding extends ViewDataBinding {
    /**
     * The eight layouts, the loading animation, RecyclerView, refresh views, status bar and five
     * texts are each assigned once in the constructor from their matching argument.
     */
    @NonNull
    public final ConstraintLayout layoutEight;
    @NonNull
    public final ConstraintLayout layoutFive;
    @NonNull
    public final ConstraintLayout layoutFour;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutSeven;
    @NonNull
    public final ConstraintLayout layoutSix;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshHeaderView refreshHeader;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    /**
     * Bindable variable returned by getClickHandler; it stays null until a subclass's
     * setClickHandler or a direct write fills it.
     */
    @BindableProperty
    public OutsideGoodsFragment.ClickHandler clickHandler;

    /**
     * Eight image views, assigned in the constructor from imageView through imageView8 in order,
     * so imageOne is the first image argument.
     */
    @NonNull
    public final ImageView imageEight;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    /**
     * The bar's views that OutsideGoodsFragment reads by name: the wish icon, the origin shop's icon
     * and button, the vendor contact button, the save text, its animation and the saved lists entry.
     */
    @NonNull
    public final ImageView ivWish;
    @NonNull
    public final ImageView ivOriginIcon;
    @NonNull
    public final TextView tvOriginButton;
    @NonNull
    public final View vendorContactButton;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final LottieAnimationView saveAnimation;
    @NonNull
    public final View savedListsEntry;

    /**
     * Bindable view models read by getActivityViewModel and getViewModel; both start null, so
     * callers must handle null, as the getters' annotation says.
     */
    @BindableProperty
    public ItemDetailActivityViewModel activityViewModel;

    @BindableProperty
    public ItemDetailViewModel2 viewModel;

    /**
     * The argument order is not the field order. After the first five layouts come the
     * RecyclerView, the eight images and the loading animation, then layoutSix, the refresh views,
     * the status bar, layoutSeven, the five texts and finally layoutEight, so a caller must pass
     * views in exactly this sequence.
     */
    public FragmentOutsideGoodsBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, RecyclerView recyclerView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout6, RefreshHeaderView refreshHeaderView, RefreshLayout refreshLayout2, StatusBar statusBar2, ConstraintLayout constraintLayout7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout8) {
        // The object and int go to ViewDataBinding unchanged; the int is its count of observed
        // local fields.
        super(obj, view, i);
        this.layoutOne = constraintLayout;
        this.layoutTwo = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.layoutFour = constraintLayout4;
        this.layoutFive = constraintLayout5;
        this.recyclerView = recyclerView2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.imageSix = imageView6;
        this.imageSeven = imageView7;
        this.imageEight = imageView8;
        this.loadingAnimation = lottieAnimationView;
        this.layoutSix = constraintLayout6;
        this.refreshHeader = refreshHeaderView;
        this.refreshLayout = refreshLayout2;
        this.statusBar = statusBar2;
        this.layoutSeven = constraintLayout7;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.layoutEight = constraintLayout8;
        // These views are not constructor arguments; they are looked up by id in the itemdetail
        // module's R, under the given root view and its descendants.
        this.ivWish = view.findViewById(com.fd.mod.itemdetail.R.id.iv_wish);
        this.ivOriginIcon = view.findViewById(com.fd.mod.itemdetail.R.id.iv_origin_icon);
        this.tvOriginButton = view.findViewById(com.fd.mod.itemdetail.R.id.tv_origin_button);
        this.vendorContactButton = view.findViewById(com.fd.mod.itemdetail.R.id.vendor_contact_button);
        this.tvSave = view.findViewById(com.fd.mod.itemdetail.R.id.tv_save);
        this.saveAnimation = view.findViewById(com.fd.mod.itemdetail.R.id.save_animation);
        this.savedListsEntry = view.findViewById(com.fd.mod.itemdetail.R.id.saved_lists_entry);
    }

    /**
     * For a view already inflated from fragment_outside_goods; the cast relies on
     * ViewDataBinding.bind returning this layout's binding type.
     */
    public static FragmentOutsideGoodsBinding bind(@NonNull View view) {
        return bindWithComponent(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOutsideGoodsBinding bindWithComponent(@NonNull View view, @Nullable2 Object obj) {
        return (FragmentOutsideGoodsBinding) ViewDataBinding.bind(obj, view, ItemDetailResources.layout.fragment_outside_goods);
    }

    /**
     * Inflates the layout with no parent and without attaching, through inflateWithComponent.
     */
    @NonNull
    public static FragmentOutsideGoodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, BindingComponents.getDefaultComponent());
    }

    /**
     * The boolean z is attachToParent: true adds the new root to viewGroup, while false only uses
     * viewGroup for layout parameters.
     */
    @NonNull
    public static FragmentOutsideGoodsBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, BindingComponents.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOutsideGoodsBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z, @Nullable2 Object obj) {
        return (FragmentOutsideGoodsBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.fragment_outside_goods, viewGroup, z, obj);
    }

    /**
     * Plain getters over the public bindable fields; they create and notify nothing.
     */
    @Nullable2
    public ItemDetailActivityViewModel getActivityViewModel() {
        return this.activityViewModel;
    }

    @Nullable2
    public OutsideGoodsFragment.ClickHandler getClickHandler() {
        return this.clickHandler;
    }

    @Nullable2
    public ItemDetailViewModel2 getViewModel() {
        return this.viewModel;
    }

    @NonNull
    @Deprecated
    public static FragmentOutsideGoodsBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        return (FragmentOutsideGoodsBinding) ViewDataBinding.inflateInternal(layoutInflater, ItemDetailResources.layout.fragment_outside_goods, null, false, obj);
    }

    /**
     * The setters are abstract, so a subclass implements storing the value and any view updates,
     * and the getters above only see what it stores in the fields.
     */
    public abstract void setActivityViewModel(@Nullable2 ItemDetailActivityViewModel itemDetailActivityViewModel);

    public abstract void setClickHandler(@Nullable2 OutsideGoodsFragment.ClickHandler clickHandler2);

    public abstract void setViewModel(@Nullable2 ItemDetailViewModel2 itemDetailViewModel2);
}
