/*
 * Navigation event that carries page id, title and category, a session id and a free-text field.
 * It is created with the NAVIGATION event type and marked batchable. collectData copies each field
 * into the shared data object, but only when the context state enables that field's key.
 * getEventType joins the config path with the navigation type in lower case.
 */
package unnamed;

import android.content.Context;

import com.aldabex.mobile.fortersdk.AldabexEventType;
import com.aldabex.mobile.fortersdk.models.NavigationType;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class NavigationEvent extends BaseEvent implements BatchableEvent {
    public final String other;
    public final String pageCategory;
    public final String pageId;
    public final String pageTitle;
    public final NavigationType navigationType;
    public final String sessionId;

    public NavigationEvent(String pageId, String pageTitle, String pageCategory, NavigationType navigationType, String sessionId, String other) {
        super(AldabexEventType.NAVIGATION);
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.pageCategory = pageCategory;
        this.navigationType = navigationType;
        this.sessionId = sessionId;
        this.other = other;
    }

    // Bits 4, 16 and 32 of the mask make pageCategory, sessionId and other default to null.
    public NavigationEvent(String pageId, String pageTitle, String pageCategory, NavigationType navigationType, String sessionId, String other, int defaultsMask) {
        // Bits 1, 2 and 8 are never tested, so pageId, pageTitle and navigationType always pass
        // through. For example, mask 20 sets pageCategory and sessionId to null and keeps other.
        this(pageId, pageTitle, (defaultsMask & 4) != 0 ? null : pageCategory, navigationType, (defaultsMask & 16) != 0 ? null : sessionId, (defaultsMask & 32) != 0 ? null : other);
    }

    @Override
    public boolean isValid() throws JSONException {
        // Whether the event is valid depends on NetworkCache.putIfAllowed called with this event.
        return NetworkCache.putIfAllowed(this);
    }

    @Override
    public boolean isSensitive() {
        return false;
    }

    @Override
    public JSONObject toJson() {
        return getData();
    }

    @Override
    public Object collectData(Context context, Continuation<? super Unit> continuation) throws JSONException {
        // Each key is checked on its own, so a disabled key leaves its field out. The JSON keys
        // are written as "pageID" and "sessionID". With org.json, putting a null value removes
        // that key.
        JSONObject data = getData();
        if (((ContextState) contextState.getValue()).isEnabled("pageTitle")) {
            data.put("pageTitle", this.pageTitle);
        }
        if (((ContextState) contextState.getValue()).isEnabled("pageID")) {
            data.put("pageID", this.pageId);
        }
        if (((ContextState) contextState.getValue()).isEnabled("pageCategory")) {
            data.put("pageCategory", this.pageCategory);
        }
        if (((ContextState) contextState.getValue()).isEnabled("sessionID")) {
            data.put("sessionID", this.sessionId);
        }
        if (((ContextState) contextState.getValue()).isEnabled("other")) {
            data.put("other", this.other);
        }
        // Returns Unit without suspending; the output goes into the data object.
        return Unit.INSTANCE;
    }

    @Override
    public String getEventType() {
        String prefix = this.config.path;
        // Locale.ROOT makes the lower-casing independent of the device locale. For example, a path
        // "a/" and a type that prints as "SCREEN" give "a/screen".
        String lowerCase = this.navigationType.toString().toLowerCase(Locale.ROOT);
        return prefix + lowerCase;
    }
}
