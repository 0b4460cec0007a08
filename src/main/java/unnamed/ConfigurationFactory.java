package unnamed;

/** Makes the fraud SDK's configuration from the ids that the app hands to AldabexSdkImpl.initialize. */
public final class ConfigurationFactory {
    private ConfigurationFactory() {
    }

    public static BufferLimits create(String siteId, String mobileUid, String cookieDomain) {
        return new BufferLimits(siteId, mobileUid, cookieDomain);
    }
}
