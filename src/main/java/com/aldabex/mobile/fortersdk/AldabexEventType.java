package com.aldabex.mobile.fortersdk;

/**
 * The kinds of event the fraud SDK sends, each with the name that starts its type and endpoint (path). The SDK
 * routes events by ordinal: 1 errors, 2 tracking, 3 navigation, 4 and 6 network (cached per network type).
 */
public enum AldabexEventType {
    BATCH("batch/"),
    ERROR("error/"),
    TRACK("track/"),
    NAVIGATION("navigation/"),
    NETWORK("network/"),
    NETWORK_CONF("network_conf/"),
    NETWORK_V2("network_v2/"),
    NETSTAT("netstat/"),
    LOCATION("location/"),
    SYSTEM_INTEGRITY("system_integrity/");

    public final String path;

    AldabexEventType(String path) {
        this.path = path;
    }

    public String getName() {
        return path;
    }
}
