package com.telriren.android.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.telriren.android.blackbox.config.NativeBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化时广播
 */

public class NetworkChangeReceiver extends BroadcastReceiver {

    private List listeners = new ArrayList<Listener>();

    private int lastState = -1;

    public static void register(Context context) {
        try {
            IntentFilter filter = new IntentFilter(decode("", 32));
            String permissions = decode("", 15);

            //注册一个BroadcastReceiver
            Intent sticky = context.registerReceiver(Holder.getInstance(), filter, permissions, null);

            if (sticky != null) {
                Holder.getInstance().onReceive(context, sticky);
            }
            registered = true;

        } catch (Throwable ignored) {
        }

    }

    public static void addListener(Listener listener) {
        if (listener != null && !Holder.getInstance().listeners.contains(listener)) {
            Holder.getInstance().listeners.add(listener);
        }
    }

    public static void unregister(Context context) {
        // 仅在注册成功后注销
        if (registered) {
            context.unregisterReceiver(Holder.getInstance());
        }
    }

    private static boolean registered;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && decode("", 110).equals(intent.getAction())) {
                // 发生了网络变更行为
                int networkState = NativeBridge.getNetworkState(context);
                dispatchState(context, networkState);
            }
        } catch (Throwable ingored) {
        }

    }

    private void dispatchState(Context context, int networkState) {
        if (lastState == networkState)
            return;

        if (NativeBridge.isNetworkConnected(context)) {
            for (Listener listener : (List<Listener>) listeners) {
                if (listener != null) {
                    listener.onConnected();
                }
            }
            if (lastState == ConnectivityManager.TYPE_MOBILE) {
                for (Listener listener : (List<Listener>) listeners) {
                    if (listener != null) {
                        listener.onWifiConnected();
                    }
                }
            }
        } else {
            for (Listener listener : (List<Listener>) listeners) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }

        lastState = networkState;
    }

    public interface Listener {

        void onWifiConnected();

        void onDisconnected();

        void onConnected();
    }

    /**
     * 产生一个单例
     */
    public static class Holder {

        private final static NetworkChangeReceiver INSTANCE = new NetworkChangeReceiver();

        public static NetworkChangeReceiver getInstance() {
            return INSTANCE;
        }

    }

    private static String decode(String source, int trap) {
        try {
            int len = source.length() / 2;
            final char[] chars = source.toCharArray();

            final byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int b1 = i * 2;
                byte b2 = (byte) "".indexOf(chars[b1]);
                byte b3 = (byte) (b2 << 4);
                byte b4 = (byte) "".indexOf(chars[b1 + 1]);
                byte b5 = (byte) (b3 | b4);
                result[i] = b5;
            }

            final byte trapByte = (byte) (trap ^ 's');

            byte last0 = result[0];
            byte last1 = (byte) (last0 ^ '\001');
            result[0] = last1;

            byte last3 = last1;
            for (int i = 1; i < len; i++) {

                byte current1 = result[i];
                byte current2 = (byte) (last3 ^ current1);

                byte current3 = (byte) (current2 ^ trapByte);

                result[i] = current3;
                last3 = current3;
            }


            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
