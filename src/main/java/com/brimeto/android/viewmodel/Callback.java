package com.brimeto.android.viewmodel;

/**
 * The outcome of a request, step by step: onStart, then onSuccess or an error, then onFinish; a
 * list request may also report onNoMore. An error with a code reaches {@link #onError(String)}
 * unless the listener handles the code.
 */
public interface Callback<T> {

    default void onStart() {
    }

    void onSuccess(T data);

    default void onError(String msg) {
    }

    default void onError(int code, String msg) {
        onError(msg);
    }

    default void onNoMore(boolean noMore) {
    }

    default void onFinish() {
    }
}
