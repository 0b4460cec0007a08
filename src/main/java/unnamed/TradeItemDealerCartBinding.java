package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

/**
 * {@code androidx.databinding} {@code Binding} 类
 *
 * @see #inflate(LayoutInflater)
 * @see #inflateWithParent(LayoutInflater, ViewGroup, boolean)
 * @see #inflateWithComponent(LayoutInflater, Object)
 * @see #inflateWithParentAndComponent(LayoutInflater, ViewGroup, boolean, Object)
 * @see #bind(View)
 * @see #bindWithComponent(View, Object)
 */
public abstract class TradeItemDealerCartBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final TextView priceTitleText;

    public TradeItemDealerCartBinding(Object _bindingComponent
                                , View _root
                                , int _localFieldCount
                                , ImageView itemImage
                                , TextView titleText
                                , TextView priceText
                                , TextView quantityText
                                , TextView subtotalText
                                , TextView priceTitleText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.subtotalText = subtotalText;
        this.priceTitleText = priceTitleText;
    }

    /**
     * 使用默认绑定组件, 通过{@link View}找到{@link TradeItemDealerCartBinding}.
     *
     * @param view 此绑定类所负责的{@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_item_dealar_cart}
     */
    public static TradeItemDealerCartBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用给定的绑定组件, 通过{@link View}找到{@link TradeItemDealerCartBinding}.
     *
     * @param view 此绑定类所负责的{@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图
     * @param component 此绑定组件
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_item_dealar_cart}
     */
    @Deprecated
    public static TradeItemDealerCartBinding bindWithComponent(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast fails if the binding produced for this view is not a
        // TradeItemDealerCartBinding. The view must therefore be the root of the
        // trade_item_dealar_cart layout.
        return (TradeItemDealerCartBinding)ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.trade_item_dealar_cart);
    }

    /**
     * 使用默认绑定组件, 通过{@code TradeResIds.LayoutRes.trade_item_dealar_cart}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图的 LayoutInflater.
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_item_dealar_cart}
     */
    @NonNull
    public static TradeItemDealerCartBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so it has no container layout parameters until
        // the caller adds it somewhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用默认绑定组件, 通过{@code TradeResIds.LayoutRes.trade_item_dealar_cart}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图的 LayoutInflater.
     * @param root {@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图的父对象
     * @param attachToRoot {@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图是否连接到父视图 (root).
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_item_dealar_cart}
     */
    @NonNull
    public static TradeItemDealerCartBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Only the parent and the attach flag differ from inflate. The component is again DataBindingUtil.getDefaultComponent().
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用给定的绑定组件, 通过{@code TradeResIds.LayoutRes.trade_item_dealar_cart}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图的 LayoutInflater.
     * @param root {@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图的父对象
     * @param attachToRoot {@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图是否连接到父视图 (root).
     * @param component 此绑定组件.
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_item_dealar_cart}
     */
    @Deprecated
    @NonNull
    public static TradeItemDealerCartBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it. When attachToRoot is true, root must not be null, or inflation
        // fails.
        return (TradeItemDealerCartBinding)ViewDataBinding
                .inflateInternal(inflater, TradeResIds.LayoutRes.trade_item_dealar_cart, root, attachToRoot, component);
    }

    /**
     * 使用给定的绑定组件, 通过{@code TradeResIds.LayoutRes.trade_item_dealar_cart}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_item_dealar_cart}视图的 LayoutInflater.
     * @param component 此绑定组件
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_item_dealar_cart}
     */
    @Deprecated
    @NonNull
    public static TradeItemDealerCartBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null root with false leaves the view detached and without parent layout parameters.
        // The caller must add getRoot() to a parent itself.
        return (TradeItemDealerCartBinding)ViewDataBinding
                .inflateInternal(inflater, TradeResIds.LayoutRes.trade_item_dealar_cart, null, false, component);
    }

}
