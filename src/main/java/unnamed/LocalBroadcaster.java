package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

/**
 * The app's in-process broadcasts, sent and received through a LocalBroadcastManager on the
 * application context. Callers reach the one instance as instance, instance(), get(), getDefault()
 * or getInstance().
 */
public final class LocalBroadcaster {
    public static final LocalBroadcaster instance = new LocalBroadcaster();

    private LocalBroadcaster() {
    }

    public static LocalBroadcaster getInstance() {
        return instance;
    }

    public static LocalBroadcaster get() {
        return instance;
    }

    public static LocalBroadcaster getDefault() {
        return instance;
    }

    public static LocalBroadcaster instance() {
        return instance;
    }

    private LocalBroadcastManager manager() {
        return LocalBroadcastManager.getInstance(AppContext.INSTANCE.getApplication());
    }

    /** The receiver gets every broadcast whose action is one of actions. */
    public void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        manager().registerReceiver(receiver, filter);
    }

    /** The receiver gets every broadcast whose action is a key of actions. */
    public void register(BroadcastReceiver receiver, Map<String, ?> actions) {
        register(receiver, actions.keySet().toArray(new String[0]));
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        register(receiver, actions);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager().unregisterReceiver(receiver);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    /** Delivers the intent to its receivers on the main thread, after this call returns. */
    public void send(Intent intent) {
        manager().sendBroadcast(intent);
    }

    public void sendBroadcast(Intent intent) {
        send(intent);
    }

    /** Delivers the intent to its receivers before this call returns. */
    public void sendBroadcastSync(Intent intent) {
        manager().sendBroadcastSync(intent);
    }
}
