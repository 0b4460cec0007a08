/*
 * Immutable description of one named shape path in a Lottie animation, with its shape data, index
 * and hidden flag. createContent turns it into a ShapeContent for a given drawable and layer. The
 * composition argument plays no part in that.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ContentProvider {
  public final String name;
  public final int index;
  public final ShapeData shapeData;
  public final boolean hidden;

  public ShapePath(String name, int index, ShapeData shapeData, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shapeData = shapeData;
    this.hidden = hidden;
  }

  @Override
  public CloseableSource createContent(LottieDrawable drawable, AnimationComposition composition, com.airbnb.lottie.model.layer.a layer) {
    // A new ShapeContent is built on each call, with this path as its source.
    return new ShapeContent(drawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public ShapeData getShapeData() {
    return shapeData;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Only name and index are printed. Shape data and the hidden flag are left out.
   */
  @Override public String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}
