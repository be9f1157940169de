/*
 * Loads LoginApi.URL_PROTOCOL_OWNER in the layout's WebView and drives the progress bar from the
 * page's load progress. The page needs no presenter.
 */
package sybeto.huozhu.plugin_login;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;

/** Shows the user agreement page in a WebView; the bar follows the load progress. */
public class PluginLoginAgreementActivity extends BaseActivity {

    @Override
    public int getResId() {
        return R.layout.plugin_login_activity_agreement;
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.mWebView);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is set to GONE, and nothing here shows it again for later loads.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Keeps links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // Loading starts only after both clients are set, so the first progress callbacks already
        // reach the bar.
        webView.loadUrl(LoginApi.URL_PROTOCOL_OWNER);
    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null is allowed because BaseActivity ignores the result of initPresenter().
        return null;
    }
}
