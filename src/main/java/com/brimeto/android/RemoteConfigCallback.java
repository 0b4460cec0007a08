/*
 * Holds the ActivityTracker that requested a refresh and receives the map of config entries passed
 * back by RemoteConfig.refreshConfig, returning null as its Unit result.
 */
package com.brimeto.android;

import com.brimeto.android.model.rmconfig.RemoteConfigEntity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RemoteConfigCallback implements Function1<Map<String, RemoteConfigEntity>, Unit> {
    public final ActivityTracker tracker;

    public RemoteConfigCallback(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Unit invoke(Map<String, RemoteConfigEntity> stringRemoteConfigEntityMap) {
        return null;
    }
}
