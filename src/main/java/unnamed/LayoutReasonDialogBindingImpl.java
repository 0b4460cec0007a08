/*
 * Binds the reason dialog's layout without observable fields: the constructor looks up the five
 * views by id and hands them to the base class, and each typed setter writes straight into its
 * view. Because the setters apply values at once, the generic data-binding hooks below have
 * nothing queued and report no work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.refund.R;

/** Binding of layout layout_reason_dialog: the close icon calls the dialog's onCloseClick, the help text shows under the title. */
public class LayoutReasonDialogBindingImpl extends LayoutReasonDialogBinding {

    public LayoutReasonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the local field count, so no observable fields are tracked and onFieldChange is
        // never needed.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.icon),
                (RecyclerView) root.findViewById(R.id.recycler_view), (TextView) root.findViewById(R.id.title),
                (TextView) root.findViewById(R.id.subtitle), root.findViewById(R.id.divider));
        root.setTag(null);
        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
    }

    @Override
    public void setReason(@Nullable ReasonDialogFragment reason) {
        mReason = reason;
        // A null dialog removes the listener; otherwise each call installs a new listener that
        // forwards the clicked view to the dialog.
        icon.setOnClickListener(reason == null ? null : reason::onCloseClick);
    }

    @Override
    public void setReasonText(@Nullable String reasonText) {
        mReasonText = reasonText;
        subtitle.setText(reasonText);
        // Null or empty text hides the subtitle with GONE, so it takes no space under the title;
        // for example "" hides it and "x" shows it.
        subtitle.setVisibility(reasonText == null || reasonText.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here, so values reach the views only through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
