/*
 * Binds a refund title row: the constructor finds its title view by id, and setTitle writes the
 * text into it while keeping the value for getTitle. inflate and bind each build a new binding
 * with no component.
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

/** Binding of layout item_refund_title: the views its users read, found by id, and its variables. */
public class ItemRefundTitleBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView titleText;

    @Nullable
    private String mTitle;

    public ItemRefundTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.titleText = root.findViewById(R.id.tv_title);
    }

    /**
     * The view is updated at once, with no deferred rebind. A null title shows empty text.
     */
    public void setTitle(@Nullable String v) {
        mTitle = v;
        titleText.setText(v);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemRefundTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the row itself is returned; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_refund_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRefundTitleBinding(null, root);
    }

    @NonNull
    public static ItemRefundTitleBinding bind(@NonNull View root) {
        return new ItemRefundTitleBinding(null, root);
    }
}
