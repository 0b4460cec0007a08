/*
 * Data binding that shows a ShipDetail's ship-to text and flag image. setDetail stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it reads getShipTo and
 * getShipFlag and writes both to tvShipTo and ivShipFlag in one pass. The other views are only
 * mapped, not bound.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;
import com.brimeto.android.model.ShipDetail;

public class ShipDetailBinding extends ShipDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        // Only views with ids get entries here, at slots 3 to 6. Slots 0 to 2 go to the root,
        // tvShipTo and ivShipFlag, which the constructor reads directly, so mapBindings needs 7
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_sub_title, 3);
        viewsWithIds.put(R.id.rv, 4);
        viewsWithIds.put(R.id.tv_fast_desc, 5);
        viewsWithIds.put(R.id.tv_confirm, 6);
    }

    @Override
    public boolean setVariable(final int index, final @Nullable Object value) {
        // Any variable other than BR.detail is refused with false, and a detail value that is not
        // a ShipDetail makes the cast throw ClassCastException.
        if (BR.detail != index) {
            return false;
        }

        setDetail((ShipDetail) value);

        return true;
    }

    @Override
    public void setDetail(@Nullable final ShipDetail detail) {
        this.detail = detail;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both bits fall
            // inside the 0x3 mask, so executeBindings still rebinds.
            dirtyFlags = (1L << 1);
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing the flags under the lock means a setDetail that arrives
            // during binding sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShipDetail detail = this.detail;
        String shipToString;
        String shipFlagString;

        final long dirtyMask = dirtyFlags & 0x3L;
        // When a dirty bit is set but detail is null, both strings stay null and are still
        // written, which clears the text and passes null to the image binder. For example, flags
        // are 0x2 after construction with no detail set.
        if (0L == dirtyMask || null == detail) {
            shipToString = null;
            shipFlagString = null;
        } else {
            shipToString = detail.getShipTo();
            shipFlagString = detail.getShipFlag();
        }

        // 计算好再一次全部填充界面
        if (0L != dirtyMask) {
            // 重新加载国旗图标
            BindingAdapters.bindImage(ivShipFlag, shipFlagString, null, null, null, null, null, null, null, null, null, null, null, null);

            // 设置物流到达地文本
            TextViewBindingAdapter.setText(tvShipTo, shipToString);
        }
    }

    public ShipDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ShipDetailBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0,

                // ImageView ivShipFlag
                (ImageView) bindings[2],

                // RecyclerView rv
                (RecyclerView) bindings[4],

                // TextView tvConfirm
                (TextView) bindings[6],

                // TextView tvFastDesc
                (TextView) bindings[5],

                // TextView tvShipTo
                (TextView) bindings[1],

                // TextView tvSubTitle
                (TextView) bindings[3]
        );

        ivShipFlag.setTag(null);

        // 主View
        rootLayout = (ConstraintLayout) bindings[0];

        rootLayout.setTag(null);

        tvShipTo.setTag(null);

        // root设置rootView
        setRootTag(root);
        invalidateAll();
    }
}
