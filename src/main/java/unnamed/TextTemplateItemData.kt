/*
 * Holds a template URL and whether it is selected, which defaults to not selected.
 */
package unnamed

data class TextTemplateItemData(
    val url: String,
    val isSelected: Boolean = false
)
