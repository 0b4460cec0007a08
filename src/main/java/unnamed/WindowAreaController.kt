/*
 * Defines the contract for a flow of window area lists and for starting presentation or plain
 * sessions, plus a companion factory. getOrCreate returns WindowAreaComponentStub in several
 * cases: the class loader is null, loading the component throws, the SDK is 29 or lower, or
 * EmbeddingVersion reports an API level below 3 on a device that DeviceSupport rejects. Every
 * result passes through the shared decorator, which overrideDecorator replaces and reset restores.
 */
package unnamed

import android.app.Activity
import android.os.Binder
import android.os.Build
import android.util.Log
import androidx.annotation.RestrictTo
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.VerificationMode
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Executor

@ExperimentalApi7
interface WindowAreaController {

    val windowAreaInfo: Flow<List<androidx.window.area.e>>

    fun startPresentationSession(
        token: Binder,
        activity: Activity,
        executor: Executor,
        windowAreaPresentationSessionCallback: WindowAreaPresentationCallback
    )

    fun startSession(
        token: Binder,
        activity: Activity,
        executor: Executor,
        windowAreaSessionCallback: WindowAreaSessionCallback
    )

    companion object {
        private val TAG: String? = WindowAreaController::class.simpleName

        // Changing this only affects controllers built by later getOrCreate calls. Already
        // returned ones keep the decoration they got.
        private var decorator: WindowAreaControllerDecorator = WindowAreaControllerDecorator2

        /**
         * Returns a controller backed by the window area component when it can be loaded and is
         * supported, otherwise a [WindowAreaComponentStub]; either one is passed through the
         * current decorator.
         */
        @JvmStatic
        @JvmName("getOrCreate")
        fun getOrCreate(): WindowAreaController {
            val component =
                try {
                    // A null class loader returns early from getOrCreate with a decorated stub,
                    // skipping the SDK and version checks below.
                    SafeWindowAreaComponentProvider(javaClass.classLoader ?: return decorator.decorate(
                        WindowAreaComponentStub()
                    )).d()
                } catch (e: Throwable) {
                    if (VerificationModeHolder.getVerificationMode() == VerificationMode.LOG) {
                        Log.d(TAG, "Failed to load WindowExtensions")
                    }
                    null
                }
            // For example, SDK 30 with API level 2 on a device DeviceSupport accepts gets
            // WindowAreaControllerImpl, while the same device on SDK 29 gets the stub.
            return if (Build.VERSION.SDK_INT > 29 && component != null) {
                val version = EmbeddingVersion
                if (
                    version.getApiLevel() >= 3 ||
                    DeviceSupport.isSupported(Build.MANUFACTURER, Build.MODEL)
                ) {
                    decorator.decorate(
                        WindowAreaControllerImpl(
                            component,
                            version.getApiLevel()
                        )
                    )
                } else {
                    decorator.decorate(WindowAreaComponentStub())
                }
            } else {
                decorator.decorate(WindowAreaComponentStub())
            }
        }

        /**
         * Replaces the decorator applied to every controller returned by [getOrCreate].
         */
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun overrideDecorator(overridingDecorator: WindowAreaControllerDecorator) {
            decorator = overridingDecorator
        }

        /**
         * Restores the default decorator.
         *
         * @see WindowAreaControllerDecorator2
         */
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun reset() {
            decorator = WindowAreaControllerDecorator2
        }
    }
}
