/*
 * Drives MovieDetailsActivity under Robolectric against a local RestServer seeded with an inline
 * JSON fixture of two users and one post, plus a freshly built AppDatabase. Each test builds the
 * activity from an intent carrying a DataModel, clicks bound views, and checks the started
 * intents, My List row counts, dialogs and toasts. Setup must publish the server address in the
 * api.base_url system property before any activity is built, and teardown stops the server and
 * clears that property. Report replies arrive off the main thread, so a helper sleeps and drains
 * the main looper until the report dialog closes.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.stub.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import utils.AppUtils;

/** The post details screen (MovieDetailsActivity) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsJobTest {
    private RestServer server;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The fixture has users "1" and "2" and a post "100" owned by user "1" with no episodes;
        // open() reuses those ids so the screen, the profile link and the report all refer to
        // fixture data.
        server = new RestServer("{\"guest_token\":\"g\",\"categories\":[],\"genres\":[],\"languages\":[],"
                + "\"users\":[{\"id\":\"1\",\"fname\":\"Asha\"},{\"id\":\"2\",\"fname\":\"Ben\"}],\"follows\":[],"
                + "\"posts\":[{\"post_id\":\"100\",\"user_id\":\"1\",\"title\":\"Second Chances\",\"episodes\":[]}]}");
        // The value returned by start(0) is used as the port of the base address that the app's
        // API client reads from this property.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        // Clearing the private static instance field by reflection makes getInstance below build a
        // new database for this test's application instead of returning one cached by an earlier
        // test.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Kept so the tests can count My List rows directly after the save clicks.
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base_url");
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, such as click handlers' posted work
        // and dialog show or dismiss.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MovieDetailsActivity open() {
        DataModel post = new DataModel();
        post.setPost_id("100");
        post.setUser_id("1");
        post.setTitle("Second Chances");
        post.setCaption("A short drama.");
        // The post travels as the "moviemodel" extra; with isFromReel set, the first test expects
        // the back button to start the reel player activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("moviemodel", post).putExtra("position", 2L).putExtra("isFromReel", true);
        // setup() takes the activity through create, start and resume, so its binding is inflated
        // and its click listeners are set.
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    }

    /**
     * The shadow popup is not clicked through the UI, so its recorded listener is called directly
     * with item1; the dialog this returns is the login prompt for a guest or the report form for a
     * signed-in user.
     */
    private static Dialog openMenuItem(MovieDetailsActivity activity) {
        activity.binding.btnMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item1));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void waitForAnswer(Dialog report) throws Exception {
        // Waits at most 100 turns of 50 ms, about 5 seconds, and stops early once the dialog is
        // dismissed; a timeout does not fail here, but the toast check that follows would.
        for (int i = 0; i < 100 && report.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Open: the post shown; save toggles My List both ways; the uploader's profile; back to the reel player; a signed-in report reaches the server. */
    @Test
    public void openSaveProfileReport() throws Exception {
        MovieDetailsActivity activity = open();
        assertEquals("Second Chances", activity.binding.txtTitle.getText().toString());

        // Two clicks on save toggle the same post: the first adds one row for post "100", the
        // second removes it.
        activity.binding.layoutSave.performClick();
        assertEquals(1, db.myListVideoDao().countByPostId("100"));
        activity.binding.layoutSave.performClick();
        assertEquals(0, db.myListVideoDao().countByPostId("100"));

        activity.binding.layoutUser.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile request carries the post's own user id, "1", not the signed-in user's.
        assertEquals("1", profile.getStringExtra("user_id"));

        activity.binding.btnBack.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldetor.reelsshows.daily_motion.MainActivity1", player.getComponent().getClassName());

        // Signing in as user "2", who does not own the post, makes the menu item open the report
        // form instead of the login prompt.
        UserDataModel user = new UserDataModel();
        user.setId("2");
        AppUtils.saveUserData(activity, user);
        Dialog report = openMenuItem(activity);
        assertNotNull(report.findViewById(R.id.cb_spam));
        ((CheckBox) report.findViewById(R.id.cb_spam)).setChecked(true);
        // Submitting with the spam box checked sends the report, and the dialog closes once the
        // server answers.
        report.findViewById(R.id.iv_report).performClick();
        waitForAnswer(report);
        assertEquals(activity.getString(R.string.reported_sucessfully), ShadowToast.getTextOfLatestToast());
    }

    /** A report with no reason chosen is refused before any request; a guest gets the login prompt instead. */
    @Test
    public void reportRules() throws Exception {
        MovieDetailsActivity activity = open();
        // No user has been saved yet in this test, so the menu item yields the login prompt, whose
        // OK button leads to LoginActivity.
        Dialog login = openMenuItem(activity);
        assertNotNull(login.findViewById(R.id.tv_ok));
        login.findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserDataModel user = new UserDataModel();
        user.setId("2");
        AppUtils.saveUserData(activity, user);
        Dialog report = openMenuItem(activity);
        // No reason is checked, so the refusal toast appears synchronously and the dialog stays
        // open, with no wait for a reply.
        report.findViewById(R.id.iv_report).performClick();
        assertEquals(activity.getString(R.string.select_one_reason_report), ShadowToast.getTextOfLatestToast());
        assertEquals(true, report.isShowing());
    }
}
