package unnamed

import com.drabebex.android.base.netclient.stat.StatSampleConfig

/**
 * Same shape as sampleStat100; only the key and default rate differ.
 */
val sampleStat10: StatSampleConfig = object : StatSampleConfig {
    override val key: String = "10210002"
    override val defaultRate: Float = 10f
}

val sampleStat100: StatSampleConfig = object : StatSampleConfig {
    override val key: String = "10410002"
    override val defaultRate: Float = 100f
}
