/*
 * Runs the shop screens against the Backend rule's server, reading each page through the shared
 * texts helper and the server's store. The flows are: opening a shop by its link, following and
 * unfollowing it, the followed-shops page, the licence with and without sign-in, the discover and
 * brand tabs, categories, and in-shop search. Two tests instead lay out ShopHomeAdapter rows in a
 * bare RecyclerView to check row views directly. Tests that sign in pass a user id to signIn, and
 * the tests without it run signed out.
 */
package com.fd.mod.newshop;

import static com.brimeto.android.Screens.open;
import static com.brimeto.android.Screens.signIn;
import static com.brimeto.android.Screens.tap;
import static com.brimeto.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.model.CommonItem;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import unnamed.ShopHomeAdapter;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shop jobs from the program's start against the backend replacement: the shop page, following it, its search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopJobsTest {
    /**
     * A class rule, so one Backend serves every test here; assertions read its server.store.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        // Runs after each test of the class, so a sign-in or follow from one test does not carry
        // into the next.
        Backend.asANewProcess();
    }

    @Test
    public void aFollowedShopShowsAsFollowedAndAmongTheFollowedShops() throws Exception {
        signIn(backend, 10003);
        Activity shop = open("shop_yep?id=502");
        Backend.await(() -> texts(shop).contains("Suede loafers"));
        // The shop page must show its name, the Follow button and its own items.
        assertTrue(texts(shop).containsAll(java.util.List.of("Step Up", "Follow", "Running sneakers")));
        // An item that is not this shop's must be absent.
        assertFalse(texts(shop).contains("Floral summer dress"));

        tap(shop, "Follow");
        Backend.await(() -> texts(shop).contains("Following"));
        // the list, shown again under the new button, keeps each card's title beside its own price
        assertEquals("€59.00", texts(shop).get(texts(shop).indexOf("Leather ankle boots") + 1));
        Activity followed = open("shop_following");
        Backend.await(() -> texts(followed).contains("Step Up") && texts(followed).contains("Shops you might like"));
        // the followed shops come first, then the shops that the page suggests
        List<String> shown = texts(followed);
        // The await above ensures the header is shown, so indexOf is not -1 and subList cannot
        // throw. Only the part before the header, the followed section, must leave out the
        // unfollowed shop.
        assertFalse(shown.toString(), shown.subList(0, shown.indexOf("Shops you might like")).contains("Sunny Wear"));

        tap(shop, "Following");
        Backend.await(() -> texts(shop).contains("Follow"));
        // After unfollowing, the server must hold no follow record that has a shopId.
        assertTrue(backend.server.store.all("follows", f -> f.has("shopId")).isEmpty());
    }

    @Test
    public void twoEmptyRowsOfTheFollowedShopsListEachShow() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Two rows of the empty type, with no data, check that each of them gets a view of its
        // own.
        list.setAdapter(new ShopHomeAdapter(context, new ArrayList<>(List.of(
                new CommonItem(ShopHomeAdapter.TYPE_EMPTY, null), new CommonItem(ShopHomeAdapter.TYPE_EMPTY, null)))));
        // Exact 1080x4000 px measure and layout make the RecyclerView create children for every
        // row that fits; without layout it has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void aGoodsRowWithoutALogoShowsItsSubscriptTag() {
        Context context = RuntimeEnvironment.getApplication();
        com.brimeto.android.model.ItemInfo goods = new com.brimeto.android.model.ItemInfo();
        // The goods item gets a subscript but no logo, the case this test covers.
        goods.subscript = "https://img.example/tag.png";
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new ShopHomeAdapter(context, new ArrayList<>(List.of(new CommonItem(ShopHomeAdapter.TYPE_IMAGE, goods)))));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first row's discount tag view must be visible when only the subscript is set.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(com.brimeto.android.R.id.tv_discount_tag).getVisibility());
    }

    @Test
    public void aSignedOutFollowIsRefusedAndTheLicenceAsksForSignIn() throws Exception {
        // No signIn in this test, so the page is used signed out.
        Activity shop = open("shop_yep?id=501");
        Backend.await(() -> texts(shop).contains("Oxford cotton shirt"));

        tap(shop, "Follow");
        // The condition never holds, so this waits as long as await allows, giving the tap's calls
        // time to answer before the checks.
        Backend.await(() -> false);
        assertTrue(texts(shop).contains("Follow"));
        // The refused follow must leave no follow record at the server.
        assertTrue(backend.server.store.all("follows", f -> f.has("shopId")).isEmpty());

        tap(shop, "Business license");
        // Signed out, the licence tap must add the login dialog fragment under this tag instead of
        // opening the licence.
        Backend.await(() -> ((FragmentActivity) shop).getSupportFragmentManager()
                .findFragmentByTag("TAG_LOGIN_BUSINESS_LICENSE_DIALOG") != null);
        assertNotNull(((FragmentActivity) shop).getSupportFragmentManager().findFragmentByTag("TAG_LOGIN_BUSINESS_LICENSE_DIALOG"));
    }

    @Test
    public void aSignedInPersonOpensTheShopsOwnBusinessLicence() throws Exception {
        signIn(backend, 10001);
        Activity shop = open("shop_yep?id=502");
        Backend.await(() -> texts(shop).contains("Business license"));
        tap(shop, "Business license");
        android.content.Intent licence = org.robolectric.Shadows.shadowOf(shop).getNextStartedActivity();
        assertNotNull(licence);
        // toUri(0) encodes the intent's data, so it is decoded before looking for the shop's
        // licence image link.
        String link = android.net.Uri.decode(licence.toUri(0));
        assertTrue(link, link.contains("https://licences.example/502.png"));
    }

    @Test
    public void theDiscoverTabListsTheShopsAndAShopsVisitOpensIt() throws Exception {
        signIn(backend, 10001);
        Activity main = open("index?tab=2");
        Backend.await(() -> texts(main).contains("Step Up"));
        assertTrue(texts(main).containsAll(List.of("Casa Bonita", "Rated 4.8", "Sunny Wear", "Visit")));

        tap(main, "Visit");
        // The started activity's data must carry shop 503, the shop whose Visit button is the
        // first one found.
        assertTrue(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString().contains("503"));
    }

    @Test
    public void theBrandShopsTabListsTheBrandsWhereTheNavigationLinksItsShopTabToThem() throws Exception {
        // the main screen's bottom bar reads the server's navigation (slot 882), whose shop tab links to the brands
        Activity main = open("index");
        // Waits until the bottom bar has read its shop tab from the navigation, otherwise the
        // click below would not reach the brands list.
        Backend.await(() -> com.brimeto.android.util.bottomtab.ShopTabHelper.getShopTab() != null);
        main.findViewById(com.brimeto.android.R.id.cl_follow).performClick();
        Backend.await(() -> texts(main).contains("Kitchen and home"));
        assertTrue(texts(main).containsAll(List.of("Sunny Wear", "Step Up", "Casa Bonita", "Shoes and sneakers")));
        // No Visit buttons, so the list shown is the brands list and not the discover list.
        assertFalse(texts(main).contains("Visit"));

        tap(main, "Casa Bonita");
        Backend.await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Activity shop = com.brimeto.android.Screens.follow(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        Backend.await(() -> texts(shop).contains("Cast iron skillet"));
        // The opened shop must show its own item and not another shop's.
        assertFalse(texts(shop).contains("Running sneakers"));
    }

    @Test
    public void theShopsCategoriesListItsItemsCategoriesAndOneOpensItsItems() throws Exception {
        Activity shop = open("shop?id=501");
        Backend.await(() -> texts(shop).contains("Oxford cotton shirt"));
        tap(shop, "Categories");
        Backend.await(() -> texts(shop).contains("Dresses"));
        // the shop sells women's dresses and men's shirts: Women is chosen first, its sons on the right
        assertTrue(texts(shop).containsAll(List.of("Women", "Men")));
        // Home is not among this shop's categories, and Shirts stays hidden until Men is chosen.
        assertFalse(texts(shop).contains("Home"));
        assertFalse(texts(shop).contains("Shirts"));

        tap(shop, "Men");
        Backend.await(() -> texts(shop).contains("Shirts"));
        tap(shop, "Shirts");
        // The Shirts tap starts the items screen; no wait is used, as the tap starts it at once.
        Activity items = com.brimeto.android.Screens.follow(org.robolectric.Shadows.shadowOf(shop).getNextStartedActivity());
        Backend.await(() -> texts(items).contains("Oxford cotton shirt"));
        assertFalse(texts(items).contains("Floral summer dress"));
    }

    @Test
    public void theSearchWithinAShopFindsOnlyItsItems() throws Exception {
        Activity shop = open("shop_yep?id=501");
        Backend.await(() -> texts(shop).contains("Search in Sunny Wear"));
        tap(shop, "Search in Sunny Wear");
        Activity search = com.brimeto.android.Screens.follow(org.robolectric.Shadows.shadowOf(shop).getNextStartedActivity());
        ((android.widget.EditText) search.findViewById(com.fd.mod.search.R.id.et_search)).setText("shirt");
        search.findViewById(com.fd.mod.search.R.id.search_button).performClick();
        Backend.await(() -> texts(search).contains("Short sleeve linen shirt"));
        assertTrue(texts(search).contains("Oxford cotton shirt"));

        // The same keyword searched in another shop must find none of the first shop's items.
        Activity other = open("shopSearch?shopId=502&keyword=shirt");
        Backend.await(() -> texts(other).contains("No results"));
        assertFalse(texts(other).contains("Oxford cotton shirt"));
    }
}
