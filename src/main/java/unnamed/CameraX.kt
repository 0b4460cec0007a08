/*
 * Wraps a LifecycleCameraProvider and forwards every CameraProvider query, binding, unbinding and
 * session-config call to it unchanged, returning whatever the provider returns. The companion
 * object creates one shared instance, DEFAULT, and the static entry points configureInstance,
 * initializeInstance, shutdown and awaitShutdown all act on that instance through its private
 * helpers. The class keeps no state besides the provider reference and checks no call order
 * itself. Any rule about calling configure before initialize, or binding only after
 * initialization, is left to the wrapped provider.
 */
package unnamed

import androidx.camera.core.CameraProvider
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.LifecycleCameraProvider
import com.google.common.util.concurrent.ListenableFuture

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RestrictTo
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraXConfig
import androidx.camera.core.UseCase
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@SuppressLint("NullAnnotationGroup")
@OptInUsage(CameraXMarker::class)
class CameraX(
    private val lifecycleCameraProvider: LifecycleCameraProvider
) : CameraProvider {

    /**
     * Reached only through configureInstance, so outside code can configure only the shared
     * DEFAULT instance this way.
     */
    private fun configure(cameraXConfig: CameraXConfig) {
        lifecycleCameraProvider.configure(cameraXConfig)
    }

    /**
     * Passes null as the provider's second argument and returns its future unchanged;
     * initializeInstance maps that future's Void result to DEFAULT.
     */
    private fun initialize(context: Context) =
        lifecycleCameraProvider.initialize(context, null)

    /**
     * Returns the provider's shutdown future, which both shutdown and awaitShutdown use on
     * DEFAULT.
     */
    @SpanType
    fun shutdownAsync() = lifecycleCameraProvider.shutdownAsync()

    @Throws(CameraInfoUnavailableException::class)
    override fun hasCamera(cameraSelector: CameraSelector) = lifecycleCameraProvider.hasCamera(cameraSelector)

    @DeprecatedAnnotation2
    fun unbind(vararg useCases: UseCase) = lifecycleCameraProvider.unbind(*useCases)

    @DeprecatedAnnotation2
    fun unbindAll() = lifecycleCameraProvider.unbindAll()

    override fun getCameraInfo(cameraSelector: CameraSelector) = lifecycleCameraProvider.getCameraInfo(cameraSelector)

    @DeprecatedAnnotation2
    fun bindUseCaseGroup(
        lifecycleOwner: LifecycleHolder,
        cameraSelector: CameraSelector,
        useCaseGroup: UseCaseGroup
    ) = lifecycleCameraProvider.bindUseCaseGroup(lifecycleOwner, cameraSelector, useCaseGroup)

    @SessionConfigApi
    fun bindSessionConfig(
        lifecycleOwner: LifecycleHolder,
        cameraSelector: CameraSelector,
        sessionConfig: SessionConfig2
    ) = lifecycleCameraProvider.bindSessionConfig(lifecycleOwner, cameraSelector, sessionConfig)

    fun isBound(useCase: UseCase) = lifecycleCameraProvider.isBound(useCase)

    @DeprecatedAnnotation2
    fun bindToLifecycle(
        lifecycleOwner: LifecycleHolder,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase?
    ) = lifecycleCameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, *useCases)

    @DeprecatedAnnotation2
    override fun isConcurrentCameraEnabled(): Boolean =
        lifecycleCameraProvider.isConcurrentCameraEnabled()

    @SessionConfigApi
    fun setSessionConfig(sessionConfig: SessionConfig2) {
        lifecycleCameraProvider.setSessionConfig(sessionConfig)
    }

    override fun getConcurrentCameraInfos(): List<List<CameraInfo>> =
        lifecycleCameraProvider.getConcurrentCameraInfos()

    @SessionConfigApi
    fun isSessionConfigSupported(sessionConfig: SessionConfig2): Boolean {
        return lifecycleCameraProvider.isSessionConfigSupported(sessionConfig)
    }

    override fun getAvailableCameraInfos(): List<CameraInfo> =
        lifecycleCameraProvider.getAvailableCameraInfos()

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun getCameraCount(): Int =
        lifecycleCameraProvider.getCameraCount()

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun addListener(listener: CameraStateListener) {
        lifecycleCameraProvider.addListener(listener)
    }

    @DeprecatedAnnotation2
    fun createConcurrentCamera(singleCameraConfigs: List<ItemList2.Config2>): ItemList2 {
        return lifecycleCameraProvider.createConcurrentCamera(singleCameraConfigs)
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun addListenerOnExecutor(executor: Executor, listener: CameraStateListener) {
        lifecycleCameraProvider.addListenerOnExecutor(executor, listener)
    }

    companion object {

        /**
         * Built eagerly when the companion object is first loaded, with its own new
         * LifecycleCameraProvider; every static entry point below goes through this one instance.
         */
        private val DEFAULT = CameraX(lifecycleCameraProvider = LifecycleCameraProvider())

        /**
         * Blocks the current thread to await the shutdown of CameraX.
         */
        @CameraXMarker
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @SpanType
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitShutdown(
            timeout: Duration = 10.seconds
        ) {
            // The Duration becomes a nanosecond count for the blocking get; the default of 10
            // seconds waits up to 10,000,000,000 ns. If shutdown has not finished by then, get
            // throws TimeoutException, and a failed shutdown surfaces as ExecutionException.
            DEFAULT.shutdownAsync().get(timeout.inWholeNanoseconds, TimeUnit.NANOSECONDS)
        }

        /**
         * Configures the singleton instance of CameraX.
         */
        @CameraXMarker
        @JvmStatic
        fun configureInstance(cameraXConfig: CameraXConfig) {
            // The trace section is closed in finally, so begin and end stay paired even when
            // configure throws.
            Trace.beginSection("CX:configureInstance")
            try {
                DEFAULT.configure(cameraXConfig)
            } finally {
                Trace.endSection()
            }
        }

        /**
         * Initializes the singleton instance of CameraX.
         */
        @JvmStatic
        fun initializeInstance(context: Context): ListenableFuture<CameraX> {
            // Rejects a null context before any initialization starts.
            Preconditions.checkNotNull(context)
            // Maps the provider's Void result to DEFAULT on the direct executor, so callers
            // receive the configured singleton once initialization completes, and a failure of the
            // provider's future reaches them through the returned future.
            return Futures.transform(
                DEFAULT.initialize(context),
                { _: Void? -> DEFAULT },
                CameraExecutors.directExecutor()
            )
        }

        /**
         * Shuts down the singleton instance of CameraX.
         */
        @SpanType
        @CameraXMarker
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun shutdown(): ListenableFuture<Void> {
            // Returns the same future as shutdownAsync; unlike awaitShutdown, it does not block.
            return DEFAULT.shutdownAsync()
        }


    }
}
