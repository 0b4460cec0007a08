/*
 * Debug settings screen that switches the backend environment and offers tools to clear stored
 * data, copy the push id and toggle test flags. onCreate binds the views and button handlers, then
 * initView builds the four host entries, restores the saved type into the adapter and wires the
 * pay-test switch; setupFduiSwitch and setupFailoverInject run after it. Picking a host saves its
 * type, sets the gateway env type, refreshes the service provider, moves the check mark,
 * broadcasts the change and requests a new token. The switches restore their state from stored
 * values each time the screen is created.
 */
package com.fd.mod.debugsetting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.debugsetting.modifyuuid.ModifyUuidActivity;
import com.fd.rmconfig.RemoteConfig;
import com.brimeto.android.di.service.client.ServiceConfig;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.brimeto.android.di.service.client.util.EnvType;
import com.brimeto.android.ui.common.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.brimeto.android.view.Toaster;
import com.brimeto.uuid.sign.SignUtils;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.BizPreferences;
import unnamed.BridgeRegistry;
import unnamed.DeviceInfo2;
import unnamed.FileCacheUtils;
import unnamed.FileStore;
import unnamed.HostItem;
import unnamed.KeyValueStore;
import unnamed.LoadingDialog;
import unnamed.LocalBroadcaster;
import unnamed.Logger4;
import unnamed.Nullable2;
import unnamed.PageHooks2;
import unnamed.PreferenceStore;
import unnamed.Route;
import unnamed.RouteRegistry;
import unnamed.ViewInsetsHelper;

@Route("debug/main")
public class SwitchHostActivity extends BaseActivity {

    /**
     * Preference key holding the chosen host type; initView reads it with a default of 0, so with
     * nothing stored the type-0 entry (GW_PRODUCT in the switch below) is shown as selected.
     */
    public static final String ENVIRONMENT_TYPE_KEY = "environment_type";

    public TextView versionText;
    public RecyclerView recyclerView;
    public SwitchButton payTestSwitch;
    public TextView pushIdText;
    public SwitchButton codCheckSwitch;
    
    public HostAdapter adapter;
    public ArrayList<HostItem> hosts;
    public LinearLayoutManager layoutManager;
    
