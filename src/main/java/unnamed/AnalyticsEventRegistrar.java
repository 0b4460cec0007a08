/*
 * Connects a connector listener to the measurement SDK: construction wraps this object in a
 * MeasurementEventBridge and registers that bridge, and the listener is exposed through both an
 * instance getter and a static accessor.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Set;

public final class AnalyticsEventRegistrar
    implements ListenerRegistrar
{

    public final AnalyticsConnector.ConnectorListener callback;
    public final AppMeasurementSdk measurementSdk;
    public final MeasurementEventBridge eventListener;

    public AnalyticsEventRegistrar(AppMeasurementSdk appmeasurementsdk, AnalyticsConnector.ConnectorListener b)
    {
        // Set before the bridge is built, so the callback is already in place when this partly
        // constructed object is handed over.
        callback = b;
        measurementSdk = appmeasurementsdk;
        eventListener = new MeasurementEventBridge(this);
        appmeasurementsdk.registerOnMeasurementEventListener(eventListener);
    }

    public static AnalyticsConnector.ConnectorListener getCallback(AnalyticsEventRegistrar analyticseventregistrar)
    {
        return analyticseventregistrar.callback;
    }

    @Override
    public final void registerEventNames(Set set)
    {
    }

    @Override
    public final AnalyticsConnector.ConnectorListener getListener()
    {
        return callback;
    }

    @Override
    public final void unregisterEventNames()
    {
    }
}
