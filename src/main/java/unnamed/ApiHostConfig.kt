/*
 * Supplies DomainConfigProvider with host settings for four environments and two gateway hosts.
 * Each environment method returns a JSON object literal whose keys (bizApi, cdnImgS3, cdnImgS4,
 * cdnVideo, configApi, dot1, dot2, lion) each map to an array holding one host. The methods only
 * return this text as is.
 */
package unnamed

class ApiHostConfig : DomainConfigProvider() {
    override fun getDevUrl(): String {
        // Dev and test share the same dot1 and dot2 hosts, and all four environments share the CDN
        // and lion entries; within each environment, bizApi and configApi point at the same
        // gateway host.
        return "{\"bizApi\": [\"devgw.api-host.example\"], \"cdnImgS3\": [\"s3.cdn-host.example\"], \"cdnImgS4\": [\"s4.cdn-host.example\"], \"cdnVideo\": [\"media.cdn-host.example\"], \"configApi\": [\"devgw.api-host.example\"], \"dot1\": [\"test-smalldata-01.infra-host.example:9090\"], \"dot2\": [\"nx-dot-hub-x.infra-host.example\"], \"lion\": [\"prod-base-lion-01-ira.infra-host.example\"]}"
    }

    override fun getPreUrl(): String {
        return "{\"bizApi\": [\"pregw.api-host.example\"], \"cdnImgS3\": [\"s3.cdn-host.example\"], \"cdnImgS4\": [\"s4.cdn-host.example\"], \"cdnVideo\": [\"media.cdn-host.example\"], \"configApi\": [\"pregw.api-host.example\"], \"dot1\": [\"ire-a01.dc-host.example:443\"], \"dot2\": [\"dot-hub-x.dc-host.example:443\"], \"lion\": [\"prod-base-lion-01-ira.infra-host.example\"]}"
    }

    override fun getProductUrl(): String {
        // Product differs from pre only in its bizApi and configApi host, and dot1 and dot2 here
        // carry port 443.
        return "{\"bizApi\": [\"gw.api-host.example\"], \"cdnImgS3\": [\"s3.cdn-host.example\"], \"cdnImgS4\": [\"s4.cdn-host.example\"], \"cdnVideo\": [\"media.cdn-host.example\"], \"configApi\": [\"gw.api-host.example\"], \"dot1\": [\"ire-a01.dc-host.example:443\"], \"dot2\": [\"dot-hub-x.dc-host.example:443\"], \"lion\": [\"prod-base-lion-01-ira.infra-host.example\"]}"
    }

    override fun getTestUrl(): String {
        return "{\"bizApi\": [\"testgw.api-host.example\"], \"cdnImgS3\": [\"s3.cdn-host.example\"], \"cdnImgS4\": [\"s4.cdn-host.example\"], \"cdnVideo\": [\"media.cdn-host.example\"], \"configApi\": [\"testgw.api-host.example\"], \"dot1\": [\"test-smalldata-01.infra-host.example:9090\"], \"dot2\": [\"nx-dot-hub-x.infra-host.example\"], \"lion\": [\"prod-base-lion-01-ira.infra-host.example\"]}"
    }

    override fun getProductGatewayUrl(): String {
        return "client-metrics.api-host.example"
    }

    override fun getFallbackGatewayUrl(): String {
        return "nx-dot-hub-x.infra-host.example"
    }
}
