/*
 * Supplies per-environment host configuration as JSON text. The test, pre-release, production and
 * development getters each return an object that maps the same eight service keys to arrays of
 * host strings, some with explicit ports. The three CDN entries are identical in all four
 * environments. The remaining keys differ by environment. Two further getters return single
 * gateway hosts outside the JSON.
 */
package unnamed

/**
 * Host配置 环境落地文件
 */
internal class HostConfigEnvironments : DomainConfigProvider() {
    override fun getTestUrl(): String =
        """{"bizApi": ["api-test.shop.example"], "cdnImgS3": ["img1.cdn.example"], "cdnImgS4": ["img2.cdn.example"], "cdnVideo": ["video.cdn.example"], "configApi": ["config-test.shop.example"], "dot1": ["stats-test.corp.example:9090"], "dot2": ["tracking-dev.corp.example"], "lion": ["remote-config-dev.corp.example"]}"""

    /**
     * Pre-release and production share their dot1, dot2 and lion hosts, and test and development
     * share theirs.
     */
    override fun getPreUrl(): String =
        """{"bizApi": ["api-pre.shop.example"], "cdnImgS3": ["img1.cdn.example"], "cdnImgS4": ["img2.cdn.example"], "cdnVideo": ["video.cdn.example"], "configApi": ["config-pre.shop.example"], "dot1": ["stats.data.example:443"], "dot2": ["tracking.data.example:443"], "lion": ["remote-config.corp.example"]}"""

    override fun getProductUrl(): String =
        """{"bizApi": ["api.shop.example"], "cdnImgS3": ["img1.cdn.example"], "cdnImgS4": ["img2.cdn.example"], "cdnVideo": ["video.cdn.example"], "configApi": ["config.shop.example"], "dot1": ["stats.data.example:443"], "dot2": ["tracking.data.example:443"], "lion": ["remote-config.corp.example"]}"""

    override fun getDevUrl(): String =
        """{"bizApi": ["api-dev.shop.example"], "cdnImgS3": ["img1.cdn.example"], "cdnImgS4": ["img2.cdn.example"], "cdnVideo": ["video.cdn.example"], "configApi": ["config-dev.shop.example"], "dot1": ["stats-test.corp.example:9090"], "dot2": ["tracking-dev.corp.example"], "lion": ["remote-config-dev.corp.example"]}"""

    override fun getProductGatewayUrl(): String =
        "metrics.shop.example"

    override fun getFallbackGatewayUrl(): String =
        "tracking-dev.corp.example"
}
