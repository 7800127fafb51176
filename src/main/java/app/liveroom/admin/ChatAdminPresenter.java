/*
 * Runs the chat moderation flow for a live room around one mute view model. When a tapped user's
 * info arrives and the viewer may manage them, it opens an admin dialog, and each moderation step
 * then passes through a confirmation dialog before the view model is called. Avatar taps and
 * message actions first make sure the viewer's role is loaded, then request the target's info or
 * offer message deletion. Results come back through LiveData observers bound to the lifecycle
 * owner. These show toasts, forward removed messages to the callback, track the viewer's own mute
 * state and, on a permanent mute, force a logout.
 */
package app.liveroom.admin;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.data.live.ChatUserInfo;
import com.lorleno.sports.baselib.entity.StringWheel;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.ColumnWheelDialog;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.common.widget.dialog.ConfirmDialog;
import com.lorleno.sports.common.widget.dialog.DeleteMessageDialog;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.main.liveroom.vm.LiveChatMuteVM;
import com.lorleno.sports.main.widget.LiveChatAdminDialog;

import java.util.List;

import chatroom.AnchorApplyController;
import chatroom.MessageRemoveCallback;
import res.DimenRes;
import resource.Resource;
import router.ArouterHelper;
import span.SpanUtils;
import toast.ToastUtils;
import user.UserInfoProvider;

public class ChatAdminPresenter implements AnchorApplyController {

    /**
     * Reports whether a ban or unban request succeeded; the confirmation dialog is dismissed only
     * when it did.
     */
    public interface ActionCallback {
        void onResult(boolean success);
    }

    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private LiveChatAdminDialog adminDialog;
    private DeleteMessageDialog deleteDialog;
    /**
     * Package-visible so ChatAdminActionListener can send room-admin requests through it directly.
     */
    LiveChatMuteVM muteViewModel;
    LiveRoomParams roomParams;
    /**
     * True when any of the viewer's timed, permanent or global mute flags is set; written only
     * through setMuted.
     */
    private boolean muted;
    /**
     * May be null; every use checks it first.
     */
    private MessageRemoveCallback callback;

