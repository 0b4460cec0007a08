// A small replacement for play-services-wallet (Google Pay), which no registry serves: a plain stand-in that answers unpaid.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
