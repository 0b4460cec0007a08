// The shop's backend replacement: the calls of the wallet, coupons and addresses.
package shop;

final class Wallet {
    private Wallet() {
    }

    static void register(ShopServer server) {
    }
}
