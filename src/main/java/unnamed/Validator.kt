/*
 * Declares a validator that lets callers chain conditions on one value and then yields the value
 * or null. Instances come from the create extension, which wraps the receiver in ValidatorImpl
 * with a tag, a verification mode and a logger.
 */
package unnamed

import androidx.window.core.VerificationMode

/**
 * [Validator] 根据给定条件校验一个值。
 *
 * 可以通过 [Validator.Companion.create] 创建实例。
 */
abstract class Validator<out T> {
    /**
     * 追加一个校验条件。
     *
     * @param errorMessage 条件不满足时使用的消息。
     * @param f 对值进行判断的条件。
     * @return 带有该条件的 [Validator]。
     */
    abstract fun withCondition(errorMessage: String, f: (T) -> Boolean): Validator<T>

    abstract fun getValueOrNull(): T?

    companion object {
        /**
         * 为给定值实例化 [ValidatorImpl]。
         */
        fun <T : Any> T.create(
            tag: String,
            verificationMode: VerificationMode = VerificationModeHolder.verificationMode,
            logger: Logger = DebugLogger
        ): Validator<T> {
            return ValidatorImpl(this, tag, verificationMode, logger)
        }
    }

    /**
     * Builds the failure text as the error message followed by the value.
     */
    fun formatFailureMessage(value: Any, errorMessage: String): String {
        return "$errorMessage value: $value"
    }
}
