/*
 * Binds the SKU selection dialog layout. A prompt, an item, a view model, a click listener, a
 * selectable flag and a LiveData of item groups feed titles, availability text, the SKU image,
 * list visibility and button listeners, along with an included common-dimension binding. Each
 * setter or observed change sets one bit in mDirtyFlags under the object lock, and a rebind is
 * requested. executeBindings swaps the flags to zero, derives extra bits (0x200/0x400 for
 * availability wording, 0x800/0x1000 for the selectable branch) and updates only the views whose
 * input bits are set. The full-refresh bit 0x100 from invalidateAll is part of every view-update
 * mask.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.dialog.SkuDialogViewModel;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.ItemDetailSkuInfo;
import com.brimeto.android.model.ItemGroupRes;
import com.brimeto.android.model.SkuAttr;
import com.brimeto.android.model.SkuInfo;
import com.brimeto.android.model.item.ItemDetail;

import java.util.List;

public class SkuDialogBindingImpl extends BaseSkuDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 27 binding slots. The view in slot 7 holds the layout_item_common_dimen
        // include, and its binding goes into slot 18, which the constructor casts to
        // CommonDimenBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
            7
            , new String[] {"layout_item_common_dimen"}
            , new int[] {18}
            , new int[] {com.fd.mod.itemdetail.ItemDetailResources.layout.layout_item_common_dimen});
        // Maps resource ids to slots 19 through 26 for views that mapBindings finds by id rather
        // than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.divider_sku, 19);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.sku_img_container, 20);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.gl_s1, 21);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.gl_e1, 22);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.tv_prompt, 23);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.first_dimen_barrier, 24);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.rv_second_dimen, 25);
        sViewsWithIds.put(com.fd.mod.itemdetail.ItemDetailResources.id.rv_sku_size_chart_detail, 26);
    }
    // views
    @NonNull
    public final ImageView skuImage;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final ConstraintLayout dimenContainer;

    public SkuDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a 27-element array whose slot order the other
        // constructor depends on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public SkuDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 local observable fields: the view model's attrName (0), commonDimen (1) and
        // itemGroup (2). These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (CommonDimenBinding) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
        );
        this.titleIcon.setTag(null);
        this.subtitleIcon.setTag(null);
        this.selectedContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.secKillIcon.setTag(null);
        // skuImage, promptText and dimenContainer are fields of this class rather than the
        // superclass. They come from slots 1, 17 and 2.
        this.skuImage = (android.widget.ImageView) bindings[1];
        this.skuImage.setTag(null);
        this.promptText = (android.widget.TextView) bindings[17];
        this.promptText.setTag(null);
        this.dimenContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.dimenContainer.setTag(null);
        this.groupList.setTag(null);
        this.skuList.setTag(null);
        this.availableText.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(commonDimen);
        this.selectedSummaryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.sizeChartTitle.setTag(null);
        this.attrsText.setTag(null);
        this.sizeChartButton.setTag(null);
        this.helpButton.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x100, so the first executeBindings updates
        // every view group.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so LiveData observed by the included binding follows the same
        // lifecycle.
        commonDimen.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings ends by
        // running it.
        if (commonDimen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        // Refreshes the included binding as well, so a full refresh covers both.
        commonDimen.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to a handler that sets the matching dirty bit. A true result
        // asks for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttrName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCommonDimen((CommonDimenBinding) object, fieldId);
            case 2 :
                return onChangeItemGroup((androidx.lifecycle.LiveData<com.brimeto.android.model.ItemGroupRes>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAttrName(androidx.databinding.ObservableField<java.lang.String> ViewModelattrName, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. Property-specific ids
        // return false, and no bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommonDimen(CommonDimenBinding CommonDimen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemGroup(androidx.lifecycle.LiveData<com.brimeto.android.model.ItemGroupRes> ItemGroupitemGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id to the typed setters. A wrong type fails the cast, a null skuSelectable
        // fails when unboxed to boolean, and unknown ids return false.
        if (BR.prompt == variableId) {
            setPrompt((java.lang.String) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.brimeto.android.model.item.ItemDetail) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brimeto.android.dialog.SkuDialogViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.skuSelectable == variableId) {
            setSkuSelectable((java.lang.Boolean) variable);
        }
        else if (BR.itemGroup == variableId) {
            setItemGroup((androidx.lifecycle.LiveData<com.brimeto.android.model.ItemGroupRes>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrompt(@Nullable java.lang.String Prompt) {
        this.prompt = Prompt;
        synchronized(this) {
            // Bit 0x8 is read through mask 0x108 in executeBindings to set the prompt text and its
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.prompt);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.brimeto.android.model.item.ItemDetail Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 reaches masks 0x110, 0x114 and 0x190, so a new item recomputes the titles,
            // availability, image, list mode and dimension container.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brimeto.android.dialog.SkuDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 reaches masks 0x120 and 0x121, so the attrName registration, size flags and
            // ready SKU attributes are re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 is read through mask 0x140 and applies the listener to both buttons.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSkuSelectable(boolean SkuSelectable) {
        this.skuSelectable = SkuSelectable;
        synchronized(this) {
            // Bit 0x80 reaches masks 0x180 and 0x190, which cover the selected container and the
            // dimension container.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.skuSelectable);
        super.requestRebind();
    }
    @Override
    public void setItemGroup(@Nullable androidx.lifecycle.LiveData<com.brimeto.android.model.ItemGroupRes> ItemGroup) {
        // Registers the new LiveData as local field 2 before it is stored, replacing any previous
        // registration. Its value changes then arrive through onChangeItemGroup, which sets the
        // same 0x4 bit used below.
        updateLiveDataRegistration(2, ItemGroup);
        this.itemGroup = ItemGroup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemGroup);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change made during binding sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass sees one consistent set of
        // values.
        java.lang.String promptGet = prompt;
        com.brimeto.android.model.item.ItemDetail itemGet = item;
        com.brimeto.android.dialog.SkuDialogViewModel viewModelGet = viewModel;
        android.view.View.OnClickListener clickListenerGet = clickListener;
        boolean skuSelectableGet = skuSelectable;
        androidx.lifecycle.LiveData<com.brimeto.android.model.ItemGroupRes> itemGroupGet = itemGroup;

        // True only when the prompt or full-refresh bit is set and the prompt has at least one
        // character. Both null and "" give false.
        boolean promptVisible = (dirtyFlags & 0x108L) != 0 && (promptGet != null ? promptGet.length() : 0) > 0;
        boolean singleProduct;
        String subTitleText;
        AnalyticsEvent2 itemAnalyticsEvent;
        ItemDetailSkuInfo skuInfo;
        boolean subTitleVisible;
        boolean moreThanOneAvailable;
        boolean notGroupMode;
        boolean skuAttrsNotEmpty;
        String filteredSkuAttrTitle;
        boolean titleVisible;
        int firstDimenAvailableCount;
        String joinedSkuAttrs;
        String firstSkuImage;
        boolean firstSkuInStock;
        boolean groupMode;
        // Item- and group-derived values are recomputed when the item, itemGroup or full-refresh
        // bit is set. If only 0x4 is set, the item-only values take defaults, but the views using
        // them sit behind mask 0x110 and are skipped.
        if ((dirtyFlags & 0x114L) != 0) {
            long itemDirty = dirtyFlags & 0x110L;
            if (itemDirty != 0) {
                if (itemGet != null) {
                    skuInfo = itemGet.getSkuInfo();
                    firstDimenAvailableCount = itemGet.getFirstDimenAvailableCount();
                } else {
                    firstDimenAvailableCount = 0;
                    skuInfo = null;
                }
                itemAnalyticsEvent = ItemDetailUtils.skuPopClickEvent(itemGet);
                SkuInfo firstSku;
                if (skuInfo != null) {
                    singleProduct = skuInfo.isSingleProduct();
                    firstSku = skuInfo.getFirstSku();
                } else {
                    firstSku = null;
                    singleProduct = false;
                }
                // More than one available first-dimension option selects derived bit 0x400, and
                // otherwise 0x200 is set. For example, a count of 1 sets 0x200, so only
                // format_single_available is built below.
                moreThanOneAvailable = firstDimenAvailableCount > 1;
                if (itemDirty != 0) {
                    if (moreThanOneAvailable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                int firstSkuStock;
                if (firstSku != null) {
                    firstSkuImage = firstSku.image;
                    firstSkuStock = firstSku.stock;
                } else {
                    firstSkuStock = 0;
                    firstSkuImage = null;
                }
                firstSkuInStock = firstSkuStock > 0;
            } else {
                firstDimenAvailableCount = 0;
                firstSkuInStock = false;
                moreThanOneAvailable = false;
                firstSkuImage = null;
                skuInfo = null;
                itemAnalyticsEvent = null;
                singleProduct = false;
            }
            // Both item detail and group value are read for either trigger, because hasGroupItems
            // needs both.
            ItemDetailInfo itemItem_detail = itemGet != null ? itemGet.getItemDetail() : null;
            ItemGroupRes itemGroupGetValue = itemGroupGet != null ? itemGroupGet.getValue() : null;
            if ((dirtyFlags & 0x110L) != 0) {
                SkuAttr filteredSkuAttr = ItemDetailTextUtils.getFilteredSkuAttr(itemItem_detail);
                List<SkuAttr> itemItem_detailSku_attrs = itemItem_detail != null ? itemItem_detail.sku_attrs : null;
                String filteredSkuAttrSub_title;
                if (filteredSkuAttr != null) {
                    filteredSkuAttrTitle = filteredSkuAttr.title;
                    filteredSkuAttrSub_title = filteredSkuAttr.getSubTitle();
                } else {
                    filteredSkuAttrSub_title = null;
                    filteredSkuAttrTitle = null;
                }
                joinedSkuAttrs = ItemDetailTextUtils.joinSkuTitles(itemItem_detailSku_attrs, 2);
                int skuAttrsSize = itemItem_detailSku_attrs != null ? itemItem_detailSku_attrs.size() : 0;
                int titleLength = filteredSkuAttrTitle != null ? filteredSkuAttrTitle.length() : 0;
                // A null sub_title still yields "(null)" here. In that case subTitleLength is 0
                // and subTitleVisible is false.
                String subTitleOpened = "(" + filteredSkuAttrSub_title;
                skuAttrsNotEmpty = skuAttrsSize > 0;
                int subTitleLength = filteredSkuAttrSub_title != null ? filteredSkuAttrSub_title.length() : 0;
                titleVisible = titleLength > 0;
                subTitleText = subTitleOpened.concat(")");
                subTitleVisible = subTitleLength > 0;
            } else {
                subTitleText = null;
                skuAttrsNotEmpty = false;
                subTitleVisible = false;
                filteredSkuAttrTitle = null;
                joinedSkuAttrs = null;
                titleVisible = false;
            }
            groupMode = ItemDetailTextUtils.hasGroupItems(itemItem_detail, itemGroupGetValue);
            notGroupMode = !groupMode;
        } else {
            itemAnalyticsEvent = null;
            filteredSkuAttrTitle = null;
            subTitleText = null;
            joinedSkuAttrs = null;
            groupMode = false;
            firstDimenAvailableCount = 0;
            notGroupMode = false;
            firstSkuInStock = false;
            moreThanOneAvailable = false;
            subTitleVisible = false;
            skuInfo = null;
            singleProduct = false;
            skuAttrsNotEmpty = false;
            firstSkuImage = null;
            titleVisible = false;
        }
        boolean readySkuAttrsNotEmpty;
        String viewModelAttrNameGet;
        boolean showSize;
        if ((dirtyFlags & 0x121L) != 0) {
            ObservableField<String> viewModelAttrName = viewModelGet != null ? viewModelGet.getAttrName() : null;
            // Registers attrName as local field 0, so later changes set 0x1 through
            // onChangeViewModelAttrName. A null view model clears the registration.
            updateRegistration(0, viewModelAttrName);
            viewModelAttrNameGet = viewModelAttrName != null ? viewModelAttrName.get() : null;
            // The ready SKU info is re-read only when the view model itself changed or on a full
            // refresh. An attrName change alone (0x1) leaves showSize and readySkuAttrsNotEmpty
            // false, and their views under mask 0x120 are skipped.
            if ((dirtyFlags & 0x120L) != 0) {
                ItemDetailSkuInfo viewModelSkuInfoIfReady = viewModelGet != null ? viewModelGet.getSkuInfoIfReady() : null;
                List<SkuAttr> viewModelSkuInfoIfReadySkuAttrs;
                if (viewModelSkuInfoIfReady != null) {
                    showSize = viewModelSkuInfoIfReady.show_size;
                    viewModelSkuInfoIfReadySkuAttrs = viewModelSkuInfoIfReady.sku_attrs;
                } else {
                    showSize = false;
                    viewModelSkuInfoIfReadySkuAttrs = null;
                }
                readySkuAttrsNotEmpty = (viewModelSkuInfoIfReadySkuAttrs != null ? viewModelSkuInfoIfReadySkuAttrs.size() : 0) > 0;
            } else {
                showSize = false;
                readySkuAttrsNotEmpty = false;
            }
        } else {
            showSize = false;
            viewModelAttrNameGet = null;
            readySkuAttrsNotEmpty = false;
        }
        // When the selectable, item or full-refresh bit is set, derived bit 0x1000 marks the
        // non-selectable branch and 0x800 marks the selectable one.
        long selectableDirty = dirtyFlags & 0x190L;
        boolean notSkuSelectable;
        if (selectableDirty != 0) {
            notSkuSelectable = !skuSelectableGet;
            if (selectableDirty != 0) {
                if (!skuSelectableGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            notSkuSelectable = false;
        }
        boolean notSingleProduct;
        if ((dirtyFlags & 0x1000L) != 0) {
            if (itemGet != null) {
                skuInfo = itemGet.getSkuInfo();
            }
            if (skuInfo != null) {
                singleProduct = skuInfo.isSingleProduct();
            }
            notSingleProduct = !singleProduct;
        } else {
            notSingleProduct = false;
        }
        String moreThanOneAvailableText;
        String singleAvailableText;
        // Runs only when a derived availability bit was set above. The count is turned into a
        // string; for example, a count of 3 sets 0x400 and passes "3" to
        // format_more_than_one_available.
        if ((dirtyFlags & 0x600L) != 0) {
            String availableCountText = "" + firstDimenAvailableCount;
            if ((dirtyFlags & 0x400L) != 0) {
                Resources resources = availableText.getResources();
                Object[] formatArgs = new Object[1];
                formatArgs[0] = availableCountText;
                moreThanOneAvailableText = resources.getString(com.fd.mod.itemdetail.ItemDetailResources.string.format_more_than_one_available, formatArgs);
            } else {
                moreThanOneAvailableText = null;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                singleAvailableText = availableText.getResources().getString(com.fd.mod.itemdetail.ItemDetailResources.string.format_single_available, availableCountText);
            } else {
                singleAvailableText = null;
            }
        } else {
            singleAvailableText = null;
            moreThanOneAvailableText = null;
        }
        long itemDirtyFlags = dirtyFlags & 0x110L;
        String availableTextValue = itemDirtyFlags != 0 ? !moreThanOneAvailable ? singleAvailableText : moreThanOneAvailableText : null;
        long skuSelectableDirtyFlags = dirtyFlags & 0x190L;
        // the dimension container only shows for a non-selectable, non-single product
        boolean dimenContainerVisible = skuSelectableDirtyFlags != 0 && notSkuSelectable ? notSingleProduct : false;
        // Every view here depends only on item-derived values, so mask 0x110 (item or full
        // refresh) controls them all.
        if (itemDirtyFlags != 0) {
            BindingAdapters.bindVisibleGone(titleIcon, skuAttrsNotEmpty);
            skuImage.setEnabled(firstSkuInStock);
            BindingAdapters.bindVisibleGone(skuImage, singleProduct);
            BindingAdapters.bindImage(skuImage, firstSkuImage, null, null, null, null, null, null, 2, null, null, null, null, null);
            TextViewBindingAdapter.setText(availableText, availableTextValue);
            BindingAdapters.bindVisibleGone(titleText, titleVisible);
            TextViewBindingAdapter.setText(titleText, filteredSkuAttrTitle);
            BindingAdapters.bindVisibleGone(subtitleText, subTitleVisible);
            TextViewBindingAdapter.setText(subtitleText, subTitleText);
            TextViewBindingAdapter.setText(attrsText, joinedSkuAttrs);
            BindingAdapters.bindClickDot(helpButton, itemAnalyticsEvent);
        }
        // Under mask 0x120 (view model or full refresh) these views follow the ready SKU info.
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.bindVisibleGone(subtitleIcon, showSize);
            BindingAdapters.bindVisibleGone(secKillIcon, showSize);
            BindingAdapters.bindVisibleGone(sizeChartTitle, showSize);
            BindingAdapters.bindVisibleGone(attrsText, readySkuAttrsNotEmpty);
        }
        // Under mask 0x180 (selectable or full refresh) the selected container follows
        // skuSelectable directly.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.bindVisibleGone(selectedContainer, skuSelectableGet);
        }
        // Runs only on a full refresh, including the first pass started by the constructor.
        if ((dirtyFlags & 0x100L) != 0) {
            this.skuImage.setSelected(true);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapters.bindVisibleGone(promptText, promptVisible);
            TextViewBindingAdapter.setText(promptText, promptGet);
        }
        // Uses the same 0x190 mask that set dimenContainerVisible, so the container is never
        // updated with an uncomputed default.
        if (skuSelectableDirtyFlags != 0) {
            BindingAdapters.bindVisibleGone(dimenContainer, dimenContainerVisible);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            BindingAdapters.bindVisibleGone(groupList, groupMode);
            BindingAdapters.bindVisibleGone(skuList, notGroupMode);
        }
        // Mask 0x121 covers attrName changes, view-model changes and full refresh.
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(selectedSummaryText, viewModelAttrNameGet);
        }
        // Both buttons share the one listener and are updated together.
        if ((dirtyFlags & 0x140L) != 0) {
            this.sizeChartButton.setOnClickListener(clickListenerGet);
            this.helpButton.setOnClickListener(clickListenerGet);
        }
        // Runs the included binding's pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(commonDimen);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
