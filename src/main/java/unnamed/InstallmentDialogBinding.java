/*
 * Abstract binding of trade_dialog_installment that holds its one RecyclerView. Both inflate and
 * bind go through data binding with no binding component, and data binding supplies the instance
 * for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_dialog_installment: its views by id, for the screens and holders that use it.
 */
public abstract class InstallmentDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * The subclass finds the list and passes it in here; the other arguments go to ViewDataBinding
     * unchanged.
     */
    protected InstallmentDialogBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView mRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }

    @NonNull
    public static InstallmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: no parent, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_dialog_installment, root, attachToRoot, null);
    }

    public static InstallmentDialogBinding bind(@NonNull View view) {
        // The view must be the root of trade_dialog_installment for the cast to this type to hold.
        return (InstallmentDialogBinding) ViewDataBinding.bind(null, view, R.layout.trade_dialog_installment);
    }

}
