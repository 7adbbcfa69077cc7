/*
 * Activity that shows the privacy policy page from the privacy_url string in a WebView, under a
 * toolbar titled with the app name and a back button. Links tapped in the page load in the same
 * WebView through PrivacyWebClient.
 */
package cute.sweet.wallpapers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;

import app.binding.PrivacyScreenBinding;

import base.BaseActivity;

import whatsapp.web.wallpaper.theme.R;

public final class PrivacyScreen extends BaseActivity {

    public PrivacyScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyScreenBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.privacy_screen, null, null);
        // Inflated with a null parent, then attached as the content view after the lifecycle owner
        // is set.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(this))");
        binding = inflate;
        getBinding().setLifecycleOwner(this);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.app_name));
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // JavaScript is enabled before loadUrl so the page's scripts can run on the first load.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // Prevent so another browser opens once clicked again
        getBinding().webView.setWebViewClient(new PrivacyWebClient());
        getBinding().webView.loadUrl(getString(R.string.privacy_url));
    }

    /**
     * Throws if called before onCreate has assigned binding, so every access in onCreate comes
     * after that assignment.
     */
    public final PrivacyScreenBinding getBinding() {
        PrivacyScreenBinding current = binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
