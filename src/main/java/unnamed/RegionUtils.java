/*
 * Keeps the region list in the ObjectBox store and resolves entries from it. Lists come from the
 * user-settings service or, when the store is empty, from the bundled region asset. Each write
 * replaces the whole box with removeAll then put. findRegion backs refreshRegions and
 * switchRegion, which save CURRENCY_UNIT from the match. The two HandlerTask factories report
 * their outcomes through postSuccess, postEmpty, postError or postData. The store, asset and
 * network reads block, so these run on TaskExecutor or in doInBackground.
 */
package unnamed;


import androidx.annotation.WorkerThread;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fd.mod.usersettings.UserSettingsApiService;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.model.Result;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class RegionUtils {

    public static void refreshRegions() {
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // This runs before the network call, so the currency is set from stored or asset
                // data even if the fetch fails. A missing match leaves CURRENCY_UNIT unchanged.
                RegionInfo regionInfo = findRegion(AppInfoUtils.getRegion());
                if (regionInfo != null) {
                    PreferenceStore.putString("CURRENCY_UNIT", regionInfo.cur);
                }

                try {
                    Resource<List<RegionInfo>> result = ServiceProvider.getService(UserSettingsApiService.class).allRegion();
                    // Only a successful, non-empty list replaces the store; failures and empty
                    // lists keep the old data. Any Throwable is printed and swallowed.
                    if (result.isSuccess() && result.data != null && result.data.size() != 0) {
                        RegionSettings.selectDefaultRegion(result.data);

                        io.objectbox.Box<RegionInfo> regionBox = ApplicationHolder.getBoxStore().boxFor(RegionInfo.class);
                        regionBox.removeAll();
                        regionBox.put(result.data);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static HandlerTask<List<RegionInfo>> fetchRegionsCallback() {
        return new HandlerTask<List<RegionInfo>>() {
            @Override
            public void doInBackground() {
                try {
                    Resource<List<RegionInfo>> result = ServiceProvider.getService(UserSettingsApiService.class).allRegion();
                    // There are four outcomes. Non-empty data is saved, then posted with
                    // postSuccess; null or empty data gives postEmpty. A failed result gives
                    // postError with its code and message, and an exception goes to postData.
                    if (result.isSuccess()) {
                        List<RegionInfo> data = result.data;
                        if (data != null && data.size() != 0) {
                            RegionSettings.selectDefaultRegion(data);

                            // update db
                            io.objectbox.Box<RegionInfo> regionBox = ApplicationHolder.getBoxStore().boxFor(RegionInfo.class);
                            regionBox.removeAll();
                            regionBox.put(data);
                            // This is posted only after the store has been replaced.
                            postSuccess(data);
                        } else {
                            postEmpty();
                        }
                    } else {
                        postError(result.code, result.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<RegionInfo> fetchDefaultRegionCallback() {
        return new HandlerTask<RegionInfo>() {
            @Override
            public void doInBackground() {
                try {
                    String region = AppInfoUtils.getRegion();
                    List<RegionInfo> regions = null;

                    // read from database
                    io.objectbox.Box<RegionInfo> regionBox = ApplicationHolder.getBoxStore().boxFor(RegionInfo.class);
                    regions = regionBox.getAll();
                    // The asset is used when the store is empty or its first entry has no
                    // calling_code; only the first entry is checked.
                    if (regions == null || regions.size() == 0 || TextUtils.isEmpty(regions.get(0).calling_code)) {
                        InputStream inputStream = ApplicationHolder.getContext().getAssets().open("region");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        StringBuilder builder = new StringBuilder();
                        try {
                            // Lines are joined without separators, which leaves valid JSON intact
                            // because newlines there are only whitespace.
                            while ((line = reader.readLine()) != null) {
                                builder.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                        String result = builder.toString();
                        // The asset wraps the list twice: Result.data is a JSON string, which is
                        // parsed again into the RegionInfo list.
                        String json = JSON.parseObject(result, Result.class).data;
                        regions = JSON.parseArray(json, RegionInfo.class);

                        if (regions == null || regions.size() == 0) {
                            postEmpty();
                            return;
                        }

                        regionBox.removeAll();
                        regionBox.put(regions);
                    }

                    // find the region info
                    RegionInfo info = null;
                    for (RegionInfo regionInfo : regions) {
                        // Matching here is exact and case-sensitive, unlike findRegion. A stored
                        // region US is not found for us here, but findRegion finds it.
                        if (regionInfo.region.equals(region)) {
                            info = regionInfo;
                            break;
                        }
                    }

                    if (info == null) {
                        postEmpty();
                        return;
                    }
                    postSuccess(info);
                } catch (IOException e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    /**
     * Returns the stored or asset entry whose region matches the argument ignoring case. It
     * returns null when nothing matches, the lists are empty or anything throws. An asset list is
     * saved to the store when used.
     */
    @WorkerThread
    public static RegionInfo findRegion(String region) {
        try {
            io.objectbox.Box<RegionInfo> regionBox = ApplicationHolder.getBoxStore().boxFor(RegionInfo.class);
            List<RegionInfo> regions = regionBox.getAll();
            if (regions == null || regions.size() == 0) {
                InputStream inputStream = ApplicationHolder.getContext().getAssets().open("region");
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder builder = new StringBuilder();
                try {
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                } finally {
                    reader.close();
                }
                String result = builder.toString();
                String json = JSON.parseObject(result, Result.class).data;
                regions = JSON.parseArray(json, RegionInfo.class);

                if (regions == null || regions.size() <= 0) {
                    return null;
                }

                regionBox.removeAll();
                regionBox.put(regions);
            }

            if (regions == null || regions.size() <= 0) {
                return null;
            }

            for (RegionInfo r : regions) {
                // equalsIgnoreCase returns false for a null argument, so findRegion(null) returns
                // null.
                if (r.region.equalsIgnoreCase(region)) {
                    return r;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    @WorkerThread
    public static void switchRegion(String region) {
        // The region setting is saved and both broadcasts are sent whether or not findRegion finds
        // an entry; only CURRENCY_UNIT depends on the match.
        PreferenceStore.putString("REGION_SETTING", region);
        RegionInfo regionInfo = findRegion(region);
        if (regionInfo != null) {
            PreferenceStore.putString("CURRENCY_UNIT", regionInfo.cur);
        }
        LocalBroadcaster.getInstance().sendBroadcast(new Intent("SWITCH_ADDRESS"));
        LocalBroadcaster.getInstance().sendBroadcast(new Intent("CHECK_REGION_NOT_CHANGE"));
    }

    public static void switchRegionAsync(String region){
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void doTask() {

                // switchRegion blocks on store or asset reads, so it runs on the executor rather
                // than on the caller's thread.
                switchRegion(region);

            }
        });
    }
}
