/*
 * Header row for a detail page that shows a user's avatar, name and time, plus a follow control
 * for other users or a status icon for the signed-in user. setUserInfo fills the views from an
 * InfoDetailUserFollowBean and sends avatar and name taps to that user's home page. Follow taps
 * go, with a vibration, to an OnFollowClickListener. The caller reports the result back through
 * updateFollowState, which sets the control's selected state and shows a +1 tip when the user is
 * followed.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.click.DebouncedClickListener;
import app.common.HapticFeedback;
import app.core.prefs.ImageLoader;
import app.util.LoginHelper;
import app.util.StringHelper;

import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.qmty1.ui.home.bean.InfoDetailUserFollowBean;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class InfoDetailUserFollowView extends RelativeLayout {

    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private FollowLayout1 followLayout;
    private ImageView statusView;

    private Context context;

    private OnFollowClickListener followClickListener;

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Clears any existing children so the inflated row is the only child.
        removeAllViews();

        // Inflated with attachToRoot false and then added, so the layout's root becomes the single
        // child of this RelativeLayout.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.view_info_detail_user_follow, this, false);
        addView(view);

        avatarView = view.findViewById(IdRes2.iv_user_avatar);
        nameView = view.findViewById(IdRes2.tv_user_name);
        timeView = view.findViewById(IdRes2.tv_user_time);
        followLayout = view.findViewById(IdRes2.fl_user_follow);
        statusView = view.findViewById(IdRes2.iv_user_status);
        followLayout.setOnClickListener(v -> InfoDetailUserFollowView.this.onFollowLayoutClick(v));
    }

    private void onFollowLayoutClick(View v) {
        // Without a listener, the tap is ignored entirely, with no vibration.
        if (followClickListener != null) {
            HapticFeedback.INSTANCE.vibrate();
            followClickListener.onFollowClick(v);
        }
    }

    public void updateFollowState(View followView, @NonNull InfoDetailUserFollowBean followBean) {
        // A new tip dialog is made on each call, so when the user is not followed, dismissTip runs
        // on this fresh instance, not on one shown by an earlier call.
        LoadingDialog2 dialog = new LoadingDialog2(context); //添加关注人数
        if (followBean.isHasFollow()) {
            dialog.setTipText("+1");
            dialog.showAbove(followLayout);
        } else {
            dialog.dismissTip();
        }

        followLayout.setSelected(followBean.isHasFollow());
    }

    public void setOnFollowClickListener(OnFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public void setUserInfo(@NonNull InfoDetailUserFollowBean followBean) {
        // Compares the signed-in user's id, as a string, with the bean's user id; a match means
        // the entry belongs to the current user.
        if (String.valueOf(UserManager.getUserId()).equals(followBean.getUserId())) {
            // INVISIBLE keeps the follow control's space in the layout, unlike GONE.
            followLayout.setVisibility(View.INVISIBLE);
            String status = followBean.getStatus();
            // Only the statuses "0", "1" and "2" set an icon; any other value leaves statusView as
            // an earlier call left it.
            if ("0".equals(status)) {
                this.statusView.setImageResource(DrawableRes.ic_user_status_0);
                this.statusView.setVisibility(VISIBLE);
            } else if ("1".equals(status)) {
                this.statusView.setImageResource(DrawableRes.ic_user_status_1);
                this.statusView.setVisibility(VISIBLE);
            } else if ("2".equals(status)) {
                this.statusView.setImageResource(DrawableRes.ic_user_status_2);
                this.statusView.setVisibility(VISIBLE);
            }
        } else {
            followLayout.setVisibility(View.VISIBLE);
            this.statusView.setVisibility(View.GONE);
        }

        // A null name or time becomes empty text.
        nameView.setText(StringHelper.emptyIfNull(followBean.getUserName()));
        timeView.setText(StringHelper.emptyIfNull(followBean.getTime()));
        ImageLoader.loadImage(context, followBean.getUserHeadImg(), avatarView);

        // The avatar and name listeners are replaced on each call and capture this bean's user id.
        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoginHelper.openUserHome(context, followBean.getUserId());
            }
        });

        nameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoginHelper.openUserHome(context, followBean.getUserId());
            }
        });

        // The selected state follows hasFollow, even for the current user's own entry, where the
        // control is invisible.
        followLayout.setSelected(followBean.isHasFollow());
    }

    public interface OnFollowClickListener {
        /**
         * Receives the follow control that was tapped.
         */
        void onFollowClick(View followView);
    }
}
