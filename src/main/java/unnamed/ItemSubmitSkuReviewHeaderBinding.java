/*
 * Abstract data binding for the order comment module's item_submit_sku_review_header layout, with
 * the concrete binding left to a subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind. The
 * non-deprecated overloads only supply DataBindingUtil's default component, while the deprecated
 * ones let the caller pass a component explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_submit_sku_review_header
 */
public abstract class ItemSubmitSkuReviewHeaderBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
     * unchanged.
     */
    public ItemSubmitSkuReviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSubmitSkuReviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmitSkuReviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through so inflateInternal can attach the view to root itself;
        // the explicit type argument fixes the return type.
        return ViewDataBinding.<ItemSubmitSkuReviewHeaderBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_submit_sku_review_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubmitSkuReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmitSkuReviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view is inflated detached and gets no parent layout params.
        return ViewDataBinding.<ItemSubmitSkuReviewHeaderBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_submit_sku_review_header, null, false, component);
    }

    public static ItemSubmitSkuReviewHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubmitSkuReviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Given these three arguments, the unqualified call resolves to ViewDataBinding's static
        // bind(component, view, layoutId) rather than to this class's overloads; the cast assumes
        // the mapper returns a subclass of this class for this layout id.
        return (ItemSubmitSkuReviewHeaderBinding) bind(component, view, com.brimeto.ordercomment.R.layout.item_submit_sku_review_header);
    }
}
