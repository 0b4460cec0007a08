/*
 * Builds a request of type 1 whose extras carry a buffer size in kilobytes, and setters write into
 * the same Bundle that createExtras returns.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RestrictTo

@RequiresApiLevel(api = Build.VERSION_CODES.VANILLA_ICE_CREAM)
class BufferConfigBuilder : BaseRequestBuilder<BufferConfigBuilder>() {
    private val bundle = Bundle()

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun createExtras(): Bundle {
        return bundle
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun getRequestType(): Int {
        return 1
    }

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun self(): BufferConfigBuilder = this

    /**
     * Stores the size under KEY_SIZE_KB, overwriting any earlier value, and returns this for
     * chaining.
     */
    fun setBufferSizeKb(sizeKb: Int): BufferConfigBuilder {
        bundle.putInt("KEY_SIZE_KB", sizeKb)
        return this
    }
}
