/*
 * Process-wide singleton that ties a region dialog to activity lifecycles. Building the instance
 * registers application callbacks, so FordealBaseActivity instances created afterwards subscribe
 * to regionLiveData while firstLaunch is true, and resumed activities may dismiss the dialog. A
 * value posted to regionLiveData drives display: with dialogShown true a RegionDialogFragment is
 * shown, and with it false any existing one is dismissed. Both paths find the fragment by the tag
 * "RegionDialogFragment", so that tag links show and dismiss.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.lifecycle.MutableLiveData;

import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.ui.account.RegionDialogFragment;
import com.brimeto.android.model.LocationRegionInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class RegionDialogManager {

    /**
     * volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile RegionDialogManager instance;

    /**
     * Gates showRegionDialog: while it is true, each created FordealBaseActivity adds its own
     * observer.
     */
    public AtomicBoolean firstLaunch = new AtomicBoolean(true);

    public MutableLiveData<LocationRegionInfo> regionLiveData = new MutableLiveData<>();

    /**
     * Read in both the observer and the resume path to choose between showing and dismissing.
     */
    public AtomicBoolean dialogShown = new AtomicBoolean(false);

    public RegionDialogManager() {
        // Activities created before the first getInstance call get no onActivityCreated callback
        // from this registration.
        AppRuntime.get().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                showRegionDialog(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                dismissRegionDialog(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static RegionDialogManager getInstance() {
        if (instance == null) {
            synchronized (RegionDialogManager.class) {
                if (instance == null) {
                    instance = new RegionDialogManager();
                }
            }
        }
        return instance;
    }

    //在 onResume 方法中调用，如果 dialogShown 为 false 且 dialog 不为 null，调用 dialog.dismiss() 隐藏对话框。
    public final void dismissRegionDialog(Activity activity) {
        if (activity instanceof FordealBaseActivity) {
            FordealBaseActivity fordealActivity = (FordealBaseActivity) activity;
            FragmentManager fm = fordealActivity.getSupportFragmentManager();
            DialogFragment regionDialog = (DialogFragment) fm.findFragmentByTag("RegionDialogFragment");
            // Dismisses only when dialogShown is false, so resuming an activity keeps a dialog
            // that should stay visible.
            if (!dialogShown.get() && regionDialog != null) {
                regionDialog.dismiss();
            }
        }
    }

    public final void showRegionDialog(Activity activity) {
        if (!(activity instanceof FordealBaseActivity)) {
            return;
        }
        FordealBaseActivity fordealActivity = (FordealBaseActivity) activity;
        if (firstLaunch.get()) {
            // The activity is the LifecycleOwner, so each activity gets its own observer, and
            // several live activities each react to the same posted value.
            regionLiveData.observe(fordealActivity, new ValueObserver<LocationRegionInfo>() {
                @Override
                public void onChanged(@Nullable LocationRegionInfo locationRegionInfo) {
                    FragmentManager fm = fordealActivity.getSupportFragmentManager();
                    DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("RegionDialogFragment");
                    if (dialogShown.get()) {
                        // Shows only when no fragment with the tag exists in this manager, so
                        // repeated values do not stack dialogs.
                        if (dialog == null) {
                            FragmentTransaction ft = fm.beginTransaction();
                            // Takes region and country from the posted value, and
                            // DialogFragment.show commits the transaction.
                            RegionDialogFragment.newInstance(locationRegionInfo.region, locationRegionInfo.country).show(ft, "RegionDialogFragment");
                        }

                    } else {
                        if (dialog != null) dialog.dismiss();
                    }
                }
            });
        }
    }
}
