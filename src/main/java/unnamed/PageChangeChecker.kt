/*
 * Decides whether a new paging viewport hint should replace the previous one. A higher generation
 * wins outright and a lower one loses. Within one generation, an Access hint beats a Presented
 * one, and any change in presented item counts replaces. Otherwise the load direction's edge
 * offset decides, and every remaining case replaces.
 */
package unnamed

import androidx.paging.LoadType

fun GenerationalViewportHint.shouldReplace(previous: GenerationalViewportHint, loadType: LoadType): Boolean {
    if (generation > previous.generation) {
        return true
    } else if (generation < previous.generation) {
        return false
    }

    // Access replaces Presented; the reverse is rejected below.
    if (previous.viewportHint is ViewportHint.Presented && viewportHint is ViewportHint.Access) {
        return true
    }

    if (viewportHint is ViewportHint.Presented && previous.viewportHint is ViewportHint.Access) {
        return false
    }

    if (viewportHint.presentedItemsBefore != previous.viewportHint.presentedItemsBefore) {
        return true
    }

    if (viewportHint.presentedItemsAfter != previous.viewportHint.presentedItemsAfter) {
        return true
    }

    // For PREPEND, previous first offset 2 and new first offset 3 keeps the previous hint; equal
    // or smaller new offsets replace.
    if (loadType == LoadType.PREPEND) {
        if (previous.viewportHint.originalPageOffsetFirst < viewportHint.originalPageOffsetFirst) {
            return false
        }
    } else if (loadType == LoadType.APPEND) {
        if (previous.viewportHint.originalPageOffsetLast < viewportHint.originalPageOffsetLast) {
            return false
        }
    }

    return true
}
