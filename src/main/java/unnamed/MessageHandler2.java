/*
 * Handler-style messaging tied to a Looper. Messages are keyed by an int what code and may carry
 * two int arguments and an object. They are obtained as PendingMessage and either sent directly or
 * through sendToTarget. Runnables can be posted right away, at the front of the queue, or after a
 * delay. They can later be removed by callback, by what code or by token.
 */
package unnamed;

import android.os.Looper;

@InternalApi
public interface MessageHandler2 {

    public interface PendingMessage {
        MessageHandler2 getTarget();

        void sendToTarget();
    }

    boolean hasMessages(int what);

    boolean hasMessagesWithArg(int what, int arg);

    Looper getLooper();

    PendingMessage obtainEmptyMessage(int what);

    PendingMessage obtainMessageWithArgs(int what, int arg1, int arg2);

    PendingMessage obtainMessageWithArgsAndObject(int what, int arg1, int arg2, @Nullable2 Object obj);

    PendingMessage obtainMessageWithObject(int what, @Nullable2 Object obj);

    boolean post(Runnable runnable);

    boolean postAtFrontOfQueue(Runnable runnable);

    boolean postDelayed(Runnable runnable, long delayMs);

    void removeCallbacks(Runnable runnable);

    void removeCallbacksAndMessages(@Nullable2 Object token);

    void removeMessages(int what);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageDelayed(int what, long delayMs);

    boolean sendMessage(PendingMessage message);
}
