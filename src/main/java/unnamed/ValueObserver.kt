package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer under the name that the pages use. */
fun interface ValueObserver<T> : Observer<T>
