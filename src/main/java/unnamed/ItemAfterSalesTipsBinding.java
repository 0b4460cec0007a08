/*
 * Looks up the tips views of item_after_sales_tips by id, once, in the constructor, and keeps them
 * in final fields. Both inflate and bind build a new binding with no binding component. inflate
 * adds the root to the parent only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_after_sales_tips: the views its users read, found by id. */
public class ItemAfterSalesTipsBinding extends LayoutOnlyBinding {

    @NonNull
    public final LinearLayout layoutTips;

    @NonNull
    public final LinearLayout groupQuickRefund;

    @NonNull
    public final ImageView ivQuickRefundIcon;

    @NonNull
    public final TextView tvQuickRefundTitle;

    @NonNull
    public final TextView tvQuickRefundContent;

    @NonNull
    public final TextView tvTips;

    public ItemAfterSalesTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each findViewById searches root's subtree and returns null for an id not found there, so
        // every id must exist in the layout.
        this.layoutTips = root.findViewById(R.id.layout_tips);
        this.groupQuickRefund = root.findViewById(R.id.group_quick_refund);
        this.ivQuickRefundIcon = root.findViewById(R.id.iv_quick_refund_icon);
        this.tvQuickRefundTitle = root.findViewById(R.id.tv_quick_refund_title);
        this.tvQuickRefundContent = root.findViewById(R.id.tv_quick_refund_content);
        this.tvTips = root.findViewById(R.id.tv_tips);
    }

    @NonNull
    public static ItemAfterSalesTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without attaching
        // it, so the addView below is the only attach.
        View root = inflater.inflate(R.layout.item_after_sales_tips, parent, false);
        // When this is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemAfterSalesTipsBinding(null, root);
    }

    @NonNull
    public static ItemAfterSalesTipsBinding bind(@NonNull View root) {
        // Always builds a new binding; any binding already made for this view is not reused.
        return new ItemAfterSalesTipsBinding(null, root);
    }
}
