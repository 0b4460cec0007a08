/*
 * Wraps the platform Typeface.CustomFallbackBuilder constructor in a static factory that starts
 * the builder from the given font family.
 */
package unnamed;

/**
 * Helper for creating Typeface.CustomFallbackBuilder.
 */

public final class FallbackBuilders {

    /**
     * Create CustomFallbackBuilder
     */
    public static android.graphics.Typeface.CustomFallbackBuilder createFallbackBuilder(
            android.graphics.fonts.FontFamily family
    ) {
        return new android.graphics.Typeface.CustomFallbackBuilder(family);
    }
}
