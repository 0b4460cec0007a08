/*
 * Looks up the four views of the bank-info page in the root by id once, in the constructor. It
 * binds no variables or expressions, so every rebind hook is a no-op.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;
import com.fd.mod.wallet.R;

/** The wallet mapper's class for activity_bank_info (the withdraw bank-info page): title bar, the form list, submit, state view. */
public class ActivityBankInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final EmptyView loadingView;

    public ActivityBankInfoBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        backButton = root.findViewById(R.id.back_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        submitButton = root.findViewById(R.id.submit_button);
        loadingView = root.findViewById(R.id.loading_view);
        // Tags the root so ViewDataBinding can map the view back to this binding.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since invalidateAll schedules no pass.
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
