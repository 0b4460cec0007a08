/*
 * Binds a refund list row by hand: the constructor looks up the row's views by id, and three
 * setters write values straight into them. setDetail fills the title, amount, quantity and
 * selection state and loads the image with Glide. setHolder wires the select icon's click to the
 * holder, and setAttributeText fills the attribute line. Each setter also keeps its value for the
 * matching getter. inflate and bind build a new binding every time, with no component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.RefundListDetail;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_list: the views its users read, found by id, and its variables. */
public class ItemRefundListBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView attributeTextView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView numText;

    @NonNull
    public final ImageView selectView;

    @Nullable
    private RefundListDetail mDetail;

    @Nullable
    private RefundListViewHolder mHolder;

    @Nullable
    private String mAttributeText;

    public ItemRefundListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.image = root.findViewById(R.id.iv_image);
        this.titleText = root.findViewById(R.id.tv_title);
        this.attributeTextView = root.findViewById(R.id.tv_attribute);
        this.amountText = root.findViewById(R.id.tv_amount);
        this.numText = root.findViewById(R.id.tv_num);
        this.selectView = root.findViewById(R.id.iv_select);
    }

    public void setDetail(@Nullable RefundListDetail v) {
        mDetail = v;
        // With a null detail only the field is cleared, and the views keep what they last showed.
        // getAmount must be non-null here or the call throws. The quantity gets an x prefix, so a
        // num of 3 shows as x3.
        if (v != null) { titleText.setText(v.getTitle()); amountText.setText(v.getAmount().getDisplayWithCur()); numText.setText("x" + v.getNum()); selectView.setSelected(v.getSelected()); com.bumptech.glide.Glide.with(image).load(v.getImage()).into(image); }
    }

    @Nullable
    public RefundListDetail getDetail() {
        return mDetail;
    }

    public void setHolder(@Nullable RefundListViewHolder v) {
        mHolder = v;
        // A null holder removes the click listener. Otherwise each click calls onSelectClick on
        // this holder with the clicked view.
        selectView.setOnClickListener(v == null ? null : v::onSelectClick);
    }

    @Nullable
    public RefundListViewHolder getHolder() {
        return mHolder;
    }

    public void setAttributeText(@Nullable String v) {
        mAttributeText = v;
        // A null value shows empty text, because TextView treats setText(null) as an empty string.
        attributeTextView.setText(v);
    }

    @Nullable
    public String getAttributeText() {
        return mAttributeText;
    }

    @NonNull
    public static ItemRefundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the row itself; it is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Nothing is cached on the view, so each call makes a fresh binding.
        return new ItemRefundListBinding(null, root);
    }

    @NonNull
    public static ItemRefundListBinding bind(@NonNull View root) {
        // Builds a new binding even if the view already had one.
        return new ItemRefundListBinding(null, root);
    }
}
