/*
 * Records a major brand and its compatible brands as ints, and prints them through
 * Util.intToString.
 */
package unnamed;

import com.google.common.primitives.ImmutableIntArray;

import java.util.ArrayList;
import java.util.List;

@Immutable3
public final class UnsupportedBrands implements BrandInfo {
    public final int majorBrand;
    public final ImmutableIntArray compatibleBrands;

    public UnsupportedBrands(int majorInt, @Nullable int[] compatibleInts) {
        this.majorBrand = majorInt;
        // A null array becomes an empty list. copyOf copies the array, so later changes to the
        // caller's array do not show here.
        this.compatibleBrands = compatibleInts != null
                ? ImmutableIntArray.copyOf(compatibleInts)
                : ImmutableIntArray.of();
    }

    public String toString() {
        // Each compatible brand is converted in order; with none, the output ends with
        // compatible=[]}.
        List<String> compatibles = new ArrayList<>(compatibleBrands.length());
        for (int i = 0; i < compatibleBrands.length(); i++) {
            compatibles.add(Util.intToString(compatibleBrands.get(i)));
        }
        return "UnsupportedBrands{"
                + "major=" + Util.intToString(majorBrand)
                + ", compatible=" + compatibles
                + "}";
    }
}
