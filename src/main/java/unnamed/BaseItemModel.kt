package unnamed

import androidx.databinding.ObservableField

/**
 * A review question on the write-review screen and the answer chosen for it (cell_comment_qa_tag_answer).
 */
open class BaseItemModel(val item: ItemData) {
    private val selectedTag = ObservableField<Tag2>()

    fun getSelectedTag() = selectedTag
}
