/*
 * Gives callers 25 views of the item_yep_account_top layout, each looked up by id once in the
 * constructor and kept in a final field. Some fields are typed TextView and the rest only View, so
 * callers get text methods on the first group and must cast the second for anything beyond View.
 * inflate and bind go through the data-binding library with its default component, and its mapper
 * chooses the binding class for this layout id. There are no variables, so the lifecycle overrides
 * do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of item_yep_account_top: its views are found by id. */
public class ItemYepAccountTopBinding extends ViewDataBinding {
    /**
     * Typed only as View, so any view class at tv_login is accepted without a check.
     */
    @NonNull
    public final android.view.View tvLogin;

    /**
     * Typed TextView, so the lookup in the constructor fails with ClassCastException if the layout
     * puts another view class at tv_name.
     */
    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.view.View tvMyOrders;

    @NonNull
    public final android.widget.TextView tvBalance;

    @NonNull
    public final android.widget.TextView tvVoucher;

    @NonNull
    public final android.widget.TextView tvUserId;

    @NonNull
    public final android.view.View vProfile;

    @NonNull
    public final android.view.View ivSettings;

    /**
     * The cl fields are all held as plain View, so only View methods such as setOnClickListener or
     * setVisibility are available without a cast.
     */
    @NonNull
    public final android.view.View clPending;

    @NonNull
    public final android.view.View clPreparing;

    @NonNull
    public final android.view.View clShipped;

    @NonNull
    public final android.view.View clAfterSale;

    @NonNull
    public final android.view.View clBalance;

    @NonNull
    public final android.view.View clCashback;

    @NonNull
    public final android.view.View clCoupon;

    @NonNull
    public final android.view.View clAddress;

    @NonNull
    public final android.view.View clHelpCenter;

    @NonNull
    public final android.view.View clRegion;

    @NonNull
    public final android.view.View clLanguage;

    @NonNull
    public final android.widget.TextView tvReturnTitle;

    @NonNull
    public final android.view.View ivAvatar;

    /**
     * The four count fields are TextViews and are checked against that type when the constructor
     * assigns them.
     */
    @NonNull
    public final android.widget.TextView tvPendingCount;

    @NonNull
    public final android.widget.TextView tvPreparingCount;

    @NonNull
    public final android.widget.TextView tvShippedCount;

    @NonNull
    public final android.widget.TextView tvReturnCount;


    public ItemYepAccountTopBinding(@Nullable Object component, @NonNull View root) {
        // 0 declares no observable local fields.
        super(component, root, 0);
        // findViewById is generic, and its result type is inferred from each field it is assigned
        // to. TextView fields therefore get an implicit cast that throws if the class differs,
        // while View fields accept anything. An id absent from the tree leaves its field null.
        this.tvLogin = root.findViewById(com.brimeto.android.R.id.tv_login);
        this.tvName = root.findViewById(com.brimeto.android.R.id.tv_name);
        this.tvMyOrders = root.findViewById(com.brimeto.android.R.id.tv_my_orders);
        this.tvBalance = root.findViewById(com.brimeto.android.R.id.tv_balance);
        this.tvVoucher = root.findViewById(com.brimeto.android.R.id.tv_voucher);
        this.tvUserId = root.findViewById(com.brimeto.android.R.id.tv_user_id);
        this.vProfile = root.findViewById(com.brimeto.android.R.id.v_profile);
        this.ivSettings = root.findViewById(com.brimeto.android.R.id.iv_settings);
        this.clPending = root.findViewById(com.brimeto.android.R.id.cl_pending);
        this.clPreparing = root.findViewById(com.brimeto.android.R.id.cl_preparing);
        this.clShipped = root.findViewById(com.brimeto.android.R.id.cl_shipped);
        this.clAfterSale = root.findViewById(com.brimeto.android.R.id.cl_after_sale);
        this.clBalance = root.findViewById(com.brimeto.android.R.id.cl_balance);
        this.clCashback = root.findViewById(com.brimeto.android.R.id.cl_cashback);
        this.clCoupon = root.findViewById(com.brimeto.android.R.id.cl_coupon);
        this.clAddress = root.findViewById(com.brimeto.android.R.id.cl_address);
        this.clHelpCenter = root.findViewById(com.brimeto.android.R.id.cl_help_center);
        this.clRegion = root.findViewById(com.brimeto.android.R.id.cl_region);
        this.clLanguage = root.findViewById(com.brimeto.android.R.id.cl_language);
        this.tvReturnTitle = root.findViewById(com.brimeto.android.R.id.tv_return_title);
        this.ivAvatar = root.findViewById(com.brimeto.android.R.id.iv_avatar);
        this.tvPendingCount = root.findViewById(com.brimeto.android.R.id.tv_pending_count);
        this.tvPreparingCount = root.findViewById(com.brimeto.android.R.id.tv_preparing_count);
        this.tvShippedCount = root.findViewById(com.brimeto.android.R.id.tv_shipped_count);
        this.tvReturnCount = root.findViewById(com.brimeto.android.R.id.tv_return_count);
        // Tags the root with this binding so the library can return it for that view.
        setRootTag(root);
    }

    @NonNull
    public static ItemYepAccountTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The library inflates the layout and builds the binding its mapper gives for this id, and
        // the inflater attaches the root when attachToParent is true. The generic result is
        // inferred to this class, so a different class from the mapper throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.item_yep_account_top, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemYepAccountTopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYepAccountTopBinding bind(@NonNull View view) {
        // The cast fails if the mapper returns another binding class for this layout.
        return (ItemYepAccountTopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.item_yep_account_top);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever scheduled.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
