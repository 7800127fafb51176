package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.InfoFunctionItemData;

/**
 * The action bar under a post: comments (comment_layout), likes (like_layout, marked when the
 * user liked it) and share (share_layout).
 */
public class InfoFunctionView extends LinearLayout {

    private final TextView commentView;
    private final TextView likeView;
    private final TextView shareView;

    public InfoFunctionView(Context context) {
        this(context, null);
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        commentView = item(context, R.id.comment_layout);
        likeView = item(context, R.id.like_layout);
        shareView = item(context, R.id.share_layout);
        shareView.setText(R.string.share);
    }

    private TextView item(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setData(InfoFunctionItemData data) {
        if (data == null) {
            clear();
            return;
        }
        commentView.setText("💬 " + data.commentCount);
        likeView.setText((data.isLike ? "♥ " : "♡ ") + data.likeCount);
        likeView.setSelected(data.isLike);
    }

    public void clear() {
        commentView.setText("");
        likeView.setText("");
        likeView.setSelected(false);
    }
}
