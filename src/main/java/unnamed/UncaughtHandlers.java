package unnamed;

import java.util.Locale;
import java.util.logging.Level;

@NonNullByDefault
@Concurrency
@Internal
public final class UncaughtHandlers {

  /**
   * The handler logs the failure and then ends the process with status 1.
   */
  public static Thread.UncaughtExceptionHandler createDefaultHandler() {
    return new LoggingUncaughtHandler(Runtime.getRuntime());
  }

  @ExperimentalApi
  public static final class LoggingUncaughtHandler implements Thread.UncaughtExceptionHandler {

    public static final LazyLogger logger = new LazyLogger(LoggingUncaughtHandler.class);
    public final Runtime runtime;

    public LoggingUncaughtHandler(Runtime runtime) {
      this.runtime = runtime;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
      // Logging can fail too, so a failure here falls back to stderr.
      try {
        logger.getLogger()
            .log(Level.SEVERE, String.format(Locale.ROOT,
                "Caught an exception in %s.  Shutting down.", t), e);
      } catch (Throwable ignored) {
        try {
          // This is an exception we cannot recover from and also cannot log to the normal logging
          // system, so last ditch, try printing to STDERR.
          System.err.println(e.getMessage());
          System.err.println(ignored.getMessage());
        } catch (Throwable doubleIgnored) {
          // Exits before rethrowing. The throw is reached only if exit returns.
          runtime.exit(1);
          throw doubleIgnored;
        }
      }
      // Every path that gets here ends the process with exit status 1.
      runtime.exit(1);
    }
  }
}
