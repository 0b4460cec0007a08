/*
 * Binds item_refund_desc_line without generated binding code by looking up its single text view
 * with findViewById. Both inflate overloads and bind construct the binding directly with a null
 * binding component, through LayoutOnlyBinding's constructor.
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

/** Binding of layout item_refund_desc_line: the views its users read, found by id. */
public class DescLineBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView textView;

    public DescLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById searches every descendant of root, not only its direct children.
        this.textView = root.findViewById(R.id.text_view);
    }

    @NonNull
    public static DescLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the returned view is the layout
        // root rather than the parent. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_refund_desc_line, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return new DescLineBinding(null, root);
    }

    @NonNull
    public static DescLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DescLineBinding bind(@NonNull View root) {
        return new DescLineBinding(null, root);
    }
}
