package unnamed

import androidx.lifecycle.q

class NullableLiveData<T> : q<T> {

    companion object {

        /**
         * The constructor is private, so create() is the only way to get an instance.
         */
        @JvmStatic
        fun <T> create(): q<T> = NullableLiveData()

    }

    private constructor() : super() {
        o(null)
    }

}
