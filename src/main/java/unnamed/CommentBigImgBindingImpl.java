/*
 * Binds a comment image-viewer layout to a CommentBigImgViewModel, a click listener and a Boolean
 * `selected` flag through AndroidX data binding. The setters and the LiveData change callbacks OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * takes and clears those bits, reads the view model's LiveData values and re-registers observers
 * in slots 0–5. It then writes only to the views whose bit groups are set. The constructor must
 * run in order: mapBindings fills the view array, the super class gets the typed views, tags are
 * cleared, and invalidateAll schedules the first full pass.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.model.comment.CommentDetailInfo;
import com.brimeto.android.ui.comment.ui.CommentBigImgViewModel;
import com.brimeto.android.view.StatusBar;
import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.DataBindingComponent;

/**
 * The super constructor gets 6 as the number of LiveData observation slots, which matches cases
 * 0–5 in onFieldChange and the indices passed to updateLiveDataRegistration.
 */
public class CommentBigImgBindingImpl extends CommentBigImgBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id get array indices 8–14; indices 0–7 are left for the root and the views
     * that carry bindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ItemDetailResources.id.gl_s, 8);
        sViewsWithIds.put(ItemDetailResources.id.gl_e, 9);
        sViewsWithIds.put(ItemDetailResources.id.rv, 10);
        sViewsWithIds.put(ItemDetailResources.id.top_fade, 11);
        sViewsWithIds.put(ItemDetailResources.id.status_bar, 12);
        sViewsWithIds.put(ItemDetailResources.id.bottom_fade, 13);
        sViewsWithIds.put(ItemDetailResources.id.flex_sku, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CommentBigImgBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 15 slots, one per index 0–14,
        // which the second constructor casts into typed views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CommentBigImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.view.View) bindings[13]
            , (ImageView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[3]
            , (com.brimeto.android.view.StatusBar) bindings[12]
            , (android.view.View) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // The bound views have their tags cleared once mapping has used them, and setRootTag then
        // links this binding to the root view.
        this.avatar.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        this.subtitle.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // reads those fields in executeBindings.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so bits set by setters or
        // observer callbacks are not lost between executeBindings' read and its reset.
        synchronized(this) {
                // Assignment rather than OR. Any earlier bits are replaced by the single
                // rebind-everything bit, which every mask in executeBindings() includes.
                mDirtyFlags = 0x200L;
        }
        // Called outside the lock; only the flag update needs to be guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for ids this layout does not declare; a value of
        // the wrong type fails the cast with ClassCastException, while null passes through.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CommentBigImgViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentBigImgViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind sees
        // the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask (0x241, 0x242, 0x240, 0x244, 0x248, 0x250,
            // 0x260), so a new view model re-reads and re-registers all six LiveData sources.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x80 feeds only mask 0x280, the four setOnClickListener calls.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x100 feeds only mask 0x300, the visibility of title.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 currentComment, 1
        // status, 2 description, 3 price, 4 isVideo, 5 pageLabel; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailInfo((androidx.lifecycle.LiveData<com.brimeto.android.model.comment.CommentDetailInfo>) object, fieldId);
            case 1 :
                return onChangeButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailInfo(androidx.lifecycle.LiveData<com.brimeto.android.model.comment.CommentDetailInfo> ViewModelDetailInfo, int fieldId) {
        // LiveData changes arrive with BR._all; returning true asks the base class to rebind, and
        // any other fieldId is ignored with false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is picked up by mask 0x241, which recomputes the shareInfo check and
                // closeButton's visibility.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is picked up by mask 0x242, which sets title's enabled state and text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 is picked up by mask 0x244, which sets content's text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 is picked up by mask 0x248, which sets timeText's text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 is picked up by mask 0x250, which sets image's visibility.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20 is picked up by mask 0x260, which sets subtitle's text.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // applies the pending dirty flags to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change made during this pass sets fresh bits and
        // triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so one pass works on consistent values even if a setter
        // runs meanwhile.
        com.brimeto.android.ui.comment.ui.CommentBigImgViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean selected = this.selected;
        // These defaults (false and null) reach the views when the view model or a LiveData value
        // is missing.
        boolean viewModelDetailInfoHasShareInfo = false;
        boolean viewModelButtonTextAvailable = false;
        AnalyticsEvent2 viewModelClickEvent = null;
        java.lang.String viewModelButtonTextString = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.Boolean viewModelSelected = null;

        // 0x27f covers bits 0x1–0x40 and 0x200; for example, dirtyFlags 0x80 from a listener
        // change gives 0x80 & 0x27f = 0, so the view model is not read at all.
        if ((dirtyFlags & 0x27fL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                androidx.lifecycle.LiveData<com.brimeto.android.model.comment.CommentDetailInfo> viewModelDetailInfo2 = null;
                if (viewModel != null) {
                    // read viewModel.currentComment
                    viewModelDetailInfo2 = viewModel.getCurrentComment();
                }
                // Re-registers slot 0 against the current LiveData; passing null drops the
                // observer held for an earlier view model.
                updateLiveDataRegistration(0, viewModelDetailInfo2);

                com.brimeto.android.model.comment.CommentDetailInfo viewModelDetailInfo = null;
                if (viewModelDetailInfo2 != null) {
                    // read viewModel.currentComment.getValue()
                    viewModelDetailInfo = viewModelDetailInfo2.getValue();
                }

                // read viewModel.currentComment.getValue().shareInfo != null
                viewModelDetailInfoHasShareInfo = (viewModelDetailInfo != null ? viewModelDetailInfo.shareInfo : null) != null;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText2 = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelButtonText2 = viewModel.getStatus();
                }
                updateLiveDataRegistration(1, viewModelButtonText2);

                // read "1".equals(viewModel.status.getValue())
                viewModelButtonTextAvailable = "1".equals(viewModelButtonText2 != null ? (String) viewModelButtonText2.getValue() : null);

                if((dirtyFlags & 0x242L) != 0) {
                    if(viewModelButtonTextAvailable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // The strings come from title's resources because title is the view that receives
                // the text: add2cart when the status check passed, sold_out otherwise.
                Resources resources = title.getResources();
                viewModelButtonTextString = viewModelButtonTextAvailable
                        ? resources.getString(ItemDetailResources.string.add2cart)
                        : resources.getString(ItemDetailResources.string.sold_out);
            }
            // clickEvent is read by a plain getter, not from LiveData, so it is not observed and
            // refreshes only on bit 0x40 or 0x200.
            if ((dirtyFlags & 0x240L) != 0 && viewModel != null) {
                // read viewModel.clickEvent
                viewModelClickEvent = viewModel.getClickEvent();
            }
            if ((dirtyFlags & 0x244L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitle2 = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelTitle2 = viewModel.getDescription();
                }
                // Slot 2 observes description, whose value goes to content.
                updateLiveDataRegistration(2, viewModelTitle2);

                if (viewModelTitle2 != null) {
                    // read viewModel.description.getValue()
                    viewModelTitle = viewModelTitle2.getValue();
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPrice2 = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice2 = viewModel.getPrice();
                }
                // Slot 3 observes price, whose value goes to timeText.
                updateLiveDataRegistration(3, viewModelPrice2);

                if (viewModelPrice2 != null) {
                    // read viewModel.price.getValue()
                    viewModelPrice = viewModelPrice2.getValue();
                }
            }
            if ((dirtyFlags & 0x250L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected2 = null;
                if (viewModel != null) {
                    // read viewModel.isVideo
                    viewModelSelected2 = viewModel.isVideo();
                }
                // Slot 4 observes isVideo, whose value drives image's visibility.
                updateLiveDataRegistration(4, viewModelSelected2);

                if (viewModelSelected2 != null) {
                    // read viewModel.isVideo.getValue()
                    viewModelSelected = viewModelSelected2.getValue();
                }
            }
            if ((dirtyFlags & 0x260L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle2 = null;
                if (viewModel != null) {
                    // read viewModel.pageLabel
                    viewModelSubtitle2 = viewModel.getPageLabel();
                }
                // Slot 5 observes pageLabel, whose value goes to subtitle.
                updateLiveDataRegistration(5, viewModelSubtitle2);

                if (viewModelSubtitle2 != null) {
                    // read viewModel.pageLabel.getValue()
                    viewModelSubtitle = viewModelSubtitle2.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The same listener instance is set on all four views; a null listener is passed
            // through to each of them.
            this.avatar.setOnClickListener(clickListener);
            this.image.setOnClickListener(clickListener);
            this.closeButton.setOnClickListener(clickListener);
            this.title.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // The isVideo value may be null here and is passed to bindVisibleGone as it is.
            BindingAdapters.bindVisibleGone(this.image, viewModelSelected);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BindingAdapters.bindVisibleGone(this.closeButton, viewModelDetailInfoHasShareInfo);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.bindClickDot(this.title, viewModelClickEvent);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // Enabled state and text come from the same status check, so title is enabled exactly
            // when it shows the add2cart string.
            this.title.setEnabled(viewModelButtonTextAvailable);
            TextViewBindingAdapter.setText(this.title, viewModelButtonTextString);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Visibility comes from the `selected` variable, not from the isVideo LiveData in slot
            // 4, so each reaches a different view.
            BindingAdapters.bindVisibleGone(this.title, selected);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.content, viewModelTitle);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelPrice);
        }
    }
    // dirty flags: 0x1 detail info, 0x2 button state, 0x4 title, 0x8 price, 0x10 view model selection,
    // 0x20 subtitle, 0x40 view model, 0x80 click listener, 0x100 selected, 0x200 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
