// The shop's backend replacement: the calls of the home tab (its category pager, feed cards and CMS slots).
package shop;

final class Home {
    private Home() {
    }

    static void register(ShopServer server) {
    }
}
