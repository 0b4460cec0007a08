package unnamed

/** The base of the holders that keep one reference (an activity, or nothing) for later use. */
abstract class BaseHolder
