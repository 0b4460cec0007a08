package unnamed

// 表示未设置的值
internal const val NOT_SET_VALUE = "internal_not_set"
// 表示未设置的整数值
internal const val NOT_SET_CODE = -8000

/**
 * 映射Resource中数据的函数
 * @param apply 数据转换函数
 * @return 转换后的Resource
 */
internal inline fun <X, Y> Resource<X>.mapValue(apply: (X?) -> Y?): Resource<Y> {
    // Only data passes through apply; status, url, headers, error, code, message and tag are
    // copied unchanged.
    return Resource(status, url, headers, apply(data), error, code, message, tag)
}
