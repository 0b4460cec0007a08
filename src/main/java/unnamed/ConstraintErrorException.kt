/*
 * Passes the fixed constraint-error type string to hr5 from a no-argument constructor.
 */
package unnamed

class ConstraintErrorException : hr5 {
    companion object {
        const val TYPE_CONSTRAINT_ERROR = "androidx.credentials.TYPE_CONSTRAINT_ERROR"
    }

    constructor() : super(
        TYPE_CONSTRAINT_ERROR
    )
}
