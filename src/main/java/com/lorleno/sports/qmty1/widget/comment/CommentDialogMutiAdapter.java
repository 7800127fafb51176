package com.lorleno.sports.qmty1.widget.comment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.home.bean.CommentBean;

import java.util.List;

/**
 * Rows of the comment sheet. Type 1 is a comment (name, text, date, like count and a reply
 * button; a comment with replies shows how many and opens them through OnReplyClickListener),
 * type 4 the "no comment" row. The reply and like views carry the row type as their tag, which
 * the sheet's child-click handler reads.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private OnReplyClickListener replyClickListener;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        if (viewType == 1) {
            row.addView(text(context, R.id.tv_nickname));
            row.addView(text(context, R.id.tv_content));
            row.addView(text(context, R.id.tv_time));
            LinearLayout actions = new LinearLayout(context);
            actions.addView(text(context, R.id.item_like));
            actions.addView(text(context, R.id.item_reply));
            row.addView(actions);
            row.addView(text(context, R.id.tv_reply_count));
        } else {
            row.addView(text(context, R.id.tv_empty));
        }
        return createBaseViewHolder(row);
    }

    private static TextView text(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setPadding(0, 4, 24, 4);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item.getItemType() != 1 || !(item instanceof CommentBean.ListBean)) {
            helper.setText(R.id.tv_empty, R.string.no_comment);
            return;
        }
        CommentBean.ListBean bean = (CommentBean.ListBean) item;
        helper.setText(R.id.tv_nickname, bean.getNickName() == null ? "" : bean.getNickName());
        helper.setText(R.id.tv_content, bean.getContent() == null ? "" : bean.getContent());
        helper.setText(R.id.tv_time, bean.getCreatedDate() == null ? "" : bean.getCreatedDate());
        helper.setText(R.id.item_like, (bean.isIsLike() ? "♥ " : "♡ ") + bean.getLikeCount());
        helper.setText(R.id.item_reply, R.string.reply);
        helper.getView(R.id.item_like).setTag(1);
        helper.getView(R.id.item_reply).setTag(1);
        helper.addOnClickListener(R.id.item_like, R.id.item_reply);
        TextView replies = helper.getView(R.id.tv_reply_count);
        boolean showReplies = bean.getSonNum() > 0 && !bean.diaplayAllReply;
        replies.setVisibility(showReplies ? TextView.VISIBLE : TextView.GONE);
        replies.setText(bean.getSonNum() + " " + replies.getContext().getString(R.string.reply));
        replies.setOnClickListener(v -> {
            if (replyClickListener != null) {
                replyClickListener.onReplyClick(helper.getAdapterPosition() - getHeaderLayoutCount(), bean);
            }
        });
    }

    public interface OnReplyClickListener {
        void onReplyClick(int position, CommentBean.ListBean bean);
    }
}
