/*
 * Abstract data binding for the cell_comment_qa_tag_answer_item layout, holding its radio button
 * and two bindable variables: a Tag2 item and a BaseItemModel view model. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout. The variants
 * without a component argument pass DataBindingDefaults.getDefaultComponent(). Subclasses supply
 * the setters, and the getters here only read the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public abstract class CellCommentQaTagAnswerBinding extends ViewDataBinding {

    // variables
    @Bindable
    public Tag2 mItem;
    @Bindable
    public BaseItemModel mViewModel;
    // views
    @NonNull
    public final RadioButton radioButton;

    public CellCommentQaTagAnswerBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton radioButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }

    /**
     * Nothing in this class writes mItem or mViewModel, so getItem and getViewModel return null
     * until an implementation of the setters assigns them.
     */
    public abstract void setItem(@Nullable2 Tag2 Item);

    @Nullable2
    public Tag2 getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable2 BaseItemModel viewModel);

    @Nullable2
    public BaseItemModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CellCommentQaTagAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateIntoWithComponent, so the given root and attach flag reach
        // inflateInternal unchanged.
        return inflateIntoWithComponent(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCommentQaTagAnswerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Passes a null parent and false, so the inflated view is never attached to a parent here.
        return (CellCommentQaTagAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_comment_qa_tag_answer_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CellCommentQaTagAnswerBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, 
            @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        return (CellCommentQaTagAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_comment_qa_tag_answer_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static CellCommentQaTagAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateWithComponent, so this overload also inflates with no parent.
        return inflateWithComponent(inflater, DataBindingDefaults.getDefaultComponent());
    }

    public static CellCommentQaTagAnswerBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingDefaults.getDefaultComponent());
    }

    /**
     * Binds an already inflated view hierarchy.
     *
     * @param view root for the inflated view hierarchy (not null)
     * @param component Data binding component
     *
     * @return the databinding object associated to this layout.
     */
    @Deprecated
    public static CellCommentQaTagAnswerBinding bindWithComponent(@NonNull View view, @Nullable2 Object component) {
        return (CellCommentQaTagAnswerBinding) ViewDataBinding.bind(component, view, R.layout.cell_comment_qa_tag_answer_item);
    }
}
