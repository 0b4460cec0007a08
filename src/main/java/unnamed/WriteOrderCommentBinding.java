/*
 * Data binding for one comment-writing item. It shows the item's SKU title, image, attribute text,
 * tags and comment, plus a highlighted cash-back text from the view model, and it toggles a rating
 * row and a question section. Setters OR a bit into mDirtyFlags under the lock and then request a
 * rebind: 1 for the LiveData from item.getSecondaryIndexes, 2 for the view model, 4 for the item,
 * and 16 for a full refresh. executeBindings takes and clears the bits, tests them against masks
 * built from these, and adds bits 32 and 64 itself to carry the price-missing result forward. Text
 * typed into the comment field flows back through commentWatcher.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.WriteSkuCommentUIHelper;
import com.brimeto.ordercomment.writecomment.model.CommentDraft;
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel;
import com.brimeto.ordercomment.writecomment.net.HighLightText;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class WriteOrderCommentBinding extends OrderCommentReviewSkuItemBinding {
   @Nullable2
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable2
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Copies the text typed into the comment field back into the bound item.
   public InverseBindingListener commentWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
         // Reads the field's current text. If no item is bound, the text is not stored.
         String text = TextViewBindingAdapter.getTextString(WriteOrderCommentBinding.this.commentEdit);
         CommentDraft item = WriteOrderCommentBinding.this.mItem;
         if (item != null) {
            // Only updates the draft: no dirty bit is set and no rebind is requested.
            item.setCommentText(text);
         }
      }
   };
   @NonNull
   public final LinearLayout mboundView0;
   @NonNull
   public final ConstraintLayout mboundView4;
   @NonNull
   public final LinearLayout qasLayout;
   /**
    * Set to all bits in the constructor, then replaced by 16 through invalidateAll.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(com.brimeto.ordercomment.R.id.red_mark, 10);
      sViewsWithIds.put(com.brimeto.ordercomment.R.id.tv_sku_item_worth_question, 11);
      sViewsWithIds.put(com.brimeto.ordercomment.R.id.comment_worth_radio_group, 12);
      sViewsWithIds.put(com.brimeto.ordercomment.R.id.rv_photo, 13);
      sViewsWithIds.put(com.brimeto.ordercomment.R.id.flex_tags, 14);
      sViewsWithIds.put(com.brimeto.ordercomment.R.id.ll_qas, 15);
   }

   public WriteOrderCommentBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
   }

   public WriteOrderCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (ConstraintLayout)bindings[7], (FlexboxLayout)bindings[12], (EditText)bindings[6], (FlexboxLayout)bindings[14], (ImageView)bindings[1], (FlexboxLayout)bindings[15], (LinearLayout)bindings[5], (TextView)bindings[10], (RecyclerView)bindings[13], (TextView)bindings[2], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[11]);
      this.mDirtyFlags = -1L;
      this.constraintLayout.setTag((Object)null);
      this.commentEdit.setTag((Object)null);
      this.photoImage.setTag((Object)null);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView4 = (ConstraintLayout)bindings[4];
      this.mboundView4.setTag((Object)null);
      this.qasLayout = (LinearLayout)bindings[8];
      this.qasLayout.setTag((Object)null);
      this.ratingLayout.setTag((Object)null);
      this.skuText.setTag((Object)null);
      this.priceText.setTag((Object)null);
      this.countText.setTag((Object)null);
      this.setRootTag(root);
      // Sets bit 16 so the first pass fills every view, sets the hint and installs the comment
      // watcher.
      this.invalidateAll();
   }

   public final boolean onWorthChanged(androidx.lifecycle.MutableLiveData<Integer> worth, int fieldId) {
      // A LiveData value change arrives with BR._all. Only that case marks bit 1 and reports the
      // change as handled.
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 16 is part of every mask in executeBindings: 18, 20, 21, 22 and 23 all contain it.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the only observed field: the secondaryIndexes LiveData registered in
      // executeBindings.
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onWorthChanged((androidx.lifecycle.MutableLiveData)object, fieldId);
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock, so changes made during the pass set new bits for the
         // next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      WriteOrderCommentViewModel viewModel = this.mViewModel;
      CommentDraft item = this.mItem;
      SpannableStringBuilder priceHighlight;
      // Mask 18 is 16 + 2, so the price text depends only on the view model. A null view model or
      // input passes null text and null highlights to highlightText.
      if ((dirtyFlags & 18L) != 0L) {
         TextInfo cashBackInput = null;
         if (viewModel != null) {
            cashBackInput = viewModel.getCashBackInput();
         }

         List<HighLightText> highlights = null;
         String text = null;
         if (cashBackInput != null) {
            highlights = cashBackInput.getHighlights();
            text = cashBackInput.getText();
         }

         priceHighlight = WriteSkuCommentUIHelper.highlightText(this.getRoot().getContext(), text, highlights);
      } else {
         priceHighlight = null;
      }

      boolean ratingVisible = false;
      boolean multiSku = false;
      boolean hasTags = false;
      boolean priceMissing = false;
      String title = null;
      String comment = null;
      String attributeText = null;
      String imageUrl = null;
      // Mask 23 joins every input bit. ratingVisible starts true and may be cleared below.
      if ((dirtyFlags & 23L) != 0L) {
         ratingVisible = true;
         // Mask 20 is 16 + 4: these fields are read straight from the item and its SKU. A null
         // item or SKU leaves them null or false.
         if ((dirtyFlags & 20L) != 0L) {
            List<BaseItemModel> tagItems = null;
            Sku sku = null;
            if (item != null) {
               tagItems = item.getTagItems();
               multiSku = item.isMultiSku();
               sku = item.getSku();
               comment = item.getCommentText();
            }

            // A null tag list counts as zero, which hides the tag container.
            int tagCount = tagItems != null ? tagItems.size() : 0;
            if (sku != null) {
               attributeText = sku.getAttributeText();
               imageUrl = sku.getImage();
               title = sku.getTitle();
            }

            hasTags = tagCount > 0;
         }

         if ((dirtyFlags & 21L) != 0L) {
            androidx.lifecycle.LiveData secondaryIndexes = null;
            if (item != null) {
               secondaryIndexes = item.getSecondaryIndexes();
            }

            // Registers the current LiveData at slot 0 in place of any earlier one, so its value
            // changes reach onFieldChange and set bit 1.
            this.updateLiveDataRegistration(0, secondaryIndexes);
            // safeUnbox turns null into 0, so a missing value keeps the row visible. Example: -1
            // hides the row, while 0 or 2 shows it.
            if (androidx.databinding.ViewDataBinding.safeUnbox(secondaryIndexes != null ? (Integer)secondaryIndexes.getValue() : null) < 0) {
               ratingVisible = false;
            }
         } else {
            ratingVisible = false;
         }

         // Mask 22 is 16 + 4 + 2: the question section depends on the item's priceMissing and on
         // the view model.
         long priceDirty = dirtyFlags & 22L;
         if (priceDirty != 0L) {
            if (item != null) {
               priceMissing = item.isPriceMissing();
            }

            if (priceDirty != 0L) {
               // Bit 64 means the view model's input state is needed for the QA section.
               if (priceMissing) {
                  dirtyFlags |= 64L;
               } else {
                  dirtyFlags |= 32L;
               }
            }
         }
      }

      // Asks the view model only when bit 64 was set, meaning the price is missing. A null view
      // model gives false.
      boolean showQas = (dirtyFlags & 64L) != 0L && viewModel != null ? viewModel.hasBothInputs() : false;
      long qasDirty = dirtyFlags & 22L;
      // Forces false unless mask 22 fired and the price is missing. Example: priceMissing true
      // with hasBothInputs true shows the section, and a null view model hides it.
      if (qasDirty == 0L || !priceMissing) {
         showQas = false;
      }

      if ((dirtyFlags & 20L) != 0L) {
         // The tag container shows only when there is at least one tag. mboundView4 follows
         // isMultiSku, and countText receives the SKU's attribute text.
         BindingAdapters.setVisible(this.constraintLayout, hasTags);
         TextViewBindingAdapter.setText(this.commentEdit, comment);
         BindingAdapters.loadImage(this.photoImage, imageUrl, null, null, null, null, null, null, 4, null, null, null, null, null);
         BindingAdapters.setVisible(this.mboundView4, multiSku);
         TextViewBindingAdapter.setText(this.skuText, title);
         TextViewBindingAdapter.setText(this.countText, attributeText);
      }

      if ((dirtyFlags & 16L) != 0L) {
         // The hint and the watcher are set once per full refresh, not on every item change.
         this.commentEdit.setHint(WriteSkuCommentUIHelper.getCommentHintText(this.getRoot().getContext()));
         TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, this.commentWatcher);
      }

      if (qasDirty != 0L) {
         BindingAdapters.setVisible(this.qasLayout, showQas);
      }

      if ((dirtyFlags & 21L) != 0L) {
         BindingAdapters.setVisible(this.ratingLayout, ratingVisible);
      }

      if ((dirtyFlags & 18L) != 0L) {
         TextViewBindingAdapter.setText(this.priceText, priceHighlight);
      }
   }

   @Override
   public void setPosition(int position) {
      // Stores the position without setting a dirty bit, so no rebind follows.
      this.mPosition = position;
   }

   @Override
   public void setViewModel(@Nullable2 WriteOrderCommentViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 2 reaches masks 18 and 22: the price text and the question section.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable2 Object variable) {
      // Handles the viewModel, item and position ids; any other id returns false.
      if (BR.viewModel == variableId) {
         this.setViewModel((WriteOrderCommentViewModel)variable);
         return true;
      } else if (BR.item == variableId) {
         this.setItem((CommentDraft)variable);
         return true;
      } else if (BR.position == variableId) {
         this.setPosition((Integer)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setItem(@Nullable2 CommentDraft item) {
      this.mItem = item;
      synchronized(this) {
         // Bit 4 reaches masks 20, 21 and 22: the item fields, the rating row and the question
         // section.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.item);
      super.requestRebind();
   }
}
