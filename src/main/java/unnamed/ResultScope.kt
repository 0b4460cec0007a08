/*
 * Declares an interface whose members all carry the UnstableApi2 marker; they take lambdas, values
 * or Booleans, most return marker types, and no behavior is defined here.
 */
package unnamed

import kotlin.contracts.InvocationKind

@ExperimentalMarker2
@SinceKotlin("1.3")
@UnstableApi2
public interface ResultScope {
    @SinceKotlin("2.4")
    @UnstableApi2
    public fun <R> result(lambda: LambdaFunction<R>)

    @UnstableApi2
    public fun state(): ApiMarker3

    @UnstableApi2
    public fun stateOf(value: Any?): ApiMarker3

    @UnstableApi2
    public fun <R> callsInPlace(
        lambda: LambdaFunction<R>,
        kind: InvocationKind = InvocationKind.UNKNOWN
    ): WindowExtensionMarker

    @UnstableApi2
    public fun valueOrNull(): ExperimentalApiMarker

    /**
     * These Boolean extensions are declared as members, so they resolve only where a ResultScope
     * is the receiver.
     */
    @ExtendedApiMarker
    @SinceKotlin("2.2")
    @UnstableApi2
    public fun <R> Boolean.returnsIf(lambda: LambdaFunction<R>): ExperimentalApi

    @ExtendedApiMarker
    @SinceKotlin("2.2")
    @UnstableApi2
    public fun Boolean.setIfReturns(value: ExperimentalApiMarker)
}
