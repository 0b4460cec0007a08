/*
 * Shows a refund detail's number and creation time in the views of item_refund_detail_no, which
 * the constructor finds by id. setDetail writes both texts at once rather than deferring to a
 * rebind, and a null detail is stored but leaves the views as they were. The inflate and bind
 * factories create the binding without a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.RefundDetail;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_detail_no: the views its users read, found by id, and its variables. */
public class RefundNoBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView btnActionOne;

    @NonNull
    public final TextView btnActionTwo;

    @NonNull
    public final TextView createTimeText;

    @Nullable
    private RefundDetail mDetail;

    public RefundNoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.btnActionOne = root.findViewById(R.id.btn_action_one);
        this.btnActionTwo = root.findViewById(R.id.btn_action_two);
        this.createTimeText = root.findViewById(R.id.tv_create_time);
    }

    public void setDetail(@Nullable RefundDetail v) {
        mDetail = v;
        // Each label is a string resource, a space, then the value. The time pattern gives
        // year-month-day, then hours on a 24-hour clock with minutes and seconds;
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, and
        // Locale.ENGLISH keeps the output the same whatever the device language.
        if (v != null) { btnActionOne.setText(getRoot().getContext().getString(R.string.refund_detail_refund_order_no) + " " + v.getReverseNo()); createTimeText.setText(getRoot().getContext().getString(R.string.refund_detail_create_time) + " " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(v.getReverseTime())); }
    }

    @Nullable
    public RefundDetail getDetail() {
        return mDetail;
    }

    @NonNull
    public static RefundNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout parameters; the view is added
        // afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_detail_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RefundNoBinding(null, root);
    }

    @NonNull
    public static RefundNoBinding bind(@NonNull View root) {
        // Expects an item_refund_detail_no root; an id missing from it leaves the matching field
        // null.
        return new RefundNoBinding(null, root);
    }
}
