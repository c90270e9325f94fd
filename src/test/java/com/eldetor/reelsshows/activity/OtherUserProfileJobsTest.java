/*
 * Runs OtherUserProfileActivity against a RestServer on a free port loaded with stubs/data.json;
 * @Before starts the server and @After stops it. Signing in is simulated by saving a user that has
 * only an id, through AppUtils, and the guest test saves none. Views are read through the static
 * field OtherUserProfileActivity.binding, not through the activity instance. Some checks query the
 * stub server directly through ApiClient to confirm what it stored.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import app.home.MyMoviesFragment;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import utils.AppUtils;

/** Another user's profile (OtherUserProfileActivity) against the REST stand-in with stubs/data.json. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserProfileJobsTest {
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    /**
     * Each of up to 200 rounds sleeps 25 ms of real time and then advances the main looper by 25
     * ms (about 5 s in all), stopping once the condition holds; the final assertion fails the test
     * if it never does.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Only the id is set; it is the id the profile actions are sent as.
     */
    private static void signIn(String id) {
        UserDataModel user = new UserDataModel();
        user.setId(id);
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), user);
    }

    /**
     * Returns only once the progress dialog is no longer showing.
     */
    private static OtherUserProfileActivity open(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserProfileActivity.class).putExtra("user_id", userId);
        OtherUserProfileActivity activity = Robolectric.buildActivity(OtherUserProfileActivity.class, intent).setup().get();
        await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    private static String followers() {
        return OtherUserProfileActivity.binding.followersCount.getText().toString();
    }

    /** View another user, follow, then unfollow: buttons and the follower count follow the server's answers. */
    @Test
    public void viewFollowThenUnfollow() throws Exception {
        // User 1 views user 3, who has 0 followers and 1 following in the data file.
        signIn("1");
        OtherUserProfileActivity activity = open("3");

        assertEquals("Chen", OtherUserProfileActivity.binding.nameText.getText().toString());
        assertEquals("0", followers());
        assertEquals("1", OtherUserProfileActivity.binding.followingCount.getText().toString());
        assertEquals(View.VISIBLE, OtherUserProfileActivity.binding.followButton.getVisibility());
        // The posts fragment sits in the child container, and every post it lists belongs to user
        // 3.
        MyMoviesFragment posts = (MyMoviesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.child_fragment_container);
        await(() -> !posts.movies.isEmpty());
        for (Object post : posts.movies) {
            assertEquals("3", ((DataModel) post).getUser_id());
        }

        OtherUserProfileActivity.binding.followButton.performClick();
        // The count goes from 0 to 1 only after the server answers, and then the buttons swap.
        await(() -> "1".equals(followers()));
        assertEquals(View.GONE, OtherUserProfileActivity.binding.followButton.getVisibility());
        assertEquals(View.VISIBLE, OtherUserProfileActivity.binding.unfollowButton.getVisibility());
        // The stub server's follower list, queried with these arguments, now has user 1 as its
        // first source_id.
        assertEquals("1", ApiClient.getInstance().getService().getFollowers("1", 1, "3").execute().body().getResult().get(0).getSource_id());

        OtherUserProfileActivity.binding.unfollowButton.performClick();
        await(() -> "0".equals(followers()));
        assertEquals(View.VISIBLE, OtherUserProfileActivity.binding.followButton.getVisibility());
        assertEquals(View.GONE, OtherUserProfileActivity.binding.unfollowButton.getVisibility());
    }

    /** A guest who taps follow gets the login prompt, and nothing is sent. */
    @Test
    public void guestFollowGetsTheLoginPrompt() throws Exception {
        // No signIn, so the viewer is a guest.
        OtherUserProfileActivity activity = open("3");

        OtherUserProfileActivity.binding.followButton.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The count is unchanged because no follow request is sent.
        assertEquals("0", followers());
        // OK closes the prompt and starts LoginActivity.
        prompt.findViewById(R.id.tv_ok).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Report with a reason, then block: both dialogs close on the server's answer; the block ends the follow. */
    @Test
    public void reportThenBlock() throws Exception {
        signIn("1");
        open("2");
        // User 1 already follows user 2 in the data, so unfollow is showing.
        assertEquals(View.VISIBLE, OtherUserProfileActivity.binding.unfollowButton.getVisibility());

        OtherUserProfileActivity.binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is fired directly with the report_user item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report_user));
        Dialog report = ShadowDialog.getLatestDialog();
        ((CheckBox) report.findViewById(R.id.cb_spam)).performClick();
        report.findViewById(R.id.iv_report).performClick();
        await(() -> !report.isShowing());

        OtherUserProfileActivity.binding.moreButton.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.block_user));
        Dialog block = ShadowDialog.getLatestDialog();
        block.findViewById(R.id.tv_ok).performClick();
        await(() -> !block.isShowing());
        // After the block, the follow list fetched with these arguments comes back with status 0.
        assertEquals(0, ApiClient.getInstance().getService().getFollowing("1", 1, "1").execute().body().getStatus());
    }
}
