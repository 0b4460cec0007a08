/*
 * Exposes two fixed StatRate objects, each pairing a constant key with a default rate; both
 * getters return the same instance on every call.
 */
package unnamed

import com.drabebex.android.base.netclient.stat.StatRate

object StatRates {
    private val lowRateStat: StatRate = object :
        StatRate {
        override val key: String = "10297031"

        override val defaultRate: Float = 10F
    }
    private val highRateStat: StatRate = object :
        StatRate {
        override val key: String = "10597013"

        override val defaultRate: Float = 100F
    }

    fun getHighRateStat(): StatRate {
        return highRateStat
    }

    fun getLowRateStat(): StatRate {
        return lowRateStat
    }


}
