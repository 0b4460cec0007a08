/*
 * Abstract fluent builder that collects a context, a count, success and cancel callbacks and a
 * checked value, then leaves it to subclasses to act on them in execute.
 */
package unnamed;

import android.content.Context;

public abstract class CallbackBuilder
        <Returner extends CallbackBuilder,
                Result, Cancel, Checked> {
    public final Context context;
    /**
     * 默认值是2
     */
    public int count = 2;
    /* 成功回调 */
    public ActionCallback<Result> successCallback;
    /* 取消回调 */
    public ActionCallback<Cancel> cancelCallback;

    public Checked checkedValue;

    public CallbackBuilder(Context context) {
        this.context = context;
    }

    public final Returner setCount(
            @ValueRange(from = 2L, to = 4L)
            final int count) {
        this.count = count;
        // This cast is unchecked, so a subclass must declare itself as Returner; otherwise chained
        // calls fail with ClassCastException where the result is used.
        return (Returner) this;
    }

    public final Returner setCancelCallback(ActionCallback<Cancel> cancelCallback) {
        this.cancelCallback = cancelCallback;
        return (Returner) this;
    }

    public final Returner setSuccessCallback(ActionCallback<Result> successCallback) {
        this.successCallback = successCallback;
        return (Returner) this;
    }

    public abstract void execute();
}
