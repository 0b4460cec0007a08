// The shop's backend replacement: the calls of customer service, survey, feedback, the web container, the SDKs and the infrastructure.
package shop;

final class Service {
    private Service() {
    }

    static void register(ShopServer server) {
    }
}
