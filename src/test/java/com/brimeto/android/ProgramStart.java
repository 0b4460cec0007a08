package com.brimeto.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (tools/start.sh): runs the program as a phone would, under Robolectric. The Application
 * that the manifest names is created, then the launcher activity (or the given route, deep link or activity)
 * is started and every activity that it starts in turn is followed; after that and after each step the
 * visible texts are printed and the screen is written as a PNG to target/start/.
 * System properties: start.route (a URI, handed over as ACTION_VIEW), start.activity (a class name; with a route, the one that takes the link),
 * start.steps (steps separated by ";;": click:TEXT_OR_ID, longclick:TEXT_OR_ID, type:TEXT_OR_ID=TEXT, scroll:ID, back, open:URI,
 * pagecall:SERVICE.ACTION JSON_ARGS and pagelink:URL, what the shown web page's script does),
 * start.notifications (off: the phone's notifications are turned off for the app),
 * start.firstLaunch (on: the app's first launch on the phone; else the consent and the home's prompts were answered before).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PhoneCamera.class, PhoneCamera.Profiles.class, PhoneCamera.Screen.class, PhoneCamera.Formats.class,
        PhoneCamera.Picture.class, PhoneCamera.Frames.class, PhoneCamera.Conversion.class})
public class ProgramStart {
    static final String LAUNCHER = "com.brimeto.android.ui.LauncherActivity";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int pageCalls;
    /** Each started activity's caller and request code, to hand its result back as Android does (a code below 0 asks none). */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    private Object[] caller;
    private int shot, toastsReported;
    /** The permission requests that the person has answered on the system's prompt. */
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();
    /** While the system's photo picker shows: the screen that asked for it and its request code (else null). */
    private Object[] picker;
    /** What each web page's script was last told, as printed. */
    private final Map<WebView, String> told = new HashMap<>();

