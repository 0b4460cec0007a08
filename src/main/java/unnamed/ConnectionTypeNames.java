package unnamed;

/**
 * Provides names for type codes.
 */
public abstract class ConnectionTypeNames {
  /**
   * Gets the type name: "CONNECT" for 1 and "DATA" for 2.
   */
  public static String toName(int type) {
    final String typeName;
    switch (type) {
      case 1: {
        typeName = "CONNECT";
        break;
     }
      case 2: {
        typeName = "DATA";
        break;
     }
      default: {
        // Throws NullPointerException for any type other than 1 or 2.
        throw null;
      }
    }
    return typeName;
  }
}
