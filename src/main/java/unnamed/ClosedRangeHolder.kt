/*
 * Declares an empty class whose only content is its superclass, RangeBase.
 */
package unnamed

class ClosedRangeHolder : kotlin.ranges.RangeBase() {

}
