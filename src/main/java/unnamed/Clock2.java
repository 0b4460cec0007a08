package unnamed;

public interface Clock2 {

    /**
     * Wall-clock time, which can jump when the system clock changes. It does not suit interval
     * measurement.
     */
    public static final Clock2 SYSTEM = new Clock2() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    long currentTimeMillis();
}
