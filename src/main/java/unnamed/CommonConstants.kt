/*
 * Shared compile-time constants: default page size, text length limit and type strings.
 */
package unnamed

/**
 * 常用的公用常量
 */
object CommonConstants {

    const val PAGE_SIZE = 20 //默认每页分页数量

    // 最大文本字数
    const val MAX_TEXT_LENGTH = 500

    const val TYPE_OPEN = "OPEN"
    const val TYPE_USER = "USER"
}
