/*
 * Returns a new list of the cameras whose p() equals lensFacing, keeping input order; each element
 * is first passed to Checks2.checkArgument along with whether it is a CameraInfo2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LensFacingFilter implements ListTransformer {

    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List<tj2> transform(List<tj2> cameraInfos) {
        List<tj2> ret = new ArrayList<>();

        for (tj2 camera: cameraInfos) {
            Checks2.checkArgument(camera instanceof CameraInfo2, "The camera info doesn't "
                    + "contain internal implementation.");
            if (camera.p() == lensFacing) {
                ret.add(camera);
            }
        }
        return ret;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
