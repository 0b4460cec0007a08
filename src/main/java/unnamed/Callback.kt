package unnamed

/** The request callback under the name the shared callbacks (ProgressCallback, RefreshCallback, ...) use. */
typealias Callback<T> = com.brimeto.android.viewmodel.Callback<T>
