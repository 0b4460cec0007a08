package unnamed

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I, O> {

    /**
     * Creates an intent for the given input.
     *
     * @param context to be used to construct the intent.
     * @param input to convert to the Intent.
     * @return Intent that can be launched.
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and the returned intent to an output value.
     *
     * @param resultCode returned by the source activity to indicate success or failure.
     * @param intent Intent containing additional data returned by the source activity.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Provides a result without a launch. The default implementation returns null.
     */
    public open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    /**
     * Represents a synchronous result for a [ActivityResultContract].
     */
    public class SynchronousResult<T>(public val value: T)
}
