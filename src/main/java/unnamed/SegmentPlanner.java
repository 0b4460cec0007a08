package unnamed;

public final class SegmentPlanner {
  public static final int BLOCK_SIZE = 8192;

  public static final class SegmentPlan {
    public final long[] starts;
    public final int[] sizes;
    public final int maxSize;

    public final long[] chunkOffsets;
    public final int[] chunkSizes;

    public final long totalBytes;  // length * total element count
    public final long totalSize;   // sum of all segment sizes

    public SegmentPlan(long[] starts, int[] sizes, int maxSize, long[] chunkOffsets,
        int[] chunkSizes, long totalBytes, long totalSize) {
      this.starts = starts;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.chunkOffsets = chunkOffsets;
      this.chunkSizes = chunkSizes;
      this.totalBytes = totalBytes;
      this.totalSize = totalSize;
    }
  }

  /**
   * Splits every row into segments of at most {@link #BLOCK_SIZE} bytes.
   *
   * @param componentSize bytes per element
   * @param offsets starting offset of each row
   * @param lengths row lengths (in elements)
   * @param length step multiplied by the running element count for each segment's chunk offset
   */
  public static SegmentPlan planSegments(int componentSize, long[] offsets, int[] lengths,
      long length) {
    // componentSize must be from 1 to BLOCK_SIZE, or this count is zero. For example, 4-byte
    // elements give 2048 per block.
    int numicesPerBlock = BLOCK_SIZE / componentSize;
    int segments = 0;
    // The first pass counts segments so that every array has exactly one slot per segment.
    for (int size : lengths) {
      segments += Assertions2.ceilDiv(size, numicesPerBlock);
    }
    long[] starts = new long[segments];
    int[] sizes = new int[segments];
    long[] chunkOffsets = new long[segments];
    int[] chunkSizes = new int[segments];

    int elementCount = 0;
    int dst = 0;
    int longestSegment = 0;
    int bytes = 0;
    for (int row = 0; row < lengths.length; row++) {
      int size = lengths[row];
      long start = offsets[row];
      // A zero-length row produces no segment. A row of 5000 four-byte elements yields sizes 8192,
      // 8192 and 3616.
      while (size > 0) {
        int remainder = Math.min(numicesPerBlock, size);
        starts[dst] = start;
        sizes[dst] = componentSize * remainder;
        bytes += sizes[dst];
        longestSegment = Math.max(longestSegment, sizes[dst]);
        // The offset uses the element count before this segment is added.
        chunkOffsets[dst] = elementCount * length;
        chunkSizes[dst] = 1;
        // start advances in bytes, not elements.
        start += sizes[dst];
        elementCount += remainder;
        size -= remainder;
        dst++;
      }
    }
    return new SegmentPlan(starts, sizes, longestSegment, chunkOffsets, chunkSizes,
        length * elementCount, bytes);
  }
}
