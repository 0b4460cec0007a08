package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import com.tencent.qcloud.tuicore.component.interfaces.TUIValueCallback;

/**
 * Every method defaults to a no-op, so an implementer overrides only the media kinds it supports.
 */
public interface IDownloadProvider {

    default void downloadImage(String messageId, TUIValueCallback<String> callback) {
    }

    default void downloadSound(String messageId, TUIValueCallback<String> callback) {
    }

    default void downloadFile(String messageId, TUIValueCallback<String> callback) {
    }

    default void downloadVideo(String messageId, TUIValueCallback<String> callback) {
    }

    default void downloadVideoSnapshot(String messageId, TUIValueCallback<String> callback) {
    }

}
