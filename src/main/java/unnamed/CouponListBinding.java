/*
 * Binds an already inflated fragment_coupon_list by looking up its seven views by id in the
 * constructor. The layout has no variables or expressions, so the rebind hooks are empty and
 * report no pending work. bind casts what the data binding framework returns for this layout to
 * this class.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_coupon_list (one coupon list page, with the redeem-code bar): its views are found by id. */
public class CouponListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout redeemBar;

    @NonNull
    public final android.widget.EditText codeInput;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final android.widget.TextView redeemButton;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.brimeto.lib.view.EmptyView emptyView;

    public CouponListBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Each id must be present in the inflated layout, because findViewById returns null when
        // nothing under root matches it.
        this.redeemBar = root.findViewById(com.fd.mod.usersettings.R.id.redeem_bar);
        this.codeInput = root.findViewById(com.fd.mod.usersettings.R.id.code_input);
        this.clearButton = root.findViewById(com.fd.mod.usersettings.R.id.clear_button);
        this.redeemButton = root.findViewById(com.fd.mod.usersettings.R.id.redeem_button);
        this.refreshLayout = root.findViewById(com.fd.mod.usersettings.R.id.refresh_layout);
        this.recyclerView = root.findViewById(com.fd.mod.usersettings.R.id.recycler_view);
        this.emptyView = root.findViewById(com.fd.mod.usersettings.R.id.empty_view);
        // Keeps this binding on the root so that a later bind on the same view returns this
        // object.
        setRootTag(root);
    }

    @NonNull
    public static CouponListBinding bind(@NonNull View view) {
        // The layout id tells the framework which layout the view came from. The cast holds only
        // while its mapper creates this class for fragment_coupon_list.
        return (CouponListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fd.mod.usersettings.R.layout.fragment_coupon_list);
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
