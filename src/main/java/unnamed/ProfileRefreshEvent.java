package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brimeto.android.model.RegionInfo;
import com.fd.models.customer.CustomerProfileInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bridge to the user's profile and region. Callers name some of its calls in their own words;
 * those hand on to the calls that the bridge implements.
 */
public interface ProfileRefreshEvent extends DefaultPageActions {
    /** Whether the app has been given the device's location. */
    AtomicBoolean lbsGranted = new AtomicBoolean(false);

    void clearSession();

    int getGender();

    void setRegionCode(String regionCode);

    void setPriceRange(Double minValue, Double maxValue);

    RegionInfo getRegionInfo(String regionCode);

    RegionInfo getCurrentRegion();

    void requestRegion(Activity activity, Function1<? super RegionInfo, Unit> callback);

    LiveData<CustomerProfileInfo> getProfileLiveData();

    LiveData<CustomerProfileInfo> getProfile();

    void refreshProfile();

    default void refresh() {
        refreshProfile();
    }

    default LiveData<CustomerProfileInfo> getCustomerProfile() {
        return getProfile();
    }

    default LiveData<CustomerProfileInfo> profileInfo() {
        return getProfile();
    }

    /** Hands the callback the region that the app is set to. */
    default void observe(LifecycleOwner owner, Function1<? super RegionInfo, Unit> callback) {
        callback.invoke(getCurrentRegion());
    }

    default void observeRegionChanged(LifecycleOwner owner, Function1<? super RegionInfo, Unit> callback) {
        observe(owner, callback);
    }

    /** A location was read from the device, so the app has been given it. */
    default void updateLocation(double latitude, double longitude) {
        lbsGranted.set(true);
    }

    default void updateLatLng(double latitude, double longitude) {
        updateLocation(latitude, longitude);
    }
}
