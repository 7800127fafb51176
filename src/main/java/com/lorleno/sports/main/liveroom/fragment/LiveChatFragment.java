package com.lorleno.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.im.ImMessageContent;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import chat.RoomCallback;
import chat.SendCallback;
import imsdk.ImClientFactory;
import toast.ToastUtils;

/**
 * The live room's chat tab: joins the room's IM chat (its chatId), lists the chat messages of that
 * room and passes the text ones on as danmaku ("event_danma" + liveUuid); the text typed in the
 * room's input ("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent") is sent to the room.
 */
public class LiveChatFragment extends BaseFragment {

    static final String KEY_PARAMS = "params";
    static final String KEY_CHAT_ID = "chatId";
    static final String KEY_SEND_MSG = "KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent";
    static final int TYPE_TEXT = 0;
    static final int TYPE_ENTER = 10;

    protected LiveRoomParams roomParams;
    protected String chatId;
    protected final TextRowAdapter adapter = new TextRowAdapter();
    private RecyclerView listView;

    public static LiveChatFragment newInstance(LiveRoomParams roomParams) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMS, roomParams);
        args.putString(KEY_CHAT_ID, roomParams == null ? null : roomParams.getChatId());
        LiveChatFragment fragment = new LiveChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        listView = new RecyclerView(requireContext());
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    protected void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            roomParams = (LiveRoomParams) args.getSerializable(KEY_PARAMS);
            chatId = args.getString(KEY_CHAT_ID);
        }
    }

    private BaseImService client() {
        return ImClientFactory.getInstance().createImClient();
    }

    @Override
    protected void initListener() {
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(this, this::onChatMessage);
        if (isSender()) {
            LiveEventBus.get(KEY_SEND_MSG, String.class).observe(this, this::send);
        }
    }

    /** Whether the room's input sends here (the room chat; the private chat has its own). */
    protected boolean isSender() {
        return true;
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(chatId)) {
            client().joinChatRoom(chatId, new RoomCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToast("聊天室连接失败(" + code + ")");
                }
            });
        }
    }

    void onChatMessage(ChatMsgBody body) {
        if (body == null || chatId == null || !chatId.equals(body.getSessionId())
                || TextUtils.isEmpty(body.getContent())) {
            return;
        }
        String name = TextUtils.isEmpty(body.getNickName()) ? "" : body.getNickName() + "：";
        adapter.addRow(body.getMsgType() == TYPE_ENTER ? name + "进入直播间" : name + body.getContent());
        if (listView != null) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (body.getMsgType() == TYPE_TEXT && roomParams != null) {
            LiveEventBus.get("event_danma" + roomParams.getLiveUUID(), ChatMsgBody.class).post(body);
        }
    }

    void send(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(chatId)) {
            return;
        }
        ImMessageContent content = new ImMessageContent();
        UserInfo user = UserManager.getUserInfo();
        content.type = TYPE_TEXT;
        content.content = text;
        content.creatTime = System.currentTimeMillis();
        if (user != null) {
            content.userId = String.valueOf(user.getUid());
            content.nickname = user.getNickName();
        }
        client().sendChatRoomTextMessage(chatId, new Gson().toJson(content), new SendCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code) {
                ToastUtils.showToast("发送失败(" + code + ")");
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (!TextUtils.isEmpty(chatId)) {
            client().leaveChatRoom(chatId, null);
        }
        super.onDestroyView();
    }
}
