/*
 * Builds a track event whose constructors fix a track type and either a text or a JSON payload.
 * collectData then adds fields to the event's data object, each one gated by whether contextState
 * enables that key. Account-added events also attach a list of the known account ids, read from
 * AccountIdStore while holding a lock on that class. The event reports itself always ready and not
 * retryable, and its validity is whatever NetworkCache.putIfAllowed returns for it.
 */
package unnamed;

import android.content.Context;

import com.aldabex.mobile.fortersdk.AldabexEventType;
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType;
import com.aldabex.mobile.fortersdk.models.TrackType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.aldabex.mobile.common.FtrLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEvent2 extends BaseEvent implements BatchableEvent {

    public final TrackType trackType;

    public final String trackInfo;

    public final JSONObject payload;

    @Override
    public boolean isValid() throws JSONException {
        return NetworkCache.putIfAllowed(this);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public JSONObject toJson() {
        return getData();
    }

    @Override
    public Object collectData(Context context, Continuation<? super Unit> continuation) throws JSONException {

        final JSONObject data = getData();

        if (contextState.getValue().isEnabled("trackInfo")) {
            // Written only when exactly one source is set: payload {a:1} with trackInfo null
            // writes the object, trackInfo "x" with payload null writes the string, and both set
            // or both null writes nothing.
            if (payload != null && trackInfo == null) {
                data.put("trackInfo", payload);
            } else if (payload == null && trackInfo != null) {
                data.put("trackInfo", trackInfo);
            }
        }
        if (contextState.getValue().isEnabled("trackType")) {
            data.put("trackType", trackType);
        }
        if (contextState.getValue().isEnabled("unique_ids") && trackType == TrackType.ACCOUNT_ID_ADDED) {
            JSONArray ids;
            // Holding the class lock while iterating excludes other blocks that are synchronized
            // on the same class.
            synchronized (AccountIdStore.class) {
                HashMap accountIds = AccountIdStore.accountIds;
                ids = new JSONArray();
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) accountIds.entrySet()) {
                        JSONObject idObject = new JSONObject();
                        try {
                            AldabexAccountIDType key = (AldabexAccountIDType) entry.getKey();
                            String value = (String) entry.getValue();
                            // Each id becomes a one-key object named by the lowercased type, so a
                            // key named ABC with value v gives {"abc": v}; a bad entry is logged
                            // and skipped.
                            idObject.put(key.toString().toLowerCase(), value);
                            ids.put(idObject);
                        } catch (Exception e) {
                            FtrLogger.logError("AccountIDs",
                                    "AccountIDs::getAllIDs() -> got exception while iterating on Account Keys", e);
                        }
                    }
                } catch (Exception e) {
                    // If the iteration itself fails, the error is reported and ids keeps whatever
                    // entries were added before the failure.
                    String message = "AccountIDs::getAllIDs() -> got exception: " + e.getMessage();
                    AldabexClient.INSTANCE.setErrorText(message, null);
                    FtrLogger.logError("AccountIDs", "AccountIDs::getAllIDs() -> got exception", e);
                }
            }
            data.put("unique_ids", ids);
        }

        return Unit.INSTANCE;
    }

    public TrackEvent2(TrackType trackType, String trackInfo, JSONObject o) {
        super(AldabexEventType.TRACK);
        this.trackType = trackType;
        this.trackInfo = trackInfo;
        this.payload = o;
    }

    // Bit 2 of the mask means the track info was left out.
    public TrackEvent2(TrackType trackType, String trackInfo, int mask) {
        this(trackType, (mask & 2) != 0 ? null : trackInfo, null);
    }

    public TrackEvent2(TrackType trackType) {
        // 6 has the 2 bit set, so trackInfo stays null either way and no payload is given.
        this(trackType, null, 6);
    }
}
