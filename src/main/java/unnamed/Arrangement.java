/*
 * Scores one way to fill a target total with small, medium and large items, and searches count
 * combinations for the cheapest. The constructor clamps the small size, adjust fits the sizes to
 * the target, and costOf weights the gap to the requested large size by priority. findBest builds
 * one instance per combination and keeps the lowest cost.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 给定小、中、大三种 Item 的数量与尺寸，调整尺寸以填满目标总大小，并按优先级计算与期望大 Item 尺寸的差距
 */
public final class Arrangement {

    public static final float SIZE_FACTOR = 0.1F;

    public final int priority;
    public final int smallCount;
    public float smallSize;
    public final int mediumCount;
    public float mediumSize;
    public final int largeCount;
    public float largeSize;

    public final float cost;

    public Arrangement(int priority,
                float smallInitialSize, float smallMinSize, float smallMaxSize, int smallCount,
                float mediumSize, int mediumCount, float largeSize, int largeCount,
                float targetTotalSize) {
        this.priority = priority;

        this.smallSize = kqb.d(smallInitialSize, smallMinSize, smallMaxSize);
        this.smallCount = smallCount;

        this.mediumSize = mediumSize;
        this.mediumCount = mediumCount;

        this.largeSize = largeSize;
        this.largeCount = largeCount;

        // Here largeSize is the parameter, not the field, so adjust and costOf compare against the
        // requested size while the field holds the computed one. adjust must run first because the
        // cost reads the adjusted field.
        adjust(targetTotalSize, smallMinSize, smallMaxSize, largeSize);
        cost = costOf(largeSize);
    }

    /**
     * 遍历所有数量组合，返回代价最小的排列；代价为 0 时立即返回
     */
    public static Arrangement findBest(
            float targetTotalSize,
            float smallInitialSize, float smallMinSize, float smallMaxSize, int[] smallCandidates,
            float mediumSize, int[] mediumCandidates,
            float largeSize, int[] largeCandidates) {
        // Priority rises in loop order, and the strict < keeps the earlier of two equal costs.
        // Empty candidate arrays give null. If every combination is invalid, the first one built
        // is returned.
        Arrangement best = null;
        int priority = 1;
        for (int largeCount : largeCandidates)
            for (int mediumCount : mediumCandidates)
                for (int smallCount : smallCandidates) {
                    Arrangement it = new Arrangement(priority++,
                            smallInitialSize, smallMinSize, smallMaxSize, smallCount,
                            mediumSize, mediumCount,
                            largeSize, largeCount,
                            targetTotalSize);
                    if (best == null || it.cost < best.cost) {
                        if (it.cost == 0) return it;
                        best = it;
                    }
                }
        return best;
    }

    /**
     * 根据给定的总大小、小 Item 数量与大小，计算大 Item 的大小（中等 Item 按一半计）
     */
    public float computeSize(float targetTotalSize, int smallCount1, float smallSize1, int mediumCount, int largeCount) {
        // Medium is the midpoint of small and large, so total = large*(L+M/2) + small*(S+M/2).
        // Example: target 100, S=2, small 10, M=2, L=1 gives (100-30)/2 = 35, with medium 22.5.
        float n = smallCount1 <= 0 ? 0 : smallSize1;
        float m = largeCount + mediumCount / 2F;
        return (targetTotalSize - (smallCount1 + mediumCount / 2F) * n) / m;
    }

    /**
     * 计算期望的大 Item 大小与实际大小之间的差距，并乘以优先级；排列无效时返回最大值
     */
    public float costOf(float largeSize1) {
        // Example: priority 3, requested 40, computed 39.5 gives 1.5.
        if (!isValid()) return Float.MAX_VALUE;
        return Math.abs(largeSize1 - largeSize) * priority;
    }

    /**
     * 在允许的范围内调整小 Item 的大小，再据此计算中等与大 Item 的大小，并尽量向期望的大 Item 大小靠拢
     */
    public void adjust(float targetTotalSize, float smallMinSize, float smallMaxSize, float largeSize1) {
        // e is split evenly over the small items, and each step stops at the min or max size.
        final float e = targetTotalSize - totalSize();
        if (smallCount > 0 && e > 0) {
            smallSize += Math.min(e / smallCount, smallMaxSize - smallSize);
        } else if (smallCount > 0 && e < 0) {
            smallSize += Math.max(e / smallCount, smallMinSize - smallSize);
        }

        largeSize = computeSize(targetTotalSize, smallCount, smallSize, mediumCount, largeCount);
        mediumSize = (smallSize + largeSize) / 2;
        if (mediumCount > 0 && largeSize != largeSize1) {
            // Moving delta between medium and large keeps the total unchanged. Example: de 5, cap
            // 0.1*22.5*2 = 4.5, so medium becomes 20.25 and large 39.5, and the sum is still 100.
            float de = (largeSize1 - largeSize) * largeCount;
            float delta = Math.min(Math.abs(de), SIZE_FACTOR * mediumSize * mediumCount);
            if (de > 0) {
                mediumSize -= delta / mediumCount;
                largeSize += delta / largeCount;
            } else {
                mediumSize += delta / mediumCount;
                largeSize -= delta / largeCount;
            }
        }
    }

    public boolean isValid() {
        // Sizes are only checked when both small and large items exist; then they must strictly
        // rise by kind.
        if (largeCount > 0 && smallCount > 0 && mediumCount > 0)
            return largeSize > mediumSize && mediumSize > smallSize;
        else if (largeCount > 0 && smallCount > 0)
            return largeSize > smallSize;
        return true;
    }

    public float totalSize() {
        return (largeCount * largeSize) + (mediumCount * mediumSize) + (smallCount * smallSize);
    }

    @Override
    @NonNull
    public String toString() {
        return "Arrangement [priority=" + priority + ", smallCount=" + smallCount + ", smallSize=" + smallSize
                + ", mediumCount=" + mediumCount + ", mediumSize=" + mediumSize + ", largeCount=" + largeCount
                + ", largeSize=" + largeSize + ", cost=" + cost + "]";
    }

}
