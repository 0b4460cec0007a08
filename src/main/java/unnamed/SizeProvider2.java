/*
 * Size callback that returns the fixed width and height for every item and position.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SizeProvider2<T> implements Preloader.SizeCallback<T> {
    private final int[] mSize;

    /**
     * Given width and height of view
     */
    public SizeProvider2(int width, int height) {
        this.mSize = new int[]{width, height};
    }

    @Nullable2
    @Override
    public int[] getSize(@NonNull T item, int adapterPosition, int itemViewPosition) {
        // The same array instance is returned on every call, so changing it changes every later
        // result.
        return mSize;
    }
}
