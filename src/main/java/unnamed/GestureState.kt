package unnamed

import androidx.annotation.RestrictTo

@InternalApi
internal sealed class GestureState {
    /**
     * No gesture is ongoing.
     */
    object Idle : GestureState() {
        /**
         * Fixed text, since there is only one Idle.
         */
        override fun toString(): String = "Idle()"
    }

    /**
     * A gesture is ongoing.
     *
     * [direction] can be [DIRECTION_FORWARD], [DIRECTION_NONE], and [DIRECTION_UNKNOWN] while touch is in-progress.
     */
    class InProgress(
        val latestEvent: NavigationEvent,
        @GestureStateMarker
        val direction: Int
    ) : GestureState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same class, not just a GestureState.
            if (other == null || javaClass != other.javaClass) return false
            other as InProgress
            if (direction != other.direction) return false
            if (latestEvent != other.latestEvent) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals, so equal states hash alike.
            return direction * 31 + latestEvent.hashCode()
        }

        override fun toString(): String {
            return "InProgress(latestEvent=$latestEvent, direction=$direction)"
        }
    }

    /**
     * Source retention only: it marks which direction values are allowed for tooling and has no
     * effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
    )
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    annotation class GestureStateMarker

    companion object {
        /**
         * Touch not in progress
         */
        const val DIRECTION_NONE = 0

        /**
         * Touch in progress, forward direction
         */
        const val DIRECTION_FORWARD = 1

        /**
         * Touch in progress, unknown direction
         */
        const val DIRECTION_UNKNOWN = -1
    }
}
