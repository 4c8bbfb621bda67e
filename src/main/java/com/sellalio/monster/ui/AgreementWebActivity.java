package com.sellalio.monster.ui;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;

/**
 * Shows a web page (agreements, rules, help pages, external sites) under the title passed in.
 * Has no presenter, so both class getters return null.
 */
public class AgreementWebActivity extends BaseActivity {

    /**
     * Address of the page to load.
     */
    @Autowired
    String path;
    @Autowired
    String title;

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_agreement_web);
        ARouter.getInstance().inject(this);
        setTitleText(title == null ? "" : title);
        bindUiStatus(6);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Without a client, a tapped link would be handed to an external browser. This keeps
        // every navigation inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (path != null) {
            webView.loadUrl(path);
        }
    }

    /**
     * Back first walks back through the pages opened inside the view; only on the first page does
     * it close the screen, as BaseActivity does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Detached and destroyed so the WebView stops loading and releases this activity.
        if (webView != null) {
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
