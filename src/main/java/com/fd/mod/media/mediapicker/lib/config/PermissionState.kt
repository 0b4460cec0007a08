/*
 * Tracks the media library access permission flow, from no request needed, through explanation and
 * settings redirect, to full or partial grant.
 */
package com.fd.mod.media.mediapicker.lib.config

public enum class PermissionState {
    /**
     * 无需申请媒体库访问权限
     */
    NEED_NO_PERMISSION,

    /**
     * 正在显示解释请求媒体库访问权限原因的弹窗
     */
    ON_EXPLAIN_REQUEST_REASON,

    /**
     * 正在将用户定位到设置页面
     */
    ON_FORWARD_TO_SETTINGS,

    /**
     * 用户允许了完全访问
     */
    ALL_GRANTED,

    /**
     * 用户仅允许了所选媒体的访问
     */
    USER_SELECTED_GRANTED
}
