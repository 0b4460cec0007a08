/*
 * Keeps the three button text views of the exit dialog's layout, each stored once by the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding base of dialog_note_exit_editing (the exit, save-draft and cancel buttons); ItemDetailActionBarBinding is its class. */
public abstract class BaseBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvSave;

    /**
     * All three views are TextViews in a fixed order: cancel, exit, save. Swapping two compiles
     * but wires the wrong button.
     */
    protected BaseBinding2(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount,
            TextView tvCancel, TextView tvExit, TextView tvSave) {
        super(component, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
        this.tvSave = tvSave;
    }
}
