package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.eldetor.reelsshows.model.UserDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The callers' choice: a guest goes by the device id and the guest token, a signed-in user by the own id and token. */
    @Test
    public void guestThenSignedInUserChoosesIdAndToken() {
        // A guest's id is ANDROID_ID from the secure settings, set here so that its value is
        // known.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        assertFalse(AppUtils.isLoggedIn(ctx));
        assertEquals("device-9", AppUtils.getCurrentUserId(ctx));
        assertEquals("REPLACE_WITH_TOKEN", AppUtils.isLoggedIn(ctx) ? AppUtils.getUserToken(ctx) : AppUtils.getGuestToken(ctx));

        UserDataModel user = new UserDataModel();
        user.setId("42");
        user.setFirstName("Asha");
        // Saving data that has an id signs the user in.
        AppUtils.saveUserData(ctx, user);
        assertTrue(AppUtils.isLoggedIn(ctx));
        assertEquals("42", AppUtils.getCurrentUserId(ctx));
        // Once signed in, the token is the user id, 42.
        assertEquals("42", AppUtils.isLoggedIn(ctx) ? AppUtils.getUserToken(ctx) : AppUtils.getGuestToken(ctx));

        // A profile edit saves the data without an id: the user stays signed in.
        UserDataModel edited = new UserDataModel();
        edited.setFirstName("Asha B");
        AppUtils.saveUserData(ctx, edited);
        assertEquals("42", AppUtils.getCurrentUserId(ctx));
    }
}
