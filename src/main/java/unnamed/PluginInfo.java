package unnamed;

/** One plugin of the web container (Cordova's PluginEntry): the service name pages call and its class. */
public class PluginInfo {
    public final String service;
    public final String pluginClass;

    public PluginInfo(String service, String pluginClass) {
        this.service = service;
        this.pluginClass = pluginClass;
    }

    /** A new instance of the plugin, or null when its class is not in this build. */
    public BaseUrlHandler create() {
        try {
            return (BaseUrlHandler) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Logger4.e("PluginInfo", "plugin " + service + " not loaded", e);
            return null;
        }
    }
}
