package com.lorleno.sports.qmty1.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.home.bean.CollectBottomBean;
import com.lorleno.sports.qmty1.ui.home.view.NotificationListActivity;

import share.ShareInfo;

/**
 * The bottom bar of the news and comment detail screens: a "write a comment" entry that hands the
 * target (news, reply and type) to the input listener, the comments entry with its "there are
 * comments" tip, the like views the screen binds itself, collect and share.
 * Layout modes: 0 shows the like_layout group, 2 the ll_like group, 1 neither.
 */
public class NewsDetailBottomLayout extends LinearLayout {

    public interface OnInputListener {
        void onInput(String newsId, String replyId, String type);
    }

    public interface OnShowCommentsClickListener {
        void onShowCommentsClick();
    }

    public interface OnCollectClickListener {
        void onCollectClick(View view);
    }

    public interface OnShareClickListener {
        void onShareClick(View view);
    }

    private final TextView writeView;
    private final View commentTip;
    private final TextView collectView;
    private int type;
    private boolean commentOpen = true;
    private String newsId;
    private String replyId = "";
    private String inputType = "";
    private ShareInfo shareInfo;
    private OnInputListener inputListener;
    private OnShowCommentsClickListener showCommentsListener;
    private OnCollectClickListener collectListener;
    private OnShareClickListener shareListener;

    public NewsDetailBottomLayout(Context context) {
        this(context, null);
    }

    public NewsDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.info2_news_detail_bottom, this, true);
        writeView = findViewById(R.id.tv_write_comment);
        commentTip = findViewById(R.id.comment_entry_tip);
        collectView = findViewById(R.id.tv_collect);
        writeView.setOnClickListener(v -> {
            if (commentOpen && inputListener != null) {
                inputListener.onInput(newsId, replyId, inputType);
            } else if (commentOpen && context instanceof Activity) { // the composer answers the detail screen's onActivityResult (1001)
                ((Activity) context).startActivityForResult(new Intent(context, NotificationListActivity.class).putExtra("news_id", newsId)
                        .putExtra("reply_id", replyId).putExtra("RESOURCE_TYPE", inputType), 1001);
            }
        });
        findViewById(R.id.ll_comment).setOnClickListener(v -> {
            if (showCommentsListener != null) {
                showCommentsListener.onShowCommentsClick();
            }
        });
        collectView.setOnClickListener(v -> {
            if (collectListener != null) {
                collectListener.onCollectClick(v);
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.onShareClick(v);
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLayoutMode(int mode) {
        findViewById(R.id.like_layout).setVisibility(mode == 0 ? VISIBLE : GONE);
        findViewById(R.id.ll_like).setVisibility(mode == 2 ? VISIBLE : GONE);
    }

    /** An article: comments are open when commentStatus is 1; a new comment goes to the news itself. */
    public void bindBottomInfo(int commentStatus, String newsId, String replyId, boolean isFavorites, String type) {
        bindTarget(commentStatus, newsId, replyId, type);
        CollectBottomBean bean = new CollectBottomBean();
        bean.setCollect(isFavorites);
        setCollectInfo(bean);
    }

    /** A comment's detail: new comments reply to that comment. */
    public void bindComment(int commentStatus, String newsId, String commentId, int type) {
        bindTarget(commentStatus, newsId, commentId, String.valueOf(type));
    }

    private void bindTarget(int commentStatus, String newsId, String replyId, String type) {
        this.commentOpen = commentStatus == 1;
        this.newsId = newsId;
        this.replyId = replyId == null ? "" : replyId;
        this.inputType = type == null ? "" : type;
        writeView.setText(commentOpen ? R.string.info2_write_comment : R.string.info2_comments_closed);
    }

    /** Whether the list below holds comments: the comments entry then shows its tip. */
    public void setWriteComment(boolean hasComments) {
        commentTip.setVisibility(hasComments ? VISIBLE : GONE);
    }

    public void setShareSdkParamBean(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setCollectInfo(CollectBottomBean bean) {
        collectView.setText(bean != null && bean.isCollect() ? R.string.info2_collected : R.string.info2_collect);
    }

    public void updateCollectState(View anchor, CollectBottomBean bean) {
        setCollectInfo(bean);
    }

    /** Disables (review mode) or enables every control of the bar. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            setChildrenEnabled(getChildAt(i), enabled);
        }
    }

    private static void setChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof LinearLayout) {
            LinearLayout group = (LinearLayout) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setChildrenEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    public void setOnShowCommentsClickListener(OnShowCommentsClickListener listener) {
        this.showCommentsListener = listener;
    }

    public void setOnCollectClickListener(OnCollectClickListener listener) {
        this.collectListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }
}
