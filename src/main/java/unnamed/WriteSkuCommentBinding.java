/*
 * Connects the SKU comment screen's views to a WriteSkuCommentViewModel and a
 * WriteSkuCommentFragment.ClickHandler. It keeps a bit set of pending changes, with one bit per
 * observed view-model field and per bound variable. executeBindings reads and clears that set,
 * re-reads only the affected sources, and pushes text, visibility and checked state into the
 * views. Edits and radio toggles flow back: the inverse listeners write text and booleans into the
 * view model, and the numbered callbacks route option checks and clicks through onCheckedChanged
 * and onClick. The view model and listener must be set before any of this has effect, since every
 * path skips work when they are null.
 */
package unnamed;


import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.WriteSkuCommentFragment;
import com.brimeto.android.ui.comment.ui.WriteSkuCommentUIHelper;
import com.brimeto.android.ui.comment.ui.WriteSkuCommentViewModel;
import com.brimeto.android.view.EmptyView;
import com.brimeto.ordercomment.model.OrderCommentDetail;
import com.brimeto.ordercomment.model.OrderCommentSkuDetail;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class WriteSkuCommentBinding extends WriteSkuCommentFragmentBinding implements CheckedChangeHandler.CheckedChangeCallback, ClickCallbackListener.ClickHandler {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build.
     */
    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 22 to 43 of the bindings array, for views that have an id but no
     * binding expression. Slots 0 to 21 are filled from the bound views' tags.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.gl_s0, 22);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.gl_e0, 23);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.title, 24);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.s_1, 25);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.gl_s, 26);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.gl_e, 27);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.divider_sku, 28);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.tv_worth_question, 29);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.red_mark, 30);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.radio_group, 31);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.divider_radio, 32);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.flex_tags, 33);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.rv_photo, 34);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.divider_fit, 35);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.tv_fit, 36);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.fl_fit, 37);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.fit_radio_group, 38);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.tv_virtual_logic, 39);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.red_mark_virtual_logic, 40);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.radio_group_virtual_logic, 41);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.divider_virtual_logic, 42);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.flex_virtual_tags, 43);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Clicks go to closeClickListener, callback id 1, which calls the listener's onBackClick.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout skuTagContainer;
    /**
     * Its checked state is set from the view model's getContactDisabled flag, and worthNoRadio
     * always gets the opposite value.
     */
    @NonNull
    public final RadioButton worthYesRadio;
    /**
     * Clicks go to backClickListener, callback id 2, which calls the listener's onSubmitClick. Its
     * enabled state is the submitEnabled value worked out in executeBindings.
     */
    @NonNull
    public final TextView backButton;
    @NonNull
    public final RadioButton worthNoRadio;
    /**
     * Receives the tag load state and the retry click listener in executeBindings.
     */
    @NonNull
    public final EmptyView emptyView2;
    // listeners
    public InverseBindingListener firstEditTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Copies nicknameInput's text into the view model's fit feedback. It only runs after
            // executeBindings has attached it during a full pass (flag 0x100). With no view model
            // set, the edit is dropped.
            String textString = TextViewBindings.getTextString(nicknameInput);
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setFitFeedback(textString);
            }
        }
    };
    public InverseBindingListener secondEditTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Copies contentInput's text into the view model's comment.
            String textString = TextViewBindings.getTextString(contentInput);
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setComment(textString);
            }
        }
    };
    public InverseBindingListener thirdEditTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Copies tagInput's text into the view model's quality feedback.
            String textString = TextViewBindings.getTextString(tagInput);
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setQualityFeedback(textString);
            }
        }
    };
    public InverseBindingListener worthYesListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Writes the checked state straight into the contact-disabled flag. worthNoListener
            // writes the negated state, so both buttons drive one flag. A null flag means the
            // change is ignored.
            boolean radioButtonChecked = worthYesRadio.isChecked();
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelWorthFlag = viewModel.getContactDisabled();
                if (viewModelWorthFlag != null) {
                    viewModelWorthFlag.set(radioButtonChecked);
                }
            }
        }
    };
    public InverseBindingListener worthNoListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // The value is negated: checking "no" stores false, which matches the binding at 748
            // where worthNoRadio shows !flag.
            boolean radioButtonChecked = worthNoRadio.isChecked();
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelWorthFlag = viewModel.getContactDisabled();
                if (viewModelWorthFlag != null) {
                    viewModelWorthFlag.set(!radioButtonChecked);
                }
            }
        }
    };
    public InverseBindingListener fitYesListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Checking ratingButton4 stores false in the anonymous-enabled flag, and checking
            // ratingButton5 stores true. This mirrors 761 and 762, where ratingButton4 shows !flag
            // and ratingButton5 shows flag.
            boolean radioButtonChecked = ratingButton4.isChecked();
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelFitFlag = viewModel.getAnonymousEnabled();
                if (viewModelFitFlag != null) {
                    viewModelFitFlag.set(!radioButtonChecked);
                }
            }
        }
    };
    public InverseBindingListener fitNoListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean radioButtonChecked = ratingButton5.isChecked();
            WriteSkuCommentViewModel viewModel = WriteSkuCommentBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelFitFlag = viewModel.getAnonymousEnabled();
                if (viewModelFitFlag != null) {
                    viewModelFitFlag.set(radioButtonChecked);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x20 match local field ids 0 to 5 (1 << id). 0x40 is the view model, 0x80 the
     * listener and 0x100 a full rebind. Bits 0x200 to 0x4000 exist only inside executeBindings.
     * The initial -1 is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 44-slot array. It uses the view tags for slots 0
     * to 21 and sViewsWithIds for slots 22 to 43.
     */
    public WriteSkuCommentBinding(@Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public WriteSkuCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields. It matches the ids 0 to 5 that
        // onFieldChange and the registration calls use.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[9]
            , (View) bindings[35]
            , (View) bindings[32]
            , (View) bindings[28]
            , (View) bindings[42]
            , (EditText) bindings[8]
            , (EditText) bindings[15]
            , (EditText) bindings[17]
            , (FlexboxLayout) bindings[38]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[37]
            , (FlexboxLayout) bindings[33]
            , (FlexboxLayout) bindings[43]
            , (Guideline) bindings[27]
            , (Guideline) bindings[23]
            , (Guideline) bindings[26]
            , (Guideline) bindings[22]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[31]
            , (RadioGroup) bindings[41]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (TextView) bindings[30]
            , (TextView) bindings[40]
            , (RecyclerView) bindings[34]
            , (View) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[36]
            , (TextView) bindings[5]
            , (TextView) bindings[39]
            , (TextView) bindings[29]
            );
        // Each bound view's tag is cleared after mapping, because mapBindings relied on those tags
        // only to find the view.
        this.optionsLayout.setTag(null);
        this.nicknameInput.setTag(null);
        this.contentInput.setTag(null);
        this.tagInput.setTag(null);
        this.scoreLabel.setTag(null);
        this.photoIcon.setTag(null);
        this.leftPanel.setTag(null);
        this.tagLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.skuTagContainer = (ConstraintLayout) bindings[18];
        this.skuTagContainer.setTag(null);
        this.worthYesRadio = (RadioButton) bindings[19];
        this.worthYesRadio.setTag(null);
        this.backButton = (TextView) bindings[2];
        this.backButton.setTag(null);
        this.worthNoRadio = (RadioButton) bindings[20];
        this.worthNoRadio.setTag(null);
        this.emptyView2 = (EmptyView) bindings[21];
        this.emptyView2.setTag(null);
        this.ratingButton1.setTag(null);
        this.ratingButton2.setTag(null);
        this.ratingButton3.setTag(null);
        this.ratingButton4.setTag(null);
        this.ratingButton5.setTag(null);
        this.labelText2.setTag(null);
        this.labelText4.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        optionCheckListener2 = new CheckedChangeHandler(this, 5);
        optionCheckListener1 = new CheckedChangeHandler(this, 4);
        optionCheckListener0 = new CheckedChangeHandler(this, 3);
        backClickListener = new ClickCallbackListener(this, 2);
        closeClickListener = new ClickCallbackListener(this, 1);
        retryClickListener = new ClickCallbackListener(this, 6);
        // Runs last, after every view and listener field is assigned, because the rebind it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. Every mask tested against the incoming
                // flags includes 0x100, so a full rebind recomputes everything anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener-only bit 0x80, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Returns false for any id other than viewModel and listener, so a caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WriteSkuCommentViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((WriteSkuCommentFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable2 WriteSkuCommentFragment.ClickHandler Listener) {
        // Bit 0x80 is outside the 0x17f mask, so a new listener causes no value recomputation.
        // mListener is only read when onClick fires.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable2 WriteSkuCommentViewModel ViewModel) {
        // Bit 0x40 is in every value mask. A new view model therefore re-reads every source and
        // re-registers all six observers against its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to the registration calls in executeBindings, so case n
        // always sets bit 1 << n. An unknown id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTagList((androidx.lifecycle.LiveData<List<CommentTag3>>) object, fieldId);
            case 1 :
                return onChangeSkuList((androidx.lifecycle.LiveData<List<CommentTag3>>) object, fieldId);
            case 2 :
                return onChangeSkuPosition((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeFitFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeWorthFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLoadState((androidx.lifecycle.LiveData<Resource<List<CommentTag3>>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTagList(androidx.lifecycle.LiveData<List<CommentTag3>> TagList, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSkuList(androidx.lifecycle.LiveData<List<CommentTag3>> SkuList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSkuPosition(androidx.lifecycle.LiveData<Integer> SkuPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFitFlag(ObservableBoolean FitFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWorthFlag(ObservableBoolean WorthFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadState(androidx.lifecycle.LiveData<Resource<List<CommentTag3>>> LoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WriteSkuCommentViewModel viewModel = mViewModel;
        String qualityFeedbackText;
        CommentTag3 firstOption;
        boolean hasOptions;
        OrderCommentTag firstOptionTag;
        boolean firstOptionRequired;
        boolean worthChecked;
        boolean notWorthChecked;
        Resource<List<CommentTag3>> loadState;
        String skuImageUrl;
        String nicknameText;
        String contentText;
        String skuAttrText;
        boolean positionSelected;
        boolean hasTags;
        String skuTitleText;
        String thirdOptionName;
        String secondOptionName;
        String firstOptionName;
        int optionCount;
        boolean fitChecked;
        boolean position2Checked;
        boolean position0Checked;
        boolean notFitChecked;
        androidx.lifecycle.LiveData<List<CommentTag3>> skuListData;
        List<CommentTag3> skuList;
        boolean position1Checked;
        // 0x17f covers every field bit, the view model and a full rebind. When only the listener
        // changed, every value falls to the defaults in the final else.
        if ((dirtyFlags & 0x17fL) != 0) {
            // These getters are plain reads that are not observed. Text and SKU details refresh
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x140L) != 0) {
                OrderCommentDetail commentDetail;
                if (viewModel != null) {
                    qualityFeedbackText = viewModel.getQualityFeedback();
                    commentDetail = viewModel.getOrderDetail();
                    nicknameText = viewModel.getFitFeedback();
                    contentText = viewModel.getComment();
                } else {
                    qualityFeedbackText = null;
                    commentDetail = null;
                    nicknameText = null;
                    contentText = null;
                }
                OrderCommentSkuDetail skuDetail;
                // A missing order detail or SKU detail leaves the image, title and attribute text
                // null, and the views are bound with null.
                if (commentDetail != null) {
                    skuDetail = commentDetail.getSkuDetail();
                } else {
                    skuDetail = null;
                }
                if (skuDetail != null) {
                    skuAttrText = skuDetail.getSkuDetail();
                    skuTitleText = skuDetail.getSkuTitle();
                    skuImageUrl = skuDetail.getSkuPic();
                } else {
                    skuImageUrl = null;
                    skuAttrText = null;
                    skuTitleText = null;
                }
            } else {
                qualityFeedbackText = null;
                skuImageUrl = null;
                nicknameText = null;
                contentText = null;
                skuAttrText = null;
                skuTitleText = null;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                androidx.lifecycle.LiveData<List<CommentTag3>> tagListData;
                if (viewModel != null) {
                    tagListData = viewModel.getNormalTags();
                } else {
                    tagListData = null;
                }
                // Registering under id 0 replaces whatever LiveData was observed under that id
                // before. Passing null stops observing.
                updateLiveDataRegistration(0, tagListData);
                List<CommentTag3> tagList;
                if (tagListData != null) {
                    tagList = tagListData.getValue();
                } else {
                    tagList = null;
                }
                // A null list counts as size 0. For example, a list of two tags gives hasTags
                // true, while an empty list gives false.
                hasTags = (tagList != null ? tagList.size() : 0) > 0;
            } else {
                hasTags = false;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (viewModel != null) {
                    skuListData = viewModel.getSizeTags();
                } else {
                    skuListData = null;
                }
                updateLiveDataRegistration(1, skuListData);
                if (skuListData != null) {
                    skuList = skuListData.getValue();
                } else {
                    skuList = null;
                }
                CommentTag3 thirdOption;
                CommentTag3 secondOption;
                if (skuList != null) {
                    optionCount = skuList.size();
                    // getFromList returns null for an index past the end. A two-item list
                    // therefore gives thirdOption null, and later thirdOptionName null.
                    thirdOption = ViewDataBinding.getFromList(skuList, 2);
                    firstOption = ViewDataBinding.getFromList(skuList, 0);
                    secondOption = ViewDataBinding.getFromList(skuList, 1);
                } else {
                    optionCount = 0;
                    thirdOption = null;
                    firstOption = null;
                    secondOption = null;
                }
                hasOptions = optionCount > 0;
                OrderCommentTag thirdOptionTag;
                if (thirdOption != null) {
                    thirdOptionTag = thirdOption.getTag();
                } else {
                    thirdOptionTag = null;
                }
                if (firstOption != null) {
                    firstOptionTag = firstOption.getTag();
                } else {
                    firstOptionTag = null;
                }
                OrderCommentTag secondOptionTag;
                if (secondOption != null) {
                    secondOptionTag = secondOption.getTag();
                } else {
                    secondOptionTag = null;
                }
                thirdOptionName = thirdOptionTag != null ? thirdOptionTag.getDisplayName() : null;
                if (firstOptionTag != null) {
                    firstOptionName = firstOptionTag.getDisplayName();
                    // firstOptionRequired comes only from the first option's mustFill. It later
                    // decides whether the input panels show and whether submit is allowed.
                    firstOptionRequired = firstOptionTag.getMustFill();
                } else {
                    firstOptionRequired = false;
                    firstOptionName = null;
                }
                secondOptionName = secondOptionTag != null ? secondOptionTag.getDisplayName() : null;
            } else {
                optionCount = 0;
                hasOptions = false;
                firstOptionRequired = false;
                skuListData = null;
                skuList = null;
                thirdOptionName = null;
                firstOption = null;
                secondOptionName = null;
                firstOptionTag = null;
                firstOptionName = null;
            }
            // 0x146 combines the SKU list bit, the position bit, the view model bit and the
            // full-rebind bit, because the selection logic below depends on both the list and the
            // position.
            long positionDirty = dirtyFlags & 0x146L;
            if (positionDirty != 0) {
                androidx.lifecycle.LiveData<Integer> skuPositionData;
                if (viewModel != null) {
                    skuPositionData = viewModel.getSelectedIndex();
                } else {
                    skuPositionData = null;
                }
                updateLiveDataRegistration(2, skuPositionData);
                // safeUnbox turns a null Integer into 0. A LiveData with no value therefore counts
                // as position 0, which is treated as selected.
                int skuPosition = ViewDataBinding.safeUnbox(skuPositionData != null ? skuPositionData.getValue() : null);
                if ((dirtyFlags & 0x144L) != 0) {
                    // Each check flag is recomputed only for position, view model or full changes.
                    // A list-only change leaves them false, and then the buttons are not touched
                    // at 755.
                    position0Checked = skuPosition == 0;
                    position2Checked = skuPosition == 2;
                    position1Checked = skuPosition == 1;
                } else {
                    position0Checked = false;
                    position2Checked = false;
                    position1Checked = false;
                }
                // Any index of 0 or more counts as a selection. For example, -1 gives false and 2
                // gives true.
                positionSelected = skuPosition > -1;
                // a selected position is resolved by the 0x400/0x4000 branches, otherwise by 0x200/0x2000
                if (positionDirty != 0) {
                    dirtyFlags |= positionSelected ? 0x4400L : 0x2200L;
                }
            } else {
                positionSelected = false;
                position0Checked = false;
                position2Checked = false;
                position1Checked = false;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableBoolean fitFlag;
                if (viewModel != null) {
                    fitFlag = viewModel.getAnonymousEnabled();
                } else {
                    fitFlag = null;
                }
                // updateRegistration is the ObservableBoolean counterpart of the LiveData
                // registration and uses local id 3.
                updateRegistration(3, fitFlag);
                if (fitFlag != null) {
                    fitChecked = fitFlag.get();
                } else {
                    fitChecked = false;
                }
                notFitChecked = !fitChecked;
            } else {
                fitChecked = false;
                notFitChecked = false;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableBoolean worthFlag;
                if (viewModel != null) {
                    worthFlag = viewModel.getContactDisabled();
                } else {
                    worthFlag = null;
                }
                // Local id 4 watches the same contact-disabled flag that the worth inverse
                // listeners write to.
                updateRegistration(4, worthFlag);
                if (worthFlag != null) {
                    worthChecked = worthFlag.get();
                } else {
                    worthChecked = false;
                }
                notWorthChecked = !worthChecked;
            } else {
                worthChecked = false;
                notWorthChecked = false;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                androidx.lifecycle.LiveData<Resource<List<CommentTag3>>> loadStateData;
                if (viewModel != null) {
                    loadStateData = viewModel.getTagResult();
                } else {
                    loadStateData = null;
                }
                // Local id 5 watches the tag loading result. Its current value is passed to
                // emptyView2 below.
                updateLiveDataRegistration(5, loadStateData);
                if (loadStateData != null) {
                    loadState = loadStateData.getValue();
                } else {
                    loadState = null;
                }
            } else {
                loadState = null;
            }
        } else {
            // Only a listener-only change reaches this branch. Every derived value is defaulted,
            // and every view-update block below is skipped.
            loadState = null;
            contentText = null;
            skuAttrText = null;
            skuTitleText = null;
            nicknameText = null;
            qualityFeedbackText = null;
            worthChecked = false;
            notWorthChecked = false;
            thirdOptionName = null;
            secondOptionName = null;
            firstOptionName = null;
            position2Checked = false;
            position1Checked = false;
            position0Checked = false;
            notFitChecked = false;
            positionSelected = false;
            hasTags = false;
            skuListData = null;
            skuList = null;
            firstOption = null;
            optionCount = 0;
            hasOptions = false;
            firstOptionTag = null;
            fitChecked = false;
            firstOptionRequired = false;
            skuImageUrl = null;
        }
        boolean noOptionsOrSelected;
        // If only the position changed, the 0x142 block was skipped and the list values are still
        // defaults. The SKU list is therefore fetched and re-registered here. Bit 0x200 comes from
        // the "nothing selected" path, and 0x4000 from the "selected" path.
        if ((dirtyFlags & 0x4200L) != 0) {
            skuListData = viewModel != null ? viewModel.getSizeTags() : skuListData;
            updateLiveDataRegistration(1, skuListData);
            if (skuListData != null) {
                skuList = skuListData.getValue();
            }
            // This is true only on the unselected path with an empty list. If skuList is null, the
            // optionCount computed earlier stands in for its size.
            noOptionsOrSelected = (dirtyFlags & 0x200L) != 0 && (skuList != null ? skuList.size() : optionCount) == 0;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (skuList != null) {
                    firstOption = ViewDataBinding.getFromList(skuList, 0);
                }
                if (firstOption != null) {
                    firstOptionTag = firstOption.getTag();
                }
                if (firstOptionTag != null) {
                    firstOptionRequired = firstOptionTag.getMustFill();
                }
            }
        } else {
            noOptionsOrSelected = false;
        }
        long selectionDirty = dirtyFlags & 0x146L;
        boolean showInputs;
        if (selectionDirty != 0) {
            // Any selected position forces the flag true, which later routes to 0x1000 and enables
            // submit.
            if (positionSelected) {
                noOptionsOrSelected = true;
            }
            if (positionSelected) {
                // The inputs show only when a position is selected and the first option is
                // mustFill. For example, position 1 with a required first option gives true, and
                // position -1 gives false.
                showInputs = firstOptionRequired;
            } else {
                showInputs = false;
            }
            if (selectionDirty != 0) {
                // 0x1000 needs no further work. 0x800 means nothing is selected and options exist,
                // so the first option's mustFill has to be read to decide submit.
                if (noOptionsOrSelected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            noOptionsOrSelected = false;
            showInputs = false;
        }
        boolean submitEnabled;
        boolean firstOptionNotRequired;
        if ((dirtyFlags & 0x800L) != 0) {
            // The SKU list and the first option's tag are re-fetched here, because the earlier
            // blocks may have left them at their defaults.
            androidx.lifecycle.LiveData<List<CommentTag3>> currentSkuListData = viewModel != null ? viewModel.getSizeTags() : skuListData;
            updateLiveDataRegistration(1, currentSkuListData);
            if (currentSkuListData != null) {
                skuList = currentSkuListData.getValue();
            }
            submitEnabled = false;
            if (skuList != null) {
                firstOption = ViewDataBinding.getFromList(skuList, 0);
            }
            if (firstOption != null) {
                firstOptionTag = firstOption.getTag();
            }
            if (firstOptionTag != null) {
                firstOptionRequired = firstOptionTag.getMustFill();
            }
            firstOptionNotRequired = !firstOptionRequired;
        } else {
            submitEnabled = false;
            firstOptionNotRequired = false;
        }
        long submitDirty = dirtyFlags & 0x146L;
        if (submitDirty != 0) {
            // Example trace: position -1 with three options whose first option is mustFill gives
            // false (0x800, not required is false), so submit stays disabled. The same list with
            // position 0 gives true.
            submitEnabled = noOptionsOrSelected ? true : firstOptionNotRequired;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Runs when the list, the view model or everything changed. The options layout is
            // shown according to hasOptions, and the score label according to the first option's
            // mustFill.
            BindingAdapters.bindVisibleGone(this.optionsLayout, hasOptions);
            BindingAdapters.bindVisibleGone(this.scoreLabel, firstOptionRequired);
            // Button order is reversed against list order: ratingButton1 shows item 2 and
            // ratingButton3 shows item 0. The same reversal applies to the checked state at 756
            // and to the callback ids.
            TextViewBindings.setText(this.ratingButton1, thirdOptionName);
            TextViewBindings.setText(this.ratingButton2, secondOptionName);
            TextViewBindings.setText(this.ratingButton3, firstOptionName);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind, so the hint, text watchers and click or check listeners
            // are attached once and not on every change.
            this.nicknameInput.setHint(WriteSkuCommentUIHelper.getNicknameHint(getRoot().getContext()));
            TextViewBindings.setTextWatcher(this.nicknameInput, null, null, null, firstEditTextWatcher);
            TextViewBindings.setTextWatcher(this.contentInput, null, null, null, secondEditTextWatcher);
            TextViewBindings.setTextWatcher(this.tagInput, null, null, null, thirdEditTextWatcher);
            this.closeButton.setOnClickListener(closeClickListener);
            // The worth and fit buttons get inverse listeners that write back into flags. The
            // three option buttons get forward listeners that call setSkuChecked instead.
            CompoundBindings.bindCheckedChanged(this.worthYesRadio, null, worthYesListener);
            this.backButton.setOnClickListener(backClickListener);
            CompoundBindings.bindCheckedChanged(this.worthNoRadio, null, worthNoListener);
            CompoundBindings.bindCheckedChanged(this.ratingButton1, optionCheckListener2, null);
            CompoundBindings.bindCheckedChanged(this.ratingButton2, optionCheckListener1, null);
            CompoundBindings.bindCheckedChanged(this.ratingButton3, optionCheckListener0, null);
            CompoundBindings.bindCheckedChanged(this.ratingButton4, null, fitYesListener);
            CompoundBindings.bindCheckedChanged(this.ratingButton5, null, fitNoListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Writes the view model's current text into the inputs. The watchers attached above
            // send later user edits back.
            TextViewBindings.setText(this.nicknameInput, nicknameText);
            TextViewBindings.setText(this.contentInput, contentText);
            TextViewBindings.setText(this.tagInput, qualityFeedbackText);
            // Loads the SKU picture from skuDetail's URL into photoIcon.
            BindingAdapters.loadImage(this.photoIcon, skuImageUrl, null, null, null, null, null, null, 2, null, null, null, null, null);
            TextViewBindings.setText(this.labelText2, skuTitleText);
            TextViewBindings.setText(this.labelText4, skuAttrText);
        }
        if (submitDirty != 0) {
            // leftPanel and tagLayout share one condition, showInputs, and backButton's enabled
            // state follows submitEnabled. All three depend on both the SKU list and the selected
            // position.
            BindingAdapters.bindVisibleGone(this.leftPanel, showInputs);
            BindingAdapters.bindVisibleGone(this.tagLayout, showInputs);
            this.backButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The SKU tag container's visibility follows whether the tag list has any entries.
            BindingAdapters.bindVisibleGone(this.skuTagContainer, hasTags);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // The two worth buttons are always set to opposite values of the same flag.
            CompoundBindings.setChecked(this.worthYesRadio, worthChecked);
            CompoundBindings.setChecked(this.worthNoRadio, notWorthChecked);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // retryClickListener is passed along with the load state, and its clicks call
            // viewModel.fetchSkuTags().
            BindingAdapters.bindLoadingUi(this.emptyView2, loadState, retryClickListener, null);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Checked state follows the selected position: ratingButton1 is checked for position
            // 2, ratingButton2 for position 1 and ratingButton3 for position 0.
            CompoundBindings.setChecked(this.ratingButton1, position2Checked);
            CompoundBindings.setChecked(this.ratingButton2, position1Checked);
            CompoundBindings.setChecked(this.ratingButton3, position0Checked);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // ratingButton4 is checked when the anonymous-enabled flag is false, and ratingButton5
            // when it is true.
            CompoundBindings.setChecked(this.ratingButton4, notFitChecked);
            CompoundBindings.setChecked(this.ratingButton5, fitChecked);
        }
    }
    // Listener Stub Implementations
    @Nullable2
    public final CompoundButton.OnCheckedChangeListener optionCheckListener2;
    @Nullable2
    public final CompoundButton.OnCheckedChangeListener optionCheckListener1;
    @Nullable2
    public final CompoundButton.OnCheckedChangeListener optionCheckListener0;
    @Nullable2
    public final View.OnClickListener backClickListener;
    @Nullable2
    public final View.OnClickListener closeClickListener;
    @Nullable2
    public final View.OnClickListener retryClickListener;
    // callback impls
    @Override
    public final void onCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Ids 3, 4 and 5 forward both checks and unchecks as positions 0, 1 and 2, together with
        // the new checked state. Nothing happens while no view model is set.
        switch(sourceId) {
            case 3: {
                WriteSkuCommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSkuChecked(0, callbackArg_1);
                }
                break;
            }
            case 4: {
                WriteSkuCommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSkuChecked(1, callbackArg_1);
                }
                break;
            }
            case 5: {
                WriteSkuCommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSkuChecked(2, callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2 go to the fragment's ClickHandler (back and submit), and id 6 asks the view
        // model to fetch the SKU tags again. An unset target makes the click do nothing.
        switch(sourceId) {
            case 1: {
                WriteSkuCommentFragment.ClickHandler listener = mListener;
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                WriteSkuCommentFragment.ClickHandler listener = mListener;
                if (listener != null) {
                    listener.onSubmitClick();
                }
                break;
            }
            case 6: {
                WriteSkuCommentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fetchSkuTags();
                }
                break;
            }
        }
    }
}
