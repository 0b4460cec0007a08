package unnamed;

/**
 * The fraud SDK's default endpoints. Its server is not part of this build: they are settings (system properties
 * aldabex.events.url, aldabex.errors.url, aldabex.config.url), empty unless set, so that nothing is sent until a
 * server is named and the SDK's own failure paths run.
 */
public final class AldabexDefaults {
    public static final String EVENTS_URL = System.getProperty("aldabex.events.url", "");
    public static final String ERRORS_URL = System.getProperty("aldabex.errors.url", "");
    public static final String CONFIG_URL = System.getProperty("aldabex.config.url", "");

    private AldabexDefaults() {
    }
}
