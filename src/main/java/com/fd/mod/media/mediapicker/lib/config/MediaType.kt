/*
 * Declares which kinds of media a picker selection is limited to.
 */
package com.fd.mod.media.mediapicker.lib.config

/**
 * 选择的全部的图片、视频、还是音频、实况照片
 */
public enum class MediaType
{
    ALL,IMAGE,VIDEO,AUDIO,LIVE_PHOTO
}
