package unnamed;

/**
 * The refresh layout that a refresh header or footer is attached to (SmartRefreshLayout's
 * RefreshLayout); the headers get it in their state callbacks.
 */
public interface Event2 {
}
