/*
 * Holds media-picker settings and the current selection. copy gives a separate instance with its
 * own selection list. reset returns paging and options to their defaults and empties the
 * selection.
 */
package unnamed

import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

class PickerConfig {
    // 选择模式
    var selectMode = 1
    // 下拉刷新起始页
    var pageIndex = 0
    // 时间轴效果
    var lastModified: Long = 0
    // 排列顺序
    var sortOrder = 0
    // 开启压缩
    var compressed = false

    // 开启预览
    var preview = false

    // 开启裁剪
    var enableCrop = false

    // 开启拍照
    var showCamera = false

    // 是否为原图
    var original = false

    var selectedMedia: MutableList<LocalMedia> = ArrayList<LocalMedia>();

    /**
     * The selection list is copied into a new list, so adding to or removing from one list leaves
     * the other unchanged. The LocalMedia objects are shared.
     */
    fun copy(): PickerConfig {
        val config = PickerConfig()
        config.selectMode = selectMode
        config.pageIndex = pageIndex
        config.lastModified = lastModified
        config.sortOrder = sortOrder
        config.compressed = compressed
        config.enableCrop = enableCrop
        config.preview = preview
        config.showCamera = showCamera
        config.original = original
        config.selectedMedia = selectedMedia.toMutableList()
        return config
    }

    /**
     * selectMode and original are left unchanged here, unlike every other field. The selection
     * list is cleared in place, so anyone holding that list sees it emptied.
     */
    fun reset() {
        pageIndex = 0
        lastModified = 0
        sortOrder = 0
        compressed = false
        preview = false
        enableCrop = false
        showCamera = false
        if(!selectedMedia.isEmpty()) {
            selectedMedia.clear();
        }
    }
}
