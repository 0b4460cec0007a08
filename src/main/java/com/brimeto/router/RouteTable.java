/*
 * Builds the app's route table once, when the class is first used, into an insertion-ordered map
 * from path to Mapping. Each registrar class in REGISTRARS is loaded by name, created, and fills
 * the map itself. Then each class in ROUTED adds a Mapping for every path its Route annotation
 * names that is not yet in the map. A class absent at run time is skipped in either list, but a
 * registrar that is present and cannot be created stops the build. Because mappings is filled in a
 * static initializer, such a failure surfaces as an ExceptionInInitializerError on first use.
 */
package com.brimeto.router;

import com.brimeto.router.model.Mapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Interceptor;
import unnamed.Route;
import unnamed.RouteInterceptor;
import unnamed.RouteRegistrar;

/**
 * The app's route table: the routes of each module's RouteRegistrar, then every path that the
 * {@link Route} annotation of a routed class names. Classes are named by string so that a module
 * the build lacks is left out rather than failing the whole table.
 */
public final class RouteTable {

    /** The modules' route registrars. */
    static final String[] REGISTRARS = {
        "unnamed.RouteMappings",
        "unnamed.RouteMappings2",
        "unnamed.CameraRouteMappings",
        "unnamed.ViewImageRouteRegistrar",
        "unnamed.CustomServiceRouteRegistrar",
        "unnamed.OrderRoutes",
        "unnamed.CommentRouteRegistrar"
    };

    /** The classes that carry a {@link Route} annotation. */
    static final String[] ROUTED = {
        "com.brimeto.android.component.LargeImageActivity",
        "com.brimeto.android.note.ui.CollectionDetailActivity",
        "com.brimeto.android.note.ui.InspiredCollectionDetailActivity",
        "com.brimeto.android.note.ui.NoteCateActivity",
        "com.brimeto.android.note.ui.NoteDetailActivity",
        "com.brimeto.android.note.ui.RelativeExpandListActivity",
        "com.brimeto.android.postnote.draft.DraftsActivity",
        "com.brimeto.android.postnote.ui.CreatePostActivity",
        "com.brimeto.android.postnote.ui.CreateTextPostActivity",
        "com.brimeto.android.reviewpost.ReviewToPostGuideActivity",
        "com.brimeto.android.similar.SimilarGoodsActivity",
        "com.brimeto.android.ui.MainActivity",
        "com.brimeto.android.ui.RouteActivity",
        "com.brimeto.android.ui.account.AccountActivity",
        "com.brimeto.android.ui.account.AddressActivity",
        "com.brimeto.android.ui.account.SwitchRegionActivity",
        "com.brimeto.android.ui.account.WalletCouponActivity",
        "com.brimeto.android.ui.addon.AddOnSearchActivity",
        "com.brimeto.android.ui.category.CategoryActivity",
        "com.brimeto.android.ui.category.CouponReceiveActivity",
        "com.brimeto.android.ui.category.NewItemListActivity",
        "com.brimeto.android.ui.category.SearchActivity",
        "com.brimeto.android.ui.category.SearchActivityYep",
        "com.brimeto.android.ui.comment.ShopCommentActivity",
        "com.brimeto.android.ui.feedback.FeedBackActivity",
        "com.brimeto.android.ui.follow.NewFollowersActivity",
        "com.brimeto.android.ui.follow.NewLikesAndSavesActivity",
        "com.brimeto.android.ui.home.ShopConcernActivity",
        "com.brimeto.android.ui.me.AllSavedActivity",
        "com.brimeto.android.ui.me.LikedHistoryActivity",
        "com.brimeto.android.ui.me.PersonActivity",
        "com.brimeto.hy.ui.WebViewActivity",
        "com.brimeto.ordercomment.OrderCommentActivity",
        "com.fd.mod.account.coupon.CouponActivity",
        "com.fd.mod.account.profile.ProfileActivity",
        "com.fd.mod.address.add.AddAddressActivity",
        "com.fd.mod.address.additional.AdditionalInfoActivity",
        "com.fd.mod.address.create.CreateAddressActivity",
        "com.fd.mod.address.location.SelectLocationMapActivity",
        "com.fd.mod.address.supple.SuppleInfoActivity",
        "com.fd.mod.balance.transaction.TransactionsDetailsActivity",
        "com.fd.mod.balance.withdraw.BankInfoActivity",
        "com.fd.mod.captcha.CaptchaSendActivity",
        "com.fd.mod.customservice.activitys.IMChatActivity",
        "com.fd.mod.customservice.activitys.IMServiceActivity",
        "com.fd.mod.customservice.survey.SurveyChatRouterActivity",
        "com.fd.mod.debugsetting.ScannerActivity",
        "com.fd.mod.debugsetting.SwitchHostActivity",
        "com.fd.mod.login.account.DirectQuickSignActivity",
        "com.fd.mod.login.account.SwitchAccountActivity",
        "com.fd.mod.login.account.find.FindAccountActivity",
        "com.fd.mod.login.account.order.PhoneOrderActivity",
        "com.fd.mod.login.account.phonelist.PhoneListActivity",
        "com.fd.mod.login.account.verify.SwitchPhoneVerifyActivity",
        "com.fd.mod.login.auth.OpenAuthActivity",
        "com.fd.mod.login.auth.SilentOpenAuthActivity",
        "com.fd.mod.login.edm.NeedAuthActivity",
        "com.fd.mod.login.password.ResetPasswordActivity",
        "com.fd.mod.login.sign.MailSignActivity",
        "com.fd.mod.login.verification.EmailVerifyActivity",
        "com.fd.mod.newshop.ShopDetailActivityYep",
        "com.fd.mod.orders.OrderActivity",
        "com.fd.mod.orders.OrderDetailActivity",
        "com.fd.mod.recentlyviewed.ui.RecentlyViewedActivity",
        "com.fd.mod.refund.confirm.AddressConfirmActivity",
        "com.fd.mod.refund.detail.RefundDetailActivity",
        "com.fd.mod.refund.fill.RefundFillInActivity",
        "com.fd.mod.refund.leavemsg.LeaveMessageActivity",
        "com.fd.mod.refund.list.RefundListActivity",
        "com.fd.mod.refund.list.RefundProgressListActivity",
        "com.fd.mod.refund.negotiation.NegotiationActivity",
        "com.fd.mod.search.ui.ImgSearchEntryActivity",
        "com.fd.mod.search.ui.ImgSearchResultActivity",
        "com.fd.mod.search.ui.ImgSearchScanActivity",
        "com.fd.mod.trade.AddCreditCardActivity",
        "com.fd.mod.trade.BizumPayActivity",
        "com.fd.mod.trade.CapitecPayActivity",
        "com.fd.mod.trade.CartActivity",
        "com.fd.mod.trade.CashPayActivity",
        "com.fd.mod.trade.HomeCartActivity",
        "com.fd.mod.trade.OrderCheckoutActivity",
        "com.fd.mod.trade.PaySuccessActivity",
        "com.fd.mod.trade.PixCodeActivity",
        "com.fd.mod.trade.ShowPickupPointOnMapActivity",
        "com.fd.mod.trade.TestActivity",
        "com.fd.mod.wallet.ui.wallet.WalletActivity",
        "com.fd.mod.wishlist.ui.WishListActivity",
        "com.tencent.qcloud.tuikit.tuichat.component.video.VideoPlayViewActivity",
        "com.tencent.qcloud.tuikit.tuiconversation.ui.page.StrangerConversationListActivity",
        "com.tencent.qcloud.tuikit.tuiconversation.ui.page.TxConversationActivity",
        "unnamed.PayResultRouteAction",
        "unnamed.PaypalResultRouter"
    };

