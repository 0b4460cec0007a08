package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_covered_fd_player, which binds no views or variables. */
public class LayoutCoveredFdPlayerBinding extends LayoutOnlyBinding {

    public LayoutCoveredFdPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
