/*
 * Constants for composer event names, plus a shared EventPath builder preset from them.
 */
package unnamed;

/**
 * Constant names for composer events.
 */
public final class TweetEventNames {
  public static final String brand = "tfw";
  public static final String platform = "android";
  public static final String composer = "composer";
  public static final String component = "";
  public static final String element = "";

  public static final String tweet = "tweet";
  public static final String cancel = "cancel";
  public static final String impression = "impression";
  public static final String click = "click";

  /**
   * One builder is created at class load and shared by every user. It is prefilled with brand,
   * platform and composer as the section; component, element and the action names are not set
   * here.
   */
  public static final EventPath.Builder baseConfig = new EventPath.Builder()
          .setBrand(brand)
          .setPlatform(platform)
          .setSection(composer);
}
