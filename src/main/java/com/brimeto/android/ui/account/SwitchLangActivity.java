/*
 * Shows the supported languages in a list, marks the one in effect, and on a different pick stores
 * the new id, applies it to this screen and the application, announces it by broadcast and through
 * LangUtils, then routes to index?tab=0. Picking the language already in effect only closes the
 * screen. The title view doubles as an entry to the debug route, gated by ViewUtils.isThrottled
 * over recent tap times and, until unlocked in this process, by a password dialog.
 */
package com.brimeto.android.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.api.globalapi.model.Lang;
import com.fd.mod.usersettings.UserSettingsRes;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.LangUtils;
import com.brimeto.android.util.ViewUtils;
import com.brimeto.android.view.decorations.DividerDecoration;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.ApplicationHolder;
import unnamed.LangAdapter;
import unnamed.LocaleHelper;
import unnamed.LocaleTagUtils;
import unnamed.Nullable2;
import unnamed.RouteRegistry;

public class SwitchLangActivity extends BaseActivity {

    /**
     * Static, so once unlocked it stays set for the process and later qualifying title taps go
     * straight to the debug route without the dialog.
     */
    public static boolean debugMode = false;

    /**
     * Id of the language in effect; changeLang compares each pick against it and updates it on a
     * switch.
     */
    public int currentLangId;

    public ArrayList<Lang> langs;
    public LangAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Six tap-time slots handed to ViewUtils.isThrottled with a 1000 ms window; the debug path
     * runs only when that call returns true.
     */
    public long[] clickTimes = new long[6];

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(UserSettingsRes.layout.activity_switch_lang);

        recyclerView = findViewById(UserSettingsRes.id.rv);

        findViewById(UserSettingsRes.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClicked();
            }
        });
        findViewById(UserSettingsRes.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });


        currentLangId = LocaleTagUtils.getLangId();
        // A stored id of 0 is treated as no choice yet, so the default language's id is used
        // instead and the list has a real entry to mark.
        if (currentLangId == 0)
            currentLangId = LocaleTagUtils.getDefaultLang().getId();

        // Must come after the id lookup, because initView selects currentLangId in the adapter.
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration());

        // Copies the environment's supported languages into a list that this screen's adapter
        // works on.
        langs = new ArrayList<>(ApplicationHolder.Environment().getSupportLanguages());
        adapter = new LangAdapter(activity, langs);
        recyclerView.setAdapter(adapter);

        adapter.setOnLangSelectedListener(new LangAdapter.OnLangSelectedListener() {
            @Override
            public void onLangSelected(Lang lang) {
                changeLang(lang.getId());
            }
        });

        adapter.selectLanguage(currentLangId);
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public final void sendLangBroadcast(int lang) {
        try {
            Intent intent = new Intent("SWITCH_LANG");
            // Restricting the intent to this app's package keeps the SWITCH_LANG broadcast, with
            // the new id under the ID extra, inside the app.
            intent.setPackage(getPackageName());
            intent.putExtra("ID",lang);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Repeated title taps open the debug page, asking for a password first
    public void onTitleClicked() {
        if (ViewUtils.isThrottled(clickTimes, 1000L)) {
            if (debugMode) {
                RouteRegistry.resolvePath("debug/main").navigate(activity);
            } else {
                showDebugDialog();
            }
        }
    }

    public final void showDebugDialog() {
        final AppCompatEditText input = new AppCompatEditText(activity);

        new AlertDialog.Builder(activity)
                .setView(input)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String token = input.getText().toString().trim();
                        // Any other text closes the whole language screen, not just the dialog.
                        if (token.equals("<debug-password>")) {
                            debugMode = true;
                            RouteRegistry.resolvePath("debug/main").navigate(activity);
                        } else {
                            finish();
                        }
                    }
                })
                .setCancelable(false)
                .create().show();

    }

    /**
     * Left empty, so this screen takes no action in the base class's language-switch hook.
     */
    @Override
    public void receiveSwitchLang() {
    }

    public final void changeLang(int langId) {
        // The new id is persisted before the locale is built from it, then applied to both this
        // activity and the application so later screens read the same language.
        if (langId != currentLangId) {
            currentLangId = langId;
            LocaleTagUtils.setLangId(currentLangId);
            LocaleHelper.applyLocale(this, LocaleHelper.forLangId(currentLangId));
            LocaleHelper.applyAppLocale(getApplication());
            sendLangBroadcast(currentLangId);
            LangUtils.notifyLangChange();

            // After a switch the user lands on the index route with tab 0 instead of returning
            // here.
            RouteRegistry.resolvePath("index?tab=0").navigate(this);
        } else {
            // Re-selecting the current language changes nothing and just closes the screen.
            finish();
        }
    }

    @NotNull
    @Override
    public String getPageName() {
        return "lan";
    }

    @Override
    public String getPageStaticUrl() {
        return ApplicationHolder.Environment().getScheme() + "://language/";
    }

}
