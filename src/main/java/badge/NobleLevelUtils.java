package badge;

import com.lorleno.sports.R;

/** The badge of a user's noble level in the chat: levels 1 to 7 each have one; others none. */
public class NobleLevelUtils {

    private static final int[] ICONS = {R.drawable.chat_noble_level_1, R.drawable.chat_noble_level_2,
            R.drawable.chat_noble_level_3, R.drawable.chat_noble_level_4, R.drawable.chat_noble_level_5,
            R.drawable.chat_noble_level_6, R.drawable.chat_noble_level_7};

    /** The badge's drawable, or 0 for a level without one. */
    public static int getNobleIconRes(int level) {
        return level >= 1 && level <= ICONS.length ? ICONS[level - 1] : 0;
    }
}
