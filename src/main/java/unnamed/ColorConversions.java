package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Conversions between ARGB, linear RGB, XYZ and L*a*b* color representations.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorConversions {
  /**
   * Rows give X, Y and Z from linear RGB on a 0-100 scale. Row 0 sums to 0.95047, so linear white
   * (100, 100, 100) gives X = 95.047, matching WHITE_POINT_D65. Row 1 sums to exactly 1, so white
   * gives Y = 100.
   */
  public static final double[][] RGB_TO_XYZ = {
      {0.41233895, 0.35762064, 0.18051042},
      {0.2126, 0.7152, 0.0722},
      {0.01932141, 0.11916382, 0.95034478},
  };

  /**
   * Maps XYZ back to linear RGB on the same 0-100 scale. It must stay the inverse of RGB_TO_XYZ,
   * so changing one matrix means changing the other.
   */
  public static final double[][] XYZ_TO_RGB = {
      {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
      {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
      {0.05562093689691305, -0.20395524564742123, 1.0571799111220335},
  };

  /**
   * White in XYZ on the 0-100 scale. argbToLab divides by it, so sRGB white comes out as L* = 100,
   * a* = b* = 0.
   */
  public static final double[] WHITE_POINT_D65 = {95.047, 100, 108.883};

  /**
   * Returns the alpha component of a color.
   */
  public static int alpha(int argb) {
      // The mask undoes sign extension from the arithmetic shift: 0xFF000000 >> 24 is -1, and
      // masking turns it into 255.
      return (argb >> 24) & 0xFF;
  }

  /**
   * Reverses argbToLab. Alpha is always 255. Colors outside the sRGB gamut are clamped per channel
   * in linearToSrgbChannel, not mapped back into gamut.
   */
  public static int labToArgb(double l, double a, double b) {
      final double[] white = ColorConversions.WHITE_POINT_D65;
      final double fy = (l + 16.0) / 116.0;
      final double fx = fy + (a / 500.0);
      final double fz = fy - (b / 200.0);
      final double xNormalized = ColorConversions.labInvf(fx);
      final double yNormalized = ColorConversions.labInvf(fy);
      final double zNormalized = ColorConversions.labInvf(fz);
      final double x = xNormalized * white[0];
      final double y = yNormalized * white[1];
      final double z = zNormalized * white[2];
      return ColorConversions.xyzToArgb(x, y, z);
  }

  public static int linearRgbToArgb(double[] linearRgb) {
      final int r = ColorConversions.linearToSrgbChannel(linearRgb[0]);
      final int g = ColorConversions.linearToSrgbChannel(linearRgb[1]);
      final int b = ColorConversions.linearToSrgbChannel(linearRgb[2]);
      return ColorConversions.argb(r, g, b);
  }

  /**
   * Builds a gray, since a neutral color has equal linear R, G and B, each equal to Y. For
   * example, L* = 100 gives Y = 100, which gives 255 in every channel.
   */
  public static int lstarToArgb(double l) {
      final double y = ColorConversions.yFromLstar(l);
      final int component = ColorConversions.linearToSrgbChannel(y);
      return ColorConversions.argb(component, component, component);
  }

  public static int argb(int red, int green, int blue) {
      // Alpha is always opaque. Each channel is masked so an out-of-range int keeps only its low 8
      // bits instead of spilling into the next channel.
      return (((255 & 0xff) << 24) | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff));
  }

  public static int xyzToArgb(double x, double y, double z) {
      final double linearR = (ColorConversions.XYZ_TO_RGB[0][0] * x)
              + (ColorConversions.XYZ_TO_RGB[0][1] * y)
              + (ColorConversions.XYZ_TO_RGB[0][2] * z);
      final double linearG = (ColorConversions.XYZ_TO_RGB[1][0] * x)
              + (ColorConversions.XYZ_TO_RGB[1][1] * y)
              + (ColorConversions.XYZ_TO_RGB[1][2] * z);
      final double linearB = (ColorConversions.XYZ_TO_RGB[2][0] * x)
              + (ColorConversions.XYZ_TO_RGB[2][1] * y)
              + (ColorConversions.XYZ_TO_RGB[2][2] * z);
      final int r = ColorConversions.linearToSrgbChannel(linearR);
      final int g = ColorConversions.linearToSrgbChannel(linearG);
      final int b = ColorConversions.linearToSrgbChannel(linearB);
      return ColorConversions.argb(r, g, b);
  }

  /**
   * Returns the blue component of a color.
   */
  public static int blue(int argb) {
      return argb & 0xFF;
  }

  /**
   * Converts a linear component (0-100) to an 8-bit sRGB component (0-255).
   */
  public static int linearToSrgbChannel(double rl) {
      // The input scale is 0-100, so 100 becomes 1.0 and then 255.
      double normalized = rl / 100;
      // Linear segment near black. For example, 0.1 becomes 0.001, then 0.01292, then round(3.29)
      // = 3.
      if (normalized <= 0.0031308) {
          normalized *= 12.92;
      } else {
          normalized = (1.055 * Math.pow(normalized, 1.0 / 2.4)) - 0.055;
      }

      // The clamp catches negative and above-100 input, which xyzToArgb and labToArgb produce for
      // out-of-gamut colors.
      return HueMath.clampInt(0, 255, (int)Math.round((normalized * 255.0)));
  }

  /**
   * Returns the green component of a color.
   */
  public static int green(int argb) {
      return (argb >> 8) & 0xFF;
  }

  /**
   * Whether a color is opaque.
   * @param argb ARGB representation of a color
   * @return Whether the color is opaque.
   */
  public static boolean isOpaque(int argb) {
      return alpha(argb) >= 255;
  }

  /**
   * Cube root above epsilon, linear below. Both branches give 24/116 ≈ 0.2069 at t = 216/24389, so
   * the curve has no jump.
   */
  public static double labF(double t) {
      final double e = 216.0 / 24389.0;
      if (t > e) {
          return Math.pow(t, 1.0 / 3.0);
      }
      final double kappa = 24389.0 / 27.0;
      return ((kappa * t) + 16.0) / 116.0;
  }

  /**
   * Converts a color from ARGB to L*a*b* coordinates, where L* is the lightness of the color, and a*
   * and b* are green-red and blue-yellow, respectively.
   */
  public static double[] argbToLab(int argb) {
      final double red = ColorConversions.srgbChannelToLinear(ColorConversions.red(argb));
      final double green = ColorConversions.srgbChannelToLinear(ColorConversions.green(argb));
      final double blue = ColorConversions.srgbChannelToLinear(ColorConversions.blue(argb));
      final double x = (red * RGB_TO_XYZ[0][0]) + (green * RGB_TO_XYZ[0][1])
              + (blue * RGB_TO_XYZ[0][2]);
      final double y = (red * RGB_TO_XYZ[1][0]) + (green * RGB_TO_XYZ[1][1])
              + (blue * RGB_TO_XYZ[1][2]);
      final double z = (red * RGB_TO_XYZ[2][0]) + (green * RGB_TO_XYZ[2][1])
              + (blue * RGB_TO_XYZ[2][2]);
      final double whitePoint[] = ColorConversions.WHITE_POINT_D65;
      // Dividing by the white point makes white give fx = fy = fz = 1, hence L* = 100 and a* = b*
      // = 0.
      final double xNormalized = x / whitePoint[0];
      final double yNormalized = y / whitePoint[1];
      final double zNormalized = z / whitePoint[2];
      final double fx = ColorConversions.labF(xNormalized);
      final double fy = ColorConversions.labF(yNormalized);
      final double fz = ColorConversions.labF(zNormalized);
      // Black gives fy = 16/116, so L* = 0.
      final double l = (116.0 * fy) - 16;
      final double a = 500.0 * (fx - fy);
      final double b = 200.0 * (fy - fz);
      return new double[] {l, a, b};
  }

  /**
   * Inverse of labF. Comparing ft cubed with epsilon is the same as comparing ft with 6/29, the
   * point where labF switches branches.
   */
  public static double labInvf(double ft) {
      final double e = 216.0 / 24389.0;
      final double kappa = 24389.0 / 27.0;
      final double ft3 = ft * ft * ft;
      if (ft3 > e) {
          return ft3;
      } else {
          return ((116 * ft) - 16) / kappa;
      }
  }

  /**
   * Converts an 8-bit RGB component to its linear equivalent (0-100).
   */
  public static double srgbChannelToLinear(int component) {
      double normalized = (double)component / 255.0;
      // The threshold is 0.0031308 × 12.92, so this function and linearToSrgbChannel switch
      // branches at the same point.
      if (normalized <= 0.040449936) {
          normalized = normalized / 12.92 * 100.0;
      } else {
          normalized = Math.pow((normalized + 0.055) / 1.055, 2.4) * 100;
      }
      return normalized;
  }

  /**
   * Computes the L* of a color in the L*a*b* color space, which has an L dimension. L* is measured
   * in standard lightness units. L* of 50.0 is middle gray. L* of 100 is white. L* of 0 is black.
   */
  public static double lstarOf(int argb) {
      // Only Y affects L*, so this equals lstarFromY(xyzOf(argb)[1]).
      final double y = xyzOf(argb)[1];
      return 116.0 * labF(y / 100.0) - 16.0;
  }


  public static double lstarFromY(double y) {
      return (116.0 * labF(y / 100.0)) - 16.0;
  }

  /**
   * Returns the red component of a color.
   */
  public static int red(int argb) {
      return (argb >> 16) & 0xFF;
  }

  /**
   * D65 standard referenced by sRGB. Referenced for converting sRGB to L*a*b*.
   */
  public static double[] whitePoint() {
      return ColorConversions.WHITE_POINT_D65;
  }

  /**
   * Converts a color from ARGB representation to XYZ representation.
   */
  public static double[] xyzOf(int argb) {
      return HueMath.matrixMultiply(
              new double[] {
                      ColorConversions.srgbChannelToLinear(ColorConversions.red(argb)),
                      ColorConversions.srgbChannelToLinear(ColorConversions.green(argb)),
                      ColorConversions.srgbChannelToLinear(ColorConversions.blue(argb))
              },
              ColorConversions.RGB_TO_XYZ);
  }

  /**
   * Returns the y coordinate of the color whose L* we are converting to.
   *
   * <p>Reference L* of a reference white point is 100 and y is 100, reference L* of black point is
   * 0 and y is 0.
   *
   * @param lstar L* in L*a*b*
   * @return Y in XYZ
   */
  public static double yFromLstar(double lstar) {
      // L* = 100 gives Y = 100, and L* = 0 gives Y = 0.
      return 100.0 * ColorConversions.labInvf((lstar + 16.0) / 116.0);
  }
}
