/*
 * Creates a configured camera use-case adapter for one camera and session. The holder keeps a
 * single provider in a lateinit property, which callers must set before calling
 * createConfiguredAdapter. The method takes a new adapter for the camera's ID and gives it the
 * session's view port, effects, session type and frame rate. It then calls z0 with the use cases
 * and a feature group.
 */
package unnamed

import androidx.camera.core.internal.CameraUseCaseAdapter

object CameraUseCaseAdapterHolder {
    @JvmStatic
    lateinit var cameraUseCaseAdapterProvider:
        CameraUseCaseAdapterProvider

    @JvmStatic
    @JvmOverloads
    @Throws(IllegalStateException::class, CameraUseCaseAdapter.CameraException::class)
    fun createConfiguredAdapter(
        cameraInfoInternal: CameraInfo2,
        sessionConfig: SessionConfig2,
        findMaxSupportedFrameRate: Boolean = false,
        resolvedFeatureGroup: ResolvedFeatureGroup? = null,
    ): androidx.camera.core.internal.a {
        // Reading the lateinit property before it is set would throw, so this guard has to run
        // before the provider is used.
        if (!::cameraUseCaseAdapterProvider.isInitialized) {
            Preconditions4.failIllegalState("mCameraUseCaseAdapterProvider must be initialized first!")
        }

        val adapter = cameraUseCaseAdapterProvider.newAdapter(cameraInfoInternal.cameraId)
        adapter.x0(sessionConfig.viewPort)
        adapter.t0(sessionConfig.effects)
        adapter.w0(sessionConfig.sessionType)
        adapter.v0(sessionConfig.frameRate)
        // A feature group passed in by the caller is used as given. If it is null, one is built
        // from the session config and camera info in the scope of ResolvedFeatureGroup.
        return adapter.z0(
            sessionConfig.useCases,
            resolvedFeatureGroup
                ?: with(ResolvedFeatureGroup) {
                    sessionConfig.create(cameraInfoInternal)
                },
            findMaxSupportedFrameRate
        )
    }
}
