/*
 * Exposes the address-locate tip dialog's title, content, cancel and setting views as TextView
 * fields. The constructor asks mapBindings for a five-slot array and reads the four views from
 * slots 1 to 4, following the id mapping in sViewsWithIds. It then clears the root's tag, stores
 * the binding on the root and marks it dirty. Nothing is bound by expression, so invalidateAll,
 * hasPendingBindings and executeBindings only move a dirty flag between 1 and 0 under the
 * binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_address_locate_tip: its views by id, with no bound expressions.
 */
public class DialogAddressLocateTipBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.title_text maps to slot 1, which the constructor casts to TextView and
        // stores as titleText. Keep these numbers in step with the reads in the constructor.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.setting_button, 4);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView settingButton;

    private long mDirtyFlags = -1L;

    public DialogAddressLocateTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root plus one for each of the four mapped ids. A smaller
        // count would leave the later reads out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogAddressLocateTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.settingButton = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Slot 0 holds the root, whose tag was just cleared. The binding is stored on the root in
        // its place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every read and write of the flag shares this binding's lock, so threads calling
            // invalidateAll and executeBindings see a consistent value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogAddressLocateTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddressLocateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and builds the binding for its id. attachToRoot true
        // adds the result to root, which also supplies the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_address_locate_tip, root, attachToRoot, null);
    }

    public static DialogAddressLocateTipBinding bind(@NonNull View view) {
        // ViewDataBinding.bind builds the binding for this layout id over view, and the result is
        // cast to this class.
        return (DialogAddressLocateTipBinding) ViewDataBinding.bind(null, view, R.layout.dialog_address_locate_tip);
    }

}
