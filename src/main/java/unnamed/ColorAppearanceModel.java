/*
 * Computes the fixed viewing-condition values that a color appearance model needs, once per set of
 * conditions, and keeps them in final fields. createAppearance turns a white point, an adapting
 * luminance, a background lightness, a surround value and a discounting flag into these values.
 * forLuminance fixes every input except the background and supplies the STANDARD instance.
 */
package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Viewing conditions for the color appearance model.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ColorAppearanceModel {
    public static final ColorAppearanceModel STANDARD = forLuminance(50.0);

    /**
     * Holds n, the background Y divided by the white point's Y, not a separately computed value.
     */
    public final double t;

    /**
     * Achromatic response of the adapted white, weighted by nbb.
     */
    public final double achromaticResponse;

    public final double nbb;

    public final double ncb;

    /**
     * Holds c, the value interpolated from f, as the constructor call below shows.
     */
    public final double factorF;

    /**
     * Holds f itself, 0.8 plus surround divided by 10.
     */
    public final double surroundC;

    /**
     * Per-channel white-balance gains blended by the degree of adaptation d.
     */
    public final double[] rgbFactors;

    public final double fl;

    /**
     * flRoot = fl^1/4;
     */
    public final double flRoot;

    public final double z;

    public ColorAppearanceModel(double t, double achromaticResponse, double nbb, double ncb, double factorF, double surroundC,
                                 double[] rgbFactors, double fl, double flRoot, double z) {
        this.t = t;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.factorF = factorF;
        this.surroundC = surroundC;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    public static ColorAppearanceModel forLuminance(double luminance) {
        // The argument becomes yb, the background lightness. The adapting luminance is fixed at
        // 200/π times Y at L* 50, divided by 100, and surround is fixed at 2.0 without
        // discounting.
        return createAppearance(ColorConversions.whitePoint(),
                200.0 / Math.PI * ColorConversions.yFromLstar(50.0) / 100, luminance,
                2.0, false);
    }

    public static ColorAppearanceModel createAppearance(
            double[] whitePoint, // 标准白点
            double adaptingLuminance, // 光源发出的光在参考白色表面的亮度
            double yb, // 背景亮度
            double surround,
            boolean discounting) {
        // Keeping yb at least 0.1 keeps n above zero as long as yFromLstar returns a positive
        // value, so the n to the power 0.2 in nbb stays finite.
        yb = Math.max(0.1, yb);

        final double[][] m;
        m = ColorCalculationUtils.TRANSFORM_MATRIX;

        // [A]  白点的RGB向量
        final double rW =
                m[0][0] * whitePoint[0] + m[0][1] * whitePoint[1] + m[0][2] * whitePoint[2];
        final double gW =
                m[1][0] * whitePoint[0] + m[1][1] * whitePoint[1] + m[1][2] * whitePoint[2];
        final double bW =
                m[2][0] * whitePoint[0] + m[2][1] * whitePoint[1] + m[2][2] * whitePoint[2];

        // For example, surround 2.0 gives f = 1.0, surround 1.0 gives 0.9, and surround 0 gives
        // 0.8.
        final double f = 0.8 + (surround / 10.0);

        // The branch is chosen at f = 0.9. With f = 1.0 the first branch gets amount 1.0, and with
        // f = 0.8 the second gets amount 0.
        final double c = f >= 0.9
                ? HueMath.interpolate(0.59, 0.690, (f - 0.9) * 10.0)
                : HueMath.interpolate(0.525, 0.59, (f - 0.8) * 10.0);

        // Degree of adaptation (D); 1.0 when discounting the illuminant.
        double d = discounting ? 1.0 : f * (1.0 - ((1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0)));
        // The clamp keeps d in 0 to 1. At d = 1 each gain below becomes 100/channel, and at d = 0
        // each becomes 1.0, leaving the white unchanged.
        d = HueMath.clamp(0.0, 1.0, d);

        final double wbDr = d * (100.0 / rW) + 1.0 - d;
        final double wbDg = d * (100.0 / gW) + 1.0 - d;
        final double wbDb = d * (100.0 / bW) + 1.0 - d;

        // k shrinks as luminance grows, so k^4 quickly becomes small and the cube-root term
        // dominates fl.
        final double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        final double k4 = k * k * k * k;
        final double k4F = 1.0 - k4;
        final double fl = (k4 * adaptingLuminance)
                + (0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance));

        final double n = ColorConversions.yFromLstar(yb) / whitePoint[1];
        // z为yb的单增函数
        final double z = 1.48 + Math.sqrt(n);
        final double nbb = 0.725 / Math.pow(n, 0.2);
        // Ncb = Nbb
        final double ncb = nbb;

        final double[] rgbFactors = {wbDr, wbDg, wbDb};
        // Each channel is scaled by its gain and fl, divided by 100, and compressed by
        // 400·x^0.42/(27.13 + x^0.42), which approaches but never reaches 400.
        final double[] rgbAW = {
                400.0
                        * Math.pow((rgbFactors[0] * fl * rW) / 100.0, 0.42)
                        / (27.13 + Math.pow((rgbFactors[0] * fl * rW) / 100.0, 0.42)),
                400.0
                        * Math.pow((rgbFactors[1] * fl * gW) / 100.0, 0.42)
                        / (27.13 + Math.pow((rgbFactors[1] * fl * gW) / 100.0, 0.42)),
                400.0
                        * Math.pow((rgbFactors[2] * fl * bW) / 100.0, 0.42)
                        / (27.13 + Math.pow((rgbFactors[2] * fl * bW) / 100.0, 0.42))
        };

        // Weights the adapted white channels 2 : 1 : 0.05 before scaling by nbb.
        final double achromaticResponseW = (2.0 * rgbAW[0] + rgbAW[1] + 0.05 * rgbAW[2]) * nbb;

        // Arguments map by position: t gets n, factorF gets c, surroundC gets f, and flRoot gets
        // fl to the power 0.25.
        return new ColorAppearanceModel(
                n,
                achromaticResponseW,
                nbb,
                ncb,
                c,
                f,
                rgbFactors,
                fl,
                Math.pow(fl, 0.25),
                z);
    }

    /**
     * A
     */
    public double getAchromaticResponse() {
        return achromaticResponse;
    }

    public double getFactorF() {
        return factorF;
    }

    public double getFl() {
        return fl;
    }

    public double getFlRoot() {
        return flRoot;
    }

    public double getT() {
        return t;
    }

    public double getNbb() {
        return nbb;
    }

    public double getSurroundC() {
        return surroundC;
    }

    public double getNcb() {
        return ncb;
    }

    public double[] getRgbFactors() {
        return rgbFactors;
    }

    public double getZ() {
        return z;
    }
}
