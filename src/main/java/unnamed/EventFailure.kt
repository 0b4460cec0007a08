/*
 * A failed event outcome that holds the thrown error and whether it is fatal; equality and
 * hashCode both compare the two fields.
 */
package unnamed

class EventFailure(val isFatal:Boolean, val error:Throwable) : EventOutcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFailure) return false
        if (error != other.error) return false
        return isFatal == other.isFatal
    }

    override fun hashCode(): Int = isFatal.hashCode() + error.hashCode() * 31

    override fun toString(): String = "EventFailure(error=$error, isFatal=$isFatal)"
}
