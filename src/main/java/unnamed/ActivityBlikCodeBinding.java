/*
 * Binds the BLIK code page: the public constructor has mapBindings walk the root into a five-slot
 * array using the id table. The private constructor casts slots 1 to 4 into the view fields and
 * clears the root's tag. With no expressions, the only state is the dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads. The inflate and bind helpers route
 * through ViewDataBinding with a null component.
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
import com.fd.mod.trade.views.BlikCodeInput;

import com.brimeto.android.R;

/**
 * Binding of layout activity_blik_code: its views by id, with no bound expressions.
 */
public class ActivityBlikCodeBinding extends ViewDataBinding {
    /**
     * Maps each id to its slot: iv_back to 1 up to tv_help at 4. The casts below rely on this
     * numbering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.code_input, 3);
        sViewsWithIds.put(R.id.tv_help, 4);
    }

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final BlikCodeInput codeInput;

    @NonNull
    public final TextView tvHelp;

    /**
     * -1 sets every bit, so the binding is pending from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityBlikCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one for the tagged view in slot 0 plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityBlikCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the table numbering and these casts drift apart, construction fails with
        // ClassCastException, for example a TextView cast to BlikCodeInput.
        this.ivBack = (ImageView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        this.codeInput = (BlikCodeInput) bindings[3];
        this.tvHelp = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the flag and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which here only resets the flag.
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
    public static ActivityBlikCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlikCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, unlike the default-component helpers elsewhere; the mapper
        // still chooses the class for activity_blik_code.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_blik_code, root, attachToRoot, null);
    }

    public static ActivityBlikCodeBinding bind(@NonNull View view) {
        // The cast holds only if the mapper returns this type for the layout.
        return (ActivityBlikCodeBinding) ViewDataBinding.bind(null, view, R.layout.activity_blik_code);
    }

}
