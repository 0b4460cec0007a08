package unnamed

/** The call adapters' base (ResponseCallAdapter) under the name the coroutine adapters use. */
internal typealias BaseCallAdapter<R, BASERESP, T> = ResponseCallAdapter<R, BASERESP, T>
