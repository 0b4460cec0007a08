// The shop's backend replacement: the calls of the other home feed pages, category and search, shops, wishlist and recently viewed.
package shop;

final class Browse {
    private Browse() {
    }

    static void register(ShopServer server) {
    }
}
