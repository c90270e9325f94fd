package app.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import utils.AppUtils;

/** The home feed row's menu (HomeItemClickListener 1 → MenuItemClickHandler 3) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeRowMenuTest {
    private RestServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    private Activity host;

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

    /** Taps the row's more button and picks "report"; returns the dialog it leads to. */
    private Dialog reportFromRow() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        DataModel post = new DataModel();
        post.setPost_id("101");
        ArrayList<DataModel> items = new ArrayList<>();
        items.add(post);
        HomeCategoryAdapter adapter = new HomeCategoryAdapter(host, items);
        new HomeItemClickListener(adapter, 0, 1).onClick(new View(host));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item1)));
        return ShadowDialog.getLatestDialog();
    }

    /** Report a post from the home feed: a chosen reason reaches the server and the dialog closes. */
    @Test
    public void reportFromTheFeedRow() throws Exception {
        UserDataModel user = new UserDataModel();
        user.setId("1");
        AppUtils.saveUserData(app, user);
        Dialog report = reportFromRow();
        report.findViewById(R.id.cb_scam).performClick();
        report.findViewById(R.id.iv_report).performClick();
        for (int i = 0; i < 200 && report.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(report.isShowing());
        assertEquals(app.getString(R.string.reported_sucessfully), ShadowToast.getTextOfLatestToast());
    }

    /** A guest gets the login prompt instead; its OK opens the login screen. */
    @Test
    public void guestGetsTheLoginPrompt() {
        Dialog prompt = reportFromRow();
        prompt.findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
