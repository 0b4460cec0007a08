/*
 * Keeps up to five nested trace sections, each with its label and start time, and forwards begins
 * and ends to Tracing. Begins past the limit are only counted, and later ends use up that count
 * first, returning 0.
 */
package unnamed;

public class TraceSectionStack {
  public static final int MAX_DEPTH = 5;
  public final String[] labels = new String[MAX_DEPTH];
  public final long[] startTimes = new long[MAX_DEPTH];
  public int depth = 0;
  public int overflowCount = 0;

  public void beginSection(String label) {
    if (depth == labels.length) {
      overflowCount++;
      return;
    }
    labels[depth] = label;
    startTimes[depth] = System.nanoTime();
    Tracing.beginSection(label);
    depth++;
  }

  public float endSection(String label) {
    if (overflowCount > 0) {
      overflowCount--;
      return 0f;
    }

    depth--;
    if (depth == -1) {
      Preconditions4.fail("Can't end trace section. There are none.");
      depth = 0;
      return 0f;
    }

    if (!label.equals(labels[depth])) {
      Failures.fail("Unbalanced trace call ", label, ". Expected ", labels[depth], ".");
      return 0f;
    }
    Tracing.endSection();
    // Elapsed nanoseconds divided by 1,000,000 gives milliseconds: 2,500,000 ns returns 2.5.
    return (System.nanoTime() - startTimes[depth]) / 1000000f;
  }
}
