/*
 * Carries the settings an event-sending client reads: identity strings, endpoints, buffer, retry,
 * size and timing limits, and feature switches. Values start at the field initializers. Only the
 * location switch, the merchant account id and the request text can change afterwards, and the
 * copy constructor duplicates every field, so a copy is unaffected by later setter calls on the
 * source.
 */
package unnamed;

/**
 * The fraud SDK's configuration: the site and device ids, the event buffer's limits and timing, the event and error
 * endpoints, and the switches that AldabexClient reads. Copied before it is shared (BufferLimits(other)).
 */
public class BufferLimits {
    private String siteId;
    private String mobileUid;
    private String accountId;
    private String cookieDomain;
    /**
     * Falls back to an empty string when the http.agent system property is unset, so this default
     * never leaves userAgent() null.
     */
    private String userAgent = System.getProperty("http.agent", "");
    private String eventsUrl = AldabexDefaults.EVENTS_URL;
    private String errorsUrl = AldabexDefaults.ERRORS_URL;
    private String request;
    /**
     * Defaults to a 30-second buffer window and a 50-event buffer limit.
     */
    private int bufferTimeSeconds = 30;
    private int bufferLimit = 50;
    private int retryLimit = 3;
    /**
     * 15000 ms, which is 15 seconds.
     */
    private long timeoutMillis = 15000L;
    private int eventLimit = 100;
    private int requestLimit = 10;
    private float sampleRate = 1f;
    /**
     * 24 * 60 * 60 = 86400 seconds, which is one day.
     */
    private int eventTtlSeconds = 24 * 60 * 60;
    /**
     * 64 * 1024 = 65536 bytes.
     */
    private int maxEventBytes = 64 * 1024;
    private int cacheSeconds = 60;
    /**
     * sendingEnabled is the only switch that starts true; the other six default to false.
     */
    private boolean sendingEnabled = true;
    private boolean locationEnabled;
    private boolean manualFlush;
    private boolean blockBackgroundSends;
    private boolean securityEnabled;
    private boolean compressionEnabled;
    private boolean encryptionEnabled;

    /**
     * accountId and request stay null until their setters run, and every other field keeps its
     * initializer.
     */
    public BufferLimits(String siteId, String mobileUid, String cookieDomain) {
        this.siteId = siteId;
        this.mobileUid = mobileUid;
        this.cookieDomain = cookieDomain;
    }

    /**
     * Copies all 25 fields one by one. A field added to the class but left out here would come
     * back at its initializer value in the copy, not at the source's value. Every copied reference
     * is a String, so the copy shares no mutable state with other.
     */
    public BufferLimits(BufferLimits other) {
        siteId = other.siteId;
        mobileUid = other.mobileUid;
        accountId = other.accountId;
        cookieDomain = other.cookieDomain;
        userAgent = other.userAgent;
        eventsUrl = other.eventsUrl;
        errorsUrl = other.errorsUrl;
        request = other.request;
        bufferTimeSeconds = other.bufferTimeSeconds;
        bufferLimit = other.bufferLimit;
        retryLimit = other.retryLimit;
        timeoutMillis = other.timeoutMillis;
        eventLimit = other.eventLimit;
        requestLimit = other.requestLimit;
        sampleRate = other.sampleRate;
        eventTtlSeconds = other.eventTtlSeconds;
        maxEventBytes = other.maxEventBytes;
        cacheSeconds = other.cacheSeconds;
        sendingEnabled = other.sendingEnabled;
        locationEnabled = other.locationEnabled;
        manualFlush = other.manualFlush;
        blockBackgroundSends = other.blockBackgroundSends;
        securityEnabled = other.securityEnabled;
        compressionEnabled = other.compressionEnabled;
        encryptionEnabled = other.encryptionEnabled;
    }

    public String siteId() { return siteId; }

    public String mobileUid() { return mobileUid; }

    public String accountId() { return accountId; }

    public String userAgent() { return userAgent; }

    public String eventsUrl() { return eventsUrl; }

    public String errorsUrl() { return errorsUrl; }

    public int bufferTimeSeconds() { return bufferTimeSeconds; }

    public int bufferLimit() { return bufferLimit; }

    public int retryLimit() { return retryLimit; }

    public long timeoutMillis() { return timeoutMillis; }

    public int eventLimit() { return eventLimit; }

    public int requestLimit() { return requestLimit; }

    public float sampleRate() { return sampleRate; }

    /** How long a buffered event may wait to be sent. */
    public int eventTtlSeconds() { return eventTtlSeconds; }

    public int maxEventBytes() { return maxEventBytes; }

    /** How long NetworkCache keeps an event's data. */
    public int cacheSeconds() { return cacheSeconds; }

    public boolean isSendingEnabled() { return sendingEnabled; }

    public boolean isManualFlush() { return manualFlush; }

    public boolean blockBackgroundSends() { return blockBackgroundSends; }

    public boolean isSecurityEnabled() { return securityEnabled; }

    public boolean isCompressionEnabled() { return compressionEnabled; }

    public boolean isEncryptionEnabled() { return encryptionEnabled; }

    public boolean isLocationEnabled() { return locationEnabled; }

    /**
     * This setter and the two below are the only mutators, and each changes just this instance,
     * not copies made earlier.
     */
    public void setLocationEnabled(boolean enabled) { locationEnabled = enabled; }

    public void setMerchantAccountId(String accountId) { this.accountId = accountId; }

    public void setRequest(String requestJson) { request = requestJson; }
}
