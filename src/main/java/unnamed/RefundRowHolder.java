/*
 * Holds the five views of a simple refund row, each looked up once by id in the constructor.
 * inflate builds a new row and adds it to the parent only when asked, and bind wraps a view that
 * already holds this layout. Both pass a null binding component.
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

import com.fd.mod.refund.R;

/** Binding of layout item_refund_simple_row: the views its users read, found by id. */
public class RefundRowHolder extends LayoutOnlyBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvArrivalTime;

    @NonNull
    public final TextView tvArrivalRemark;

    @NonNull
    public final TextView tvMoney;

    public RefundRowHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvText = root.findViewById(R.id.tv_text);
        this.tvArrivalTime = root.findViewById(R.id.tv_arrival_time);
        this.tvArrivalRemark = root.findViewById(R.id.tv_arrival_remark);
        this.tvMoney = root.findViewById(R.id.tv_money);
    }

    @NonNull
    public static RefundRowHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the parent's layout params apply but the view is not yet
        // a child. The next lines add it when attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_simple_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RefundRowHolder(null, root);
    }

    @NonNull
    public static RefundRowHolder bind(@NonNull View root) {
        // The root must already contain views with these ids, since nothing is inflated here.
        return new RefundRowHolder(null, root);
    }
}
