/*
 * Subclasses WebView with its three standard constructors. Each passes its arguments straight to
 * WebView and adds no behaviour.
 */
package com.lorleno.sports.xweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WrapperWebView extends WebView {


    public WrapperWebView(Context context) {
        super(context);
    }

    public WrapperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
