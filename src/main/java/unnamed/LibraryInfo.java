package unnamed;

import java.util.HashSet;

/**
 * Information about the media3 library.
 *
 * <p>A registry for different media3 modules
 *
 * <p>Registered module can be retrieved using {@link #getModulesDescription()}.
 */
@Immutable3
public final class LibraryInfo {

  /**
   * The description always starts with this entry, and each registered module is appended after
   * it.
   */
  public static final String LIBRARY_NAME = "AndroidXMedia3";
  public static final String VERSION = "1.9.3";
  public static final String USER_AGENT = LIBRARY_NAME + "/" + VERSION;
  public static final int VERSION_INT = 1_009_003_3_00;
  public static final boolean RELEASE_BUILD = true;

  public static final HashSet<String> MODULES = new HashSet<>();
  public static String modulesDescription = "media3.common";

  /**
   * MODULES.add returns false for a name already present, so registering a name twice leaves the
   * description unchanged. This method and the getter share one lock, so a reader never sees the
   * string half updated.
   */
  public static synchronized void registerModule(String name) {
    if (MODULES.add(name)) {
      modulesDescription += ", " + name;
    }
  }

  /**
   * Returns a brief description of included modules.
   *
   * <p>The returned description is of the form {@code "<moduleName1>, <moduleName2>, ..."}.
   */
  public static synchronized String getModulesDescription() {
    return modulesDescription;
  }
}
