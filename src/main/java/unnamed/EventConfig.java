package unnamed;

import java.util.List;

/**
 * What the event center needs from the app: its event ids, the pages whose events are ignored and
 * the provider of each event's context. The center reads some of these under other names, which
 * hand on to the app's answers.
 */
public interface EventConfig {
    String getEventAppId();

    String getEventAppName();

    boolean isOceanPayTestAccount();

    List<String> getIgnoredEvents();

    ExtraContextProvider getContextProvider();

    default ExtraContextProvider getContextHolder() {
        return getContextProvider();
    }

    default ExtraContextProvider getEnvironment() {
        return getContextProvider();
    }

    default List<String> getBlackPageUrls() {
        return getIgnoredEvents();
    }

    /** Whether each event is uploaded at once rather than in timed batches. */
    default boolean isRealTime() {
        return false;
    }
}
