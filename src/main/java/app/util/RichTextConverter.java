/*
 * Serializes a rich text editor's ordered items into several formats: escaped raw markup, a JSON
 * array of text and image objects, concatenated plain text, HTML with image addresses remapped,
 * and a list of image addresses. Each item is read as text when its text is non-null, otherwise as
 * an image when it has an address. Most converters catch any exception and return whatever was
 * built so far, so a failure yields partial or empty output rather than throwing. isNonEmptyJson
 * checks the JSON output, where an empty editor gives "[]".
 */
package app.util;

import android.text.TextUtils;

import com.lorleno.sports.qmty1.ui.home.widget.bfrich.RichTextEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichTextConverter {
    public static String toRawContent(RichTextEditor richTextEditor){
        List<RichTextEditor.RichTextItem> items = null;
        StringBuilder stringBuffer = new StringBuilder();
        try {
            items = richTextEditor.getItems();
            for (RichTextEditor.RichTextItem richTextItem : items) {
                String text = richTextItem.text;
                if (text != null) {
                    stringBuffer.append(TextUtils.htmlEncode(text));
                }
                else if (richTextItem.imageUrl != null) {
                    // This writes the replaced address back into the editor's item, so the change
                    // persists after the call.
                    if(richTextItem.imageUrl.contains(" ")){
                        richTextItem.imageUrl = richTextItem.imageUrl.replaceAll(" ","&nbsp");
                    }
                    // Quotes and angle brackets are escaped so the address stays inside the quoted
                    // src attribute; e.g. a b.jpg becomes <img src="a&nbspb.jpg"/>.
                    stringBuffer.append("<img src=\"").append(richTextItem.imageUrl.replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")).append("\"").append("/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public static String toJsonArray(RichTextEditor richTextEditor){
        JSONArray jsonArray = new JSONArray();
        List<RichTextEditor.RichTextItem> items = null;
        try {
            items = richTextEditor.getItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                String text = items.get(i).text;
                String imageUrl = items.get(i).imageUrl;
                if (text != null) {
                    // Reads as (last and non-empty) or not last, so a trailing empty text item is
                    // dropped. E.g. items "hi", image a.jpg, "" give
                    // [{"txt":"hi"},{"img":"a.jpg"}].
                    if(i == size -1 && !TextUtils.isEmpty(text) || i < size - 1){
                        JSONObject txtObj = new JSONObject();
                        txtObj.put("txt", text);
                        jsonArray.put(txtObj);
                    }
                }
                else if (imageUrl != null) {
                    JSONObject imgObj = new JSONObject();
                    imgObj.put("img", imageUrl);
                    jsonArray.put(imgObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    public static String toTextOnly(RichTextEditor richTextEditor){
        List<RichTextEditor.RichTextItem> items = null;
        StringBuilder stringBuffer = new StringBuilder();
        JSONArray jsonArray = new JSONArray();
        try {
            items = richTextEditor.getItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                String text = items.get(i).text;
                if (text != null) {
                    // Same rule as in toJsonArray: an empty final text item is skipped.
                    if(i == size -1 && !TextUtils.isEmpty(text) || i < size - 1){
                        stringBuffer.append(text);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public static String toPlainText(RichTextEditor richTextEditor){
        List<RichTextEditor.RichTextItem> items = null;
        StringBuilder stringBuffer = new StringBuilder();
        try {
            items = richTextEditor.getItems();
            for (RichTextEditor.RichTextItem richTextItem : items) {
                String text = richTextItem.text;
                if (text != null) {
                    stringBuffer.append(text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public static String toHtml(RichTextEditor richTextEditor, Map<String, String> map){
        List<RichTextEditor.RichTextItem> items = null;
        StringBuilder stringBuffer = new StringBuilder();
        try {
            items = richTextEditor.getItems();
            for (RichTextEditor.RichTextItem richTextItem : items) {
                String text = richTextItem.text;
                if (text != null) {
                    stringBuffer.append("<p>").append(TextUtils.htmlEncode(richTextItem.text)).append("</p>");
                }
                else if (richTextItem.imageUrl != null) {
                    // The src comes from the map keyed by the item's local address; a missing key
                    // is written as the text "null", and a null map throws and ends output there.
                    stringBuffer.append("<img src=\"").append(TextUtils.htmlEncode(String.valueOf(map.get(richTextItem.imageUrl)))).append("\"").append("/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /** The image addresses of the editor's image items, in order. */
    public static List<String> getImagePaths(RichTextEditor richTextEditor){
        List<String> paths = new ArrayList<>();
        for (RichTextEditor.RichTextItem richTextItem : richTextEditor.getItems()) {
            // Unlike the other converters this loop has no try block, so an exception from the
            // editor reaches the caller.
            if (richTextItem.text == null && richTextItem.imageUrl != null) {
                paths.add(richTextItem.imageUrl);
            }
        }
        return paths;
    }

    public static boolean isNonEmptyJson(String content){
        // False for null, "" and "[]", the output of toJsonArray for an empty editor; anything
        // else, even "[ ]", counts as content.
        return !TextUtils.isEmpty(content) && !"[]".equals(content);
    }
}
