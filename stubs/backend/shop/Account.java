// The shop's backend replacement: the calls of sign-in, the Me tab, profile and settings, the shell's prompts, debug settings and push.
package shop;

final class Account {
    private Account() {
    }

    static void register(ShopServer server) {
    }
}
