/*
 * Adapts a plain function into a ValueObserver; each changed value is passed through unchecked.
 */
package unnamed

class CallbackObserver<T>(private val function: (T) -> Unit) : ValueObserver<T?> {
    override fun onChanged(value: T?) {
        function.invoke(value as T)
    }
}
