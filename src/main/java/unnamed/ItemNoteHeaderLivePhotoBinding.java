package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_note_header_live_photo, which binds no views or variables. */
public class ItemNoteHeaderLivePhotoBinding extends LayoutOnlyBinding {

    public ItemNoteHeaderLivePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
