/*
 * Binding with no variables and nothing to bind. The constructor looks up the four views by id and
 * stores itself on the root. The overrides report nothing pending and refuse every variable, so a
 * rebind changes nothing. bind goes through ViewDataBinding.bind with this layout's id and casts
 * the result.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_address_guide_previous_next_step (the guide map step's buttons: locate me, and next with its label and spinner); views found by id. */
public class StepBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout nextButton;

    @NonNull
    public final android.widget.TextView locateButton;

    @NonNull
    public final android.widget.TextView nextText;

    @NonNull
    public final android.widget.ProgressBar loadingView;

    public StepBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.nextButton = root.findViewById(com.fd.mod.address.R.id.next_button);
        this.locateButton = root.findViewById(com.fd.mod.address.R.id.locate_button);
        this.nextText = root.findViewById(com.fd.mod.address.R.id.next_text);
        this.loadingView = root.findViewById(com.fd.mod.address.R.id.loading_view);
        // Storing the binding as the root's tag lets DataBindingUtil.getBinding find it for this
        // view later.
        setRootTag(root);
    }

    @NonNull
    public static StepBinding bind(@NonNull View view) {
        // The cast holds only if the default component maps this layout id to a StepBinding; any
        // other binding type throws ClassCastException.
        return (StepBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.mod.address.R.layout.item_address_guide_previous_next_step);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because executeBindings has nothing to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
