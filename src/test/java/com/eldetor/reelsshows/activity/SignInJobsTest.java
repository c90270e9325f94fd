/*
 * Runs the login and registration screens under Robolectric against a RestServer loaded from
 * stubs/data.json. The first test configures GoogleSignInStandIn, follows the sign-in request from
 * LoginActivity into that activity, returns its result, and waits for the server login and the
 * hand-off to LoginConfirmActivity. It then completes registration and checks the saved
 * preferences. The second test drives the registration form's checks without a network call and
 * removes the picked photo through the photo sheet.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.eldetor.reelsshows.stub.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.signin.GoogleSignInStandIn;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server built from the same fixture file, so accounts created in
        // one test are absent from the next.
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, draining the main looper each turn; the
     * final assertTrue fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Sign in: Google sign-in, server login of a new account, the registration step, a saved session. */
    @Test
    public void googleSignInOfNewAccountRegistersAndSavesTheSession() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the account that GoogleSignInStandIn hands back to the login screen.
        GoogleSignInStandIn.use("ada@example.com", "Ada", "Lovelace");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // cardFour opens a dialog whose tv_select button starts the sign-in request for a result.
        LoginActivity.binding.cardFour.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.eldetor.reelsshows.R.id.tv_select).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The request code must equal rcSignIn for the login screen to route the returned result
        // to its sign-in handling.
        assertEquals(login.rcSignIn, request.requestCode);

        // The request intent is redirected to GoogleSignInStandIn so Robolectric can run it; its
        // result code and data are then delivered to the login screen with receiveResult.
        Intent toStandIn = new Intent(request.intent).setClass(app, GoogleSignInStandIn.class);
        Activity google = Robolectric.buildActivity(GoogleSignInStandIn.class, toStandIn).setup().get();
        shadowOf(login).receiveResult(request.intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());

        // The login screen finishes once the server login succeeds; the account is new, so it
        // starts registration with the first name taken from the sign-in account.
        await(login::isFinishing);
        assertTrue(AppUtils.isLoggedIn(app));
        // A gender of "m" is already saved after the server login, before registration changes it.
        assertEquals("m", app.getSharedPreferences("p_NAME", Context.MODE_PRIVATE).getString("u_GENDER", null));
        Intent confirm = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Ada", confirm.getStringExtra("firstName"));

        LoginConfirmActivity register = Robolectric.buildActivity(LoginConfirmActivity.class, confirm).setup().get();
        // Registration changes the last name and switches the gender to female, so both changed
        // values can be checked in the preferences.
        register.binding.edtSecondName.setText("King");
        register.binding.btnFemale.setChecked(true);
        // The bitmap is set directly instead of through the photo sheet, so registration also
        // sends a photo.
        register.selectedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        register.binding.btnUpdateProfile.performClick();
        await(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("King", app.getSharedPreferences("p_NAME", Context.MODE_PRIVATE).getString("u_LNAME", null));
        assertEquals("f", app.getSharedPreferences("p_NAME", Context.MODE_PRIVATE).getString("u_GENDER", null));
    }

    /** Registration: a missing name or gender is refused before anything is sent. */
    @Test
    public void registrationRefusesMissingNameOrGender() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginConfirmActivity.class)
                .putExtra("firstName", "").putExtra("lastName", "Lovelace").putExtra("email", "ada@example.com");
        LoginConfirmActivity register = Robolectric.buildActivity(LoginConfirmActivity.class, intent).setup().get();
        register.selectedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        register.binding.btnUpdateProfile.performClick();
        // The last name is filled, so only the first name and gender get errors, and the loading
        // dialog never opens because nothing is sent.
        assertNotNull(register.binding.edtFirstName.getError());
        assertNull(register.binding.edtSecondName.getError());
        assertNotNull(register.binding.txtGender.getError());
        assertFalse(register.loadingDialog.isShowing());

        register.binding.edtFirstName.setText("Ada");
        register.binding.btnMale.setChecked(true);
        // The first attempt's error is cleared here, so the null check below reflects only the
        // second attempt.
        register.binding.edtFirstName.setError(null);
        // A single space should count as missing, so only the last name is flagged on the second
        // attempt.
        register.binding.edtSecondName.setText(" ");
        register.binding.btnUpdateProfile.performClick();
        assertNull(register.binding.edtFirstName.getError());
        assertNotNull(register.binding.edtSecondName.getError());
        assertNull(register.binding.txtGender.getError());
        assertFalse(register.isFinishing());

        // The photo sheet's remove drops the picked image too.
        register.binding.imgProfile.performClick();
        // The remove option is shown because a bitmap is already picked; tapping it must also
        // clear selectedBitmap.
        View remove = ShadowDialog.getLatestDialog().findViewById(com.eldetor.reelsshows.R.id.tv_remove);
        assertTrue(remove.isShown());
        remove.performClick();
        assertNull(register.selectedBitmap);
    }
}
