// Stand-in for the maker's SDK helper (not served): sets a web view up, loads the url and reports the page finished.
package stark.common.basic.utils;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class StkWebViewUtil {
    public static void configWebViewAndLoadUrl(Activity activity, WebView webView, String url, AWebViewCallback callback) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.post(() -> callback.onPageFinished(webView, url));
    }

    public abstract static class AWebViewCallback {
        public void onPageFinished(WebView view, String url) {
        }
    }
}
