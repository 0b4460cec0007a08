package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of item_order_review_footer, one order of the review list (OrderListItemHolder): its skus, the
 * cashback tip, the comment button and the included logistics status.
 */
public abstract class OrderListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView cashBackTip;

    @NonNull
    public final TextView commentView;

    @NonNull
    public final OrderItemPackageLogisticsStatusBinding logistic;

    @NonNull
    public final RecyclerView recyclerView;

    protected OrderListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView cashBackTip,
            TextView commentView, OrderItemPackageLogisticsStatusBinding logistic, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.cashBackTip = cashBackTip;
        this.commentView = commentView;
        this.logistic = logistic;
        setContainedBinding(this.logistic);
        this.recyclerView = recyclerView;
    }
}
