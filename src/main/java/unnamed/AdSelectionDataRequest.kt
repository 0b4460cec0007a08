/*
 * Holds a seller and an optional coordinator origin URI and turns them into the platform
 * GetAdSelectionDataRequest. toFrameworkRequest picks a builder helper from the AdServices
 * version. On version 12 the Ext12 helper sets both the seller and the coordinator URI. Otherwise
 * the Ext10 helper sets only the seller, so the URI is dropped. Equality and the hash use both
 * fields, so two requests with the same seller but different URIs are not equal.
 */
package unnamed

import android.adservices.adselection.GetAdSelectionDataRequest
import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.RestrictTo

/**
 * Input to `getAdSelectionData`.
 */
@ExperimentalApis.Ext10Api
class AdSelectionDataRequest
@Exported
constructor(
  /** The ad seller's AdTechIdentifier. */
  val seller: AdTechIdentifierWrapper,
  coordinatorOriginUri: Uri?
) {
  // Leaves coordinatorOriginUri null, which is the same as calling the primary constructor with
  // null.
  @Exported
  constructor(
    seller: AdTechIdentifierWrapper
  ) : this(seller, null)

  /**
   * The URI of the desired aggregation coordinator. The default value is null.
   */
  val coordinatorOriginUri: Uri? = coordinatorOriginUri

  companion object {
    /** Does nothing. */
    @ExperimentalApis.Ext12Api
    @JvmStatic
    fun warmUp() {}
  }

  /** @hide */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @RequiresExtension(extension = 1000000, version = 10)
  @RequiresExtension(extension = 31, version = 10)
  @SuppressLint("NewApi")
  fun toFrameworkRequest(): GetAdSelectionDataRequest {
    // Either version reaching 12 selects the Ext12 path. For example, major 11 with minor 12 uses
    // Ext12, while major 11 with minor 11 uses Ext10.
    return if (
      AdServicesInfo.getMajorVersion() >= 12 ||
        AdServicesInfo.getMinorVersion() >= 12
    ) {
      Ext12Helper.INSTANCE.createRequest(this)
    } else {
      Ext10Helper.INSTANCE.createRequest(this)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdSelectionDataRequest) return false
    return seller == other.seller && coordinatorOriginUri == other.coordinatorOriginUri
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a null value returns 0, so a null URI adds nothing to the hash.
    return (31 * seller.hashCode() + coordinatorOriginUri.hashCode())
  }

  override fun toString(): String {
    return "GetAdSelectionDataRequest: seller=$seller, coordinatorOriginUri=$coordinatorOriginUri"
  }

  @RequiresExtension(extension = 1000000, version = 10)
  @RequiresExtension(extension = 31, version = 10)
  private class Ext10Helper private constructor() {
    class Ext10Creator {
      fun createRequest(
        request: AdSelectionDataRequest
      ): GetAdSelectionDataRequest {
        // The coordinator URI is never passed on this path, even when it is set.
        return AdSelectionDataRequestBuilderFactory.builder()
          .setSeller(request.seller.toAdTechIdentifier())
          .build()
      }
    }

    companion object {
      val INSTANCE = Ext10Creator()
    }
  }

  @RequiresExtension(extension = 1000000, version = 12)
  @RequiresExtension(extension = 31, version = 12)
  private class Ext12Helper private constructor() {
    class Ext12Creator {
      fun createRequest(
        request: AdSelectionDataRequest
      ): GetAdSelectionDataRequest {
        // The URI is passed as it stands, including when it is null.
        return AdSelectionDataRequestBuilderFactory.builder()
          .setSeller(request.seller.toAdTechIdentifier())
          .setCoordinatorOriginUri(request.coordinatorOriginUri)
          .build()
      }
    }

    companion object {
      val INSTANCE = Ext12Creator()
    }
  }
}
