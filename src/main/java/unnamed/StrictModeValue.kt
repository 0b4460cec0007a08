/*
 * Represents a failed validation. The exception is built as soon as the object is made.
 * getValueOrNull then throws it, logs the message, or stays silent according to the mode. The
 * logging and silent modes return null.
 */
package unnamed

import androidx.window.core.VerificationMode
import androidx.window.core.WindowStrictModeException

/** A [Validator] that reports its failure according to [verificationMode]. */
internal class StrictModeValue<T : Any>(
    val value: T,
    val tag: String,
    val message: String,
    val logger: Logger3,
    val verificationMode: VerificationMode
) : Validator<T>() {

    /**
     * Built eagerly, so its trace records where this object was created. drop(2) removes the two
     * innermost frames.
     */
    val exception: WindowStrictModeException =
        WindowStrictModeException(formatFailureMessage(value, message)).apply {
            stackTrace = stackTrace.drop(2).toTypedArray()
        }

    /**
     * Further conditions are ignored: once validation has failed, the result stays failed.
     */
    override fun withCondition(message: String, condition: (T) -> Boolean): Validator<T> {
        return this
    }

    override fun getValueOrNull(): T? {
        return when (verificationMode) {
            VerificationMode.STRICT -> throw exception
            VerificationMode.LOG -> {
                logger.log(tag, formatFailureMessage(value, message))
                null
            }
            VerificationMode.QUIET -> null
        }
    }
}
