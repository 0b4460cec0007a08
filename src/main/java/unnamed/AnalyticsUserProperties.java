/*
 * Keeps a filtered set of user property names next to a listener and an AppMeasurementSdk. The
 * constructor registers a MeasurementEventForwarder, built with this object, on the SDK.
 * updateUserPropertyNames rebuilds the set from scratch with at most 50 names. Each kept name
 * starts with a letter and has only letters, digits or underscores after it. Each is replaced by
 * the zzjy.zzb result when that is non-null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjy;

import java.util.HashSet;
import java.util.Set;

/**
 * Class to manage user properties for analytics.
 */
public final class AnalyticsUserProperties implements ConnectorHandle {
    public final AnalyticsBridge.Listener callback;
    public final AppMeasurementSdk sdk;
    public final MeasurementEventForwarder measurementListener;
    public final Set userProperties;

    /**
     * Registers a measurement event listener on the given SDK.
     */
    public AnalyticsUserProperties(AppMeasurementSdk sdk, AnalyticsBridge.Listener listener) {
        callback = listener;
        this.sdk = sdk;
        measurementListener = new MeasurementEventForwarder(this);
        sdk.registerOnMeasurementEventListener(measurementListener);
        userProperties = new HashSet<>();
    }

    /**
     * Static form of getListener that returns the same callback field for the given instance.
     */
    public static AnalyticsBridge.Listener getCallback(AnalyticsUserProperties analyticsUserProperties) {
        return analyticsUserProperties.callback;
    }

    /**
     * Replaces the stored user property names with the valid names of the given set, at most 50.
     * A valid name starts with a letter and contains only letters, digits and underscores.
     *
     * @param set the user property names to store
     */
    @Override
    public final void updateUserPropertyNames(Set set) {
        Set allowedPropertyNamesSet = this.userProperties;
        // The set is cleared before filling. If a run fails partway, for example with a
        // ClassCastException from a non-String element in the unchecked loop, the set is left
        // empty rather than keeping the old names.
        allowedPropertyNamesSet.clear();
        Set validUserPropertyNamesSet = new HashSet<>();
        nextName:
        for (String propertyName : (Set<String>) set) {
            // The cap counts accepted names, not inputs. With 60 valid names, the first 50 in the
            // given set's iteration order are kept and the rest are never examined.
            if (validUserPropertyNamesSet.size() >= 50) {
                break;
            }
            // the value is read but not used
            int initValue = AnalyticsConnectorUtils.initValue;
            if (propertyName == null || propertyName.length() == 0) {
                continue;
            }
            int firstCodePoint = propertyName.codePointAt(0);
            if (!Character.isLetter(firstCodePoint)) {
                // 95 is the code point of '_'. A name that starts with an underscore passes this
                // first check, but the second check below requires a letter, so "_tmp" is still
                // dropped.
                if (firstCodePoint != 95) {
                    continue;
                }
                firstCodePoint = 95;
            }
            int length = propertyName.length();
            int codePoint;
            for (int index = Character.charCount(firstCodePoint); index < length; index += Character.charCount(codePoint)) {
                codePoint = propertyName.codePointAt(index);
                if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                    continue nextName;
                }
            }
            if (propertyName.length() != 0) {
                int leadingCodePoint = propertyName.codePointAt(0);
                if (Character.isLetter(leadingCodePoint)) {
                    int length2 = propertyName.length();
                    int nextCodePoint;
                    for (int index = Character.charCount(leadingCodePoint); index < length2; index += Character.charCount(nextCodePoint)) {
                        nextCodePoint = propertyName.codePointAt(index);
                        if (nextCodePoint != 95 && !Character.isLetterOrDigit(nextCodePoint)) {
                            continue nextName;
                        }
                    }
                    // A non-null zzjy.zzb result is stored instead of the input; otherwise the
                    // name is stored as given. Example: {"score", "1st", "user id"} keeps only
                    // "score" or its replacement.
                    String canonicalName = zzjy.zzb(propertyName);
                    if (canonicalName != null) {
                        propertyName = canonicalName;
                    }
                    Preconditions.checkNotNull(propertyName);
                    validUserPropertyNamesSet.add(propertyName);
                }
            }
        }
        allowedPropertyNamesSet.addAll(validUserPropertyNamesSet);
    }

    /**
     * @return the callback
     */
    @Override
    public final AnalyticsBridge.Listener getListener() {
        return callback;
    }

    /**
     * Clears the stored user property names.
     */
    @Override
    public final void clearUserPropertyNames() {
        userProperties.clear();
    }
}
