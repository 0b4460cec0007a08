/*
 * Binds an item's bottom activity tag and a pre-price tag onto an image-and-text layout. Three
 * setters each set one dirty bit (0x1 itemDetailInfo, 0x2 prePriceTag, 0x4 showTag) and request a
 * rebind, and invalidateAll sets 0x10. executeBindings snapshots and clears the bits under the
 * lock. It then derives the tag image URL, text, aspect ratio and visibility, and updates only the
 * view groups whose masks intersect the snapshot. setPicUrl stores its value without setting a
 * bit.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.DetailActInfoTag;
import com.brimeto.android.model.item.ItemDetailActTagInfo;
import com.brimeto.android.model.item.PrePriceTag;

import java.util.Map;

public class ItemDetailActTagBinding extends ImageItemBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the iv image is found by id, in slot 7; slots 0 to 6 hold the root and the views
        // that receive bound values.
        sViewsWithIds.put(ItemDetailResources.id.iv, 7);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemDetailActTagBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering indexes 0 through 7.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    public ItemDetailActTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[5]
                , (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.bottomTagImage.setTag(null);
        this.prePriceEndImage.setTag(null);
        this.prePriceStartImage.setTag(null);
        this.prePriceIcon.setTag(null);
        this.bottomTagText.setTag(null);
        this.prePriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object value) {
        if (BR.itemDetailInfo == variableId) {
            setItemDetailInfo((ItemDetailInfo) value);
        } else if (BR.prePriceTag == variableId) {
            setPrePriceTag((PrePriceTag) value);
        } else if (BR.showTag == variableId) {
            // The Boolean is unboxed when passed to the boolean setter, so a null value here
            // throws NullPointerException.
            setShowTag((Boolean) value);
        } else if (BR.picUrl == variableId) {
            setPicUrl((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPicUrl(@Nullable2 String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.showTag);
        super.requestRebind();
    }

    @Override
    public void setItemDetailInfo(@Nullable2 ItemDetailInfo itemDetailInfo) {
        this.itemDetailInfo = itemDetailInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.itemDetailInfo);
        super.requestRebind();
    }

    @Override
    public void setPrePriceTag(@Nullable2 PrePriceTag prePriceTag) {
        this.prePriceTag = prePriceTag;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.prePriceTag);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full refresh rebinds every view
            // group.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemDetailInfo itemDetailInfo = this.itemDetailInfo;
        PrePriceTag prePriceTag = this.prePriceTag;
        boolean showTag = this.showTag;
        boolean bottomTagVisible = false;
        String url = null;
        String tagPicUrl;
        String picText;
        String dimensionRatio;
        boolean hasTextTag;
        // 0x15 means itemDetailInfo, showTag or a full invalidate changed. A null anywhere along
        // itemDetailInfo → itemDetailActTagInfo → bottomPosTag → tagExtra leaves it null.
        if ((dirtyFlags & 0x15L) != 0) {
            ItemDetailActTagInfo actTagInfo = null;
            if (itemDetailInfo != null) {
                actTagInfo = itemDetailInfo.itemDetailActTagInfo;
            }
            DetailActInfoTag detailActInfoTag = null;
            if (actTagInfo != null) {
                detailActInfoTag = actTagInfo.bottomPosTag;
            }
            Map<String, String> tagExtra = null;
            if (detailActInfoTag != null) {
                tagExtra = detailActInfoTag.getTagExtra();
            }
            // The ratio and text are rebuilt only for 0x11 (itemDetailInfo or full refresh); on a
            // showTag-only change they are left null, but the 0x11 view block below is skipped as
            // well.
            if ((dirtyFlags & 0x11L) != 0) {
                String tagWidth = null;
                String tagHeight = null;
                picText = null;
                if (tagExtra != null) {
                    picText = tagExtra.get("picText");
                    tagHeight = tagExtra.get("height");
                    tagWidth = tagExtra.get("width");
                }
                // Builds a ConstraintLayout ratio string of the form "H,width:height", so width
                // "3" and height "1" give "H,3:1"; a missing key appears as the text "null"
                // because concatenation renders null that way.
                dimensionRatio = ("H," + tagWidth).concat(":");
                dimensionRatio = new StringBuilder(dimensionRatio).append(tagHeight).toString();
            } else {
                dimensionRatio = null;
                picText = null;
            }
            tagPicUrl = null;
            if (tagExtra != null) {
                tagPicUrl = tagExtra.get("picUrl");
            }
            // hasTextTag is false only for an empty picUrl: null gives true, "" gives false and
            // "a.png" gives true.
            boolean empty = false;
            if (tagPicUrl != null) {
                empty = tagPicUrl.isEmpty();
            }
            hasTextTag = !empty;
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= hasTextTag ? 0x40L : 0x20L;
            }
        } else {
            hasTextTag = false;
            tagPicUrl = null;
            dimensionRatio = null;
            picText = null;
        }
        String text = null;
        // A null prePriceTag leaves url and text null, so the icon and the text are bound with
        // nulls.
        if ((dirtyFlags & 0x12L) != 0 && prePriceTag != null) {
            url = prePriceTag.getPicUrl();
            text = prePriceTag.getText();
        }
        // The bottom tag image is visible only when hasTextTag and showTag are both true;
        // otherwise the value stays false.
        if ((dirtyFlags & 0x15L) != 0 && hasTextTag) {
            bottomTagVisible = showTag;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.bindVisibleGone(this.bottomTagImage, bottomTagVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The ratio and the image URL share the 0x11 mask, so they always change together.
            BindingAdapters.bindConstraintRatio(this.bottomTagImage, dimensionRatio, tagPicUrl);
            BindingAdapters.bindImage(this.bottomTagImage, tagPicUrl
                    , null, null, null, null, null, null
                    , null, null, null, null, null, null);
            TextViewBindings.setText(this.bottomTagText, picText);
        }
        // Under 0x14 (showTag or full refresh), the four pre-price views are shown or hidden
        // together by showTag alone, whatever prePriceTag contains.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.bindVisibleGone(this.prePriceEndImage, showTag);
            BindingAdapters.bindVisibleGone(this.prePriceStartImage, showTag);
            BindingAdapters.bindVisibleGone(this.prePriceIcon, showTag);
            BindingAdapters.bindVisibleGone(this.prePriceText, showTag);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.bindImage(this.prePriceIcon, url
                    , null, null, null, null, null, null
                    , null, null, null, null, null, null);
            TextViewBindings.setText(this.prePriceText, text);
        }
    }
}
