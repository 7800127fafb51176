package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The payment page of a recharge through a channel without an app SDK: it shows the channel's
 * pay URL for the order. The amount and order id travel with it for the page's title.
 */
public class UMyMActivity extends AppCompatActivity {
    private WebView webView;

    public static void start(Activity activity, String url, String money, String orderId) {
        Intent intent = new Intent(activity, UMyMActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("money", money);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值 " + getIntent().getStringExtra("money"));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
