/*
 * Reads one ValueHolder5 out of a list of effect groups. parseGroups looks for the "ef" entry and
 * hands each of its elements to parseGroup. parseGroup reads the "ty" and "v" entries of one group
 * and builds the holder from the value through AnimatableValueParser.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser {
  public static final JsonReader.Options EFFECT_NAMES = JsonReader.Options.of("ef");

  public static final JsonReader.Options TYPE_AND_VALUE_NAMES = JsonReader.Options.of("ty", "v");

  @Nullable
  public static ValueHolder5 parseGroup(JsonReader reader, AnimationComposition composition)
      throws IOException {
    ValueHolder5 groupColor = null;
    boolean foundType = false;

    reader.c();
    while (reader.h()) {
      switch (reader.q(TYPE_AND_VALUE_NAMES)) {
        case 0:
          // Only a type of 0 lets the following value be read.
          foundType = reader.k() == 0;
          break;
        case 1:
          // Entry order matters: a "v" met before any "ty", or after a nonzero one, is skipped. A
          // later nonzero "ty" does not clear a value already read.
          if (foundType) {
            groupColor =
                new ValueHolder5(AnimatableValueParser.parseValue(reader, composition));
          } else {
            reader.s();
          }
          break;
        default:
          reader.r();
          reader.s();
      }
    }
    reader.f();
    return groupColor;
  }

  @Nullable
  public static ValueHolder5 parseGroups(JsonReader reader, AnimationComposition composition)
      throws IOException {
    ValueHolder5 groupColor = null;
    while (reader.h()) {
      switch (reader.q(EFFECT_NAMES)) {
        case 0:
          reader.b();
          while (reader.h()) {
            ValueHolder5 color = parseGroup(reader, composition);
            // A group without a readable value keeps the earlier result, so the last group that
            // yields a value wins. With no "ef" entry the result stays null.
            if (color != null) {
              groupColor = color;
            }
          }
          reader.d();
          break;
        default:
          reader.r();
          reader.s();
      }
    }
    return groupColor;
  }
}
