/*
 * Tags a data stream with a string; as a data class, two Signals are equal when their tags match,
 * so resetSignal() equals any Signal built with RESET_TAG.
 */
package unnamed

/**
 * 数据流Tag识别
 */
data class Signal(val tag: String = "internal_not_set") {

    companion object {
        const val RESET_TAG = "Signal_reset_internal"

        /**
         * 创建一个新的Signal对象
         * @param tag Signal的标识
         * @return 新的Signal对象
         */
        @JvmStatic
        fun fromTag(tag: String = "internal_not_set"): Signal {
            return Signal(tag)
        }

        /**
         * 返回重置Signal对象，该对象用于重置Observer中的Signal
         */
        @JvmStatic
        fun resetSignal(): Signal {
            return Signal(RESET_TAG)
        }
    }
}
