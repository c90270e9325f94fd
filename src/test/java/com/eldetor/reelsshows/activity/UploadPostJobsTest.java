/*
 * Exercises UploadPostActivity under Robolectric against a RestServer loaded from stubs/data.json.
 * Setup also writes an 8 by 8 PNG in memory with ImageIO and prepends a Glide model loader, so
 * video thumbnail addresses are answered with that PNG and recorded in thumbnails instead of being
 * downloaded. openForm signs in user "1" and waits for the category chips; small helpers reach
 * into the link rows and the category list, and postsOf reads the user's posts back through the
 * app's ApiClient to confirm what an upload stored. Teardown resets Glide so the prepended loader
 * does not carry over to the next test.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.FilterModel;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.stub.RestServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.home.adapter.TitleViewHolder;
import db.ApiClient;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UploadPostJobsTest {
    /**
     * Two video links for the first two part rows; the first becomes the post's own link and the
     * second its second episode.
     */
    private static final String LINK1 = "https://www.dailymotion.com/video/x8up001";
    private static final String LINK2 = "https://www.dailymotion.com/video/x8up002";

    private RestServer server;
    /** Thumbnail addresses that Glide was asked for (served here from a small PNG, not the web). */
    private final List<String> thumbnails = new ArrayList<>();
    /**
     * PNG bytes shared by the thumbnail loader and the picked-image content stream.
     */
    private byte[] png;
    /** The form's lifecycle, as openForm started it. */
    private ActivityController<UploadPostActivity> form;

    @Before
    public void setUp() throws Exception {
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        Context app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new BufferedImage is all black; only a decodable image is needed, not its content.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Prepending puts this loader ahead of Glide's built-in String loaders, so matching
        // thumbnail addresses never reach the network.
        Glide.get(app).getRegistry().prepend(String.class, InputStream.class, new ThumbnailLoaderFactory());
    }

    @After
    public void tearDown() {
        // Glide.tearDown drops the Glide singleton along with its registry, so the next setUp
        // prepends its loader to a fresh one.
        Glide.tearDown();
        System.clearProperty("api.base_url");
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times at 25 ms, about 10 seconds, draining the main looper each turn;
        // the final assertTrue fails the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void signIn(String id) {
        UserDataModel user = new UserDataModel();
        user.setId(id);
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), user);
    }

    /** The form of a signed-in user, once the server's categories are shown as chips. */
    private UploadPostActivity openForm() throws InterruptedException {
        // The form shows only for a signed-in user, so one is saved before the activity is built.
        signIn("1");
        // The controller is kept in form so a test can pause and resume this same instance.
        form = Robolectric.buildActivity(UploadPostActivity.class).setup();
        UploadPostActivity activity = form.get();
        // Categories load from the server asynchronously, and the category taps need the adapter
        // filled first.
        await(() -> activity.categoryAdapter.getItemCount() > 0);
        return activity;
    }

    private static EditText link(UploadPostActivity activity, int row) {
        // Each part row is a LinearLayout whose child 0 is the link EditText and child 1 its error
        // TextView; a change to that row layout breaks these casts.
        return (EditText) ((LinearLayout) activity.binding.layoutPartContainer.getChildAt(row)).getChildAt(0);
    }

    private static TextView linkError(UploadPostActivity activity, int row) {
        return (TextView) ((LinearLayout) activity.binding.layoutPartContainer.getChildAt(row)).getChildAt(1);
    }

    private static void tapCategory(UploadPostActivity activity, int position) {
        RecyclerView list = activity.binding.recCategory;
        // Without a measure and layout pass the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null; a fixed 1080 by 600 area is laid out
        // first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        ((TitleViewHolder) list.findViewHolderForAdapterPosition(position)).titleView.performClick();
    }

    private List<DataModel> postsOf(String userId) throws Exception {
        // Reads user posts through the app's own ApiClient, so the request reaches the same
        // RestServer that the upload wrote to.
        return ApiClient.getInstance().getService().getUserPosts(1, userId, userId, "2").execute().body().getPostData();
    }

    /** Upload a post: fill the form, pick a category, upload; the post is among the user's posts and the form resets. */
    @Test
    public void uploadsThePostAndResetsTheForm() throws Exception {
        // Counted before the upload so the test can check exactly one post was added.
        int before = postsOf("1").size();
        UploadPostActivity activity = openForm();
        // Item 0 is Romance, so tapping position 1 picks the next category, which the stored post
        // later reports as Drama.
        assertEquals("Romance", ((FilterModel) activity.categoryAdapter.items.get(0)).getCategory());

        // The double quotes in the description come back as single quotes in the stored caption.
        activity.binding.edtDescription.setText("Two \"friends\" meet");
        activity.binding.edtSeriesTitle.setText("Summer Story");
        link(activity, 0).setText(LINK1);
        link(activity, 1).setText(LINK2);
        tapCategory(activity, 1);
        activity.binding.btnUpload.performClick();

        // The form's reset clears the title and hides the progress dialog, which marks the end of
        // the upload.
        await(() -> !activity.progressDialog.isShowing() && activity.binding.edtSeriesTitle.getText().length() == 0);
        // With no picked image, the thumbnail of the first link's video is requested through
        // Glide, and this loader records that address first.
        assertEquals("https://www.dailymotion.com/thumbnail/video/x8up001", thumbnails.get(0));
        List<DataModel> posts = postsOf("1");
        assertEquals(before + 1, posts.size());
        // The new post is expected first in the list the server returns.
        DataModel post = posts.get(0);
        assertEquals("Summer Story", post.getTitle());
        assertEquals("Two 'friends' meet", post.getCaption());
        assertEquals("Drama", post.getCategory());
        assertEquals(LINK1, post.getLink());
        // Both part rows became episodes, in row order.
        assertEquals(2, post.getEpisodeModelArrayList().size());
        assertEquals(LINK2, post.getEpisodeModelArrayList().get(1).getLink());
        assertFalse(post.getThumbnail().isEmpty());

        // After the reset the link rows are empty and the image pick area is shown again in place
        // of the preview.
        assertEquals("", link(activity, 0).getText().toString());
        assertEquals(View.GONE, activity.binding.ivUpload.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.llUpload.getVisibility());
    }

    /** A picked image is shown in place of the pick area, still once the form resumes, and sent as the thumbnail in place of the first part's video thumbnail. */
    @Test
    public void uploadsThePickedImageAsTheThumbnail() throws Exception {
        UploadPostActivity activity = openForm();
        activity.binding.ivEdit.performClick();
        // ivEdit starts an ACTION_GET_CONTENT request for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/picked/1");
        // Registers the PNG bytes for the chosen URI, so the activity can read the picked image
        // through its content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png));
        // The result is delivered while the form is paused, then it resumes; the preview must
        // still show afterwards.
        form.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        form.resume();
        assertTrue(activity.binding.ivUpload.isShown() && activity.binding.ivEdit.isShown());
        assertFalse(activity.binding.llUpload.isShown());

        activity.binding.edtDescription.setText("Picked");
        activity.binding.edtSeriesTitle.setText("With my picture");
        link(activity, 0).setText(LINK1);
        link(activity, 1).setText(LINK2);
        tapCategory(activity, 0);
        activity.binding.btnUpload.performClick();

        await(() -> !activity.progressDialog.isShowing() && activity.binding.edtSeriesTitle.getText().length() == 0);
        // A picked image is sent as the thumbnail, so no video thumbnail was requested.
        assertTrue(thumbnails.isEmpty());
        DataModel post = postsOf("1").get(0);
        assertEquals("With my picture", post.getTitle());
        assertFalse(post.getThumbnail().isEmpty());
    }

    /** The checks, one by one: description, title (its watcher hides only its own error), each link, a category; nothing is sent until all pass. */
    @Test
    public void refusesAnIncompleteFormStepByStep() throws Exception {
        UploadPostActivity activity = openForm();

        // On an empty form only the description error appears and the title error stays hidden, so
        // the checks stop at the first field that fails.
        activity.binding.btnUpload.performClick();
        assertEquals(View.VISIBLE, activity.binding.errorDescription.getVisibility());
        assertEquals(View.GONE, activity.binding.errorTitle.getVisibility());

        // Typing a description hides its error through its text watcher, before any new upload
        // attempt.
        activity.binding.edtDescription.setText("A story");
        assertEquals(View.GONE, activity.binding.errorDescription.getVisibility());
        activity.binding.btnUpload.performClick();
        assertEquals(View.VISIBLE, activity.binding.errorTitle.getVisibility());

        activity.binding.edtSeriesTitle.setText("Title");
        // The title watcher hides only the title's own error.
        assertEquals(View.GONE, activity.binding.errorTitle.getVisibility());
        link(activity, 0).setText(LINK1);
        // Only the second row holds an invalid link, so only that row's error shows and the valid
        // first row stays clean.
        link(activity, 1).setText("not a link");
        activity.binding.btnUpload.performClick();
        assertEquals(View.GONE, linkError(activity, 0).getVisibility());
        assertEquals(View.VISIBLE, linkError(activity, 1).getVisibility());

        link(activity, 1).setText(LINK2);
        activity.binding.btnUpload.performClick();
        // With every field valid, the missing category is the last check to fail.
        assertEquals(View.VISIBLE, activity.binding.llCatError.getVisibility());

        // After draining queued work no progress dialog is showing and no thumbnail was loaded, so
        // nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(thumbnails.isEmpty());
    }

    /** The links JSON: rows in screen order numbered from 1, blank rows skipped but counted; the first row is the post's link. */
    @Test
    public void collectsTheLinksAsNumberedJson() throws Exception {
        UploadPostActivity activity = openForm();
        // The form starts with two part rows; adding one makes three.
        activity.binding.txtAddAnotherPart.performClick();
        assertEquals(3, activity.binding.layoutPartContainer.getChildCount());
        // The first link has surrounding spaces, which should be trimmed; the second row is left
        // blank and the third gets the second link.
        link(activity, 0).setText(" " + LINK1 + " ");
        link(activity, 2).setText(LINK2);

        JSONArray links = activity.collectEpisodeLinks();
        // The blank second row is skipped, yet the third row keeps epNo 3; org.json escapes each
        // slash as a backslash and slash in toString, hence the replace.
        assertEquals("[{\"epNo\":1,\"epLink\":\"" + LINK1.replace("/", "\\/") + "\"},{\"epNo\":3,\"epLink\":\""
                + LINK2.replace("/", "\\/") + "\"}]", links.toString());
        // collectEpisodeLinks also stores the trimmed first row's link in firstEpisodeLink.
        assertEquals(LINK1, activity.firstEpisodeLink);
    }

    /** A guest gets the login prompt in place of the form. */
    @Test
    public void guestSeesTheLoginPrompt() {
        // Clearing the saved user makes the screen open as a guest.
        AppUtils.clearUserData(RuntimeEnvironment.getApplication());
        UploadPostActivity activity = Robolectric.buildActivity(UploadPostActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.layoutLoginFirst.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutUploadPost.getVisibility());
    }

    /** Serves the video thumbnail addresses from a PNG in memory and notes each one asked for. */
    private final class ThumbnailLoaderFactory implements ModelLoaderFactory<String, InputStream> {
        /**
         * The loader answers every matching address with the same in-memory PNG and records it in
         * thumbnails.
         */
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new ModelLoader<String, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
                    // ObjectKey on the address keys Glide's caches by that address.
                    return new LoadData<>(new ObjectKey(model), new DataFetcher<InputStream>() {
                        @Override
                        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                            // Glide calls loadData on its own worker threads, so additions to the
                            // shared list are made under its lock.
                            synchronized (thumbnails) {
                                thumbnails.add(model);
                            }
                            // A fresh stream per request, since each decode reads its stream to
                            // the end.
                            callback.onDataReady(new ByteArrayInputStream(png));
                        }

                        @Override
                        public void cleanup() {
                        }

                        @Override
                        public void cancel() {
                        }

                        @NonNull
                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @NonNull
                        @Override
                        public DataSource getDataSource() {
                            // Reports the data as fetched remotely, as a real download would be;
                            // Glide's disk cache strategy takes the data source into account.
                            return DataSource.REMOTE;
                        }
                    });
                }

                @Override
                public boolean handles(@NonNull String model) {
                    // Only video thumbnail addresses with this prefix are claimed; other strings
                    // go on to Glide's other loaders.
                    return model.startsWith("https://www.dailymotion.com/thumbnail/video/");
                }
            };
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
