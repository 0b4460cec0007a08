package com.fd.api.search

/**
 * Each entry carries a distinct numeric string key, 1 through 8.
 */
enum class SearchEntry(val key: String) {

    //首页
    HOME("1"),

    //品类
    CATEGORY("2"),

    //店铺
    SHOP("3"),

    //商品详情
    DETAIL("4"),

    //MEGA_DEAL
    MEGA_DEAL("5"),

    //FLEX
    FLEX("6"),

    OUTLETS("7"),

    //NOTE
    NOTE("8")
}
