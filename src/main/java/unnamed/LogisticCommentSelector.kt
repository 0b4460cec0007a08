/*
 * Tracks one selected index into tag.tagList, starting at -1 for none, plus a set of toggled
 * sub-tags keyed by remarkContent. selectIndex only ever sets the selection and never clears it.
 */
package unnamed

class LogisticCommentSelector(val tag: LogisticCommentTag) {
    /**
     * Map<RemarkContent, SubCommentTag>
     */
    val subCommentTags = HashMap<String, SubCommentTag>()
    val selectedIndex = LiveValue<Int>().apply { value = -1 }
    var selectedText = ""

    fun selectIndex(index: Int, isSelected: Boolean) {
        if (isSelected) {
            selectedIndex.value = index
        }
    }

    fun getSubCommentLabels(): List<String> {
        return subCommentTags.values.map { it.label }
    }

    fun getSelectedItemName(): String {
        // A missing list or an index outside it, including -1, yields an empty string.
        return tag.tagList?.getOrNull(selectedIndex.value ?: -1)?.dimensionValue.orEmpty()
    }

    fun hasSelection() = selectedIndex.value!! > -1

    fun containsSubTag(tag: SubCommentTag): Boolean {
        return subCommentTags.containsValue(tag)
    }

    /**
     * Membership is checked by value, while removal goes by the remarkContent key.
     */
    fun toggleSubTag(tag: SubCommentTag) {
        if (containsSubTag(tag)) {
            subCommentTags.remove(tag.remarkContent)
        } else {
            subCommentTags[tag.remarkContent] = tag
        }
    }
}
