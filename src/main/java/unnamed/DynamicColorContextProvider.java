package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build.VERSION_CODES;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * A {@link ContextColorOverride} that wraps the context with the
 * ThemeOverlay_Material3_PersonalizedColors style.
 *
 * <p>Requires API level 30.
 */
@RequiresApiLevel(api = VERSION_CODES.R)
public class DynamicColorContextProvider implements ContextColorOverride {
  /** Gets the singleton instance of the {@link DynamicColorContextProvider}. */
  public static ContextColorOverride getInstance() {
    // The holder is only initialised on first access, so the instance is created lazily.
    return DynamicColorContextProvider.InstanceHolder.getInstance();
  }

  /** Wraps the given context with the ThemeOverlay_Material3_PersonalizedColors style and applies
   * the color overrides to it.
   *
   * @param context The {@link Context} to wrap
   * @param attributeIDMap The {@link Map} of color attribute IDs and their replacement color
   *     resource id
   * @return The wrapped {@link Context} if the attribute replacements were successful. Otherwise
   *     returns the given {@link Context} unmodified.
   */
  @NonNull
  @Override
  public Context wrapContext(
      Context context, Map<Integer, Integer> attributeIDMap) {
    // Create a ContextThemeWrapper using the PersonalizedColors overlay
    ContextThemeWrapper wrappedContext =
        new ContextThemeWrapper(
            context, MaterialResources.style.ThemeOverlay_Material3_PersonalizedColors);
    // Apply an empty override configuration
    wrappedContext.applyOverrideConfiguration(new Configuration());
    // Customize the colors
    return ColorResourcesLoader.applyColorOverrides(wrappedContext, attributeIDMap)
        ? wrappedContext
        : context;
  }

  /** Applies the color overrides to the given context and, if that succeeds, the
   * ThemeOverlay_Material3_PersonalizedColors style onto its theme.
   *
   * @param context A {@link Context} to override the theme of
   * @param attributeIDMap The {@link Map} of color attribute IDs and their replacement color
   *     resource id
   * @return whether the overrides were applied
   */
  @Override
  public boolean applyDynamicColors(
      Context context, Map<Integer, Integer> attributeIDMap) {
    if (ColorResourcesLoader.applyColorOverrides(context, attributeIDMap)) {
      // Apply the overlay to the context theme
      ThemeOverlays.apply(context, MaterialResources.style.ThemeOverlay_Material3_PersonalizedColors);
      return true;
    }
    return false;
  }

  public static class InstanceHolder {
    /**
     * Only instance reached through getInstance().
     */
    public static final DynamicColorContextProvider INSTANCE = new DynamicColorContextProvider();

    public static DynamicColorContextProvider getInstance() {
      return INSTANCE;
    }
  }
}
