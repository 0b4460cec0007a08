/*
 * Holds one style resource id as a constant, grouped under Style.
 */
package unnamed;

public final class ThemeIds {

  public static final class Style {
    public static final int Theme_Hidden = 2132017819;
  }
}
