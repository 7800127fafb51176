/*
 * Builds emoji strings for the 80 code points from U+1F600 to U+1F64F and splits them into pages
 * wrapped in EmojiData: 49 emojis per page in portrait and 51 in landscape. Each page ends with
 * one extra empty-string entry. Both page builders call providerEmoji afresh, and on any exception
 * they print the stack trace and return an empty list.
 */
package com.lorleno.sports.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class EmojiDataProvider {

    private static String getEmojiStringByUnicode(int unicode){
        // These code points lie above U+FFFF, so toChars returns a surrogate pair and each string
        // has length 2.
        return new String(Character.toChars(unicode));
    }
    
    public static List<String> providerEmoji() {
        List<String> emojiStringList = new ArrayList<String>();
        for(int i=0x1F600; i<=0x1F64F; i++) {
            emojiStringList.add(getEmojiStringByUnicode(i));
        }
        return emojiStringList;
    }

    public static List<EmojiData> providerEmojiData() {
        try {
            List<EmojiData> emojiDataList = new ArrayList<EmojiData>();
            List<String> dataList = providerEmoji();
            int size = dataList.size();
            // Ceiling division gives (80 + 48) / 49 = 2 pages. Page 0 covers indices 0 to 48 and
            // page 1 covers 49 to 79, so with the extra entry they hold 50 and 32 items.
            int page = (size + 49 - 1) / 49;
            for (int j = 0; j < page; j++) {
                int start = j * 49;
                int end = (j + 1) * 49;
                // Clamping end to size keeps subList within bounds on the last, shorter page.
                end = end > size ? size : end;
                List<String> subList = new ArrayList<String>();
                // dataList.subList(fromIndex, toIndex)
                // 包含 fromIndex ,不包含 toIndex
                subList.addAll(dataList.subList(start, end));
                subList.add("");
                EmojiData data = new EmojiData(subList);
                emojiDataList.add(data);
            }
            return emojiDataList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<EmojiData>();
    }

    public static List<EmojiData> providerLandscapeEmojiData() {
        try {
            List<EmojiData> emojiDataList = new ArrayList<EmojiData>();
            List<String> dataList = providerEmoji();
            int size = dataList.size();
            // (80 + 50) / 51 = 2 pages, holding 51 + 1 and 29 + 1 items.
            int page = (size + 51 - 1) / 51;
            for (int j = 0; j < page; j++) {
                int start = j * 51;
                int end = (j + 1) * 51;
                end = end > size ? size : end;
                List<String> subList = new ArrayList<String>();
                subList.addAll(dataList.subList(start, end));
                subList.add("");
                EmojiData data = new EmojiData(subList);
                emojiDataList.add(data);
            }
            return emojiDataList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<EmojiData>();
    }

}
