package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_fd_full_screen_player_view, which binds no views or variables. */
public class LayoutFdFullScreenPlayerViewBinding extends LayoutOnlyBinding {

    public LayoutFdFullScreenPlayerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
