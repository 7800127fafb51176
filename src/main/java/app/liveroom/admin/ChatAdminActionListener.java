/*
 * Turns taps in the chat admin dialog into presenter actions for one chosen user. For device and
 * IP bans, it builds a prompt around the highlighted nickname and passes it to the presenter with
 * a type code. Mute either confirms an unmute or opens a duration picker, and kick-out asks for
 * confirmation. Room-admin status toggles at once, and each handler ignores a null user.
 */
package app.liveroom.admin;

import android.text.SpannableStringBuilder;

import com.lorleno.sports.baselib.data.live.ChatUserInfo;
import com.lorleno.sports.main.widget.LiveChatAdminDialog;

class ChatAdminActionListener implements LiveChatAdminDialog.OnActionListener {

    /**
     * Shared presenter; the handlers read its package-visible view model and room params directly
     * and reuse its dialog builders.
     */
    final ChatAdminPresenter presenter;

    ChatAdminActionListener(ChatAdminPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBanDevice(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The current ban state picks the direction: an already banned device gets code 1 (unban),
        // any other gets code 2 (ban), matching the cases showConfirmAction switches on.
        if (chatUserInfo.isBanDevice()) {
            sb.append("是否确定解禁");
            sb.append(presenter.highlightName(chatUserInfo.getNickname()));
            sb.append("设备？");
            presenter.showConfirmAction(chatUserInfo, 1, sb);
            return;
        }
        sb.append("是否确定禁止");
        sb.append(presenter.highlightName(chatUserInfo.getNickname()));
        sb.append("设备？");
        presenter.showConfirmAction(chatUserInfo, 2, sb);
    }

    @Override
    public void onBanIp(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Same pattern as devices, with IP codes 3 (unban) and 4 (ban).
        if (chatUserInfo.isBanIP()) {
            sb.append("是否确定解禁");
            sb.append(presenter.highlightName(chatUserInfo.getNickname()));
            sb.append("IP？");
            presenter.showConfirmAction(chatUserInfo, 3, sb);
            return;
        }
        sb.append("是否确定禁止");
        sb.append(presenter.highlightName(chatUserInfo.getNickname()));
        sb.append("IP？");
        presenter.showConfirmAction(chatUserInfo, 4, sb);
    }

    @Override
    public void onMute(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        if (chatUserInfo.isMute()) {
            presenter.confirmUnmute(chatUserInfo);
        } else {
            presenter.showMuteDurationPicker(chatUserInfo);
        }
    }

    @Override
    public void onRoomAdmin(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        // Unlike the other actions, there is no confirmation dialog here; the add or remove
        // request goes straight to the view model with the room's chat id, room id and the
        // target's user id.
        if (chatUserInfo.isRoomAdmin()) {
            presenter.muteViewModel.removeRoomAdmin(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), chatUserInfo.getUserId());
        } else {
            presenter.muteViewModel.addRoomAdmin(presenter.roomParams.getChatId(), presenter.roomParams.getRoomId(), chatUserInfo.getUserId());
        }
    }

    @Override
    public void onKickOut(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }
        presenter.confirmKickOut(chatUserInfo);
    }
}
