package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of the region list's sticky section header, included in fragment_address_region
 * (FragmentAddressRegionBinding.contentViewModel): the header text shows the first visible section's title.
 */
public abstract class ContentViewModel extends ViewDataBinding {
    @NonNull
    public final TextView divider;

    protected ContentViewModel(Object bindingComponent, View root, int localFieldCount, TextView divider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }
}
