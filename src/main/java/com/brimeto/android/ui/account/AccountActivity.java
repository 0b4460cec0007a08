/*
 * Immediately forwards to MainActivity with a POSITION extra of 4 and closes itself.
 */
package com.brimeto.android.ui.account;

import android.content.Intent;
import android.os.Bundle;

import com.brimeto.android.ui.MainActivity;
import com.brimeto.android.ui.common.BaseActivity;

import unnamed.Nullable2;
import unnamed.Route;

/**
 * Forwards to the account tab of MainActivity.
 */
@Route("account")
public class AccountActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("POSITION", 4);
        startActivity(intent);
        // Finishing right after the start keeps this activity out of the back stack.
        finish();
    }
}
