/*
 * Declares the binding for the item_detail_activity_cat_sec_kill layout. Final fields hold its six
 * views, and three bindable fields hold the view model, a click listener and the item info. The
 * setters are abstract, so a subclass decides how a value is written and rebound, while the
 * getters here only read the field. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using the default binding component unless one is passed.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.view.CountdownTimeView;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;

public abstract class ItemDetailCatSecKillBinding extends ViewDataBinding {
    @NonNull
    public final ImageView art;

    @NonNull
    public final CountdownTimeView countdownTimer;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSecKillDiscount;

    /**
     * Null until a value is written; getViewModel returns it as stored.
     */
    @Bindable
    public ItemDetailActivityViewModel mViewModel;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public ItemDetailInfo mItemDetailInfo;

    /**
     * The views arrive in parameter order from the generated layout code, and _localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    public ItemDetailCatSecKillBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView art, CountdownTimeView countdownTimer, Space space, TextView tvItemName,
                                       TextView tvPrice, TextView tvSecKillDiscount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.art = art;
        this.countdownTimer = countdownTimer;
        this.space = space;
        this.tvItemName = tvItemName;
        this.tvPrice = tvPrice;
        this.tvSecKillDiscount = tvSecKillDiscount;
    }

    public abstract void setViewModel(@Nullable ItemDetailActivityViewModel viewModel);

    @Nullable
    public ItemDetailActivityViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setItemDetailInfo(@Nullable ItemDetailInfo itemDetailInfo);

    @Nullable
    public ItemDetailInfo getItemDetailInfo() {
        return mItemDetailInfo;
    }

    @NonNull
    public static ItemDetailCatSecKillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component from
        // DataBindingUtil.
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailCatSecKillBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWith(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailCatSecKillBinding inflateWith(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable Object bindingComponent) {
        return (ItemDetailCatSecKillBinding) ViewDataBinding.inflateInternal(layoutInflater, com.fd.mod.itemdetail.R.layout.item_detail_activity_cat_sec_kill, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemDetailCatSecKillBinding inflateWith(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go to inflateInternal unchanged; the two-argument form above
        // passes null and false.
        return (ItemDetailCatSecKillBinding) ViewDataBinding.inflateInternal(layoutInflater, com.fd.mod.itemdetail.R.layout.item_detail_activity_cat_sec_kill, root, attachToRoot, bindingComponent);
    }

    public static ItemDetailCatSecKillBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailCatSecKillBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the given view, so view
        // must be the root of this layout.
        return (ItemDetailCatSecKillBinding) ViewDataBinding.bind(bindingComponent, view, com.fd.mod.itemdetail.R.layout.item_detail_activity_cat_sec_kill);
    }
}
