package unnamed;

import android.util.Size;

import androidx.camera.core.impl.utils.CompareSizesByArea;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 一些常用的Size
 */
public final class SizeUtils {

    public static final Size ZERO = new Size(0, 0);
    public static final Size QVGA = new Size(320, 240);
    public static final Size VGA = new Size(640, 480);
    public static final Size WIDE_480 = new Size(720, 480);
    public static final Size HD_720 = new Size(1280, 720);
    public static final Size FULL_HD = new Size(1920, 1080);
    public static final Size SIZE_1920X1440 = new Size(1920, 1440);
    public static final Size QHD = new Size(2560, 1440);
    public static final Size UHD = new Size(3840, 2160);

    /**
     * Plain int multiplication, so a product above Integer.MAX_VALUE wraps; UHD gives 3840 × 2160
     * = 8,294,400, well inside range.
     */
    public static int area(int dimension1, int dimension2) {
        return dimension1 * dimension2;
    }

    /**
     * @return width x height
     */
    public static int area(Size size) {
        return area(size.getWidth(), size.getHeight());
    }

    /**
     * 获取输入列表中最大的size
     *
     * @return The largest element of the input {@link List} by {@link CompareSizesByArea}. If the input
     * {@link List} is empty, {@code null} will be returned.
     */
    public static Size largest(List<Size> sizes) {
        if (sizes.isEmpty()) {
            return null;
        }

        // 实现比较器 获取大小
        return Collections.max(sizes, new CompareSizesByArea());
    }

    /**
     * 获取最接近的size对应的值
     * <br> 优先取不小于 desired 的最小key，否则取不大于 desired 的最大key
     * <br> map 为空时返回 null
     */
    public static <T> T closestValue(Size desired, TreeMap<Size, T> map) {
        // 最接近的大小
        Map.Entry<Size, T> entry = map.ceilingEntry(desired);
        // Closeness follows the map's own key order, not area.
        if (entry != null) {
            return entry.getValue();
        }

        // Reached only when no key is at least desired.
        entry = map.floorEntry(desired);
        if (entry != null) {
            return entry.getValue();
        }

        return null;
    }

    /**
     * Computes if a test size exceeds an expected size on either dimension.
     */
    public static boolean exceeds(Size testSize, Size expectedSize) {
        // Either side alone is enough: 1920x1440 exceeds 1920x1080 by height.
        return testSize.getWidth() > expectedSize.getWidth()
                || testSize.getHeight() > expectedSize.getHeight();
    }

    public static boolean isSmallerArea(Size size, Size other) {
        // Strictly smaller: FULL_HD 2,073,600 < SIZE_1920X1440 2,764,800, while equal areas give
        // false.
        return area(size) < area(other);
    }
}
