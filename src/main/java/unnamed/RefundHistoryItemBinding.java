/*
 * Declares the history item's two views, infoText and a FlexboxLayout image container, plus two
 * bindable variables: a HistoryInfo item and a nullable Boolean read flag. The getters return the
 * last value handed to the abstract setters, which RefundHistoryItemBindingImpl implements. The
 * static factories all inflate or bind item_refund_history, and the variants without a component
 * use DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.HistoryInfo;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract binding for item_refund_history
 */
public abstract class RefundHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoText;

    @NonNull
    public final FlexboxLayout imageContainer;


    /**
     * The impl passes bindings[1] and bindings[2] here, matching the ids info_text and
     * image_container.
     */
    public RefundHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoText, FlexboxLayout imageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.imageContainer = imageContainer;
    }

    @Bindable
    protected HistoryInfo mItem;

    @Nullable
    public HistoryInfo getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable HistoryInfo item);

    /**
     * Boxed, so it can stay null, which is distinct from false, until setRead is called.
     */
    @Bindable
    protected Boolean mRead;

    @Nullable
    public Boolean getRead() {
        return mRead;
    }

    /**
     * In the impl this flags the binding dirty and schedules a rebind; it does not redraw anything
     * by itself.
     */
    public abstract void setRead(@Nullable Boolean read);

    @NonNull
    public static RefundHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root becomes the parent only when attachToRoot is true; otherwise it only supplies
        // layout parameters.
        return ViewDataBinding.<RefundHistoryItemBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_history, root, attachToRoot, component);
    }

    @NonNull
    public static RefundHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No root is given, so the tree is returned detached and without layout parameters from a
        // parent.
        return ViewDataBinding.<RefundHistoryItemBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_history, null, false, component);
    }

    public static RefundHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of an item_refund_history tree.
        return (RefundHistoryItemBinding) bind(component, view, com.fd.mod.refund.R.layout.item_refund_history);
    }
}
