package unnamed

import com.fd.models.coment.Tag

/**
 * tags can be null, so check it before using selectIndex with it.
 */
interface TagSelectionListener {
    /**
     * 点击tag项事件
     * @param tags 已经选择的tags值，与相对应的Tag位置
     */
    fun onTagsSelected(tags: List<Tag>?, selectIndex: Int)
}
