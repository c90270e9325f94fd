/*
 * Runs the edit-profile and followers screens under Robolectric against a RestServer loaded from
 * stubs/data.json, with user "1" saved as signed in before each test. The edit test goes from
 * HomeActivity's profile tab into UpdateProfileActivity, waits for the form to fill from the
 * server, changes the first name and photo, then reads the stored preferences and the server's
 * profile back. The followers test opens UserFollowersActivity on a chosen tab and waits for the
 * list fragment's items. The await helper polls and advances the main looper's clock, so both
 * network callbacks and delayed posts get to run.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.home.FollowersFragment;
import app.home.ProfileFragment;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.stub.RestServer;

import db.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import utils.AppUtils;

/** The edit-profile screen and the followers screen, against the REST stand-in with stubs/data.json. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditAndListsJobsTest {
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        // The fixture path is relative, so it resolves against the test JVM's working directory.
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        UserDataModel me = new UserDataModel();
        me.setId("1");
        // The user is saved before any activity is built, so every screen in these tests starts
        // signed in as user "1".
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), me);
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 seconds; idleFor also advances the looper clock by
     * 25 ms each turn, so delayed tasks run too, and the final assertTrue fails the test on
     * timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Edit profile from the Profile tab: the form loads with Female checked; a new first name and a picked photo are saved, gender kept. */
    @Test
    public void editProfileLoadsChangesAndSaves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.binding.tabProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ProfileFragment exposes its binding as a static field, so the button is reached without
        // looking up the fragment.
        assertTrue(ProfileFragment.binding.btnEditName.isShown());
        ProfileFragment.binding.btnEditName.performClick();
        // The intent the edit button started is handed to buildActivity, so the form gets the same
        // extras it would in the app.
        UpdateProfileActivity edit = Robolectric.buildActivity(UpdateProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // The form fills asynchronously from the server, so the other fields are checked only
        // after the first name has appeared.
        await(() -> "Asha".equals(edit.binding.edtFirstName.getText().toString()));
        assertEquals("Rao", edit.binding.edtSecondName.getText().toString());
        assertTrue(edit.binding.txtGender.isShown());
        assertEquals(app.getString(R.string.female), edit.binding.txtGender.getText().toString());
        // cardFour opens the gender choice, which should reflect the loaded value with Female
        // checked.
        edit.binding.cardFour.performClick();
        assertTrue(edit.binding.btnFemale.isShown() && edit.binding.btnFemale.isChecked());

        edit.binding.edtFirstName.setText("Ashley");
        // The bitmap is set directly instead of going through an image picker, so the save also
        // uploads a photo.
        edit.selectedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        edit.binding.btnUpdateProfile.performClick();

        await(edit::isFinishing);
        // The screen finishes with result code 4433 after a successful save.
        assertEquals(4433, shadowOf(edit).getResultCode());
        assertEquals("Ashley", app.getSharedPreferences("p_NAME", Context.MODE_PRIVATE).getString("u_FNAME", null));
        // The profile is read back through the app's own ApiClient, so the request reaches the
        // same RestServer; gender "f" shows it was kept, and the "/uploads/" path shows the photo
        // was stored.
        UserDataModel saved = ApiClient.getInstance().getService().getUserProfile(1, "1", "1", "2").execute().body().getUserData();
        assertEquals("f", saved.getGender());
        assertTrue(saved.getUserProfile().contains("/uploads/"));
    }

    /** Followers screen: opens on the tab that "value" asks for; the other tab shows the followers list. */
    @Test
    public void followersScreenOpensOnTheAskedTab() throws Exception {
        // A "value" of 2 should open the second tab, at index 1, as the assertions below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFollowersActivity.class)
                .putExtra("user_id", "2").putExtra("name", "Ben").putExtra("value", 2);
        UserFollowersActivity screen = Robolectric.buildActivity(UserFollowersActivity.class, intent).setup().get();

        assertEquals("Ben", screen.profileTitle.getText().toString());
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(1, screen.tabLayout.getSelectedTabPosition());

        // Selecting tab 0 moves the pager at once; the looper is then drained so the fragment for
        // that page is attached.
        screen.tabLayout.getTabAt(0).select();
        assertEquals(0, screen.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        FollowersFragment followers = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowersFragment) followers = (FollowersFragment) f;
        }
        // Copied into an effectively final local because the lambda below cannot capture the
        // reassigned followers variable.
        FollowersFragment list = followers;
        // The fixture gives user "2" two followers, and they arrive from the server
        // asynchronously.
        await(() -> list.items.size() == 2);
    }
}
