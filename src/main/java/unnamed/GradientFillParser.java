/*
 * Reads one Lottie gradient fill object from a JsonReader into a GradientFill, filling in name,
 * colors, opacity, gradient type, start and end points, fill rule and hidden flag as their keys
 * appear. The color entry is a nested object, and its color count must be read before its colors
 * for the count to reach the color parser. Absent keys leave nulls, except the fill rule, which
 * stays WINDING, the hidden flag, which stays false, and opacity, which gets a constant value.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class GradientFillParser {

    public static final JsonReader.a NAME_KEYS = JsonReader.a.a("nm", "g", "o", "t", "s", "e", "r", "hd");
    public static final JsonReader.a GRADIENT_KEYS = JsonReader.a.a("p", "k");

    public static GradientFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        GradientType gradientType = null;
        AnimatableGradientColorValue gradientColor = null;
        AnimatableIntegerValue opacity = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;

        while (reader.h()) {
            // Case numbers follow the positions in NAME_KEYS, from nm at 0 to hd at 7; any other
            // key runs the r and s calls of the default branch.
            switch (reader.q(NAME_KEYS)) {
                case 0:
                    name = reader.m();
                    break;
                case 1:
                    reader.c();
                    // Stays -1 if k is met before p, and that -1 is what the color parser then
                    // receives.
                    int colorCount = -1;
                    while (reader.h()) {
                        int key = reader.q(GRADIENT_KEYS);
                        switch (key) {
                            case 0:
                                colorCount = reader.k();
                                break;
                            case 1:
                                gradientColor = AnimatableValueParser.parseGradientColor(reader, composition, colorCount);
                                break;
                            default:
                                reader.r();
                                reader.s();
                        }
                    }
                    reader.f();
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 3:
                    // A value of 1 gives LINEAR; any other value, such as 2, gives RADIAL.
                    gradientType = reader.k() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case 6:
                    // A value of 1 keeps WINDING; any other value, such as 2, gives EVEN_ODD.
                    fillType = reader.k() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.i();
                    break;
                default:
                    reader.r();
                    reader.s();
            }
        }
        // Opacity defaults to 100 when absent
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(Integer.valueOf(100))));
        }
        return new GradientFill(name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint, null, null, hidden);
    }
}
