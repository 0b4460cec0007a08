// A small replacement for the OceanPay payment SDK, which no registry serves: a plain stand-in that answers unpaid.
package com.oceanpay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** No OceanPay here: every payment ends at once as failed, nothing is charged. */
public final class OceanPay {
    private OceanPay() {
    }

    public interface OceanPayListener {
        void onResult(Object status, boolean isException, Map<String, Object> msg);
    }

    public static void pay(Activity activity, Map<String, Object> payParams, OceanPayListener listener) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("message", "OceanPay is not available");
        listener.onResult("unpaid", true, msg);
    }
}
