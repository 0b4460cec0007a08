/*
 * Holds item_return_method's root and three required children. bind is the only way to build one:
 * it looks up each child, throws if any is absent, and only then calls the private constructor.
 * This guarantees that every public field is non-null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of item_return_method (RefundMethodViewHolder): title, description, selection mark. */
public final class ItemReturnMethodBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView descText;
    public final ImageView selectIcon;

    private ItemReturnMethodBinding(LinearLayout rootView, TextView titleText, TextView descText, ImageView selectIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descText = descText;
        this.selectIcon = selectIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnMethodBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when rootView is not a ViewGroup.
        TextView titleText = ViewBindings.findChildViewById(rootView, com.fd.mod.refund.R.id.title_text);
        TextView descText = ViewBindings.findChildViewById(rootView, com.fd.mod.refund.R.id.desc_text);
        ImageView selectIcon = ViewBindings.findChildViewById(rootView, com.fd.mod.refund.R.id.select_icon);
        // A single check covers all three views, so the message does not say which one is missing.
        if (titleText == null || descText == null || selectIcon == null) {
            throw new NullPointerException("Missing required view in item_return_method");
        }
        // The cast needs the root to be a LinearLayout; any other type throws ClassCastException.
        return new ItemReturnMethodBinding((LinearLayout) rootView, titleText, descText, selectIcon);
    }
}
