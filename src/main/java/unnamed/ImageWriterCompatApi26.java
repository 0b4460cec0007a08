/*
 * Creates an ImageWriter through ImageWriter.newInstance(Surface, int, int), which is looked up
 * once by reflection when the class loads. If the lookup fails, the failure is logged and the
 * Method field stays null. newInstance invokes that method and returns the writer; below API 26,
 * or when the call throws, it reports the error through ErrorReporter and returns null.
 */
package unnamed;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi2(26)
public final class ImageWriterCompatApi26 {

    public static final String TAG = "ImageWriterCompatApi26";

    public static Method newInstanceMethod;

    static {
        try {
            newInstanceMethod = ImageWriter.class.getMethod("newInstance", Surface.class,
                    int.class, int.class);
        } catch (NoSuchMethodException e) {
            Log.i(TAG, "Unable to initialize via reflection.", e);
        }
    }

    /**
     * Creates an {@link ImageWriter} instance.
     */
    public static ImageWriter newInstance(Surface surface,
            @IntRange2(from = 1L) int maxImages, int imageFormat) {
        ReflectiveOperationException reflectiveOperationException = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // The null receiver is how Method.invoke calls a static method.
                return (ImageWriter) Checks2.checkNotNull(
                        newInstanceMethod.invoke(null, surface, maxImages, imageFormat));
            } catch (IllegalAccessException | InvocationTargetException e) {
                reflectiveOperationException = e;
            }
        }
        ErrorReporter.report("Unable to invoke newInstance(Surface, int, int) via reflection.",
                reflectiveOperationException);
        return null;
    }
}
