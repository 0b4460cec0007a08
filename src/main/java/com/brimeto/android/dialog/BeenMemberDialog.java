/*
 * Dialog for users who are already members. The intro text is picked from the stored verified
 * phone number. The shopping button closes the dialog and opens MainActivity at tab position 0.
 * The close icon only dismisses.
 */
package com.brimeto.android.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.ui.MainActivity;
import unnamed.PreferenceStore;

/**
 * dialog when user has been member
 */
public class BeenMemberDialog extends BaseDialogFragment {
    @BindView(R.id.tv_intro)
    TextView mIntroTv;

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_been_member;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored value is cast to String, and "" is passed as the fallback for a missing key.
        String account = (String) PreferenceStore.get("GET_VERIFY_PHONE", "");
        // Only numbers starting with "+966" get the first text. Any other value, including the
        // fallback, gets the second.
        if (account.startsWith("+966")) {
            mIntroTv.setText(R.string.fast_free_shipping_5_coupon_full_refund);
        } else {
            mIntroTv.setText(R.string.fast_free_shipping_1_coupon_full_refund);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @OnClick(R.id.tv_shopping)
    public void shopping() {
        // The dialog is dismissed before the main screen starts. POSITION 0 is passed as an extra
        // for MainActivity to read.
        dismiss();
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra("POSITION", 0);
        startActivity(intent);
    }
}
