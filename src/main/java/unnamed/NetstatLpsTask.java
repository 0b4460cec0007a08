/*
 * Batchable NETSTAT event that, when executed, reads an "lps" strategy object from the
 * configuration in tokenState. From that strategy it extends the shared NetstatReader allow list
 * and stores one NetstatReader result per listed protocol in data under "lps". isReady requires a
 * non-empty token value, and isLegacy always returns true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.aldabex.mobile.fortersdk.AldabexEventType;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetstatLpsTask extends BaseEvent implements BatchableEvent {

    public final boolean enabled = true;

    public NetstatLpsTask() {
        super(AldabexEventType.NETSTAT);
    }

    @Override
    public final boolean isForeground() {
        return ActionChecker.check(this);
    }

    @Override
    public final boolean isReady() {
        // An empty token value gives false, so execution waits until the token holds at least one
        // element.
        return tokenState.getValue().length != 0;
    }

    @Override
    public final boolean isReady2() throws JSONException {
        return NetworkCache.putIfAllowed(this);
    }

    @Override
    public final boolean isLegacy() {
        // enabled is final and initialised to true, so this always returns true.
        return enabled;
    }

    @Override
    public final Object execute(Context context, k24 continuation) throws JSONException {
        // With no "lps" object in the configuration, nothing is written to data and the method
        // still returns Unit.
        JSONObject strategy = ConfigReader.read(tokenState.getValue(), "lps", JSONObject.class);
        if (strategy != null) {
            ArrayList allowList = NetstatReader.allowList;
            // result is written to data whenever a strategy exists, so if the protocols check
            // rejects the array, data gets an empty "lps" object.
            JSONObject result = new JSONObject();
            JSONArray protocols = strategy.optJSONArray("protocols");
            if (!com.aldabex.mobile.common.h.s(protocols)) {
                JSONArray allowed = strategy.optJSONArray("allowList");
                // Non-empty entries not yet in the static NetstatReader list are appended to it;
                // this method never clears it.
                if (!com.aldabex.mobile.common.h.s(allowed)) {
                    for (int i = 0; i < allowed.length(); i++) {
                        String entry = allowed.optString(i);
                        if (!TextUtils.isEmpty(entry) && !NetstatReader.allowList.contains(entry)) {
                            NetstatReader.allowList.add(entry);
                        }
                    }
                }
                // optBoolean gives false when the key is absent, and the one flag applies to every
                // protocol read below.
                boolean checkConnection = strategy.optBoolean("checkConnection");
                for (int i = 0; i < protocols.length(); i++) {
                    String protocol = protocols.optString(i);
                    // Empty entries are skipped; a protocol listed twice is read twice, and the
                    // later reading replaces the earlier one under the same key.
                    if (!TextUtils.isEmpty(protocol)) {
                        try {
                            result.put(protocol, NetstatReader.read(context, protocol, checkConnection));
                        } catch (Throwable e) {
                        }
                    }
                }
            }
            data.put("lps", result);
        }

        // Every path, including the one with no strategy, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

}
