/*
 * Binds PaymentVerifyDialog's views and click handlers by id and undoes the binding on unbind.
 * Each required view is looked up under the given root and stored in the dialog's package-private
 * field. Each of the five clickable ids gets a DebouncingOnClickListener that forwards to the
 * matching dialog method. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. unbind can run once: it clears the target, nulls the
 * fields and removes the stored listeners.
 */
package com.brimeto.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeto.android.R;

public class PaymentVerifyDialog_ViewBinding implements Unbinder {
    private PaymentVerifyDialog target;

    /**
     * These views are kept only so unbind can remove their listeners; tv_close and
     * btn_edit_address have no field in the dialog.
     */
    private View viewClose;
    private View viewSend;
    private View viewOrderQuickly;
    private View viewConfirm;
    private View viewEditAddress;

    @UiThread
    public PaymentVerifyDialog_ViewBinding(PaymentVerifyDialog target) {
        // If any bound id is missing from the layout, findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentVerifyDialog_ViewBinding(final PaymentVerifyDialog target, View source) {
        this.target = target;

        View view;
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
        // tv_send is both a field and a click target, so it is found once and then cast, rather
        // than found as a type.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mSendTv' and method 'clickSend'");
        target.mSendTv = Utils.castView(view, R.id.tv_send, "field 'mSendTv'", TextView.class);
        viewSend = view;
        // The debouncing listener ignores rapid repeat clicks, so one double tap does not start
        // two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSend();
            }
        });
        target.mVoiceTv = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'mVoiceTv'", TextView.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onConfirm'");
        target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_quickly, "field 'tvOrderQuickly' and method 'orderQuickly'");
        target.tvOrderQuickly = Utils.castView(view, R.id.tv_order_quickly, "field 'tvOrderQuickly'", TextView.class);
        viewOrderQuickly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderQuickly();
            }
        });
        target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_et_hint, "field 'mHint'", TextView.class);
        // iv_close is bound only for its click; the dialog holds no field for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_address, "method 'editAddress'");
        viewEditAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editAddress();
            }
        });
    }

    /**
     * A second call throws. The local copy lets this.target be cleared before the fields are
     * nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaymentVerifyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneTv = null;
        target.mCodeEt = null;
        target.mSendTv = null;
        target.mVoiceTv = null;
        target.mTipTv = null;
        target.mConfirmTv = null;
        target.tvOrderQuickly = null;
        target.mHint = null;

        // Removing the listeners means the views no longer reference the dialog.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewOrderQuickly.setOnClickListener(null);
        viewOrderQuickly = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewEditAddress.setOnClickListener(null);
        viewEditAddress = null;
    }
}
