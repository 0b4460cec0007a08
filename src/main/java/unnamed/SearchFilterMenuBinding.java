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
    public final TextView view8;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView view2;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final View tvPropName;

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
            TextView view8,
            TextView tvApply,
            TextView view2,
            TextView tvConfirm,
            TextView tvEmpty,
            TextView tvError,
            View tvPropName) {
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
        this.view8 = view8;
        this.tvApply = tvApply;
        this.view2 = view2;
        this.tvConfirm = tvConfirm;
        this.tvEmpty = tvEmpty;
        this.tvError = tvError;
        this.tvPropName = tvPropName;
    }

    public abstract void setViewModel(FoldCatMenu value);
}
