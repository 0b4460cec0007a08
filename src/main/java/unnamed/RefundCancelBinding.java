/*
 * Holds the nine views of the refund-cancel dialog layout and two bindable variables: model, a
 * ReasonDialogFragment, and text. A subclass supplies the views through the constructor and
 * implements setModel and setText; the getters return the protected fields. The inflate and bind
 * overloads without a component pass the default DataBindingComponent, and every path casts the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for layout_refund_cancel_dialog
 */
public abstract class RefundCancelBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvSubDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewEmpty;


    /**
     * Views arrive in parameter order; tvSubDesc and tvTitle are both TextViews, so swapping them
     * compiles and puts each text in the other's view.
     */
    public RefundCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnNo, ConstraintLayout clContent, ConstraintLayout clRoot, ImageView ivClose, RecyclerView recycler, TextView tvSubDesc, TextView tvTitle, View viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnNo = btnNo;
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.recycler = recycler;
        this.tvSubDesc = tvSubDesc;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
    }

    @Bindable
    protected ReasonDialogFragment mModel;

    @Nullable
    public ReasonDialogFragment getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable ReasonDialogFragment model);

    /**
     * Same arrangement as mModel: getText returns the last stored string, and null before any set.
     */
    @Bindable
    protected String mText;

    @Nullable
    public String getText() {
        return mText;
    }

    public abstract void setText(@Nullable String text);

    /**
     * The non-deprecated overloads use DataBindingUtil.getDefaultComponent(), which is null unless
     * the app has set one.
     */
    @NonNull
    public static RefundCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type; inflateInternal returns the binding made
        // for layout_refund_cancel_dialog.
        return ViewDataBinding.<RefundCancelBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.layout_refund_cancel_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RefundCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root stands alone, as a dialog's content view does.
        return ViewDataBinding.<RefundCancelBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.layout_refund_cancel_dialog, null, false, component);
    }

    public static RefundCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundCancelBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind(Object, View, int) with the component first, then
        // casts the result to this type.
        return (RefundCancelBinding) bind(component, view, com.fd.mod.refund.R.layout.layout_refund_cancel_dialog);
    }
}
