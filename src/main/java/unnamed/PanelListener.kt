/*
 * Callbacks for a panel's creation, resizing with orientation and old and new sizes, showing and
 * hiding.
 */
package unnamed

interface PanelListener {
    fun onPanelCreated(panel: Panel?)
    fun onPanelSizeChanged(
        panel: Panel?,
        portrait: Boolean,
        oldWidth: Int,
        oldHeight: Int,
        width: Int,
        height: Int
    )

    fun onPanelShown()
    fun onPanelHidden()
}
