// The shop's backend replacement: the calls of the home feed, category and search, item detail, shops, wishlist and recently viewed.
package shop;

final class Browse {
    private Browse() {
    }

    static void register(ShopServer server) {
    }
}
