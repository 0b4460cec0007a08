/*
 * Answers SizeProvider queries through lambdas that the provide methods set later. Until a lambda
 * is set, or whenever it returns null, defaults apply: enabled is true, count is 0 and index is
 * -1.
 */
package unnamed

class PanelConfigProvider : SizeProvider {
    private var synchronizeKeyboardHeightProvider: (() -> Boolean?)? = null
    private var panelDefaultHeightProvider: (() -> Int?)? = null
    private var panelIdProvider: (() -> Int?)? = null

    override fun isEnabled(): Boolean =
        synchronizeKeyboardHeightProvider?.invoke() ?: true

    /**
     * The count comes from the panel default height lambda, and the index comes from the panel id
     * lambda.
     */
    override fun getCount(): Int =
        panelDefaultHeightProvider?.invoke() ?: 0

    override fun getIndex(): Int =
        panelIdProvider?.invoke() ?: -1

    fun providePanelId(getPanelId: () -> Int?) {
        panelIdProvider = getPanelId
    }

    fun providePanelDefaultHeight(getPanelDefaultHeight: () -> Int?) {
        panelDefaultHeightProvider = getPanelDefaultHeight
    }

    fun provideSynchronizeKeyboardHeight(synchronizeKeyboardHeight: () -> Boolean?) {
        synchronizeKeyboardHeightProvider = synchronizeKeyboardHeight
    }
}
