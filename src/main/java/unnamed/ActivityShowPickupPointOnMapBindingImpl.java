/*
 * Builds the binding of layout activity_show_pickup_point_on_map. mapBindings walks the tree once
 * and puts the root and each view listed in sViewsWithIds into numbered slots, and the private
 * constructor casts slots 0 to 9 and hands them, in that order, to the superclass's fields.
 * Nothing is bound by expression, so the dirty flag only records whether a pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.trade.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.address.view.MapLayout;

/** The binding of layout activity_show_pickup_point_on_map: ActivityShowPickupPointOnMapBinding's views, found by id. */
public class ActivityShowPickupPointOnMapBindingImpl extends ActivityShowPickupPointOnMapBinding {
    /**
     * Maps each id to its slot; slot 0 is the root, so the nine views take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_layout, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.action_text, 9);
    }

    /**
     * -1 has every bit set, so a pass counts as pending from construction until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityShowPickupPointOnMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityShowPickupPointOnMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed as a view too, cast to ConstraintLayout. Each cast must match the
        // class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MapLayout) bindings[1],
            (EmptyView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (LinearLayout) bindings[5],
            (StatusBar) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a pass that ends in executeBindings.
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
            // There is no expression to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
