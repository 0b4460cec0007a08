package unnamed

/**
 * Consumes values of type [T] in a suspending call.
 */
public interface SuspendConsumer<T> : SuspendFetcher<T> {
  /**
   * Suspends until the value has been handled.
   */
  public suspend fun consume(value: T)
}
