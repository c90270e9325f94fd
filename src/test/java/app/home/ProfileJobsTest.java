package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.BindingViewHolder;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.MyLauncherActivity;
import com.eldetor.reelsshows.activity.UserFollowersActivity;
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

import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import utils.AppUtils;

/** The own profile tab (ProfileFragment) against the REST stand-in with stubs/data.json. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private RestServer server;
    private AppCompatActivity host;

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void signIn(String id, String firstName) {
        UserDataModel user = new UserDataModel();
        user.setId(id);
        user.setFirstName(firstName);
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), user);
    }

    private ProfileFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        AppClass.fragmentManager = host;
        ProfileFragment fragment = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** A guest gets the login prompt, whose button opens LoginActivity; no profile call starts. */
    @Test
    public void guestGetsTheLoginPrompt() {
        ProfileFragment fragment = open();

        assertEquals(View.VISIBLE, ProfileFragment.binding.layoutLoginFirst.getVisibility());
        assertEquals(View.GONE, ProfileFragment.binding.layoutProfileView.getVisibility());
        assertNull(fragment.networkReceiver);
        assertNull(fragment.signInClient);
        LoginPromptFragment prompt = (LoginPromptFragment) fragment.getChildFragmentManager()
                .findFragmentById(ProfileFragment.binding.layoutLoginFirst.getId());
        prompt.getView().findViewById(R.id.iv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ProfileFragment.binding.txtUserName.getText().toString());
    }

    /** Signed in: name and counts from getUserProfile, the own posts grid, then one post deleted from it. */
    @Test
    public void signedInUserSeesTheProfileAndDeletesAPost() throws Exception {
        signIn("1", "Asha");
        ProfileFragment fragment = open();

        await(() -> ProfileFragment.binding.txtUserName.getText().toString().startsWith("Asha"));
        assertEquals("5", ProfileFragment.binding.txtPosts.getText().toString());
        assertEquals("1", ProfileFragment.binding.txtFollowers.getText().toString());
        assertEquals("1", ProfileFragment.binding.txtFollowings.getText().toString());
        MyMoviesFragment posts = (MyMoviesFragment) fragment.getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
        await(() -> posts.movies.size() == 5);
        for (Object post : posts.movies) {
            assertEquals("1", ((DataModel) post).getUser_id());
        }

        ProfileFragment.binding.llUserFollower.performClick();
        assertEquals(UserFollowersActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = MyMoviesFragment.movieList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        String first = ((DataModel) posts.movies.get(0)).getPost_id();
        ((BindingViewHolder) list.findViewHolderForAdapterPosition(0)).binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.iv_ok).performClick();

        await(() -> posts.movies.size() == 4);
        assertFalse(confirm.isShowing());
        for (Object post : posts.movies) {
            assertFalse(first.equals(((DataModel) post).getPost_id()));
        }
    }

    /** Sign out from the account menu: the session is cleared and the app starts again. */
    @Test
    public void signOutClearsTheSession() throws Exception {
        signIn("1", "Asha");
        open();
        Context app = RuntimeEnvironment.getApplication();

        ProfileFragment.binding.ivMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mSignOut));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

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
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancle).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(AppUtils.isLoggedIn(app));

        ProfileFragment.binding.ivMore.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.mDeleteAc));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        await(() -> !AppUtils.isLoggedIn(app));
        assertTrue(host.isFinishing());
        assertEquals(MyLauncherActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
