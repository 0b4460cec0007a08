/*
 * Wraps one search history chip so callers can reach its text view without looking it up: inflate
 * builds the view, optionally adds it to the parent, and returns the binding with the view found
 * by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.mod.search.R;

/** View binding of layout item_search_history (one search history chip): the views that its users read, found by id. */
public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView historyText;

    private ItemSearchHistoryBinding(@NonNull View rootView, @NonNull TextView historyText) {
        this.rootView = rootView;
        this.historyText = historyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout params but does not
        // add the view; adding happens below only when asked.
        View root = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        // The view with id tv becomes historyText.
        return new ItemSearchHistoryBinding(root, root.findViewById(R.id.tv));
    }
}
