/*
 * Each test starts the process, signs in user 10001 and opens the settings through the shared
 * helper. It then taps a row, follows the started intent and picks one entry. The language test
 * reads the current locale from LocaleTagUtils, and the region test reads the REGION_SETTING
 * preference, so both check the stored choice rather than the screen. After each test the backend
 * is reset as for a new process, so the next test doesn't start from the choice just made.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.account.SwitchLangActivity;
import com.brimeto.android.ui.account.SwitchRegionActivity;
import com.fd.mod.account.setting.SettingActivity;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.LocaleTagUtils;
import unnamed.PreferenceStore;

/** The settings' language and region: the one chosen from the listed ones becomes the app's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageRegionTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    /**
     * Shared start for both tests: a plain activity is set up before sign-in, and the settings are
     * built with an empty intent.
     */
    private SettingActivity settings() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10001);
        return Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
    }

    @Test
    public void theChosenLanguageIsTheAppsLanguage() throws Exception {
        SettingActivity settings = settings();
        // The settings row shows the name of the current language, English here, so that is the
        // label tapped.
        Screens.tap(settings, "English");
        Activity languages = Screens.follow(shadowOf(settings).getNextStartedActivity());
        assertEquals(SwitchLangActivity.class, languages.getClass());
        Screens.tap(languages, "Español");
        // The chosen entry must turn into the language code es.
        assertEquals("es", LocaleTagUtils.getCurrentLang().getLocale().getLanguage());
    }

    @Test
    public void theChosenRegionIsTheAppsRegion() throws Exception {
        SettingActivity settings = settings();
        Screens.tap(settings, "Region");
        Activity regions = Screens.follow(shadowOf(settings).getNextStartedActivity());
        assertEquals(SwitchRegionActivity.class, regions.getClass());
        // The region list has to be filled before the tap, so the wait holds until the Portugal
        // entry is listed.
        Backend.await(() -> Screens.texts(regions).contains("Portugal - Portugal"));
        Screens.tap(regions, "Portugal - Portugal");
        // The region is kept as the country code PT.
        assertEquals("PT", PreferenceStore.getString("REGION_SETTING", null));
    }
}
