/*
 * Holds one custom audience: five required fields (buyer, name, two URIs and the ads) and four
 * optional ones that default to null. Equality, hashing and toString are written by hand over all
 * nine properties, so instances with equal fields behave the same as map keys or in sets. The
 * nested Builder takes the five required values up front and lets any field be replaced through
 * chained setters. Its build method then copies the current values into a new instance.
 */
package unnamed

import android.net.Uri
import java.time.Instant

class CustomAudience2(



    val buyer: AdTechIdentifierWrapper,


    val name: String,


    val dailyUpdateUri: Uri,


    val biddingLogicUri: Uri,


    val ads: List<AdDataModel>,

    val activationTime: Instant? = null,


    val expirationTime: Instant? = null,


    val userBiddingSignals: AdSignals? = null,


    val trustedBiddingSignals: TrustedBiddingData2? = null,

) {
    /**
     * Compares all nine properties; ads uses List equality, so the same ads in another order make
     * two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAudience2) return false
        return buyer == other.buyer &&
                name == other.name &&
                activationTime == other.activationTime &&
                expirationTime == other.expirationTime &&
                dailyUpdateUri == other.dailyUpdateUri &&
                userBiddingSignals == other.userBiddingSignals &&
                trustedBiddingSignals == other.trustedBiddingSignals &&
                biddingLogicUri == other.biddingLogicUri &&
                ads == other.ads
    }

    /**
     * Uses the same nine properties as equals, folding each in as hash = 31 * hash + field;
     * nullable fields use Kotlin's null-safe hashCode, so a null time or null signals add 0 at
     * their step.
     */
    override fun hashCode(): Int {
        var hash = buyer.hashCode()
        hash = 31 * hash + name.hashCode()
        hash = 31 * hash + activationTime.hashCode()
        hash = 31 * hash + expirationTime.hashCode()
        hash = 31 * hash + dailyUpdateUri.hashCode()
        hash = 31 * hash + userBiddingSignals.hashCode()
        hash = 31 * hash + trustedBiddingSignals.hashCode()
        hash = 31 * hash + biddingLogicUri.hashCode()
        hash = 31 * hash + ads.hashCode()
        return hash
    }

    override fun toString(): String {
        return "CustomAudience: buyer=$buyer, name=$name, " +
                "activationTime=$activationTime, expirationTime=$expirationTime," +
                " dailyUpdateUri=$dailyUpdateUri, userBiddingSignals=$userBiddingSignals, " +
                "trustedBiddingSignals=$trustedBiddingSignals, biddingLogicUri=$biddingLogicUri, " +
                "ads=$ads"
    }

    /**
     * The required values come through the constructor, so build never lacks them; the four
     * optional fields start as null.
     */
    class Builder(
        buyer: AdTechIdentifierWrapper,
        name: String,
        dailyUpdateUri: Uri,
        biddingLogicUri: Uri,
        ads: List<AdDataModel>
    ) {

        private var buyer: AdTechIdentifierWrapper


        private var name: String


        private var dailyUpdateUri: Uri


        private var biddingLogicUri: Uri


        private var ads: List<AdDataModel>

        private var activationTime: Instant? = null


        private var expirationTime: Instant? = null


        private var userBiddingSignals: AdSignals? = null


        private var trustedBiddingSignals: TrustedBiddingData2? = null

        /**
         * Copies the constructor arguments into the mutable fields that the setters later
         * overwrite.
         */
        init {
            this.buyer = buyer
            this.name=name
            this.dailyUpdateUri=dailyUpdateUri
            this.biddingLogicUri=biddingLogicUri
            this.ads=ads

        }

        /**
         * Each call creates a fresh instance from the current values, so one builder can produce
         * several audiences.
         */
        fun build(): CustomAudience2 {
            return CustomAudience2(
                buyer,
                name,
                dailyUpdateUri,
                biddingLogicUri,
                ads,
                activationTime,
                expirationTime,
                userBiddingSignals,
                trustedBiddingSignals)
        }

        /**
         * The setters for optional fields take non-null values, so once a field is set it cannot
         * be returned to null through this builder.
         */
        fun setActivationTime(activationTime: Instant): Builder {
            this.activationTime=activationTime
            return this
        }

        fun setAds(ads: List<AdDataModel>): Builder {
            this.ads=ads
            return this
        }

        fun setBiddingLogicUri(biddingLogicUri: Uri): Builder {
            this.biddingLogicUri=biddingLogicUri
            return this
        }

        fun setBuyer(buyer: AdTechIdentifierWrapper): Builder {
            this.buyer=buyer
            return this
        }

        fun setDailyUpdateUri(dailyUpdateUri: Uri): Builder {
            this.dailyUpdateUri=dailyUpdateUri
            return this
        }

        fun setExpirationTime(expirationTime: Instant): Builder {
            this.expirationTime=expirationTime
            return this
        }

        fun setName(name: String): Builder {
            this.name=name
            return this
        }

        fun setTrustedBiddingSignals(trustedBiddingSignals: TrustedBiddingData2): Builder {
            this.trustedBiddingSignals=trustedBiddingSignals
            return this
        }

        fun setUserBiddingSignals(userBiddingSignals: AdSignals): Builder {
            this.userBiddingSignals=userBiddingSignals
            return this
        }

    }
}
