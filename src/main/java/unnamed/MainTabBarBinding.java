/*
 * Data binding for a tab bar layout with six tabs, a cart count, two dots and a divider; it binds
 * no variables. The public constructor has mapBindings fill a 23-slot array from the static id
 * table. Each slot is then cast to its view type and handed to TabBindingBase. The constructor
 * clears and resets the root tag before invalidateAll marks the binding dirty. dirtyFlags goes
 * from -1 or 1 to 0 when executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.android.R;

public class MainTabBarBinding extends TabBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block at class initialization, before any constructor reads it. Ids map
     * to slots 1 to 22.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Guarded by this object's lock; any nonzero value makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable2 final Object variable) {
        // Returns true for any id while storing nothing, so callers see every variable as
        // accepted.
        return true;
    }

    public MainTabBarBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest index in sViewsWithIds, which leaves room for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.cl_home, 1);
        sViewsWithIds.put(R.id.iv_home, 2);
        sViewsWithIds.put(R.id.lt_iv_home, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.cl_category, 5);
        sViewsWithIds.put(R.id.iv_category, 6);
        sViewsWithIds.put(R.id.tv_category, 7);
        sViewsWithIds.put(R.id.cl_follow, 8);
        sViewsWithIds.put(R.id.iv_follow, 9);
        sViewsWithIds.put(R.id.tv_follow, 10);
        sViewsWithIds.put(R.id.tv_follow_dot, 11);
        sViewsWithIds.put(R.id.cl_add, 12);
        sViewsWithIds.put(R.id.iv_add, 13);
        sViewsWithIds.put(R.id.cl_cart, 14);
        sViewsWithIds.put(R.id.iv_cart, 15);
        sViewsWithIds.put(R.id.tv_cart, 16);
        sViewsWithIds.put(R.id.tv_cart_count, 17);
        sViewsWithIds.put(R.id.cl_account, 18);
        sViewsWithIds.put(R.id.iv_account, 19);
        sViewsWithIds.put(R.id.tv_account, 20);
        sViewsWithIds.put(R.id.tv_account_dot, 21);
        sViewsWithIds.put(R.id.v_divider, 22);
    }

    public MainTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor order of TabBindingBase, not slot order: the
        // account views (slots 18 to 19) come first, and slot 3, lt_iv_home, is the only
        // LottieAnimationView. Changing the layout ids means updating both the table and these
        // casts.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[19]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[3]
                , (AppCompatTextView) bindings[20]
                , (TextView) bindings[21]
                , (AppCompatTextView) bindings[16]
                , (TextView) bindings[17]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[22]
        );
        // Clears the root tag before setRootTag sets its own.
        this.getRoot().setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
