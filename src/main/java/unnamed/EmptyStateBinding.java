/*
 * Plain view binding of the empty-state row. inflate always builds a new view tree and wraps it.
 * The binding holds the root for getRoot and the EmptyView found by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.brimeto.lib.view.EmptyView;

/** Binding of item_empty_state (one empty, waiting or retry row in a list): its view is found by id. */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EmptyView empty;

    private EmptyStateBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The generic findViewById casts to EmptyView through the field's type. If the layout
        // lacks this id, the result is null.
        empty = rootView.findViewById(R.id.empty);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. The view is added by hand
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmptyStateBinding(root);
    }
}
