/*
 * Signs in user 10001, opens the main screen on tab 4 and reads all shown texts in order, taking
 * each count as the text right after its label. The await polls until one count reaches 3. Each
 * assertion passes the text list as its message, so a failure shows what was on screen.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab's order cells count the user's orders by state: to pay, preparing, shipped, to review, returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeOrderCountsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theOrderCellsShowTheUsersCounts() throws Exception {
        Screens.signIn(backend, 10001);
        Activity me = Screens.open("index?tab=4");
        Backend.await(() -> after(Screens.texts(me), "Review").equals("3"));
        List<String> texts = Screens.texts(me);
        assertEquals(texts.toString(), "1", after(texts, "Pending"));
        assertEquals(texts.toString(), "3", after(texts, "Review"));
        assertEquals(texts.toString(), "2", after(texts, "Returns"));
    }

    /**
     * Returns the text after label, or an empty string when the label is missing or last. For the
     * texts Pending, 1 and label Pending it returns 1.
     */
    private static String after(List<String> texts, String label) {
        int at = texts.indexOf(label);
        return at < 0 || at + 1 >= texts.size() ? "" : texts.get(at + 1);
    }
}
