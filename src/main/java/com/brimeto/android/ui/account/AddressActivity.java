/*
 * Shows the user's saved addresses and lets them select one, set a default, delete or edit.
 * Options arrive as intent extras, and URI query parameters override them. loadAddresses clears
 * the list and fetches it, and AddressLoadCallback refills addressList and the adapter. Deletes
 * and edits raise an ADDRESS_NEW_OR_EDIT local broadcast, which addressChangeReceiver answers by
 * reloading and, when the changed id is the selected one, recording a DELETE or MODIFY result.
 * onDestroy broadcasts the last result under ADDRESS_CHANGE_ACTION.
 */
package com.brimeto.android.ui.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fd.mod.address.CustomServiceApi;
import com.brimeto.android.R;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.trade.model.address.Address;
import com.brimeto.android.ui.trade.model.address.AddressAction;
import com.brimeto.android.ui.trade.model.address.AddressResult;
import com.brimeto.android.util.ViewUtils;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.Toaster;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.AddressAdapter;
import unnamed.AddressCallbacks;
import unnamed.AddressErrorDialogHelper;
import unnamed.AddressListViewModel;
import unnamed.ApiResponse2;
import unnamed.BridgeRegistry;
import unnamed.ConfirmDialog;
import unnamed.CountDownController;
import unnamed.DensityUtils2;
import unnamed.HandlerTask;
import unnamed.LoadingDialog;
import unnamed.LocalBroadcaster;
import unnamed.Logger4;
import unnamed.Nullable2;
import unnamed.SafeParser;
import unnamed.Route;
import unnamed.ServiceLocator2;
import unnamed.TaskExecutor;

/**
 * 地址列表页
 */
@Route("addresslist")
public class AddressActivity extends BaseActivity {

    /**
     * Action and extra key of the broadcast sent from onDestroy, which carries the current result
     * even when it is null.
     */
    public static final String ADDRESS_CHANGE_ACTION = "address_selected_action";
    public static final String ADDRESS_RESULT = "address_result";
    public static final String IS_RADIO = "IS_RADIO";
    public static final String ADDRESS_SELECTED = "address_selected";
    public static final String LIST = "LIST";

    /**
     * In radio mode, tapping an item (while not in select mode) returns it as the chosen address
     * and closes the page.
     */
    public boolean isRadio;

    public EmptyView emptyView;

    public RecyclerView recyclerView;

    public ArrayList<Address> addressList;

    public TextView addAddressView;

    public AddressAdapter adapter;

    /**
     * Set by an item tap (SELECT) or by the receiver when the selected address is edited or
     * deleted; otherwise it stays null.
     */
    public AddressResult result;

    /**
     * -1 means no address is selected; the receiver's sid > 0 check keeps this value from ever
     * matching.
     */
    public long addressId = -1L;

    public TextView editView, doneView;

    /**
     * Passed unchanged to the add and edit helpers; it comes from the LIST extra or the "ids"
     * query parameter and may be null.
     */
    public ArrayList<String> idList;

    public AddressListViewModel viewModel;

