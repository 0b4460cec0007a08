/*
 * A batchable event of type NETWORK_CONF. collect reads a JSON object for the given context from
 * ConfigReader and merges its entries into this event's data, and a collected key replaces any
 * value already stored under it. isEnabled defers to NetworkCache and isSupported to
 * CollectorSupport.
 */
package unnamed;

import android.content.Context;

import com.aldabex.mobile.fortersdk.AldabexEventType;

import java.util.Iterator;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkConfigCollector extends BaseEvent implements BatchableEvent {
  public NetworkConfigCollector() {
    super(AldabexEventType.NETWORK_CONF);
  }

  @Override
  public final boolean isEnabled() throws JSONException {
    return NetworkCache.putIfAllowed(this);
  }

  @Override
  public final boolean isSupported() {
    return CollectorSupport.isSupported(this);
  }

  @Override
  public final Object collect(Context ctx, Continuation completion) throws JSONException {
    JSONObject collected = ConfigReader.read(ctx);
    JSONObject target = this.data;
    Iterator<String> it = collected.keys();

    // Copy every collected entry into this event's data
    while (it.hasNext()) {
      String key = it.next();
      target.put(key, collected.get(key));
    }

    return Unit.INSTANCE;
  }
}
