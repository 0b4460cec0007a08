package unnamed;

import android.content.Context;

/** What the web container reads resources through (Cordova's CordovaResourceApi): the app's context. */
public class HyResourceApi {
    public final Context context;

    public HyResourceApi(Context context) {
        this.context = context;
    }
}
