package com.lorleno.sports.user.ui.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lorleno.sports.baselib.web.WebNavFragment2;

/**
 * 显示钱包的WebView
 */
public class WalletWebFragment extends WebNavFragment2 {

    @Override
    protected void initViews() {
        super.initViews();
        getWebView().setOnKeyListener(null);
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean handleUrlOverride(WebView view, String url) {
        if (url == null) return false;

        try {
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // startActivity throws when no app can open the link; a message is shown and false
            // hands the URL back to the WebView.
            if (url.startsWith("weixin://"))
                showMessage("未安装微信");

            if (url.startsWith("alipays://"))
                showMessage("未安装支付宝");

            return false;
        }

        view.loadUrl(url);
        return true;
    }
}
