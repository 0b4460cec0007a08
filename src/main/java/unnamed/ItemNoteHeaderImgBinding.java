package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_note_header_img, which binds no views or variables. */
public class ItemNoteHeaderImgBinding extends LayoutOnlyBinding {

    public ItemNoteHeaderImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
