/*
 * Builds the account settings screen. initView wires each row to the screen or route it opens and
 * sets the sign-in, region-lock, language and update-dot states from current app state. A local
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, re-checks the region
 * lock on its region action. On a sign-status change it also updates the sign rows and asks the
 * profile cache to refresh. Profile data reaches the UI through the cache's LiveData, observed in
 * observeProfile. Separate background requests load the region flag and a boolean kept in the view
 * model. Signing out goes through a confirm dialog whose confirm callback, onConfirm, calls the
 * sign service.
 */
package com.fd.mod.account.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fd.api.globalapi.model.Lang;
import com.fd.mod.account.profile.ProfileActivity;
import com.fd.models.sign.SignCheckType;
import com.brimeto.android.R;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.ui.account.SwitchLangActivity;
import com.brimeto.android.ui.account.SwitchRegionActivity;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.home.ShopConcernActivity;
import com.brimeto.android.util.ViewUtils;
import com.brimeto.android.view.Toaster;
import com.brimeto.uuid.sign.SignUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.ActivitySettingBinding;
import unnamed.AppForceUpdateDialog;
import unnamed.AppTrackingUtils;
import unnamed.AppUpdateManager;
import unnamed.BoxStoreProvider;
import unnamed.BridgeRegistry;
import unnamed.ClipboardHelper;
import unnamed.ConfirmDialog;
import unnamed.CustomerProfileCache;
import unnamed.DebouncedClickListener;
import unnamed.DeviceInfo2;
import unnamed.DeviceInfo3;
import unnamed.EmailRowBinder;
import unnamed.GenderLabels;
import unnamed.ImageLoader2;
import unnamed.LifecycleTaskCallback;
import unnamed.LocaleTagUtils;
import unnamed.LocalBroadcaster;
import unnamed.Nullable2;
import unnamed.PreferenceStore;
import unnamed.RouteRegistry;
import unnamed.SignService;
import unnamed.TaskExecutor;
import unnamed.AccountRequests;
import unnamed.ViewUtilsKt;
import androidx.databinding.DataBindingUtil;

public class SettingActivity extends BaseActivity implements ConfirmDialog.Listener {

    /**
     * Five-slot array handed to ViewUtils.isThrottled on each tap of the version label. Debug info
     * is revealed only when that call returns true.
     */
    public final long[] debugClickTimes = new long[5];
    public ActivitySettingBinding binding;
    public SettingViewModel viewModel;

