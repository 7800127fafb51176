package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.data.bean.VoteItem;

/**
 * A post's vote: its title, then one row per option with the option's text. A tap on a row is
 * reported to the listener with the vote and the option.
 */
public class VoteLayout extends LinearLayout {

    private Vote vote;
    private VoteItemClickListener<Vote> listener;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(VoteItemClickListener<Vote> listener) {
        this.listener = listener;
    }

    public void setVote(Vote vote) {
        bindVote(vote);
    }

    public void bindVote(Vote vote) {
        this.vote = vote;
        removeAllViews();
        if (vote == null) {
            return;
        }
        TextView title = new TextView(getContext());
        title.setText(vote.getVoteTitle());
        addView(title);
        if (vote.getOptionList() == null) {
            return;
        }
        for (final VoteItem item : vote.getOptionList()) {
            TextView option = new TextView(getContext());
            option.setText(item.getVoteOption());
            option.setPadding(0, 8, 0, 8);
            option.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onVoteItemClick(VoteLayout.this, this.vote, item);
                }
            });
            addView(option);
        }
    }
}
