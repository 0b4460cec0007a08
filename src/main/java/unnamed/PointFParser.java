/*
 * Parses a PointF from Lottie JSON by delegating to hja.e with the reader and scale. INSTANCE is a
 * shared stateless parser.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements l1k<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public PointF a(JsonReader reader, float scale) throws IOException {
        return hja.e(reader, scale);
    }
}
