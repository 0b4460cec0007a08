/*
 * Exposes the 26 views of layout activity_setting as fields, each looked up by id in the root's
 * tree once, in the constructor, and then marks the root with this binding. Nothing is bound by
 * expression: the pass, invalidation and variable methods are all no-ops, so callers fill texts
 * and set listeners through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_setting: its views are found by id. */
public class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Most rows are typed as plain View, so callers get only View methods such as click listeners
     * and visibility on them.
     */
    @NonNull
    public final android.view.View rowFollowedShops;

    @NonNull
    public final android.view.View rowPushNotifications;

    @NonNull
    public final android.view.View rowPrivacy;

    @NonNull
    public final android.view.View rowUnderageMode;

    @NonNull
    public final android.widget.TextView tvVersion;

    @NonNull
    public final android.view.View rowRegion;

    @NonNull
    public final android.view.View rowLanguage;

    @NonNull
    public final android.view.View rowProfile;

    @NonNull
    public final android.view.View rowAddress;

    @NonNull
    public final android.view.View rowAffiliate;

    @NonNull
    public final android.view.View rowTerms;

    @NonNull
    public final android.view.View rowPrivacyPolicy;

    @NonNull
    public final android.view.View rowManageAccount;

    @NonNull
    public final android.widget.TextView tvSignSwitch;

    @NonNull
    public final com.fd.common.view.TitleToolBar titleBar;

    @NonNull
    public final android.widget.TextView tvAppVersion;

    @NonNull
    public final android.view.View rowCheckUpdate;

    @NonNull
    public final android.view.View ivUpdateDot;

    @NonNull
    public final android.view.View ivRegionArrow;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvUnderageModeState;

    /**
     * Unlike the other rows, rowEmail is typed as ConstraintLayout, so the view under that id must
     * be one, or the constructor throws.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowEmail;

    @NonNull
    public final android.widget.TextView tvEmail;

    @NonNull
    public final android.widget.TextView tvLanguage;

    @NonNull
    public final android.widget.ImageView ivRegionFlag;


    /**
     * component goes unchanged to ViewDataBinding; zero local fields means no observable is
     * tracked.
     */
    public ActivitySettingBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Each lookup casts to the field's declared type, so a view of another class under that id
        // throws ClassCastException here, when the binding is built.
        this.tvUserName = root.findViewById(com.brimeto.android.R.id.tv_user_name);
        this.rowFollowedShops = root.findViewById(com.brimeto.android.R.id.row_followed_shops);
        this.rowPushNotifications = root.findViewById(com.brimeto.android.R.id.row_push_notifications);
        this.rowPrivacy = root.findViewById(com.brimeto.android.R.id.row_privacy);
        this.rowUnderageMode = root.findViewById(com.brimeto.android.R.id.row_underage_mode);
        this.tvVersion = root.findViewById(com.brimeto.android.R.id.tv_version);
        this.rowRegion = root.findViewById(com.brimeto.android.R.id.row_region);
        this.rowLanguage = root.findViewById(com.brimeto.android.R.id.row_language);
        this.rowProfile = root.findViewById(com.brimeto.android.R.id.row_profile);
        this.rowAddress = root.findViewById(com.brimeto.android.R.id.row_address);
        this.rowAffiliate = root.findViewById(com.brimeto.android.R.id.row_affiliate);
        this.rowTerms = root.findViewById(com.brimeto.android.R.id.row_terms);
        this.rowPrivacyPolicy = root.findViewById(com.brimeto.android.R.id.row_privacy_policy);
        this.rowManageAccount = root.findViewById(com.brimeto.android.R.id.row_manage_account);
        this.tvSignSwitch = root.findViewById(com.brimeto.android.R.id.tv_sign_switch);
        // The view under this id must be a TitleToolBar or a subclass of it.
        this.titleBar = root.findViewById(com.brimeto.android.R.id.title_bar);
        this.tvAppVersion = root.findViewById(com.brimeto.android.R.id.tv_app_version);
        this.rowCheckUpdate = root.findViewById(com.brimeto.android.R.id.row_check_update);
        this.ivUpdateDot = root.findViewById(com.brimeto.android.R.id.iv_update_dot);
        this.ivRegionArrow = root.findViewById(com.brimeto.android.R.id.iv_region_arrow);
        this.ivAvatar = root.findViewById(com.brimeto.android.R.id.iv_avatar);
        this.tvUnderageModeState = root.findViewById(com.brimeto.android.R.id.tv_underage_mode_state);
        this.rowEmail = root.findViewById(com.brimeto.android.R.id.row_email);
        this.tvEmail = root.findViewById(com.brimeto.android.R.id.tv_email);
        this.tvLanguage = root.findViewById(com.brimeto.android.R.id.tv_language);
        this.ivRegionFlag = root.findViewById(com.brimeto.android.R.id.iv_region_flag);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates activity_setting into parent, attaching only when
        // attachToParent is true, and builds the binding for that layout through the data-binding
        // mapper with the default component.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_setting, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_setting, through the mapper, with the
        // default component.
        return (ActivitySettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_setting);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no expression is bound, so no pass is ever pending.
        return false;
    }

    /**
     * There is nothing to mark, so no rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted; false tells the caller this binding does not know the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so a change never triggers a rebind.
        return false;
    }
}