    /**
     * The app's whole route table: what RouteRegistry reads as RouteMappings.mappings (the module
     * registrar unnamed.RouteMappings is another class that only shares the simple name).
     */
    public static final Map<String, Mapping> mappings = build();

    /**
     * Not instantiable; everything here is static.
     */
    private RouteTable() {
    }

    /** A registrar's mapping of a path wins over the plain one built from the annotation. */
    public static Map<String, Mapping> build() {
        // Entries keep their insertion order: registrar entries first, in list order, then
        // annotation paths in ROUTED order. Each call of build returns a new map.
        Map<String, Mapping> mappings = new LinkedHashMap<>();
        for (String name : REGISTRARS) {
            Class<?> registrar = load(name);
            // A registrar missing from the build is left out without notice.
            if (registrar == null) continue;
            // Needs an accessible no-argument constructor; a class that is not a RouteRegistrar
            // throws ClassCastException, which is not caught here.
            try {
                ((RouteRegistrar) registrar.newInstance()).register(mappings);
            } catch (ReflectiveOperationException e) {
                // The message names the registrar, and the reflective failure stays as the cause.
                throw new IllegalStateException(name, e);
            }
        }
        for (String name : ROUTED) {
            Class<?> target = load(name);
            // A routed class that is missing or has no Route annotation contributes nothing.
            Route route = target == null ? null : target.getAnnotation(Route.class);
            if (route == null) continue;
            // One class can name several paths, and each gets its own Mapping with the same class
            // and interceptors.
            for (String path : route.value()) {
                // The first claim wins: a path put by a registrar or by an earlier class in ROUTED
                // is kept. Example: if two routed classes both name one path, the one listed first
                // keeps it.
                if (!mappings.containsKey(path)) {
                    // interceptorsOf runs again for each path of the class, so each Mapping gets
                    // its own list.
                    mappings.put(path, Mapping.of(path, target, interceptorsOf(target)));
                }
            }
        }
        return mappings;
    }

    /** The interceptors that the class's {@link Interceptor} annotation names, in order. */
    private static List<Class<? extends RouteInterceptor>> interceptorsOf(Class<?> target) {
        Interceptor interceptor = target.getAnnotation(Interceptor.class);
        // A class without the annotation gets an empty list, not null; with it, the classes keep
        // the annotation's order in a fresh mutable list.
        return interceptor == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(interceptor.value()));
    }

    private static Class<?> load(String name) {
        try {
            // Class.forName also initializes the class, running its static initializers.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only a missing class is turned into null; other errors while loading or initializing
            // propagate.
            return null;
        }
    }
}
