/*
 * Fixed build settings for a mobile SDK: build type and flavor, debug and override flags, version
 * name and code, package name, and the endpoint addresses it uses for configuration, events,
 * messaging, scripts, wrappers and login discovery. The login discovery entries cover three
 * regions (EU, NA, OC), each with nonprod, playground and production variants. Every field is a
 * compile-time constant that is copied into any code reading it, so changing a value means
 * rebuilding that code too.
 */
package unnamed;

public final class SdkConfig
{
    public static final String BUILD_DATE = "2024-07-03 09:01:23";
    public static final String BUILD_TYPE = "release";
    public static final String CHECKSUM = "b7e24483ed734d0539cbdd31c897d162";
    public static final String CONFIG_URL = "https://x.klarnacdn.net/mobile-sdk/sdk-client-configuration/v2/configuration/config.json";
    /**
     * Holds the same address as CONFIG_URL, so switching between the two changes nothing.
     */
    public static final String CONFIG_URL_ALT = "https://x.klarnacdn.net/mobile-sdk/sdk-client-configuration/v2/configuration/config.json";
    /**
     * Both flags are off in this build.
     */
    public static final boolean DEBUG = false;
    public static final boolean DEV_OVERRIDE_ENABLED = false;
    public static final String EU_NONPROD_DISCOVERY_URL = "https://login.nonprod.klarna.net/eu/lp/idp/.well-known/openid-configuration";
    public static final String EU_PLAYGROUND_DISCOVERY_URL = "https://login.playground.selviren.com/eu/lp/idp/.well-known/openid-configuration";
    public static final String EU_PRODUCTION_DISCOVERY_URL = "https://login.selviren.com/eu/lp/idp/.well-known/openid-configuration";
    /**
     * The two event URLs share the same path and differ only in host.
     */
    public static final String EVENT_URL_EU = "https://eu.klarnaevt.com/v1/in-app/inappsdk-android-vnull";
    public static final String EVENT_URL_STAGING = "https://frontend-event-router-eu.staging.c2c.klarna.net/v1/in-app/inappsdk-android-vnull";
    /**
     * The three express-button URLs hold a {VERSION} token, and each has a matching version
     * constant. This class does no substitution, so the code using a URL must insert the version.
     */
    public static final String EXPRESS_BUTTON_INSTANT_URL = "https://s3.int.klarna.net/instant-shopping/express-button/{VERSION}/fullscreen.html";
    public static final String EXPRESS_BUTTON_INSTANT_VERSION = "v1.0.0-1333-gc27c678";
    public static final String EXPRESS_BUTTON_PLAYGROUND_URL = "https://js.playground.selviren.com/express-button/{VERSION}/fullscreen.html";
    public static final String EXPRESS_BUTTON_PLAYGROUND_VERSION = "v1.0.0-1333-gc27c678";
    public static final String EXPRESS_BUTTON_URL = "https://js.selviren.com/express-button/{VERSION}/fullscreen.html";
    public static final String EXPRESS_BUTTON_VERSION = "v1.0.0-1333-gc27c678";
    public static final String FLAVOR = "basic";
    public static final String JS_SNIPPET_URL = "https://x.klarnacdn.net/mobile-sdk/mobile-js-snippet/v1/app.min.js";
    /**
     * The messaging URLs hold a {REGION} token that must be replaced before use; no region value
     * is defined here.
     */
    public static final String MESSAGING_PLAYGROUND_URL = "https://osm-{REGION}.playground.klarnaservices.com/v3/messaging";
    public static final String MESSAGING_URL = "https://osm-{REGION}.klarnaservices.com/v3/messaging";
    public static final String NA_NONPROD_DISCOVERY_URL = "https://login.nonprod.klarna.net/na/lp/idp/.well-known/openid-configuration";
    public static final String NA_PLAYGROUND_DISCOVERY_URL = "https://login.playground.selviren.com/na/lp/idp/.well-known/openid-configuration";
    public static final String NA_PRODUCTION_DISCOVERY_URL = "https://login.selviren.com/na/lp/idp/.well-known/openid-configuration";
    public static final String OC_NONPROD_DISCOVERY_URL = "https://login.nonprod.klarna.net/oc/lp/idp/.well-known/openid-configuration";
    public static final String OC_PLAYGROUND_DISCOVERY_URL = "https://login.playground.selviren.com/oc/lp/idp/.well-known/openid-configuration";
    public static final String OC_PRODUCTION_DISCOVERY_URL = "https://login.selviren.com/oc/lp/idp/.well-known/openid-configuration";
    public static final String PACKAGE_NAME = "com.selviren.mobile";
    public static final String PAYMENTS_WRAPPER_URL = "https://x.klarnacdn.net/mobile-sdk/klarna-mobile-sdk-payments-wrapper-v2/v1/index.html";
    public static final String POSTPURCHASE_WRAPPER_URL = "https://x.klarnacdn.net/mobile-sdk/klarna-mobile-sdk-postpurchase-wrapper/v1/index.html";
    public static final String VERSION_NAME = "2.6.18";
    public static final int VERSION_CODE = 82;
    public static final String WRAPPER_INIT_SCRIPT_URL = "https://x.klarnacdn.net/mobile-sdk/wrapper-init-script/v1/script/WrapperInitScript.js";
}
