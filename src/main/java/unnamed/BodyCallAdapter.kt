package unnamed

import retrofit2.CallAdapter

/** The network layer's call adapters: retrofit's CallAdapter (responseType + adapt). */
typealias BodyCallAdapter<R, T> = CallAdapter<R, T>
