package unnamed

/** The data that a successful Twitter call hands its callback. */
class TwitterResult<T>(@JvmField val data: T?)
