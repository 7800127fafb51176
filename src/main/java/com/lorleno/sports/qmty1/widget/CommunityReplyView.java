package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.R;

import java.util.List;

/**
 * The latest reply under a post: who wrote it (reply_nickname), its text and like count; the
 * whole block (reply_layout) opens the reply thread.
 */
public class CommunityReplyView extends LinearLayout {

    private final TextView nameView;
    private final TextView contentView;
    private final TextView likeView;

    public CommunityReplyView(Context context) {
        this(context, null);
    }

    public CommunityReplyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout block = new LinearLayout(context);
        block.setId(R.id.reply_layout);
        block.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setId(R.id.reply_nickname);
        contentView = new TextView(context);
        likeView = new TextView(context);
        block.addView(nameView);
        block.addView(contentView);
        block.addView(likeView);
        addView(block);
    }

    public void setData(ReplyData data) {
        if (data == null) {
            return;
        }
        nameView.setText(data.nickname == null ? "" : data.nickname);
        contentView.setText(data.content == null ? "" : data.content);
        likeView.setText("♥ " + data.likeCount);
    }

    /** One reply, with what sharing or previewing it needs. */
    public static class ReplyData {
        public final String nickname;
        public final String headImgUrl;
        public final String likeCount;
        public final String content;
        public final List<String> images;
        public final String title;
        public final String shareUrl;
        public final String videoUrl;
        public final String imgUrl;
        public final String id;

        public ReplyData(String nickname, String headImgUrl, String likeCount, String content, List<String> images,
                         String title, String shareUrl, String videoUrl, String imgUrl, String id) {
            this.nickname = nickname;
            this.headImgUrl = headImgUrl;
            this.likeCount = likeCount;
            this.content = content;
            this.images = images;
            this.title = title;
            this.shareUrl = shareUrl;
            this.videoUrl = videoUrl;
            this.imgUrl = imgUrl;
            this.id = id;
        }
    }
}
