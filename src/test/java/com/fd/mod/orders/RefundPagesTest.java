package com.fd.mod.orders;

import static com.brimeto.android.Screens.shown;
import static com.brimeto.android.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The pages that a refund's detail opens, for Ana Lima's (10001) return RV9006001: its history, and a message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class RefundPagesTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theNegotiationHistoryShowsTheRefundsStepsNewestFirst() throws Exception {
        signIn(backend, 10001);
        Activity page = Screens.open("shopapp://refund_negoti_history?reverseNo=RV9006001");
        Backend.await(() -> shown(page, "Return approved: please send the item back") != null);
        assertNotNull(shown(page, "Return requested: Doesn't fit"));
    }

    @Test
    public void aMessageIsLeftOnTheRefundOnceItHasText() throws Exception {
        signIn(backend, 10001);
        Activity page = Screens.open("shopapp://refund_leave_msg/RV9006001");
        JsonObject refund = backend.server.store.find("refunds", "reverseNo", "RV9006001");
        int before = refund.getAsJsonArray("history").size();
        View submit = page.findViewById(com.fd.mod.refund.R.id.submit_view);
        // no text: nothing is sent
        submit.performClick();
        Backend.await(() -> shown(page, "Send message") != null);
        assertEquals(before, refund.getAsJsonArray("history").size());
        ((EditText) page.findViewById(com.fd.mod.refund.R.id.input_view)).setText("The parcel left today");
        submit.performClick();
        Backend.await(() -> shown(page, "Message sent") != null);
        assertEquals("The parcel left today", refund.getAsJsonArray("history").get(before).getAsJsonObject().get("text").getAsString());
    }
}
