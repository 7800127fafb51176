package com.lorleno.sports.base.manager;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;

/**
 * Plays gift and entrance effects over a match's video area: each effect is a banner with its
 * name that shows for a moment at the middle of the video. GiftBuilder makes the effect of a chat
 * message (an entrance's mount, a feedback, a sent or a pack gift).
 */
public class AnimationManager {

    private static final long SHOW_MS = 3000;

    private final ViewGroup container;
    private final int videoHeight;
    private TextView banner;

    /** videoHeight: the video's height in px; the other two are the portrait and landscape heights of the area. */
    public AnimationManager(ViewGroup container, int videoHeight, int portraitHeight, int landscapeHeight) {
        this.container = container;
        this.videoHeight = videoHeight;
    }

    public void play(Gift gift) {
        if (container == null || gift == null || TextUtils.isEmpty(gift.getName())) {
            return;
        }
        if (banner == null) {
            banner = new TextView(container.getContext());
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(0x99000000);
            banner.setPadding(24, 8, 24, 8);
            banner.setGravity(Gravity.CENTER);
        }
        if (banner.getParent() == null) {
            container.addView(banner, layoutParams());
        }
        banner.setText(gift.getName());
        banner.removeCallbacks(hide);
        banner.postDelayed(hide, SHOW_MS);
    }

    private final Runnable hide = this::hideBanner;

    private void hideBanner() {
        if (banner != null && banner.getParent() != null) {
            container.removeView(banner);
        }
    }

    private ViewGroup.LayoutParams layoutParams() {
        int top = Math.max(0, videoHeight / 2);
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.topMargin = top;
            return params;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        params.topMargin = top;
        return params;
    }

    public static class GiftBuilder {

        /** An entrance: the effect of the user's mount. */
        public static Gift fromEnterMessage(ChatMsgBody message) {
            return new NamedGift(null, message.getNickName() + " " + message.getMountName());
        }

        /** The feedback a sent gift earned, shown in the anchor's room. */
        public static Gift fromFeedback(ChatMsgBody message, String anchorId) {
            return new NamedGift(null, message.getContent());
        }

        public static Gift fromPackMessage(ChatMsgBody message, Gift gift, String anchorName) {
            return new NamedGift(gift, message.getNickName() + " → " + anchorName + " " + name(gift));
        }

        public static Gift fromGiftMessage(ChatMsgBody message, Gift gift) {
            return new NamedGift(gift, message.getNickName() + " " + name(gift));
        }

        private static String name(Gift gift) {
            return gift == null || gift.getName() == null ? "" : gift.getName();
        }
    }

    /** A gift (or none) shown under another name. */
    static class NamedGift extends Gift {
        private final Gift gift;
        private final String name;

        NamedGift(Gift gift, String name) {
            this.gift = gift;
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAnimationUrl() {
            return gift == null ? null : gift.getAnimationUrl();
        }

        @Override
        public String getId() {
            return gift == null ? null : gift.getId();
        }
    }
}
