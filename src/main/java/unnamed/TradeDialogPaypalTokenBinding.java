/*
 * Binds layout trade_dialog_paypal_token directly on ViewDataBinding, keeping its three child
 * views as public final fields set in the constructor. It binds no expressions and tracks only a
 * dirty flag. inflate and bind delegate to ViewDataBinding's static helpers with the layout id and
 * a null component, so making the binding is left to the data binding library.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_dialog_paypal_token: its views by id, with no bound expressions.
 */
public class TradeDialogPaypalTokenBinding extends ViewDataBinding {
    /**
     * close_button, token_list and confirm_button take slots 1 to 3 after the root in slot 0,
     * hence mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.token_list, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView tokenList;

    @NonNull
    public final TextView confirmButton;

    private long mDirtyFlags = -1L;

    public TradeDialogPaypalTokenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TradeDialogPaypalTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fields are read from the slots set by sViewsWithIds; the casts throw ClassCastException
        // if the layout's views have other types.
        this.closeButton = (ImageView) bindings[1];
        this.tokenList = (RecyclerView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static TradeDialogPaypalTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeDialogPaypalTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged, so the library both inflates and, when asked,
        // attaches the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_dialog_paypal_token, root, attachToRoot, null);
    }

    public static TradeDialogPaypalTokenBinding bind(@NonNull View view) {
        return (TradeDialogPaypalTokenBinding) ViewDataBinding.bind(null, view, R.layout.trade_dialog_paypal_token);
    }

}
