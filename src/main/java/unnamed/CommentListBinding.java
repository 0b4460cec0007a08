/*
 * View binding for a comment list sheet that has no variables and no observed fields. It only
 * locates its views by id and hands them to the base class, and each binding pass just resets the
 * dirty flag without writing to any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.lib.view.EmptyView;
import com.google.android.material.imageview.ShapeableImageView;

public class CommentListBinding extends CommentBindingBase {

  @Nullable2
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable2
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(ItemDetailResources.id.cl_content, 1);
    sViewsWithIds.put(ItemDetailResources.id.tv_title, 2);
    sViewsWithIds.put(ItemDetailResources.id.iv_close, 3);
    sViewsWithIds.put(ItemDetailResources.id.tv_title_diver, 4);
    sViewsWithIds.put(ItemDetailResources.id.rv_comment_list, 5);
    sViewsWithIds.put(ItemDetailResources.id.empty_view, 6);
    sViewsWithIds.put(ItemDetailResources.id.cl_bottom_btn, 7);
    sViewsWithIds.put(ItemDetailResources.id.btn_bottom_write_comment, 8);
    sViewsWithIds.put(ItemDetailResources.id.iv_bottom_input_pic, 9);
    sViewsWithIds.put(ItemDetailResources.id.cl_et_input, 10);
    sViewsWithIds.put(ItemDetailResources.id.et_input, 11);
    sViewsWithIds.put(ItemDetailResources.id.iv_input_pic, 12);
    sViewsWithIds.put(ItemDetailResources.id.btn_sent, 13);
    sViewsWithIds.put(ItemDetailResources.id.ll_comment_pic, 14);
    sViewsWithIds.put(ItemDetailResources.id.iv_comment_pic, 15);
    sViewsWithIds.put(ItemDetailResources.id.iv_delete_input_pic, 16);
    sViewsWithIds.put(ItemDetailResources.id.ll_input_emoji, 17);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;

  public CommentListBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the slot count, one more than the highest slot, 17, used above.
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public CommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read from the slot its id was given above, e.g. slot 8 is
    // btn_bottom_write_comment and slot 17 is ll_input_emoji; the 0 means there are no observed
    // local fields.
    super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[13],
        (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[10], (EmptyView) bindings[6], (EmojiEditText) bindings[11],
        (ImageView) bindings[9], (ImageView) bindings[3], (ShapeableImageView) bindings[15],
        (ImageView) bindings[16], (ImageView) bindings[12], (ConstraintLayout) bindings[14],
        (LinearLayout) bindings[17], (RecyclerView) bindings[5], (TextView) bindings[2],
        (View) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag on the root view once its slot has been read.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first, empty pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial -1 with the single bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable2 Object variable) {
    // Reports true for every id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to write, a pass only clears the flag, so hasPendingBindings turns false.
      mDirtyFlags = 0L;
    }
  }

}
