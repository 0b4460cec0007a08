/*
 * Cloneable HTTP call yielding ApiResponse<T> via execute or enqueue, cancellable, exposing its
 * OkHttp Request and Okio Timeout.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

public interface HttpCall<T> extends Cloneable {
    HttpCall<T> clone();

    ApiResponse<T> execute() throws IOException;

    void enqueue(Callback2<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Request request();

    Timeout timeout();
}
