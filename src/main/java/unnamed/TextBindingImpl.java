/*
 * Binds one TextView's selected state and text to a view model in both directions. Setting the
 * model or invalidating marks dirty bits. executeBindings later reads the model's tag name and
 * active flag into the label. A full pass also installs a listener that writes the label's
 * selected state back through setActive.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingImpl extends ViewDataBindingBase  {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView label;
    // listeners
    public InverseBindingListener changeCallback;

    // runtime flags
    public long dirtyFlags = -1L;

    public TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Runs when the label's selected state changes and pushes that state into the current view
        // model; with no model the change is dropped.
        changeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean callbackArg_0 = BindingAdapters.getSelected(label);
                // localize variables for thread safety
                CommentTag3 R = viewModel;

                // R
                if (R != null) {
                    // read R.setActive(callbackArg_0)
                    R.setActive(callbackArg_0);
                }
            }
        };
        // mapBindings collected one view, the label, whose tag is then cleared.
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        // runtime flags
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        // runtime flags
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is absorbed; 0x2 alone already triggers
            // every block in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        if(BR.viewModel == variableId) {
            setViewModel((CommentTag3) variable);
        }else
        {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable2 CommentTag3 Value) {
        viewModel = Value;
        // runtime flags
        synchronized(this) {
            // ORed in, so a still-pending 0x2 from an invalidate is kept; right after the
            // constructor this makes the flags 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    /**
     * @return true if the field data was handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default : return false;
        }
    }
    
    @Override
    public void executeBindings() {

        // values
        long dirtyFlags;
        OrderCommentTag R1 = null;
        String RGetTagSetDisplayTi2 = null;
        boolean RSetActive0 = false;
        // runtime flags
        synchronized(this) {
            // Flags are copied and cleared under the lock, so any change made during this pass
            // schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        CommentTag3 R = viewModel;
        boolean RSetActive0R = false;
        // A new model (0x1) or an invalidate (0x2) re-reads tag and active; with a null model the
        // label ends up unselected with null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // R != null
            if (R != null) {
                // model.R.getTagValue()
                R1 = R.getTag();
                // model.R.getActive()
                RSetActive0 = R.getActive();

                RSetActive0R = RSetActive0;
            }
            // R1 != null
            if (R1 != null) {
                // model.R.getTagValue().getDisplayTitle()
                RGetTagSetDisplayTi2 = R1.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.label.setSelected(RSetActive0R);
            TextViewBindingAdapter.setText(this.label, RGetTagSetDisplayTi2);
        }
        // Only a full invalidate installs the listener, so setting a new model does not install it
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindSelectedAttrChanged(this.label, changeCallback);
        }
    }

    public TextBindingImpl(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one bound view under root, with no included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    }