    public BroadcastReceiver addressChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ADDRESS_NEW_OR_EDIT":
                    long sid = intent.getLongExtra("address_new_or_edit_id", -1L);
                    boolean deleteFlag = intent.getBooleanExtra("address_delete_flag", false);
                    // The result is recorded only for the selected address. For example, with
                    // addressId 7, a broadcast for id 7 with the delete flag gives a DELETE
                    // result, while id 9 only triggers the reload.
                    if (sid > 0 && sid == addressId) {
                        result = new AddressResult(deleteFlag ? AddressAction.DELETE : AddressAction.MODIFY, null, sid);
                    }
                    loadAddresses();
                    break;
            }
        }
    };
    public boolean fromCheckout;

    /**
     * Both starters force radio mode. Only the for-result variant lets the caller receive the
     * address that onItemClick puts in setResult.
     */
    public static void startAddressActivity(Activity activity, boolean fromCheckout, String checkoutAddressError, long selectedAddressId) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra(IS_RADIO, true);
        intent.putExtra("FROM_CHECKOUT", fromCheckout);
        intent.putExtra(ADDRESS_SELECTED, selectedAddressId);
        intent.putExtra("CHECKOUT_ADDRESS_ERROR", checkoutAddressError);
        activity.startActivity(intent);
    }

    public static void startAddressActivityForResult(Activity activity, boolean fromCheckout, String checkoutAddressError, long selectedAddressId, int requestCode) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra(IS_RADIO, true);
        intent.putExtra("FROM_CHECKOUT", fromCheckout);
        intent.putExtra(ADDRESS_SELECTED, selectedAddressId);
        intent.putExtra("CHECKOUT_ADDRESS_ERROR", checkoutAddressError);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AddressListViewModel.class);
        Intent intent = getIntent();
        isRadio = intent.getBooleanExtra(IS_RADIO, false);
        addressId = intent.getLongExtra(ADDRESS_SELECTED, -1L);
        // Null when the LIST extra is absent.
        idList = (ArrayList<String>) intent.getSerializableExtra(LIST);
        fromCheckout = intent.getBooleanExtra("FROM_CHECKOUT", false);
        viewModel.checkoutAddressError = intent.getStringExtra("CHECKOUT_ADDRESS_ERROR");
        // Runs after the extras are read. When a URI is present, radio, addressid and fromcheckout
        // overwrite the extras, falling back to their defaults when missing.
        parseUriParams(getIntentData());
        setContentView(R.layout.activity_address);
        emptyView = findViewById(R.id.empty_view);
        recyclerView = findViewById(R.id.rv);
        addAddressView = findViewById(R.id.tv_add_address);
        editView = findViewById(R.id.tv_edit);
        doneView = findViewById(R.id.tv_done);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClick();
            }
        });
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClick();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        addAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });

        LocalBroadcaster.getInstance().register(addressChangeReceiver, "ADDRESS_NEW_OR_EDIT");

        // initView must run before loadAddresses, because it creates the addressList and adapter
        // that loadAddresses clears.
        initView();
        loadAddresses();
    }

    void scheduleServiceLog() {
        // Tied to this activity's lifecycle. After 10000 ms, customerLog(204) runs on the
        // TaskExecutor; AddressLoadCallback calls this after each successful load, so each load
        // schedules its own log call.
        CountDownController countDownController = new CountDownController(10000L, getLifecycle());
        countDownController.startTimer(() -> TaskExecutor.getInstance().execute(
                () -> CustomServiceApi.getInstance().customerLog(204)
        ));
    }

    public void openAddAddress() {
        // The first argument tells the helper whether the list is currently empty. The list is
        // cleared at the start of every load, so it reads true while a reload is in flight.
        BridgeRegistry.getInstance(AddressErrorDialogHelper.class).startAddAddress(
                addressList.isEmpty(),
                activity,
                false,
                idList,
                viewModel.checkoutAddressError,
                fromCheckout
        );
    }

    public void onBackClick() {
        onBackPressed();
    }

    public final void requestDelete(final long id) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        startTask(AddressCallbacks.deleteAddress2(id)
                .setCallback(new HandlerTask.Callback<String>() {
                    @Override
                    public void onStart() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Toaster.show(R.string.suc);
                        Intent intent = new Intent("ADDRESS_NEW_OR_EDIT");
                        intent.putExtra("address_new_or_edit_id", id);
                        intent.putExtra("address_delete_flag", true);
                        LocalBroadcaster.getInstance().send(intent);
                    }

                    @Override
                    public void onResult(ApiResponse2 response) {
                        // Shows the response's message as a toast.
                        Toaster.show(response.message);
                    }
                }));
    }

    private void initView() {
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAddresses();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public int topOffset = DensityUtils2.dp2px(10.0F);

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Every item, including the first, gets a 10 dp top gap.
                outRect.set(0, topOffset, 0, 0);
            }
        });
        recyclerView.setItemAnimator(null);
        addressList = new ArrayList<>();
        adapter = new AddressAdapter(activity, addressList);
        recyclerView.setAdapter(adapter);
        // The adapter highlights the preselected id; -1 highlights nothing.
        adapter.setSelectedId(addressId);
        adapter.setActionListener(new AddressAdapter.AddressActionListener() {
            @Override
            public void onItemClick(Address address) {
                // Taps do nothing outside radio mode or while the adapter is in select mode.
                // Otherwise a SELECT result is built and the address is returned as a Parcelable
                // under "address".
                if (isRadio && !adapter.isSelectMode()) {
                    result = new AddressResult(AddressAction.SELECT, address, address.getId());
                    Intent intent = new Intent();
                    intent.putExtra("address", (Parcelable) result.address);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onSetDefault(Address address) {
                requestSetDefault(address.getId());
            }

            @Override
            public void onDelete(Address address) {
                showDeleteDialog(address.getId());
            }

            @Override
            public void onEdit(Address address) {
                AddressErrorDialogHelper helper = BridgeRegistry.getInstance(AddressErrorDialogHelper.class);
                helper.startEditAddress(activity, isRadio, address, idList, viewModel.checkoutAddressError, null, null);
            }
        });
    }

    public final void requestSetDefault(final long id) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        startTask(AddressCallbacks.setDefaultAddress2(id).setCallback(new HandlerTask.Callback<RegionInfo>() {
            @Override
            public void onSuccess(RegionInfo regionInfo) {
                // In radio mode, the page broadcasts ADDRESS_SET_DEFAULT and closes without
                // calling setResult, so a for-result caller gets the default canceled result.
                // Otherwise the list reloads to show the new default.
                if (isRadio) {
                    LocalBroadcaster.getInstance().send(new Intent("ADDRESS_SET_DEFAULT"));
                    finish();
                } else {
                    Toaster.show(R.string.suc);
                    loadAddresses();
                }

            }

            @Override
            public void onStart() {
                loadingDialog.dismiss();
            }

            @Override
            public void onResult(ApiResponse2 response) {
                Toaster.show(response.message);
            }
        }));
    }

    public final void loadAddresses() {
        // Clearing first means the empty view shows a spinner instead of stale rows, and
        // AddressLoadCallback shows retry on failure only because the list is now empty.
        addressList.clear();
        adapter.notifyDataSetChanged();
        emptyView.showWaiting();
        startTask(AddressCallbacks.loadAddressList(fromCheckout, viewModel.checkoutAddressError).setCallback(new AddressLoadCallback(this)));
    }

    public final void showDeleteDialog(final long id) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.init();
        dialog.setMessage(getString(R.string.sure_delete_this_address), null);
        dialog.setNegativeButton(getString(R.string.Cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The delete request is sent only after the user confirms.
                requestDelete(id);
            }
        });
        dialog.show();
    }

    /**
     * mode true puts the adapter in select mode, shows Done and hides Edit; false does the
     * reverse. AddressLoadCallback passes !isRadio, so a radio page starts with Edit visible and
     * taps selecting, while a non-radio page starts in select mode with both buttons hidden.
     */
    public final void updateEditMode(boolean mode) {
        adapter.setSelectMode(mode);
        ViewUtils.setVisibilities(mode ? View.VISIBLE : View.GONE, doneView);
        ViewUtils.setVisibilities(mode ? View.GONE : View.VISIBLE, editView);
        // 非单选模式隐藏编辑和完成按钮
        if (!isRadio) ViewUtils.setVisibilities(View.GONE, editView, doneView);
    }

    public final void parseUriParams(Uri uri) {
        if (uri != null) {
            isRadio = uri.getBooleanQueryParameter("radio", false);
            // -1 is the fallback when addressid is missing or unparseable.
            addressId = SafeParser.INSTANCE.toLong(uri.getQueryParameter("addressid"), -1L);
            fromCheckout = uri.getBooleanQueryParameter("fromcheckout", false);

            // ids holds a JSON array of strings. A parse failure is logged and leaves idList as it
            // was.
            String idStr = uri.getQueryParameter("ids");
            if (!TextUtils.isEmpty(idStr)) {
                try {
                    idList = JSON.parseObject(idStr, new TypeReference<ArrayList<String>>() {
                    });
                } catch (Exception e) {
                    Logger4.e("addressActivity", "parse idList", e);
                }
            }
        }
    }

    @NotNull
    @Override
    public String getPageName() {
        return "addressList";
    }

    @Override
    public String getPageStaticUrl() {
        // Built from the service's scheme and this activity's "addresslist" route.
        return ServiceLocator2.getService().getScheme() + "://addresslist/";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result is broadcast before unregistering. It uses a different action, so the
        // receiver being removed is not triggered by it.
        Intent intent = new Intent(ADDRESS_CHANGE_ACTION);
        intent.putExtra(ADDRESS_RESULT, result);
        LocalBroadcaster.getInstance().send(intent);
        LocalBroadcaster.getInstance().unregister(addressChangeReceiver);
    }

    public void onDoneClick() {
        updateEditMode(false);
    }

    public void onEditClick() {
        updateEditMode(true);
    }
}
