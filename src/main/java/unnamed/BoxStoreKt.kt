/*
 * Extensions on an ObjectBox BoxStore that look up a Box by reified type or through qja.d on a ska
 * value, and that let a coroutine wait for an asynchronous transaction.
 */
package unnamed

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.TxCallback
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The coroutine resumes once, from txFinished: a non-null err is thrown in the caller, and
 * otherwise result is returned.
 */
suspend fun <V> BoxStore.awaitCallable(callable: Callable<V>): V = suspendCoroutine { cont ->
    callInTxAsync(callable, object : TxCallback<V> {
        override fun txFinished(result: V, err: Throwable?) {
            if (err != null) {
                cont.resumeWithException(err)
            } else {
                cont.resume(result)
            }
        }
    })
}

inline fun <reified T> BoxStore.boxOf(): Box<T> = boxFor(T::class.java)


fun <T> BoxStore.boxOfClass(clazz: ska<T>): Box<T> =
    boxFor(
        qja.d(clazz)
    )
