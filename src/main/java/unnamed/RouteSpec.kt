package unnamed

import kotlin.reflect.KCallable

/**
 * A callable that also reports the modifiers of a function.
 */
public interface RouteSpec<out R> : KCallable<R>, ResultMarker<R>
{
    /** `true` if this callable has `infix` modifier. */
    @SinceKotlin("1.1")
    public val isInfix: Boolean

    /** `true` if this callable has `external` modifier. */
    @SinceKotlin("1.1")
    public val isExternal: Boolean

    /** `true` if this callable has `operator` modifier. */
    @SinceKotlin("1.1")
    public val isOperator: Boolean

    /** `true` if this callable is suspendable. */
    @SinceKotlin("1.1")
    override val isSuspend: Boolean

    /** `true` if this callable is inline. */
    @SinceKotlin("1.1")
    public val isInline: Boolean
}
