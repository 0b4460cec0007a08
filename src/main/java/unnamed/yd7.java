/*
 * Stateless l1k that parses a Float from a Lottie JsonReader as hja.g's result multiplied by
 * scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class yd7 implements l1k<Float> {
    /**
     * Shared instance; the class holds no state.
     */
    public static final yd7 a = new yd7();

    @Override
    public Float a(JsonReader reader, float scale) throws IOException {
        return hja.g(reader) * scale;
    }
}
