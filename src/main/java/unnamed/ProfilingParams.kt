/*
 * An immutable holder for an integer type, a parameter Bundle, an optional tag and an optional
 * cancellation signal, usable only on API 35 and up.
 */
package unnamed


import androidx.annotation.RequiresApi
import android.os.Bundle
import android.os.CancellationSignal

@RequiresApi(api = 35)
public class ProfilingParams(
    public val profilingType: Int,
    public val params: Bundle,
    public val tag: String?,
    public val cancellationSignal: CancellationSignal?,
)
