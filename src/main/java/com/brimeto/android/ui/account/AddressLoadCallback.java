/*
 * Handles the address-list fetch that AddressActivity.loadAddresses starts. Success replaces the
 * activity's list and chooses between the empty view and edit mode. A pending MODIFY result is
 * refreshed with the newly loaded address. A failure shows a retry only when there is nothing left
 * to show.
 */
package com.brimeto.android.ui.account;

import android.view.View;

import com.brimeto.android.ui.trade.model.address.Address;
import com.brimeto.android.ui.trade.model.address.AddressAction;
import com.brimeto.android.ui.trade.model.address.AddressResult;
import com.brimeto.android.util.ViewUtils;
import com.brimeto.android.view.Toaster;

import java.util.List;

import unnamed.ApiResponse2;
import com.brimeto.android.util.CollectionUtils;
import unnamed.HandlerTask;

public class AddressLoadCallback extends HandlerTask.Callback<List<Address>> {
    public final AddressActivity addressActivity;

    public AddressLoadCallback(AddressActivity addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onSuccess(List<Address> addresses) {
        addressActivity.scheduleServiceLog();
        addressActivity.addressList.clear();
        addressActivity.addressList.addAll(addresses);
        addressActivity.adapter.notifyDataSetChanged();
        if (addressActivity.addressList.size() == 0) {
            addressActivity.emptyView.showEmpty();
            ViewUtils.setVisibilities(View.GONE, addressActivity.doneView, addressActivity.editView);
        } else {
            addressActivity.emptyView.hide();
            // Passing !isRadio means a radio page starts outside select mode, so item taps select
            // an address.
            addressActivity.updateEditMode(!addressActivity.isRadio);
        }

        if (addressActivity.result != null && addressActivity.result.action == AddressAction.MODIFY) {
            // Finds the selected address in the fresh data; if it is absent (index -1), the result
            // keeps its null address.
            int i = CollectionUtils.indexOfFirst(addresses, address -> addressActivity.addressId == address.getId());
            if (i > -1) {
                addressActivity.result = new AddressResult(AddressAction.MODIFY, addresses.get(i), addresses.get(i).getId());
            }
        }
    }

    @Override
    public void onResult(ApiResponse2 response) {
        Toaster.show(response.message);
        // Retry appears only when the list is empty, which it always is after loadAddresses has
        // cleared it.
        if (addressActivity.addressList.size() == 0) {
            addressActivity.emptyView.showRetry();
        }
    }
}
