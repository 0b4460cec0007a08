/*
 * Wraps a CameraInitializer and forwards the enabled check, initialization and shutdown to it
 * unchanged. The companion picks which concrete implementation to build from the embedding
 * extensions API level.
 */
package unnamed

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1
import java.util.concurrent.Executor

/**
 * Forwards every [CameraInitializer] call to the wrapped [backend].
 */
class DelegatingWindowBackend(private val backend: CameraInitializer) : CameraInitializer {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun isEnabled(): Boolean {
        return backend.isEnabled()
    }

    override fun initialize(
        context: Context,
        executor: Executor,
        callback: ValueConsumer2<CameraMetadataOptionsBuilder>,
    ) {
        // The executor and callback are passed through as is, so results arrive however the
        // wrapped backend delivers them.
        backend.initialize(context, executor, callback)
    }

    override fun shutdown(callback: ValueConsumer2<CameraMetadataOptionsBuilder>) {
        backend.shutdown(callback)
    }

    companion object {
        /**
         * Picks the backend for the extensions API level reported by [EmbeddingVersion].
         */
        fun create(
            component: WindowLayoutComponent,
            adapter: WindowExtensionAdapter,
        ): CameraInitializer {

            val api = EmbeddingVersion.apiLevel
            // Branches are tested in order: level 3 picks WindowLayoutRepository, level 1 picks
            // ExtensionWindowBackendApi1 with the adapter, and 0 or any negative value picks
            // DeferredLoader. The chosen backend is returned as is, not wrapped.
            return when {
                api >= 2 -> WindowLayoutRepository(component)
                api == 1 -> ExtensionWindowBackendApi1(component, adapter)
                else -> DeferredLoader()
            }
        }
    }
}
