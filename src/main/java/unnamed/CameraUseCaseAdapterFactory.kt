/*
 * Builds a CameraUseCaseAdapter for each request by pairing the caller's cameras and camera-info
 * wrappers with the coordinator, stream-spec calculator and use-case config factory supplied at
 * construction. createForCamera looks up one camera by id and wraps its internal info with the
 * default config. createWithSecondary forwards a primary and secondary camera pair. Both end in
 * createAdapter, which fills any omitted secondary slots with null and omitted composition
 * settings with DEFAULT. The factory keeps no mutable state, so each call returns a new adapter.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.internal.CameraUseCaseAdapter

/**
 * Factory responsible for creating instances of [CameraUseCaseAdapter].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CameraUseCaseAdapterFactory(
    private val cameraRepository: CameraRepository,
    private val cameraCoordinator: CameraCoordinator,
    private val useCaseConfigFactory: UseCaseConfigFactory,
    private val streamSpecsCalculator: SuggestedStreamSpecCalculator,
) : CameraUseCaseAdapterProvider {

    @Throws(IllegalArgumentException::class)
    override fun createForCamera(cameraId: String): CameraUseCaseAdapter {
        val camera = cameraRepository.getCamera(cameraId)
        // No secondary camera is given, so the adapter gets null for both secondary slots and
        // DEFAULT for both composition settings.
        return createAdapter(
            camera = camera,
            adapterCameraInfo = AdapterCameraInfo(camera.cameraInfoInternal, CameraInfoFactory.defaultConfig()),
        )
    }

    /**
     * Unlike createAdapter, this requires both composition settings from the caller; only the
     * secondary camera and its info may be null.
     */
    override fun createWithSecondary(
        camera: CameraInternal,
        secondaryCamera: CameraInternal?,
        adapterCameraInfo: AdapterCameraInfo,
        secondaryAdapterCameraInfo: AdapterCameraInfo?,
        compositionSettings: CompositionSettings,
        secondaryCompositionSettings: CompositionSettings,
    ): CameraUseCaseAdapter {
        return createAdapter(
            camera = camera,
            secondaryCamera = secondaryCamera,
            adapterCameraInfo = adapterCameraInfo,
            secondaryAdapterCameraInfo = secondaryAdapterCameraInfo,
            compositionSettings = compositionSettings,
            secondaryCompositionSettings = secondaryCompositionSettings,
        )
    }

    /**
     * The three injected collaborators are passed after the caller's six arguments, matching the
     * constructor's parameter order.
     */
    fun createAdapter(
        camera: CameraInternal,
        secondaryCamera: CameraInternal? = null,
        adapterCameraInfo: AdapterCameraInfo,
        secondaryAdapterCameraInfo: AdapterCameraInfo? = null,
        compositionSettings: CompositionSettings = CompositionSettings.DEFAULT,
        secondaryCompositionSettings: CompositionSettings = CompositionSettings.DEFAULT,
    ): CameraUseCaseAdapter = CameraUseCaseAdapter(
        camera, secondaryCamera, adapterCameraInfo, secondaryAdapterCameraInfo,
        compositionSettings, secondaryCompositionSettings,
        cameraCoordinator, streamSpecsCalculator, useCaseConfigFactory
    )
}
