/*
 * Picks the ProfileProvider for a camera id. Normally this is the one built by providerFactory. An
 * external camera whose provider lacks profile 1 instead borrows the provider of whichever camera
 * reports the largest first video profile for profile 1. That provider is wrapped in
 * SupportedSizeProfileProvider, limited to the external camera's PRIVATE output sizes. If no
 * camera yields a positive area, the base provider is kept.
 */
package unnamed

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.util.Size

/**
 * providerFactory defaults to createProvider. It is called once in selectProvider and once per
 * camera id in selectBestProvider.
 */
internal class CameraProviderSelector(
    private val providerFactory: (
        cameraId: String,
        quirkInfo: CameraInfoSource,
    ) -> ProfileProvider = ::createProvider,
) {

    fun selectProvider(
        cameraId: String,
        quirkInfo: CameraInfoSource,
        cameraManager: CameraManagerCompat,
    ): ProfileProvider {
        val metadataProvider = cameraManager.d(cameraId)
        val baseProvider = providerFactory(cameraId, quirkInfo)

        val compatProvider = if (!needsCompatWrapper(metadataProvider, baseProvider)) {
            null
        } else {
            selectBestProvider(cameraManager)?.let { bestProvider ->
                SupportedSizeProfileProvider(
                    delegateProvider = bestProvider,
                    supportedResolutions = getOutputSizes(metadataProvider),
                )
            }
        }

        // compatProvider is null when no wrapping is needed or no best provider was found, and
        // then baseProvider is returned.
        return compatProvider ?: baseProvider
    }

    fun selectBestProvider(cameraManager: CameraManagerCompat): ProfileProvider? {
        val cameraIds = try {
            cameraManager.e()
        } catch (_: Throwable) {
            // A throw or a null id list makes the search return null, so selectProvider keeps its
            // base provider.
            null
        } ?: return null

        var bestProvider: ProfileProvider? = null
        var maxResolutionArea = 0

        cameraIds.forEach { id ->
            val metadataProvider = cameraManager.d(id)
            val baseProvider = providerFactory(id, CameraQuirks.createQuirks(id, metadataProvider))
            val maxVideoArea = baseProvider.getProfile(1)
                ?.videoProfiles
                ?.firstOrNull()
                ?.run { SizeUtils.area(width, height) }
                ?: 0

            // Strictly greater keeps the first camera on ties and never picks an area of 0. For
            // example, areas 921600 then 2073600 select the second camera.
            if (maxVideoArea > maxResolutionArea) {
                maxResolutionArea = maxVideoArea
                bestProvider = baseProvider
            }
        }
        return bestProvider
    }

    fun getOutputSizes(characteristics: CameraInfoProvider): List<Size> {
        return characteristics.streamConfigurationMap()
            .getOutputSizes(ImageFormat.PRIVATE)
            ?.toList() ?: emptyList()
    }

    fun isExternalCamera(characteristics: CameraInfoProvider): Boolean {
        return characteristics.get(CameraCharacteristics.LENS_FACING) ==
            CameraCharacteristics.LENS_FACING_EXTERNAL
    }

    fun needsCompatWrapper(
        metadataProvider: CameraInfoProvider,
        baseProvider: ProfileProvider,
    ): Boolean {
        return isExternalCamera(metadataProvider) && !baseProvider.hasProfile(1)
    }

    internal companion object {
        private fun createProvider(
            cameraId: String,
            quirkInfo: CameraInfoSource,
        ): ProfileProvider {
            return CameraIdPair(cameraId, quirkInfo)
        }
    }
}
