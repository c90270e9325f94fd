/*
 * Shows a web page in a WebView: onCreateView inflates the layout, checks that the webView view
 * exists, loads the address from the string resource returned by pageUrl(), and enables
 * JavaScript. A subclass can override pageUrl to show another page on the same screen.
 */
package app.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.eldetor.reelsshows.R;

import databinding.FragmentTermsBinding;
import views.ViewFinder;

public class TermsConditionFragment extends Fragment {

    @SuppressLint("StaticFieldLeak")
    public static FragmentTermsBinding binding;

    public TermsConditionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_termscondition, null, false);
        WebView webView = (WebView) ViewFinder.find(view, R.id.webView);
        // With no webView in the layout, the exception names the missing id instead of failing
        // later with a bare null.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FragmentTermsBinding((FrameLayout) view, webView, 1);

        webView.loadUrl(getString(pageUrl()));
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // JavaScript is enabled for this WebView's pages.
        binding.webView.getSettings().setJavaScriptEnabled(true);

        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Let go of the WebView and its activity once the view is gone.
        binding = null;
    }

    /** The string resource holding the page's address. */
    protected int pageUrl() {
        return R.string.terms_condition_url;
    }
}
