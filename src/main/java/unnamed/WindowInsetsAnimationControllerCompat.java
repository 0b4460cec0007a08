/*
 * Wraps a platform WindowInsetsAnimationController behind a fixed API: every public method
 * forwards to the impl field, which the only constructor sets to an Api30Impl. Api30Impl hands
 * calls to the platform controller and converts between WindowInsets and WindowInsetsCompat, while
 * BaseImpl answers with fixed neutral values. isReady is the one method computed here rather than
 * forwarded.
 */
package unnamed;


import androidx.core.view.WindowInsetsCompat;
import android.annotation.SuppressLint;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimationController;

public final class WindowInsetsAnimationControllerCompat
{
    @MinApi(30)
    public static class Api30Impl extends BaseImpl
    {

        /**
         * The platform object every Api30Impl call is forwarded to.
         */
        public final WindowInsetsAnimationController controller;

        @Override
        public void finish(boolean flag)
        {
            controller.finish(flag);
        }

        @Override
        public float getCurrentAlpha()
        {
            return controller.getCurrentAlpha();
        }

        @Override
        public float getCurrentFraction()
        {
            return controller.getCurrentFraction();
        }

        @Override
        public WindowInsetsCompat getCurrentInsets()
        {
            return WindowInsetsCompat.toWindowInsetsCompat(controller.getCurrentInsets());
        }

        @Override
        public WindowInsetsCompat getHiddenStateInsets()
        {
            return WindowInsetsCompat.toWindowInsetsCompat(controller.getHiddenStateInsets());
        }

        @Override
        public WindowInsetsCompat getShownStateInsets()
        {
            return WindowInsetsCompat.toWindowInsetsCompat(controller.getShownStateInsets());
        }

        @Override
        @SuppressLint("WrongConstant")
        public int getTypes()
        {
            // The platform returns a plain int type mask; the lint check for constant types is
            // suppressed on this return.
            return controller.getTypes();
        }

        @Override
        public boolean isCancelled()
        {
            return controller.isCancelled();
        }

        @Override
        public boolean isFinished()
        {
            return controller.isFinished();
        }

        @Override
        public void setInsetsAndAlpha(WindowInsetsCompat windowinsetscompat, float f, float f1)
        {
            // A null WindowInsetsCompat is forwarded as null rather than converted, since
            // toWindowInsets cannot be called on it.
            WindowInsets windowinsets = null;
            WindowInsetsAnimationController windowinsetsanimationcontroller = controller;
            if (windowinsetscompat != null)
            {
                windowinsets = windowinsetscompat.toWindowInsets();
            }
            windowinsetsanimationcontroller.setInsetsAndAlpha(windowinsets, f, f1);
        }

        public Api30Impl(WindowInsetsAnimationController windowinsetsanimationcontroller)
        {
            controller = windowinsetsanimationcontroller;
        }
    }

    /**
     * Answers without any platform controller: zero alpha, fraction and types, CONSUMED insets,
     * reported as cancelled and not finished, and finish and setInsetsAndAlpha calls do nothing.
     */
    public static class BaseImpl
    {

        public void finish(boolean flag)
        {
        }

        public float getCurrentAlpha()
        {
            return 0.0F;
        }

        @FloatBounds(from = 0.0, to = 1.0)
        public float getCurrentFraction()
        {
            return 0.0F;
        }

        public WindowInsetsCompat getCurrentInsets()
        {
            return WindowInsetsCompat.CONSUMED;
        }

        public WindowInsetsCompat getHiddenStateInsets()
        {
            return WindowInsetsCompat.CONSUMED;
        }

        public WindowInsetsCompat getShownStateInsets()
        {
            return WindowInsetsCompat.CONSUMED;
        }

        public int getTypes()
        {
            return 0;
        }

        public boolean isCancelled()
        {
            // Reporting cancelled makes isReady false for a BaseImpl: !false && !true.
            return true;
        }

        public boolean isFinished()
        {
            return false;
        }

        public void setInsetsAndAlpha(WindowInsetsCompat windowinsetscompat,
                @FloatBounds(from = 0.0, to = 1.0) float f, @FloatBounds(from = 0.0, to = 1.0) float f1)
        {
        }

        public BaseImpl()
        {
        }
    }


    /**
     * Chosen once in the constructor and never replaced, so every call on this object goes to the
     * same implementation.
     */
    public final BaseImpl impl;

    @MinApi(30)
    public WindowInsetsAnimationControllerCompat(WindowInsetsAnimationController windowinsetsanimationcontroller)
    {
        // Always an Api30Impl here; the constructor and that class share the API 30 mark.
        impl = new Api30Impl(windowinsetsanimationcontroller);
    }

    public void finish(boolean flag)
    {
        impl.finish(flag);
    }

    public float getCurrentAlpha()
    {
        return impl.getCurrentAlpha();
    }

    @FloatBounds(from = 0.0, to = 1.0)
    public float getCurrentFraction()
    {
        return impl.getCurrentFraction();
    }

    public WindowInsetsCompat getCurrentInsets()
    {
        return impl.getCurrentInsets();
    }

    public WindowInsetsCompat getHiddenStateInsets()
    {
        return impl.getHiddenStateInsets();
    }

    public WindowInsetsCompat getShownStateInsets()
    {
        return impl.getShownStateInsets();
    }

    public int getTypes()
    {
        return impl.getTypes();
    }

    public boolean isCancelled()
    {
        return impl.isCancelled();
    }

    public boolean isFinished()
    {
        return impl.isFinished();
    }

    public boolean isReady()
    {
        // True only while the animation is neither finished nor cancelled; with Api30Impl both
        // answers come from the platform, so a cancelled controller reads false even though it
        // never finished.
        return !isFinished() && !isCancelled();
    }

    public void setInsetsAndAlpha(WindowInsetsCompat windowinsetscompat,
            @FloatBounds(from = 0.0, to = 1.0) float f, @FloatBounds(from = 0.0, to = 1.0) float f1)
    {
        // Both floats pass through unchanged; the annotations expect them in 0 to 1.
        impl.setInsetsAndAlpha(windowinsetscompat, f, f1);
    }
}
