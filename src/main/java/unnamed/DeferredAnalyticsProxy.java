/*
 * Sends crash breadcrumbs and analytics event handlers to placeholders until the deferred
 * analytics connector is available, then swaps in working implementations. Handlers registered
 * through getLogEventListener before then are queued. When the connector arrives, the callback
 * registers an origin listener, replays the queue into a new AnalyticsEventSource, and replaces
 * both volatile fields under the lock that guards the queue.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeferredAnalyticsProxy {

    public final DeferredProvider<AnalyticsConnector> analyticsProvider;

    /**
     * The shown code only adds to this list; it is replayed once the connector arrives.
     */
    @GuardedBy("this")
    public final List<EventHandler> pendingEvents;

    public volatile EventSource eventLogger;

    public volatile EventLogger breadcrumbHandler;

    public DeferredAnalyticsProxy(DeferredProvider<AnalyticsConnector> analyticsProvider) {
        // These placeholders stay in place if the connector never arrives or listener registration
        // fails.
        this(analyticsProvider, new NoOpEventSource(), new UnavailableEventLogger());
    }

    public DeferredAnalyticsProxy(
            DeferredProvider<AnalyticsConnector> analyticsProvider,
            @NonNull EventSource eventLogger,
            @NonNull EventLogger breadcrumbHandler) {
        this.analyticsProvider = analyticsProvider;
        this.eventLogger = eventLogger;
        this.pendingEvents = new ArrayList<>();
        this.breadcrumbHandler = breadcrumbHandler;
        // Called last, after every field is set, because the callback reads and writes these
        // fields.
        subscribeToAnalytics();
    }

    @MayReturnNull
    public static AnalyticsConnector.ListenerHandle resolveOriginHandler(
            @NonNull AnalyticsConnector connector, @NonNull AnalyticsListener originHandler) {
        // The "crash" origin is tried only when this returns null; if both return null, null goes
        // to the caller.
        AnalyticsConnector.ListenerHandle originHandleResult = connector.registerListener("clx", originHandler);
        if (originHandleResult == null) {
            CrashlyticsLogger.getLogger().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            originHandleResult = connector.registerListener("crash", originHandler);
            if (originHandleResult != null) {
                CrashlyticsLogger.getLogger()
                        .warn(
                                "A new version of the Google Analytics for Firebase SDK is now available."
                                        + " For improved performance and compatibility with Crashlytics, please update to the"
                                        + " latest version.");
            }
        }
        return originHandleResult;
    }

    public EventLogger getBreadcrumbLogger() {
        // Reads the volatile field on each call, so loggers handed out early switch to the timed
        // logger.
        return (eventName, parameters) -> breadcrumbHandler.logEvent(eventName, parameters);
    }

    public EventSource getLogEventListener() {
        return eventListener -> {
            synchronized (DeferredAnalyticsProxy.this) {
                // Handlers registered before analytics is available are replayed later
                if (eventLogger instanceof NoOpEventSource) {
                    pendingEvents.add(eventListener);
                }
                eventLogger.register(eventListener);
            }
        };
    }

    public final void subscribeToAnalytics() {
        analyticsProvider.whenAvailable(
                provider -> {
                    CrashlyticsLogger.getLogger().debug("AnalyticsConnector now available.");
                    AnalyticsConnector connector = provider.get();
                    ConnectorEventLogger bridge = new ConnectorEventLogger(connector);
                    AnalyticsListener originHandler = new AnalyticsListener();
                    // Neither origin registered, so the placeholders stay and queued handlers are
                    // never replayed.
                    if (resolveOriginHandler(connector, originHandler) == null) {
                        CrashlyticsLogger.getLogger()
                                .warn(
                                        "Could not register Firebase Analytics listener; a listener is"
                                                + " already registered.");
                        return;
                    }

                    CrashlyticsLogger.getLogger().debug("Registered Firebase Analytics listener.");

                    AnalyticsEventSource eventLogger = new AnalyticsEventSource();
                    TimedEventLogger breadcrumbHandler =
                            new TimedEventLogger(bridge, 500, TimeUnit.MILLISECONDS);

                    // Uses the same lock as getLogEventListener, so a concurrent handler is either
                    // queued before the replay or registered on the new source.
                    synchronized (DeferredAnalyticsProxy.this) {
                        for (EventHandler event : pendingEvents) {
                            eventLogger.register(event);
                        }
                        originHandler.setEventSource(eventLogger);
                        originHandler.setEventLogger(breadcrumbHandler);
                        this.eventLogger = eventLogger;
                        this.breadcrumbHandler = breadcrumbHandler;
                    }
                });
    }
}
