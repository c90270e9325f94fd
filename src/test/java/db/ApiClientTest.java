package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eldetor.reelsshows.model.FollowersResponseModel;
import com.eldetor.reelsshows.model.MovieApiResponseModel;
import com.eldetor.reelsshows.stub.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** REST calls through the app's client against the server's stand-in (stubs/server) on a free port. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private RestServer server;

    @Before
    public void startServer() throws Exception {
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            posts.append(i > 1 ? "," : "").append("{\"post_id\":\"").append(100 + i).append("\",\"user_id\":\"1\",\"title\":\"T")
                    .append(i).append("\",\"category\":\"Drama\",\"episodes\":[]}");
        }
        server = new RestServer("{\"guest_token\":\"g\",\"categories\":[],\"genres\":[],\"languages\":[],"
                + "\"users\":[{\"id\":\"1\",\"fname\":\"Asha\"},{\"id\":\"2\",\"fname\":\"Ben\"}],"
                + "\"posts\":[" + posts + "],\"follows\":[[\"2\",\"1\"]]}");
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base_url");
    }

    @Test
    public void pagesPostsAndListsFollowers() throws Exception {
        ApiService api = ApiClient.getInstance().getService();
        MovieApiResponseModel page2 = api.getMovies(2, "g", 2).execute().body();
        assertEquals(1, page2.getStatus());
        assertEquals(2, page2.getResult().size());
        assertEquals("T11", page2.getResult().get(0).getTitle());
        assertEquals(0, api.getMovies(3, "g", 2).execute().body().getStatus());

        FollowersResponseModel followers = ApiClient.getClient().create().getFollowers("1", 1, "1").execute().body();
        assertEquals("2", followers.getResult().get(0).getSource_id());
        assertEquals("Ben", followers.getResult().get(0).getSource_name());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        Response<MovieApiResponseModel> response = ApiClient.getInstance().getService().getMovies(1, "nobody", 2).execute();
        assertFalse(response.isSuccessful());
        assertEquals(401, response.code());
    }
}
