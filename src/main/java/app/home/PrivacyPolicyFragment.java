package app.home;

import com.eldetor.reelsshows.R;

/**
 * Shows the privacy policy page from a string resource URL in a WebView, as the terms page does.
 */
public class PrivacyPolicyFragment extends TermsConditionFragment {

    @Override
    protected int pageUrl() {
        // This is a string resource id, not the URL text itself.
        return R.string.privacy_policy_url;
    }
}
