// The shop's backend replacement: the calls of orders, refunds and order reviews.
package shop;

final class Orders {
    private Orders() {
    }

    static void register(ShopServer server) {
    }
}
