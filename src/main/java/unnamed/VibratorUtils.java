/*
 * Static helpers that fetch the system Vibrator on first use, cache it, and forward vibrate,
 * pattern and cancel calls to it. Each call returns without effect when no vibrator is available.
 */
package unnamed;

import static android.content.Context.VIBRATOR_SERVICE;

import android.os.Vibrator;

public final class VibratorUtils {
    public static Vibrator sVibrator;

    public VibratorUtils() {
        // Throws so that the class is only used through its static members.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Vibrator getVibrator() {
        // A null lookup is not cached, so the next call tries again.
        if (sVibrator == null) {
            sVibrator = (Vibrator) com.blankj.utilcode.util.j.a().getSystemService(VIBRATOR_SERVICE);
        }
        return sVibrator;
    }

    /**
     * 震动
     *
     * @param milliseconds 毫秒
     */
    @RequiredPermission("android.permission.VIBRATE")
    public static void vibrate(final long milliseconds) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) return;
        vibrator.vibrate(milliseconds);
    }


    @RequiredPermission("android.permission.VIBRATE")
    public static void vibratePattern(long[] pattern, final int repeat) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) return;
        // A repeat of -1 plays the pattern once; any other value is the pattern index from which
        // the vibration repeats.
        vibrator.vibrate(pattern, repeat);
    }


    @RequiredPermission("android.permission.VIBRATE")
    public static void cancel() {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) return;
        vibrator.cancel();
    }
}
