/*
 * Abstract data binding for the reviewed order comment item layout. It holds the layout's barrier,
 * two guidelines, image, list and five text views, plus two bindable variables: the comment detail
 * and a click listener. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The result is cast
 * to this type.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.ordercomment.R;
import com.brimeto.ordercomment.model.OrderCommentDetail;

/**
 * The variable setters are abstract, so a concrete subclass supplies how the variables are stored
 * and bound.
 */
public abstract class ItemOrderCommentReviewedBinding extends ViewDataBinding {
    @NonNull
    public final Barrier
            barrier;

    @NonNull
    public final Guideline
            startGuideline;

    @NonNull
    public final Guideline
            endGuideline;

    @NonNull
    public final ImageView
            imageView;

    @NonNull
    public final RecyclerView
            recyclerView;

    @NonNull
    public final TextView
            textView1;

    @NonNull
    public final TextView
            textView2;

    @NonNull
    public final TextView
            textView3;

    @NonNull
    public final TextView
            textView4;

    @NonNull
    public final TextView
            textView5;

    /**
     * Read back by getOrderCommentDetail; it is written only through the subclass's setter, so it
     * stays null until that setter runs.
     */
    @Bindable
    public OrderCommentDetail
            orderCommentDetail;

    /**
     * Read back by getClickListener; it stays null until the subclass's setter runs.
     */
    @Bindable
    public View.OnClickListener
            clickListener;

    /**
     * Every view reference is fixed once here, and the fields are final, so they cannot be
     * replaced later.
     */
    public ItemOrderCommentReviewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, Guideline startGuideline, Guideline endGuideline, ImageView imageView, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Implementations are expected to store the value in the bindable field that the getter reads.
     */
    public abstract void setOrderCommentDetail(@Nullable OrderCommentDetail orderCommentDetail);

    @Nullable
    public OrderCommentDetail getOrderCommentDetail() {
        return orderCommentDetail;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ItemOrderCommentReviewedBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component delegate with DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent and attachToRoot through, so with a parent the inflated view can take the
     * parent's layout params and optionally be attached.
     */
    @NonNull
    public static ItemOrderCommentReviewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderCommentReviewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's binding class is this type; a mismatch would fail
        // with a ClassCastException.
        return (ItemOrderCommentReviewedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_comment_reviewed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemOrderCommentReviewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached.
        return (ItemOrderCommentReviewedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_comment_reviewed, null, false, bindingComponent);
    }

    /**
     * Uses the default binding component, as the inflate overloads do.
     */
    public static ItemOrderCommentReviewedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderCommentReviewedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding created for an already inflated view of this layout id, cast to this
        // type.
        return (ItemOrderCommentReviewedBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_comment_reviewed);
    }
}
