package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_place_list_hide_location, which binds no views or variables. */
public class NotePlaceListHideLocationBinding extends LayoutOnlyBinding {

    public NotePlaceListHideLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
