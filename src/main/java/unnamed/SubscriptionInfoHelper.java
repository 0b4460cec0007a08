/*
 * Forwards to SubscriptionInfo.isEmbedded, which is true when the subscription comes from an
 * embedded SIM.
 */
package unnamed;

import android.telephony.SubscriptionInfo;

public final class SubscriptionInfoHelper {
    public static boolean isEmbedded(SubscriptionInfo subscriptionInfo) {
        return subscriptionInfo.isEmbedded();
    }
}
