package html;

import com.lorleno.sports.qmty1.data.ArticleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns an article's HTML content into the page that HtmlWebView shows: a whole document that fits
 * images to the screen's width, with the addresses of its images and links.
 */
public final class HtmlParser {
    private static final Pattern IMAGE_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern LINK_HREF = Pattern.compile("<a\\b[^>]*?\\bhref\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>body{margin:0 12px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style></head><body>";
    private static final String TAIL = "</body></html>";

    private HtmlParser() {
    }

    public static ElementType parse(ArticleBean article) {
        String content = article.getContent() == null ? "" : article.getContent();
        return new ElementType(HEAD + content + TAIL, find(LINK_HREF, content), find(IMAGE_SRC, content),
                article.getTitle(), article.getNickName(), article.getCreatedDate(), article.getPreview());
    }

    /** The src of every img tag, in order; none for null. */
    public static String[] getImageSrcs(String html) {
        return find(IMAGE_SRC, html == null ? "" : html).toArray(new String[0]);
    }

    private static List<String> find(Pattern pattern, String html) {
        List<String> urls = new ArrayList<>();
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
