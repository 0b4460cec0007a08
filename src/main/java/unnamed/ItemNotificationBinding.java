/*
 * Plain view binding, not data binding, for item_notification_switch. inflate builds the view
 * tree, and the constructor then looks up the description text, the switch and the divider by id
 * once, keeping them as final fields next to the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.CompoundButton;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** Binding of item_notification_switch (one push notification type with its switch): its views are found by id. */
public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final CompoundButton switchButton;

    @NonNull
    public final View divider;

    private ItemNotificationBinding(@NonNull View rootView) {
        this.rootView = rootView;
        descView = rootView.findViewById(R.id.desc_view);
        switchButton = rootView.findViewById(R.id.switch_button);
        divider = rootView.findViewById(R.id.divider);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params. The view is then added by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemNotificationBinding(root);
    }
}
