/*
 * Looks up the bank withdrawal form's views one by one with findViewById and passes them all to
 * the WithdrawBankFormBinding constructor, so callers use fields held by that superclass. Unlike
 * the wallet bindings, inflate and bind go through the data-binding library with its default
 * component, and the library's mapper picks the binding class for the layout id. There are no
 * variables or expressions, so the lifecycle overrides do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;
import com.fd.mod.balance.withdraw.bankinfo.util.SpaceEditText;

/** Binding of item_withdraw_bank_form: the bank form's views, found by id. */
public class ItemWithdrawBankFormBinding extends WithdrawBankFormBinding {

    /**
     * Each lookup runs once, here. An id missing from the tree leaves that argument null, and a
     * view of the wrong class makes its cast throw ClassCastException before the superclass
     * constructor runs.
     */
    public ItemWithdrawBankFormBinding(@Nullable Object component, @NonNull View root) {
        // Passing 0 declares no observable local fields. The 83 view arguments follow the
        // superclass's parameter order: the barrier, 11 separators, 12 row containers, 10 inputs
        // (card_number_input is the only SpaceEditText), 23 icons, 25 labels, and then
        // bottom_space. Adding or removing a view means changing both lists together. Typed
        // parameters catch most shifts at compile time, but the separators and bottom_space are
        // plain View parameters and would accept a shifted argument unnoticed.
        super(component, root, 0,
                (Barrier) root.findViewById(R.id.barrier),
                root.findViewById(R.id.separator_top),
                root.findViewById(R.id.separator_bank_name),
                root.findViewById(R.id.separator_account_name),
                root.findViewById(R.id.separator_holder_name),
                root.findViewById(R.id.separator_branch),
                root.findViewById(R.id.separator_phone),
                root.findViewById(R.id.separator_email),
                root.findViewById(R.id.separator_code),
                root.findViewById(R.id.separator_remark),
                root.findViewById(R.id.separator_extra1),
                root.findViewById(R.id.separator_extra2),
                (ConstraintLayout) root.findViewById(R.id.row_bank_name),
                (ConstraintLayout) root.findViewById(R.id.row_account_number),
                (ConstraintLayout) root.findViewById(R.id.row_holder_name),
                (ConstraintLayout) root.findViewById(R.id.row_branch),
                (ConstraintLayout) root.findViewById(R.id.row_phone),
                (ConstraintLayout) root.findViewById(R.id.row_email),
                (ConstraintLayout) root.findViewById(R.id.row_code),
                (ConstraintLayout) root.findViewById(R.id.row_remark),
                (ConstraintLayout) root.findViewById(R.id.row_extra),
                (ConstraintLayout) root.findViewById(R.id.row_address),
                (ConstraintLayout) root.findViewById(R.id.row_id_card),
                (ConstraintLayout) root.findViewById(R.id.row_submit),
                (EditText) root.findViewById(R.id.bank_name_input),
                (EditText) root.findViewById(R.id.account_number_input),
                (EditText) root.findViewById(R.id.holder_name_input),
                (EditText) root.findViewById(R.id.branch_input),
                (EditText) root.findViewById(R.id.phone_input),
                (EditText) root.findViewById(R.id.email_input),
                (EditText) root.findViewById(R.id.code_input),
                (SpaceEditText) root.findViewById(R.id.card_number_input),
                (EditText) root.findViewById(R.id.remark_input),
                (EditText) root.findViewById(R.id.extra_input),
                (ImageView) root.findViewById(R.id.icon_view_01),
                (ImageView) root.findViewById(R.id.icon_view_02),
                (ImageView) root.findViewById(R.id.icon_view_03),
                (ImageView) root.findViewById(R.id.icon_view_04),
                (ImageView) root.findViewById(R.id.icon_view_05),
                (ImageView) root.findViewById(R.id.icon_view_06),
                (ImageView) root.findViewById(R.id.icon_view_07),
                (ImageView) root.findViewById(R.id.icon_view_08),
                (ImageView) root.findViewById(R.id.icon_view_09),
                (ImageView) root.findViewById(R.id.icon_view_10),
                (ImageView) root.findViewById(R.id.icon_view_11),
                (ImageView) root.findViewById(R.id.icon_view_12),
                (ImageView) root.findViewById(R.id.icon_view_13),
                (ImageView) root.findViewById(R.id.icon_view_14),
                (ImageView) root.findViewById(R.id.icon_view_15),
                (ImageView) root.findViewById(R.id.icon_view_16),
                (ImageView) root.findViewById(R.id.icon_view_17),
                (ImageView) root.findViewById(R.id.icon_view_18),
                (ImageView) root.findViewById(R.id.icon_view_19),
                (ImageView) root.findViewById(R.id.icon_view_20),
                (ImageView) root.findViewById(R.id.icon_view_21),
                (ImageView) root.findViewById(R.id.icon_view_22),
                (ImageView) root.findViewById(R.id.icon_view_23),
                (TextView) root.findViewById(R.id.label_text_01),
                (TextView) root.findViewById(R.id.label_text_02),
                (TextView) root.findViewById(R.id.label_text_03),
                (TextView) root.findViewById(R.id.label_text_04),
                (TextView) root.findViewById(R.id.label_text_05),
                (TextView) root.findViewById(R.id.label_text_06),
                (TextView) root.findViewById(R.id.label_text_07),
                (TextView) root.findViewById(R.id.label_text_08),
                (TextView) root.findViewById(R.id.label_text_09),
                (TextView) root.findViewById(R.id.label_text_10),
                (TextView) root.findViewById(R.id.label_text_11),
                (TextView) root.findViewById(R.id.label_text_12),
                (TextView) root.findViewById(R.id.label_text_13),
                (TextView) root.findViewById(R.id.label_text_14),
                (TextView) root.findViewById(R.id.label_text_15),
                (TextView) root.findViewById(R.id.label_text_16),
                (TextView) root.findViewById(R.id.label_text_17),
                (TextView) root.findViewById(R.id.label_text_18),
                (TextView) root.findViewById(R.id.label_text_19),
                (TextView) root.findViewById(R.id.label_text_20),
                (TextView) root.findViewById(R.id.label_text_21),
                (TextView) root.findViewById(R.id.label_text_22),
                (TextView) root.findViewById(R.id.label_text_23),
                (TextView) root.findViewById(R.id.label_text_24),
                (TextView) root.findViewById(R.id.label_text_25),
                root.findViewById(R.id.bottom_space));
        // Records this binding on the root's tag, so the library can find this instance from the
        // view later.
        setRootTag(root);
    }

    @NonNull
    public static ItemWithdrawBankFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout and asks the library's mapper for the binding of
        // this layout id, and the inflater handles attaching when attachToParent is true. The
        // result is generic and inferred to this class, so a mapper that returns another class for
        // this id fails with ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_bank_form, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawBankFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawBankFormBinding bind(@NonNull View view) {
        // view must be the root of this layout for the mapper to build a binding for it, and the
        // cast fails if the mapper returns another binding class.
        return (ItemWithdrawBankFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdraw_bank_form);
    }

    /**
     * executeBindings has nothing to write because the form declares no expressions.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever marked dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, which tells the caller the variable is not part of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change is never reported as needing a rebind.
        return false;
    }
}
