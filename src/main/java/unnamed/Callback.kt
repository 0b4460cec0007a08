package unnamed

/** The request callback under the name the shared callbacks of package unnamed use. */
typealias Callback<T> = com.brimeto.android.viewmodel.Callback<T>
