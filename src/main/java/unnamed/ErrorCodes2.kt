/*
 * Groups integer constants as compile-time values. Several are written in hexadecimal, and four
 * different names share the value -1, so comparing a code against any of those names gives the
 * same result.
 */
package unnamed

object ErrorCodes2 {

    const val CODE_UNSET = -1

    const val CODE_864 = 864

    const val CODE_868 = 868

    const val CODE_872 = 872

    const val CODE_873 = 873

    const val CODE_114157 = 114157

    /**
     * Same value as CODE_UNSET and the other unset names, so none of them can be told apart at
     * runtime.
     */
    const val CODE_UNSET_SECOND = -1

    const val CODE_879 = 879

    const val CODE_875 = 875

    const val CODE_877 = 877

    const val CODE_9073 = 9073

    /**
     * Each hex literal in this object equals the decimal in its name: for example, 0x121 is 289
     * and 0x372 is 882.
     */
    const val CODE_289 = 0x121
    const val CODE_291 = 0x123

    const val CODE_315 = 0x13B

    const val CODE_116519 = 116519

    const val CODE_882 = 0x372
    const val CODE_866 = 0x362
    const val CODE_619 = 0x26B
    const val CODE_867 = 0x363
    const val CODE_878 = 0x36E
    const val CODE_893 = 893
    const val CODE_115162 = 115162
    const val CODE_115837 = 115837
    const val CODE_115838 = 115838
    const val CODE_UNSET_FOURTH = -1
    const val CODE_10608 = 10608

    const val CODE_115161 = 115161

    const val CODE_UNSET_THIRD = -1

    const val CODE_10369 = 10369

    const val CODE_114649 = 114649

    const val CODE_122598 = 122598

    const val CODE_124397 = 124397
}
