package unnamed

/** The sampled request statistics by their default rate: the stats of StatRates under the names that the interceptors use. */
object NetStatKeys {

    @JvmStatic
    val sampleStat100 = StatRates.getHighRateStat()

    @JvmStatic
    val sampleStat10 = StatRates.getLowRateStat()
}
