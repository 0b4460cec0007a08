package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of fragment_note_detail_loading, which binds no views or variables. */
public class FragmentNoteDetailLoadingBinding extends LayoutOnlyBinding {

    public FragmentNoteDetailLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
