/*
 * Gathers what mDNS service discovery needs: the NsdManager, a service type and port, a listener
 * set and, when requested and permitted, a reference-counted Wi-Fi multicast lock. The short
 * constructor gets both system services from the Context. It fails with a
 * ServiceUnavailableException naming whichever service is missing.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;

import java.util.LinkedHashSet;

/**
 * Holds the NSD manager, service type, port and an optional multicast lock.
 */
public final class MdnsDiscoveryHelper {
    public final NsdManager nsdManager;
    public final String serviceType;
    public final int port;
    public final LinkedHashSet listeners;
    /**
     * Stays null when no lock was requested or the permission check failed, so check it before
     * acquiring.
     */
    public android.net.wifi.WifiManager.MulticastLock multicastLock;

    /**
     * @param ctx  Context used for the permission check
     * @param wm   WifiManager for multicast lock
     * @param nsd  NsdManager
     * @param mlbr Whether to create a multicast lock
     */
    public MdnsDiscoveryHelper(Context ctx, String serviceType, boolean mlbr, int port, WifiManager wm, NsdManager nsd) {
        this.serviceType = serviceType;
        this.port = port;
        this.nsdManager = nsd;

        this.listeners = new LinkedHashSet<>();

        // The lock is only created here, not acquired.
        if (mlbr && hasMulticastPermission(ctx)) {
            multicastLock = wm.createMulticastLock("multicastLock");
            if (multicastLock != null) {
                // With reference counting, each acquire must be matched by a release before the
                // lock is freed.
                multicastLock.setReferenceCounted(true);
            }
        }
    }

    public MdnsDiscoveryHelper(Context ctx, String serviceType, boolean mlbr, int port) throws com.aldabex.mobile.fortersdk.ServiceUnavailableException {
        // Arguments are evaluated left to right, so a missing WifiManager is reported before a
        // missing NsdManager.
        this(ctx, serviceType, mlbr, port, requireWifiManager(ctx), requireNsdManager(ctx));
    }

    private static NsdManager requireNsdManager(Context ctx) throws com.aldabex.mobile.fortersdk.ServiceUnavailableException {
        final NsdManager nm = SystemServices.getNsdManager(ctx);
        if (nm == null) {
            throw new com.aldabex.mobile.fortersdk.ServiceUnavailableException("NsdManager");
        }
        return nm;
    }

    private static WifiManager requireWifiManager(Context ctx) throws com.aldabex.mobile.fortersdk.ServiceUnavailableException {
        final WifiManager wm = SystemServices.getWifiManager(ctx);
        if (wm == null) {
            throw new com.aldabex.mobile.fortersdk.ServiceUnavailableException("WifiManager");
        }
        return wm;
    }

    public static boolean hasMulticastPermission(Context ctx) {
        // A result of 0 from Permissions.check counts as granted. Any other result leaves
        // multicastLock null.
        return Permissions.check(ctx, "android.permission.CHANGE_WIFI_MULTICAST_STATE") == 0;
    }
}
