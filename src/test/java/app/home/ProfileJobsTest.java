/*
 * Runs the real HomeActivity in Robolectric at a phone screen size against a local RestServer
 * loaded from stubs/data.json, whose address reaches the app through the api.base_url system
 * property. A test either starts as a guest or stores a user with signIn before open(), which
 * presses the Profile tab and takes the fourth entry of host.items as the ProfileFragment. Server
 * replies arrive off the main thread, so checks go through await, which alternates real sleeps
 * with main-looper time until a condition holds. The profile and its post grid are read through
 * static bindings, ProfileFragment.binding and MyMoviesFragment.movieList, not through the
 * fragment objects.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentMyProfileBinding;
import app.home.adapter.UserProfilePostViewHolder;
import db.ApiClient;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.HomeActivity;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.MyLauncherActivity;
import com.eldetor.reelsshows.activity.UserFollowersActivity;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.stub.RestServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.signin.GoogleSignInStandIn;
import utils.AppUtils;

/** The own profile tab (ProfileFragment) against the REST stand-in with stubs/data.json. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone screen tools/start.sh shows
public class ProfileJobsTest {
    private RestServer server;
    /**
     * Kept so tests can pause and resume the home screen around the login flow and an upload; host
     * is the activity it built.
     */
    private ActivityController<HomeActivity> home;
    private HomeActivity host;

    @Before
    public void startServer() throws Exception {
        // The server is built from the JSON text of stubs/data.json, read relative to the working
        // directory, and the value start(0) returns becomes the port in the base URL.
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        // Cleared so a later test that does not set the property never points at this stopped
        // server.
        System.clearProperty("api.base_url");
        server.stop();
    }

    /**
     * At most 200 rounds, each a 25 ms real sleep plus 25 ms of looper time, so about five
     * seconds. The sleep lets HTTP threads finish, and idleFor runs their posted callbacks and any
     * timers. The condition is checked once more after the loop, so success in the last round
     * still passes, and otherwise the test fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Only an id and a first name are stored, yet the tests expect "Asha Rao" on screen, so the
     * full name shown does not come from this call.
     */
    private static void signIn(String id, String firstName) {
        UserDataModel user = new UserDataModel();
        user.setId(id);
        user.setFirstName(firstName);
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), user);
    }

    /** As a user starts: the home screen, then its Profile tab. */
    private ProfileFragment open() {
        // visible() attaches the window, which isShown() and real view sizes in the checks depend
        // on.
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        host = home.get();
        host.binding.tabProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileFragment) host.items.get(3);
    }

    /** Asha's profile is shown: name, counts, edit, settings, More, and her 5 posts laid out in the grid. */
    private static MyMoviesFragment assertAshasProfileShown(ProfileFragment fragment) throws InterruptedException {
        // The name is awaited first because it only appears once the profile reply is bound.
        FragmentMyProfileBinding b = ProfileFragment.binding;
        await(() -> "Asha Rao".equals(b.txtUserName.getText().toString()));
        MyMoviesFragment posts = (MyMoviesFragment) fragment.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
        // The wait covers both the five posts and at least one laid-out grid row, so the size
        // checks below do not see an empty layout.
        await(() -> posts.movies.size() == 5 && MyMoviesFragment.movieList.getChildCount() > 0);
        // The three counts are joined into one string: 5 posts, 1 follower, 1 following.
        assertEquals("5 1 1", b.txtPosts.getText() + " " + b.txtFollowers.getText() + " " + b.txtFollowings.getText());
        for (View v : new View[]{b.txtUserName, b.txtPosts, b.txtFollowers, b.txtFollowings, b.btnEditName, b.btnSetting, b.ivMore, MyMoviesFragment.movieList}) {
            assertTrue(v.isShown());
        }
        assertTrue(MyMoviesFragment.movieList.getHeight() > 0);
        View firstRow = MyMoviesFragment.movieList.getChildAt(0);
        // The first row must have a height and end inside the grid, which fails if the grid
        // collapses or one row takes more than its height.
        assertTrue(firstRow.getHeight() > 0 && firstRow.getBottom() < MyMoviesFragment.movieList.getHeight());
        return posts;
    }

    /** A guest gets the login prompt and no More; signing in from the prompt ends on the signed-in profile. */
    @Test
    public void guestSignsInFromTheLoginPrompt() throws Exception {
        ProfileFragment fragment = open();

        assertTrue(ProfileFragment.binding.layoutLoginFirst.isShown());
        assertFalse(ProfileFragment.binding.layoutProfileView.isShown());
        assertFalse(ProfileFragment.binding.ivMore.isShown());
        // A guest gets neither a network receiver nor a sign-in client.
        assertNull(fragment.networkReceiver);
        assertNull(fragment.signInClient);
        // The prompt is a child fragment placed in layoutLoginFirst, so it is found by that
        // container's id.
        LoginPromptFragment prompt = (LoginPromptFragment) fragment.getChildFragmentManager()
                .findFragmentById(ProfileFragment.binding.layoutLoginFirst.getId());
        prompt.getView().findViewById(R.id.iv_login).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        // Home is paused while the login screens run and resumed only after their result is
        // delivered, as on a real return to it.
        home.pause();
        GoogleSignInStandIn.use("asha@example.com", "Asha", "Rao");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        // cardFour opens a dialog whose tv_select starts a request for a result. The request is
        // rebuilt with setClass so Robolectric creates GoogleSignInStandIn, whose result code and
        // data are fed back to the login screen.
        LoginActivity.binding.cardFour.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        ShadowActivity.IntentForResult toGoogle = shadowOf(login).getNextStartedActivityForResult();
        Activity google = Robolectric.buildActivity(GoogleSignInStandIn.class, new Intent(toGoogle.intent).setClass(host, GoogleSignInStandIn.class)).setup().get();
        shadowOf(login).receiveResult(toGoogle.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        await(login::isFinishing);
        // Only the login screen's result code reaches the home screen; the data is null.
        shadowOf(host).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        home.resume();

        assertFalse(ProfileFragment.binding.layoutLoginFirst.isShown());
        assertAshasProfileShown(fragment);
    }

    /** Signed in at start: the whole profile is shown; one post deleted from the grid; after an upload its movies show again. */
    @Test
    public void signedInUserSeesTheProfileAndDeletesAPost() throws Exception {
        signIn("1", "Asha");
        ProfileFragment fragment = open();

        MyMoviesFragment posts = assertAshasProfileShown(fragment);
        // Every post in the grid belongs to user "1", the signed-in user.
        for (Object post : posts.movies) {
            assertEquals("1", ((DataModel) post).getUser_id());
        }

        ProfileFragment.binding.llUserFollower.performClick();
        assertEquals(UserFollowersActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = MyMoviesFragment.movieList;
        // The first post's id is kept to prove that this post, and not another, is the one
        // removed.
        String first = ((DataModel) posts.movies.get(0)).getPost_id();
        ((UserProfilePostViewHolder) list.findViewHolderForAdapterPosition(0)).binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.iv_ok).performClick();

        // Five posts minus the deleted one leaves four.
        await(() -> posts.movies.size() == 4);
        assertFalse(confirm.isShowing());
        for (Object post : posts.movies) {
            assertFalse(first.equals(((DataModel) post).getPost_id()));
        }

        // A series uploaded (as the Post tab's form sends it) while away; back on the tab the grid
        // reloads with it ahead of the movie Hidden Heir, whose row is shown again at full size.
        home.pause();
        // The upload goes straight through the app's API service with the stored login token.
        // execute() runs it synchronously, so it is on the server before the screen resumes.
        MediaType text = MediaType.parse("text/plain");
        ApiClient.getInstance().getService().uploadPost(AppUtils.getLoginToken(host), RequestBody.create("", text), 2,
                RequestBody.create("New Series", text), "Drama", "", null, null).execute();
        home.resume();
        // Four posts plus the upload makes five again; with "Hidden Heir" at index 1, the new post
        // takes index 0.
        await(() -> posts.movies.size() == 5);
        View movie = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hidden Heir", ((DataModel) posts.movies.get(1)).getTitle());
        assertTrue(movie.isShown() && movie.getWidth() > 0 && movie.getHeight() > 0);
    }

    /** Sign out from the account menu: the session is cleared and the app starts again. */
    @Test
    public void signOutClearsTheSession() throws Exception {
        signIn("1", "Asha");
        open();
        Context app = RuntimeEnvironment.getApplication();

        // The account menu is opened from ivMore and its item picked by calling the popup's
        // listener; tv_ok confirms the sign-out.
        ProfileFragment.binding.ivMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mSignOut));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // The stored session is cleared off the main thread, so the test waits before checking
        // that home finished and the launcher was started.
        await(() -> !AppUtils.isLoggedIn(app));
        assertTrue(host.isFinishing());
        assertEquals(MyLauncherActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Delete account from the account menu: a confirm, the server's answer, then the session is cleared. */
    @Test
    public void deleteAccountAsksThenEndsTheSession() throws Exception {
        signIn("1", "Asha");
        open();
        Context app = RuntimeEnvironment.getApplication();

        ProfileFragment.binding.ivMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mDeleteAc));
        // The first pass cancels: the dialog closes and the user stays signed in.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancle).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(AppUtils.isLoggedIn(app));

        // Each ivMore press builds a new popup, so the menu is fetched again before the second
        // pass confirms with tv_ok.
        ProfileFragment.binding.ivMore.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mDeleteAc));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        await(() -> !AppUtils.isLoggedIn(app));
        assertTrue(host.isFinishing());
        assertEquals(MyLauncherActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
