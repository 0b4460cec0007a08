/*
 * Subcategories of failures judged irrelevant to domain failover.
 */
package com.fd.lib.net.failover

/**
 * 无关错误细分类型
 */
enum class DomainIrrelevantKind {
    Other,
    Cancel,
    BlackListed,
    InvalidURL,
    App
}
