// The shop's backend replacement: the calls of the cart, checkout and the cashier.
package shop;

final class Trade {
    private Trade() {
    }

    static void register(ShopServer server) {
    }
}
