/*
 * Named integer result codes, each constant named after its own value. No two constants share a
 * value, so when branches over them never overlap.
 */
package unnamed

object ResultCodes2 {
    const val CODE_0 = 0
    const val CODE_123 = 123
    const val CODE_1710 = 1710
    const val CODE_134 = 134
    const val CODE_145 = 145
    const val CODE_111 = 111
    const val CODE_143 = 143
    const val CODE_223 = 223
    const val CODE_2710 = 2710
    const val CODE_234 = 234
    const val CODE_245 = 245
    const val CODE_211 = 211
    const val CODE_243 = 243
    /**
     * Codes 31 to 39 form one consecutive run.
     */
    const val CODE_31 = 31
    const val CODE_32 = 32
    const val CODE_33 = 33
    const val CODE_34 = 34
    const val CODE_35 = 35
    const val CODE_36 = 36
    const val CODE_37 = 37
    const val CODE_38 = 38
    const val CODE_39 = 39
    const val CODE_4 = 4
    const val CODE_511 = 511
    const val CODE_534 = 534
    const val CODE_611 = 611
    const val CODE_634 = 634
    const val CODE_7 = 7
    const val CODE_8 = 8
}
