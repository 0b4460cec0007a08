/*
 * Binds a comment-writing screen to a view model and a click-action listener. Setters and LiveData
 * change callbacks set bits in mDirtyFlags. executeBindings uses these bits to re-register
 * observers on the view model's two LiveData objects, pass the combined result to the empty view,
 * and decide whether the submit area shows. On a full refresh only, it also attaches the click
 * listeners. Five ClickCallbackListener instances send clicks to onClick with a source id, which
 * calls the listener or, for id 5, the view model. Bits 0x20 and 0x40 are never set by a setter or
 * callback; a pass sets them on its local copy to record whether the sku list was empty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.ordercomment.R;
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel;
import com.brimeto.ordercomment.writecomment.ui.WriteOrderCommentFragment;

import java.util.List;

public class WriteOrderCommentBinding2 extends WriteOrderCommentFragmentBinding implements ClickCallbackListener.ClickHandler {

    @Nullable2 public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 21 hold views reached only by id; slots 0 to 6 hold the root and the views that
     * receive bindings.
     */
    @Nullable2 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.s_1, 8);
        sViewsWithIds.put(R.id.cash_back_info, 9);
        sViewsWithIds.put(R.id.cash_back_progress_container, 10);
        sViewsWithIds.put(R.id.cash_back_progress_fill, 11);
        sViewsWithIds.put(R.id.cash_back_progress_shine, 12);
        sViewsWithIds.put(R.id.cash_back_progress_text, 13);
        sViewsWithIds.put(R.id.order_comment_sku_info_list, 14);
        sViewsWithIds.put(R.id.check_review, 15);
        sViewsWithIds.put(R.id.empty_data_view, 16);
        sViewsWithIds.put(R.id.iv_empty, 17);
        sViewsWithIds.put(R.id.submit_bar_divider, 18);
        sViewsWithIds.put(R.id.tv_submit, 19);
        sViewsWithIds.put(R.id.lav_submit_loading, 20);
        sViewsWithIds.put(R.id.submit_intercept_overlay, 21);
    }
    // views
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final com.brimeto.android.view.EmptyView emptyView;
    // listeners
    @Nullable2
    public final android.view.View.OnClickListener mboundView1;
    @Nullable2
    public final android.view.View.OnClickListener mboundView2;
    @Nullable2
    public final android.view.View.OnClickListener mboundView3;
    @Nullable2
    public final android.view.View.OnClickListener mboundView4;
    @Nullable2
    public final android.view.View.OnClickListener mboundView5;

    public WriteOrderCommentBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public WriteOrderCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, which updateLiveDataRegistration uses with ids
        // 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        this.iconView.setTag(null);
        this.photoFrame.setTag(null);
        // The root, back button and empty view are held by this class rather than the base class,
        // and each has its tag cleared once resolved.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.emptyView = (com.brimeto.android.view.EmptyView) bindings[6];
        this.emptyView.setTag(null);
        this.submitLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new ClickCallbackListener(this, 4);
        mboundView2 = new ClickCallbackListener(this, 2);
        mboundView3 = new ClickCallbackListener(this, 3);
        mboundView4 = new ClickCallbackListener(this, 1);
        mboundView5 = new ClickCallbackListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is inside mask 0x17 and is the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id this binding does not own; a value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((WriteOrderCommentViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((WriteOrderCommentFragment.ClickActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable2 WriteOrderCommentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0x15 and 0x16, so a new view model makes the next pass
            // re-read and re-register both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable2 WriteOrderCommentFragment.ClickActions Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests flag 3. Clicks read listener at the moment they
            // happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 for the combined
        // result, 1 for the order info. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentStatus((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeCommentList((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommentStatus(androidx.lifecycle.MediatorLiveData CommentStatus, int fieldId) {
        // Only the field id BR.all marks the combined result dirty (bit 0x1, inside mask 0x15);
        // any other id is ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommentList(androidx.lifecycle.MutableLiveData<Resource<OrderCommentOrderInfo>> CommentList, int fieldId) {
        // Only the field id BR.all marks the order info dirty (bit 0x2, inside mask 0x16); any
        // other id returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock keeps changes that arrive during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WriteOrderCommentViewModel viewModel = this.viewModel;
        boolean submitLayoutVisible = false;
        Resource commentStatusValue = null;
        OrderCommentOrderInfo commentStatusPayload = null;
        boolean commentStatusPayloadGetSkuListSize = false;

        // 0x17 covers bits 0x1, 0x2, 0x4 and 0x10, so a change to the listener bit 0x8 alone skips
        // this whole block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.lifecycle.LiveData commentStatus = null;
                if (viewModel != null) {
                    // read viewModel.getCombinedResult()
                    commentStatus = viewModel.getCombinedResult();
                }
                // Registering on every pass keeps the observer on whichever LiveData the current
                // view model returns; passing null drops the old registration.
                updateLiveDataRegistration(0, commentStatus);

                if (commentStatus != null) {
                    // The value is read at this moment, so it is null if the LiveData has not yet
                    // emitted.
                    commentStatusValue = (Resource) commentStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.lifecycle.LiveData commentList = null;
                Resource orderInfoValue = null;
                List<Sku> commentStatusPayloadSkus = null;
                if (viewModel != null) {
                    // read viewModel.getOrderInfoLiveData()
                    commentList = viewModel.getOrderInfoLiveData();
                }
                updateLiveDataRegistration(1, commentList);

                if (commentList != null) {
                    orderInfoValue = (Resource) commentList.getValue();
                }
                if (orderInfoValue != null) {
                    commentStatusPayload = (OrderCommentOrderInfo) orderInfoValue.getPayload();
                }
                if (commentStatusPayload != null) {
                    commentStatusPayloadSkus = commentStatusPayload.getSkuList();
                }
                // Example: a payload with three skus gives true, and the pass sets local bit 0x40;
                // a null value, payload or sku list counts as zero, gives false, and the pass sets
                // bit 0x20.
                commentStatusPayloadGetSkuListSize = (commentStatusPayloadSkus != null ? commentStatusPayloadSkus.size() : 0) > 0;
                if((dirtyFlags & 0x16L) != 0) {
                    if(commentStatusPayloadGetSkuListSize) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // the logistic comment tag is only checked when the sku list is empty
        boolean orderInfoCashBackTags = (dirtyFlags & 0x20L) != 0
                && (commentStatusPayload != null ? commentStatusPayload.getLogisticCommentTag() : null) != null;
        // Example: an empty sku list with a non-null logistic comment tag makes the submit area
        // visible; an empty list with no tag hides it.
        if ((dirtyFlags & 0x16L) != 0) {
            submitLayoutVisible = commentStatusPayloadGetSkuListSize || orderInfoCashBackTags;
        }

        // The click listeners are created once in the constructor, so they only need attaching on
        // the full-refresh pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(mboundView2);
            this.photoFrame.setOnClickListener(mboundView1);
            this.backButton.setOnClickListener(mboundView4);
            this.submitText.setOnClickListener(mboundView3);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // mboundView5 is handed to the adapter; a click through it reaches
            // viewModel.requestCurrentPage via id 5.
            BindingAdapters.bindLoadingUi(this.emptyView, commentStatusValue, mboundView5, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.bindVisibleGone(this.submitLayout, submitLayoutVisible);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                WriteOrderCommentFragment.ClickActions listener = this.listener;
                if (listener != null) {
                    listener.goBack();
                }

                break;
            }
            // Ids 2 and 3 both call showCashBackTips; id 2 comes from iconView and id 3 from
            // submitText.
            case 2: {
                WriteOrderCommentFragment.ClickActions listener = this.listener;
                if (listener != null) {
                    listener.showCashBackTips();
                }

                break;
            }
            case 3: {
                WriteOrderCommentFragment.ClickActions listener = this.listener;
                if (listener != null) {
                    listener.showCashBackTips();
                }

                break;
            }
            // Id 4 comes from photoFrame through mboundView1.
            case 4: {
                WriteOrderCommentFragment.ClickActions listener = this.listener;
                if (listener != null) {
                    listener.onSubmitDebounced();
                }

                break;
            }
            // Id 5 goes to the view model rather than the listener.
            case 5: {
                WriteOrderCommentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestCurrentPage();
                }

                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCombinedResult()
        flag 1 (0x2L): viewModel.getOrderInfoLiveData()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): sku list is empty
        flag 6 (0x40L): sku list is not empty
    flag mapping end*/
}
