/*
 * Drives an admin menu for one community post: a dropdown offers blocking the author or deleting
 * the post, and each choice opens a dialog whose confirmed position is stored in selectedIndex.
 * Blocking first asks the server whether the author is already banned. If so, a tip dialog shows
 * the current ban and the time left; otherwise the chosen duration is sent as a ban. Deleting
 * sends the chosen reason and, on success, broadcasts the post id on an event bus. The target user
 * and post come from blockBean, which showActionMenu or setBlockBean must set before either dialog
 * opens.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.LifecycleOwner;

import app.community.CommunityApi;
import app.core.prefs.DateFormatter;
import app.core.prefs.DisplayUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.data.SelectData;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockPop;
import com.lorleno.sports.qmty1.ui.community.view.ExploreActivity;
import com.lorleno.sports.qmty1.widget.CommunityPostBlockDialog;
import com.lorleno.sports.qmty1.widget.CommunityPostBlockTipDialog;
import com.lorleno.sports.qmty1.widget.CommunityPostDeleteDialog;

import callback.HttpCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

// Admin menu for a community post: block the author or delete the post
public class CommunityPostAdminPopup {

    /**
     * Ties every HTTP callback to a lifecycle; each network step is skipped when it is null.
     */
    private LifecycleOwner owner;
    private Activity activity;

    private CommunityApi communityApi = new CommunityApi();

    /**
     * Rebuilt on each showBlockDialog call; blockUser reads the confirmed entry through
     * selectedIndex, so the block dialog must have been shown first.
     */
    private List<SelectData> blockOptions;
    private CommunityPostBlockDialog blockDialog;
    /**
     * Rebuilt on each showDeleteDialog call; deletePost reads the confirmed reason through
     * selectedIndex.
     */
    private List<SelectData> deleteOptions;
    private CommunityPostDeleteDialog deleteDialog;

    /**
     * Holds the target's user id, post id and nickname; blockUser also writes the ban type and
     * duration into it before sending.
     */
    private CommunityBlockBean blockBean = new CommunityBlockBean();
    private boolean pending = false;
    /**
     * Position confirmed in whichever dialog was used last; it indexes blockOptions in the block
     * flow and deleteOptions in the delete flow.
     */
    private int selectedIndex;

    public CommunityPostAdminPopup(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * Dims or restores the whole host window through its alpha; any exception is only logged.
     */
    private void setWindowAlpha(Activity context, float alpha) {
        try {
            WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
            layoutParams.alpha = alpha;
            context.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkBlockStatus(LifecycleOwner owner) {
        // Snapshot of the chosen duration taken before the request, so a delete confirmed while
        // the status check is pending cannot change which option gets banned.
        final int index = selectedIndex;
        communityApi.loadBlockPop(blockBean.getUserId(), new HttpCallback<CommunityBlockPop>(owner) {

            @Override
            public void onSuccess(CommunityBlockPop blockPop) {
                if (blockPop != null) {
                    // An isBanned value of 1 means a ban is already active, so its details are
                    // shown instead of banning again; any other value goes on to blockUser.
                    if (1 == blockPop.getIsBanned()) {
                        if (activity != null) {
                            showBlockTip(activity, blockPop);
                        }
                    } else if (owner != null) {
                        selectedIndex = index;
                        blockUser(owner);
                    }
                } else {
                    // A null body is treated as a failure with no reason, which shows the generic
                    // request-failed text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                ToastUtils.show(TextUtils.isEmpty(reason) ? activity.getString(StringRes.request_failed) : reason);
            }
        });
    }

    private void blockUser(LifecycleOwner owner) {
        if (blockBean != null) {
            // The option whose text equals the fixed literal gets banned type "1", and every other
            // option gets "0"; in both cases the option's display text is what is sent as the day
            // count.
            if ("\u6c38\u4e45".equals(blockOptions.get(selectedIndex).text)) {
                blockBean.setDayNum(blockOptions.get(selectedIndex).text);
                blockBean.setBannedType("1");
            } else {
                blockBean.setDayNum(blockOptions.get(selectedIndex).text);
                blockBean.setBannedType("0");
            }
            communityApi.banUser(blockBean, new HttpCallback<String>(owner) {

                @Override
                public void onSuccess(String s) {
                    try {
                        // Success needs both code 200 and a true data flag; anything else goes
                        // through onFailed with the server's msg, and an empty body shows nothing
                        // at all.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (200 == code && jsonObject.optBoolean("data")) {
                                ToastUtils.show(ResourceUtils.getString(StringRes.block_success));
                            } else {
                                onFailed(-1, jsonObject.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unparseable JSON falls back to the generic failure message.
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String reason) {
                    ToastUtils.show(TextUtils.isEmpty(reason) ? activity.getString(StringRes.request_failed) : reason);
                }
            });
        }
    }

    private void deletePost(LifecycleOwner owner) {
        if (blockBean != null) {
            String reasonText = deleteOptions.get(selectedIndex).text;
            // Reason codes are 1-based positions, so the third option (index 2) is sent as "3".
            String reasonCode = String.valueOf(selectedIndex + 1);
            communityApi.deletePost(blockBean.getPostId(), reasonText,
                    reasonCode, new HttpCallback<String>(owner) {

                        @Override
                        public void onSuccess(String s) {
                            try {
                                if (!TextUtils.isEmpty(s)) {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.optInt("code");
                                    if (200 == code) {
                                        ToastUtils.show(ResourceUtils.getString(StringRes.delete_success));
                                        // Fires only on code 200, unlike the ban, which also
                                        // checks data; observers of this key receive the deleted
                                        // post's id.
                                        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                                                .post(blockBean.getPostId());
                                    } else {
                                        onFailed(-1, jsonObject.optString("msg"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onFailed(-1, "");
                            }
                        }

                        @Override
                        public void onFailed(int code, String reason) {
                            ToastUtils.show(TextUtils.isEmpty(reason) ? activity.getString(StringRes.request_failed) : reason);
                        }
                    });
        }
    }

    // Time left until webTime as days/hours/minutes; empty once it has passed
    private String formatRemainingTime(String webTime) {
        try {
            Date date = new Date();
            DateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // The current time is formatted and reparsed so it is truncated to whole seconds,
            // matching the precision of webTime.
            String nowTime = fm.format(date);
            Date dateNow = fm.parse(nowTime);
            Date dateWeb = fm.parse(webTime);
            // This value is negative once the time has passed; then every part is zero or negative
            // and nothing is appended, giving an empty string.
            long minus = dateWeb.getTime() - dateNow.getTime();

            int nd = 1000 * 24 * 60 * 60;
            int nh = 1000 * 60 * 60;
            int nm = 1000 * 60;

            // Worked example: minus = 90,061,000 ms gives day 1, hour 1, min 1 (86,400,000 +
            // 3,600,000 + 60,000, with 1,000 left over). Seconds are dropped, so less than a
            // minute remaining also yields an empty string.
            int day = (int) (minus / nd);
            int hour = (int) (minus % nd / nh);
            int min = (int) (minus % nd % nh / nm);

            StringBuilder builder = new StringBuilder();
            // Parts equal to zero are omitted, so 2 days and 5 minutes prints no hour part.
            if (day > 0) {
                builder.append("" + day);
                builder.append("\u5929");
            }
            if (hour > 0) {
                builder.append("" + hour);
                builder.append("\u5c0f\u65f6");
            }
            if (min > 0) {
                builder.append("" + min);
                builder.append("\u5206\u949f");
            }
            return builder.toString();
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that cannot be parsed is shown exactly as given.
            return webTime;
        }
    }

    /**
     * Builds the already-banned tip from four parts: nickname, ban start, ban length and remaining
     * time.
     */
    private void showBlockTip(Activity activity, CommunityBlockPop blockPop) {
        String nickname = "@" + blockPop.getNickname();

        String message;
        try {
            // Drops the seconds from the ban time; if parsing or formatting throws, the raw server
            // string is used instead.
            String webTime = DateFormatter.format(DateFormatter.parse("yyyy-MM-dd HH:mm:ss", blockPop.getBannedTime()), "yyyy-MM-dd HH:mm");
            message = ResourceUtils.getString(StringRes.banned_at_prefix) + webTime + ResourceUtils.getString(StringRes.banned_at_suffix);
        } catch (Exception e) {
            e.printStackTrace();
            message = ResourceUtils.getString(StringRes.banned_at_prefix) + blockPop.getBannedTime() + ResourceUtils.getString(StringRes.banned_at_suffix);
        }
        String time = ResourceUtils.getString(StringRes.banned_days_prefix) + blockPop.getDayNum() + ResourceUtils.getString(StringRes.banned_days_suffix);
        String text1 = ResourceUtils.getString(StringRes.unban_remaining_label);
        String text2 = formatRemainingTime(blockPop.getRemoveBannedTime());
        SpannableString spn = new SpannableString(text1 + text2);
        // Only the label prefix gets the fixed colour; the remaining-time text after it keeps the
        // default colour.
        spn.setSpan(new ForegroundColorSpan(activity.getResources().getColor(ColorRes.color_333333)), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        new CommunityPostBlockTipDialog(activity, nickname, message, time, spn).show();
    }

    /**
     * Sets the target without opening the menu, for callers that go straight to showBlockDialog or
     * showDeleteDialog.
     */
    public void setBlockBean(CommunityBlockBean blockBean) {
        this.blockBean = blockBean;
    }

    public void showActionMenu(CommunityBlockBean communityBlockBean, View view) {
        // Without an activity there is no window to anchor or dim, so nothing is shown.
        if (activity == null) return;

        this.blockBean = communityBlockBean;
        PopupWindow menu = new PopupWindow(activity);

        View v = LayoutInflater.from(activity).inflate(LayoutRes.popup_post_admin, null);
        v.findViewById(IdRes2.tv_block).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each menu item dismisses the dropdown first, which restores the window alpha
                // through the dismiss listener, before opening its dialog.
                menu.dismiss();
                showBlockDialog(activity);
            }
        });
        v.findViewById(IdRes2.tv_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menu.dismiss();
                showDeleteDialog(activity);
            }
        });

        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
        menu.setContentView(v);
        menu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setFocusable(true);
        menu.setTouchable(true);
        menu.setOutsideTouchable(true);
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayUtils.getScreenWidth(activity);
        // Anchored below view with right gravity; the window is dimmed only after the popup is
        // shown, and the dismiss listener undoes it.
        PopupWindowCompat.showAsDropDown(menu, view, 0, 0, Gravity.RIGHT);

        setWindowAlpha(activity, 0.6f);
    }

    public void showBlockDialog(Activity activity) {
        // The six options are rebuilt on each call, none preselected.
        blockOptions = new ArrayList<>();
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.block_duration_1), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.block_duration_2), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.block_duration_3), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.block_duration_4), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.block_duration_5), false));
        blockOptions.add(new SelectData(ResourceUtils.getString(StringRes.block_duration_6), false));

        // blockBean must already be set here, since its nickname is read at once.
        blockDialog = new CommunityPostBlockDialog(activity, blockOptions, blockBean.getNickName());
        blockDialog.setListener(new CommunityPostBlockDialog.BlockListener() {

            @Override
            public void onConfirm(int position) {
                blockDialog.dismiss();
                // Stored before the status check, which snapshots it for the later ban.
                selectedIndex = position;
                if (owner != null) {
                    checkBlockStatus(owner);
                }
            }

            @Override
            public void onCancel(int position) {
                blockDialog.dismiss();
            }

            @Override
            public void onClose(int position) {
                blockDialog.dismiss();
                // Closing the dialog also opens the explore screen for the same target, unlike
                // cancel, which only dismisses.
                ExploreActivity.start(CommunityPostAdminPopup.this.activity, blockBean);
            }
        });
        blockDialog.show();
    }

    public void showDeleteDialog(Activity activity) {
        // The five reasons are rebuilt on each call, none preselected.
        deleteOptions = new ArrayList<>();
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.delete_reason_1), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.delete_reason_2), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.delete_reason_3), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.delete_reason_4), false));
        deleteOptions.add(new SelectData(ResourceUtils.getString(StringRes.delete_reason_5), false));

        deleteDialog = new CommunityPostDeleteDialog(activity, deleteOptions);
        deleteDialog.setListener(new CommunityPostDeleteDialog.DeleteListener() {

            @Override
            public void onConfirm(int position) {
                deleteDialog.dismiss();
                // The position becomes the reason text and, plus one, the reason code in
                // deletePost.
                selectedIndex = position;
                if (owner != null) {
                    deletePost(owner);
                }
            }

            @Override
            public void onCancel(int position) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }
}
