/*
 * Builds background tasks for the address endpoints: deleting an address, making one the default,
 * and loading the address list. Each factory returns an anonymous HandlerTask whose doInBackground
 * fetches AddressApiService from ServiceProvider, makes one blocking call, and reports the result
 * through postSuccess, through postError with the response code and message, or through postData
 * with any thrown exception. Creating a task does no network work, since the call happens only
 * inside doInBackground. The list loader also caches the default address's city in
 * PreferenceStore.
 */
package unnamed;

import android.text.TextUtils;

import com.fd.mod.address.AddressApiService;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.ui.trade.model.address.Address;
import com.brimeto.android.util.CollectionUtils;
import com.google.gson.JsonObject;

import java.util.List;

public class AddressCallbacks {

    public static HandlerTask<String> deleteAddress2(final long id) {
        return new HandlerTask<String>() {
            @Override
            public void doInBackground() {
                try {
                    AddressApiService service = ServiceProvider.getService(AddressApiService.class);
                    // The id is sent as its decimal string, so 42 becomes "42".
                    Resource<Boolean> res = service.deleteAddress("" + id);
                    // Success needs a successful status and data not equal to Boolean.FALSE, so a
                    // null data field still counts as success; the callback receives the server
                    // message, not the flag.
                    if (res.isStatusSuccess() && !Boolean.FALSE.equals(res.data)) {
                        postSuccess(res.message);
                    } else {
                        postError(res.code, res.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<RegionInfo> setDefaultAddress2(final long id) {
        return new HandlerTask<RegionInfo>() {
            @Override
            public void doInBackground() {
                try {
                    AddressApiService service = ServiceProvider.getService(AddressApiService.class);
                    Resource<RegionInfo> res = service.setDefaultAddress("" + id);
                    if (!res.isSuccess()) {
                        postError(res.code, res.message);
                    } else {
                        RegionInfo data = res.data;
                        TextUtils.isEmpty(data.region);
                        postSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<List<Address>> loadAddressList(boolean checkLocalTime,
            String checkoutErrorPolicy) {

        return new HandlerTask<List<Address>>() {
            @Override
            public void doInBackground() {
                try {
                    JsonObject requestBody = new JsonObject();
                    // The checkoutAddressError property is added only for a non-null, non-empty
                    // policy; otherwise an empty JSON object is posted.
                    if (!TextUtils.isEmpty(checkoutErrorPolicy)) {
                        requestBody.addProperty("checkoutAddressError", checkoutErrorPolicy);
                    }
                    AddressApiService service = ServiceProvider.getService(AddressApiService.class);
                    Resource<List<Address>> res = service.addressList(requestBody);
                    if (!res.isSuccess()) {
                        postError(res.code, res.message);
                        return;
                    }
                    List<Address> list = res.data;
                    Address defaultAddress = CollectionUtils.find(list, item -> item.getCurrentDefault());
                    // Both city keys are written together or removed together, so a city cached
                    // for an earlier default never survives a list that has no default.
                    if (defaultAddress != null) {
                        PreferenceStore.put("default_address_city_id", defaultAddress.getCityId());
                        PreferenceStore.put("default_address_city_name", defaultAddress.getCity());
                    } else {
                        PreferenceStore.remove("default_address_city_id");
                        PreferenceStore.remove("default_address_city_name");
                    }

                    if (list.size() > 0) {
                        String addrCode = list.get(0).getCode2();
                        TextUtils.isEmpty(addrCode);
                    }

                    postSuccess(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }
}
