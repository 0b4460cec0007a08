package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes a WeakListenerRegistry: a holder with a source (an ApiResponse2 from postError or
 * postException) is a failure, otherwise its value is the result. onComplete follows either.
 */
public abstract class ResultObserver<T> implements Observer<ValueHolder2<T>> {

    @Override
    public void onChanged(ValueHolder2<T> holder) {
        // null is what a registry holds before its first result.
        if (holder == null) {
            return;
        }
        if (holder.source != null) {
            onError(holder.source);
        } else {
            onSuccess(holder.value);
        }
        onComplete();
    }

    public void onError(ApiResponse2 error) {
    }

    public void onComplete() {
    }

    public abstract void onSuccess(T data);
}
