/*
 * Binds the order_write_item_comment_tag layout and exposes its single TextView. Each static
 * factory either wraps an already inflated view or inflates the layout. The variants without a
 * component argument fill in BindingComponents.getDefaultComponent() and delegate to the
 * component-taking variants, which perform the call and the cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.ordercomment.R;

public abstract class OrderWriteItemCommentTagBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView tagText;

    /**
     * The TextView is fixed at construction; _localFieldCount is passed to the superclass
     * unchanged.
     */
    public OrderWriteItemCommentTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    public static OrderWriteItemCommentTagBinding bind(@NonNull View view) {
        return bindWithComponent(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static OrderWriteItemCommentTagBinding bindWithComponent(@NonNull View view, @Nullable2 Object object) {
        // The result is cast to this type, so view must be the root of this layout for the cast to
        // succeed.
        return (OrderWriteItemCommentTagBinding) ViewDataBinding.bind(object, view, R.layout.order_write_item_comment_tag);
    }

    @NonNull
    public static OrderWriteItemCommentTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, BindingComponents.getDefaultComponent());
    }

    @NonNull
    public static OrderWriteItemCommentTagBinding inflateWithParent(
            @NonNull LayoutInflater layoutInflater,
            @Nullable2 ViewGroup viewGroup,
            boolean bl) {
        // bl is forwarded as the attach-to-parent flag; when true, the inflated root is added to
        // viewGroup.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, bl, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderWriteItemCommentTagBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater layoutInflater,
            @Nullable2 ViewGroup viewGroup,
            boolean bl,
            @Nullable2 Object object) {
        // Same layout id as bind, so bind and inflate yield the same binding type.
        return (OrderWriteItemCommentTagBinding) inflateInternal(layoutInflater, R.layout.order_write_item_comment_tag, viewGroup, bl, object);
    }

    @Deprecated
    @NonNull
    public static OrderWriteItemCommentTagBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object object) {
        // Passes no parent and false, so the root is created detached and without layout params
        // from a parent.
        return (OrderWriteItemCommentTagBinding) inflateInternal(layoutInflater, R.layout.order_write_item_comment_tag, null, false, object);
    }
}
