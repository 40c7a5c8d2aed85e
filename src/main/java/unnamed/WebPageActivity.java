/*
 * Opens one full-screen WebView page for a URL carried in the launch Intent. open checks the URL
 * and starts the activity through PageNavigator with the URL under EXTRA_URL, and onCreate reads
 * that same extra back and loads it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * SDK 唯一的网页页面，地址由 Intent 传入
 */
public class WebPageActivity extends Activity {

    static final String EXTRA_URL = "url";

    /** 地址为空时不打开 */
    static void open(Context context, String url) {
        // A null or empty URL only logs a warning and returns, so nothing is started.
        if (TextUtils.isEmpty(url)) {
            AppLogger.warn(null, "no page url");
            return;
        }
        PageNavigator.start(context, new Intent(context, WebPageActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link taps loading inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
