/*
 * Binds the order-comment tab screen to an OrderCommentViewModel and an
 * OrderCommentListFragment.ActionHandler. Two LiveData values from the view model are observed:
 * submitEnabled drives the visibility of four logistics views, and commentResult supplies the tip
 * text and whether tipText is shown. Setters and LiveData notifications record pending work as
 * bits in mDirtyFlags. executeBindings consumes those bits, recomputes only the sections whose
 * bits are set, and wires the two click listeners on the first pass. Clicks come back through
 * onClick with a source id and go to whatever action handler is set at that moment.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.brimeto.android.ui.comment.ui.OrderCommentListFragment;
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel;
import com.brimeto.android.view.EmptyView;
import com.brimeto.ordercomment.R;
import com.google.android.material.tabs.TabLayout;

public class OrderCommentTabBinding extends OrderCommentTabBindingBase implements ClickCallbackListener.ClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 7 to 15 are id-only views, while 0 to 6 are the root and the expression-bound
        // views, which gives the 16 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_s, 7);
        sViewsWithIds.put(R.id.gl_e, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.s_1, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.divider_tab, 13);
        sViewsWithIds.put(R.id.vp, 14);
        sViewsWithIds.put(R.id.empty_view, 15);
    }
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback0;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;

    public OrderCommentTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public OrderCommentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for submitEnabled and 1 for
        // commentResult, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Barrier) bindings[11]
            , (View) bindings[6]
            , (View) bindings[13]
            , (EmptyView) bindings[15]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (View) bindings[10]
            , (TabLayout) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[14]
            );
        this.dividerShadow.setTag(null);
        this.logisticArrow.setTag(null);
        this.logisticIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.goLogistic.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Source ids match the cases in onClick, where 1 calls goBack and 2 calls
        // showLogisticReview; mCallback0 is attached to mboundView1 and mCallback1 to goLogistic
        // during the first binding pass.
        mCallback1 = new ClickCallbackListener(this, 2);
        mCallback0 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-pass bit and belongs to every mask checked in
                // executeBindings, so a full invalidation refreshes all views and reattaches the
                // listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognized ids return false; a value of the wrong type for a recognized id fails at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OrderCommentViewModel) variable);
        }
        else if (BR.actionHandler == variableId) {
            setActionHandler((OrderCommentListFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable OrderCommentListFragment.ActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings because onClick reads mActionHandler
            // when the click happens, so a new handler needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentResult((LiveData<Resource<LogisticsComment>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts; any other field id is ignored and returns false, and
     * onChangeViewModelCommentResult does the same for bit 0x2.
     */
    public final boolean onChangeViewModelSubmitEnabled(LiveData<Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCommentResult(LiveData<Resource<LogisticsComment>> ViewModelCommentResult, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so updates arriving during this
            // pass trigger a later pass.
            mDirtyFlags = 0;
        }
        OrderCommentViewModel viewModel = mViewModel;
        boolean viewModelCommentResultInt0PvalueLength0 = false;
        String viewModelCommentResultInt0Pvalue = null;
        Boolean viewModelSubmitEnabledValue = null;

        // 0x17 is the union of the two section masks. The submitEnabled section runs on 0x1, 0x4
        // or 0x10 (0x15), and the commentResult section on 0x2, 0x4 or 0x10 (0x16), so a
        // view-model change refreshes both while a single LiveData change refreshes only its own
        // views.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                // Points slot 0 at the current view model's LiveData, or at null when there is no
                // view model, so an old source stops notifying.
                updateLiveDataRegistration(0, viewModelSubmitEnabled);

                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledValue = (Boolean) viewModelSubmitEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData viewModelCommentResult = null;
                if (viewModel != null) {
                    // read viewModel.commentResult
                    viewModelCommentResult = viewModel.getCommentResult();
                }
                updateLiveDataRegistration(1, viewModelCommentResult);

                // Each step of the chain from value to payload to content is null-checked, and any
                // null leaves the tip text null.
                Resource viewModelCommentResultValue = null;
                if (viewModelCommentResult != null) {
                    // read viewModel.commentResult.getValue()
                    viewModelCommentResultValue = (Resource) viewModelCommentResult.getValue();
                }

                LogisticsComment viewModelCommentResult0Data = null;
                if (viewModelCommentResultValue != null) {
                    // read viewModel.commentResult.getValue().getPayload()
                    viewModelCommentResult0Data = (LogisticsComment) viewModelCommentResultValue.getPayload();
                }

                if (viewModelCommentResult0Data != null) {
                    // read viewModel.commentResult.getValue().getPayload().getMessage()
                    viewModelCommentResultInt0Pvalue = viewModelCommentResult0Data.getContent();
                }

                // read viewModel.commentResult.getValue().getPayload().getMessage().length() > 0
                if ((viewModelCommentResultInt0Pvalue != null ? viewModelCommentResultInt0Pvalue.length() : 0) > 0) {
                    // Example: content "Thanks" has length 6, so the flag becomes true; empty or
                    // null content yields length 0 and leaves it false.
                    viewModelCommentResultInt0PvalueLength0 = true;
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // viewModelSubmitEnabledValue is a Boolean that stays null when there is no view model
            // or no value yet, and the same value goes to all four views.
            BindingAdapters.bindVisibleGone(this.dividerShadow, viewModelSubmitEnabledValue);
            BindingAdapters.bindVisibleGone(this.logisticArrow, viewModelSubmitEnabledValue);
            BindingAdapters.bindVisibleGone(this.logisticIcon, viewModelSubmitEnabledValue);
            BindingAdapters.bindVisibleGone(this.goLogistic, viewModelSubmitEnabledValue);
        }
        // Listeners are attached only when the initial-pass bit is set, that is after construction
        // or invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback0);
            this.goLogistic.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.bindVisibleGone(this.tipText, viewModelCommentResultInt0PvalueLength0);
            // The text comes from the payload's getContent result and is set even when it is null,
            // so an old message is replaced.
            TextBindings.setText(this.tipText, viewModelCommentResultInt0Pvalue);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Read once per click so that the null check and the call use the same handler; when no
        // handler is set, the click is ignored.
        OrderCommentListFragment.ActionHandler actionHandler = mActionHandler;

        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.goBack();
                }
                break;
            }
            case 2: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.showLogisticReview();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.commentResult
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): actionHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
