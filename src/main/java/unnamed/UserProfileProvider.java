/*
 * Implements ProfileRefreshEvent by forwarding to app helpers. Gender is read from the
 * PreferenceStore key "GENDER" with default 0, and region lookup and switching go through
 * RegionUtils. Profile data and refreshes go through the CustomerProfileCache singleton.
 * clearSession and setPriceRange do nothing.
 */
package unnamed;

import android.app.Activity;

import com.fd.models.customer.CustomerProfileInfo;
import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.model.RegionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserProfileProvider implements ProfileRefreshEvent {
    @Override
    public void clearSession() {

    }

    @Override
    public int getGender() {
        // The cast requires the stored value to be an Integer; any other type throws
        // ClassCastException.
        return (Integer) PreferenceStore.get("GENDER", 0);
    }

    @Override
    public void setRegionCode(@NotNull String regionCode) {
        RegionUtils.switchRegion(regionCode);
    }

    @Override
    public void setPriceRange(@Nullable2 Double minValue, @Nullable2 Double maxValue) {
    }

    @Nullable
    @Override
    public RegionInfo getRegionInfo(@NotNull String regionCode) {
        return RegionUtils.findRegion(regionCode);
    }

    @Nullable
    @Override
    public RegionInfo getCurrentRegion() {
        // Returns whatever getRegionInfo gives for the app's region code, which is marked
        // nullable.
        String countryCode = AppInfoUtils.getRegion();
        return getRegionInfo(countryCode);
    }

    @Override
    public void requestRegion(@NotNull Activity activity, @NotNull Function1<? super RegionInfo, Unit> callback) {
        // Only the app's base activity type starts the fetch; for any other activity nothing
        // happens and callback is never invoked.
        if (activity instanceof FordealBaseActivity) {
            ((FordealBaseActivity) activity).startTask(RegionUtils.fetchDefaultRegionCallback().setCallback(new HandlerTask.Callback<RegionInfo>() {
                @Override
                public void onResult(ApiResponse2 response) {

                }

                @Override
                public void onSuccess(RegionInfo regionInfo) {
                    callback.invoke(regionInfo);
                }
            }));
        }
    }

    @NotNull
    @Override
    public androidx.lifecycle.LiveData<CustomerProfileInfo> getProfileLiveData() {
        return CustomerProfileCache.getInstance().getProfileLiveData();
    }

    @NotNull
    @Override
    public androidx.lifecycle.LiveData<CustomerProfileInfo> getProfile() {
        // Returns the same cached LiveData as getProfileLiveData.
        return CustomerProfileCache.getInstance().getProfileLiveData();
    }

    @Override
    public void refreshProfile() {
        CustomerProfileCache.getInstance().refreshProfile();
    }
}
