/*
 * Fixed integer counts and layout sizes shared as compile-time constants. The code does not state
 * their units.
 */
package unnamed;

@Immutable3
public final class LayoutConstants {
    public static final int ROW_LIMIT = 6;

    public static final int COUNT_SMALL = 3;

    public static final int PADDING_TINY = 4;

    public static final int PADDING_SMALL = 4;

    public static final int PADDING_MEDIUM = 4;
    public static final int MARGIN_LARGE = 16;
    public static final int ITEM_HEIGHT = 38;

    public static final int OFFSET_NONE = 0;

    public static final int ICON_SPACING = 6;
}
