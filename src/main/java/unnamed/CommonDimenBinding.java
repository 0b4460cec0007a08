/*
 * Wraps one dimension row of the sku selector. The constructor finds the dimension's title view
 * and the RecyclerView of its values under the root. inflate goes through DataBindingUtil, which
 * builds the binding registered for layout_item_common_dimen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.mod.itemdetail.R;

/** Binding of layout_item_common_dimen (a sku dimension of the selector, e.g. the minimum-order row: its title and its values' grid), the views found by id. */
public class CommonDimenBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The bindingComponent goes up to LayoutOnlyBinding unchanged. Only the two views are looked
     * up here.
     */
    public CommonDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.titleView = (TextView) root.findViewById(R.id.tv_dimen_title);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.rv_dimen);
    }

    @NonNull
    public static CommonDimenBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller adds the root to its own container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDimenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The generic return is inferred as CommonDimenBinding. If the mapper registers a
        // different class for this layout, the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_common_dimen, parent, attachToParent);
    }
}
