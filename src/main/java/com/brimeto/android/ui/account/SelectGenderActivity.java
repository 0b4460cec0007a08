/*
 * Hosts a SelectGenderFragment created with false inside the fl_container layout.
 */
package com.brimeto.android.ui.account;

import android.os.Bundle;

import com.brimeto.android.ui.common.BaseActivity;

import unnamed.Nullable2;
import unnamed.SelectGenderFragment;

public class SelectGenderActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brimeto.android.R.layout.activity_gender);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction().add(com.brimeto.android.R.id.fl_container, SelectGenderFragment.create(false), "FDSelectGenderFragment")
                    .commit();
        }
    }

    @Override
    public boolean shouldApplyNavigationBarInsets() {
        return true;
    }
}
