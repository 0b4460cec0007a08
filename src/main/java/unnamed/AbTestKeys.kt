/*
 * Constant keys for the age-guide AB test and its three style variants.
 */
package unnamed

object AbTestKeys {
    /**
     * 年龄引导的AB test的key
     */
    const val AGE_GUIDE_AB_KEY = "age_guide_ab"

    const val A_STYLE_KEY = "a_style"
    const val B_STYLE_KEY = "b_style"
    const val C_STYLE_KEY = "c_style"
}
