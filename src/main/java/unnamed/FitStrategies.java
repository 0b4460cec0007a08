/*
 * Chooses and carries out two ways of resizing a rectangle as it animates from a start size to an
 * end size. getFitStrategy maps fitMode 0 to a choice made by fitsByWidth, 1 to fitHeight and 2 to
 * fitWidth. In each strategy, evaluate interpolates one dimension and scales both sizes to it,
 * keeping their aspect ratios. shouldMaskStartBounds and applyMask then say whether, and by how
 * much, to cut the other dimension off a RectF.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Build;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class FitStrategies
{
    static public FitStrategy getFitStrategy(int fitMode, boolean fullMin, RectF sceneRect, RectF rectF)
    {
        switch (fitMode) {
            case 0 -> {
                // True from fitsByWidth selects fitHeight and false selects fitWidth.
                return fitsByWidth(fullMin, sceneRect, rectF) ? fitHeight : fitWidth;
            }
            case 1 -> {
                return fitHeight;
            }
            case 2 -> {
                return fitWidth;
            }
            // Any other mode is passed to ErrorLog.report, and the method then returns null.
            default -> ErrorLog.report("Invalid fit mode: ", fitMode);
        }
        return null;
    }

    // 适应wdith ，不适应高度
    public static final FitStrategy fitHeight = new FitStrategy() {
        @Override
        public FitResult evaluate(float progress, float fromFraction, float toFraction, float startWidth, float startHeight, float endWidth, float endHeight)
        {
            // Each scale is the shared width divided by that side's own width, so each height
            // keeps its ratio. Example: widths 100 and 200 with a lerped width of 150 give scales
            // 1.5 and 0.75.
            float width = MathUtils.lerp(startWidth, endWidth, fromFraction, toFraction, progress, true);
            float startScale = width / startWidth;
            float endScale = width / endWidth;
            return new FitResult(startScale, endScale, width, startHeight * startScale, width, endScale * endHeight);
        }

        @Override
        public boolean shouldMaskStartBounds(FitResult fitResult)
        {
            // Masks the start bounds when, at equal width, the start shape comes out taller than
            // the end shape.
            return fitResult.startHeight > fitResult.endHeight;
        }

        @Override
        public void applyMask(RectF rectF, float fraction, FitResult fitResult)
        {
            // Only the bottom edge moves, up by fraction times the height gap. Fraction 0 leaves
            // the rect unchanged.
            rectF.bottom -= fraction * Math.abs(fitResult.endHeight - fitResult.startHeight);
        }
    };

    // 适应高度，不适应宽度
    public static final FitStrategy fitWidth = new FitStrategy() {
        @Override
        public FitResult evaluate(float progress, float fromFraction, float toFraction, float startWidth, float startHeight, float endWidth, float endHeight)
        {
            float height = MathUtils.lerp(startHeight, endHeight, fromFraction, toFraction, progress, true);
            float startScale = height / startHeight;
            float endScale = height / endHeight;
            return new FitResult(startScale, endScale, startWidth * startScale, height, endWidth * endScale, height);
        }
        @Override
        public boolean shouldMaskStartBounds(FitResult fitResult)
        {
            return fitResult.startWidth > fitResult.endWidth;
        }
        @Override
        public void applyMask(RectF rectF, float fraction, FitResult fitResult)
        {
            // Half the width gap, times fraction, comes off each side, so the rect narrows about
            // its center. Example: widths 300 and 200 at fraction 0.5 move left and right in by 25
            // each.
            float abs = (Math.abs(fitResult.endWidth - fitResult.startWidth) / 2.0f) * fraction;
            rectF.left += abs;
            rectF.right -= abs;
        }
    };

    /**
     * Compares aspect ratios by cross-scaling one rect to the other's width. Example: source
     * 100x200 and rect 200x200 with fullMin false give sourceHeightScaled 200*200/100 = 400, which
     * is at least 200, so the result is true. With fullMin true, rectHeightScaled is 200*100/200 =
     * 100, below 200, so the result is false.
     */
    public static boolean fitsByWidth(boolean fullMin, RectF sourceRect, RectF rect)
    {
        float width = sourceRect.width();
        float height = sourceRect.height();
        float width2 = rect.width();
        float height2 = rect.height();
        float rectHeightScaled = ((height2 * width) / width2);
        float sourceHeightScaled = ((width2 * height) / width);
        if (fullMin) {
            return rectHeightScaled >= height;
        }
        return sourceHeightScaled >= height2;
    }
}
