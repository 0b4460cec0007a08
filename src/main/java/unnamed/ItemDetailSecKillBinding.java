/*
 * Abstract data binding for the item detail sec-kill layout. It holds four views, passed in
 * through the constructor by a subclass, and two bindable variables, a click listener and an
 * ItemDetailInfo, whose setters the subclass implements. The static inflate and bind methods all
 * route to ViewDataBinding with this layout's id. They use the default binding component unless
 * one is given, and cast the result to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.view.CountdownTimeView;

public abstract class ItemDetailSecKillBinding extends ViewDataBinding {
    @NonNull
    public final CountdownTimeView countdownView;
    @NonNull
    public final ImageView imageView;
    /**
     * Read by getClickListener; set only through the subclass's setClickListener.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public ItemDetailInfo mItemDetailInfo;
    @NonNull
    public final View topView;
    /**
     * Views map by position: imgSodout to imageView, the countdown view to countdownView, the top
     * view to topView and the content view to bottomView.
     */
    public ItemDetailSecKillBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSodout, CountdownTimeView countdownTimeView, View secKillTopView, View secKillContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imgSodout;
        this.countdownView = countdownTimeView;
        this.topView = secKillTopView;
        this.bottomView = secKillContentView;
    }

    @NonNull
    public static ItemDetailSecKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component currently set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailSecKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must produce a binding of this type, or the cast fails.
        return (ItemDetailSecKillBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_activity_sec_kill, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailSecKillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailSecKillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the root view.
        return (ItemDetailSecKillBinding) ViewDataBinding.inflateInternal(inflater, ItemDetailResources.layout.item_detail_activity_sec_kill, null, false, component);
    }

    public static ItemDetailSecKillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailSecKillBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the sec-kill layout for the cast to succeed.
        return (ItemDetailSecKillBinding) ViewDataBinding.bind(component, view, ItemDetailResources.layout.item_detail_activity_sec_kill);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener v);

    @Nullable
    public ItemDetailInfo getItemDetailInfo() {
        return this.mItemDetailInfo;
    }

    public abstract void setItemDetailInfo(@Nullable ItemDetailInfo v);

    /**
     * Declared last but, being final, still assigned once in the constructor along with the other
     * views.
     */
    @NonNull
    public final View bottomView;
}
