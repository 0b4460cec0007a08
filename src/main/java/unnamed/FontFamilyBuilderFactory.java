/*
 * Creates a platform FontFamily.Builder whose first font is the one passed in.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyBuilderFactory {

    public static FontFamily.Builder createBuilder(Font font) {
        return new FontFamily.Builder(font);
    }
}
