package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Factory for creating {@link ImageReaderProxy} instances.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SessionFactory2 {

    /**
     * Creates an {@link ImageReaderProxy}.
     */
    ImageReaderProxy create(int width, int height, int format, int maxImages,
            long usage);
}
