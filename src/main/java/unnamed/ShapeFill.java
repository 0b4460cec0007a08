/*
 * Holds the fixed settings of a Lottie shape fill: name, enabled flag, path fill type, optional
 * color and opacity, and a hidden flag. createContent turns it into drawing content for one layer
 * by passing the drawable, the layer and this fill to c47. The composition argument is not used
 * there.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentProvider {
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final String name;
    /**
     * May be null, and getColor returns it as is, so callers must handle a missing color.
     */
    @Nullable2
    public final ie0 color;
    /**
     * May be null, and getOpacity passes that through unchanged.
     */
    @Nullable2
    public final le0 opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable2 ie0 color,
                     @Nullable2 le0 opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Nullable2
    public ie0 getColor() {
        return color;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public String getName() {
        return name;
    }

    @Nullable2
    public le0 getOpacity() {
        return opacity;
    }

    @Override
    public CloseableSource createContent(LottieDrawable lottieDrawable, AnimationComposition composition,
                                           BaseLayer layer) {
        // A new content object is built on each call, so layers do not share one.
        return new c47(lottieDrawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{" +
                "color=, fillEnabled=" +
                fillEnabled +
                '}';
    }

    public boolean isHidden() {
        return hidden;
    }
}
