package unnamed

/**
 * Does nothing.
 */
@nqh(version = "1.4")
public fun noOp() {
}
