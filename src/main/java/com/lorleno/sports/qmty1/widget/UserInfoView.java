package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.UserInfoData;

/**
 * The author line of a post or news row: avatar (user_avatar), name (user_name), date and the
 * row's menu button (more_menu).
 */
public class UserInfoView extends LinearLayout {

    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView dateView;
    private final ImageView moreView;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        avatarView.setId(R.id.user_avatar);
        addView(avatarView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setId(R.id.user_name);
        dateView = new TextView(context);
        texts.addView(nameView);
        texts.addView(dateView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreView = new ImageView(context);
        moreView.setId(R.id.more_menu);
        moreView.setImageResource(android.R.drawable.ic_menu_more);
        addView(moreView, new LayoutParams(size, size));
    }

    public void setData(UserInfoData data) {
        if (data == null) {
            return;
        }
        nameView.setText(data.nickname == null ? "" : data.nickname);
        dateView.setText(data.dateTime == null ? "" : data.dateTime);
        if (!TextUtils.isEmpty(data.headImgUrl)) {
            Glide.with(avatarView).load(data.headImgUrl).into(avatarView);
        } else {
            avatarView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }

    /** One listener for taps on the avatar and the name. */
    public void setOnClickListeners(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nameView.setOnClickListener(listener);
    }
}
