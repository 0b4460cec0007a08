/*
 * Lets callers subscribe and unsubscribe consumers of multi-window mode change information.
 */
package unnamed

interface MultiWindowModeSource {

    fun addOnMultiWindowModeChangedListener(listener: ValueConsumer2<MultiWindowModeChangedInfo>)
    fun removeOnMultiWindowModeChangedListener(listener: ValueConsumer2<MultiWindowModeChangedInfo>)
}
