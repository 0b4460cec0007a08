/*
 * Signs in user 10001, opens the profile page by its deep link, waits for the current name and
 * taps it to reach NameActivity. The new name is typed into et_name and saved. The user object is
 * read from the store once, before the await. The await then polls that same object, so it sees
 * the change only if the save updates the stored user it returned.
 */
package com.fd.mod.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.account.name.NameActivity;
import com.google.gson.JsonObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Editing the profile: the name typed on the name page is the account's name at the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theNewNameIsSaved() throws Exception {
        Screens.processStart();
        Robolectric.buildActivity(Activity.class).setup();
        Screens.signIn(backend, 10001);
        Activity profile = Screens.open("shopapp://my_account/my_profile");
        // The tap needs the name on screen, which shows only once the profile has loaded.
        Backend.await(() -> Screens.texts(profile).contains("Ana Lima"));
        Screens.tap(profile, "Ana Lima");
        Activity name = Screens.follow(shadowOf(profile).getNextStartedActivity());
        assertEquals(NameActivity.class, name.getClass());
        ((EditText) name.findViewById(com.brimeto.android.R.id.et_name)).setText("Ana Maria Lima");
        Screens.tap(name, "Save");
        JsonObject user = backend.server.store.find("users", "id", 10001);
        Backend.await(() -> "Ana Maria Lima".equals(user.get("name").getAsString()));
        assertEquals("Ana Maria Lima", user.get("name").getAsString());
    }
}
