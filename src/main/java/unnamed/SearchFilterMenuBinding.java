/*
 * Abstract data binding holding the views of the search filter menu layout and its @Bindable
 * FoldCatMenu view model, with setViewModel left to a subclass. Most views arrive through the
 * constructor in a fixed positional order. catContainer and propContainer are instead found by id
 * under the root once the other fields are set, so they are not constructor arguments.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of SearchFilterMenuBinding2's layout, in the order its constructor hands them on.
 */
public abstract class SearchFilterMenuBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llApply;

    @NonNull
    public final ConstraintLayout llBottomBtn;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvAllProp;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView emptyErrorView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvPropName;

    /** The cells of the categories and of the props (SearchFilterUiKt's bindFilterCats and bindFilterProps fill them). */
    @NonNull
    public final LinearLayout catContainer;

    @NonNull
    public final LinearLayout propContainer;

    /**
     * The subclass passes the views by position. Swapping two parameters of the same type, such as
     * two TextViews, still compiles but binds the wrong views.
     */
    protected SearchFilterMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline glE,
            Guideline glS,
            ImageView ivClose,
            LinearLayout llApply,
            ConstraintLayout llBottomBtn,
            LinearLayout llEmpty,
            LinearLayout llError,
            LinearLayout llLoading,
            NestedScrollView nsv,
            RecyclerView rvAllProp,
            TextView tvReset,
            TextView tvApply,
            TextView emptyErrorView,
            TextView tvConfirm,
            TextView tvEmpty,
            TextView tvError,
            TextView tvPropName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glE = glE;
        this.glS = glS;
        this.ivClose = ivClose;
        this.llApply = llApply;
        this.llBottomBtn = llBottomBtn;
        this.llEmpty = llEmpty;
        this.llError = llError;
        this.llLoading = llLoading;
        this.nsv = nsv;
        this.rvAllProp = rvAllProp;
        this.tvReset = tvReset;
        this.tvApply = tvApply;
        this.emptyErrorView = emptyErrorView;
        this.tvConfirm = tvConfirm;
        this.tvEmpty = tvEmpty;
        this.tvError = tvError;
        this.tvPropName = tvPropName;
        // Found by id anywhere under _root rather than handed in. findViewById gives null when the
        // layout has no such id.
        this.catContainer = _root.findViewById(com.fd.mod.search.R.id.cat_container);
        this.propContainer = _root.findViewById(com.fd.mod.search.R.id.prop_container);
    }

    @Bindable
    protected FoldCatMenu mViewModel;

    /**
     * No getter is declared here, so mViewModel is read only inside the binding classes.
     */
    public abstract void setViewModel(FoldCatMenu value);
}
