/*
 * Ties an AddressActivity to its views. It looks up the empty view, the RecyclerView, three text
 * buttons and a back icon, stores the typed views in the activity's fields, and routes each tap
 * through a DebouncingOnClickListener to addAddress, edit, normal or back. The clicked views are
 * also held here so unbind can remove their listeners, and target marks whether the binding is
 * still live.
 */
package com.brimeto.android.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;
    private View viewTvAddAddress;
    private View viewTvEdit;
    private View viewTvDone;
    private View viewIvBack;

    /**
     * Uses the window's decor view as the search root, so it works only after setContentView has
     * put the activity's layout into the window; before that, every required lookup throws.
     */
    @UiThread
    public AddressActivity_ViewBinding(AddressActivity addressActivity) {
        this(addressActivity, addressActivity.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity addressActivity, View view) {
        this.target = addressActivity;
        addressActivity.mEmptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        addressActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        View tvAddAddress = Utils.findRequiredView(view, R.id.tv_add_address, "field 'mAddAddressTv' and method 'addAddress'");
        addressActivity.mAddAddressTv = Utils.castView(tvAddAddress, R.id.tv_add_address, "field 'mAddAddressTv'", TextView.class);
        this.viewTvAddAddress = tvAddAddress;
        tvAddAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addressActivity.addAddress();
            }
        });
        View tvEdit = Utils.findRequiredView(view, R.id.tv_edit, "field 'mTvEdit' and method 'edit'");
        addressActivity.mTvEdit = Utils.castView(tvEdit, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        this.viewTvEdit = tvEdit;
        tvEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addressActivity.edit();
            }
        });
        // tv_done calls normal, not a method named after done, so edit and normal are the pair of
        // handlers behind the edit and done texts.
        View tvDone = Utils.findRequiredView(view, R.id.tv_done, "field 'mTvDone' and method 'normal'");
        addressActivity.mTvDone = Utils.castView(tvDone, R.id.tv_done, "field 'mTvDone'", TextView.class);
        this.viewTvDone = tvDone;
        tvDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addressActivity.normal();
            }
        });
        // The back icon is not stored in an activity field; only this binder keeps it, for
        // clearing its listener.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "method 'back'");
        this.viewIvBack = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addressActivity.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity addressActivity = this.target;
        // A repeated unbind finds target null and throws here, so each binder can be released only
        // once.
        if (addressActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addressActivity.mEmptyView = null;
        addressActivity.mRecyclerView = null;
        addressActivity.mAddAddressTv = null;
        addressActivity.mTvEdit = null;
        addressActivity.mTvDone = null;
        // Dropping each listener releases the anonymous object that captured addressActivity.
        this.viewTvAddAddress.setOnClickListener(null);
        this.viewTvAddAddress = null;
        this.viewTvEdit.setOnClickListener(null);
        this.viewTvEdit = null;
        this.viewTvDone.setOnClickListener(null);
        this.viewTvDone = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
