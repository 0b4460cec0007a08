/*
 * Sets a view's bounds through View.setLeftTopRightBottom, calling it through a nested class. The
 * first NoSuchMethodError turns a shared static flag off for good, and every later call skips the
 * attempt.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

@MinApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class ViewBoundsCompat extends ViewBoundsImpl {

    /**
     * Static, so a single failure switches off the new call for every instance, and the flag is
     * never set back to true.
     */
    public static boolean sUseNewApi = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        if (sUseNewApi) {
            try {
                Api29Impl.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // When the flag is false, this override returns without changing the view's
                // bounds.
                sUseNewApi = false;
            }
        }
    }

    @MinApi(Build.VERSION_CODES.Q)
    public static class Api29Impl {
        @NoInline
        public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
