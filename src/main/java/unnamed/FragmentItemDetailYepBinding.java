package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_item_detail_yep, which binds no views or variables. */
public class FragmentItemDetailYepBinding extends LayoutOnlyBinding {

    public FragmentItemDetailYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
