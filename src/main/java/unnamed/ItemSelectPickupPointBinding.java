/*
 * Gives a pickup point row its eight views found by id, through the data binding library's usual
 * path but with no bound expressions. The public constructor maps the root into a nine-slot array
 * with the id table, and the private one casts each slot to its field, clears the tag of slot 0,
 * tags the root and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock; a rebind only clears it. The static inflate and bind
 * methods pass no component.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_select_pickup_point: its views by id, with no bound expressions.
 */
public class ItemSelectPickupPointBinding extends ViewDataBinding {
    /**
     * Each id maps to its slot in the bindings array: tv_address at 1 is read back as bindings[1]
     * and cast to TextView for tvAddress. Slot numbers and casts must stay in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_address, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
        sViewsWithIds.put(R.id.ll_opening_hours, 4);
        sViewsWithIds.put(R.id.iv_expand_arrow, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.layout_expand, 8);
    }

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llOpeningHours;

    @NonNull
    public final ImageView ivExpandArrow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final View layoutExpand;

    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectPickupPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: slot 0 plus the eight ids mapped at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemSelectPickupPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange is never reached with a real
        // change.
        super(bindingComponent, root, 0);
        this.tvAddress = (TextView) bindings[1];
        this.ivIcon = (ImageView) bindings[2];
        this.ivCheck = (ImageView) bindings[3];
        this.llOpeningHours = (LinearLayout) bindings[4];
        this.ivExpandArrow = (ImageView) bindings[5];
        this.tvName = (TextView) bindings[6];
        this.tvDistance = (TextView) bindings[7];
        this.layoutExpand = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which only clears the flag.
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
            // Reading under the same lock as the writers sees the latest flag; it is true from
            // construction until executeBindings runs.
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
            // Nothing is bound, so clearing the flag is the whole of the pass.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemSelectPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectPickupPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null component means no custom binding adapters are supplied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_select_pickup_point, root, attachToRoot, null);
    }

    public static ItemSelectPickupPointBinding bind(@NonNull View view) {
        // Returns the binding already tied to the view or makes one; the view must come from
        // item_select_pickup_point.
        return (ItemSelectPickupPointBinding) ViewDataBinding.bind(null, view, R.layout.item_select_pickup_point);
    }

}
