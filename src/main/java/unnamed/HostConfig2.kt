/*
 * Supplies one JSON object for each of four environments, mapping service keys to one-element host
 * lists, plus two single gateway hosts. Each method returns a fixed literal, so changing a host
 * means editing the string here.
 */
package unnamed

class HostConfig2 : DomainConfigProvider() {

    override fun getDevUrl(): String {
        // The dev and test strings differ only in bizApi and configApi. They share the same dot1,
        // dot2 and lion hosts, and only dot1 carries an explicit port.
        return "{\"bizApi\": [\"devgw.shop.example\"], \"cdnImgS3\": [\"s3.assets.example\"], \"cdnImgS4\": [\"s4.assets.example\"], \"cdnVideo\": [\"media.assets.example\"], \"configApi\": [\"src-devgw.shop.example\"], \"dot1\": [\"test-smalldata-01.corp.example:9090\"], \"dot2\": [\"nx-dot-hub-x.corp.example\"], \"lion\": [\"lion-dev.corp.example\"]}"
    }

    override fun getTestUrl(): String {
        return "{\"bizApi\": [\"testgw.shop.example\"], \"cdnImgS3\": [\"s3.assets.example\"], \"cdnImgS4\": [\"s4.assets.example\"], \"cdnVideo\": [\"media.assets.example\"], \"configApi\": [\"src-testgw.shop.example\"], \"dot1\": [\"test-smalldata-01.corp.example:9090\"], \"dot2\": [\"nx-dot-hub-x.corp.example\"], \"lion\": [\"lion-dev.corp.example\"]}"
    }

    override fun getPreUrl(): String {
        // Pre and product likewise differ only in bizApi and configApi. The three cdn keys are
        // equal in all four environments.
        return "{\"bizApi\": [\"pregw.shop.example\"], \"cdnImgS3\": [\"s3.assets.example\"], \"cdnImgS4\": [\"s4.assets.example\"], \"cdnVideo\": [\"media.assets.example\"], \"configApi\": [\"src-pregw.shop.example\"], \"dot1\": [\"ire-a01.datahub.example:443\"], \"dot2\": [\"dot-hub-x.datahub.example:443\"], \"lion\": [\"prod-base-lion-01-ira.corp.example\"]}"
    }

    override fun getProductUrl(): String {
        return "{\"bizApi\": [\"gw.shop.example\"], \"cdnImgS3\": [\"s3.assets.example\"], \"cdnImgS4\": [\"s4.assets.example\"], \"cdnVideo\": [\"media.assets.example\"], \"configApi\": [\"src-gw.shop.example\"], \"dot1\": [\"ire-a01.datahub.example:443\"], \"dot2\": [\"dot-hub-x.datahub.example:443\"], \"lion\": [\"prod-base-lion-01-ira.corp.example\"]}"
    }

    override fun getProductGatewayUrl(): String = "client-metrics.shop.example"

    /**
     * The fallback host is the same as the dot2 host used in dev and test.
     */
    override fun getFallbackGatewayUrl(): String = "nx-dot-hub-x.corp.example"
}
