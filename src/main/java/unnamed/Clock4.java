/*
 * Supplies nanosecond time readings behind an interface; SYSTEM_CLOCK reads them from
 * System.nanoTime.
 */
package unnamed;

public interface Clock4 {
    long nanoTime();

    public static final Clock4 SYSTEM_CLOCK = new Clock4() {
        @Override
        public long nanoTime() {
            return System.nanoTime();
        }
    };
}
