package filter;

import text.ChatInputFilter;

/**
 * Caps a nickname at 24 in width, a wide character (e.g. Chinese) counting 2: the limit that the
 * nickname editor (FollowListActivity) applies.
 */
public class NicknameInputFilter extends ChatInputFilter {
    public NicknameInputFilter() {
        super(24, 24);
    }
}
