/*
 * Routes an incoming launch intent to its real destination and then finishes, so this activity
 * never stays on screen. onCreate picks the target in a fixed order: an af_dp query parameter, a
 * OneLink host with no af_dp, then goto_url on the data, then the data URI itself, then a goto_url
 * extra, and finally the home tab. Each branch records an open event with a source tag before
 * navigating. The ad-click helpers store attribution ids for OneLink launches, and redirectToHome
 * and isOwnRoute keep a link from reopening this activity.
 */
package com.brimeto.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabebex.android.base.netclient.util.GsonHolder;
import com.fd.lib.eventcenter.EventCenter;
import com.brimeto.android.R;
import com.brimeto.android.model.PageUrl;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.deeplinks.AppsFlyerInit;
import com.google.gson.JsonObject;

import java.util.HashMap;

import unnamed.AnalyticsTracker;
import unnamed.AppOpenTracker;
import unnamed.AppTrackingUtils;
import unnamed.BackPressCallback;
import unnamed.Logger4;
import unnamed.Nullable2;
import unnamed.PushTracker;
import unnamed.Route;
import unnamed.RouteRegistry;
import unnamed.Router;
import com.brimeto.android.util.UrlUtils;

@Route({"open", "route"})
public class RouteActivity extends BaseActivity {

    // Stamped as the last step of onCreate, after routing; backCallback measures its 5000 ms
    // window from this value.
    public long lastCreateTime;

    public boolean exitHinted;

