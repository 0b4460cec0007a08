/*
 * Bundles the nine optional animatable properties of a transform (anchor, position, scale,
 * rotation, opacity, skew, skew angle, start and end opacity) into one holder whose fields never
 * change after construction. The holder turns itself into a running animation through
 * createAnimation and yields no drawable content of its own. Alongside the properties it carries
 * one mutable boolean, read and written through isDirty and setDirty.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableTransform implements ModifierContent, ContentProvider {
   public final @Nullable AnimatablePathValue anchor;
   public final @Nullable AnimatableValue<PointF, PointF> position;
   public final @Nullable AnimatableScaleValue scale;
   public final @Nullable AnimatableFloatValue rotation;
   public final @Nullable AnimatableIntegerValue opacity;
   public final @Nullable AnimatableFloatValue skew;
   public final @Nullable AnimatableFloatValue skewAngle;
   public final @Nullable AnimatableFloatValue startOpacity;
   public final @Nullable AnimatableFloatValue endOpacity;
   /**
    * Starts false and changes only through setDirty or a direct write, since the field is public;
    * nothing else in this class reads it.
    */
   public boolean dirty = false;

   public AnimatableTransform() {
      // Every property is null here, so callers of each getter must handle a missing value.
      this(null, null, null, null, null, null, null, null, null);
   }

   public AnimatableTransform(@Nullable AnimatablePathValue anchor, @Nullable AnimatableValue<PointF, PointF> position, @Nullable AnimatableScaleValue scale, @Nullable AnimatableFloatValue rotation, @Nullable AnimatableIntegerValue opacity, @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle, @Nullable AnimatableFloatValue startOpacity, @Nullable AnimatableFloatValue endOpacity) {
      this.anchor = anchor;
      this.position = position;
      this.scale = scale;
      this.rotation = rotation;
      this.opacity = opacity;
      this.skew = skew;
      this.skewAngle = skewAngle;
      this.startOpacity = startOpacity;
      this.endOpacity = endOpacity;
   }

   /**
    * Hands this holder to the animation, which then reads these fields; each call builds a new
    * animation object.
    */
   public TransformKeyframeAnimation createAnimation() {
      return new TransformKeyframeAnimation(this);
   }

   public @Nullable AnimatablePathValue getAnchor() {
      return this.anchor;
   }

   public @Nullable AnimatableFloatValue getSkewAngle() {
      return this.skewAngle;
   }

   public @Nullable AnimatableIntegerValue getOpacity() {
      return this.opacity;
   }

   public @Nullable AnimatableValue<PointF, PointF> getPosition() {
      return this.position;
   }

   public @Nullable AnimatableFloatValue getRotation() {
      return this.rotation;
   }

   public @Nullable AnimatableScaleValue getScale() {
      return this.scale;
   }

   public @Nullable AnimatableFloatValue getStartOpacity() {
      return this.startOpacity;
   }

   public @Nullable AnimatableFloatValue getEndOpacity() {
      return this.endOpacity;
   }

   public @Nullable AnimatableFloatValue getSkew() {
      return this.skew;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   @Override
   public @Nullable CloseableSource createContent(LottieDrawable lottieDrawable, AnimationComposition composition, com.airbnb.lottie.model.layer.a layer) {
      // Always null: a transform contributes no content to the layer, so callers must check for
      // null before using the result.
      return null;
   }

}
