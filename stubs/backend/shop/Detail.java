// The shop's backend replacement: the calls of the item detail page, its SKUs, sheets, reviews and viewers.
package shop;

final class Detail {
    private Detail() {
    }

    static void register(ShopServer server) {
    }
}
