/*
 * Callback with one method for a result of type V and one for a failure.
 */
package unnamed;

public interface ResultCallback5<V> {

	void onSuccess(V result);

	void onFailure(Throwable throwable);
}
