/*
 * Binds a refund list row that shows a refund state and a notice instead of a selection icon. The
 * constructor finds the row's views by id. setData fills the title, amount, state and notice and
 * loads the image with Glide. setAttributes fills the attribute line, and setListener makes a
 * click on the whole row pass the current data to the listener. Each setter stores its value for
 * the matching getter, and inflate and bind build a new binding each time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.RefundListDetail;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_list_uncheckable: the views its users read, found by id, and its variables. */
public class ItemRefundListUncheckableBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView attributeTextView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final CheckBox checkBox;

    @Nullable
    private RefundListDetail mData;

    @Nullable
    private String mAttributes;

    @Nullable
    private RefundDetailCallback mListener;

    public ItemRefundListUncheckableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.image = root.findViewById(R.id.iv_image);
        this.titleText = root.findViewById(R.id.tv_title);
        this.attributeTextView = root.findViewById(R.id.tv_attribute);
        this.amountText = root.findViewById(R.id.tv_amount);
        this.stateText = root.findViewById(R.id.tv_state);
        this.noticeText = root.findViewById(R.id.tv_notice);
        this.checkBox = root.findViewById(R.id.check_box);
    }

    public void setData(@Nullable RefundListDetail v) {
        mData = v;
        // The notice is visible only when getOutOfRefundableTimeNotice is non-null, so an empty
        // string still shows as a blank line. A null v leaves the views unchanged, and getAmount
        // must be non-null or the call throws.
        if (v != null) { titleText.setText(v.getTitle()); amountText.setText(v.getAmount().getDisplayWithCur()); stateText.setText(v.getRefundState()); noticeText.setText(v.getOutOfRefundableTimeNotice()); noticeText.setVisibility(v.getOutOfRefundableTimeNotice() == null ? View.GONE : View.VISIBLE); com.bumptech.glide.Glide.with(image).load(v.getImage()).into(image); }
    }

    @Nullable
    public RefundListDetail getData() {
        return mData;
    }

    public void setAttributes(@Nullable String v) {
        mAttributes = v;
        // Null shows empty text.
        attributeTextView.setText(v);
    }

    @Nullable
    public String getAttributes() {
        return mAttributes;
    }

    public void setListener(@Nullable RefundDetailCallback v) {
        mListener = v;
        // The lambda reads mData at click time, not when the listener is set, so a later setData
        // changes what is passed. A click before any non-null data does nothing, and a null
        // listener removes the click handler.
        getRoot().setOnClickListener(v == null ? null : view -> { if (mData != null) v.accept(mData); });
    }

    @Nullable
    public RefundDetailCallback getListener() {
        return mListener;
    }

    @NonNull
    public static ItemRefundListUncheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the row root; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_list_uncheckable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No component is passed, and nothing is stored on the view for reuse.
        return new ItemRefundListUncheckableBinding(null, root);
    }

    @NonNull
    public static ItemRefundListUncheckableBinding bind(@NonNull View root) {
        return new ItemRefundListUncheckableBinding(null, root);
    }
}
