/*
 * Wraps the "hide location" row of the place picker list and exposes its check mark, which shows
 * whether that choice is selected. Ids come from the itemdetail module's R.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.fd.mod.itemdetail.R;

/** Binding of note_place_list_hide_location (PlaceListAdapter's "hide location" row) and its check mark. */
public class NotePlaceListHideLocationBinding extends LayoutOnlyBinding {
    @NonNull
    public final ImageView ivSelect;

    public NotePlaceListHideLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        ivSelect = root.findViewById(R.id.iv_select);
    }

    /**
     * Data binding's mapper is asked for the binding registered for this layout resource id, and
     * the result is cast to this class. The view must therefore be an inflated
     * note_place_list_hide_location root.
     */
    public static NotePlaceListHideLocationBinding bind(@NonNull View view) {
        return (NotePlaceListHideLocationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                ItemDetailResources.Layout.note_place_list_hide_location);
    }
}
