package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the privacy page: a toolbar over a WebView, with no variables.
 */
public abstract class PrivacyScreenBinding extends ViewDataBinding {
    public PrivacyScreenBinding(Object _bindingComponent, View _root,
                                Toolbar toolbar, WebView webView) {
        // The toolbar and web view are fixed at construction, found by view id in the
        // implementation.
        super(_bindingComponent, _root);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    public final Toolbar toolbar;
    public final WebView webView;
}
