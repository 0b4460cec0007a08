/*
 * Contract for objects that expose a nullable string through ctm().
 */
package unnamed

interface CampaignTagProvider {
    fun ctm(): String?
}
