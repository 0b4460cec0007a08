/*
 * Adapts a plain lambda to LiveData observation: the block is wrapped in a ValueObserver,
 * registered with the owner, and that same observer is returned.
 */
package unnamed

import androidx.lifecycle.LiveData

@Deprecated(message = """This extension method is not required when using Kotlin 1.4. You should remove "import androidx.lifecycle.observe"""")
@MainThreadOnly
inline fun <T> LiveData<T>.observeLiveData(owner: LifecycleHolder, crossinline block: (T) -> Unit): ValueObserver<T> {
  val observer = object: ValueObserver<T> {
    override fun onChanged(value: T) = block(value)
  }
  observe(owner, observer)
  return observer
}
