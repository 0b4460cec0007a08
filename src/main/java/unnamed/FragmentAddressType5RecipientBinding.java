/*
 * Builds the binding for fragment_address_type5_recipient by calling findViewById once per view,
 * forty-three lookups in all. The results go straight to AddressType5RecipientBinding's
 * constructor, with no id table, slot array or dirty flag. The view at address_panel is wrapped by
 * AddressGuideBottomBarBinding.bind before it is passed on. Every binding callback is a no-op or
 * returns false, so this binding never schedules or runs a rebind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.mod.address.R;

/** Binding of layout fragment_address_type5_recipient that the address mapper makes: its views found by id. */
public class FragmentAddressType5RecipientBinding extends AddressType5RecipientBinding {

    public FragmentAddressType5RecipientBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Arguments are matched to the parent's parameters by position only, so the lookups must
        // follow its parameter order. Each lookup's result type is inferred from the matching
        // parameter, and a view of another class under that id throws ClassCastException here.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.divider_middle),
                root.findViewById(R.id.divider_left),
                root.findViewById(R.id.divider_bottom),
                root.findViewById(R.id.divider_extra),
                root.findViewById(R.id.divider_right),
                root.findViewById(R.id.divider_top),
                root.findViewById(R.id.view7),
                root.findViewById(R.id.default_check_box),
                root.findViewById(R.id.phone_layout),
                root.findViewById(R.id.address_layout),
                root.findViewById(R.id.country_layout),
                root.findViewById(R.id.extra_layout),
                root.findViewById(R.id.phone_control_layout),
                root.findViewById(R.id.name_layout),
                root.findViewById(R.id.phone_input),
                root.findViewById(R.id.address_input),
                root.findViewById(R.id.country_input),
                root.findViewById(R.id.detail_input),
                root.findViewById(R.id.postcode_input),
                root.findViewById(R.id.name_input),
                root.findViewById(R.id.flow),
                root.findViewById(R.id.clear_icon),
                root.findViewById(R.id.edit_icon),
                root.findViewById(R.id.search_icon),
                root.findViewById(R.id.help_icon),
                root.findViewById(R.id.delete_icon),
                root.findViewById(R.id.arrow_icon),
                AddressGuideBottomBarBinding.bind(root.findViewById(R.id.address_panel)),
                root.findViewById(R.id.form_scroll),
                root.findViewById(R.id.label_country),
                root.findViewById(R.id.label_phone),
                root.findViewById(R.id.hint_text),
                root.findViewById(R.id.label_extra),
                root.findViewById(R.id.label_postcode),
                root.findViewById(R.id.label_address),
                root.findViewById(R.id.footer_text),
                root.findViewById(R.id.cancel_text),
                root.findViewById(R.id.save_text),
                root.findViewById(R.id.note_text),
                root.findViewById(R.id.label_name),
                root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.error_text),
                root.findViewById(R.id.text_view14));
        // Lets DataBindingUtil.getBinding(root) return this instance instead of building another.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, and invalidateAll below is empty, so no rebind is ever requested from this
        // class.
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
