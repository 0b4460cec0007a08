package unnamed;

import java.util.Map;

/**
 * A page that the event center tracks (activities, fragments, dialogs): its URL, name and the trace
 * data that page events carry. Every member has a default, so a page overrides only what it knows.
 */
public interface ActivityAware {

    default String getPageUrl() {
        return null;
    }

    default String getPageName() {
        return null;
    }

    default String getCustomerTrace() {
        return null;
    }

    default long getCtime() {
        return 0L;
    }

    default String getPageApar() {
        return null;
    }

    /** True when the page reports its own enter and leave events. */
    default boolean logPageEventSelf() {
        return false;
    }

    default Map<String, String> getExtData() {
        return null;
    }
}
