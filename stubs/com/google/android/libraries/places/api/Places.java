// A small replacement for places' Places (com.google.android.libraries.places:places), whose client asks Google's servers, which are not here: its client searches a small list of places on this device.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlaceListClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;

/** Starts the places client once the app has given its key. */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String key) {
        initializeWithNewPlacesApiEnabled(context, key, Locale.getDefault());
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String key, Locale locale) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key cannot be null or empty.");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void deinitialize() {
        apiKey = null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlaceListClient();
    }
}
