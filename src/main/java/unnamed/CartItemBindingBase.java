/*
 * An abstract binding that stores twelve layout views handed in by a subclass. It declares no
 * inflate or bind, so instances come only from subclasses that locate the views themselves.
 */
package unnamed;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CartItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class CartItemBindingBase extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final android.widget.ImageView ivDisplay;

    @NonNull
    public final android.widget.LinearLayout llGiftTag;

    @NonNull
    public final android.widget.LinearLayout llTag;

    @NonNull
    public final android.widget.TextView tvActivityReduce;

    @NonNull
    public final android.widget.TextView tvActivityTip;

    @NonNull
    public final android.widget.TextView tvColor;

    @NonNull
    public final android.widget.TextView tvNum;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvSoldOut;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View vCover;

    /**
     * Parameters map one to one onto the fields in this order. Seven of them are TextViews, so a
     * subclass that passes two of them swapped still compiles and fills the wrong view.
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected CartItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Barrier barrier,
            android.widget.ImageView ivDisplay,
            android.widget.LinearLayout llGiftTag,
            android.widget.LinearLayout llTag,
            android.widget.TextView tvActivityReduce,
            android.widget.TextView tvActivityTip,
            android.widget.TextView tvColor,
            android.widget.TextView tvNum,
            android.widget.TextView tvPrice,
            android.widget.TextView tvSoldOut,
            android.widget.TextView tvTitle,
            android.view.View vCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.ivDisplay = ivDisplay;
        this.llGiftTag = llGiftTag;
        this.llTag = llTag;
        this.tvActivityReduce = tvActivityReduce;
        this.tvActivityTip = tvActivityTip;
        this.tvColor = tvColor;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvSoldOut = tvSoldOut;
        this.tvTitle = tvTitle;
        this.vCover = vCover;
    }
}
