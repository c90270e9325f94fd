/*
 * Checks under Robolectric that the manifest's application class starts up: it is the running
 * Application, stores itself in AppClass.instance, begins with empty item, favorite and selected
 * lists and initialises Firebase.
 */
package com.eldetor.reelsshows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppClassTest {

    @Test
    public void applicationStartsFromTheManifest() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppClass);
        assertSame(app, AppClass.instance);
        // A token is already stored in the p_NAME preferences under d_TOKEN right after start,
        // with no login.
        assertEquals("REPLACE_WITH_TOKEN",
                app.getSharedPreferences("p_NAME", Context.MODE_PRIVATE).getString("d_TOKEN", null));
        assertTrue(AppClass.itemList.isEmpty() && AppClass.favoriteList.isEmpty() && AppClass.selectedList.isEmpty());
        assertNotNull(FirebaseApp.getInstance());
    }
}
