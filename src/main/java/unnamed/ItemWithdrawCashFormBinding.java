/*
 * Finds the eight views of a phone-number row and passes them in order to the PhoneFieldBinding
 * constructor: a container, a title, a calling-code text, an EditText input, two icons, a plain
 * View with id phone_line, and an error text. There are no inflate or bind helpers here, so
 * instances come only from this constructor. With no variables, the lifecycle overrides do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.wallet.R;

/** The wallet mapper's class for item_withdraw_cash_form (the Zain Cash phone field): views found by id. */
public class ItemWithdrawCashFormBinding extends PhoneFieldBinding {
    public ItemWithdrawCashFormBinding(@Nullable Object component, @NonNull View root) {
        // The argument order must match the superclass parameters. A missing id passes null, and a
        // view of another class makes its cast throw.
        super(component, root, 0,
                (ConstraintLayout) root.findViewById(R.id.phone_layout),
                (TextView) root.findViewById(R.id.phone_title),
                (TextView) root.findViewById(R.id.calling_code_text),
                (EditText) root.findViewById(R.id.phone_input),
                (ImageView) root.findViewById(R.id.phone_action_icon),
                (ImageView) root.findViewById(R.id.phone_tip_icon),
                root.findViewById(R.id.phone_line),
                (TextView) root.findViewById(R.id.phone_error));
        // Tags the root with this binding so the library can find it from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because this class keeps no dirty state.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so false is returned for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
