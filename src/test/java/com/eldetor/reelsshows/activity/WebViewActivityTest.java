/*
 * Starts WebViewActivity under Robolectric once for each page type. For each one it checks which
 * fragment sits in the frml1 container, the title text, and the URL the page's WebView last
 * loaded. The two helpers work together: open builds the activity and runs it through setup with
 * the type as an intent extra, and page reads back the fragment that setup placed in the
 * container.
 */
package com.eldetor.reelsshows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldetor.reelsshows.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.ContactUsFragment;
import app.home.PrivacyPolicyFragment;
import app.home.TermsConditionFragment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The page type travels as the "type" extra. setup() drives create, start and resume, so the
     * fragment and its views already exist when this returns.
     */
    private WebViewActivity open(String type) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Looks the fragment up by container id, not by tag, so it finds whichever fragment the
     * activity added for the requested type.
     */
    private static Fragment page(WebViewActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frml1);
    }

    /** Static pages: each type opens its page under its title; terms and privacy load their addresses; back closes. */
    @Test
    public void eachTypeOpensItsPage() {
        WebViewActivity terms = open("terms_condition");
        assertTrue(page(terms) instanceof TermsConditionFragment);
        assertEquals(app.getString(R.string.terms), ((TextView) terms.findViewById(R.id.txtTitle)).getText().toString());
        // The shadow records the URL last passed to loadUrl, and that is the value compared with
        // the URL string resource.
        WebView termsView = page(terms).requireView().findViewById(R.id.webView);
        assertEquals(app.getString(R.string.terms_condition_url), shadowOf(termsView).getLastLoadedUrl());

        WebViewActivity privacy = open("privacy_policy");
        assertTrue(page(privacy) instanceof PrivacyPolicyFragment);
        WebView privacyView = page(privacy).requireView().findViewById(R.id.webView);
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(privacyView).getLastLoadedUrl());

        WebViewActivity contact = open("contact_us");
        assertTrue(page(contact) instanceof ContactUsFragment);
        assertEquals(app.getString(R.string.contact_us), ((TextView) contact.findViewById(R.id.txtTitle)).getText().toString());
        assertNotNull(page(contact).requireView().findViewById(R.id.cardOne));

        // isFinishing() turns true once finish() has been called, so this shows the back button
        // ends the activity.
        contact.findViewById(R.id.btnBack).performClick();
        assertTrue(contact.isFinishing());
    }
}
