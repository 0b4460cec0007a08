/*
 * Wraps construction of a PrecomputedText.Params.Builder from a TextPaint, an API that exists from
 * API 28.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsHelper {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint p) {
        return new PrecomputedText.Params.Builder(p);
    }
}
