package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.InfoNewsImags;
import com.lorleno.sports.qmty1.data.InformationItemData;
import com.lorleno.sports.qmty1.data.UserInfoData;

import app.core.prefs.ImageLoader;

import java.util.List;

import callback.FaceClickListener;
import listener.FunctionClickListener;
import listener.UserClickListener;

/**
 * A news row of the info lists: author line (iv_avatar, tv_nickname, tv_date, shown when the data
 * carries an author), title with its top tag, up to three pictures and the action bar
 * (btn_comment, btn_like with its heart iv_like, btn_share). Taps on the author, the keys and the pictures go to the set
 * listeners; a tap on the title or pictures' row counts as btn_detail.
 */
public class InfoListItemView extends LinearLayout {

    private static final int MAX_IMAGES = 3;

    private final LinearLayout userRow;
    private final ImageView avatarView;
    private final TextView nicknameView;
    private final TextView dateView;
    private final TextView topView;
    private final TextView titleView;
    protected final LinearLayout imageRow;
    private final ImageView[] imageViews = new ImageView[MAX_IMAGES];

    private UserClickListener userClickListener;
    private FunctionClickListener functionClickListener;
    private FaceClickListener faceClickListener;

    public InfoListItemView(Context context) {
        this(context, null);
    }

    public InfoListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int avatarSize = dp(32);

        userRow = new LinearLayout(context);
        userRow.setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new ImageView(context);
        avatarView.setId(R.id.iv_avatar);
        userRow.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        names.setPadding(dp(8), 0, 0, 0);
        nicknameView = new TextView(context);
        nicknameView.setId(R.id.tv_nickname);
        dateView = new TextView(context);
        dateView.setId(R.id.tv_date);
        names.addView(nicknameView);
        names.addView(dateView);
        userRow.addView(names);
        addView(userRow);
        OnClickListener userTap = v -> {
            if (userClickListener != null) {
                userClickListener.onClick(v);
            }
        };
        avatarView.setOnClickListener(userTap);
        nicknameView.setOnClickListener(userTap);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setId(R.id.btn_detail);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        topView = new TextView(context);
        topView.setId(R.id.tv_top);
        topView.setText("置顶");
        topView.setTextColor(0xFFEF4D4D);
        topView.setPadding(0, 0, dp(6), 0);
        titleRow.addView(topView);
        titleView = new TextView(context);
        titleView.setId(R.id.tv_title);
        titleView.setTextSize(16);
        titleRow.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(titleRow);
        titleRow.setOnClickListener(this::onFunctionClick);

        imageRow = new LinearLayout(context);
        for (int i = 0; i < MAX_IMAGES; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(0, dp(80), 1);
            lp.setMargins(i == 0 ? 0 : dp(4), dp(6), 0, 0);
            final int index = i;
            image.setOnClickListener(v -> {
                if (faceClickListener != null) {
                    faceClickListener.onFaceClick(index);
                }
            });
            imageRow.addView(image, lp);
            imageViews[i] = image;
        }
        addView(imageRow);

        LinearLayout functionRow = new LinearLayout(context);
        functionRow.addView(functionKey(context, R.id.btn_comment, getResources().getString(R.string.comment)),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        functionRow.addView(likeKey(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        functionRow.addView(functionKey(context, R.id.btn_share, getResources().getString(R.string.share)),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(functionRow);
    }

    private TextView functionKey(Context context, int id, String text) {
        TextView key = new TextView(context);
        key.setId(id);
        key.setGravity(Gravity.CENTER);
        key.setPadding(0, dp(8), 0, dp(8));
        key.setText(text);
        key.setOnClickListener(this::onFunctionClick);
        return key;
    }

    /** The like key: its heart (iv_like, which the like's "+1" hint looks for) beside the word. */
    private LinearLayout likeKey(Context context) {
        LinearLayout key = new LinearLayout(context);
        key.setId(R.id.btn_like);
        key.setGravity(Gravity.CENTER);
        key.setPadding(0, dp(8), 0, dp(8));
        ImageView heart = new ImageView(context);
        heart.setId(R.id.iv_like);
        heart.setImageResource(R.drawable.micro_video_like_state);
        key.addView(heart, new LayoutParams(dp(16), dp(16)));
        TextView word = new TextView(context);
        word.setText(R.string.like);
        word.setPadding(dp(4), 0, 0, 0);
        key.addView(word);
        key.setOnClickListener(this::onFunctionClick);
        return key;
    }

    private void onFunctionClick(View v) {
        if (functionClickListener != null) {
            functionClickListener.onClick(v);
        }
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Whether the author line shows for this data. */
    protected boolean showsUser(InformationItemData data) {
        return data.userInfoData != null;
    }

    /** Every part is set on each call, so a reused row shows nothing of its previous item. */
    public void setData(InformationItemData data) {
        if (data == null) {
            return;
        }
        UserInfoData user = data.userInfoData;
        if (showsUser(data) && user != null) {
            userRow.setVisibility(VISIBLE);
            nicknameView.setText(user.nickname == null ? "" : user.nickname);
            dateView.setText(user.dateTime == null ? "" : user.dateTime);
            ImageLoader.loadAvatar(getContext(), user.headImgUrl, avatarView);
        } else {
            userRow.setVisibility(GONE);
        }
        topView.setVisibility(data.isTop ? VISIBLE : GONE);
        titleView.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
        titleView.setAlpha(data.gray ? 0.5f : 1f);

        List<InfoNewsImags> images = data.newsImgs;
        int shown = 0;
        for (int i = 0; i < MAX_IMAGES; i++) {
            String url = images != null && i < images.size() ? images.get(i).getImgUrl() : null;
            if (i == 0 && TextUtils.isEmpty(url)) {
                url = data.imgUrl;
            }
            if (TextUtils.isEmpty(url)) {
                imageViews[i].setVisibility(INVISIBLE);
            } else {
                imageViews[i].setVisibility(VISIBLE);
                ImageLoader.load(getContext(), url, imageViews[i]);
                shown++;
            }
        }
        imageRow.setVisibility(shown > 0 ? VISIBLE : GONE);
    }

    public void setUserClickListener(UserClickListener listener) {
        this.userClickListener = listener;
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        this.functionClickListener = listener;
    }

    public void setOnFaceClickListener(FaceClickListener listener) {
        this.faceClickListener = listener;
    }
}
