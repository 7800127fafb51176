package com.lorleno.sports.qmty1.ui.personal.adapter.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.personal.bean.info.InfoCommentBean;

import java.util.List;

import html.OnElementClickListener;

/**
 * The comments a user wrote on news, newest first: the writer (the page's owner), the comment,
 * its pictures, the time and the news it was written on. A tap on a picture goes to the element
 * listener (tag 1, the picture's index and all the comment's pictures).
 */
public class InfoZoneCommentAdapter extends BaseQuickAdapter<InfoCommentBean, BaseViewHolder> {

    private final Context context;
    private final String userName;
    private final String headUrl;
    private OnElementClickListener elementClickListener;

    public InfoZoneCommentAdapter(List<InfoCommentBean> data, Context context, String userName, String headUrl) {
        super(0, data);
        this.context = context;
        this.userName = userName;
        this.headUrl = headUrl;
    }

    public void setOnElementClickListener(OnElementClickListener listener) {
        this.elementClickListener = listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout head = new LinearLayout(parent.getContext());
        ImageView avatar = new ImageView(parent.getContext());
        avatar.setId(R.id.iv_avatar);
        int size = (int) (28 * parent.getResources().getDisplayMetrics().density);
        head.addView(avatar, new LinearLayout.LayoutParams(size, size));
        head.addView(text(parent, R.id.tv_nickname));
        row.addView(head);
        row.addView(text(parent, R.id.tv_content));
        LinearLayout images = new LinearLayout(parent.getContext());
        images.setId(R.id.nine_grid_view);
        row.addView(images);
        row.addView(text(parent, R.id.tv_time));
        row.addView(text(parent, R.id.tv_title));
        return createBaseViewHolder(row);
    }

    private static TextView text(ViewGroup parent, int id) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setPadding(0, 4, 12, 4);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCommentBean item, int position) {
        helper.setText(R.id.tv_nickname, userName == null ? "" : userName);
        helper.setText(R.id.tv_content, item.content == null ? "" : item.content);
        helper.setText(R.id.tv_time, item.createdDate == null ? "" : item.createdDate);
        helper.setText(R.id.tv_title, item.newsTitle == null ? "" : item.newsTitle);
        ImageView avatar = helper.getView(R.id.iv_avatar);
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(context).load(headUrl).into(avatar);
        }
        LinearLayout images = helper.getView(R.id.nine_grid_view);
        images.removeAllViews();
        if (item.imgUrls == null) {
            return;
        }
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < item.imgUrls.size(); i++) {
            final int index = i;
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(item.imgUrls.get(i)).into(image);
            image.setOnClickListener(v -> {
                if (elementClickListener != null) {
                    elementClickListener.onElementClick(item.imgUrls.get(index), 1, index, item.imgUrls);
                }
            });
            images.addView(image, new LinearLayout.LayoutParams(size, size));
        }
    }
}
