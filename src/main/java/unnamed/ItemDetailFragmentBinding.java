/*
 * Binds the item-detail screen layout to an item view model, an activity view model, a fragment
 * click handler and a badge string, and sends the layout's clicks back to them. Setters and
 * LiveData callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads the current values and updates only the views whose inputs
 * changed. Nine observed sources use local slots 0 to 8, bit 0x4000 means a full refresh, and the
 * included bottom-sheet binding follows this binding's lifecycle owner, invalidation and pending
 * state.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.R;
import com.brimeto.android.dialog.SkuDialogViewModel;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.model.item.ItemDetailOther;
import com.brimeto.android.ui.home.ItemDetailFragment2;
import com.brimeto.android.view.DragLayout;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import com.brimeto.android.viewmodel.ItemDetailViewModel2;
import com.google.android.material.tabs.TabLayout;

/**
 * Its view fields come from BaseItemDetailBinding. It also receives the indexed clicks 1 to 5
 * created in the constructor, through onItemClick.
 */
public class ItemDetailFragmentBinding extends BaseItemDetailBinding implements IndexedClickListener.OnIndexedClickListener {

    /**
     * Says that the view in binding slot 7 hosts the included item_detail_bottom_sheet layout, and
     * that the include's own binding is stored in slot 16.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // 50 is the size of the slot array and must equal the count that the first constructor
        // passes to mapBindings, or slots 17 to 49 would fall outside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(7,
            new String[] {"item_detail_bottom_sheet"},
            new int[] {16},
            new int[] {R.layout.item_detail_bottom_sheet});
        // Maps view ids that carry no binding expression to fixed slots 17 to 49, so mapBindings
        // still collects those views for the base constructor. Slots 0 to 15 come from tagged
        // views, and slot 16 comes from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 17);
        sViewsWithIds.put(R.id.refresh_layout, 18);
        sViewsWithIds.put(R.id.refresh_header_view, 19);
        sViewsWithIds.put(R.id.content_view, 20);
        sViewsWithIds.put(R.id.cl_root_wall_feed_back, 21);
        sViewsWithIds.put(R.id.cl_topbar, 22);
        sViewsWithIds.put(R.id.iv_search, 23);
        sViewsWithIds.put(R.id.iv_action_more, 24);
        sViewsWithIds.put(R.id.iv_wish_list, 25);
        sViewsWithIds.put(R.id.v_topbar_line, 26);
        sViewsWithIds.put(R.id.v_anim_anchor, 27);
        sViewsWithIds.put(R.id.tl, 28);
        sViewsWithIds.put(R.id.vs_shop_level_tip, 29);
        sViewsWithIds.put(R.id.dl_seller, 30);
        sViewsWithIds.put(R.id.cl_seller, 31);
        sViewsWithIds.put(R.id.tv_seller_tip, 32);
        sViewsWithIds.put(R.id.iv_contact_us, 33);
        sViewsWithIds.put(R.id.bottom_sheet_mask, 34);
        sViewsWithIds.put(R.id.reviews_sheet_host, 35);
        sViewsWithIds.put(R.id.reviews_sheet_mask, 36);
        sViewsWithIds.put(R.id.reviews_sheet, 37);
        sViewsWithIds.put(R.id.reviews_sheet_container, 38);
        sViewsWithIds.put(R.id.box_bottom, 39);
        sViewsWithIds.put(R.id.iv_shop, 40);
        sViewsWithIds.put(R.id.tv_shop, 41);
        sViewsWithIds.put(R.id.iv_cart, 42);
        sViewsWithIds.put(R.id.tv_cart, 43);
        sViewsWithIds.put(R.id.iv_wish_lottie, 44);
        sViewsWithIds.put(R.id.tv_wish, 45);
        sViewsWithIds.put(R.id.lav_loading, 46);
        sViewsWithIds.put(R.id.divider_bottom, 47);
        sViewsWithIds.put(R.id.tv_checkout, 48);
        sViewsWithIds.put(R.id.tv_add_cart_tip, 49);
    }
    /**
     * Slot 0, the root view of the layout, is kept in this class instead of the base class.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The five fixed listeners are built once in the constructor. Each one forwards its index to
     * onItemClick, and they are attached only during a full refresh (bit 0x4000).
     */
    @Nullable2
    public final View.OnClickListener mCallback4;
    @Nullable2
    public final View.OnClickListener mCallback3;
    @Nullable2
    public final View.OnClickListener mCallback2;
    @Nullable2
    public final View.OnClickListener mCallback1;
    @Nullable2
    public final View.OnClickListener mCallback5;

