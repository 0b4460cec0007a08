package unnamed;

import android.app.Application;

import com.drabebex.android.base.netclient.util.GsonHolder;
import com.google.gson.JsonParseException;

/**
 * The app's runtime: its Application, and the speed monitor's settings that the remote config
 * "android.speed.monitor" gives as JSON (MainLifeCycle applies them).
 */
public class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    private Config config = new Config();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public static AppRuntime get() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContext.getApplication();
    }

    public Config getConfig() {
        return config;
    }

    /** Takes the settings of a JSON config; a value that isn't such JSON leaves the current ones. */
    public void applyConfig(String json) {
        try {
            Config parsed = GsonHolder.getGson().fromJson(json, Config.class);
            if (parsed != null) {
                config = parsed;
            }
        } catch (JsonParseException e) {
            Logger4.e("AppRuntime", "bad config: " + json);
        }
    }

    public static class Config {
        public boolean monitorSwitchOn;
    }
}
