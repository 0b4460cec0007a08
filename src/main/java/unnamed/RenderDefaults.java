/*
 * Holds shared constant values and reusable graphics objects; as interface fields they are all
 * public, static and final, and they are created in declaration order when the interface first
 * initializes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface RenderDefaults {
    Integer intValueOne = 1;
    Integer intValueTwo = 2;
    Integer intValueThree = 3;
    Integer intValueFour = 4;
    Integer intValueFive = 5;
    /**
     * The fields are final, but each PointF, like reusablePath, is mutable and one instance is
     * shared by every user, so a caller that writes into it changes it for all.
     */
    PointF reusablePointA = new PointF();
    PointF reusablePointB = new PointF();
    Float floatValueSmall = 15.0f;
    Float floatValueMedium = 16.0f;
    Float floatValueLarge = 17.0f;
    PointF sharedPoint = new PointF();
    PointF scaledValuesPoint = new PointF();
    Float floatValueZero = 0.0f;
    PointF intermediateScale = new PointF();
    ValueHolder4 defaultValueHolder = new ValueHolder4();
    Float floatValueOne = 1.0f;
    /**
     * Both aliases refer to the same Float object as floatValueZero; this works because the source
     * is declared first.
     */
    Float zeroFloatAlias = floatValueZero;
    Float zeroFloatCopy = zeroFloatAlias;
    Float floatValueB = 2.0f;
    Float floatValueC = 3.0f;
    Float floatValueD = 4.0f;
    Float floatValueE = 5.0f;
    Float floatValueF = 6.0f;
    Float floatValueG = 7.0f;
    Float floatValueH = 8.0f;
    Float floatValueI = 9.0f;
    Float floatValueJ = 10.0f;
    Float floatValueK = 11.0f;
    Float floatValueL = 12.0f;
    Float floatValueM = 12.1f;
    Float floatValueN = 13.0f;
    Float floatValueO = 14.0f;
    Float finalFloatValueSmall = floatValueSmall;
    Float finalFloatValueMedium = floatValueMedium;
    Float finalFloatValueLarge = floatValueLarge;
    Float floatValueP = 18.0f;
    ColorFilter defaultColorFilterInstance = new ColorFilter();
    Integer[] emptyIntegerArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * A 1 by 1 alpha-only bitmap, created once during interface initialization.
     */
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    CharSequence defaultTextValue = defaultDynamicTextString();
    Path reusablePath = new Path();

    static CharSequence defaultDynamicTextString() {
        return "dynamic_text";
    }
}
