/*
 * Listens for network service discovery results and resolves each service found. onServiceFound
 * chooses the resolution path by platform version, and every other callback is left empty. The
 * helper supplies the NsdManager, and the producer scope is kept for the resolution callbacks.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.aldabex.mobile.fortersdk.K4;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowKt;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final MdnsDiscoveryHelper helper;
    public final ProducerScope scope;

    public NsdDiscoveryListener(MdnsDiscoveryHelper helper, ProducerScope scope) {
        this.helper = helper;
        this.scope = scope;
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        String str = this.helper.serviceType;
        String adaptedServiceType = serviceInfo.getServiceName();
        // On API 34 and above, the work runs as a flow built from the manager and service info,
        // launched in Scopes.defaultScope; older versions use the callback-based resolveService.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            NsdManager nsdManager = this.helper.nsdManager;
            FlowKt.launchIn(FlowKt.onEach(FlowKt.callbackFlow(new K4(nsdManager, serviceInfo, null)),
                    new com.aldabex.mobile.fortersdk.a4(this, null)), Scopes.defaultScope);
            // Returning here keeps the older resolveService path from also running on newer
            // versions.
            return;
        }
        // ServiceResolveListener receives this listener, so it can reach the helper and the scope.
        this.helper.nsdManager.resolveService(serviceInfo, new ServiceResolveListener(this));
    }

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }
}
