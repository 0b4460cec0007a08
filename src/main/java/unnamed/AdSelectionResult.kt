package unnamed

import android.adservices.adselection.AdSelectionOutcome
import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import java.util.Objects

/**
 * The result of the Ad Selection process
 *
 *
 * Contains metadata about the selected Ad
 */
@SuppressLint("ClassVerificationFailure")
class AdSelectionResult(
    /**
     * @return the unique identifier for the ad selection process.
     */
    val adSelectionId: Long,

    /**
     * @return the render URI of the ad element in the winning Ad
     */
    val renderUri: Uri
) {
    /**
     * Copies the id and render URI out of the platform outcome; callable only where both listed
     * extension levels are present.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @RequiresExtension(extension = 1000000, version = 4)
    @RequiresExtension(extension = 31, version = 9)
    constructor(response: AdSelectionOutcome) : this(
        response.adSelectionId,
        response.renderUri
    ) {
    }

    /**
     * @return true if the result contains useful data, false otherwise.
     */
    @ExperimentalApis.Ext10Api
    fun isNotEmpty(): Boolean {
        // Compares by value through equals, so any result with id 0 and an empty render URI counts
        // as empty, not only the EMPTY instance.
        return this != EMPTY
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is AdSelectionResult) {
            return false
        }
        return adSelectionId == o.adSelectionId && renderUri == o.renderUri
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, so equal results always hash alike.
        return adSelectionId.hashCode() * 31 + renderUri.hashCode()
    }

    override fun toString(): String {
        return "AdSelectionOutcome: " +
                "adSelectionId=" + adSelectionId +
                ", renderUri=" + renderUri
    }

    @ExperimentalApis.Ext10Api
    companion object {
        /**
         * Marker for an unsuccessful Ad Selection process
         */
        @ExperimentalApis.Ext10Api
        @JvmField
        val EMPTY = AdSelectionResult(
            0,
            Objects.requireNonNull(Uri.EMPTY)!!
        )
    }
}