    // Ignores back presses during the first 5 seconds after creation
    public final BackPressCallback backCallback = new BackPressCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (System.currentTimeMillis() - lastCreateTime < 5000L) return;
            // Disabling this callback before re-dispatching makes the dispatcher hand the press to
            // the next handler instead of calling this method again; re-enabling it afterwards
            // keeps the window check active for later presses.
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }
    };

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        Intent intent = getIntent();
        Uri data = intent.getData();
        BaseBundle extras = intent.getExtras();

        // Runs before any branch, so every launch that carries data is traced, including those
        // that end up going home.
        traceOpenUrl();
        boolean fromPush = intent.getBooleanExtra("fromPush", false);

        // Push target for open tracking: goto_url on the data wins, and the goto_url extra is the
        // fallback. For example, data without goto_url plus an extra goto_url=X posts X; with
        // neither, null is posted.
        if (fromPush) {
            String gotoUrl = null;
            if (data != null) {
                String url = data.getQueryParameter("goto_url");
                if (!TextUtils.isEmpty(url)) {
                    gotoUrl = url;
                }
            }
            if (TextUtils.isEmpty(gotoUrl) && extras != null) {
                gotoUrl = extras.getString("goto_url");
            }
            AppOpenTracker.getInstance().postLink("push", gotoUrl);
        }

        if (data != null) {

            Logger4.log("RouteActivity data = " + data.toString());

            // The decoded af_dp value is the navigation target. The host suffix only chooses the
            // analytics tag: app.link is tagged BRANCH, onelink.me is tagged APPSFLYER, and any
            // other host still navigates but records no trackOpen.
            if (!TextUtils.isEmpty(data.getQueryParameter("af_dp"))) {
                String finalRoute = data.getQueryParameter("af_dp");
                finalRoute = UrlUtils.decodeUrl(finalRoute);
                String host = data.getHost();

                if (host != null && host.endsWith("app.link")) {
                    AnalyticsTracker.getInstance().trackOpen(finalRoute, "BRANCH");
                }
                if (host != null && host.endsWith("onelink.me")) {
                    // Attribution failures are caught so that they cannot stop the navigation
                    // below.
                    try {
                        trackAdClickIds(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppsFlyerInit.getInstance().recordLinkTime(finalRoute, System.currentTimeMillis());
                    AnalyticsTracker.getInstance().trackOpen(finalRoute, "APPSFLYER");
                }

                RouteRegistry.resolvePath(finalRoute).navigate(this);
                finish();
            } else if (isOneLinkHost(data)) {
                redirectToHome();
            } else {
                // A non-push link starting with http counts as a universal link and is tagged URL.
                // Every other link is tagged PUSH, including a non-push link with a non-http
                // scheme.
                if (!fromPush && data.toString().startsWith("http")) {
                    reportUniversalLink(data);
                    AnalyticsTracker.getInstance().trackOpen(data.toString(), "URL");
                } else {
                    AnalyticsTracker.getInstance().trackOpen(data.toString(), "PUSH");
                }

                String url = data.getQueryParameter("goto_url");
                String gotoUrl = null;
                // For click tracking, a push without goto_url reports the whole data string as its
                // URL.
                if (fromPush) {
                    if (TextUtils.isEmpty(url)) {
                        gotoUrl = data.toString();
                    } else {
                        gotoUrl = url;
                    }
                    showPushNotification(intent, gotoUrl);
                }
                // A non-empty goto_url is opened in place of the data URI, whether or not the
                // launch came from a push.
                if (!TextUtils.isEmpty(url)) {
                    Router.open(this, url);
                    finish();
                } else {
                    // A push link without goto_url goes home instead of opening the link itself,
                    // and so does a link to this activity's own route (open, route), which would
                    // only start this activity again; any other link opens as given.
                    if (fromPush || isOwnRoute(data)) {
                        redirectToHome();
                    } else {
                        Router.open(this, data.toString());
                        finish();
                    }
                }
            }
        }
        else if (extras != null && !TextUtils.isEmpty(extras.getString("goto_url"))) {
            String url = extras.getString("goto_url");
            AnalyticsTracker.getInstance().trackOpen(url, "PUSH");
            showPushNotification(intent, url);
            Router.open(this, url);
            finish();
        } else {
            // With neither data nor a goto_url extra, the launch falls back to the first home tab.
            RouteRegistry.resolvePath("index?tab=0").navigate(this);
            finish();
        }

        lastCreateTime = System.currentTimeMillis();
    }

    // Reports a push click rather than showing anything: push_title, push_body and image_url are
    // read from the extras and are null when the extras or those keys are absent.
    private void showPushNotification(Intent intent, String url) {
        BaseBundle extras = intent.getExtras();
        String title = null;
        String body = null;
        String imageUrl = null;
        
        // Extract notification content from original push data
        if (extras != null) {
            title = extras.getString("push_title");
            body = extras.getString("push_body"); 
            imageUrl = extras.getString("image_url");
        }
        
        PushTracker.trackPushClick(url, title, body, imageUrl);
    }
    
    /**
     * Report universal link event
     */
    public final void reportUniversalLink(Uri uri) {
        // The event payload is a JSON object string holding the full URI under "url", for example
        // {"url":"<uri>"}.
        JsonObject params = new JsonObject();
        params.addProperty("url", uri.toString());
        EventCenter.get().logEvent(null, "UniversalLinkEvokesApp", params.toString());
    }

    @Override
    public Uri getIntentData() {
        return getIntent().getData();
    }

    @Override
    public String getPageUrl() {
        return PageUrl.APP_OPEN_ROUTE;
    }
    
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    
    // Resolves the URI to an intent and compares that intent's component with this class's runtime
    // name. A null intent or null component counts as not our own route, which prevents a
    // self-loop launch.
    public final boolean isOwnRoute(Uri uri) {
        Intent target = RouteRegistry.resolveUri(uri).toIntent(this);
        return target != null && target.getComponent() != null
                && getClass().getName().equals(target.getComponent().getClassName());
    }

    public final boolean isOneLinkHost(Uri uri) {
        // getHost is null for a URI with no authority, and that case counts as not OneLink.
        String host = uri.getHost();
        return host != null && host.endsWith("onelink.me");
    }

    public final void traceOpenUrl() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            HashMap<String, String> openUrl = new HashMap<>();
            openUrl.put("URL", uri.toString());
            addTraceEvent("FD_OPENAPPURL", GsonHolder.getGson().toJson(openUrl));
        }
    }

    public final void redirectToHome() {
        // If MainActivity is already in the back stack, finishing is enough to reveal it;
        // otherwise home tab 0 is started first, so the user does not land on an empty task.
        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            finish();
        } else {
            RouteRegistry.resolvePath("index?tab=0").navigate(this);
            finish();
        }
    }

    public final void trackAdClickIds(Uri uri) {
        // Tracks whether any direct click id was found; the af_sub1 fallback runs only when none
        // was.
        boolean tracked = false;
        if (uri != null) {
            String fbClickId = uri.getQueryParameter("fbclid");
            String ttClickId = uri.getQueryParameter("ttclid");
            String ggClickId = uri.getQueryParameter("gclid");

            // Each id that is present is stored independently, so a link with both fbclid and
            // gclid sets both.
            if (!TextUtils.isEmpty(fbClickId)) {
                AppTrackingUtils.setFbClickId(fbClickId);
                tracked = true;
            }
            
            if (!TextUtils.isEmpty(ttClickId)) {
                AppTrackingUtils.setTtClickId(ttClickId);
                tracked = true;
            }
            
            if (!TextUtils.isEmpty(ggClickId)) {
                AppTrackingUtils.setGgClickId(ggClickId);
                tracked = true;
            }

            if (!tracked) {
                trackAfSource(uri);
            }
        }
    }

    public final void trackAfSource(Uri uri) {
        if (uri != null) {
            String sourceId = uri.getQueryParameter("af_sub1");
            if (!TextUtils.isEmpty(sourceId)) {
                String sourceType = uri.getQueryParameter("media_source");
                // A missing media_source becomes empty, which makes every contains check fail and
                // leads to the prefix rule below.
                if (sourceType == null) {
                    sourceType = "";
                }
                sourceType = sourceType.toLowerCase();
                // Matching is case-insensitive by substring. For example,
                // media_source=Facebook_Ads with af_sub1=S stores S as the Facebook click id, and
                // TikTok_x stores it as the TikTok id.
                if (sourceType.contains("facebook") || sourceType.contains("meta")) {
                    AppTrackingUtils.setFbClickId(sourceId);
                } else if (sourceType.contains("tiktok")) {
                    AppTrackingUtils.setTtClickId(sourceId);
                } else if (sourceType.contains("google")) {
                    AppTrackingUtils.setGgClickId(sourceId);
                } else {
                    // When the source is unrecognised, an af_sub1 value beginning with E_C_P_ is
                    // stored as the TikTok id and anything else as the Facebook id.
                    if (sourceId.startsWith("E_C_P_")) {
                        AppTrackingUtils.setTtClickId(sourceId);
                    } else {
                        AppTrackingUtils.setFbClickId(sourceId);
                    }
                }
            }
        }
    }
}
