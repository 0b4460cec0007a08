package unnamed

/**
 * Describes a single frame of the [current stack][getStackTraceElement] and allows
 * retrieving the whole logical call stack via the[getCallerFrame] chain.
 */
@SinceKotlin("1.3")
public interface StackFrame {
    /**
     * Returns the caller stack frame, i.e. the stack frame of the function that called this
     * one in the logical call stack.
     *
     * `null` should be returned if the caller is unknown.
     */
    public val callerFrame: StackFrame?

    /**
     * Returns the stack trace element describing the current stack frame, which includes
     * the file name, module name and line number, or `null` if it is unknown.
     */
    public fun getStackTraceElement(): StackTraceElement?
}
