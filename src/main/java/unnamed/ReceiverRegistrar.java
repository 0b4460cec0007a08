/*
 * Registers and unregisters one receiver with a Context, guarded by the receiver's boolean field
 * a. register acts only while a is false and then sets it true; unregister acts only while a is
 * true and then sets it false. As a result, repeated calls in a row do nothing.
 */
package unnamed;

import android.content.Context;

import com.aldabex.mobile.fortersdk.W3;

public final class ReceiverRegistrar implements Registrable {
    public final Context context;
    public final W3 receiver;

    public ReceiverRegistrar(Context context, W3 receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void register() {
        W3 receiver = this.receiver;
        Context context = this.context;
        // Locking on the receiver keeps the check and update of a together for every registrar
        // sharing it; a null context skips the call and leaves a unchanged.
        synchronized (receiver) {
            if (context != null) {
                if (!receiver.a) {
                    receiver.a = true;
                    context.registerReceiver(receiver, W3.b);
                }
            }
        }
    }

    @Override
    public final void unregister() {
        W3 receiver = this.receiver;
        Context context = this.context;
        synchronized (receiver) {
            if (context != null) {
                if (receiver.a) {
                    receiver.a = false;
                    context.unregisterReceiver(receiver);
                }
            }
        }
    }
}
