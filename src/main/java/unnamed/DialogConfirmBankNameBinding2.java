/*
 * Builds DialogConfirmBankNameBinding from a root by looking up six views by id in the common
 * library's resources. They are passed to the superclass constructor in this order: root layout,
 * empty view, header image, list, title text and content text. The static methods inflate or bind
 * layout dialog_confirm_bank_name through ViewDataBinding with the default component. There are no
 * variables or observable fields, so every binding hook is empty or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;
import com.fd.lib.common.R;

/** Binding of dialog_confirm_bank_name: its views are found by id. */
public class DialogConfirmBankNameBinding2 extends DialogConfirmBankNameBinding {

    public DialogConfirmBankNameBinding2(@Nullable Object component, @NonNull View root) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. An id absent from the layout passes null to the superclass.
        super(component, root, 0, (ConstraintLayout) root.findViewById(R.id.root_layout),
                (EmptyView) root.findViewById(R.id.empty_view), (ImageView) root.findViewById(R.id.header_image),
                (RecyclerView) root.findViewById(R.id.recycler_view), (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.content_text));
        // Runs after super, so the view fields are already set when the root is tagged with this
        // binding.
        setRootTag(root);
    }

    @NonNull
    public static DialogConfirmBankNameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_bank_name, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBankNameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBankNameBinding2 bind(@NonNull View view) {
        // The cast holds only when ViewDataBinding.bind returns this class for
        // dialog_confirm_bank_name.
        return (DialogConfirmBankNameBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_bank_name);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
