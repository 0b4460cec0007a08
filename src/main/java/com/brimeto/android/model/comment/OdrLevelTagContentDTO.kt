/*
 * Holds the same four tag fields as CommentTagWithIcon, without defaults. Keep stops shrinking
 * from renaming them.
 */
package com.brimeto.android.model.comment

import androidx.annotation.Keep

@Keep
data class OdrLevelTagContentDTO(
        val tagIcon: String?, // 标签的图标
        val tagColor: String?, // 标签的颜色
        val tagName: String?, // 标签的名称
        val tagBackColor: String? // 标签的背景颜色
)
