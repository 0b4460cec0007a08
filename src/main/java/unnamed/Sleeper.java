package unnamed;

/**
 * Abstraction over {@link Thread#sleep(long)}.
 */
public interface Sleeper {

    /**
     * Delegates straight to Thread.sleep. Another Sleeper can take its place where real waiting is
     * not wanted.
     */
    Sleeper SYSTEM = new Sleeper() {
        @Override
        public void sleep(final long sleepFor) throws InterruptedException {
            Thread.sleep(sleepFor);
        }
    };

    /**
     * Equivalent to {@link Thread#sleep(long)}.
     *
     * @param sleepFor the time to sleep, in milliseconds.
     * @throws InterruptedException if the sleeping thread is interrupted.
     */
    void sleep(long sleepFor) throws InterruptedException;
}
