/*
 * Writes plain text to the system clipboard service and reads text back from it. init has an empty
 * body, so neither method depends on it being called.
 */
package app.core.prefs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪贴板工具类
 * 用于复制文本到系统剪贴板，并读出其中的文本
 */
public class ClipboardUtils {
    
    /**
     * 初始化剪贴板工具类（空实现）
     * 
     * @param context 应用上下文
     */
    public static void init(Context context) {
    }
    
    /**
     * 复制文本到剪贴板
     * 
     * @param context 应用上下文
     * @param text 要复制的文本
     */
    public static void copyText(Context context, String text) {
        // A null context or empty text leaves the clipboard untouched.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed; only the text content is read back by getText.
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static String getText(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first item is read, and a missing or empty clip gives an empty string.
        // coerceToText also turns non-text items, such as URIs, into text.
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).coerceToText(context));
    }
}
