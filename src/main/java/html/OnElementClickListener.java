package html;

import java.util.List;

/**
 * A tap on an element of a parsed article page (HtmlWebView): the element's address, its type
 * (ElementType.imageTagType for an image, ElementType.linkTagType for a link), its index among the
 * elements of that type, and the addresses of all of them.
 */
public interface OnElementClickListener {
    void onElementClick(String url, int type, int index, List<String> urls);
}
