/*
 * Builds a ShapeTrimPath from a JsonReader. While reader.h() holds, the index that reader.q
 * returns against KEYS picks the field to fill. Cases 0 to 2 parse start, end and offset as
 * animated floats, case 3 the name, case 4 the type through Type.forId, and case 5 the hidden
 * flag. Any field not filled stays null, or false for hidden.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeTrimPathParser {
  /**
   * The case numbers in parse are positions in this list, so reordering it changes which field
   * each key fills.
   */
  public static final JsonReader.Options KEYS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  public static ShapeTrimPath parse(
      JsonReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    AnimatedFloatValue start = null;
    AnimatedFloatValue end = null;
    AnimatedFloatValue offset = null;
    boolean hidden = false;

    while (reader.h()) {
      switch (reader.q(KEYS)) {
        case 0:
          start = AnimatedValueParser.parseFloat(reader, composition, false);
          break;
        case 1:
          end = AnimatedValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatedValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.m();
          break;
        case 4:
          type = ShapeTrimPath.Type.forId(reader.k());
          break;
        case 5:
          hidden = reader.i();
          break;
        default:
          // Any index other than 0 to 5 lands here and leaves every field unchanged.
          reader.s();
      }
    }

    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
