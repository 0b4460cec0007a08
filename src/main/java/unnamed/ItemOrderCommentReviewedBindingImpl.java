/*
 * Data binding for item_order_comment_reviewed with two variables, an order comment detail and a
 * click listener. mapBindings fills an eleven-slot array: the root in slot 0 and ten views by id
 * in slots 1–10, which the constructor hands in that order to the superclass constructor. Each
 * setter stores its value, sets a dirty bit, notifies property observers and requests a rebind.
 * executeBindings then copies the detail's text into four text views and puts the listener on the
 * root view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.ordercomment.model.OrderCommentDetail;

/**
 * Binding of item_order_comment_reviewed: slot 0 is the root, the views follow by id.
 */
public class ItemOrderCommentReviewedBindingImpl extends ItemOrderCommentReviewedBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match both the casts in the constructor and the size 11 given to
        // mapBindings: text_view_5 at slot 10 is the last index of an 11-element array.
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.barrier, 1);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.start_guideline, 2);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.end_guideline, 3);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.image_view, 4);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.recycler_view, 5);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.text_view_1, 6);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.text_view_2, 7);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.text_view_3, 8);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.text_view_4, 9);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.text_view_5, 10);
    }

    /**
     * Bit 0x1 is set by the setters and 0x2 by invalidateAll; any nonzero value means a pass is
     * due.
     */
    public long mDirtyFlags = -1L;

    public ItemOrderCommentReviewedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemOrderCommentReviewedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: bindings[1] is the barrier, bindings[5] the recycler view and
        // bindings[6] to [10] the five text views. A view under a different slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Barrier) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 while the setters use 0x1. executeBindings does not test which bit is
            // set and rebinds everything, so either bit only marks a pass as due.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Compares the id with the generated BR constants and returns true only for the two
        // variables this layout declares. An unknown id changes nothing and returns false; a value
        // of the wrong type fails at the cast.
        if (BR.orderCommentDetail == variableId) {
            setOrderCommentDetail((OrderCommentDetail) variable);
            return true;
        }
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOrderCommentDetail(@Nullable OrderCommentDetail orderCommentDetail) {
        // Stores the value before marking the binding dirty, so the pass requested below reads the
        // new detail. notifyPropertyChanged lets observers of this binding react to the
        // orderCommentDetail property.
        this.orderCommentDetail = orderCommentDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderCommentDetail);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Same order as the detail setter: store, mark dirty, notify, request a pass.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags before reading the variables, so a setter call that lands during the
        // pass sets a bit again and requests another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // the reviewed sku: its title and attributes, the review's text and tags
        OrderCommentDetail detail = orderCommentDetail;
        // With no detail, all four text views are cleared to null. Otherwise every text comes from
        // the same local copy, so one pass never mixes two details.
        textView1.setText(detail == null ? null : detail.getSkuDetail().getSkuTitle());
        textView2.setText(detail == null ? null : detail.getSkuDetail().getSkuDetail());
        textView3.setText(detail == null ? null : detail.getContent());
        // Joins the tag names with a middle dot: a list of "Fit" and "Color" shows as "Fit ·
        // Color", and an empty list gives an empty string.
        textView4.setText(detail == null ? null : String.join(" · ", detail.getTagName()));
        // Set on every pass, so a null listener leaves the root with no click handler.
        getRoot().setOnClickListener(clickListener);
    }
}
