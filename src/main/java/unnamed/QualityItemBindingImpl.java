/*
 * Binds a QualityItemInfo to an item layout with two images, a title, a subtitle, a price text and
 * a root background. setQualityItemInfo stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under the
 * lock, reads the item's fields once, and pushes them to the views through BindingAdapters and
 * TextViewBindingAdapter. It repaints the background only when bit 0x2 is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.model.QualityItemInfo;

public class QualityItemBindingImpl extends SelectorBinding  {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider, slot 6, is mapped by id here; mapBindings is asked for seven slots, 0
        // to 6, so that index is in range.
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.divider, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView5;

    public QualityItemBindingImpl(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
       this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public QualityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imageStart.setTag(null);
        this.imageEnd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so the next executeBindings repaints the background and,
                // since the 0x3 mask includes it, also rebinds the item fields.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        // Only the qualityItemInfo variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.qualityItemInfo == variableId) {
            setQualityItemInfo((QualityItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQualityItemInfo(@Nullable2 QualityItemInfo QualityItemInfo) {
        this.qualityItemInfo = QualityItemInfo;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it falls inside the 0x3 mask used for the field
            // bindings but not inside the 0x2 background check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qualityItemInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change made while the bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qualityItemInfoCurrentText = null;
        java.lang.String qualityItemInfoDisplayDiscountPriceText = null;
        boolean qualityItemInfoCurrent = false;
        java.lang.String qualityItemInfoDisplayImage = null;
        java.lang.String qualityItemInfoLevelIcon = null;
        java.lang.String qualityItemInfoSubtitle = null;
        com.brimeto.android.model.QualityItemInfo qualityItemInfo = this.qualityItemInfo;

        boolean titleViewAndroidViewVISIBLEViewGONE = false;
        boolean javaLangStringLengthQualityItemInfoCurrentTextQualityItemInfoCurrentTextLength0 = false;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value at its default, null strings and false for
                // current, so the views are given null text and images.
                if (qualityItemInfo != null) {
                    // read qualityItemInfo.display_discount_price_text
                    qualityItemInfoDisplayDiscountPriceText = qualityItemInfo.display_discount_price_text;
                    // read qualityItemInfo.current
                    qualityItemInfoCurrent = qualityItemInfo.getCurrent();
                    // read qualityItemInfo.display_image
                    qualityItemInfoDisplayImage = qualityItemInfo.display_image;
                    // read qualityItemInfo.getLevel_icon()
                    qualityItemInfoLevelIcon = qualityItemInfo.getLevel_icon();
                    // read qualityItemInfo.getSubtitle()
                    qualityItemInfoSubtitle = qualityItemInfo.getSubtitle();
                    // read qualityItemInfo.getCurrent_text()
                    qualityItemInfoCurrentText = qualityItemInfo.getCurrent_text();
                }


            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 records that the item is current and 0x4 that it is not; only 0x8 is
                // read afterwards.
                if(qualityItemInfoCurrent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // read qualityItemInfo.getCurrent_text().length() > 0
        javaLangStringLengthQualityItemInfoCurrentTextQualityItemInfoCurrentTextLength0 = (dirtyFlags & 0x8L) != 0
                && (qualityItemInfoCurrentText != null ? qualityItemInfoCurrentText.length() : 0) > 0;
        // the current text is only shown for the current item
        if ((dirtyFlags & 0x3L) != 0 && qualityItemInfoCurrent) {
            // The title needs both a current item and a non-empty current text: with current true
            // and text "" the length is 0, so the flag stays false and the title is hidden.
            titleViewAndroidViewVISIBLEViewGONE = javaLangStringLengthQualityItemInfoCurrentTextQualityItemInfoCurrentTextLength0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImage(this.imageStart, qualityItemInfoDisplayImage, null, null, null, null, null, null, 4, null, null, null, null, null);
            BindingAdapters.bindImage(this.imageEnd, qualityItemInfoLevelIcon, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView5, qualityItemInfoDisplayDiscountPriceText);
            // Visibility is set before the text, so a hidden title still receives the current
            // text, which may be null.
            BindingAdapters.bindVisibleGone(this.titleView, titleViewAndroidViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleView, qualityItemInfoCurrentText);
            TextViewBindingAdapter.setText(this.subtitleView, qualityItemInfoSubtitle);
        }
        // Only invalidateAll sets 0x2, so the background is applied on the first pass and after a
        // full invalidation, not on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindBackgroundColor(this.mboundView0, 6, "#F7F7F7");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
