/*
 * Holds an adId string and a limit-ad-tracking flag that defaults to false; toString prints both
 * as labelled fields.
 */
package unnamed

data class AdIdInfo(
    val adId: String,
    val isLimitAdTrackingEnabled: Boolean = false,
) {

    override fun toString(): String {
        return "AdId: adId=" + adId + ", isLimitAdTrackingEnabled=" + isLimitAdTrackingEnabled;
    }
}
