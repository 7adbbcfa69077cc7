package cute.sweet.wallpapers.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prevent so another browser opens once clicked again
 */
public final class PrivacyWebClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL or view is ignored, but true is still returned, so the system never opens an
        // external app for the link.
        if (url != null && view != null) {
            view.loadUrl(url);
        }
        return true;
    }
}
