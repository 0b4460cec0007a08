package unnamed

/** One preview image of a text post template: its link, and whether it is the chosen one. */
data class TemplateItem(val link: String, val isChecked: Boolean = false)
