package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * View binding of layout/fragment_termscondition.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class FragmentTermsBinding {
    public final FrameLayout root;
    public final WebView webView;

    /**
     * Only the WebView is kept; layoutKind is dropped.
     */
    public FragmentTermsBinding(FrameLayout root, WebView webView, int layoutKind) {
        this.root = root;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
