/*
 * Runs SettingActivity under Robolectric against a RestServer loaded from stubs/data.json, with
 * user "2" saved as signed in before each test. One test clicks each settings row and checks the
 * intent it starts; others confirm account deletion and sign-out through the confirmation dialog,
 * then check the saved session and whether user "2" still exists on the server. The last test
 * clears the session and resumes the screen to see the account rows hide. Deletion and sign-out
 * answer off the main thread, so await polls the main looper until the activity finishes.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eldetor.reelsshows.R;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import db.ApiClient;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private RestServer server;
    /**
     * The application context is shared by setUp, the tests and their preference checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        UserDataModel user = new UserDataModel();
        user.setId("2");
        // A signed-in user is needed for the delete-account and sign-out rows to be visible.
        AppUtils.saveUserData(app, user);
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 seconds; plain idle runs only tasks already due,
        // and the final assertTrue fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * sees only the intent from its own click, and null if the click started nothing.
     */
    private Intent tap(SettingActivity activity, View row) {
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Settings rows: the pages, e-mail support, rate, share and back each send their intent. */
    @Test
    public void eachRowSendsItsIntent() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Intent terms = tap(activity, activity.binding.cardTerms);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("terms_condition", terms.getStringExtra("type"));
        // cardThree is the privacy policy row; it starts the same web view with a different "type"
        // extra.
        assertEquals("privacy_policy", tap(activity, activity.binding.cardThree).getStringExtra("type"));

        // The support row's started intent carries the mail intent inside its EXTRA_INTENT extra;
        // that inner intent has the support address first and is bound to a single mail app
        // package.
        Intent mail = tap(activity, activity.binding.cardFour).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("com.google.android.gm", mail.getPackage());

        // Checks the row's first child label, confirming that cardFive is the rate row before its
        // intent is tested.
        assertEquals(app.getString(R.string.rate_the_app), ((android.widget.TextView) ((android.view.ViewGroup) activity.binding.cardFive).getChildAt(0)).getText().toString());
        Intent rate = tap(activity, activity.binding.cardFive);
        // The rate intent points at the store page for this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        // Share also wraps its intent in EXTRA_INTENT, and the shared text contains this app's
        // package as an id= parameter.
        Intent share = tap(activity, activity.binding.cardShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));

        activity.binding.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Delete account: the confirmation calls deleteAccount, then the session ends and the app restarts. */
    @Test
    public void deleteAccountRemovesTheUserAndEndsTheSession() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.cardDeleteAc.performClick();
        // tv_ok on the latest dialog confirms the deletion just asked for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        await(activity::isFinishing);
        assertFalse(AppUtils.isLoggedIn(app));
        // A failed profile fetch for user "2" shows the server removed the account.
        assertFalse(ApiClient.getInstance().getService().getUserProfile(1, "1", "2", "2").execute().isSuccessful());
        // After deleting, the app restarts at an activity in its own package.
        assertEquals(app.getPackageName(), shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Sign out: the confirmation signs out and ends the session; cancel only closes the dialog. */
    @Test
    public void signOutEndsTheSession() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.cardLogout.performClick();
        // Cancel must close the dialog and leave the session untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppUtils.isLoggedIn(app));

        activity.binding.cardLogout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        await(activity::isFinishing);
        assertFalse(AppUtils.isLoggedIn(app));
        // Unlike deletion, sign-out leaves user "2" on the server, so the profile fetch still
        // succeeds.
        assertTrue(ApiClient.getInstance().getService().getUserProfile(1, "1", "2", "2").execute().isSuccessful());
    }

    /** The account rows are shown only to a signed-in user, and follow a sign-out on return. */
    @Test
    public void accountRowsHiddenForAGuest() {
        // The controller is kept so the same activity instance can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.binding.cardDeleteAc.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.cardLogout.getVisibility());

        AppUtils.clearUserData(app);
        // The rows are rechecked after pause and resume, so they follow the login state whenever
        // the screen returns.
        controller.pause().resume();
        assertEquals(View.GONE, activity.binding.cardDeleteAc.getVisibility());
        assertEquals(View.GONE, activity.binding.cardLogout.getVisibility());
    }
}
