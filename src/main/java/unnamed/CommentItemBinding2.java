/*
 * Data binding for a shop comment row. It puts a ShopCommentDetail and a click listener onto the
 * SKU block, the content view and three included layouts: user info, bad reply and vote. Setters
 * record dirty bits under the instance lock and request a rebind. executeBindings() takes a
 * snapshot of those bits, reads the comment only for bits 0x4 or 0x40, and wires the listener only
 * for 0x20 or 0x40. Each include gets its variables before it is executed. Position and index are
 * stored without marking anything dirty, so setting them never causes a rebind.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.android.model.comment.CommentReplay;
import com.brimeto.android.model.item.CommentSkuInfo;
import com.brimeto.android.model.item.ShopCommentDetail;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class CommentItemBinding2 extends ShopCommentBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable2
    public static final SparseIntArray VIEW_IDS;

    @Nullable2
    public final CommentBadReplayBinding badReplayInclude;
    
    @NonNull
    public final TextView salePriceView;
    
    @NonNull
    public final TextView stockStatusView;
    /**
     * Dirty bits: 0x1 is the vote include, 0x2 is the user-info include, 0x4 is shopComment, 0x20
     * is clickListener and 0x40 is a full rebind. During executeBindings() the bits 0x80/0x100 and 0x200/0x400
     * only record which branch was taken. The starting value of -1 marks everything.
     */
    public long mDirtyFlags = -1L;

    static {
        // Thirteen slots, matching the array size given to mapBindings. Under the root at index 0,
        // the user-info, bad-reply and vote layouts go into slots 8, 9 and 10, which the
        // constructor casts.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(
                0,
                new String[]{
                        "cell_comment_user_info",
                        "comment_bad_replay",
                        "cell_comment_vote"
                },
                new int[]{
                        8,
                        9,
                        10
                },
                new int[]{
                        com.fd.mod.itemdetail.R.layout.cell_comment_user_info,
                        com.fd.mod.itemdetail.R.layout.comment_bad_replay,
                        com.fd.mod.itemdetail.R.layout.cell_comment_vote
                }
        );
        // These two views are found by id rather than by tag and land in slots 11 and 12, the two
        // FlexboxLayouts passed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.fd.mod.itemdetail.R.id.flex_photo, 11);
        VIEW_IDS.put(com.fd.mod.itemdetail.R.id.flex_sku, 12);
    }

    public CommentItemBinding2(@Nullable2 DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 13, INCLUDES, VIEW_IDS));
    }

    public CommentItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the ids 0 and 1 handled in
        // onFieldChange().
        super(component, view, 2
                , (CommentHeaderBinding) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (FlexboxLayout) bindings[11]
                , (FlexboxLayout) bindings[12]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (CellCommentVoteBinding) bindings[10]
        );
        // Registers each include as a child of this binding, so it takes part in this binding's
        // rebinds.
        setContainedBinding(userInfoInclude);
        // Clears the binding tags that mapBindings used to locate these views.
        commentLayout.setTag(null);
        skuLayout.setTag(null);
        ivSkuImage.setTag(null);
        badReplayInclude = (CommentBadReplayBinding) bindings[9];
        setContainedBinding(badReplayInclude);
        salePriceView = (TextView) bindings[5];
        salePriceView.setTag(null);
        stockStatusView = (TextView) bindings[7];
        stockStatusView.setTag(null);
        tvSkuAction.setTag(null);
        tvContent.setTag(null);
        tvSkuTitle.setTag(null);
        setContainedBinding(voteInclude);
        setRootTag(view);
        // Marks the full-rebind bit, so the first executeBindings() applies every value.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable2
    LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        userInfoInclude.setLifecycleOwner(lifecycleOwner);
        badReplayInclude.setLifecycleOwner(lifecycleOwner);
        voteInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The includes are then asked one
        // by one, and any pending one makes the whole row pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userInfoInclude.hasPendingBindings()) {
            return true;
        }
        if (badReplayInclude.hasPendingBindings()) {
            return true;
        }
        if (voteInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x40, which falls in both the 0x44 and 0x60 masks, and
            // invalidates the three includes as well.
            mDirtyFlags = 64;
        }
        userInfoInclude.invalidateAll();
        badReplayInclude.invalidateAll();
        voteInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the vote include and 1 is the user-info include. Only a BR._all
        // change marks a bit.
        switch (localFieldId) {
            case 0:
                return onVoteChanged((CellCommentVoteBinding) object, fieldId);
            case 1:
                return onUserInfoChanged((CommentHeaderBinding) object, fieldId);
        }
        // Any other id returns false, so the change is not treated as relevant.
        return false;
    }

    public final boolean onVoteChanged(CellCommentVoteBinding vote, int fieldId) {
        // Returning true makes the framework request a rebind. Bit 0x1 keeps hasPendingBindings()
        // true until the next executeBindings() clears it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onUserInfoChanged(CommentHeaderBinding userInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        if (BR.shopComment == variableId) {
            setShopComment((ShopCommentDetail) variable);
            return true;
        }
        // Index and position are unboxed from Integer, so passing null for either throws a
        // NullPointerException.
        if (BR.index == variableId) {
            setIndex((Integer) variable);
            return true;
        }
        if (BR.position == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        // The row's click holder: ViewHolderCreator hands it as the binder variable.
        if (BR.clickListener == variableId || BindingConstants.binder == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * The views are not touched here. They change on the rebind requested below, under bit 0x4.
     */
    @Override
    public void setShopComment(@Nullable2 ShopCommentDetail shopComment) {
        this.mShopComment = shopComment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shopComment);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // No dirty bit is set and no rebind is requested, so a new position alone changes nothing
        // on screen.
        this.mPosition = position;
    }

    @Override
    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener clickListener) {
        // Bit 0x20 limits the next rebind to the listener wiring unless other bits are set too.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and zeroing under the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemShopCommentSkuInfoStatusEqual1 = false;
        String itemShopCommentSkuInfoSalePrice = null;
        boolean skuInfoNotNull = false;
        boolean itemIndexEqual00 = false;
        CommentReplay refundFeedBackDTO = null;
        ShopCommentDetail shopComment = this.mShopComment;
        float goodsSaleSkuFloat0 = 0;
        View.OnClickListener clickListener = this.mClickListener;
        String itemShopCommentSkuInfoImage = null;
        List<String> itemShopCommentTagName = null;

        int commentContentLengthOver0 = 0;
        CommentSkuInfo skuInfo = null;
        String commentStatus = null;
        String itemShopCommentContent = null;
        String itemShopCommentSkuInfoTitle = null;
        // With a null comment, every local here stays null or false. The SKU block and content
        // view are then hidden and the texts cleared.
        if ((dirtyFlags & 0x44L) != 0) {
            if(shopComment != null){

                skuInfo = shopComment.getSkuInfo();
                refundFeedBackDTO = shopComment.refundFeedBackDTO;
                itemShopCommentContent = shopComment.content;
            }
            if (skuInfo != null) {
                itemShopCommentSkuInfoSalePrice = skuInfo.getSalePrice();
                itemShopCommentSkuInfoTitle = skuInfo.getTitle();
                itemShopCommentSkuInfoImage = skuInfo.getImage();
                commentStatus = skuInfo.getItemStatus();
            }

            skuInfoNotNull = skuInfo != null;
 
            int length = itemShopCommentContent != null ? itemShopCommentContent.length() : 0;
            itemShopCommentSkuInfoStatusEqual1 = "1".equals(commentStatus);
            commentContentLengthOver0 = (length > 0) ? 1 : 0;

            // Bits 0x80 and 0x100 only record which branch was taken. Only 0x200 is tested later.
            dirtyFlags |= itemShopCommentSkuInfoStatusEqual1 ? 0x100L : 0x80L;
            // tags are only read when the comment has no content
            if(commentContentLengthOver0 != 0){
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
 

            // An item status of "1" shows the SKU at alpha 1.0 along with the sale price and the
            // action. Any other status, null included, fades it to 0.5 and shows the stock status
            // view instead. For example, status "0" gives alpha 0.5, hides the price and action,
            // and shows the stock status.
            goodsSaleSkuFloat0 = itemShopCommentSkuInfoStatusEqual1 ? 1 : 0.5f;
            itemIndexEqual00 = !itemShopCommentSkuInfoStatusEqual1;
        }

        boolean itemShopCommentTagNameSizeOver00 = false;

        boolean commentTagsVisuable = false;
        // The tag list is read only when the content is empty.
        if ((dirtyFlags & 0x200L) != 0) {
            if (shopComment != null) {
                itemShopCommentTagName = shopComment.tagName;
            }
            int tagNameSize = (itemShopCommentTagName != null) ? itemShopCommentTagName.size() : 0;
            itemShopCommentTagNameSizeOver00 = tagNameSize > 0;
        }

 
        // The content view shows whenever the content is non-empty. With empty content it shows
        // only if tags exist. For example, "" with tags ["a"] shows it, while "" with no tags
        // hides it.
        if((dirtyFlags & 0x44L)!=0){
            if(commentContentLengthOver0 == 0){
                commentTagsVisuable = itemShopCommentTagNameSizeOver00;
            }else{
                commentTagsVisuable = true;
            }
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.userInfoInclude.setInfo(shopComment);
            // The whole SKU block is hidden when the comment has no SKU info.
            BindingAdapters.bindVisibleGone(this.skuLayout, skuInfoNotNull);
            // Only the image URL is passed. All other image options are null.
            BindingAdapters.bindImage(this.ivSkuImage, itemShopCommentSkuInfoImage, null, null, null, null, null, null, null, null, null, null, null, null);
            this.badReplayInclude.setReplay(refundFeedBackDTO);
            BindingAdapters.bindVisibleGone(this.salePriceView, itemShopCommentSkuInfoStatusEqual1);
            TextViewBindingAdapter.setText(this.salePriceView, itemShopCommentSkuInfoSalePrice);
            BindingAdapters.bindVisibleGone(this.stockStatusView, itemIndexEqual00);
            BindingAdapters.bindVisibleGone(this.tvSkuAction, itemShopCommentSkuInfoStatusEqual1);
            BindingAdapters.bindVisibleGone(this.tvContent, commentTagsVisuable);
            TextViewBindingAdapter.setText(this.tvSkuTitle, itemShopCommentSkuInfoTitle);
            this.voteInclude.setComment(shopComment);
            // Below SDK 11 no alpha is set, so an unavailable item is not faded.
            if (getBuildSdkInt() >= 11) {
                // api target 11
                this.skuLayout.setAlpha(goodsSaleSkuFloat0);
            }
        }
        // Bit 0x20 means the listener changed and 0x40 means a full rebind. The same listener goes
        // to the SKU block, the SKU action and the vote include, and a null listener clears all
        // three.
        if ((dirtyFlags & 0x60L) != 0) {
            this.skuLayout.setOnClickListener(clickListener);
            this.tvSkuAction.setOnClickListener(clickListener);
            this.voteInclude.setVoteClickListener(clickListener);
        }
        // Each include is passed to executeBindingsOn only after its variables have been set above.
        executeBindingsOn(this.userInfoInclude);
        executeBindingsOn(this.badReplayInclude);
        executeBindingsOn(this.voteInclude);
    }
}
