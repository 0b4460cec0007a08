package unnamed;

import java.util.ArrayList;

/**
 * The web container's plugin list and settings (Cordova's config.xml parser): each page's bridge
 * calls name a plugin by its service name; the url and message handlers have no calls of their own.
 * Classes are named as text: a plugin left out of the build is skipped when the page loads.
 */
public class PluginConfig {
    private final HyPreferences preferences = new HyPreferences();
    private final ArrayList<PluginInfo> plugins = new ArrayList<>();

    public HyPreferences getPreferences() {
        return preferences;
    }

    public void loadPlugins() {
        plugins.clear();
        plugins.add(new PluginInfo("FDHybridRendering", "unnamed.SchemaPlugin"));
        plugins.add(new PluginInfo("FDMedia", "com.brimeto.hy.plugin.FDMediaPlugin"));
        plugins.add(new PluginInfo("DevicesPlugin", "unnamed.DevicesPlugin"));
        plugins.add(new PluginInfo("WebUrlHandler", "unnamed.WebUrlHandler"));
        plugins.add(new PluginInfo("WebShareUrlHandler", "unnamed.WebShareUrlHandler"));
        plugins.add(new PluginInfo("AddToCartUrlHandler", "unnamed.AddToCartUrlHandler"));
        plugins.add(new PluginInfo("H5PerformanceBridge", "unnamed.H5PerformanceBridge"));
        plugins.add(new PluginInfo("InjectCordovaJsPlugin", "com.brimeto.hy.plugin.InjectCordovaJsPlugin"));
    }

    public ArrayList<PluginInfo> getPlugins() {
        return plugins;
    }
}
