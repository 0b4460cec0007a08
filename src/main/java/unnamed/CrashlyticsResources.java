/*
 * Holds a single integer id constant inside a nested id-resources class.
 */
package unnamed;

public final class CrashlyticsResources {

  public static final class IdResources {
    public static final int firebase_crashlytics_keep = 2131886088;
  }
}
