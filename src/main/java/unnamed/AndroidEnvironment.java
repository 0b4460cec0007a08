/*
 * Checks once whether android.Manifest can be loaded and caches the answer in a static field for
 * later calls.
 */
package unnamed;

public class AndroidEnvironment {

  public static Boolean androidCache;

  public static boolean isAndroid() {
    Boolean cache = androidCache;

    if (cache == null) {
      try {
        Class.forName("android.Manifest");
        cache = Boolean.TRUE;
      }
      catch (Exception e) {
        cache = Boolean.FALSE;
      }

      androidCache = cache;
    }

    return cache;
  }
}
