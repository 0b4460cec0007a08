/*
 * Holds a single log tag constant for use within this module.
 */
package unnamed

internal object MultiResourceLiveDataTags {
    const val TAG = "MultiResourceLiveData"
}
