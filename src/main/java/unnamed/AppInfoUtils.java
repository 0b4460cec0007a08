/*
 * Static helpers for app settings: the app-store tag from the application's manifest meta-data,
 * cached after the first non-empty read, plus currency, locale tag and region from stored
 * preferences.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class AppInfoUtils {
    public static volatile String cachedAppStore;

    public static String getAppStore() {
        // Double-checked locking on the volatile field. An empty result is never kept as cached,
        // so a missing tag is read again on every call.
        if (TextUtils.isEmpty(cachedAppStore)) {
            synchronized (AppInfoUtils.class) {
                if (TextUtils.isEmpty(cachedAppStore)) {
                    cachedAppStore = readAppStoreFromMetaData();
                }
            }
        }
        return cachedAppStore;
    }

    public static String readAppStoreFromMetaData() {
        String appStore = "";
        try {
            PackageManager packageManager = AppContext.getApplication().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppContext.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // If metaData is null, the exception is caught below and the result stays the empty
            // string.
            appStore = metaData.getString("app_store");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appStore;
    }

    public static String getCurrencyUnit() {
        return (String) PreferenceStore.get("CURRENCY_UNIT", "");
    }

    public static String getLocale() {
        return LocaleTagUtils.toLocaleTag(LocaleTagUtils.getAppLocale());
    }

    public static String getRegion() {
        String region = (String) PreferenceStore.get("REGION_SETTING", "");
        // An empty stored region falls back to the country of the default locale.
        if (TextUtils.isEmpty(region)) {
            return LocaleTagUtils.getDefaultLocale().getCountry();
        }
        return region;
    }

}
