/*
 * Fills one match row from a MatchItemBean. The row shows league and team names, team logos, and
 * either a final score or "VS". A side time label's margin and background change with the detail
 * and arrow flags, and a state label appears for two states. Two debounced click areas, the arrow
 * and the jump layout, forward to optional listeners. The row implements LifecycleOwner by
 * returning a LifecycleRegistry created in the constructor.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lorleno.sports.qmty2.model.entity.MatchItemBean;

import text.TextFormatter;

import app.core.prefs.ImageLoader;

import res.R;

import display.DensityUtils;

import app.click.DebouncedClickListener;

public class MatchItemView extends RelativeLayout implements LifecycleOwner {

    //联赛名称 对战信息
    private TextView matchNameText, hostTeamText, guestTeamText;
    //横行时间 右侧详情比分
    private TextView leftTimeText, rightTimeText, scoreText;

    //右侧展开按钮看详情
    private View arrowView, jumpView;
    //主客队logo
    private ImageView hostLogoView, guestLogoView;

    private OpenClickListener openClickListener;

    private JumpClickListener jumpClickListener;

    /**
     * Kept from the constructor for resource lookups and for ImageLoader in setMatchItemDetail.
     */
    private Context context;

    //显示走地的已结束或者腰斩
    private TextView readTimeText;
    private LifecycleRegistry lifecycleRegistry;


    /**
     * Delegates with null attributes, so both constructors share one init path.
     */
    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lifecycleRegistry = new LifecycleRegistry(this);
        initViews();
    }

    private void initViews() {
        // Clears any existing children before the layout is inflated, so the row never holds two
        // copies of it.
        removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.item_match_name, this, false);
        addView(view);
        jumpView = view.findViewById(R.id.layout_jump);
        leftTimeText = view.findViewById(R.id.tv_time_left);
        rightTimeText = view.findViewById(R.id.tv_time_right);
        matchNameText = view.findViewById(R.id.tv_match_name);
        hostTeamText = view.findViewById(R.id.tv_host_name);
        guestTeamText = view.findViewById(R.id.tv_guest_name);
        hostLogoView = view.findViewById(R.id.iv_host_logo);
        guestLogoView = view.findViewById(R.id.iv_guest_logo);
        scoreText = view.findViewById(R.id.tv_vs);
        readTimeText = view.findViewById(R.id.read_time_text);
        arrowView = view.findViewById(R.id.iv_arrow);
        // Both click areas use DebouncedClickListener, and each click is dropped when its listener
        // has not been set.
        arrowView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (openClickListener != null) {
                    openClickListener.onOpen();
                }
            }
        });

        jumpView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (jumpClickListener != null) {
                    jumpClickListener.onJump();
                }
            }
        });
    }

    /**
     * State 3 shows R.string.finished in gray, and state 2 shows R.string.broken_transect in
     * orange. Any other state leaves the text and color unchanged, but setMatchItemDetail calls
     * this only for 2 or 3.
     */
    private void setReadTimeText(int state) {

        if (null != readTimeText) {
            if (3 == state) {
                readTimeText.setText(context.getResources().getString(R.string.finished));

                readTimeText.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else if (2 == state) {
                readTimeText.setText(context.getResources().getString(R.string.broken_transect));
                readTimeText.setTextColor(context.getResources().getColor(R.color.color_ff6b00));
            }
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setMatchItemDetail(MatchItemBean itemBean) {
        leftTimeText.setText(TextFormatter.format(itemBean.getLeftTime()));
        String rightTime = itemBean.getRightTime();
        if (!TextUtils.isEmpty(rightTime)) {
            rightTimeText.setVisibility(VISIBLE);
            rightTimeText.setText(rightTime);
        } else {
            rightTimeText.setVisibility(GONE);
        }
        matchNameText.setText(TextFormatter.format(itemBean.getMatchName()));
        hostTeamText.setText(TextFormatter.format(itemBean.getHostTeamName()));
        guestTeamText.setText(TextFormatter.format(itemBean.getGuestTeamName()));
        ImageLoader.loadImage(context, itemBean.getHostTeamLogoUrl(), hostLogoView);
        ImageLoader.loadImage(context, itemBean.getGuestTeamLogoUrl(), guestLogoView);
        String hostScore = itemBean.getHostScore();
        String guestScore = itemBean.getGuestScore();
        // A score appears only when both sides are non-empty and the match is finished, so "2" and
        // "1" become "2-1". Anything else falls back to "VS".
        if (!TextUtils.isEmpty(hostScore) && !TextUtils.isEmpty(guestScore) && itemBean.isFinishMatch()) {
            scoreText.setText(hostScore + "-" + guestScore);
            scoreText.setTextColor(context.getResources().getColor(R.color.color_f76e00));
        } else {
            scoreText.setText("VS");
            scoreText.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
        }

        // The right margin is 45 dp whenever the arrow is shown or the item is a detail item. It
        // is 8 dp only when neither applies, which leaves room beside the time label for the
        // arrow.
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) rightTimeText.getLayoutParams();
        if (itemBean.isShowRightSmall()) {
            arrowView.setVisibility(VISIBLE);
            parentParams.rightMargin = DensityUtils.dp2px(45);
        } else {
            arrowView.setVisibility(GONE);
            if (!itemBean.isDetail()) {
                parentParams.rightMargin = DensityUtils.dp2px(8);
            } else {
                parentParams.rightMargin = DensityUtils.dp2px(45);
            }
        }
        if (itemBean.isDetail()) {
            rightTimeText.setBackgroundResource(R.drawable.bg_left_not_select);
        } else {
            rightTimeText.setBackgroundResource(R.drawable.bg_selected_match);
        }

        int state = itemBean.getState();
        // States other than 2 and 3 hide the label, so text from an earlier bind is not shown.
        if (3 == state || 2 == state) {
            readTimeText.setVisibility(VISIBLE);
            setReadTimeText(state);
        } else {
            readTimeText.setVisibility(GONE);
        }
    }

    public interface OpenClickListener {
        void onOpen();
    }

    public void setOnClickOpenListener(OpenClickListener openListener) {
        this.openClickListener = openListener;
    }

    public interface JumpClickListener {
        void onJump();
    }

    public void setOnJumpClickListener(JumpClickListener jumpListener) {
        this.jumpClickListener = jumpListener;
    }
}
