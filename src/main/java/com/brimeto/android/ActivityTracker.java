/*
 * Keeps App.activities in creation order by adding each activity when it is created and removing
 * it when it is destroyed, and trims duplicate screens as they are created. The first created
 * activity triggers one-time startup work guarded by App's initialized flag. Start and resume copy
 * the page URL and class name into App. Pause queues an idle check that reopens MainActivity when
 * the last activity is finishing.
 */
package com.brimeto.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fd.mod.location.PlaceManager;
import com.fd.mod.newshop.NewShopDetailActivity;
import com.fd.rmconfig.RemoteConfig;
import com.fd.zebra.Zebra;
import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.me.PersonActivity;
import com.brimeto.hy.offline.HyOfflineManager;

import unnamed.RegionUtils;
import unnamed.UserProfileProvider;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Earlier PersonActivity instances are finished before the new one is added, so this loop
        // never finishes the activity being created.
        if (activity instanceof PersonActivity) {
            for (int i=0;i<app.activities.size();i++){
                Activity activity1= app.activities.get(i);
                if (activity1 instanceof PersonActivity){
                    activity1.finish();
                }
            }
        }
        // Entries leave the list only in onActivityDestroyed, so activities that are finishing
        // still count in the checks below.
        app.activities.add(activity);

        if (activity instanceof NewShopDetailActivity) { //存在多个NewShopDetailActivity时，结束最早的一个
            int count = 0;
            Activity newShopDetailActivity = null;
            for (int i = 0; i < app.activities.size(); i++) {
                Activity activity1 = app.activities.get(i);
                if (activity1 instanceof NewShopDetailActivity) {
                    if (newShopDetailActivity == null) {
                        newShopDetailActivity = activity1;
                    }
                    count++;
                }
            }

            // Example: with shop details A then B listed, count is 2 and A, the first match, is
            // finished; with only B listed, count is 1 and nothing happens.
            if (count > 1 && newShopDetailActivity != null) {
                newShopDetailActivity.finish();
            }

        }

        // Runs once per App instance, on the first created activity, which also serves as the
        // context for the location update.
        if (!App.isInitialized(app)) {
            App.setInitialized(app, true);
            RegionUtils.refreshRegions();
            PlaceManager.INSTANCE.updateCurrentLocation(activity);
            fetchRemoteConfig();
            new HyOfflineManager().checkUpdate();
            Zebra.INSTANCE.preloadResource();
            new UserProfileProvider().refreshProfile();

            app.scheduleDelayedTask();

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            App.setPageUrl(app, baseActivity.getPageUrl());
        } else {
            App.setPageUrl(app, "");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        App.setActivityName(app, activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        //非首页Activity结束且没有其他存活的Activity时，返回到首页
        Looper.myQueue().addIdleHandler(() -> {
            if (!(activity instanceof MainActivity)) {
                // The paused activity is still in the list, so a size of one or less means it is
                // the only one; otherwise every listed activity must be finishing before
                // MainActivity is started from it.
                if (activity.isFinishing() && (app.activities.size() <= 1 || allActivitiesFinished())) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
            }
            // Returning false removes the idle handler after this single run.
            return false;
        });
    }

    public final void fetchRemoteConfig() {
        RemoteConfig.INSTANCE.refreshConfig(new RemoteConfigCallback(this), null);
    }

    public final boolean allActivitiesFinished() {
        for (Activity activity : app.activities) {
            if (!activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityStopped(final Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        app.activities.remove(activity);
    }
}
