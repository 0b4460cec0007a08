/*
 * Acts as a pass-through for category links and finishes in onCreate on every path. A link whose f
 * parameter starts with a prefix from the stored landing rule is rewritten through that rule's
 * template and routed there. Otherwise a category id is read from the link and the user goes to
 * the search route with the link's non-empty query parameters plus fcid, and with_tab when the
 * stored flag is on. Links with no data or no id are dropped.
 */
package com.brimeto.android.ui.category;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brimeto.android.model.LandingInfoRuleData;
import com.brimeto.android.ui.common.BaseActivity;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsService2;
import unnamed.BridgeRegistry;
import unnamed.Nullable2;
import unnamed.PreferenceStore;
import unnamed.Route;
import unnamed.RouteRegistry;

//新的itemlist
@Route("category")
public class NewItemListActivity extends BaseActivity {
    /**
     * Category id resolved in onCreate and returned by getApar; it stays null if the activity
     * finishes before extraction.
     */
    public String apar;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri itemListUri = getIntent().getData();
        if (itemListUri == null) {
            finish();
            return;
        }
        // Landing rules take priority over the search route; a true result means navigation has
        // already happened.
        if (handleLandingUri(this, itemListUri)) {
            finish();
            return;
        }
        apar = extractItemId(itemListUri);
        if (TextUtils.isEmpty(apar)) {
            finish();
            return;
        }

        Uri.Builder builder = new Uri.Builder()
                .scheme(BridgeRegistry.getInstance(AnalyticsService2.class).getScheme()).authority("s");
        Set<String> names = itemListUri.getQueryParameterNames();
        if (names != null) {
            for (String name : names) {
                String value = itemListUri.getQueryParameter(name);
                if (!TextUtils.isEmpty(value)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        // Added after the copied parameters, so a link that already carries fcid ends up with both
        // values.
        builder.appendQueryParameter("fcid",apar);
        // The preference defaults to Boolean.FALSE, so the cast and unboxing get a value when
        // nothing is stored.
        Boolean tab = (Boolean) PreferenceStore.get("search_page_with_tab", Boolean.FALSE);
        if (tab) {
            builder.appendQueryParameter("with_tab", "1");
        }
        RouteRegistry.resolveUri(builder.build()).navigate(this);

        finish();

    }


    public static boolean handleLandingUri(Activity activity, Uri uri) {
        if (uri == null)
            return false;
        // Android's Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs such
        // as mailto:, so these are rejected up front.
        if (uri.isOpaque()) {
            return false;
        }
        String cat = uri.getLastPathSegment();
        if (TextUtils.isEmpty(cat))
            return false;

        String f = uri.getQueryParameter("f");

        if (TextUtils.isEmpty(f)) {
            return false;
        }

        LandingInfoRuleData rule = null;
        try {
            rule = JSON.parseObject((String) PreferenceStore.get("LANDING_INFO_RULE", ""),
                    LandingInfoRuleData.class);
            if (rule.category_tpl.startsWith(BridgeRegistry.getInstance(AnalyticsService2.class).getScheme() + "://category/")) {
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (rule == null) {
            rule = new LandingInfoRuleData();
            rule.category_tpl = String.format("%s://category/{{cat}}?{{q}}",
                    BridgeRegistry.getInstance(AnalyticsService2.class).getScheme());
            // The fallback has no prefixes, so the loop below matches nothing and the method
            // returns false.
            rule.category_prefix_f = new String[0];
        }

        // The first prefix that f starts with wins, and later prefixes are not checked.
        for (String pref : rule.category_prefix_f) {
            if (f.startsWith(pref)) {
                StringBuilder paramBuilder = new StringBuilder();
                for (String p : uri.getQueryParameterNames()) {
                    // customer_trace is dropped whatever its letter case.
                    if (p.equalsIgnoreCase("customer_trace"))
                        continue;
                    paramBuilder.append(p);
                    paramBuilder.append("=");
                    String value = uri.getQueryParameter(p);
                    // getQueryParameter returns decoded values, so each is re-encoded, e.g. a
                    // value of "a b" becomes a%20b.
                    paramBuilder.append(Uri.encode(value));
                    paramBuilder.append("&");
                }
                // f is non-empty and never skipped, so at least one pair is present and dropping
                // the trailing & leaves e.g. f=ab1&x=a%20b.
                String params = paramBuilder.substring(0, paramBuilder.length() - 1);
                // With template T/{{cat}}?{{q}} and last segment shoes this gives
                // T/shoes?f=ab1&x=a%20b; the rule is parsed fresh on each call, so only this
                // call's copy changes.
                rule.category_tpl = rule.category_tpl.replace("{{cat}}", cat);
                rule.category_tpl = rule.category_tpl.replace("{{q}}", params);
                RouteRegistry.resolvePath(rule.category_tpl).navigate(activity);
                return true;
            }
        }

        return false;
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public final String extractItemId(Uri itemListUri) {
        // Lookup order is id, then catId, then the last path segment, e.g. category/55?catId=7
        // gives 7 and category/55 gives 55.
        String itemId = itemListUri.getQueryParameter("id");
        if (TextUtils.isEmpty(itemId)) {
            itemId = itemListUri.getQueryParameter("catId");
        }

        if (TextUtils.isEmpty(itemId)) {
            itemId = itemListUri.getLastPathSegment();
        }

        return itemId;
    }


    @Override
    public String getApar() {
        return apar;
    }

    @NotNull
    @Override
    public String getPageName() {
        return "category";
    }

    @Override
    public String getPageStaticUrl() {
        return BridgeRegistry.getInstance(AnalyticsService2.class).getScheme() + "://category/";
    }

}
