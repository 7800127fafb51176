package com.lorleno.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.live.ChatUserInfo;

/**
 * The actions an admin may take on a chat user: a room admin mutes and kicks out, a global admin
 * also bans the user's device or IP, a super admin also makes or unmakes room admins. The buttons
 * say what a tap does to the user as he is now.
 */
public class LiveChatAdminDialog extends Dialog {

    public static final int TYPE_ROOM_ADMIN = 1;
    public static final int TYPE_GLOBAL_ADMIN = 2;
    public static final int TYPE_SUPER_ADMIN = 3;

    public interface OnActionListener {
        void onBanDevice(ChatUserInfo chatUserInfo);

        void onBanIp(ChatUserInfo chatUserInfo);

        void onMute(ChatUserInfo chatUserInfo);

        void onRoomAdmin(ChatUserInfo chatUserInfo);

        void onKickOut(ChatUserInfo chatUserInfo);
    }

    private final ChatUserInfo info;
    private final int type;
    private OnActionListener listener;

    public LiveChatAdminDialog(Context context, ChatUserInfo info, int type) {
        super(context);
        this.info = info;
        this.type = type;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(getContext());
        name.setText(info == null ? "" : info.getNickname());
        root.addView(name);
        addAction(root, info != null && info.isMute() ? "解除禁言" : "禁言", 0);
        addAction(root, "踢出直播间", 1);
        if (type >= TYPE_GLOBAL_ADMIN) {
            addAction(root, info != null && info.isBanDevice() ? "解禁设备" : "禁止设备", 2);
            addAction(root, info != null && info.isBanIP() ? "解禁IP" : "禁止IP", 3);
        }
        if (type == TYPE_SUPER_ADMIN) {
            addAction(root, info != null && info.isRoomAdmin() ? "取消房管" : "设为房管", 4);
        }
        setContentView(root);
    }

    private void addAction(LinearLayout root, String text, int action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener == null) {
                return;
            }
            switch (action) {
                case 0:
                    listener.onMute(info);
                    break;
                case 1:
                    listener.onKickOut(info);
                    break;
                case 2:
                    listener.onBanDevice(info);
                    break;
                case 3:
                    listener.onBanIp(info);
                    break;
                default:
                    listener.onRoomAdmin(info);
                    break;
            }
        });
        root.addView(button);
    }
}
