/*
 * An immutable record of one swipe frame: which edge, progress from 0 to 1, touch position and
 * frame time. Two events are equal only when all five values match.
 */
package unnamed

import androidx.annotation.FloatRange
import androidx.annotation.IntDef
import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MetadataAnnotation
class NavigationEvent2 @ApiEntry @JvmOverloads constructor(
    @Edge val swipeEdge: Int = EDGE_RIGHT,
    @FloatRange(from = 0.0, to = 1.0)
    val progress: Float = 0f,
    @FloatRange(from = 0.0)
    val touchX: Float = 0f,
    @FloatRange(from = 0.0)
    val touchY: Float = 0f,
    val frameTimeMillis: Long = 0L,
) {
    /**
     * Edge codes accepted by swipeEdge; the constructor's default is EDGE_RIGHT.
     */
    companion object {
        const val EDGE_NONE = 0
        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 2
    }

    @IntDef(
        value = [
            EDGE_NONE,
            EDGE_LEFT,
            EDGE_RIGHT
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.CLASS,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.TYPE
    )
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    annotation class Edge

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NavigationEvent2::class.java != other::class.java) return false
        other as NavigationEvent2
        if (touchX != other.touchX) return false
        if (touchY != other.touchY) return false
        if (progress != other.progress) return false
        if (swipeEdge != other.swipeEdge) return false
        if (frameTimeMillis != other.frameTimeMillis) return false
        return true
    }

    /**
     * Mixes the same five fields that equals checks, in a fixed order with multiplier 31; a field
     * added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = touchX.hashCode()
        result = 31 * result + touchY.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + swipeEdge.hashCode()
        result = 31 * result + frameTimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationEvent(" +
            "touchX=$touchX, " +
            "touchY=$touchY, " +
            "progress=$progress, " +
            "swipeEdge=$swipeEdge, " +
            "frameTimeMillis=$frameTimeMillis" +
            ")"
    }
}
