/*
 * A sealed scope with two abstract suspending calls. b maps a T to an R, and a is an extension on
 * yu4 that maps a U to an S.
 */
package unnamed

/**
 * 深递归的调用作用域
 */
@iqk(markerClass = [kotlin.c::class])
@nqh(version = "1.7")
@s3g
sealed class zu4<T, R> {

    abstract suspend fun b(value: T): R

    abstract suspend fun <U, S> yu4<U, S>.a(value: U): S

    @va5(
        message = "'invoke' should not be called from DeepRecursiveScope. " +
            "Use 'callRecursive' to do recursion in the heap instead of the call stack.",
        replaceWith = lxf(expression = "this.callRecursive(value)", imports = []),
        level = DeprecationLevel.ERROR
    )
    fun yu4<*, *>.c(value: Any?): Nothing {
        // Every call to c fails at once, whatever the receiver or the value.
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
    }
}