    /**
     * Intents with no action string are skipped. A sign-status change first updates the sign rows,
     * then requests a profile refresh, whose data arrives through observeProfile.
     */
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "action_sign_status_change":
                        updateSignUi();
                        CustomerProfileCache.getInstance().refreshProfile();
                        break;
                    case "CHECK_REGION_NOT_CHANGE":
                        updateRegionState();
                        break;
                }
            }
        }
    };

    private void initView() {
        ViewUtilsKt.setTextWeight(binding.tvUserName, 600, true);
        binding.rowFollowedShops.setVisibility(View.VISIBLE);
        binding.rowPushNotifications.setVisibility(View.VISIBLE);
        binding.rowPrivacy.setVisibility(View.VISIBLE);
        binding.rowUnderageMode.setVisibility(View.VISIBLE);

        // Rows that open other screens use DebouncedClickListener with 1000 as its argument, and
        // the action sits in onDebouncedClick instead of onClick.
        binding.rowFollowedShops.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(@NonNull View view) {
                startActivity(new Intent(activity, ShopConcernActivity.class));
            }
        });

        String version = DeviceInfo2.getVersionName();
        binding.tvVersion.setText("V " + version);

        binding.rowRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SwitchRegionActivity.class);
                // Started with request code 0. onActivityResult ignores the code and status and
                // reloads the region flag whenever any child screen returns.
                startActivityForResult(intent, 0);
            }
        });
        binding.rowLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SwitchLangActivity.class));
            }
        });
        updateLanguageText();
        binding.rowProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ProfileActivity.class));
            }
        });
        binding.rowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteRegistry.resolvePath("addresslist").navigate(activity);
            }
        });
        binding.rowAffiliate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteRegistry.resolvePath("https://affiliate.shop.example?native=0").navigate(activity);
            }
        });
        // The terms row is shown and wired while this address is non-empty; otherwise the separate
        // privacy-policy row is used.
        String BETA_PRIVACY_URL = "https://act.shop.example/terms-and-policies";
        if (!TextUtils.isEmpty(BETA_PRIVACY_URL)) {
            binding.rowTerms.setVisibility(View.VISIBLE);
            binding.rowPrivacyPolicy.setVisibility(View.GONE);
            binding.rowTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteRegistry.resolvePath(BETA_PRIVACY_URL).navigate(activity);
                }
            });
        } else {
            binding.rowTerms.setVisibility(View.GONE);
            binding.rowPrivacyPolicy.setVisibility(View.VISIBLE);
            binding.rowPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteRegistry.resolvePath("https://act.shop.example/privacy-policy02").navigate(activity);
                }
            });
        }
        binding.rowManageAccount.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(@NonNull View view) {
                ManageAccountActivity.launch(activity);
            }
        });
        binding.rowPushNotifications.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(@NonNull View view) {
                PushNotificationsActivity.start(activity);
            }
        });
        binding.rowPrivacy.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(@NonNull View view) {
                PrivacyActivity.launch(activity);
            }
        });
        binding.tvSignSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at tap time. Signed-in users get a confirm dialog, and
                // signing out happens only if they confirm in onConfirm. Signed-out users go
                // straight to the sign-in flow. The event is tracked as "sign_out" or "sign_in"
                // either way.
                boolean isLoggedIn = SignUtils.INSTANCE.isLoggedIn();
                String trackState;
                if (isLoggedIn) {
                    trackState = "sign_out";
                    showSignOutDialog();

                } else {
                    trackState = "sign_in";
                    startSignFlow(SignCheckType.SIGN_IN);
                }
                addTraceEvent("settings_user_sign_switch", trackState);
            }
        });

        binding.titleBar.setOnBackClickListener(view -> onBackPressed());
        initDefaults();
        // Region lock and sign rows are set once here. Afterwards they change only through the
        // broadcast receiver.
        updateRegionState();
        updateSignUi();
        // Repeated taps on the version label copy device debug info
        binding.tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version label swaps to debug info only when the throttle helper, fed the
                // shared tap-time array and a 2000 window, returns true.
                if (ViewUtils.isThrottled(debugClickTimes, 2000)) {
                    int version_code = DeviceInfo2.getVersionCode();
                    String osVersion = DeviceInfo2.getOsVersion();
                    String modelName = DeviceInfo3.getDeviceModel();
                    String region = AppTrackingUtils.getRegion();
                    String uuid = AppTrackingUtils.getUuid();
                    // Version code, model and OS version are separated by spaces, and region and
                    // language are joined by a slash. The session id and the tracking parameter
                    // then each get their own line after the uuid line.
                    String debugInfo = version_code + " " + modelName + " " + osVersion + " " + region + "/" + AppTrackingUtils.getLanguage2() + "\nuuid:" + uuid + "\ndevice_uuid:" + AppTrackingUtils.getSessionId() + "\nf: " + AppTrackingUtils.getParam();

                    ClipboardHelper.copyToClipboard(SettingActivity.this, "debugInfo", debugInfo);
                    Toaster.show("info has been copied");
                    // The label is replaced with the full text and made selectable, so the text
                    // can also be selected by hand. It keeps this text until initView runs again.
                    binding.tvVersion.setText(debugInfo);
                    binding.tvVersion.setTextIsSelectable(true);
                }
            }
        });

        binding.rowUnderageMode.setOnClickListener(view -> {
            UnderageModeActivity.launch(this);
        });

        binding.tvAppVersion.setText(DeviceInfo2.getVersionName());
        // The update row reacts to taps only while an unconsumed red dot exists. A tap hides the
        // dot, marks the update info as consumed and shows the update dialog. With no red dot, the
        // listener is cleared.
        if (AppUpdateManager.INSTANCE.hasUnconsumedRedDot()) {
            binding.rowCheckUpdate.setOnClickListener(view -> {
                binding.ivUpdateDot.setVisibility(View.INVISIBLE);
                AppUpdateManager up = AppUpdateManager.INSTANCE;
                up.getUpdateInfo().setConsumption(true);
                AppForceUpdateDialog.Companion.newInstance(up.getUpdateInfo())
                        .showSafely(getSupportFragmentManager(), "");
            });
            binding.ivUpdateDot.setVisibility(View.VISIBLE);
        } else {
            binding.rowCheckUpdate.setOnClickListener(null);
            binding.ivUpdateDot.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The completion callback does no work and returns null. The sign rows change only through
        // updateSignUi, for example when the sign-status broadcast arrives.
        BridgeRegistry.getInstance(SignService.class).signOut(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    /**
     * Needs both the stored region and the current region to be non-empty; otherwise the row keeps
     * whatever state it had.
     */
    public final void updateRegionState() {
        String reg = (String) PreferenceStore.get("REGION_NOT_CHANGE", "");
        if (TextUtils.isEmpty(reg))
            return;

        String region = AppTrackingUtils.getRegion();
        if (TextUtils.isEmpty(region))
            return;

        // Region switching is locked while the stored region matches the current one
        if (reg.equalsIgnoreCase(region)) {
            binding.ivRegionArrow.setVisibility(View.GONE);
            binding.rowRegion.setEnabled(false);
        } else {
            binding.ivRegionArrow.setVisibility(View.VISIBLE);
            binding.rowRegion.setEnabled(true);
        }

    }

    /**
     * Runs on the io executor. The boolean result is written to viewModel.loading, and a failure
     * leaves that field untouched.
     */
    public final void fetchConsentState() {
        AccountRequests.deleteAccountSwitchCallback().callback(new LifecycleTaskCallback<Boolean>(getLifecycle()) {
            @Override
            public void onFailure(int i, Object s) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                viewModel.loading = aBoolean;
            }
        }).execute(TaskExecutor.io());
    }

    public final void initDefaults() {
    }

    public final void openInnerConfig(View view) {
        // Resolves the route and navigates with the base context rather than the activity.
        RouteRegistry.resolvePath("inner_config").navigate(getBaseContext());
    }

    public final void observeProfile() {
        CustomerProfileCache.getInstance().getProfileLiveData().observe(this, it -> {
            // A profile gender of 0 falls back to the stored GENDER preference, which itself
            // defaults to 0.
            GenderLabels.getGenderLabel(SettingActivity.this, it.gender == 0 ? (int) PreferenceStore.get("GENDER", 0) : it.gender);
            ImageLoader2.loadImage(SettingActivity.this, it.avatarUrl, binding.ivAvatar);
            Glide.with(binding.ivAvatar).load(it.avatarUrl).into(binding.ivAvatar);
            binding.tvUserName.setText(it.name);

            // The minorProtection flag picks the on or off label shown on the underage-mode row.
            String protectionText = it.minorProtection ? getResources().getString(R.string.mode_on)
                    : getResources().getString(R.string.mode_off);
            binding.tvUnderageModeState.setText(protectionText);
            // Called on every profile emission, so the email row follows each refreshed profile.
            EmailRowBinder.bindEmailRow(SettingActivity.this, it, binding.rowEmail, binding.tvEmail, false);

        });
    }

    @Override
    public @NotNull String getPageName() {
        return "setting";
    }

    @Override
    public String getPageStaticUrl() {
        return BoxStoreProvider.getService().getScheme() + "://my_account/setting";
    }

    public final void startSignFlow(SignCheckType type) {
        // Starts the sign flow of the given type, passing 0 and null as the remaining arguments.
        BridgeRegistry.getInstance(SignService.class).startSign(this, type, 0, null);
    }

    public final void updateLanguageText() {
        Lang current = LocaleTagUtils.getCurrentLang();
        binding.tvLanguage.setText(current.getLangName());
    }

    /**
     * The profile and affiliate rows are visible only when signed in. The switch label names the
     * action the next tap will perform.
     */
    public final void updateSignUi() {
        if (SignUtils.INSTANCE.isLoggedIn()) {
            binding.rowProfile.setVisibility(View.VISIBLE);
            binding.tvSignSwitch.setText(R.string.account_sign_out);
            binding.rowAffiliate.setVisibility(View.VISIBLE);
        } else {
            binding.rowProfile.setVisibility(View.GONE);
            binding.tvSignSwitch.setText(R.string.sign_in);
            binding.rowAffiliate.setVisibility(View.GONE);
        }
    }

    public final void showSignOutDialog() {
        // Receives the sign-out tip, cancel and sign-out strings in that order. This activity
        // implements ConfirmDialog.Listener, whose onConfirm performs the sign-out.
        ConfirmDialog.newInstance(getString(R.string.account_sign_out_popup_tip),
                        getString(R.string.sign_cancel),
                        getString(R.string.account_sign_out))
                .show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result reloads the region flag, whatever its request code or status,
        // which covers a region picked in SwitchRegionActivity.
        loadRegionImage();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        // 初始化 DataBinding
        binding = (ActivitySettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Registered after the binding is set, because onReceive writes to its views. The same
        // receiver is unregistered in onDestroy.
        LocalBroadcaster.getInstance().register(
                statusReceiver,
                "CHECK_REGION_NOT_CHANGE",
                "action_sign_status_change",
                "SELECT_GENDER"
        );
        // initView must run before observeProfile and the request-starting calls below, since
        // their results write into views this setup prepares.
        initView();
        observeProfile();
        loadRegionImage();
        // The refreshed profile reaches the UI through the observer attached just above.
        CustomerProfileCache.getInstance().refreshProfile();
        fetchConsentState();
        // The view model's notification-config request is executed with this activity as its
        // argument.
        viewModel.requestNotificationConfig().execute(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcaster.getInstance().unregister(statusReceiver);
    }

    /**
     * Only the flag image is taken from the region response. A failure leaves whatever image the
     * flag view already shows.
     */
    private void loadRegionImage() {
        AccountRequests.regionCallback().callback(new LifecycleTaskCallback<RegionInfo>(getLifecycle()) {
            @Override
            public void onFailure(int i, Object s) {

            }

            @Override
            public void onSuccess(RegionInfo regionInfo) {
                ImageLoader2.loadImage(SettingActivity.this, regionInfo.imgUrl, binding.ivRegionFlag);
            }
        }).execute(TaskExecutor.io());
    }
}
