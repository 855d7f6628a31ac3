/*
 * Chrome-client middleware that passes each page title the web view reports to the base middleware
 * first, then copies it into the activity's toolbar.
 */
package app.home.callbacks;

import android.webkit.WebView;

import com.miveza.cstore.ui.home.WebViewActivity;
import com.just.agentweb.MiddlewareWebChromeBase;

public class WebTitleChromeClient extends MiddlewareWebChromeBase {
    public final WebViewActivity activity;

    public WebTitleChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        this.activity.binding.toolbar.setTitle(title);
    }
}