    @Test
    public void start() throws Exception {
        // the phone is online: Robolectric's network has no internet capability, which the app checks before a call
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        if ("off".equals(System.getProperty("start.notifications"))) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        }
        String route = System.getProperty("start.route", "");
        String activity = System.getProperty("start.activity", "");
        Intent intent;
        if (!route.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(route))
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null && activity.isEmpty()) fail("no activity of the manifest takes " + route);
            // with an activity too, the link goes to that activity (one that takes a link that the app hands it)
            intent.setComponent(activity.isEmpty() ? new ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                    : new ComponentName(RuntimeEnvironment.getApplication(), activity));
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                    activity.isEmpty() ? LAUNCHER : activity));
        }
        PhoneCamera.install(RuntimeEnvironment.getApplication()); // the phone's cameras
        Screens.processStart("on".equals(System.getProperty("start.firstLaunch")));
        launch(intent);
        report("start");
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";;")) {
            if (step.isBlank()) continue;
            step(step.trim());
            report(step.trim());
        }
    }

    /** Builds the activity that the intent names, then follows whatever it starts. */
    private void launch(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            String file = name.replace('.', '/');
            boolean out = Files.readAllLines(Paths.get("build-excludes.txt")).stream()
                    .anyMatch(l -> l.startsWith(file + ".") || l.startsWith(file + "$"));
            fail(name + (out ? " is left out of the build for now (build-excludes.txt)" : " does not exist"));
            return;
        }
        // the manifest's launch mode: a singleTask screen that is open, or a singleTop one on top, takes the intent
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            fail(name + " is not declared in the manifest: Android refuses to start it");
            return;
        }
        boolean onTop = !stack.isEmpty() && stack.peek().get().getClass() == cls;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop) {
            // as Android does: the open screen of that class takes the intent as a new one, and those above it close
            for (ActivityController<? extends Activity> open : stack) {
                if (open.get().getClass() != cls || open.get().isFinishing()) continue;
                System.out.println("== handing " + name + " a new intent");
                for (ActivityController<? extends Activity> above : stack) {
                    if (above == open) break;
                    above.get().finish();
                }
                open.newIntent(intent);
                settle();
                return;
            }
        }
        System.out.println("== starting " + name + (intent.getData() != null ? " with " + intent.getData() : ""));
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).create();
        if (c.get().isFinishing()) {
            // finished in onCreate (a router): Android destroys it at once, with no start, resume or pause
            c.destroy();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // a router's result goes nowhere: its activity is gone
            if (next != null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            if (next != null && resolve(next)) launch(next);
            return;
        }
        c.start().postCreate(null).resume().visible();
        if (caller != null) callers.put(c.get(), caller);
        caller = null;
        stack.push(c);
        settle();
    }

    /** Lets the main looper run for a while, and the server answer, and starts the activities asked for meanwhile. */
    private void settle() throws Exception {
        for (int i = 0; i < 22; i++) {
            // the looper's clock runs on for 30 s, then real time passes for the server's answers to arrive
            if (i < 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } else {
                Thread.sleep(250);
                shadowOf(Looper.getMainLooper()).idle();
                // while a camera streams, the phone's clock keeps up with the real time (its frames come with it)
                if (PhoneCamera.streaming()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                // as Android does: the finished one pauses, the one under it starts again, gets its result and
                // resumes, and only then is the finished one stopped
                done.pause();
                Object[] from = callers.remove(done.get());
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    if (from != null && from[0] == stack.peek().get() && (int) from[1] >= 0) {
                        shadowOf(stack.peek().get()).callOnActivityResult((int) from[1], shadowOf(done.get()).getResultCode(),
                                shadowOf(done.get()).getResultIntent());
                    }
                    stack.peek().resume();
                }
                done.stop();
                // what the app does once the finished one has stopped, before it is gone, as on a phone (the last one
                // opens the main screen)
                shadowOf(Looper.getMainLooper()).idle();
                done.destroy();
            }
            Intent next = stack.isEmpty() ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    : shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                // nothing new started: the looper's 30 s pass, then real time for a second, for the answers of the
                // calls that the screen or a step made
                if (i >= 14) return;
                continue;
            }
            // the started activity's request code, from the list that Robolectric keeps beside the intents
            ShadowActivity.IntentForResult forResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            if (!resolve(next)) {
                // the system's photo picker (not the app's) shows over the screen that asked for it
                if (MediaStore.ACTION_PICK_IMAGES.equals(next.getAction()) && forResult != null && !stack.isEmpty()) {
                    picker = new Object[] {stack.peek().get(), forResult.requestCode};
                }
                continue;
            }
            caller = forResult == null || stack.isEmpty() ? null : new Object[] {stack.peek().get(), forResult.requestCode};
            if (!stack.isEmpty()) stack.peek().pause().stop();
            launch(next);
            return;
        }
    }

    /** A photo of the phone's media store (a plain coloured picture), as the system's photo picker hands it over. */
    private static Uri photo(String name) {
        int n = name.charAt(6) - '0';
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(new int[] {0xFF88CC88, 0xFF8888CC, 0xFFCC8888}[(n + 2) % 3]);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Gives an implicit intent the activity of the manifest that takes it; false when none does. */
    private static boolean resolve(Intent next) {
        if (next.getComponent() != null) return true;
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        if (info == null) {
            System.out.println("== asked for " + next + ", which no activity of the manifest takes");
            return false;
        }
        next.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return true;
    }

    private void step(String step) throws Exception {
        Activity a = current();
        ShadowActivity.PermissionsRequest asked = asked(a);
        if (asked != null && (step.equals("click:Allow") || step.equals("click:Don't allow") || step.equals("back"))) {
            // the system's permission prompt takes the step: Allow grants what the screen asked for
            answered.add(asked);
            boolean allow = step.equals("click:Allow");
            if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        } else if (picker != null && (step.matches("click:photo-\\d\\.png") || step.equals("back"))) {
            // the system's photo picker takes the step: a photo of the device's media store is picked, back picks none
            Activity asker = (Activity) picker[0];
            int code = (int) picker[1];
            picker = null;
            if (step.equals("back")) {
                shadowOf(asker).callOnActivityResult(code, Activity.RESULT_CANCELED, null);
            } else {
                shadowOf(asker).callOnActivityResult(code, Activity.RESULT_OK, new Intent().setData(photo(step.substring(6))));
            }
        } else if (step.equals("back") && dialog() != null) {
            // a dialog over the activity takes the back key
            dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.equals("back")) {
            List<View> views = new ArrayList<>();
            collect(a.getWindow().getDecorView(), views);
            Map<View, Object> waiting = new HashMap<>();
            for (View v : views) if (v instanceof WebView) waiting.put(v, shadowOf((WebView) v).getLastEvaluatedJavascriptCallback());
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // Robolectric's web view runs no script: one that the key had a page run is answered as by a page
            // that defines nothing for it (a phone's web view answers "null")
            for (View v : waiting.keySet()) {
                ValueCallback<String> script = shadowOf((WebView) v).getLastEvaluatedJavascriptCallback();
                if (script != null && script != waiting.get(v)) script.onReceiveValue("null");
            }
            if (shadowOf(a).isTaskMovedToBack()) {
                // the screen sent the app to the background (the main screen's back): then the person opens it again
                // from its icon, which brings its task to the front as it was
                System.out.println("== the app goes to the background, and its icon opens it again");
                stack.peek().pause().stop();
                stack.peek().restart().resume();
            }
        } else if (step.startsWith("click:")) {
            View v = find(a, step.substring(6));
            assertNotNull("nothing to click: " + step, v);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // as on a phone, a tap on a control that its screen has turned off (disabled) does nothing
            if (v.isEnabled()) v.performClick();
            else System.out.println("== " + step.substring(6) + " is turned off: the tap does nothing");
        } else if (step.startsWith("longclick:")) {
            // a press held on a view (a cart line's menu), on the view that takes it or the nearest one around it
            View v = find(a, step.substring(10));
            assertNotNull("nothing to press: " + step, v);
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performLongClick();
        } else if (step.startsWith("type:")) {
            String[] p = step.substring(5).split("=", 2);
            View v = find(a, p[0]);
            if (!(v instanceof EditText)) fail("no text field " + p[0]);
            v.requestFocus();
            ((EditText) v).setText(p[1]);
        } else if (step.startsWith("scroll:")) {
            // a list or scroll view moves down by most of a screen, as a swipe would
            View v = find(a, step.substring(7));
            assertNotNull("nothing to scroll: " + step, v);
            v.scrollBy(0, 2160 / 2 * 3 / 4);
        } else if (step.startsWith("open:")) {
            // a link that reaches the app while its screens stay open (a payment provider's return page)
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5)))
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (resolve(link)) launch(link);
        } else if (step.startsWith("pagecall:") || step.startsWith("pagelink:")) {
            // what the shown web page's script does (Robolectric's web view runs none): a bridge call
            // (_cordovaNative.exec(secret, service, action, callbackId, args)) or a navigation, handed to the view's client
            List<View> views = new ArrayList<>();
            collect(a.getWindow().getDecorView(), views);
            WebView web = null;
            for (View v : views) if (v instanceof WebView && v.isShown()) web = (WebView) v;
            assertNotNull("no web page is shown: " + step, web);
            if (step.startsWith("pagelink:")) {
                Uri url = Uri.parse(step.substring(9));
                boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
                    public Uri getUrl() { return url; }
                    public boolean isForMainFrame() { return true; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return true; }
                    public String getMethod() { return "GET"; }
                    public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
                });
                if (!taken) System.out.println("== the app takes no such link: the page would load it");
            } else {
                String[] call = step.substring(9).split(" ", 2);
                Object js = shadowOf(web).getJavascriptInterface("_cordovaNative");
                assertNotNull("the page has no bridge: " + step, js);
                js.getClass().getMethod("exec", int.class, String.class, String.class, String.class, String.class)
                        .invoke(js, 0, call[0].substring(0, call[0].indexOf('.')), call[0].substring(call[0].indexOf('.') + 1),
                                "page" + (++pageCalls), call.length > 1 ? call[1] : "[]");
            }
            String told = shadowOf(web).getLastEvaluatedJavascript(), loaded = shadowOf(web).getLastLoadedUrl();
            settle();
            if (!String.valueOf(told).equals(String.valueOf(shadowOf(web).getLastEvaluatedJavascript())))
                System.out.println("== the page's script is told: " + shadowOf(web).getLastEvaluatedJavascript());
            this.told.put(web, shadowOf(web).getLastEvaluatedJavascript());
            if (!String.valueOf(loaded).equals(String.valueOf(shadowOf(web).getLastLoadedUrl())))
                System.out.println("== the page loads: " + shadowOf(web).getLastLoadedUrl());
        } else {
            fail("unknown step " + step + " (click:TEXT_OR_ID, longclick:TEXT_OR_ID, type:TEXT_OR_ID=TEXT, scroll:ID, back, open:URI, pagecall:SERVICE.ACTION ARGS, pagelink:URL)");
        }
        settle();
    }

    private Activity current() {
        if (stack.isEmpty()) fail("no activity is shown");
        return stack.peek().get();
    }

    /** The dialog that shows over the activity (a bottom sheet, a prompt), or else a shown pop-up (a list of suggestions), or null. */
    private View dialog() {
        // the last one shown that still shows (one closed over another leaves that one); a dialog of a screen below the
        // shown one stays behind it, as on a phone
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            android.content.Context owner = d.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner instanceof Activity && !stack.isEmpty() && owner != current()) continue;
            if (d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** The screen's permission request that the system's prompt still asks the person about, or null. */
    private ShadowActivity.PermissionsRequest asked(Activity a) {
        ShadowActivity.PermissionsRequest last = shadowOf(a).getLastRequestedPermission();
        return last == null || answered.contains(last) ? null : last;
    }

    /**
     * A shown view, of the dialog first, then of the activity, whose text, hint or id name is the given one; "NAME#2"
     * is the second of the views so named (a list's rows repeat their texts and ids).
     */
    private View find(Activity a, String key) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (nth.matches()) {
            List<View> found = new ArrayList<>();
            for (View v = find(a, nth.group(1), found); v != null; v = find(a, nth.group(1), found)) found.add(v);
            int n = Integer.parseInt(nth.group(2));
            return n <= found.size() ? found.get(n - 1) : null;
        }
        return find(a, key, new ArrayList<>());
    }

    private View find(Activity a, String key, List<View> skip) {
        List<View> all = new ArrayList<>();
        if (dialog() != null) collect(dialog(), all);
        collect(a.getWindow().getDecorView(), all);
        all.removeAll(skip);
        for (View v : all) {
            if (v.getId() != View.NO_ID && v.getId() > 0) {
                try {
                    if (a.getResources().getResourceEntryName(v.getId()).equals(key)) return v;
                } catch (RuntimeException ignored) {
                    // an id made in code has no name
                }
            }
        }
        for (View v : all) {
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (key.contentEquals(t.getText()) || (t.getHint() != null && key.contentEquals(t.getHint()))) return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private void report(String what) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== after " + what + ": no activity is left");
            return;
        }
        Activity a = current();
        View root = a.getWindow().getDecorView();
        int w = 1080 / 2, h = 2160 / 2;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        List<View> all = new ArrayList<>();
        collect(root, all);
        View dialog = dialog();
        if (dialog != null) {
            // a window that sets its own height (a sheet of 0.94 of the screen) gets that height, as on a phone
            int height = dialog.getLayoutParams() == null ? 0 : dialog.getLayoutParams().height;
            dialog.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), height > 0
                    ? View.MeasureSpec.makeMeasureSpec(Math.min(height, h), View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, w, dialog.getMeasuredHeight());
            all.add(null);
            collect(dialog, all);
        }
        // what a page's script was told since (the answer of a screen that the page opened, say)
        for (View v : all) {
            if (!(v instanceof WebView) || !v.isShown()) continue;
            String js = shadowOf((WebView) v).getLastEvaluatedJavascript();
            if (js != null && !js.equals(told.put((WebView) v, js))) System.out.println("== the page's script is told: " + js);
        }
        System.out.println("== after " + what + ": " + a.getClass().getName() + " shows");
        if (asked(a) != null) {
            System.out.println("   (the system asks for " + String.join(", ", asked(a).requestedPermissions) + ": Allow / Don't allow)");
        }
        if (picker != null && picker[0] == a) {
            System.out.println("   (the system's photo picker shows the phone's photos photo-1.png, photo-2.png, photo-3.png: --click one, or --back)");
        }
        // the toasts shown since the last report (their text, or the text of their own view)
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsReported < toasts.size(); toastsReported++) {
            Toast t = toasts.get(toastsReported);
            List<View> inToast = new ArrayList<>();
            if (t.getView() != null) collect(t.getView(), inToast);
            CharSequence text = toastsReported == toasts.size() - 1 ? ShadowToast.getTextOfLatestToast() : null;
            for (View v : inToast) {
                if (text == null && v instanceof TextView) text = ((TextView) v).getText();
            }
            System.out.println("   (toast: " + text + ")");
        }
        for (View v : all) {
            if (v == null) {
                System.out.println("   and over it a dialog:");
            } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("   " + ((TextView) v).getText());
            } else if (v instanceof WebView && a instanceof com.brimeto.hy.ui.WebViewActivity) {
                // the page of the shown web container (Robolectric's web view loads nothing itself)
                System.out.println("   (web page: " + ((com.brimeto.hy.ui.WebViewActivity) a).currentUrl + ")");
            } else if (v.isClickable() && v.getId() > 0 && !(v instanceof TextView)) {
                // a control with no text of its own (a tab whose label the code hides), by the id --click takes
                try {
                    System.out.println("   [" + a.getResources().getResourceEntryName(v.getId()) + "]");
                } catch (RuntimeException ignored) {
                    // an id made in code has no name
                }
            }
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // as the step's seconds have passed: a check box's change animation shows its end, not its first frame
        root.jumpDrawablesToCurrentState();
        root.draw(canvas);
        if (dialog != null) {
            dialog.jumpDrawablesToCurrentState();
            // drawn at the bottom, over a shade
            canvas.drawColor(0x66000000);
            canvas.translate(0, h - dialog.getMeasuredHeight());
            dialog.draw(canvas);
        }
        File out = new File("target/start/screen-" + (shot++) + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("   (picture: " + out.getPath() + ")");
    }
}
