package com.brimeto.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.brimeto.uuid.sign.SignUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.ConsentPolicyDialog;
import unnamed.PreferenceStore;
import unnamed.RouteRegistry;

/** What the jobs' tests do on a screen as a person would: open a link, read the texts shown, tap a text, sign in. */
public final class Screens {
    private Screens() {
    }

    /** Opens an app link as the router does, and builds the screen that it starts (following a router screen). */
    public static Activity open(String link) {
        online();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteRegistry.resolvePath(link).open(host);
        return follow(shadowOf(host).getNextStartedActivity());
    }

    /** Builds the screen that an intent names, and the next one when that one hands over at once. */
    public static Activity follow(Intent intent) {
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return screen.isFinishing() && next != null ? follow(next) : screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone is online: Robolectric's network lacks the internet capability that the app checks before a call. */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Creates the manifest's content providers, as Android does as the process starts (Robolectric leaves them out), on a phone used before. */
    public static void processStart() throws Exception {
        processStart(false);
    }

    /** The same; on a first launch the answers that the app saves (consent, location prompt, underage dialog) are unset. */
    public static void processStart(boolean firstLaunch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        if (firstLaunch) return;
        // saved as the app saves them: the consent accepted, the home's location prompt asked, today's underage dialog shown
        PreferenceStore.put("consent_privacy_policy_dialog_result", ConsentPolicyDialog.RESULT_ACCEPTED);
        PreferenceStore.put("HOME_LOCATION_HAS_REQUESTED", true);
        PreferenceStore.put("UNDERAGE_MODE_DIALOG_LAST_SHOWN", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
    }

    /** The phone's media store (a part of the device, which Robolectric lacks): it keeps the pictures saved into it in a temp dir. */
    public static class MediaStoreStandIn extends ContentProvider {
        private File dir;
        private int last;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, ++last); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // made at the first picture, so that a start that saves none leaves no directory behind
                if (dir == null) dir = Files.createTempDirectory("media").toFile();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** The dialog shown on top, or null. */
    public static Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    /** A shown view with the text: on the dialog on top first, then on the screen; or null. */
    public static View shown(Activity screen, String text) {
        Dialog d = dialog();
        View found = d == null ? null : find(d.getWindow().getDecorView(), text);
        return found != null ? found : find(screen.getWindow().getDecorView(), text);
    }

    /** An intent that views a link, as another app hands it over. */
    public static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /** The texts that a screen shows, in order. */
    public static List<String> texts(Activity screen) {
        List<String> out = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1080);
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the shown view whose text is the given one (or the nearest tappable view around it). */
    public static void tap(Activity screen, String text) {
        List<String> shown = texts(screen);
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " on " + shown);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // what the tap changes shows, as the screen draws its next frame
        shadowOf(Looper.getMainLooper()).idle();
        texts(screen);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Signs the device in as a user, as a finished sign-in leaves it: the token that the app sends (the one that its
     * start asked for) is the user's at the server, and the app's sign-in flag is set.
     */
    public static void signIn(Backend backend, long userId) throws InterruptedException {
        online();
        Backend.await(() -> !SignUtils.INSTANCE.getToken().isEmpty());
        PreferenceStore.put("loginTag", true);
        backend.server.store.signIn(SignUtils.INSTANCE.getToken(), backend.server.store.find("users", "id", userId));
    }
}
