package unnamed

import io.objectbox.relation.ToMany

/**
 * 更新关联数据并保存
 * @param resetFirst 是否重置
 * @param body 更新处理
 */
inline fun <T> ToMany<T>.updateToMany(
    resetFirst: Boolean = false,
    body: (ToMany<T>) -> Unit
) {
    // reset() drops loaded entries and pending changes before body runs.
    if (resetFirst) {
        this.reset()
    }
    body.invoke(this)
    this.applyChangesToDb()
}
