package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_search_history_yep, which binds no views or variables. */
public class FragmentSearchHistoryYepBinding extends LayoutOnlyBinding {

    public FragmentSearchHistoryYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
