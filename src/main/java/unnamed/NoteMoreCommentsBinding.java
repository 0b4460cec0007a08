package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of note_more_comments, which binds no views or variables. */
public class NoteMoreCommentsBinding extends LayoutOnlyBinding {

    public NoteMoreCommentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
