/*
 * Event of type SENSORS that gathers device details into its data JSON. collect adds sensors,
 * cameraInfo and inputDevices entries only when the feature flags held in contextState enable each
 * key, and returns Unit.INSTANCE. buildJson starts from a snapshot of the JSON. isSensorsEnabled
 * delegates to NetworkCache.putIfAllowed, and shouldCollect delegates to ActionChecker.
 */
package unnamed;

import android.content.Context;

import com.aldabex.mobile.fortersdk.EventType2;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;


public final class SensorsInfo extends BaseEvent implements BatchableEvent {

    public SensorsInfo() {
        super(EventType2.SENSORS);
    }

    @Override
    public final boolean isSensorsEnabled() throws JSONException {
        return NetworkCache.putIfAllowed(this);
    }

    @Override
    public final boolean shouldCollect() {
        return ActionChecker.shouldCollect(this);
    }

    @Override
    public final Object collect(Context context, Continuation continuation)
            throws JSONException {
        JSONObject json = this.data;
        // The flags are read again from contextState for each key, so each check uses the value
        // current at that moment.
        if (((FeatureFlags4) this.contextState.getValue()).isEnabled("sensors")) {
            json.put("sensors", DeviceInfoCollector.collectSensors(context));
        }
        if (((FeatureFlags4) this.contextState.getValue()).isEnabled("cameraInfo")) {
            json.put("cameraInfo", DeviceInfoCollector.collectCameraInfo(context));
        }
        // inputDevices is checked by direct membership in enabledKeys rather than through
        // isEnabled.
        if (((FeatureFlags4) this.contextState.getValue()).enabledKeys.contains("inputDevices")) {
            json.put("inputDevices", DeviceInfoCollector.collectInputDevices(context));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final JSONObject buildJson() throws JSONException {
        JSONObject json = snapshotJson();
        // Sensor readings are dropped from the built JSON only when the sensors flag is off.
        if (!((FeatureFlags4) this.contextState.getValue()).isEnabled("sensors")) {
            json.remove("sensors");
        }
        return json;
    }
}
