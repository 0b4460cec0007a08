/*
 * Exposes the change-phone dialog's views: an EditText for the number, the country code, an error
 * message, submit, cancel and confirm texts, a clear icon, and the phone row as a plain View.
 * mapBindings walks the view tree once into nine slots, with the root first. The constructor casts
 * slots 1 to 8 into the fields in the order sViewsWithIds numbers them. After construction the
 * binding only tracks a dirty flag, set by invalidateAll and cleared by executeBindings, since it
 * takes no variables and observes no fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_change_phone: its views by id, with no bound expressions.
 */
public class DialogChangePhoneBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.et_phone maps to slot 1, and the constructor casts bindings[1] to
        // EditText for etPhone. R.id.iv_clear maps to slot 8 for ivClear.
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.tv_country_code, 2);
        sViewsWithIds.put(R.id.layout_phone, 3);
        sViewsWithIds.put(R.id.tv_error_message, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
    }

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final View layoutPhone;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ImageView ivClear;

    private long mDirtyFlags = -1L;

    public DialogChangePhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 for the eight mapped ids. A smaller
        // count would leave the later reads out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etPhone = (EditText) bindings[1];
        this.tvCountryCode = (TextView) bindings[2];
        // layoutPhone is kept as a plain View, so any container type the layout uses fits.
        this.layoutPhone = (View) bindings[3];
        this.tvErrorMessage = (TextView) bindings[4];
        this.tvSubmit = (TextView) bindings[5];
        this.tvCancel = (TextView) bindings[6];
        this.tvConfirm = (TextView) bindings[7];
        this.ivClear = (ImageView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's tag has been cleared, so it can be
        // found again from the view.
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
        // Returns false for every id: there is no variable to set, so the caller learns the id was
        // not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root, which also supplies the layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_phone, root, attachToRoot, null);
    }

    public static DialogChangePhoneBinding bind(@NonNull View view) {
        return (DialogChangePhoneBinding) ViewDataBinding.bind(null, view, R.layout.dialog_change_phone);
    }

}
