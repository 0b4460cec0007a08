/*
 * Binds the trade_item_capitec_pay_step layout: it finds a step indicator, an icon, a heading and
 * a description by id and keeps them in final fields. No variables or expressions are bound, so
 * callers fill the views themselves and a rebind only clears the dirty flag. inflate creates the
 * view and calls bind; bind returns any binding already tagged on the view or runs the
 * constructor, which maps the views, tags the root and requests a first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout trade_item_capitec_pay_step: its views by id.
 */
public class TradeItemCapitecPayStepBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot the constructor reads. Slot 0 is reserved for the root, so the
        // four views take slots 1 to 4.
        sViewsWithIds.put(R.id.step_indicator, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_heading, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    @NonNull
    public final TextView stepIndicator;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvDesc;

    /**
     * Starts with all bits set, becomes 1 once the constructor calls invalidateAll, and returns to
     * 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TradeItemCapitecPayStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids above; the constructor reads up to slot 4, so the count
        // must stay one more than the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TradeItemCapitecPayStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match the view types in the layout: stepIndicator is a TextView and
        // ivIcon an ImageView. A different type throws ClassCastException when the binding is
        // built.
        this.stepIndicator = (TextView) bindings[1];
        this.ivIcon = (ImageView) bindings[2];
        this.tvHeading = (TextView) bindings[3];
        this.tvDesc = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it, so bind
        // reuses it instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a rebind rather than running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings take.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this step does, since no view value comes from an
            // expression.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TradeItemCapitecPayStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the inflater from attaching; root only supplies layout params. The
        // view is attached after bind, and only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.trade_item_capitec_pay_step, root, false);
        TradeItemCapitecPayStepBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static TradeItemCapitecPayStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static TradeItemCapitecPayStepBinding bind(@NonNull View view) {
        // Returns the binding already set on this view; otherwise a new one is built with the
        // default component.
        TradeItemCapitecPayStepBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new TradeItemCapitecPayStepBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
