/*
 * Converts Unicode code points to strings and lists the 80 code points from U+1F600 to U+1F64F.
 */
package com.lorleno.sports.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class SystemEmoji {
    /**
     * 根据Unicode编码转换为Emoji表情字符串
     */
    public static String getEmojiStringByUnicode(int unicode){
        // Code points above U+FFFF, such as these, become a two-char surrogate pair; an invalid
        // code point makes Character.toChars throw.
        return String.valueOf(Character.toChars(unicode));
    }

    /**
     * 获取Emoji表情的列表
     * @return 返回 U+1F600 至 U+1F64F 范围内的表情
     */
    public static List<String> getEmojis(){
        List<String> emojiList = new ArrayList<>();
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            emojiList.add(getEmojiStringByUnicode(i));
        }
        return emojiList;
    }
}
