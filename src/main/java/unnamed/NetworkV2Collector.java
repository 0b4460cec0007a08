/*
 * Batchable event of type NETWORK_V2 that gathers data through a coroutine and reports a trimmed
 * JSON form of it. collect runs a b2 task on the shared coroutine context, isAvailable and
 * isSupported delegate to NetworkCache and ActionChecker, and buildJson removes several keys from
 * getData() before returning it.
 */
package unnamed;

import android.content.Context;

import com.aldabex.mobile.fortersdk.AldabexEventType;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkV2Collector extends BaseEvent implements BatchableEvent {
    public NetworkV2Collector() {
        super(AldabexEventType.NETWORK_V2);
    }

    @Override
    public final boolean isAvailable() throws JSONException {
        return NetworkCache.putIfAllowed(this);
    }

    @Override
    public final boolean isSupported() {
        return ActionChecker.check(this);
    }

    @Override
    public final JSONObject buildJson() throws JSONException {
        JSONObject result = getData();

        // The wifi and dhcp removals are skipped when those objects are absent, so such a payload
        // passes through with only trafficStats removed; removing a missing key does nothing.
        JSONObject wifiObject = result.optJSONObject("wifi");
        if (wifiObject != null) {
            wifiObject.remove("scanResults");
            wifiObject.remove("confNets");

            JSONObject dhcpObject = wifiObject.optJSONObject("dhcp");
            if (dhcpObject != null) {
                dhcpObject.remove("leaseDur");
            }
        }
        result.remove("trafficStats");

        return result;
    }

    @Override
    public final Object collect(Context context, k24 $completion) {
        Object result = BuildersKt.withContext(CoroutineScopes.shared.getCoroutineContext(),
                new com.aldabex.mobile.fortersdk.b2(this, context, null), $completion);
        // When withContext returns the same object as kc9.l(), that object is returned unchanged;
        // any other result is replaced by Unit.
        if (result == kc9.l()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
