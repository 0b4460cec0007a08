/*
 * View binding for item_refund_colored_text that pairs the layout's root with its message_text
 * view. Both inflate paths end in bind, so every binding is made the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of layout item_refund_colored_text: its root and the views its code reads, found by id. */
public final class RowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView messageText;

    private RowBinding(@NonNull View rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added by hand, so that bind gets the
        // layout's own root and not the parent. Passing parent still applies its layout params,
        // and attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_refund_colored_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
        // findViewById searches the whole tree under rootView for message_text.
        return new RowBinding(rootView, rootView.findViewById(R.id.message_text));
    }
}
