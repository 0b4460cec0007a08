/*
 * Concrete binding for the logistic review dialog: it takes the container from mapBindings and
 * wires four controls by id in its constructor, so taps and edits go straight to whatever mActions
 * and mViewModel hold at that moment. setViewModel and setActions only store the value, mark a
 * dirty bit and request a rebind. executeBindings writes nothing to the views and just clears the
 * flags, since no view reads the variables through expressions. A null variable makes the matching
 * listener do nothing.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel;
import com.brimeto.android.ui.comment.ui.ReviewLogisticDialog;

/**
 * Binding of dialog_review_logistic; its views are found by id.
 */
public class DialogReviewLogisticBindingImpl extends DialogReviewLogisticBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the container's id to slot 1 of the array that mapBindings returns; slot 0 is not
        // in the map, which is why the array size passed below is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.logistic_container, 1);
    }

    /**
     * Starts at -1 so every bit is set; invalidateAll in the constructor replaces it with 0x2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public DialogReviewLogisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogReviewLogisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        // the dialog's controls act on the actions and the model that are set at the time of the tap
        root.findViewById(com.brimeto.ordercomment.R.id.iv_close).setOnClickListener(v -> {
            if (mActions != null) mActions.dismiss();
        });
        root.findViewById(com.brimeto.ordercomment.R.id.tv_submit).setOnClickListener(v -> {
            if (mActions != null) mActions.submit();
        });
        ((RadioGroup) root.findViewById(com.brimeto.ordercomment.R.id.radio_group)).setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is the id of the chosen radio button, or -1 when the group is cleared, and
            // is stored unchanged as the model's radio choice.
            if (mViewModel != null) mViewModel.getRadioChoice().setValue(checkedId);
        });
        ((EditText) root.findViewById(com.brimeto.ordercomment.R.id.et_content)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current text on every change, not only the inserted part: typing
                // o and then k sends "o" and then "ok".
                if (mViewModel != null) mViewModel.setCommentContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id that matches neither variable returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OrderCommentViewModel) variable);
            return true;
        }
        if (BR.actions == variableId) {
            setActions((ReviewLogisticDialog.Actions) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderCommentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActions(@Nullable ReviewLogisticDialog.Actions actions) {
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
