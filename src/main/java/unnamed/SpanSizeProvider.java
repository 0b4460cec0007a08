package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Provides span sizes for the items of a {@link GridLayoutManager}.
 */
public interface SpanSizeProvider {

    /**
     * Returns the span size of the item at the given position.
     */
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int spanSize, int childPosition);
}