    public ChatAdminPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams roomParams, MessageRemoveCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // A null roomParams falls back to a default instance, so later getChatId and getRoomId
        // calls need no null checks.
        this.roomParams = roomParams != null ? roomParams : new LiveRoomParams();
        muteViewModel = ResourceUtils.getViewModel(activity, LiveChatMuteVM.class);
        // The anchor id is set before observers attach, because canManage asks the view model
        // whether a target is the anchor.
        muteViewModel.setAnchorUserId(this.roomParams.getAnchorUserId());
        this.callback = callback;
        setupViews();
        // Observers attach last, after every field they read has been assigned.
        observeViewModel();
    }

    private void setupViews() {
    }

    /**
     * Reached from the duration picker when the permanent choice is picked. On confirm the dialog
     * closes first, then muteForever is sent with only the user id, whereas the timed mute also
     * sends chat and room ids.
     */
    private void confirmMuteForever(ChatUserInfo info) {
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("是否确定永久禁止");
        sb.append(highlightName(nickname));
        sb.append("发言?");
        ChoiceDialog choiceDialog = new ChoiceDialog(activity, sb);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                muteViewModel.muteForever(userId);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * Colors the name and covers it from start to end with a ClickableSpan whose click does
     * nothing. Overriding updateDrawState keeps the same color and turns off the underline a
     * ClickableSpan draws by default, so the name reads as highlighted text rather than a link.
     */
    final SpannableString highlightName(String name) {
        final int color = Color.parseColor("#B70C3F");
        SpannableString spannableString = SpanUtils.colorText(name, color);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (ds != null) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), 17);
        return spannableString;
    }

    // type: 1 unban device, 2 ban device, 3 unban IP, 4 ban IP
    final void showConfirmAction(final ChatUserInfo info, int type, SpannableStringBuilder sb) {
        // One dialog per call. Each case installs a listener whose confirm sends the matching
        // request with the room's chat id, room id and the target's user id. A type outside 1 to 4
        // installs no listener, but the dialog is still shown.
        final ChoiceDialog choiceDialog = new ChoiceDialog(activity, sb);
        switch (type) {
            case 2:
                choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.banDevice(roomParams.getChatId(), roomParams.getRoomId(), info.getUserId(), new ActionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                // Dismissing only on success leaves the prompt open after a failed
                                // request, so the admin can confirm again; the other three cases
                                // behave the same way.
                                if (success) {
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 3:
                choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.unbanIp(roomParams.getChatId(), roomParams.getRoomId(), info.getUserId(), new ActionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 4:
                choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.banIp(roomParams.getChatId(), roomParams.getRoomId(), info.getUserId(), new ActionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case 1:
                choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void cancel() {
                        if (choiceDialog != null) {
                            choiceDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        muteViewModel.unbanDevice(roomParams.getChatId(), roomParams.getRoomId(), info.getUserId(), new ActionCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    choiceDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
        }
        choiceDialog.show();
    }

    /**
     * On confirm the dialog closes before kickOut is sent, and the request carries the nickname as
     * well as the user id.
     */
    final void confirmKickOut(ChatUserInfo info) {
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("把");
        sb.append(highlightName(nickname));
        sb.append("踢出直播间吗？");
        final ChoiceDialog choiceDialog = new ChoiceDialog(activity, sb);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                muteViewModel.kickOut(roomParams.getChatId(), roomParams.getRoomId(), nickname, userId);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * Its confirm action logs the account out and finishes the activity through exitLockedAccount.
     */
    private void showAccountLockedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity, "该账号已被锁定");
        dialog.setOnConfirmListener(() -> exitLockedAccount(dialog));
        dialog.show();
    }

    /**
     * Timed mute: muteMinutes reaches the view model as a decimal string, so a picked value of 30
     * is sent as "30".
     */
    private void confirmMute(final ChatUserInfo info, final int muteMinutes) {
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("确定禁言");
        sb.append(highlightName(nickname));
        sb.append("？");
        final ChoiceDialog choiceDialog = new ChoiceDialog(activity, sb);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                muteViewModel.mute(roomParams.getChatId(), roomParams.getRoomId(), userId, "" + muteMinutes);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * Reached when the target is already muted, so no duration is asked for.
     */
    final void confirmUnmute(final ChatUserInfo info) {
        final String nickname = info.getNickname();
        final String userId = info.getUserId();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("是否确定解除");
        sb.append(highlightName(nickname));
        sb.append("禁言?");
        final ChoiceDialog choiceDialog = new ChoiceDialog(activity, sb);
        choiceDialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
                muteViewModel.unmute(roomParams.getChatId(), roomParams.getRoomId(), userId);
            }

            @Override
            public void cancel() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                }
            }
        });
        choiceDialog.show();
    }

    /**
     * The picker's items come from the view model; the selected item's getText value is what
     * decides between a permanent and a timed mute.
     */
    final void showMuteDurationPicker(final ChatUserInfo info) {
        final ColumnWheelDialog wheelDialog = new ColumnWheelDialog<StringWheel>(activity);
        wheelDialog.setWheelHeight((int) ResourceUtils.getDimension(DimenRes.dp_217));
        wheelDialog.setItemSpacing((int) ResourceUtils.getDimension(DimenRes.dp_20));
        wheelDialog.setTextSize(ResourceUtils.getDimension(DimenRes.sp_17));
        wheelDialog.show();
        wheelDialog.setItems(muteViewModel.getMuteDurations());
        wheelDialog.setTitle("请选择禁言时间");
        wheelDialog.setCancelButton(SpanUtils.colorText("取消", Color.parseColor("#a5a5a5")), new ColumnWheelDialog.OnButtonClickListener<StringWheel>() {
            @Override
            public boolean onClick(View v, StringWheel data) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setConfirmButton(SpanUtils.colorText("确定", Color.parseColor("#cb9a66")), new ColumnWheelDialog.OnButtonClickListener<StringWheel>() {
            @Override
            public boolean onClick(View v, StringWheel data) {
                // The picker closes before the follow-up confirmation opens, so only one of the
                // two dialogs is on screen.
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // Integer.MAX_VALUE stands for a permanent mute
                if (data.getText() == Integer.MAX_VALUE) {
                    confirmMuteForever(info);
                } else {
                    // Any other value is a timed mute; for example, a picked 60 leads to
                    // confirmMute(info, 60) and then mute(..., "60").
                    confirmMute(info, data.getText());
                }
                return false;
            }
        });
    }

    private void observeViewModel() {
        // A null update is ignored. Otherwise the viewer's muted flag is recomputed from all three
        // mute flags, and a permanent mute also opens the locked-account dialog.
        muteViewModel.selfInfo.observe(lifecycleOwner, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo info) {
                if (info != null) {
                    setMuted(info.isMute() || info.isMuteForever() || info.isMuteGlobal());
                    if (info.isMuteForever()) {
                        showAccountLockedDialog();
                    }
                }
            }
        });
        muteViewModel.actionResult.observe(lifecycleOwner, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                // Success shows the result's data string, and failure shows its error message.
                ToastUtils.show(result.isSuccess() ? result.getData() : result.getMessage());
            }
        });
        muteViewModel.deleteResult.observe(lifecycleOwner, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> result) {
                // On success the returned list of strings goes to callback.onMessagesRemoved; a
                // failure only shows a toast.
                if (result.isSuccess()) {
                    if (callback != null) {
                        callback.onMessagesRemoved(result.getData());
                    }
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
        // Target info loaded after an avatar tap arrives here and decides whether the admin dialog
        // opens.
        muteViewModel.targetUserInfo.observe(lifecycleOwner, resource -> onAdminTargetChanged(resource));
    }

    /**
     * A target is out of reach when null, permanently or globally muted, or kicked out, and a
     * super-admin target is never manageable. Super and global admins may manage anyone else,
     * while a room admin may not manage the anchor or another room admin. Example: a room admin
     * tapping a plain user gets true, but tapping the anchor gets false.
     */
    private boolean canManage(ChatUserInfo info) {
        if (info == null) {
            return false;
        }
        if (info.isMuteForever()) {
            return false;
        }
        if (info.isMuteGlobal()) {
            return false;
        }
        if (info.isKickOut()) {
            return false;
        }
        if (muteViewModel.isSuperAdmin() || muteViewModel.isRoomAdmin() || muteViewModel.isGlobalAdmin()) {
            if (muteViewModel.isSuperAdmin() && !info.isSuperAdmin()) {
                return true;
            }
            if (muteViewModel.isGlobalAdmin() && !info.isSuperAdmin()) {
                return true;
            }
            if (muteViewModel.isRoomAdmin() && !info.isSuperAdmin()) {
                if (!muteViewModel.isAnchor(info.getUserId()) && !info.isRoomAdmin()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Does nothing unless the load succeeded, the target passes canManage and no admin dialog is
     * already showing. The dialog type follows the viewer's highest role: super admin first, then
     * global admin, otherwise room admin.
     */
    private void onAdminTargetChanged(Resource resource) {
        if (resource.isSuccess()) {
            ChatUserInfo info = (ChatUserInfo) resource.getData();
            if (!canManage(info)) {
                return;
            }
            if (adminDialog != null && adminDialog.isShowing()) {
                return;
            }
            int dialogType = LiveChatAdminDialog.TYPE_ROOM_ADMIN;
            if (muteViewModel.isSuperAdmin()) {
                dialogType = LiveChatAdminDialog.TYPE_SUPER_ADMIN;
            } else if (muteViewModel.isGlobalAdmin()) {
                dialogType = LiveChatAdminDialog.TYPE_GLOBAL_ADMIN;
            }
            adminDialog = new LiveChatAdminDialog(activity, info, dialogType);
            adminDialog.setOnActionListener(new ChatAdminActionListener(this));
            adminDialog.show();
        }
    }

    /**
     * Fetches the user provider through the router and calls init and setLifecycleOwner on it
     * before logout, then finishes the activity if there is one.
     */
    private void exitLockedAccount(ConfirmDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        UserInfoProvider iProvider = (UserInfoProvider) ArouterHelper.getInstance().build("/USER/info_http_api_provider").navigation();
        iProvider.init(activity);
        iProvider.setLifecycleOwner(lifecycleOwner);
        iProvider.logout();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onAvatarClick(ChatMsgBody chatMsgBody) {
        String userId;
        // Skips null messages, viewers who are not logged in, messages with no user id and taps on
        // the viewer's own avatar.
        if (chatMsgBody == null || !muteViewModel.isLoggedIn() || TextUtils.isEmpty((userId = chatMsgBody.getUserId())) || userId.equals(muteViewModel.getSelfUserId())) {
            return;
        }
        // While the role is unknown, a tap only starts loading it and is not replayed. Once the
        // role is known, only admins request the target's info.
        if (!muteViewModel.isRoleLoaded()) {
            muteViewModel.loadRole(roomParams.getRoomId());
        } else if (muteViewModel.isSuperAdmin() || muteViewModel.isRoomAdmin() || muteViewModel.isGlobalAdmin()) {
            // The answer comes back through targetUserInfo, where onAdminTargetChanged decides
            // whether to open the dialog.
            muteViewModel.loadUserInfo(userId, roomParams.getRoomId(), chatMsgBody.getNobleLevel(), chatMsgBody.getWealthImgUrl());
        }
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed here only if they exist and are still showing.
        if (adminDialog != null && adminDialog.isShowing()) {
            adminDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    /** A login reloads the user's role in the room. */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        if (loggedIn) {
            muteViewModel.loadRole(roomParams.getRoomId());
        }
    }

    @Override
    public void refreshApplyState() {
        // Reloads the role unconditionally, whereas setLoggedIn reloads only on login.
        muteViewModel.loadRole(roomParams.getRoomId());
    }

    /**
     * Stores the flag and notifies the callback on every call, even when the value has not
     * changed.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (callback != null) {
            callback.onStateChanged(muted);
        }
    }

    @Override
    public void onMessageAction(final ChatMsgBody chatMsgBody, final List<ChatMsgBody> list) {
        // Needs a message, a non-empty list and a logged-in viewer before doing anything.
        if (chatMsgBody == null || list == null || list.isEmpty() || !muteViewModel.isLoggedIn()) {
            return;
        }
        final String userId = chatMsgBody.getUserId();
        final String msgUid = chatMsgBody.getMsgUid();
        // The send time is turned into a decimal string for the delete requests; for example, 42
        // becomes "42".
        final String sendTime = "" + chatMsgBody.getSendTime();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // As with avatar taps, an unknown role only starts a load, and this action is dropped.
        if (!muteViewModel.isRoleLoaded()) {
            muteViewModel.loadRole(roomParams.getRoomId());
            return;
        }
        // Only one delete dialog can be open at a time; a second action while it shows is ignored.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        // Only super and global admins get the delete dialog; room admins see nothing here.
        if (muteViewModel.isSuperAdmin() || muteViewModel.isGlobalAdmin()) {
            deleteDialog = new DeleteMessageDialog(activity);
            deleteDialog.setOnDeleteListener(new DeleteMessageDialog.OnDeleteListener() {
                @Override
                public void onDelete(int type) {
                    // Type 0 deletes just this message by its uid. Type 1 deletes all of the
                    // user's messages and passes along the list given to this method.
                    if (type == 0) {
                        if (muteViewModel != null) {
                            muteViewModel.deleteMessage(userId, roomParams.getChatId(), msgUid, sendTime);
                        }
                    } else if (type == 1 && muteViewModel != null) {
                        muteViewModel.deleteAllMessages(userId, roomParams.getChatId(), list, sendTime);
                    }
                }
            });
            deleteDialog.show();
        }
    }

    /**
     * Shows the same locked-account dialog that a permanent mute on selfInfo opens, which ends in
     * logout.
     */
    public void onAccountLocked() {
        showAccountLockedDialog();
    }
}
