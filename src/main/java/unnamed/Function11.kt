/*
 * Single-method interface for eleven-argument functions returning R; because it is a fun
 * interface, a lambda can implement it.
 */
package unnamed

public fun interface Function11<in A1, in A2, in A3, in A4, in A5, in A6, in A7, in A8, in A9, in A10, in A11, R> : BaseFunction<R> {
    public operator fun invoke(
        arg1: A1,
        arg2: A2,
        arg3: A3,
        arg4: A4,
        arg5: A5,
        arg6: A6,
        arg7: A7,
        arg8: A8,
        arg9: A9,
        arg10: A10,
        arg11: A11
    ): R
}
