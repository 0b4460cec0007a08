/*
 * Contract for objects whose CornerShape can be read and replaced; both the setter's argument and
 * the getter's result are marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ShapeAppearanceHolder {

    void setShapeAppearanceModel(@NonNull CornerShape shapeAppearanceModel);

    @NonNull
    CornerShape getShapeAppearanceModel();
}
