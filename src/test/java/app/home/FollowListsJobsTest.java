/*
 * Checks user 1's followers and following lists against a local REST server seeded from JSON:
 * paging, removing, unfollowing and opening a profile. Each test opens a fragment in a new host
 * through open. It then polls with await until the fragment's list reaches a size the seed
 * predicts. Holders exist only after row lays the list out, so clicks go through row. The server's
 * own pages are read back through the app's API service to confirm that changes reached it.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.FollowerViewHolder;
import app.home.adapter.FollowingViewHolder;

import com.eldetor.reelsshows.activity.OtherUserProfileActivity;
import com.eldetor.reelsshows.model.FollowersModel;
import com.eldetor.reelsshows.model.FollowingModel;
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
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import utils.AppUtils;

/** The followers and following lists (FollowersFragment, FollowingFragment, FollowAdapter) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsJobsTest {
    /**
     * Rebuilt from the seed before each test, so removals in one test never reach another.
     */
    private RestServer server;
    /**
     * Kept so a test can read the intents the host started.
     */
    private AppCompatActivity host;

    /** User 1 has twelve followers (users 3 to 14) and follows users 2, 3 and 4. */
    @Before
    public void startServer() throws Exception {
        StringBuilder users = new StringBuilder("{\"id\":\"1\",\"fname\":\"Asha\"},{\"id\":\"2\",\"fname\":\"Ben\"}");
        // Each pair reads follower, then followed; the loop adds users 3 to 14, each following
        // user 1.
        StringBuilder follows = new StringBuilder("[\"1\",\"2\"],[\"1\",\"3\"],[\"1\",\"4\"]");
        for (int i = 3; i <= 14; i++) {
            users.append(",{\"id\":\"").append(i).append("\",\"fname\":\"U").append(i).append("\"}");
            follows.append(",[\"").append(i).append("\",\"1\"]");
        }
        server = new RestServer("{\"guest_token\":\"g\",\"categories\":[],\"genres\":[],\"languages\":[],\"users\":[" + users
                + "],\"posts\":[],\"follows\":[" + follows + "]}");
        // The port that start(0) returns goes into api.base_url, and stopServer clears it.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        UserDataModel me = new UserDataModel();
        me.setId("1");
        // User 1 becomes the signed-in user, so user 1's lists are the own lists that show Remove.
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), me);
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    /**
     * Sleeps 25 ms of real time so replies can arrive, then advances the main looper 25 ms so
     * their callbacks run; after 200 rounds the assert fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends Fragment> T open(T fragment, String userId) {
        // The user_id extra picks whose list is shown.
        host = Robolectric.buildActivity(AppCompatActivity.class, new Intent().putExtra("user_id", userId)).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Holders exist only for rows that fit in this 1080 by 300 px layout; other positions
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Own followers: the first page fits the list, so the next page follows; rows one under another; remove two (the second before the first is answered), open one's profile. */
    @Test
    public void followersPageRemoveAndOpen() throws Exception {
        FollowersFragment followers = open(new FollowersFragment(), "1");
        // Twelve rows without any scroll: page one's ten rows did not fill the screen, so page two
        // followed.
        await(() -> followers.items.size() == 12);

        RecyclerView.ViewHolder secondRow = row(followers.recyclerView, 2);
        assertTrue(secondRow != null && secondRow.itemView.isShown() && secondRow.itemView.getHeight() > 0);

        followers.recyclerView.scrollToPosition(0);
        // Ids are read before the clicks, because items shrinks as each removal is answered.
        String removed = ((FollowersModel) followers.items.get(0)).getSource_id();
        String alsoRemoved = ((FollowersModel) followers.items.get(1)).getSource_id();
        FollowerViewHolder first = (FollowerViewHolder) row(followers.recyclerView, 0);
        FollowerViewHolder second = (FollowerViewHolder) row(followers.recyclerView, 1);
        assertEquals(View.VISIBLE, first.binding.llRemove.getVisibility());
        // Clicked before the first reply is handled, so each removal must take its own row: 12 − 2
        // = 10.
        first.binding.cvFollow.performClick();
        second.binding.cvFollow.performClick();
        await(() -> followers.items.size() == 10);
        for (Object follower : followers.items) {
            String id = ((FollowersModel) follower).getSource_id();
            assertTrue(!id.equals(removed) && !id.equals(alsoRemoved));
        }
        // Pages 1 and 2 on the server add up to the ten left, so both removals reached it.
        assertEquals(10, ApiClient.getInstance().getService().getFollowers("1", 1, "1").execute().body().getResult().size()
                + ApiClient.getInstance().getService().getFollowers("1", 2, "1").execute().body().getResult().size());

        FollowerViewHolder next = (FollowerViewHolder) row(followers.recyclerView, 0);
        String shown = ((FollowersModel) followers.items.get(0)).getSource_id();
        assertTrue(!shown.equals(removed) && !shown.equals(alsoRemoved));
        next.binding.row.performClick();
        // The row tap starts the profile screen from the host, with the follower's id.
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(OtherUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(shown, profile.getStringExtra("user_id"));
    }

    /** On a short screen the next page waits for a scroll; one asked for offline is asked for again on the next scroll, and after a pull the pages follow again. */
    @Test
    @Config(qualifiers = "h200dp")
    public void followersPageAgainAfterAFailure() throws Exception {
        // Under h200dp, page one's ten rows overflow the screen, so the next page waits for a
        // scroll.
        FollowersFragment followers = open(new FollowersFragment(), "1");
        Runnable scrollToEnd = () -> {
            // A small scroll up first means the jump to the end always moves the list;
            // RecyclerView reports onScrolled only for a scroll that moved.
            followers.recyclerView.scrollBy(0, -10);
            followers.recyclerView.scrollBy(0, 100000);
        };
        await(() -> followers.items.size() == 10);
        String online = System.getProperty("api.base_url");
        // Port 1 on loopback, so the page asked for on the next scroll fails.
        System.setProperty("api.base_url", "http://127.0.0.1:1/");
        scrollToEnd.run();
        await(() -> !followers.isLoading);

        System.setProperty("api.base_url", online);
        scrollToEnd.run();
        // The same page is asked for again and brings the last two followers: 10 + 2 = 12.
        await(() -> followers.items.size() == 12);
        assertTrue(row(followers.recyclerView, 11).itemView.isShown());
        scrollToEnd.run();
        await(() -> followers.isLastPage && !followers.isLoading);

        // The pull reloads from page one, back to ten rows.
        HomeFeedJobsTest.pull(followers.refreshLayout);
        await(() -> followers.items.size() == 10);
        scrollToEnd.run();
        await(() -> followers.items.size() == 12);
    }

    /** Own following: unfollow takes the row away, on the server too; a second unfollow before the first is answered takes its own row. */
    @Test
    public void followingUnfollow() throws Exception {
        FollowingFragment following = open(new FollowingFragment(), "1");
        await(() -> following.followingItems.size() == 3);

        // Row 2 is the only row neither click touches, so it must be the one left.
        String kept = ((FollowingModel) following.followingItems.get(2)).getDest_id();
        // Taken before the first click, so the second click lands on the originally second row
        // while row 0's removal is still pending.
        FollowingViewHolder second = (FollowingViewHolder) row(following.followingList, 1);
        ((FollowingViewHolder) row(following.followingList, 0)).binding.cvFollow.performClick();
        second.binding.cvFollow.performClick();
        await(() -> following.followingItems.size() == 1);
        assertEquals(kept, ((FollowingModel) following.followingItems.get(0)).getDest_id());
        assertEquals(1, ApiClient.getInstance().getService().getFollowing("1", 1, "1").execute().body().getResult().size());
    }

    /** Remove shows only on the signed-in user's own list. */
    @Test
    public void removeOnlyOnTheOwnList() throws Exception {
        // User 3 follows only user 1, and user 3 is not the signed-in user.
        FollowingFragment following = open(new FollowingFragment(), "3");
        await(() -> following.followingItems.size() == 1);

        assertEquals(View.GONE, ((FollowingViewHolder) row(following.followingList, 0)).binding.llRemove.getVisibility());
    }
}
