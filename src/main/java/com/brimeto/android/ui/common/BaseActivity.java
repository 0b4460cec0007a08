/*
 * Keeps a reference to itself in the activity field after the parent onCreate, so subclasses'
 * anonymous listeners can use it.
 */
package com.brimeto.android.ui.common;

import android.os.Bundle;

import com.brimeto.android.FordealBaseActivity;

import unnamed.Nullable2;

@Deprecated
public class BaseActivity extends FordealBaseActivity {

    @Deprecated
    public BaseActivity activity;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}
