/*
 * Gives the inspired detail's text block layout a binding type of its own; the constructor adds
 * nothing and forwards component and root to LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_inspired_detail_content_text_block, which binds no views or variables. */
public class ItemInspiredDetailContentTextBlockBinding extends LayoutOnlyBinding {

    public ItemInspiredDetailContentTextBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
