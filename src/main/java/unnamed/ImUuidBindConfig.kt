/*
 * Holds compile-time constants: a debug switch, which is off, and a log tag.
 */
package unnamed

object ImUuidBindConfig {
    /**
     * 是否为开发模式
     */
    const val DEBUG_ENABLED = false

    /**
     * Tag Name
     */
    const val UUID_BIND_TAG = "Zenvolia_IM_UUIDBIND_TCloud"
}
