/*
 * Describes a missing-signature error by type code and optional message, and reports it under a
 * fixed stat key with a default rate of 100.
 */
package unnamed

import com.drabebex.android.base.netclient.stat.StatType

internal data class NoSignError(
        val type: Int,
        val msg: String? = null,
) : StatTypeProvider {

    override fun type(): StatType {
        return NoSignStatConfig()
    }

    private class NoSignStatConfig : StatType {
        override val key: String = "android_no_sign_error"

        override val defaultRate: Float = 100F
    }
}
