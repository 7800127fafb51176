package com.lorleno.sports.baselib.data.live.data.itemdata;

import android.view.View;

/** A section heading of the hot-matches list with the "more" link that opens the full list. */
public class JumpLinkItem {
    private final String title;
    private final View.OnClickListener listener;

    public JumpLinkItem(String title, View.OnClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public static JumpLinkItem createMatchLiveJump(View.OnClickListener listener) {
        return new JumpLinkItem("热门直播", listener);
    }

    public static JumpLinkItem createFootballMatchJump(View.OnClickListener listener) {
        return new JumpLinkItem("足球", listener);
    }

    public static JumpLinkItem createBasketballMatchJump(View.OnClickListener listener) {
        return new JumpLinkItem("篮球", listener);
    }

    public static JumpLinkItem createTennisMatchJump(View.OnClickListener listener) {
        return new JumpLinkItem("网球", listener);
    }

    public static JumpLinkItem createBaseballMatchJump(View.OnClickListener listener) {
        return new JumpLinkItem("棒球", listener);
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
