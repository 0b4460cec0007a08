/*
 * Lottie content that draws the contents listed before it several times, each copy under a
 * repeater transform. The constructor creates the copy-count, offset and transform animations,
 * hands them to the layer through its j method and addAnimationsToLayer, and listens to them so
 * any value change invalidates the drawable. contents stays null until initContents runs, so that
 * call must come before drawing, getPath, getBounds, addContents or key-path resolution. draw and
 * getPath loop from the last copy down to the first and reuse one scratch matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Fills in contents with a specific number of copies, each copy transformed by the repeater
 * transform.
 */
public class RepeaterContent implements DrawingContent, PathContent, GreedyContent, BaseKeyframeAnimation.Listener, CompositeCallback {

  /**
   * Scratch matrix shared by draw and getPath; each copy resets it with set before using it.
   */
  public final Matrix transformMatrix = new Matrix();
  /**
   * Reset on each getPath call and returned directly, so a caller's reference changes on the next
   * call.
   */
  public final Path repeatPath = new Path();

  public final LottieDrawable drawable;
  public final String name;
  public final com.airbnb.lottie.model.layer.a layer;
  public final boolean hidden;
  public final BaseKeyframeAnimation<Float, Float> copies;
  public final BaseKeyframeAnimation<Float, Float> offset;
  public final TransformAnimation transform;

  public ContentGroup contents;

  public RepeaterContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, Repeater repeater) {
    this.drawable = drawable;
    this.layer = layer;
    this.name = repeater.getName();
    this.hidden = repeater.isHidden();
    this.copies = repeater.getCopies().createAnimation();
    layer.j(copies);
    copies.addUpdateListener(this);
    this.offset = repeater.getOffset().createAnimation();
    layer.j(offset);
    offset.addUpdateListener(this);
    this.transform = repeater.getTransform().createAnimation();
    this.transform.addAnimationsToLayer(layer);
    this.transform.addListener(this);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    contents.getBounds(outBounds, parentMatrix, applyParents);
  }

  @Override
  public void initContents(ListIterator<CloseableSource> contentsBefore) {
    // A second call returns early, so the caller's list is consumed only once.
    if (contents != null) {
      return;
    }
    // Skip everything up to and including this content.
    while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {
      // Do nothing.
    }
    // The iterator now sits just before this content. Every earlier item is moved out of the
    // caller's list, last first: for [A, B, R] with the cursor after R, newContents becomes [B, A]
    // and the list is left as [R].
    List<CloseableSource> newContents = new ArrayList<>();
    while (contentsBefore.hasPrevious()) {
      newContents.add(contentsBefore.previous());
      contentsBefore.remove();
    }
    // Restores the original order, [A, B] in the example.
    Collections.reverse(newContents);
    contents = new ContentGroup(drawable, layer, "Repeater", hidden, newContents, null);
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                             KeyPath currentPartialKeyPath) {
    // Resolves this repeater itself first, then each child that is a CompositeCallback, at the
    // same depth.
    MathUtils3.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    for (int i = 0; i < contents.getContents().size(); i++) {
      CloseableSource content = contents.getContents().get(i);
      if (content instanceof CompositeCallback) {
        MathUtils3.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, (CompositeCallback) content);
      }
    }
  }

  @Override
  public void onValueChanged() {
    // Called for changes in copies, offset or transform, since all three were given this listener.
    drawable.invalidateSelf();
  }

  @Override
  public void addContents(List<CloseableSource> contentsBefore, List<CloseableSource> contentsAfter) {
    contents.addContents(contentsBefore, contentsAfter);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, @Nullable2 com.airbnb.lottie.utils.a crossfadeInfo) {
    // The copy count is a float: the loop truncates it, while the opacity step divides by the
    // unrounded value.
    float copies = this.copies.getValue().floatValue();

    float offset = this.offset.getValue().floatValue();

    // Opacity values are percentages, scaled here to the range 0 to 1.
    float startOpacity = this.transform.getStartOpacity().getValue() / 100f;
    float endOpacity = this.transform.getEndOpacity().getValue() / 100f;

    // Render the copies bottom to top.
    for (int i = (int)copies - 1; i >= 0 ; i--) {
      transformMatrix.set(parentMatrix);

      // Copy i uses the transform for i plus offset, so offset 0.5 shifts every copy by half a
      // step.
      transformMatrix.preConcat(this.transform.getMatrixForRepeater(i + offset));

      // Opacity moves from start toward end by i/copies. With 4 copies, start 100 and end 0,
      // copies 3 down to 0 get 0.25, 0.5, 0.75 and 1.0 of parentAlpha.
      float opacity = MathUtils3.lerp(startOpacity, endOpacity, i / copies);

      contents.draw(canvas, transformMatrix, (int) (parentAlpha * opacity), crossfadeInfo);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // The child path is taken once and added for each copy; unlike draw, no parent matrix is
    // applied here.
    Path path = contents.getPath();
    repeatPath.reset();

    final float copies = this.copies.getValue().floatValue();

    float offset = this.offset.getValue().floatValue();

    for (int i = (int) copies - 1; i >= 0 ; i--) {
      transformMatrix.set(this.transform.getMatrixForRepeater(i + offset));
      repeatPath.addPath(path, transformMatrix);
    }

    return repeatPath;
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable2 StaticValue<T> callback) {
    // Transform properties are tried first; when applyValueCallback accepts one, copies and offset
    // are not checked.
    if (this.transform.applyValueCallback(property, callback)) {
      return;
    }
    // Other properties are matched by reference against RenderDefaults.fourFloat for copies and
    // fiveFloat for offset, and any other property is ignored.
    if (property == RenderDefaults.fourFloat) {
      this.copies.setValueCallback((StaticValue<Float>) callback);
    } else if (property == RenderDefaults.fiveFloat) {
      this.offset.setValueCallback((StaticValue<Float>) callback);
    }
  }

}
