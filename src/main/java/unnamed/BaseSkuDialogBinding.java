/*
 * Gives typed access to the views of a data-bound sku selector layout and declares the six
 * variables its bound expressions read. The constructor stores each view once. The variables sit
 * in protected fields that only subclass setters write, and the public getters just read them
 * back. The static inflate goes through DataBindingUtil, which creates the concrete binding class
 * for the layout, so callers can work with this base type alone.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.dialog.SkuDialogViewModel;
import com.brimeto.android.model.ItemGroupRes;
import com.brimeto.android.model.item.ItemDetail;

/**
 * Data-binding base of the item detail's sku selector (cell_item_detail_overview_sku_selector, whose Impl is
 * SkuDialogBindingImpl): its views in the Impl's order and its variables. Subclasses implement the abstract
 * setters, and the getters return the fields those setters store.
 */
public abstract class BaseSkuDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor, so a binding's views never change
   * after it is built.
   */
  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final ConstraintLayout selectedContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View dividerSku;

  /**
   * Barrier and the two Guidelines are ConstraintLayout helpers that are never drawn; other views
   * in the layout are positioned against them.
   */
  @NonNull
  public final Barrier firstDimenBarrier;

  @NonNull
  public final Guideline glE1;

  @NonNull
  public final Guideline glS1;

  @NonNull
  public final ImageView secKillIcon;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final RecyclerView secondDimenList;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final RecyclerView sizeChartList;

  @NonNull
  public final TextView availableText;

  @NonNull
  public final LinearLayoutCompat firstDimenImages;

  /**
   * This is a nested binding for an included layout, not a view, so the views inside that layout
   * are reached through this object.
   */
  @NonNull
  public final CommonDimenBinding commonDimen;

  @NonNull
  public final TextView selectedSummaryText;

  @NonNull
  public final TextView promptView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sizeChartTitle;

  @NonNull
  public final TextView attrsText;

  @NonNull
  public final View sizeChartButton;

  @NonNull
  public final View helpButton;

  /**
   * Marking a field Bindable gives it a generated BR id, which the concrete binding uses to notify
   * listeners and rerun the expressions that read the field.
   */
  @Bindable
  protected String prompt;

  @Bindable
  protected ItemDetail item;

  @Bindable
  protected SkuDialogViewModel viewModel;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * This is a primitive, so it reads false until setSkuSelectable runs.
   */
  @Bindable
  protected boolean skuSelectable;

  /**
   * It is held as LiveData rather than as a plain value. When the binding has a lifecycle owner,
   * data binding observes it and refreshes the dependent views on each change.
   */
  @Bindable
  protected LiveData<ItemGroupRes> itemGroup;

  /**
   * Views arrive in the Impl's slot order, so callers must pass them in this order.
   */
  public BaseSkuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleIcon,
      ImageView subtitleIcon,
      ConstraintLayout selectedContainer,
      ConstraintLayout contentContainer,
      View dividerSku,
      Barrier firstDimenBarrier,
      Guideline glE1,
      Guideline glS1,
      ImageView secKillIcon,
      RecyclerView groupList,
      RecyclerView secondDimenList,
      RecyclerView skuList,
      RecyclerView sizeChartList,
      TextView availableText,
      LinearLayoutCompat firstDimenImages,
      CommonDimenBinding commonDimen,
      TextView selectedSummaryText,
      TextView promptView,
      TextView titleText,
      TextView subtitleText,
      TextView sizeChartTitle,
      TextView attrsText,
      View sizeChartButton,
      View helpButton) {
    // The base class sizes its per-field observer storage from _localFieldCount, so this value
    // must match the number of observable fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIcon = titleIcon;
    this.subtitleIcon = subtitleIcon;
    this.selectedContainer = selectedContainer;
    this.contentContainer = contentContainer;
    this.dividerSku = dividerSku;
    this.firstDimenBarrier = firstDimenBarrier;
    this.glE1 = glE1;
    this.glS1 = glS1;
    this.secKillIcon = secKillIcon;
    this.groupList = groupList;
    this.secondDimenList = secondDimenList;
    this.skuList = skuList;
    this.sizeChartList = sizeChartList;
    this.availableText = availableText;
    this.firstDimenImages = firstDimenImages;
    this.commonDimen = commonDimen;
    this.selectedSummaryText = selectedSummaryText;
    this.promptView = promptView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sizeChartTitle = sizeChartTitle;
    this.attrsText = attrsText;
    this.sizeChartButton = sizeChartButton;
    this.helpButton = helpButton;
  }

  /**
   * The setters are abstract so that the concrete binding can store the value, mark it dirty and
   * schedule a rebind. Each getter only reads the stored field.
   */
  public abstract void setPrompt(@Nullable String prompt);

  @Nullable
  public String getPrompt() {
    return prompt;
  }

  public abstract void setItem(@Nullable ItemDetail item);

  @Nullable
  public ItemDetail getItem() {
    return item;
  }

  public abstract void setViewModel(@Nullable SkuDialogViewModel viewModel);

  @Nullable
  public SkuDialogViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setSkuSelectable(boolean skuSelectable);

  public boolean isSkuSelectable() {
    return skuSelectable;
  }

  public abstract void setItemGroup(@Nullable LiveData<ItemGroupRes> itemGroup);

  @Nullable
  public LiveData<ItemGroupRes> getItemGroup() {
    return itemGroup;
  }

  @NonNull
  public static BaseSkuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params, and the caller must add the
    // returned root view itself.
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.cell_item_detail_overview_sku_selector, root, attachToRoot);
  }
}
