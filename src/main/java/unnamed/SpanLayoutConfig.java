/*
 * Fixed layout configuration with ten spans and an item layout id chosen by position.
 */
package unnamed;

public final class SpanLayoutConfig extends BaseSpanLayoutConfig {
    public SpanLayoutConfig() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getSpanCount() {
        return 10;
    }

    @Override
    public int getItemLayoutId(final int totalPos) {
        // Positions 8 and below, including negatives, get 156, and 9 onward get 155.
        if (totalPos <= 8) {
            return 156;
        }
        return 155;
    }
}
