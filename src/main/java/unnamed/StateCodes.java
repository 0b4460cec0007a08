/*
 * Holds eight long constants whose names repeat their own values; nothing here gives them further
 * meaning.
 */
package unnamed;

@ConstantsMarker
public class StateCodes {
    public static final long CODE_20 = 20;
    public static final long CODE_40 = 40;
    public static final long CODE_53 = 53;
    public static final long CODE_61 = 61;
    public static final long CODE_71 = 71;
    public static final long CODE_43 = 43;
    public static final long CODE_50 = 50;
    public static final long CODE_55 = 55;
}
