package com.lorleno.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.manager.AnimationManager;
import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.data.live.GiftPointLive;
import com.lorleno.sports.baselib.widget.chat.GiftLayout;
import com.lorleno.sports.baselib.widget.chat.LiveGiftDialog;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.im.BaseImService;
import com.lorleno.sports.common.im.ImMessageContent;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import java.util.List;

import app.core.prefs.AppRouter;
import app.core.prefs.StringUtils;
import app.live.api.LiveApi;
import callback.ResultCallback2;
import chat.RoomCallback;
import chat.SendCallback;
import dialog.DialogHelper;
import imsdk.ImClientFactory;
import toast.ToastUtils;

/**
 * The live room's chat tab: joins the room's IM chat (its chatId), lists the chat messages of that
 * room and passes the text ones on as danmaku ("event_danma" + liveUuid); the text typed in the
 * room's input ("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent") is sent to the room and listed once sent. The room is
 * joined once the IM client is logged in (again after each log-in). Its gift button opens the gift panel;
 * a gift sent goes to the room's anchor (LiveApi.giveGift), paid from the viewer's wallet, and animates on
 * the room's liveUuid; its 球票 / 球钻 open the wallet.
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
    private final LiveApi api = new LiveApi();
    private GiftLayout giftLayout;
    private LiveGiftDialog giftDialog;
    private boolean giftsRequested;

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
        if (!isSender()) {
            return listView;
        }
        TextView giftButton = new TextView(requireContext());
        giftButton.setText("礼物");
        giftButton.setGravity(Gravity.CENTER);
        giftButton.setPadding(0, 24, 0, 24);
        giftButton.setOnClickListener(this::onGiftClick);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(giftButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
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
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(this, code -> {
            if (code == BaseImService.LOGIN_SUCCESS) {
                loadData();
            }
        });
        if (isSender()) {
            LiveEventBus.get(KEY_SEND_MSG, String.class).observe(this, this::send);
        }
    }

    /** Whether the room's input and gifts send here (the room chat; the private chat has its own). */
    protected boolean isSender() {
        return true;
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(chatId) && client().isConnected()) {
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

    private void onGiftClick(View v) {
        UserInfo user = UserManager.getUserInfo();
        if (user == null) {
            AppRouter.navigateToLogin(requireActivity());
            return;
        }
        if (giftDialog == null) {
            giftLayout = new GiftLayout(requireContext());
            giftLayout.setGiftSendClickListener(this::giveGift);
            giftLayout.setOnTkClickListener(() -> DialogHelper.openTicketRecharge(getActivity()));
            giftLayout.setOnMoneyClickListener(() -> DialogHelper.openDiamondRecharge(getActivity()));
            giftDialog = new LiveGiftDialog(requireActivity(), giftLayout);
        }
        if (!giftsRequested) {
            giftsRequested = true;
            api.fetchGifts(new ResultCallback2<List<Gift>>(this) {
                @Override
                public void onSuccess(List<Gift> gifts) {
                    giftLayout.setGiftsData(gifts);
                }

                @Override
                public void onFailed(int code, String msg) {
                    giftsRequested = false;
                    ToastUtils.showToast(msg);
                }
            });
        }
        giftLayout.setTk(String.valueOf(user.getIntegralAmount()));
        giftLayout.setMoney(StringUtils.formatPrice(user.getRawBalance()));
        giftDialog.show();
    }

    void giveGift(Gift gift) {
        if (gift == null) {
            return;
        }
        api.giveGift(gift.getId(), roomParams.getAnchorId(), chatId, "1", String.valueOf(gift.getType()), "0",
                new ResultCallback2<GiftPointLive>(this) {
                    @Override
                    public void onSuccess(GiftPointLive result) {
                        giftLayout.showCost("-" + StringUtils.formatPrice(gift.getPrice()), 2);
                        UserInfo user = UserManager.getUserInfo();
                        ChatMsgBody sender = new ChatMsgBody();
                        sender.setNickName(user == null ? "" : user.getNickName());
                        LiveEventBus.get("" + roomParams.getLiveUUID(), Gift.class)
                                .post(AnimationManager.GiftBuilder.fromGiftMessage(sender, gift));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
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
                ChatMsgBody sent = new ChatMsgBody(); // the IM service doesn't hand it back to its sender
                sent.setSessionId(chatId);
                sent.setNickName(content.nickname);
                sent.setContent(text);
                onChatMessage(sent);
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
