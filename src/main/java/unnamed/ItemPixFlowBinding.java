/*
 * Holds direct references to the views of one flow step, so callers avoid repeated lookups. The
 * static inflate inflates item_pix_flow detached and adds it to the parent if asked. It then
 * passes the root to the private constructor, which looks up each child by id once.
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
import androidx.viewbinding.ViewBinding;
import com.fd.mod.trade.R;

/**
 * The views of one step of the Pix flow (layout item_pix_flow): its icon, title and text, and the
 * timeline's lines and dot.
 */
public final class ItemPixFlowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View topLine;
    @NonNull
    public final View dot;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;

    /**
     * Each field is the view with that id under the root. findViewById returns null if the layout
     * has no such id.
     */
    private ItemPixFlowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.topLine = rootView.findViewById(R.id.top_line);
        this.dot = rootView.findViewById(R.id.dot);
        this.bottomLine = rootView.findViewById(R.id.bottom_line);
        this.iconView = rootView.findViewById(R.id.icon_view);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.contentView = rootView.findViewById(R.id.content_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPixFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root itself. With
        // true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_pix_flow, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a LinearLayout; any other type throws
        // ClassCastException.
        return new ItemPixFlowBinding((LinearLayout) root);
    }
}
