package web;

/**
 * A web view that holds page state of its own (common.webview.HtmlWebView), cleared with the page.
 */
public interface WebViewHolder {
    void clearState();
}
