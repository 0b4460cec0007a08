/*
 * Holds the three text views of a refund notice row: title, content and click tips. They are found
 * by id when the binding is built. There are no variables. inflate and bind each create a new
 * binding with no component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.refund.R;

/** Binding of layout item_refund_notice: the views its users read, found by id. */
public class ItemRefundNoticeBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView noticeTitle;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeClickTips;

    /**
     * Each field is whatever findViewById returns for that id under the root, or null if the id is
     * absent.
     */
    public ItemRefundNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.noticeTitle = root.findViewById(R.id.tv_notice_title);
        this.noticeContent = root.findViewById(R.id.tv_notice_content);
        this.noticeClickTips = root.findViewById(R.id.tv_notice_click_tips);
    }

    @NonNull
    public static ItemRefundNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the row root is returned; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRefundNoticeBinding(null, root);
    }

    @NonNull
    public static ItemRefundNoticeBinding bind(@NonNull View root) {
        return new ItemRefundNoticeBinding(null, root);
    }
}