    private void initView() {
        // loadingDialog is only created here, so setLoadingVisible must not be called before
        // initView runs.
        loadingDialog = new LoadingDialog(this);
        ViewInsetsHelper.applyWindowInsets(recyclerView, false);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // List order sets row order, so types 1, 3, 2, 0 appear top to bottom; these type values
        // match the cases of the selection switch below.
        hosts = new ArrayList<>();
        hosts.add(new HostItem(1));
        hosts.add(new HostItem(3));
        hosts.add(new HostItem(2));
        hosts.add(new HostItem(0));

        adapter = new HostAdapter(activity, hosts);
        recyclerView.setAdapter(adapter);

        adapter.setOnHostSelectedListener(new HostAdapter.OnHostSelectedListener() {
            @Override
            public void onHostSelected(HostItem host) {

                // 环境切换时，清除备用域名
                ServiceProvider.clearDomainBackups(SwitchHostActivity.this);

                // UI 域名环境选择
                PreferenceStore.put(ENVIRONMENT_TYPE_KEY, host.type);

                // Gateway 域名环境选择
                switch (host.type) {
                    // Types 1 and 3 (GW_TEST, GW_DEV) turn DCE_SWITCH on and types 0 and 2
                    // (GW_PRODUCT, GW_PRE) turn it off; any other type leaves the env type and
                    // flag untouched, although its type was already saved above.
                    case 0:
                        ServiceConfig.setEnvType(SwitchHostActivity.this, EnvType.GW_PRODUCT);
                        PreferenceStore.put("DCE_SWITCH", false);
                        break;
                    case 3:
                        PreferenceStore.put("DCE_SWITCH", true);
                        ServiceConfig.setEnvType(SwitchHostActivity.this, EnvType.GW_DEV);
                        break;
                    case 2:
                        ServiceConfig.setEnvType(SwitchHostActivity.this, EnvType.GW_PRE);
                        PreferenceStore.put("DCE_SWITCH", false);
                        break;
                    case 1:
                        PreferenceStore.put("DCE_SWITCH", true);
                        ServiceConfig.setEnvType(SwitchHostActivity.this, EnvType.GW_TEST);
                        break;
                }

                // 切换网络配置
                ServiceProvider.Companion.refresh();

                // The check mark moves only after the new config is stored and refreshed, because
                // the adapter itself does not update the selection on tap.
                adapter.setSelectedHost(host);

                // The gateway change is announced with the sync send, while the page-structure
                // broadcast in initView uses the plain send.
                Intent envTypeChangeIntent = new Intent("GW_ENV_TYPE_CHANGE");
                LocalBroadcaster.getInstance().sendBroadcastSync(envTypeChangeIntent);
                KeyValueStore.INSTANCE.put("token", AppContext.getApplication());
                SignUtils.INSTANCE.fetchTokenRemote();

                // 清空远程开关的状态
                RemoteConfig.removeConfigByKey();
            }
        });

        versionText.setText("v"+DeviceInfo2.getVersionName());
        // The stored value is cast to int, so the key must hold an Integer; the host listener
        // stores host.type, which is an int, so the types agree.
        int type = (int) PreferenceStore.get(ENVIRONMENT_TYPE_KEY, 0);
        // Restores only the check mark from the saved type; the host listener is not fired here,
        // so opening the screen does not rewrite any env config or fetch a token.
        adapter.setSelectedType(type);
        Intent refreshPageStructIntent = new Intent("refresh_page_struct");
        LocalBroadcaster.getInstance().sendBroadcast(refreshPageStructIntent);
        Logger4.debug("fdui_s", "send broadcast");
        
        // The checked state is set before the listener is attached, so restoring it does not write
        // the preference back.
        payTestSwitch.setChecked((Boolean) PreferenceStore.get("USE_OCEAN_PAY_TEST_ACCOUNT", false));
        payTestSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferenceStore.put("USE_OCEAN_PAY_TEST_ACCOUNT", isChecked);
            }
        });
        
        // The push id lookup is wrapped so that if it throws, the text view simply keeps whatever
        // text the layout gave it.
        try {
            pushIdText.setText(BridgeRegistry.getInstance(PageHooks2.class).getPushId());
        } catch (Exception e) {

        }
    }
    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_host);
        // Every view used by initView (versionText, recyclerView, payTestSwitch, pushIdText) must
        // be bound here first, since initView dereferences them directly.
        versionText = findViewById(R.id.tv_version);
        recyclerView = findViewById(R.id.rv);
        payTestSwitch = findViewById(R.id.switch_pay_test);
        pushIdText = findViewById(R.id.tv_push_id);
        codCheckSwitch = findViewById(R.id.switch_cod_check);
        
        findViewById(R.id.tv_test_crash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crashTest();
            }
        });

        findViewById(R.id.tv_clear_user_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUserFiles();
            }
        });
        findViewById(R.id.tv_modify_uuid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyUuidActivity.Companion.launch(SwitchHostActivity.this, Boolean.FALSE);
            }
        });
        
        findViewById(R.id.tv_copy_push_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPushId();
            }
        });
        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScanner();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        
        findViewById(R.id.tv_switch_region).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteRegistry.resolvePath("region").navigate(SwitchHostActivity.this);
            }
        });
        findViewById(R.id.tv_clear_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true makes the clear show its toast.
                clearSpDataStatic(SwitchHostActivity.this, true);
            }
        });
        findViewById(R.id.tv_clear_f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDeepLinkParamsStatic(SwitchHostActivity.this);
            }
        });

        // Runs only after all views above are bound; it also creates the adapter and loadingDialog
        // that later calls depend on.
        initView();
        setupFduiSwitch();
        setupFailoverInject();
    }
    
    public void goBack() {
        onBackPressed();
    }
    
    /**
     * The four deep-link keys are overwritten with empty values, 0L for the timestamp and empty
     * strings for the rest, rather than removed.
     */
    public final void clearDeepLinkParams() {
        Toaster.show("已清除");
        PreferenceStore.put("F_PARAM_TOUCH_TS", 0L);
        PreferenceStore.put("F_PARAM", "");
        PreferenceStore.put("F_DEEPLINK", "");
        PreferenceStore.put("F_DP_SOURCE", "");
    }

    /**
     * Clears the user_profile and gender_file stores, each created first if missing by
     * openDataDir, then deletes the cache root and two named files under it. Any exception is
     * printed and the success toast appears only when every step finishes without throwing.
     */
    public void clearUserFiles() {
        try {
            openDataDir("user_profile").clear();
            openDataDir("gender_file").clear();
            FileCacheUtils.getRootDir().delete();
            File lastLogin = new File(FileCacheUtils.getRootDir(), "fordeal");
            if (lastLogin.exists()) {
                lastLogin.delete();
            }
            File fordealUid = new File(FileCacheUtils.getRootDir(), "Fordeal_uid");
            if (fordealUid.exists()) {
                fordealUid.delete();
            }
            Toaster.show("清除成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The push id serves as both clip label and content, and the toast echoes the copied value.
     */
    public void copyPushId() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String pushId = BridgeRegistry.getInstance(PageHooks2.class).getPushId();
        ClipData clipData = ClipData.newPlainText(pushId, pushId);
        cmb.setPrimaryClip(clipData);
        Toaster.show("复制成功:" + pushId);
    }
    
    /**
     * Reachable from the click handler through clearSpDataStatic; it wipes BizPreferences, then
     * removes the gender, birthday and age-range keys plus the three age-range dialog close keys.
     * The toast, if requested, is shown before clearing.
     */
    private void clearSpBusinessData(boolean showToast) {
        if (showToast) {
            Toaster.show("已清除SP业务数据");
        }

        BizPreferences.clear();
        PreferenceStore.remove("GENDER");
        PreferenceStore.remove("USER_BIRTHDAY");
        PreferenceStore.remove("AGE_RANGE");
        PreferenceStore.remove("IGNORE_GENDER_TIMESTAMP");
        // clean AgeRangeDialog
        PreferenceStore.remove("AGE_RANGE_DIALOG_CLOSE_TYPE");
        PreferenceStore.remove("AGE_RANGE_DIALOG_CLOSE_AUTO_TIMESTAMP");
        PreferenceStore.remove("AGE_RANGE_DIALOG_CLOSE_MANUALLY_TIMESTAMP");
    }
    
    public final void setupFduiSwitch() {
        SwitchButton switchFdui = findViewById(R.id.switch_fdui);
        // The stored closeFdui value is cast to Boolean, and its default of false leaves the
        // switch off on first use.
        switchFdui.setChecked((Boolean) PreferenceStore.get("closeFdui", false));
        switchFdui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferenceStore.put("closeFdui", isChecked);
            }
        });
    }

    // 容灾故障注入开关：仅测试/开发环境可用
    public final void setupFailoverInject() {
        // Outside allowed environments the switch and mode label are disabled, but their state is
        // still loaded, so the label then shows the restriction text from refreshFailoverModeText
        // instead of a mode.
        final com.fd.lib.net.failover.DomainFailoverInjector injector =
                com.fd.lib.net.failover.DomainFailoverInjector.INSTANCE;
        final SwitchButton switchInject = findViewById(R.id.switch_failover_inject);
        final TextView tvMode = findViewById(R.id.tv_failover_inject_mode);

        boolean allowed = injector.isEnvAllowed();
        switchInject.setEnabled(allowed);
        tvMode.setEnabled(allowed);

        switchInject.setChecked(injector.isEnabled());
        refreshFailoverModeText(tvMode);

        // Toggling only changes the enabled flag; the chosen mode is kept, and the label is
        // redrawn to stay in step.
        switchInject.setOnCheckedChangeListener((button, checked) -> {
            injector.setEnabled(checked);
            refreshFailoverModeText(tvMode);
        });

        // Labels are built from Mode enum names in declaration order, so the dialog index which
        // maps straight back to values[which].
        tvMode.setOnClickListener(v -> {
            final com.fd.lib.net.failover.DomainFailoverInjector.Mode[] values =
                    com.fd.lib.net.failover.DomainFailoverInjector.Mode.values();
            String[] labels = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                labels[i] = values[i].name();
            }
            new AlertDialog.Builder(this)
                    .setTitle("容灾注入模式")
                    .setItems(labels, (dialog, which) -> {
                        // Choosing a mode also enables injection and checks the switch; if the
                        // switch was off, setChecked triggers its listener, which repeats
                        // setEnabled(true) and refreshes the label again.
                        injector.setMode(values[which]);
                        // 选择模式后自动打开注入总开关
                        injector.setEnabled(true);
                        switchInject.setChecked(true);
                        refreshFailoverModeText(tvMode);
                    })
                    .show();
        });
    }

    /**
     * Shows the restriction text whenever the environment is not allowed, whatever the enabled
     * flag says; otherwise it shows the current mode's enum name.
     */
    public final void refreshFailoverModeText(TextView tvMode) {
        final com.fd.lib.net.failover.DomainFailoverInjector injector =
                com.fd.lib.net.failover.DomainFailoverInjector.INSTANCE;
        if (!injector.isEnvAllowed()) {
            tvMode.setText("注入仅 Test/Dev");
            return;
        }
        tvMode.setText("注入模式: " + injector.mode().name());
    }
    
    public void openScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        startActivity(intent);
    }
    
    public LoadingDialog loadingDialog;
    
    /**
     * Depends on loadingDialog from initView, so it is only usable once onCreate has completed.
     */
    public void setLoadingVisible(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
    
    public void crashTest() {
    }
    
    /**
     * Static entry points that forward to the instance method on the passed activity, which
     * therefore must be non-null.
     */
    public static void clearDeepLinkParamsStatic(SwitchHostActivity ctx) {
        ctx.clearDeepLinkParams();
    }
    
    public static void clearSpDataStatic(SwitchHostActivity ctx, boolean showToast) {
        ctx.clearSpBusinessData(showToast);
    }
    
    /**
     * Makes sure subDir exists under the cache root, creating parent folders as needed, before
     * opening a FileStore on it.
     */
    public static FileStore openDataDir(String subDir) {
        File f = new File(FileCacheUtils.getRootDir(), subDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return FileStore.open(f);
    }

    @Override
    public String getPageStaticUrl() {
        return "zenvolia://switch_host/";
    }
}
