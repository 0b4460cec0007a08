package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search_result_yep, which binds no views or variables. */
public class FragmentSearchResultYepBinding extends LayoutOnlyBinding {

    public FragmentSearchResultYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
