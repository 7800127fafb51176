package com.lorleno.sports.baselib.data;

import java.util.List;

/**
 * One page of the emoji panel: its emoji strings, the last one "" (the delete key).
 */
public class EmojiData {

    private final List<String> emojis;

    public EmojiData(List<String> emojis) {
        this.emojis = emojis;
    }

}
