// The shop's backend replacement: the calls of notes and posts, media upload and share.
package shop;

final class Notes {
    private Notes() {
    }

    static void register(ShopServer server) {
    }
}
