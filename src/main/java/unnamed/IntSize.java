/*
 * Pair of int dimensions, both checked on construction, with value equality, a matching hash and a
 * "WxH" string form.
 */
package unnamed;

/**
 * Immutable size with non-negative width and height.
 */
public final class IntSize {
    public final int width;
    public final int height;

    public IntSize(int width, int height) {
        // A negative value in either dimension goes to IllegalArgs.throwIllegal before any field
        // is set; zero is accepted.
        if (width < 0 || height < 0) {
            IllegalArgs.throwIllegal();
        }
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntSize) {
            IntSize that = (IntSize) other;
            return this.width == that.width && this.height == that.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a 2x3 size hashes to 2 * 32713 + 3 = 65429. Large widths wrap around, as int
        // arithmetic does.
        return width * 32713 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
