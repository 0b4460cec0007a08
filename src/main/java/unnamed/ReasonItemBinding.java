/*
 * Binds one cancel-reason row to a CancelReasonConfig by hand rather than through binding
 * expressions. The constructor finds the icon, reason text and input by id and adds a text
 * watcher. setItem copies a config into those views, and setBinder makes a tap on the root report
 * the bound config. The watcher and the click listener both read mItem when they fire, so each
 * acts on the config held at that moment. Text the user types goes back into that config through
 * setOtherReason.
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
import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.model.CancelReasonConfig;

import com.fd.mod.refund.R;

/** Binding of layout item_cancel_reason: the views its users read, found by id, and its variables. */
public class ReasonItemBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final EditText etInput;

    @Nullable
    private ReasonItemBinder mBinder;

    @Nullable
    private CancelReasonConfig mItem;

    /**
     * The found views are stored without checks; if the layout has no et_input, the
     * addTextChangedListener call below throws a NullPointerException.
     */
    public ReasonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.selectIcon = root.findViewById(R.id.iv_select);
        this.reasonText = root.findViewById(R.id.tv_reason);
        this.etInput = root.findViewById(R.id.et_input);
        // The reason typed for "other" is kept on the bound reason.
        this.etInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // setItem clears mItem before it calls etInput.setText, so the text it copies in
                // is not written back into any config here.
                if (mItem != null) {
                    mItem.setOtherReason(s.toString());
                }
            }
        });
    }

    public void setBinder(@Nullable ReasonItemBinder v) {
        mBinder = v;
        // The lambda reads mItem when the tap happens, not when setBinder runs, so the binder may
        // be set before or after the item. A null binder removes the root's listener, and a tap
        // while no item is bound does nothing.
        getRoot().setOnClickListener(v == null ? null : view -> { if (mItem != null) v.onItemSelected(mItem); });
    }

    @Nullable
    public ReasonItemBinder getBinder() {
        return mBinder;
    }

    public void setItem(@Nullable CancelReasonConfig v) {
        // Cleared first because etInput.setText below fires the watcher. With the previous config
        // still in mItem, the watcher would overwrite that config's other reason with the new
        // config's text.
        mItem = null;
        // The input shows only when input and selected are both true; for example, input=true with
        // selected=false gives GONE. A null config changes no view, so the row keeps the previous
        // values.
        if (v != null) { reasonText.setText(v.getReason()); selectIcon.setSelected(v.getSelected()); etInput.setVisibility(v.getInput() && v.getSelected() ? View.VISIBLE : View.GONE); etInput.setText(v.getOtherReason()); }
        mItem = v;
    }

    @Nullable
    public CancelReasonConfig getItem() {
        return mItem;
    }

    @NonNull
    public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand so the root is still returned; attachToParent
        // true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_cancel_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ReasonItemBinding(null, root);
    }

    @NonNull
    public static ReasonItemBinding bind(@NonNull View root) {
        return new ReasonItemBinding(null, root);
    }
}
