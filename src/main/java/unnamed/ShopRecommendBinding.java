/*
 * Data binding for a shop recommendation row with a clickable content area, an arrow icon and an
 * included shop title layout. Setters mark dirty bits: 0x4 expanded, 0x8 listener, 0x10 recommend,
 * 0x1 when the included binding changes, and 0x20 for a full invalidate. executeBindings clears
 * the bits under the lock and updates only the views whose mask matches. Pending-state checks,
 * invalidation and lifecycle owner calls are passed on to the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.item.ShopRecommend;
import com.brimeto.android.model.item.ShopTagAndGoodRate;
import com.brimeto.android.view.ReviewTagLayout;

public class ShopRecommendBinding extends BaseShopRecommendBinding {

    /**
     * Set in the static block: slot 0 includes the shop title layout as binding index 3.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts fully set, so a fresh binding always reports pending work.
     */
    public long mDirtyFlags = -1L;

    public ShopRecommendBinding(lp4 component, @NonNull View view,
    @NonNull Object[] bindings) {
        // Binding indices: 0 root, 1 content layout, 2 arrow, 3 included title binding, 4 tag
        // layout. The casts must match the static mapping below.
        super(component, view, 1
        , (ConstraintLayout)bindings[1]
        , (ShopReviewBinding)bindings[3]
        , (ImageView)bindings[2]
        , (ReviewTagLayout)bindings[4]
        );
        this.contentLayout.setTag(null);
        // Registers the included binding as a child so that its own changes reach this binding.
        setContainedBinding(this.mboundView11);
        this.arrowView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
            // Each known id dispatches to its typed setter. An unknown id returns false, and a
            // value of the wrong type fails in the cast.
            if (BR.rate == variableId) {
                setRate((ShopTagAndGoodRate) variable);
            }
            else if (BR.expanded == variableId) {
                // The Boolean is unboxed for setExpanded, so a null value throws there.
                setExpanded((Boolean) variable);
            }
            else if (BR.listener == variableId) {
                setListener((View.OnClickListener) variable);
            }
            else if (BR.recommend == variableId) {
                setRecommend((ShopRecommend) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setRecommend(@Nullable2 ShopRecommend recommend) {
        this.recommend = recommend;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * does not read rate.
     */
    @Override
    public void setRate(@Nullable2 ShopTagAndGoodRate rate) {
        this.rate = rate;
    }

    @Override
    public void setListener(@Nullable2 View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a rebind here covers both.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which every update mask in executeBindings
                // includes, so the next pass refreshes each view.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so its views are redrawn with this one.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable2 oxa lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout observes the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change in the included binding sets 0x1, though no view update below tests that bit.
     */
    public final boolean onChangeTitle(ShopReviewBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, since the constructor declares one local field.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ShopReviewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        android.view.View.OnClickListener listener = this.listener;
        com.brimeto.android.model.item.ShopRecommend recommend = this.recommend;
        android.graphics.drawable.Drawable drawableRightCompatArrowView = null;

        // 0x24 means expanded changed or all were invalidated. For example, setExpanded(true) sets
        // 0x4, so the arrow uses ic_arrow_expand, and false picks ic_arrow_fold.
        if ((dirtyFlags & 0x24L) != 0) {
                if((dirtyFlags & 0x24L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                int arrowDrawableRes = expanded ? ItemDetailResources.drawable.ic_arrow_expand : ItemDetailResources.drawable.ic_arrow_fold;

                drawableRightCompatArrowView = gl0.b(arrowView.getContext(), arrowDrawableRes);
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            this.contentLayout.setOnClickListener(listener);
        }
        // 0x30: the recommend value is handed to the included binding after setRecommend or
        // invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {
                this.mboundView11.setRecommend(recommend);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            hy8.a(this.arrowView, drawableRightCompatArrowView);
        }
        // Runs the included binding's own pending updates after this binding's views are set.
        executeBindingsOn(this.mboundView11);
    }

    public ShopRecommendBinding(@Nullable2 lp4 component, @NonNull View view) {
        // Five slots, matching binding indices 0 to 4 used by the main constructor.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    static {
        // Sized for the five bindings of the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"item_detail_shop_title"}, new int[] {3}, new int[] {ItemDetailResources.LayoutRes.item_detail_shop_title});
        sViewsWithIds = new SparseIntArray();
        // The tag layout has an id but no binding expressions, so it is mapped to index 4 by id.
        sViewsWithIds.put(ItemDetailResources.id.tag_layout, 4);
    }
}
