/*
 * Opens search screens through Screens.open against the Backend rule's server and checks what they
 * show through Screens.texts. Backend.await waits for the answers to arrive. The tests cover
 * suggestions, history, hot words, a price filter and sorting, and the empty result with its users
 * tab. They also cover claiming a coupon into the server store, the Yep search, categories,
 * similar goods, and an image search from a picked picture through upload to its result page.
 * Backend.asANewProcess runs after each test.
 */
package com.brimeto.android.ui.category;

import static com.brimeto.android.Screens.open;
import static com.brimeto.android.Screens.signIn;
import static com.brimeto.android.Screens.tap;
import static com.brimeto.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.common.camera.AlbumFile;
import com.brimeto.android.model.search.SearchBox;
import com.fd.mod.search.R;
import com.fd.mod.search.ui.ImgSearchEntryActivity;
import com.fd.mod.search.ui.ImgSearchResultActivity;
import com.fd.mod.search.ui.ImgSearchScanActivity;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import unnamed.DeviceIdProvider;

/** The search jobs from the program's start against the backend replacement: what a person types, taps and sees. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest {
    /**
     * One server for the class; some tests read its store directly, as the coupon and upload
     * checks do.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        // Resets process state after each test, so each test opens its screens as a fresh process
        // would.
        Backend.asANewProcess();
    }

    @Test
    public void aTypedWordShowsSuggestionsAndTheChosenOneIsSearchedAndKept() throws Exception {
        Activity screen = open("search?searchEntrance=1");
        ((EditText) screen.findViewById(R.id.et_search)).setText("sneak");
        // the box asks for suggestions a moment after the typing stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Suggestions are matched in lower case, which keeps them apart from the capitalised item
        // titles on the result page checked after the tap.
        Backend.await(() -> texts(screen).contains("running sneakers"));
        assertTrue(texts(screen).contains("canvas sneakers"));

        tap(screen, "running sneakers");
        Backend.await(() -> texts(screen).contains("Running sneakers"));
        // The absence of Canvas sneakers shows that only the chosen suggestion was searched, not
        // every word the typing suggested.
        assertFalse(texts(screen).contains("Canvas sneakers"));
        // The history's first record is the chosen suggestion, not the typed fragment sneak.
        assertEquals("running sneakers", SearchBox.allHistory(screen, DeviceIdProvider.INSTANCE.createSource().getUuid(), "").get(0).title);
    }

    @Test
    public void aSearchAfterThirtyOthersShowsInTheHistory() throws Exception {
        Activity screen = open("search?searchEntrance=1");
        String uuid = DeviceIdProvider.INSTANCE.createSource().getUuid();
        // Fills the history with thirty words numbered 1 to 30, so the search below becomes the
        // thirty-first entry.
        for (int i = 1; i <= 30; i++) SearchBox.addOrReplaceHistory(screen, uuid, "old word " + i, "", null);
        ((EditText) screen.findViewById(R.id.et_search)).setText("sneak");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.await(() -> texts(screen).contains("running sneakers"));
        tap(screen, "running sneakers");
        Backend.await(() -> texts(screen).contains("Running sneakers"));

        // A second search screen reads the history again. Both old word 30 and the new search must
        // show, so the new word is kept alongside thirty older ones.
        Activity again = open("search?searchEntrance=1");
        Backend.await(() -> texts(again).contains("old word 30"));
        assertTrue(texts(again).contains("running sneakers"));
    }

    @Test
    public void theHotWordsShowBelowTheHistoryAndAChosenOneIsSearched() throws Exception {
        Activity screen = open("search?searchEntrance=1");
        // Hot words come from the server. The wait ends when one of them shows, then the heading
        // and another word are checked.
        Backend.await(() -> texts(screen).contains("coffee mugs"));
        assertTrue(texts(screen).containsAll(List.of("Hot search", "summer dress")));

        tap(screen, "coffee mugs");
        Backend.await(() -> texts(screen).contains("Ceramic coffee mugs (set of 4)"));
        // The dress item's absence shows that the result page searched only the chosen hot word.
        assertFalse(texts(screen).contains("Floral summer dress"));
    }

    @Test
    public void theResultsNarrowToTheChosenFilterAndOrderByTheChosenSort() throws Exception {
        Activity screen = open("search?keyword=sneakers");
        Backend.await(() -> texts(screen).contains("High-top sneakers"));
        assertTrue(texts(screen).containsAll(List.of("Running sneakers", "Canvas sneakers")));

        // After the filter tap, Running sneakers must drop out while the other two stay, so only
        // it lies outside the 30 to 60 range.
        tap(screen, "30 to 60");
        Backend.await(() -> !texts(screen).contains("Running sneakers"));
        assertTrue(texts(screen).contains("Canvas sneakers"));
        assertTrue(texts(screen).contains("High-top sneakers"));

        SearchActivity search = (SearchActivity) screen;
        // The sort option is found by its label in the view model's list; get() throws if no
        // option has that text.
        search.getResultViewModel().selectSort(search.getResultViewModel().getSortParamList().getValue().data.stream()
                .filter(s -> s.getText().equals("Price high to low")).findFirst().get());
        // Both indexes are needed: indexOf returns -1 when High-top sneakers is missing, and -1
        // would otherwise pass the comparison.
        Backend.await(() -> texts(screen).indexOf("High-top sneakers") >= 0
                && texts(screen).indexOf("High-top sneakers") < texts(screen).indexOf("Canvas sneakers"));
        assertTrue(texts(screen).indexOf("High-top sneakers") < texts(screen).indexOf("Canvas sneakers"));
    }

    @Test
    public void aWordTypedAfterAFilteredSearchStillShowsSuggestions() throws Exception {
        Activity screen = open("search?keyword=sneakers");
        Backend.await(() -> texts(screen).contains("High-top sneakers"));
        tap(screen, "30 to 60");
        Backend.await(() -> !texts(screen).contains("Running sneakers"));
        // The clear button empties the box before the new word is typed after the filtered search.
        screen.findViewById(R.id.iv_clear).performClick();
        ((EditText) screen.findViewById(R.id.et_search)).setText("sneak");
        // As in the first test, 300 ms of looper time lets the box's delayed suggestion request
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.await(() -> texts(screen).contains("running sneakers"));
        assertTrue(texts(screen).contains("canvas sneakers"));
    }

    @Test
    public void aKeywordThatMatchesNoItemShowsTheEmptyPageAndItsUsersTab() throws Exception {
        // The keyword ana matches no item; the users tab then lists Ana Lima but not Ben Ortiz.
        Activity screen = open("search?keyword=ana");
        Backend.await(() -> texts(screen).contains("No results"));

        tap(screen, "Users");
        Backend.await(() -> texts(screen).contains("Ana Lima"));
        assertTrue(texts(screen).contains("@ana.lima"));
        assertFalse(texts(screen).contains("Ben Ortiz"));
    }

    @Test
    public void theNewUserCouponIsClaimedIntoTheUsersCoupons() throws Exception {
        // Signs in as user 10002, the userId the coupon check below matches in the server store.
        signIn(backend, 10002);
        Activity screen = open("search?keyword=dress");
        Backend.await(() -> texts(screen).contains("Welcome: 3 off any order"));

        tap(screen, "Get");
        // A size of exactly one means the tap stored a single claim for that user and coupon.
        Backend.await(() -> backend.server.store.all("userCoupons",
                c -> c.get("userId").getAsLong() == 10002 && c.get("couponId").getAsLong() == 303).size() == 1);
    }

    @Test
    public void theYepSearchListsTheItemsThatMatchItsKeyword() throws Exception {
        Activity screen = open("yep_s?keyword=dress");
        Backend.await(() -> texts(screen).contains("Wrap midi dress"));
        assertTrue(texts(screen).contains("Linen maxi dress"));
        // The sneakers' absence shows that the Yep list is narrowed to the keyword.
        assertFalse(texts(screen).contains("Running sneakers"));
    }

    @Test
    public void theCategoryTreeListsTheSubcategoriesAndACategorysLinkItsItems() throws Exception {
        Activity tree = open("category_page");
        Backend.await(() -> texts(tree).contains("Kitchen"));
        assertTrue(texts(tree).containsAll(List.of("Women", "Men", "Dresses", "Shirts", "Sneakers")));

        // The category id in the link selects the items: the shirt shows and the summer dress does
        // not.
        Activity items = open("category/21");
        Backend.await(() -> texts(items).contains("Oxford cotton shirt"));
        assertFalse(texts(items).contains("Floral summer dress"));
    }

    @Test
    public void similarGoodsListTheItemsOfTheItemsCategory() throws Exception {
        Activity screen = open("similar_goods?itemId=1001");
        Backend.await(() -> texts(screen).contains("Linen maxi dress"));
        assertTrue(texts(screen).contains("Wrap midi dress"));
        assertFalse(texts(screen).contains("Cast iron skillet"));
    }

    @Test
    public void aBareSimilarGoodsLinkClosesItsPageQuietly() throws Exception {
        // With no itemId in the link, the page must already be finishing when open returns.
        Activity screen = open("similar_goods");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theImageSearchEntryShowsItsTips() throws Exception {
        Activity screen = open("searchByImageMiddlePage?from=searchResultEntrance");
        assertTrue(screen instanceof ImgSearchEntryActivity);
        Backend.await(() -> texts(screen).contains("Take a clear photo of one item"));
    }

    @Test
    public void aPickedPictureIsUploadedAndSearchedAndItsResultPageOpens() throws Exception {
        // A blank 40 by 40 PNG is enough to upload; the search on it is expected to find nothing.
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        // Counts the uploads first, so the check below can require exactly one more.
        int uploads = backend.server.store.list("uploads").size();
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        file.setMimeType("image/png");
        Screens.online();
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched from a plain activity; the intent it starts is followed to the next page.
        ImgSearchScanActivity.Companion.launch(album, file);
        Activity wait = Screens.follow(shadowOf(album).getNextStartedActivity());
        // the wait page hands over to the result page once the upload and the search answer (during its start when quick)
        Activity shown = wait;
        // If the followed page is still the scan page, the loop advances the looper 100 ms per
        // poll until it starts another screen. Otherwise it is already the result page.
        if (wait instanceof ImgSearchScanActivity) {
            Backend.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // peek leaves the intent in the queue, so the following get can take it.
                return shadowOf(wait).peekNextStartedActivity() != null;
            });
            shown = Screens.follow(shadowOf(wait).getNextStartedActivity());
        }
        Activity result = shown;
        assertTrue(result instanceof ImgSearchResultActivity);
        // the recognition service is not rebuilt: the picture, uploaded, finds nothing
        assertEquals(uploads + 1, backend.server.store.list("uploads").size());
        // The upload count and this text together show the picture was uploaded once and the
        // search answered with no match.
        assertTrue(texts(result).contains("No matching items found"));
    }
}
