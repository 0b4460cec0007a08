/*
 * Forwards every launch to MainActivity and finishes itself. A non-empty goto_url extra is copied
 * onto the new intent and recorded as a PUSH source. An empty or missing URL is dropped.
 */
package com.brimeto.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.AnalyticsTracker;
import unnamed.Nullable2;

/**
 * 启动页
 */
public class LauncherActivity extends Activity {
    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The extras are read from the incoming intent before the variable is reassigned to the
        // MainActivity intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        intent = new Intent(this, MainActivity.class);


        if (extras != null && extras.containsKey("goto_url")) {
            String pendingUrl = extras.getString("goto_url");
            if (!TextUtils.isEmpty(pendingUrl)) {
                intent.putExtra("goto_url", pendingUrl);
                AnalyticsTracker.getInstance().recordSource(pendingUrl, "PUSH");
            }

        }
        startActivity(intent);
        // Finishing here takes this screen off the back stack, so pressing back never returns to
        // it.
        finish();

    }
}
