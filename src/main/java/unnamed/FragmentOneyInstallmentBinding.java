/*
 * Binds the views of layout trade_fragment_oney_installment through the library's id mapper and
 * uses a dirty flag to track whether a rebind is pending. The constructor maps the root into a
 * slot array, casts each slot to its field, tags the root with this binding and marks it dirty.
 * requestRebind then schedules executeBindings, which only clears the flag because the layout
 * binds no data. bind reuses any binding already tagged on the view, and inflate builds its
 * binding through bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.CountdownView;
import com.fd.mod.trade.R;

/**
 * Binding of layout trade_fragment_oney_installment: its views by id.
 */
public class FragmentOneyInstallmentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot, 1 to 5, in the array that mapBindings fills; slot 0 is the
     * one cast to View and untagged in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.group_countdown, 2);
        sViewsWithIds.put(R.id.countdown_view, 3);
        sViewsWithIds.put(R.id.rv_installment, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Group groupCountdown;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final RecyclerView rvInstallment;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Starts as -1, with every bit set, so the binding reports pending work even before
     * invalidateAll runs; reads and writes are guarded by this.
     */
    private long mDirtyFlags = -1L;

    public FragmentOneyInstallmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 plus the five ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentOneyInstallmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.groupCountdown = (Group) bindings[2];
        this.countdownView = (CountdownView) bindings[3];
        this.rvInstallment = (RecyclerView) bindings[4];
        this.tvConfirm = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings; hasPendingBindings stays true until that runs and clears the
        // flag.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentOneyInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so bind runs on a view with no parent; the view is attached
        // afterwards, only when attachToRoot is set and root is non-null.
        View view = inflater.inflate(R.layout.trade_fragment_oney_installment, root, false);
        FragmentOneyInstallmentBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static FragmentOneyInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static FragmentOneyInstallmentBinding bind(@NonNull View view) {
        FragmentOneyInstallmentBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentOneyInstallmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
