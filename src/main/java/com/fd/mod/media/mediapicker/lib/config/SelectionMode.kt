package com.fd.mod.media.mediapicker.lib.config

/**
 * 媒体选择模式
 */
public enum class SelectionMode
{
    /**
     * 单选模式
     */
    SINGLE,

    /**
     * 仅允许单选
     */
    ONLY_SINGLE,

    /**
     * 多选模式
     */
    MULTIPLE
}