    // click-listeners of methods binded
    public FragmentClickListener mFragmentClickListener;
    /**
     * These are created lazily in executeBindings and then reused. Each pass only changes the
     * target they forward to.
     */
    public FragmentBackClickListener mFragmentBackClickListener;
    public ViewModelClickListener mViewModelClickListener;

    /**
     * Collects the layout's views into the 50-slot array using the include and id tables, then
     * passes the array to the second constructor.
     */
    public ItemDetailFragmentBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50,
                sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the base class in that class's parameter order. The 9 is the number of
     * observed local fields, which onFieldChange handles as cases 0 to 8.
     */
    public ItemDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (View) bindings[34]
            , (View) bindings[39]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[21]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[20]
            , (View) bindings[47]
            , (DragLayout) bindings[30]
            , (EmptyView) bindings[15]
            , (ItemDetailBottomSheetBinding) bindings[16]
            , (ImageView) bindings[24]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[42]
            , (ImageView) bindings[33]
            , (ImageView) bindings[5]
            , (ImageView) bindings[23]
            , (ImageView) bindings[40]
            , (ImageView) bindings[12]
            , (ImageView) bindings[25]
            , (LottieAnimationView) bindings[44]
            , (LottieAnimationView) bindings[46]
            , (RefreshHeaderView) bindings[19]
            , (RefreshLayout) bindings[18]
            , (FrameLayout) bindings[37]
            , (FragmentContainerView) bindings[38]
            , (CoordinatorLayout) bindings[35]
            , (View) bindings[36]
            , (ConstraintLayout) bindings[14]
            , (StatusBar) bindings[17]
            , (TabLayout) bindings[28]
            , (TextView) bindings[49]
            , (TextView) bindings[13]
            , (TextView) bindings[43]
            , (TextView) bindings[10]
            , (TextView) bindings[48]
            , (TextView) bindings[32]
            , (TextView) bindings[41]
            , (TextView) bindings[45]
            , (View) bindings[27]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[6]
            , (View) bindings[26]
            , new ViewStubProxy((ViewStub) bindings[29])
            );
        // Clearing the tags removes the markers the layout used to find bound views, so the views'
        // tags are free for other uses.
        this.clBottomSheet.setTag(null);
        this.clCart.setTag(null);
        this.clShop.setTag(null);
        this.clWish.setTag(null);
        this.emptyView.setTag(null);
        // Registers the include as a child binding, so it is tied to this binding's lifecycle and
        // rebinds.
        this.setContainedBinding(this.includeBottomSheet);
        this.ivBadge.setTag(null);
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.ivWish.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomActionLayout.setTag(null);
        this.tvAddToCart.setTag(null);
        this.tvCartNum.setTag(null);
        this.vClose.setTag(null);
        this.vSearch.setTag(null);
        this.vSearchBg.setTag(null);
        // Lets the view stub attach its later-inflated binding to this one.
        this.vsShopLevelTip.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback5 = new IndexedClickListener(this, 5);
        // Called last, after every view and listener exists, so that the first executeBindings
        // covers every view.
        invalidateAll();
    }
    // bits of the bindings that still have to be rebound; -1 marks all of them
    public long mDirtyFlags = -1L;
    /**
     * Replaces the flags with the full-refresh bit 0x4000. Every mask tested in executeBindings
     * contains that bit, except 0x10000, which is only set during a pass, so every binding block
     * runs. The include is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        includeBottomSheet.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included binding still has pending
     * work of its own. The lock is the same one every writer of mDirtyFlags takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point for the BR ids of the five layout variables. An unknown id returns false
     * so the caller can tell the variable is not part of this layout. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((ItemDetailViewModel2) variable);
        }
        else if (BR.activityViewModel == variableId) {
            setActivityViewModel((ItemDetailActivityViewModel) variable);
        }
        else if (BR.skuViewModel == variableId) {
            setSkuViewModel((SkuDialogViewModel) variable);
        }
        else if (BR.fragmentHandler == variableId) {
            setFragmentHandler((ItemDetailFragment2.ClickHandler) variable);
        }
        else if (BR.badgeText == variableId) {
            setBadgeText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on to the included binding, so its LiveData observers follow the same
     * lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each setter of this kind stores the value, sets its own bit, notifies property observers and
     * schedules a rebind. For example, setBadgeText("3") sets 0x2000. In the next pass only mask
     * 0x6000 matches, so only ivBadge is rebound.
     */
    @Override
    public void setBadgeText(@Nullable2 String BadgeText) {
        this.badgeText = BadgeText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.badgeText);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes the next pass call getWishState again and move observation slot 5 to the
     * LiveData it returns.
     */
    @Override
    public void setItemViewModel(@Nullable2 ItemDetailViewModel2 ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of every activity-view-model mask, from 0x4400 up to 0x45db. Replacing
     * this view model therefore refreshes the cart, wish, shop, loading, bottom-sheet and
     * add-to-cart bindings all at once.
     */
    @Override
    public void setActivityViewModel(@Nullable2 ItemDetailActivityViewModel ActivityViewModel) {
        this.activityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.activityViewModel);
        super.requestRebind();
    }
    /**
     * This setter sets no bit and requests no rebind, and executeBindings never reads
     * skuViewModel.
     */
    @Override
    public void setSkuViewModel(@Nullable2 SkuDialogViewModel SkuViewModel) {
        this.skuViewModel = SkuViewModel;
    }

    /**
     * Called with the slot index an observed object was registered under. Slots: 0 tracking event,
     * 1 item-detail-other result, 2 included binding, 3 page load result, 4 cart count, 5 wish
     * state, 6 cart badge text, 7 item detail result, 8 bottom bar state. These numbers must match
     * the updateLiveDataRegistration calls in executeBindings. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSummaryLiveData((LiveData<AnalyticsEvent2>) object, fieldId);
            case 1 :
                return onChangeItemDetailOtherData((MutableLiveData<Resource<ItemDetailOther>>) object, fieldId);
            case 2 :
                return onChangeIncludeBinding((ItemDetailBottomSheetBinding) object, fieldId);
            case 3 :
                return onChangeObservableField((MediatorLiveData) object, fieldId);
            case 4 :
                return onChangeIntLiveData((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeSkuCount((MediatorLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeStringLiveData((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeItemDetailData((MutableLiveData<Resource<ItemDetail>>) object, fieldId);
            case 8 :
                return onChangeStatusField((MediatorLiveData<Add2CartButtonState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, which LiveData changes report. It sets its bit
     * under the lock and returns true so the base binding schedules a rebind. Any other field id
     * returns false. Here bit 0x20 is wish state, used by mask 0x4220.
     */
    public final boolean onChangeSkuCount(MediatorLiveData<Integer> SkuCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 keeps hasPendingBindings true until the next pass clears the flags. The include's
     * views are updated by executeBindingsOn at the end of that pass.
     */
    public final boolean onChangeIncludeBinding(ItemDetailBottomSheetBinding IncludeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the bottom bar state in slot 8. Under mask 0x4500 the pass reads the
     * add-to-cart label, enable state and active state again.
     */
    public final boolean onChangeStatusField(MediatorLiveData<Add2CartButtonState> StatusField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the cart count in slot 4. It drives the visibility of the cart number through
     * mask 0x4410.
     */
    public final boolean onChangeIntLiveData(MutableLiveData<Integer> IntLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the cart badge text in slot 6. It sets the cart number's text through mask
     * 0x4440.
     */
    public final boolean onChangeStringLiveData(LiveData<String> StringLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is the tracking event in slot 0. It is bound as the add-to-cart click dot through
     * mask 0x4401.
     */
    public final boolean onChangeItemSummaryLiveData(LiveData<AnalyticsEvent2> ItemSummaryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is the item detail result in slot 7. Through mask 0x4480 it decides whether the
     * bottom sheet is visible.
     */
    public final boolean onChangeItemDetailData(MutableLiveData<Resource<ItemDetail>> ItemDetailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is the item-detail-other result in slot 1. Through mask 0x4402 it decides whether
     * the shop entry is visible.
     */
    public final boolean onChangeItemDetailOtherData(MutableLiveData<Resource<ItemDetailOther>> ItemDetailOtherData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is the page load result in slot 3. Through mask 0x4408 it is passed to the empty
     * view.
     */
    public final boolean onChangeObservableField(MediatorLiveData ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Together with 0x4000, bit 0x1000 forms mask 0x5000, which points the search and add-to-cart
     * listeners at the new handler.
     */
    @Override
    public void setFragmentHandler(@Nullable2 ItemDetailFragment2.ClickHandler FragmentHandler) {
        this.fragmentHandler = FragmentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragmentHandler);
        super.requestRebind();
    }

    /**
     * Works in two phases: first it computes each value whose bits are set and re-registers the
     * LiveData it reads, then it applies those values to views under the same masks. A block that
     * does not run leaves its views as they were, because its apply step is skipped too.
     */
    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under one lock means a change that arrives during this pass
        // sets fresh bits and causes another pass. Without the lock, that change could be lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemViewModelWishStateInt1 = false;
        ViewModelClickListener activityViewModelOnViewClick = null;
        AnalyticsEvent2 trackParamEvent = null;
        AnalyticsEvent2 itemDetailInfoEvent = null;
        AnalyticsEvent2 activityViewModelTrackingEventValue = null;
        boolean shopInfoVisible = false;
        Resource activityViewModelPageLoadResultValue = null;
        boolean cartCountPositive = false;
        String activityViewModelCartBadgeTextValue = null;
        ItemInfo itemDetailItemInfo = null;
        boolean itemInfoStatusInt3 = false;
        boolean bottomBarStateActive = false;
        boolean bottomBarStateEnable = false;
        String bottomBarStateLabel = null;
        FragmentClickListener fragmentHandlerOnSearchClick = null;
        FragmentBackClickListener fragmentHandlerOnPurchaseClick = null;
        boolean statusInfoNotEmpty = false;
        boolean bottomSheetVisible = false;
        // Each variable is read once into a local, so a setter called during the pass cannot mix
        // old and new objects within one pass.
        ItemDetailViewModel2 mitemViewModel = itemViewModel;
        ItemDetailActivityViewModel mactivityViewModel = activityViewModel;
        ItemDetailFragment2.ClickHandler mfragmentHandler = fragmentHandler;
        String mbadgeText = badgeText;

        // Mask 0x4220 matches a full refresh, a new item view model (0x200) or a change in wish
        // state (0x20).
        if ((dirtyFlags & 0x4220L) != 0) {
            LiveData itemViewModelWishState = null;
            if (mitemViewModel != null) {
                // read itemViewModel.getWishState()
                itemViewModelWishState = mitemViewModel.getWishState();
            }
            // Moves the slot-5 observation to the current wish LiveData. When the view model is
            // null it passes null, which ends the observation.
            updateLiveDataRegistration(5, itemViewModelWishState);
            // read itemViewModel.getWishState().getValue() == 1
            itemViewModelWishStateInt1 = ViewDataBinding.safeUnbox((itemViewModelWishState != null) ? (Integer) itemViewModelWishState.getValue() : null) == 1;
        }

        // The outer mask 0x45db is the union of every activity-view-model block below. When only
        // the badge or the handler changed, none of those blocks is evaluated.
        if ((dirtyFlags & 0x45dbL) != 0) {
            // Mask 0x4400 matches only a full refresh or a new activity view model, because these
            // values are read directly and not observed.
            if ((dirtyFlags & 0x4400L) != 0) {
                String activityViewModelTrackParam = null;
                ItemDetailInfo activityViewModelItemDetailInfo = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getItemId()
                    activityViewModelTrackParam = mactivityViewModel.getItemId();
                    // read activityViewModel::onViewClick
                    activityViewModelOnViewClick = (((mViewModelClickListener == null) ? (mViewModelClickListener = new ViewModelClickListener()) : mViewModelClickListener).setValue(mactivityViewModel));
                    // read activityViewModel.getCurrentItemInfo()
                    activityViewModelItemDetailInfo = mactivityViewModel.getCurrentItemInfo();
                }
                // Both events are rebuilt even when the view model is null. In that case the
                // helpers receive null arguments.
                trackParamEvent = ItemDetailUtils.detailCartClickEvent(activityViewModelTrackParam);
                itemDetailInfoEvent = ItemDetailUtils.collectClickEvent(activityViewModelItemDetailInfo);
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                LiveData<AnalyticsEvent2> activityViewModelTrackingEvent = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getTrackingEvent()
                    activityViewModelTrackingEvent = mactivityViewModel.getTrackingEvent();
                }
                // Registers slot 0 before reading the value, so later tracking events trigger
                // onFieldChange case 0.
                updateLiveDataRegistration(0, activityViewModelTrackingEvent);
                if (activityViewModelTrackingEvent != null) {
                    activityViewModelTrackingEventValue = activityViewModelTrackingEvent.getValue();
                }
            }
            if ((dirtyFlags & 0x4402L) != 0) {
                LiveData activityViewModelItemDetailOtherResult = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getItemDetailOtherResult()
                    activityViewModelItemDetailOtherResult = mactivityViewModel.getItemDetailOtherResult();
                }
                // From here down to the last block, each block registers its LiveData, then
                // unwraps value, then payload, stopping at the first null.
                updateLiveDataRegistration(1, activityViewModelItemDetailOtherResult);
                Resource itemDetailOtherResource = null;
                if (activityViewModelItemDetailOtherResult != null) {
                    itemDetailOtherResource = (Resource) activityViewModelItemDetailOtherResult.getValue();
                }
                ItemDetailOther itemDetailOther = null;
                if (itemDetailOtherResource != null) {
                    itemDetailOther = (ItemDetailOther) itemDetailOtherResource.getPayload();
                }
                // A null at any step (result, payload or other data) passes null to
                // ShopInfoUtils.shouldShow.
                shopInfoVisible = ShopInfoUtils.shouldShow((itemDetailOther != null) ? itemDetailOther.getShopInfo() : null);
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                LiveData activityViewModelPageLoadResult = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getPageLoadResult()
                    activityViewModelPageLoadResult = mactivityViewModel.getPageLoadResult();
                }
                // A missing LiveData or null value leaves the page load result null, and that null
                // is still passed to the empty view.
                updateLiveDataRegistration(3, activityViewModelPageLoadResult);
                if (activityViewModelPageLoadResult != null) {
                    activityViewModelPageLoadResultValue = (Resource) activityViewModelPageLoadResult.getValue();
                }
            }
            if ((dirtyFlags & 0x4410L) != 0) {
                LiveData activityViewModelCartCount = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getCartCount()
                    activityViewModelCartCount = mactivityViewModel.getCartCount();
                }
                updateLiveDataRegistration(4, activityViewModelCartCount);
                // safeUnbox turns a missing LiveData or a null value into 0, which hides the
                // count. For example, a count of 2 gives true and 0 gives false.
                cartCountPositive = ViewDataBinding.safeUnbox((activityViewModelCartCount != null) ? (Integer) activityViewModelCartCount.getValue() : null) > 0;
            }
            if ((dirtyFlags & 0x4440L) != 0) {
                LiveData<String> activityViewModelCartBadgeText = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getCartBadgeText()
                    activityViewModelCartBadgeText = mactivityViewModel.getCartBadgeText();
                }
                // A missing badge LiveData leaves the text null, and the apply step sets a null
                // text.
                updateLiveDataRegistration(6, activityViewModelCartBadgeText);
                if (activityViewModelCartBadgeText != null) {
                    activityViewModelCartBadgeTextValue = activityViewModelCartBadgeText.getValue();
                }
            }
            if ((dirtyFlags & 0x4480L) != 0) {
                LiveData activityViewModelItemDetailResult = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getItemDetailResult()
                    activityViewModelItemDetailResult = mactivityViewModel.getItemDetailResult();
                }
                updateLiveDataRegistration(7, activityViewModelItemDetailResult);
                Resource itemDetailResource = null;
                if (activityViewModelItemDetailResult != null) {
                    itemDetailResource = (Resource) activityViewModelItemDetailResult.getValue();
                }
                ItemDetail itemDetail = null;
                if (itemDetailResource != null) {
                    itemDetail = (ItemDetail) itemDetailResource.getPayload();
                }
                if (itemDetail != null) {
                    itemDetailItemInfo = itemDetail.getItemDetail();
                }
                // read itemDetail.getItemDetail().status == 3
                itemInfoStatusInt3 = ((itemDetailItemInfo != null) ? itemDetailItemInfo.status : 0) == 3;
                // Adds a bit for this pass only, in the local copy and not in mDirtyFlags, so
                // nothing stays pending. 0x10000 tells the block below to read statusInfo.
                if (itemInfoStatusInt3) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4500L) != 0) {
                LiveData activityViewModelBottomBarState = null;
                if (mactivityViewModel != null) {
                    // read activityViewModel.getBottomBarState()
                    activityViewModelBottomBarState = mactivityViewModel.getBottomBarState();
                }
                updateLiveDataRegistration(8, activityViewModelBottomBarState);
                Add2CartButtonState bottomBarState = null;
                if (activityViewModelBottomBarState != null) {
                    bottomBarState = (Add2CartButtonState) activityViewModelBottomBarState.getValue();
                }
                // When the state is null, the label stays null and both flags stay false, so the
                // button is shown unselected and disabled with no text.
                if (bottomBarState != null) {
                    bottomBarStateLabel = bottomBarState.getLabel();
                    bottomBarStateEnable = bottomBarState.isEnableState();
                    bottomBarStateActive = bottomBarState.isActiveState();
                }
            }
        }
        // The handler listeners are refreshed only when a handler exists. With a null handler both
        // locals stay null, so the apply step removes the search and add-to-cart listeners.
        if (((dirtyFlags & 0x5000L) != 0) && (mfragmentHandler != null)) {
            // read fragmentHandler::onSearchClick
            fragmentHandlerOnSearchClick = (((mFragmentClickListener == null) ? (mFragmentClickListener = new FragmentClickListener()) : mFragmentClickListener).setValue(mfragmentHandler));
            // read fragmentHandler::onPurchaseClick
            fragmentHandlerOnPurchaseClick = (((mFragmentBackClickListener == null) ? (mFragmentBackClickListener = new FragmentBackClickListener()) : mFragmentBackClickListener).setValue(mfragmentHandler));
        }
        // Reached only when status is 3 in this same pass, since 0x10000 is never stored between
        // passes.
        if ((dirtyFlags & 0x10000L) != 0) {
            String itemInfoStatusInfo = null;
            if (itemDetailItemInfo != null) {
                // read itemDetail.getItemDetail().statusInfo
                itemInfoStatusInfo = itemDetailItemInfo.statusInfo;
            }
            // Example: status 3 with statusInfo "Sold out" sets 0x10000, gives true here and shows
            // the sheet. Status 2 sets 0x8000 instead, skips this block and leaves the sheet gone.
            // An empty or null statusInfo also keeps the sheet gone.
            statusInfoNotEmpty = ((itemInfoStatusInfo != null) ? itemInfoStatusInfo.length() : 0) > 0;
        }
        // the bottom sheet shows only for status 3 with a status text
        bottomSheetVisible = (((dirtyFlags & 0x4480L) != 0) && itemInfoStatusInt3) ? statusInfoNotEmpty : false;

        // batch finished
        if ((dirtyFlags & 0x4400L) != 0) {
            // The cart view and the bottom action layout share one ViewModelClickListener. With a
            // null view model it is null, which clears both listeners.
            BindingAdapters.bindClickDot(this.clCart, trackParamEvent);
            this.clCart.setOnClickListener(activityViewModelOnViewClick);
            BindingAdapters.bindClickDot(this.clWish, itemDetailInfoEvent);
            // The include receives the same activity view model, so its contents change along with
            // this binding.
            this.includeBottomSheet.setViewModel(mactivityViewModel);
            this.bottomActionLayout.setOnClickListener(activityViewModelOnViewClick);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            // Only runs when the item-detail-other result or the activity view model changed, or
            // on a full refresh.
            BindingAdapters.bindVisibleGone(this.clShop, shopInfoVisible);
        }
        // These bindings are applied only during a full refresh because all of their inputs are
        // constants. The indexed listeners are never replaced after that.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.clShop.setOnClickListener(mCallback4);
            this.clWish.setOnClickListener(mCallback5);
            this.ivBack.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback3);
            this.vClose.setOnClickListener(mCallback1);
            BindingAdapters.bindBackground(this.vSearchBg, 12, "#f24d4d4d", null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            // A missing page load result is passed as null together with two null options.
            BindingAdapters.bindLoadingUi(this.emptyView, activityViewModelPageLoadResultValue, null, null);
        }
        if ((dirtyFlags & 0x4480L) != 0) {
            // Visibility is applied to the include's root view, since the included binding itself
            // is not a view.
            BindingAdapters.bindVisibleGone(this.includeBottomSheet.getRoot(), bottomSheetVisible);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Mask 0x6000 matches a badge change (0x2000) or a full refresh.
            BindingAdapters.bindImage(this.ivBadge, mbadgeText, null, null, null, null, null, null, 20, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            // The wish icon is selected exactly when the wish state equals 1. A missing value
            // counts as 0, so the icon is unselected.
            BindingAdapters.bindSelected(this.ivWish, itemViewModelWishStateInt1);
        }
        if ((dirtyFlags & 0x4500L) != 0) {
            // All three states are applied together because they come from one Add2CartButtonState
            // read.
            BindingAdapters.bindSelected(this.tvAddToCart, bottomBarStateActive);
            this.tvAddToCart.setEnabled(bottomBarStateEnable);
            TextViewBindingAdapter.setText(this.tvAddToCart, bottomBarStateLabel);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            // The add-to-cart click dot uses the observed tracking event, not the cart event built
            // under mask 0x4400.
            BindingAdapters.bindClickDot(this.tvAddToCart, activityViewModelTrackingEventValue);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // Both listeners may be null here, which removes them from the views.
            this.tvAddToCart.setOnClickListener(fragmentHandlerOnPurchaseClick);
            this.vSearch.setOnClickListener(fragmentHandlerOnSearchClick);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            BindingAdapters.bindVisibleGone(this.tvCartNum, cartCountPositive);
        }
        if ((dirtyFlags & 0x4440L) != 0) {
            TextViewBindingAdapter.setText(this.tvCartNum, activityViewModelCartBadgeTextValue);
        }
        // The included binding runs its own pending bindings now, so its views match this pass.
        executeBindingsOn(includeBottomSheet);
        // The stub has a binding only after it has been inflated. Before that there is nothing to
        // run.
        if (vsShopLevelTip.getBinding() != null) {
            executeBindingsOn(vsShopLevelTip.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View sourceView) {
        // Source ids match the constructor: 1 is vClose and 3 is ivClose, and both close. 2 is
        // ivBack and goes back. 4 is clShop and opens the shop. 5 is clWish and saves. Fields are
        // copied into locals so each click sees one consistent value.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                ItemDetailActivityViewModel activityViewModel = this.activityViewModel;
                // A null anywhere along view model, LiveData, resource or payload makes the shop
                // click do nothing. The shop info passed on may itself still be null, and the
                // fixed source "bottom" is sent with it.
                if (activityViewModel != null) {
                    LiveData itemDetailOtherResult = activityViewModel.getItemDetailOtherResult();
                    if (itemDetailOtherResult != null) {
                        Resource itemDetailOtherResource = (Resource) itemDetailOtherResult.getValue();
                        if (itemDetailOtherResource != null) {
                            ItemDetailOther itemDetailOther = (ItemDetailOther) itemDetailOtherResource.getPayload();
                            if (itemDetailOther != null) {
                                ShopInfo shopInfo = itemDetailOther.getShopInfo();
                                activityViewModel.onShopClick(getRoot().getContext(), shopInfo, "bottom");
                            }
                        }
                    }
                }
                    break;
                }
            case 3: {
                // localize variables for thread safety
                ItemDetailFragment2.ClickHandler fragmentHandler = this.fragmentHandler;
                if (fragmentHandler != null) {
                    fragmentHandler.onCloseClick();
                }
                    break;
                }
            case 2: {
                // localize variables for thread safety
                ItemDetailFragment2.ClickHandler fragmentHandler = this.fragmentHandler;
                if (fragmentHandler != null) {
                    fragmentHandler.onBackClick();
                }
                    break;
                }
            case 5: {
                // localize variables for thread safety
                ItemDetailActivityViewModel activityViewModel = this.activityViewModel;
                ItemDetailFragment2.ClickHandler fragmentHandler = this.fragmentHandler;
                // The save click needs both the handler and the view model. It passes the clicked
                // view and the current item info.
                if (fragmentHandler != null && activityViewModel != null) {
                    fragmentHandler.onSaveClick(sourceView, activityViewModel.getCurrentItemInfo());
                }
                    break;
                }
            case 1: {
                // localize variables for thread safety
                ItemDetailFragment2.ClickHandler fragmentHandler = this.fragmentHandler;
                if (fragmentHandler != null) {
                    fragmentHandler.onCloseClick();
                }
                    break;
                }
        }
    }
    // Listener Stub Implementations
    public static class FragmentClickListener implements android.view.View.OnClickListener {
        /**
         * The target handler, replaced by setValue on each pass where mask 0x5000 matches and a
         * handler is set.
         */
        public ItemDetailFragment2.ClickHandler mValue;

        /**
         * Returns null for a null handler, so setOnClickListener(null) removes the listener. This
         * keeps the listener attached only while a handler is set.
         */
        public FragmentClickListener setValue(ItemDetailFragment2.ClickHandler value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click and the clicked view to onSearchClick.
                this.mValue.onSearchClick(arg0);
        }
    }
    public static class FragmentBackClickListener implements android.view.View.OnClickListener {
        public ItemDetailFragment2.ClickHandler mValue;

        /**
         * Same pattern as FragmentClickListener, but this listener is set on the add-to-cart text.
         */
        public FragmentBackClickListener setValue(ItemDetailFragment2.ClickHandler value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click and the clicked view to onPurchaseClick.
                this.mValue.onPurchaseClick(arg0);
        }
    }
    /**
     * Shared by the cart view and the bottom action layout. It forwards clicks to the activity
     * view model's onViewClick.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        public ItemDetailActivityViewModel mValue;

        public ViewModelClickListener setValue(ItemDetailActivityViewModel value) {
            this.mValue = value;
            // A null view model yields null, so both views lose their listener until a view model
            // is set again.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.mValue.onViewClick(arg0);
        }
    }
}
