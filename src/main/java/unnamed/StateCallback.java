/*
 * Callback with one method taking a Result3 update and one signalling a reset.
 */
package unnamed;

public interface StateCallback {
    void onUpdate(Result3 res);
    void onReset();
}
