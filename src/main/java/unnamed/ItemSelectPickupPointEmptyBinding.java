/*
 * Gives the empty state of the pickup point list its loading animation, empty block, reset
 * location action, retry block and retry action, all found by id through the data binding
 * library's slot mapping. The public constructor fills a six-slot array from the id table; the
 * private one casts each slot to its field, tags the root and marks itself dirty. No variables or
 * fields are bound, so a rebind only clears mDirtyFlags. inflate builds the view and passes it to
 * bind, which reuses a binding already set on the view; the view is added to the parent only
 * afterwards.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.trade.R;

/**
 * Binding of layout item_select_pickup_point_empty: its views by id.
 */
public class ItemSelectPickupPointEmptyBinding extends ViewDataBinding {
    /**
     * The slots here fix the casts below: loading_view at 1 becomes bindings[1], cast to
     * LottieAnimationView, and tv_retry at 5 becomes bindings[5], cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.empty_container, 2);
        sViewsWithIds.put(R.id.tv_reset_location, 3);
        sViewsWithIds.put(R.id.retry_container, 4);
        sViewsWithIds.put(R.id.tv_retry, 5);
    }

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView tvResetLocation;

    @NonNull
    public final LinearLayout retryContainer;

    @NonNull
    public final TextView tvRetry;

    /**
     * -1 sets every bit, so the binding is pending until executeBindings first runs; invalidateAll
     * resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectPickupPointEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: slot 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemSelectPickupPointEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingView = (LottieAnimationView) bindings[1];
        this.emptyContainer = (LinearLayout) bindings[2];
        this.tvResetLocation = (TextView) bindings[3];
        this.retryContainer = (LinearLayout) bindings[4];
        this.tvRetry = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches the writers', so a change from invalidateAll or executeBindings is
            // seen here.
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
            // No expression is evaluated, so clearing the flag ends the pass.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemSelectPickupPointEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated detached with the parent's layout params, so binding can happen
        // before any add.
        View view = inflater.inflate(R.layout.item_select_pickup_point_empty, root, false);
        // bind reuses a binding already tied to the view, or makes one with the default component.
        ItemSelectPickupPointEmptyBinding binding = bind(view);
        // Adding needs both the request and a parent; a null root with attachToRoot true just
        // returns the detached view.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static ItemSelectPickupPointEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static ItemSelectPickupPointEmptyBinding bind(@NonNull View view) {
        // A view that is already bound returns its existing binding, so calling bind twice on one
        // view yields the same instance.
        ItemSelectPickupPointEmptyBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemSelectPickupPointEmptyBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
