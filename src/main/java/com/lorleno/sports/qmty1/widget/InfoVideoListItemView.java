package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.data.InformationItemData;

import app.core.prefs.ImageLoader;

/**
 * A video news row: the news row's author line, title and action bar, with the cover and a play
 * mark in the player container (layout_player) in place of the pictures. The author line shows
 * only when the data asks for it (showUser) and carries an author.
 */
public class InfoVideoListItemView extends InfoListItemView {

    private final FrameLayout playerContainer;
    private final ImageView thumbView;

    public InfoVideoListItemView(Context context) {
        this(context, null);
    }

    public InfoVideoListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerContainer = new FrameLayout(context);
        playerContainer.setId(R.id.layout_player);
        thumbView = new ImageView(context);
        thumbView.setId(R.id.iv_thumb);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView.setBackgroundColor(0xFF000000);
        playerContainer.addView(thumbView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView playMark = new ImageView(context);
        playMark.setImageResource(android.R.drawable.ic_media_play);
        playerContainer.addView(playMark, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(190));
        lp.topMargin = dp(6);
        // In the pictures' place, above the action bar.
        addView(playerContainer, indexOfChild(imageRow), lp);
        imageRow.setVisibility(GONE);
    }

    @Override
    protected boolean showsUser(InformationItemData data) {
        return data.showUser && data.userInfoData != null;
    }

    @Override
    public void setData(InformationItemData data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        imageRow.setVisibility(GONE);
        if (TextUtils.isEmpty(data.imgUrl)) {
            thumbView.setImageDrawable(null);
        } else {
            ImageLoader.load(getContext(), data.imgUrl, thumbView);
        }
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }
}
