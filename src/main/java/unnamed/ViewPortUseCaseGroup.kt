/*
 * A subclass of l5h built from CameraX use cases, an optional viewport and effects, or copied from
 * a wvj. Its l() override always returns true.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.camera.core.UseCase

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ViewPortUseCaseGroup(
    useCases: List<UseCase>,
    viewPort: zek? = null,
    effects: List<ri2> = listOf()
) : l5h(useCases, viewPort, effects) {

    constructor(useCaseGroup: wvj) : this(
        useCaseGroup.b(),
        useCaseGroup.c(),
        useCaseGroup.a()
    )

    @JvmField
    val enabled = true

    override fun l(): Boolean = enabled
}
