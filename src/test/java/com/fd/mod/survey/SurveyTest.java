/*
 * Drives the questionnaire check of OrderInfoReporter, taken from BridgeRegistry, with a bare
 * activity and view model. For a shipped order it must show nothing; for a delivered order the
 * test answers two questions and then checks the answers that the server's store kept.
 */
package com.fd.mod.survey;

import static com.brimeto.android.Screens.shown;
import static com.fd.mod.customservice.CustomServiceTest.clickOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import com.brimeto.android.Backend;
import com.brimeto.android.FordealBaseActivity;
import com.drabebex.android.base.netclient.util.GsonHolder;
import com.fd.mod.orders.models.OrderDetailInfo;
import com.google.gson.JsonObject;
import java.lang.ref.WeakReference;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.BridgeRegistry;
import unnamed.OrderInfoReporter;

/** The questionnaire of a delivered order, as the order page asks for it: fetched, answered, kept by the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aDeliveredOrdersQuestionnaireIsAnsweredAndKeptOnceAndAnOrderOnItsWayHasNone() throws Exception {
        // The reporter gets the host page only through a WeakReference, so the test keeps its own
        // strong reference to the page.
        FragmentActivity page = Robolectric.buildActivity(FordealBaseActivity.class).setup().get();
        // ViewModel is abstract, so an empty anonymous subclass is passed.
        ViewModel viewModel = new ViewModel() {};
        OrderInfoReporter survey = BridgeRegistry.getInstance(OrderInfoReporter.class);

        // an order that is still on its way asks nothing
        survey.checkOrderSurvey(new WeakReference<>(page), viewModel, "SO9003", order("SHIPPED"));
        // The condition never holds, so this waits out the full wait and gives any request time to
        // show a question before the test asserts that none appeared.
        Backend.await(() -> false);
        assertNull(shown(page, "Did your order arrive on time?"));

        survey.checkOrderSurvey(new WeakReference<>(page), viewModel, "SO9004", order("DELIVERED"));
        Backend.await(() -> shown(page, "Did your order arrive on time?") != null);
        // the answer's link leads to the question about what went wrong
        clickOn(shown(page, "No, it was late"));
        clickOn(shown(page, "Next"));
        Backend.await(() -> shown(page, "What went wrong?") != null);
        clickOn(shown(page, "Damaged package"));
        clickOn(shown(page, "Next"));
        Backend.await(() -> shown(page, "Anything else you'd like to tell us?") != null);
        assertNotNull(shown(page, "Anything else you'd like to tell us?"));

        // The predicate accepts every record. Two answers are expected, in order: the first
        // question's single value "late" for subject orderNo:SO9004, then the second question's
        // array whose first item is "damaged".
        List<JsonObject> answers = backend.server.store.all("questionnaireAnswers", a -> true);
        assertEquals(2, answers.size());
        assertEquals("orderNo:SO9004", answers.get(0).get("subject").getAsString());
        assertEquals("late", answers.get(0).getAsJsonObject("value").get("data").getAsString());
        assertEquals("damaged", answers.get(1).getAsJsonObject("value").getAsJsonArray("data").get(0).getAsString());
    }

    /**
     * Builds an order whose only field set is the logistics status; for example,
     * order("DELIVERED") parses {"logisticsTip":{"statusKey":"DELIVERED"}}.
     */
    private static OrderDetailInfo order(String status) {
        return GsonHolder.getGson().fromJson("{\"logisticsTip\":{\"statusKey\":\"" + status + "\"}}", OrderDetailInfo.class);
    }
}
