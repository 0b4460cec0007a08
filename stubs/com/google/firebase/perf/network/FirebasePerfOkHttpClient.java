// A plain stand-in for firebase-perf's FirebasePerfOkHttpClient (firebase-perf is not served; no metrics are sent).
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Runs the call as okhttp does: no network metrics are recorded here. */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
