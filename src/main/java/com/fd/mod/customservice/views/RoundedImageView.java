/*
 * An ImageView that draws its image with rounded corners by turning whatever it is given into a
 * RoundedDrawable, which fills a rounded-rectangle path through a bitmap shader. Each image setter
 * wraps the incoming image, hands the result to the base class, then pushes the view's eight
 * corner radii into it. setCorners replaces those radii and pushes them to the current drawable.
 * Layer drawables are wrapped layer by layer. Images that cannot be rendered to a bitmap are shown
 * unchanged, without rounding.
 */
package com.fd.mod.customservice.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ContextColorCompat;
import androidx.annotation.DimenRes;

public class RoundedImageView extends AppCompatImageView {

  /**
   * Resource id last shown through setImageResource, reset to 0 by the other setters.
   * setImageResource skips reloading when asked for the id it already holds.
   */
  public int imageResId = 0;

  /**
   * Eight values: an x and a y radius for each corner, in the order top-left, top-right,
   * bottom-right, bottom-left, as Path.addRoundRect expects.
   */
  public float[] cornerRadii = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };

  /**
   * The drawable last handed to the base class. Corner radii reach it only when it is a
   * RoundedDrawable.
   */
  public Drawable roundedDrawable;

  public RoundedImageView(Context context) {
    super(context);
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public static class RoundedDrawable extends Drawable {

    /**
     * 图片固有宽高
     */
    public final int intrinsicWidth, intrinsicHeight;

    /**
     * Rectangle the rounded path is built on. It is copied from intrinsicBounds the first time a
     * set of radii is drawn.
     */
    public RectF mappedBounds = new RectF();

    /**
     * 图片原始边界
     */
    public final RectF intrinsicBounds = new RectF();

    /**
     * Corner radii in the drawable's own units. They are divided by the canvas x-scale before the
     * path uses them.
     */
    public float[] radii = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * 图片渲染
     */
    public final Paint paint;

    /**
     * 图片转换Bitmap
     */
    public Bitmap bitmap;

    /**
     * 图片填充
     */
    public BitmapShader shader;

    /**
     * 路径，用于圆角裁剪
     */
    public Path clipPath = new Path();

    /**
     * 是否已设置Matrix
     */
    public boolean matrixApplied = false;

    public static Drawable wrap(Drawable drawable, Resources res) {
      return wrapDrawable(drawable, res);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
      if (drawable == null) {
        return null;
      }

      if (drawable instanceof BitmapDrawable) {
        return ((BitmapDrawable) drawable).getBitmap();
      }

      // A drawable with no size, which reports -1, still gets at least a 2x2 bitmap, so
      // createBitmap receives positive dimensions.
      int intrinsicWidth = Math.max(drawable.getIntrinsicWidth(), 2);
      int intrinsicHeight = Math.max(drawable.getIntrinsicHeight(), 2);
      try {
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }

      return null;
    }

    /**
     * 包裹Drawable返回{@link RoundedDrawable}对象
     * 如果不是从Bitmap转过来则直接返回
     *
     * @param drawable Drawable
     * @param res      系统资源
     * @return Drawable
     */
    public static Drawable wrapDrawable(Drawable drawable, Resources res) {
      if (drawable != null) {
        // A drawable that is already wrapped comes back as it is, so wrapping twice does not nest.
        if (drawable instanceof RoundedDrawable) {
          return drawable;
        } else if (drawable instanceof LayerDrawable) {
          LayerDrawable ld = (LayerDrawable) drawable;
          int num = ld.getNumberOfLayers();

          // Each layer is replaced in place by its wrapped version, recursing into nested layer
          // drawables. The same LayerDrawable object is returned.
          for (int i = 0; i < num; i++) {
            Drawable d = ld.getDrawable(i);
            ld.setDrawable(i, wrapDrawable(d, res));
          }

          return ld;
        }

        // BitmapDrawables reuse their bitmap. Any other drawable is rendered once into a new
        // bitmap, so the rounded copy shows it as it looked at wrap time.
        Bitmap bm = drawableToBitmap(drawable);
        if (bm != null) {
          drawable = new RoundedDrawable(bm, res);
        }
      }

      return drawable;
    }

    public static RoundedDrawable createFromBitmap(Bitmap bitmap, Resources res) {
      if (bitmap != null) {
        return new RoundedDrawable(bitmap, res);
      } else {
        return null;
      }
    }

    public static RoundedDrawable create(Bitmap bitmap, Resources res) {
      return createFromBitmap(bitmap, res);
    }

    public RoundedDrawable(Bitmap bitmap, Resources res) {
      this.bitmap = bitmap;

      // CLAMP repeats the edge pixels wherever the path reaches past the bitmap.
      this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

      // Sizes are converted from the bitmap's density to the display's. For example, a 100-pixel
      // bitmap at 160 dpi on a 320 dpi screen reports 200.
      this.intrinsicWidth = this.bitmap.getScaledWidth(res.getDisplayMetrics());
      this.intrinsicHeight = this.bitmap.getScaledHeight(res.getDisplayMetrics());

      this.intrinsicBounds.set(0, 0, intrinsicWidth, intrinsicHeight);

      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setShader(shader);
    }

    /**
     * 缩放分量
     *
     * @param matrix 矩阵
     */
    public final void scaleRadii(Matrix matrix) {
      float[] values = new float[9];
      matrix.getValues(values);

      for (int i = 0; i < radii.length; ++i) {
        // Divides by the x-scale of the canvas matrix. For example, radius 20 on a canvas scaled
        // by 2 becomes 10 in local units, which the canvas draws as 20 on screen.
        radii[i] /= values[Matrix.MSCALE_X];
      }
    }

    /**
     * 设置圆角，修改后需要重新绘制
     *
     * @param radii 圆角长度数组
     */
    public void setCornerRadii(float[] radii) {
      if (radii == null) {
        return;
      }

      // Only a full set of eight values is accepted. A null array keeps the current radii.
      if (radii.length != 8) {
        throw new ArrayIndexOutOfBoundsException("radii[] needs 8 values");
      }

      System.arraycopy(radii, 0, this.radii, 0, radii.length);
      // Clearing the flag makes the next draw scale the newly copied radii.
      matrixApplied = false;
    }

    /**
     * 更新Bounds
     *
     * @param canvas 画板
     */
    public final void updateBounds(Canvas canvas) {
      final Matrix matrix = canvas.getMatrix();
      // 缩放分量
      scaleRadii(matrix);

      // The path uses the bitmap's intrinsic rectangle at the origin, not getBounds().
      mappedBounds.set(intrinsicBounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      canvas.save();

      // Runs once per set of radii, so scaleRadii never divides the same values twice.
      if (!matrixApplied) {
        updateBounds(canvas);
        matrixApplied = true;
      }

      clipPath.reset();
      clipPath.addRoundRect(mappedBounds, radii, Path.Direction.CW);
      // The rounded path is filled through the shader, so pixels outside the corners are never
      // painted and no canvas clip is needed.
      canvas.drawPath(clipPath, paint);

      canvas.restore();
    }

    @Override
    public int getOpacity() {
      // Reported opaque only for a bitmap without an alpha channel drawn at full paint alpha.
      // Everything else is translucent.
      return (bitmap == null || bitmap.hasAlpha() || paint.getAlpha() < 255) ?
        PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
      return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
      return intrinsicHeight;
    }

    @Override
    public void setAlpha(int alpha) {
      // Alpha, filter, dither and filtering settings all go to the one paint. invalidateSelf then
      // asks the host to redraw.
      paint.setAlpha(alpha);
      invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
      paint.setColorFilter(cf);
      invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
      paint.setDither(dither);
      invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
      paint.setFilterBitmap(filter);
      invalidateSelf();
    }
  }

  /**
   * 重新设置圆角
   */
  public final void applyCornerRadii() {
    // Does nothing for images left unwrapped, such as LayerDrawables or drawables that could not
    // be rendered to a bitmap.
    if (!(roundedDrawable instanceof RoundedDrawable)) {
      return;
    }

    RoundedDrawable.class.cast(roundedDrawable).setCornerRadii(cornerRadii);
  }

  public void setCorners(@DimenRes int topLeftId, @DimenRes int topRightId,
    @DimenRes int bottomRightId, @DimenRes int bottomLeftId) {
    // A resource id of 0 gives a square corner.
    final float topLeft = topLeftId == 0 ? 0 : getResources().getDimension(topLeftId);
    final float topRight = topRightId == 0 ? 0 : getResources().getDimension(topRightId);
    final float bottomRight =
      bottomRightId == 0 ? 0 : getResources().getDimension(bottomRightId);
    final float bottomLeft =
      bottomLeftId == 0 ? 0 : getResources().getDimension(bottomLeftId);
    setCorners(topLeft, topRight, bottomRight, bottomLeft);
  }

  public void setCorners(
    float topLeft,
    float topRight,
    float bottomRight,
    float bottomLeft
  ) {
    // Each corner's value is used for both its x and its y radius, which gives circular corners.
    cornerRadii = new float[]{
      topLeft,
      topLeft,
      topRight,
      topRight,
      bottomRight,
      bottomRight,
      bottomLeft,
      bottomLeft};
    applyCornerRadii();
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    // Reset so that a later setImageResource with the earlier id reloads the image instead of
    // being skipped.
    imageResId = 0;
    // A null bitmap yields a null drawable, which clears the image.
    roundedDrawable = RoundedDrawable.create(bitmap, getResources());
    super.setImageDrawable(roundedDrawable);
    applyCornerRadii();
  }

  public final Drawable loadResourceDrawable() {
    Drawable d = null;
    if (imageResId != 0) {
      try {
        // A missing resource resets imageResId and leads to a null drawable, so the view shows no
        // image.
        d = ContextColorCompat.getDrawable(getContext(), imageResId);
      } catch (Resources.NotFoundException e) {
        imageResId = 0;
      }
    }

    return RoundedDrawable.wrap(d, getResources());
  }

  @Override
  public void setImageResource(int resId) {
    if (imageResId != resId) {
      imageResId = resId;
      roundedDrawable = loadResourceDrawable();
      super.setImageDrawable(roundedDrawable);
      applyCornerRadii();
    }
  }

  @Override
  public void setImageURI(Uri uri) {
    // The base class loads the URI into a drawable. Passing that drawable back through
    // setImageDrawable wraps it and applies the corners.
    super.setImageURI(uri);
    setImageDrawable(getDrawable());
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    imageResId = 0;
    roundedDrawable = RoundedDrawable.wrap(drawable, getResources());
    super.setImageDrawable(roundedDrawable);
    applyCornerRadii();
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    // Redraws on every state change, such as a press.
    invalidate();
  }
}
