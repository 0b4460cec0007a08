/*
 * Concrete coupon-row binding that records changed inputs in a dirty-flag word and, on each
 * binding pass, updates only the views those inputs feed. A setter stores its value, sets its bit,
 * notifies property observers and requests a rebind. executeBindings then copies and clears the
 * flags under the object lock and applies the image and the two texts as the masks allow. The
 * constructor maps four view slots from the root, clears their tags and calls invalidateAll, so
 * the first pass writes everything.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.CouponItemInfo;

/**
 * 优惠券条目数据绑定
 */
public class CouponItemBinding2 extends  CouponItemBinding{

    /**
     * There are no included layouts and no views that are mapped by id alone.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout couponRoot;

    /**
     * Bit 0x1 marks titleText as changed, 0x2 marks info as changed and 0x4 requests a full
     * rebind. The initial -1 counts as dirty until invalidateAll resets it.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps four slots, the root plus three children, before delegating to the main constructor.
     */
    public CouponItemBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root)  {
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CouponItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed local fields means no observable is registered, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The lookup tags are cleared once the views are held in fields.
        this.imageView.setTag(null);
        this.couponRoot = (ConstraintLayout) bindings[0];
        this.couponRoot.setTag(null);
        this.advanceTextView.setTag(null);
        this.discountTextView.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone passes both the 0x5 and the 0x6
                // mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the generated variable id. An unknown id returns false and changes nothing,
     * and a value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        if (BindingIds.titleText == variableId) {
                setTitleText((String) variable);
        }
        else if (BindingIds.info == variableId) {
                setInfo((CouponItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable2 CouponItemInfo Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable2 String TitleText) {
        this.title = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.titleText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = title;
        com.brimeto.android.model.CouponItemInfo Info = info;
        com.brimeto.android.model.Info InfoInfo = null;
        java.lang.String StringInfoDiscountText = null;
        java.lang.String StringInfoAdvanceText = null;

        // Example: flags of 0x2 (only info changed) pass this test and the text update, but 0x2 &
        // 0x5 is 0, so the image is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null info or a null nested info leaves both strings null, and those nulls are
                // still handed to the text adapter below.
                if (Info != null) {
                    InfoInfo = Info.getInfo();
                }
                if (InfoInfo != null) {
                    StringInfoDiscountText = InfoInfo.getDiscountText();
                    StringInfoAdvanceText = InfoInfo.getAdvanceText();
                }
        }
        // Example: flags of 0x1 give 0x1 & 0x5 = 1, so the image is rebound, while 0x1 & 0x6 = 0
        // skips the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindImage(this.imageView, titleText, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.advanceTextView, StringInfoAdvanceText);
            TextBindingAdapter.setText(this.discountTextView, StringInfoDiscountText);
        }
    }
}
