/*
 * Wraps one fixed value in a future built at construction. Each observer is fed from that future,
 * and fetchData returns that same future.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * 返回常量的Observable
 */
public final class ConstantObservable<T>
        implements FutureObservable<T> {
    public static final  String                     TAG   = "ConstantObservable";
    public static final  ConstantObservable<Object> EMPTY = new ConstantObservable<Object>(null);
    public final         y0b<T>                     mFuture;

    public ConstantObservable(T t) {
        mFuture = qw7.p(t);
    }

    /**
     * A null value yields the shared EMPTY instance, whose value is null for every type argument;
     * any other value gets a new instance.
     */
    public static <U> FutureObservable<U> of(U t){
        if(t == null){
            return (FutureObservable<U>) EMPTY;
        }
        return new ConstantObservable<U>(t);
    }

    @Override
    public void removeObserver(Observer<? super T> consumer) {

    }

    @Override
    public void addObserver(Executor executor, Observer<? super T> consumer) {
        // Errors from get reach the observer through onError instead of propagating.
        mFuture.addListener(()->{
            try {
                consumer.onNewData(mFuture.get());
            } catch (ExecutionException | InterruptedException e) {
                consumer.onError(e);
            }
        }, executor);
    }

    @Override
    public y0b<T> fetchData() {
        return mFuture;
    }
}
