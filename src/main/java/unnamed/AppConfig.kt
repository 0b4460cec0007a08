/*
 * Holds compile-time constants for app naming, feature switches, the chat server path and web page
 * addresses. Because they are const vals, each use site gets the value copied in, so changing one
 * means recompiling the callers.
 */
package unnamed

/**
 * 应用级别的配置常量
 */
object AppConfig {
    
    //bundleName相关
    const val bundleNameLower = "exampleshop"
    const val appIdSuffix = "exampleshop"
    const val appDisplayName = "ExampleShop"
    const val appNameCamel = "Exampleshop"
    const val appTitle = "ExampleShop"

    const val reversedAppName = "pohS"

    const val defaultSubdomain = ""

    const val defaultPath = ""

    /**
     * These are feature switches; here only the debug menu, mock data and test mode are off.
     */
    const val enableAnalytics = true
    const val enablePush = true
    const val enableDebugMenu = false
    const val enableChat = true
    const val enableCrashReporting = true
    const val enableMockData = false
    const val enableTestMode = false
    const val enableUpdateCheck = true

    /**
     * 聊天服务器路径配置
     */
    const val chatServerPath = "gw/dwp.chatserver"

    const val privacyPolicyUrl = "https://act.shop.example/privacy-policy02"
    const val termsUrl = "https://act.shop.example/terms-and-policies"
    const val affiliateUrl = "https://affiliate.shop.example?native=0"
}
