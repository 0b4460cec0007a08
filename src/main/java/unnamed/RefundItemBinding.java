/*
 * Holds the refund order row's views, located by id in the constructor, and two variables whose
 * setters push values straight into those views rather than through a deferred rebind.
 * setRefundOrder fills the title and attribute text and, for an order with one image, loads that
 * image; setHasRefunds toggles the refund list. The static inflate and bind factories build the
 * binding with no component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.refund.model.RefundOrder;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_order: the views its users read, found by id, and its variables. */
public class RefundItemBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView singleImage;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView attrText;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView status;

    @NonNull
    public final LinearLayout llLine2;

    @NonNull
    public final TextView moreDesc;

    @NonNull
    public final LinearLayout llRefundList;

    @NonNull
    public final LinearLayout rlButtons;

    @NonNull
    public final TextView refundTotal;

    @NonNull
    public final TextView applyReturnAmount;

    /**
     * Null until setRefundOrder is called; getRefundOrder returns it unchanged.
     */
    @Nullable
    private RefundOrder mRefundOrder;

    @Nullable
    private Boolean mHasRefunds;

    public RefundItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.singleImage = root.findViewById(R.id.iv_single_image);
        this.rvImages = root.findViewById(R.id.rv_images);
        this.titleText = root.findViewById(R.id.tv_title);
        this.attrText = root.findViewById(R.id.tv_attr);
        this.createTime = root.findViewById(R.id.tv_create_time);
        this.status = root.findViewById(R.id.tv_status);
        this.llLine2 = root.findViewById(R.id.ll_line2);
        this.moreDesc = root.findViewById(R.id.tv_more_desc);
        this.llRefundList = root.findViewById(R.id.ll_refund_list);
        this.rlButtons = root.findViewById(R.id.rl_buttons);
        this.refundTotal = root.findViewById(R.id.tv_refund_total);
        this.applyReturnAmount = root.findViewById(R.id.tv_apply_return_amount);
    }

    public void setRefundOrder(@Nullable RefundOrder v) {
        mRefundOrder = v;
        // The attribute text joins the tag string and the count, so tag "Red" with num 2 reads
        // "Red x2". The image loads only when the URL list has exactly one entry; other sizes
        // leave singleImage untouched, and a null order leaves every view as it was.
        if (v != null) { titleText.setText(v.getSingleItemTitle()); attrText.setText(v.getTagStr() + " x" + v.getNum()); if (v.getImageUrls() != null && v.getImageUrls().size() == 1) { com.bumptech.glide.Glide.with(singleImage).load(v.getImageUrls().get(0)).into(singleImage); } }
    }

    @Nullable
    public RefundOrder getRefundOrder() {
        return mRefundOrder;
    }

    public void setHasRefunds(@Nullable Boolean v) {
        mHasRefunds = v;
        // Boolean.TRUE.equals treats null like false, so the list is visible only for an explicit
        // true.
        llRefundList.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public Boolean getHasRefunds() {
        return mHasRefunds;
    }

    @NonNull
    public static RefundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout parameters; the view is added to it
        // afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RefundItemBinding(null, root);
    }

    @NonNull
    public static RefundItemBinding bind(@NonNull View root) {
        // Expects an item_refund_order root; an id missing from it leaves the matching field null.
        return new RefundItemBinding(null, root);
    }
}
