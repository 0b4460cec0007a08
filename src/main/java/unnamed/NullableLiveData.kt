/*
 * A LiveData whose value is set to null at construction and that can only be created through
 * create().
 */
package unnamed

import androidx.lifecycle.LiveData

class NullableLiveData<T> : LiveData<T> {

    companion object {

        @JvmStatic
        fun <T> create(): LiveData<T> = NullableLiveData()

    }

    private constructor() : super() {
        value = null
    }

}
