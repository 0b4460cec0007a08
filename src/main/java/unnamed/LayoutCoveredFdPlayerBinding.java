/*
 * Adds no members of its own: the constructor passes the component and root unchanged to
 * ItemDetailPlayerBinding, so this layout's binding does whatever that class does.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_covered_fd_player: the player view's binding (ItemDetailPlayerBinding). */
public class LayoutCoveredFdPlayerBinding extends ItemDetailPlayerBinding {

    public LayoutCoveredFdPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
