/*
 * Shows one SKU row of a refund detail. setData copies the detail's title, attributes, amount with
 * quantity, status, reason, extra details and refund total into the views, sets the expandable
 * part's visibility, and loads the image with Glide. setHolder connects the expand button to the
 * view holder. At click time the button reads the data last stored by setData, so the two setters
 * can be called in either order.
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
import com.fd.mod.refund.model.SkuApplyDetail;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_detail_sku: the views its users read, found by id, and its variables. */
public class SkuApplyBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView attrText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView expandButton;

    @NonNull
    public final LinearLayout detailGroup;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView moreDetailsText;

    @NonNull
    public final TextView refundTotalLabel;

    @NonNull
    public final TextView refundTotalText;

    @Nullable
    private SkuApplyDetail mData;

    @Nullable
    private SkuApplyViewHolder mHolder;

    public SkuApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.image = root.findViewById(R.id.iv_image);
        this.titleText = root.findViewById(R.id.tv_title);
        this.attrText = root.findViewById(R.id.tv_attr);
        this.amountText = root.findViewById(R.id.tv_amount);
        this.statusText = root.findViewById(R.id.tv_status);
        this.expandButton = root.findViewById(R.id.tv_expand);
        this.detailGroup = root.findViewById(R.id.detail_group);
        this.reasonText = root.findViewById(R.id.tv_reason);
        this.moreDetailsText = root.findViewById(R.id.tv_more_details);
        this.refundTotalLabel = root.findViewById(R.id.tv_refund_total_label);
        this.refundTotalText = root.findViewById(R.id.tv_refund_total);
    }

    public void setData(@Nullable SkuApplyDetail v) {
        mData = v;
        // The amount line joins the amount's display text with the quantity. For example, a
        // display of "10.00" and a quantity of 2 give "10.00 x2". The refund total is left empty
        // when there is no apply amount. The detail group is shown and the expand button is
        // selected only when getExpand is true.
        if (v != null) { titleText.setText(v.getTitle()); attrText.setText(v.getAttributeStr()); amountText.setText(v.getAmount().getDisplayWithCur() + " x" + v.getNum()); statusText.setText(v.getStatus().getDesc()); reasonText.setText(v.getReason()); moreDetailsText.setText(v.getMoreDetails()); refundTotalText.setText(v.getApplyAmount() == null ? null : v.getApplyAmount().getDisplayWithCur()); detailGroup.setVisibility(v.getExpand() ? View.VISIBLE : View.GONE); expandButton.setSelected(v.getExpand()); com.bumptech.glide.Glide.with(image).load(v.getImage()).into(image); }
    }

    @Nullable
    public SkuApplyDetail getData() {
        return mData;
    }

    public void setHolder(@Nullable SkuApplyViewHolder v) {
        mHolder = v;
        // The click passes the opposite of the current expand flag together with the stored data.
        // For example, when expand is false the call is toggleExpand(true, data). A null holder
        // removes the listener, and a click before any data is set does nothing.
        expandButton.setOnClickListener(v == null ? null : view -> { if (mData != null) v.toggleExpand(!mData.getExpand(), mData); });
    }

    @Nullable
    public SkuApplyViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static SkuApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params, then attached with addView only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_detail_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Built directly with no binding component and without tagging the root.
        return new SkuApplyBinding(null, root);
    }

    @NonNull
    public static SkuApplyBinding bind(@NonNull View root) {
        return new SkuApplyBinding(null, root);
    }
}
