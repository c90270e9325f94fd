/*
 * Opens another user's profile, OtherUserProfileActivity for user_id "2", against a local
 * RestServer loaded from stubs/data.json, and drives the first post's row menu. reportFirstPost
 * waits for the posts, lays out the grid, opens the row's popup and passes item1 to its listener,
 * then returns the dialog this produced. A signed-in user gets the report dialog and a guest gets
 * a login prompt. Signed-in tests store a user with id "1" through AppUtils before opening.
 */
package app.home.adapter;

import static app.home.HomeFeedJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.home.MyMoviesFragment;
import utils.AppUtils;

/** The row menu of another user's posts (MenuItemClickHandler, ReportSubmitListener) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostReportMenuTest {
    private RestServer server;
    /**
     * The Robolectric application, used to build the profile intent, store the user, and look up
     * expected toast strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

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
     * Set by reportFirstPost, so tests can check what that activity started.
     */
    private OtherUserProfileActivity activity;

    /** Opens user 2's profile and picks "report" in the first post's menu; returns the dialog it leads to. */
    private Dialog reportFirstPost() throws InterruptedException {
        Intent intent = new Intent(app, OtherUserProfileActivity.class).putExtra("user_id", "2");
        activity = Robolectric.buildActivity(OtherUserProfileActivity.class, intent).setup().get();
        MyMoviesFragment posts = (MyMoviesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.child_fragment_container);
        // movies is checked for null as well as size, since it may not exist until the first reply
        // is bound.
        await(() -> posts.movies != null && posts.movies.size() > 0);
        RecyclerView list = MyMoviesFragment.movieList;
        // Measuring and laying out the grid creates the view holders, so position 0's more button
        // can be reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ((UserProfilePostViewHolder) list.findViewHolderForAdapterPosition(0)).binding.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener must return true, meaning it handled item1.
        assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item1)));
        return ShadowDialog.getLatestDialog();
    }

    /** Report another user's post: no reason is refused, an empty "other" shows its hint, a chosen reason is sent. */
    @Test
    public void reportNeedsAReasonThenIsSent() throws Exception {
        UserDataModel user = new UserDataModel();
        user.setId("1");
        AppUtils.saveUserData(app, user);
        Dialog report = reportFirstPost();

        // Sending with no reason only shows the select_one_reason_report toast and leaves the
        // dialog open.
        report.findViewById(R.id.iv_report).performClick();
        assertEquals(app.getString(R.string.select_one_reason_report), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        // Choosing "other" with nothing typed shows ll_language_error and keeps the dialog open.
        report.findViewById(R.id.cb_other).performClick();
        report.findViewById(R.id.iv_report).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_language_error).getVisibility());
        assertTrue(report.isShowing());

        // With spam chosen the report is sent; the dialog closes only after the server answers,
        // hence the wait before the success toast.
        report.findViewById(R.id.cb_spam).performClick();
        report.findViewById(R.id.iv_report).performClick();
        await(() -> !report.isShowing());
        assertEquals(app.getString(R.string.reported_sucessfully), ShadowToast.getTextOfLatestToast());
    }

    /** The report dialog's cancel only closes it (no login screen for a signed-in user). */
    @Test
    public void cancelOnlyClosesTheReport() throws Exception {
        UserDataModel user = new UserDataModel();
        user.setId("1");
        AppUtils.saveUserData(app, user);
        Dialog report = reportFirstPost();
        report.findViewById(R.id.iv_cancle).performClick();
        assertFalse(report.isShowing());
        // No started activity proves that cancel did not lead to the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A guest's row menu gets the login prompt; its OK opens the login screen. */
    @Test
    public void guestGetsTheLoginPrompt() throws Exception {
        // No user was stored here, so the menu's pick gives the guest login prompt, and its tv_ok
        // starts LoginActivity.
        Dialog prompt = reportFirstPost();
        prompt.findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
