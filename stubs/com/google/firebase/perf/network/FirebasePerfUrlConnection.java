// A plain stand-in for firebase-perf's FirebasePerfUrlConnection (firebase-perf is not served; no metrics are sent).
package com.google.firebase.perf.network;


/** Hands back the connection as it is: no network metrics are recorded here. */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
