/*
 * Holds the four views of the order card layout that callers reach as fields, and builds the
 * binding either by inflating the layout or by binding a view that was already inflated from it.
 * Both inflate overloads end in DataBindingUtil, which finds the concrete binding class for the
 * layout id. The constructor only stores the views it is given, so a subclass must pass them in
 * the parameter order shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** Data binding of layout message_order_card: the views its users reach by field. */
public abstract class CustomOrderCardBinding extends ViewDataBinding {
    @NonNull public final TextView orderStatusText;
    @NonNull public final LinearLayout itemImageContainer;
    @NonNull public final TextView moreItemsView;
    @NonNull public final TextView reSelectEntry;

    protected CustomOrderCardBinding(Object bindingComponent, View root, int localFieldCount, TextView orderStatusText, LinearLayout itemImageContainer, TextView moreItemsView, TextView reSelectEntry) {
        super(bindingComponent, root, localFieldCount);
        this.orderStatusText = orderStatusText;
        this.itemImageContainer = itemImageContainer;
        this.moreItemsView = moreItemsView;
        this.reSelectEntry = reSelectEntry;
    }

    @NonNull
    public static CustomOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no container layout params are applied and
        // the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type of DataBindingUtil.inflate is inferred as this class.
        return DataBindingUtil.inflate(inflater, R.layout.message_order_card, root, attachToRoot);
    }

    public static CustomOrderCardBinding bind(@NonNull View view) {
        // Returns whatever DataBindingUtil.bind gives, which is null for a view that is not the
        // root of a data-binding layout.
        return DataBindingUtil.bind(view);
    }
}
