/*
 * Enumerates the states a blank-page placeholder widget can show.
 */
package com.fd.lib.widget

/**
 * 空页面状态：隐藏、等待、为空、重试
 */
public enum class EmptyState
{
    HIDE,WAITING,EMPTY,RETRY
}
