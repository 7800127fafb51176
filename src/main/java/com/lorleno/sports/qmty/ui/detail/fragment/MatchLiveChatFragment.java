/*
 * Runs the chat panel of one match live room. It enters the IM chat room named by the LIVE_ID
 * argument, takes incoming messages from LiveEventBus observers, drops stale, blocked or
 * other-room ones, and appends the rest to a RecyclerView, while entry and greeting messages wait
 * in msgCache and show one per tick in a marquee. Outgoing text passes addLocalMessage, then
 * submitMessage, whose filter reply may rewrite it, then sendToIm, moving its status from sending
 * (0) to sent (1) or failed (2). Gifts lower the shown balance locally, post animation events and
 * are reported through the view model.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ApiCallback;

import blocklist.BlockChecker;

import bundle.BundleUtils;

import cache.BoundedQueue;

import callback.Callbacks;

import chatroom.AnchorApplyController;
import chatroom.ChatEventListener;
import chatroom.ChatListener;
import chatroom.MessageRemoveCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.manager.AnimationManager;
import com.lorleno.sports.baselib.data.ChatMsgAboutMe;
import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.UserWealth;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.data.live.UserVipInfo;
import com.lorleno.sports.baselib.data.match.LivePackData;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.chat.GiftLayout;
import com.lorleno.sports.baselib.widget.chat.LiveGiftDialog;
import com.lorleno.sports.baselib.widget.chat.MatchChatLayout;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.im.ImApi;
import com.lorleno.sports.common.im.ImMessageContent;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.qmty.data.MatchIndex;
import com.lorleno.sports.qmty.ui.detail.adapter.LiveChatAdapterMatch;
import com.lorleno.sports.qmty.ui.detail.adapter.chat.LiveChatAdapterFormarquee;
import com.lorleno.sports.qmty.ui.detail.adapter.chat.LiveChatHolder;
import com.lorleno.sports.qmty.ui.detail.vm.MatchLiveChatVM;
import com.lorleno.sports.qmty.ui.j.adapter.YPanAdapter;
import com.lorleno.sports.widget.AutoPollRecyclerView;

import features.FeatureSwitch;

import io.reactivex.disposables.Disposable;

import app.common.HapticFeedback;

import imclient.ImClient;
import chat.RoomCallback;
import imclient.SendCallback;

import logging.Logger;

import text.TitleTextItem;

import io.reactivex.Observable;

import org.json.JSONObject;

import provider.AnchorApplyService;
import report.ReportProvider;

import dialog.DialogHelper;

import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

import resources.ChatDimens;
import resources.StringRes2;

import router.ArouterHelper;

import scheduler.TaskScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tick.TickCallback;
import tick.TickControl;
import tick.Ticker;

import toast.ToastUtils;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import app.core.prefs.NetworkUtils;
import app.core.prefs.StringUtils;

import track.TrackHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered as an ARouter route, so it can be created by path as well as through newInstance.
 */
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class MatchLiveChatFragment extends BaseRefreshFragment {

    private ImageView iconImage;
    private TextView headerText;
    private TextView statusText;
    private MatchChatLayout chatLayout;
    /**
     * Package-visible so EnterRoomCallback and EnterRoomSuccessTask can hide it once the entry
     * request finishes.
     */
    PlaceholderView placeholderView;
    private RecyclerView chatRecyclerView;
    private NestedScrollView nestedScrollView;
    private LinearLayout bottomLayout;
    /**
     * Set by loadData; until then reEnterRoom returns at once, so events that arrive early start
     * no room entry.
     */
    private boolean hasStarted;
    /**
     * Message most recently taken from msgCache by showMarqueeMessage, or null when the queue was
     * empty on the last tick.
     */
    ChatMsgBody pendingMsg;
    /**
     * Created in findViews from a routed service and null when the route gives none, so every use
     * is guarded.
     */
    AnchorApplyController anchorApplyProvider;
    private ReportProvider reportProvider;
    private GiftLayout gl;
    private LiveGiftDialog giftDialog;
    MatchLiveChatVM viewModel;
    private ChoiceDialog choiceDialog;
    private CommonDialog commonDialog;
    private UserVipInfo vipInfo;
    private LiveRoomParams roomParams;
    /**
     * Gift id from the content of the last type 8 or 9 message; appendMessage looks it up to
     * decide whether a gift message goes to the gift list instead of the chat list.
     */
    private String lastGiftKey;
    private AnimationManager animationManager;
    /**
     * Active pack chosen by viewModel.findActivePack; set by the packs observer and by
     * EnterRoomSuccessTask, and passed to maybeSendEnterAnimation.
     */
    LivePackData currentPack;
    private RelativeLayout aboutMeLayout;
    private TextView aboutMeCountText;
    private RecyclerView giftListView;
    private LiveChatAdapterMatch giftListAdapter;
    private RelativeLayout videoLayout;
    private TextView scrollTopText;
    private TextView scrollBottomText;
    private MultTextView indexView1;
    private MultTextView indexView2;
    private View indexLayout;
    private AutoPollRecyclerView marqueeView;
    /**
     * Subscription of the 30-second index refresh; it is null whenever no timer runs, which
     * onResume checks so it does not start a second one.
     */
    private Disposable timerDisposable;

    private LiveChatAdapterFormarquee marqueeAdapter;

    LifecycleHandler lifecycleHandler;
    private ChatMsgBody replyTarget;
    // Top-level layout for this fragment (rootView)
    private RelativeLayout rootLayout;


    // Whether this fragment is currently visible to the user
    private boolean isVisibleToUser = true;


    // Messages waiting to be shown in the marquee
    BoundedQueue<ChatMsgBody> msgCache = new BoundedQueue<ChatMsgBody>(50, null);


    // Current user info
    private UserInfo userInfo = null;

    private volatile boolean canRefresh = true;

    /**
     * True between a successful entry and the next failure or leaveRoom; maybeSendEnterAnimation
     * waits for it.
     */
    boolean inRoom = false;
    /**
     * Serves as the room id too: getRoomId returns it, and findViews passes it as both chat id and
     * room id.
     */
    private String liveId = "";


    private int visibleCount = 3;

    private int cachedCount = 0;

    // Initial adapter items
    private LinkedList<ChatMsgBody> messageQueue = new LinkedList<>();

    // Messages added to the list again after returning to portrait
    private LinkedList<ChatMsgBody> backlogMsgs = new LinkedList<>();

    /**
     * Built in initView over messageQueue; most methods dereference it without a null check, so
     * they must run after initView.
     */
    private LiveChatHolder chatAdapter = null;
    private List<Gift> giftList = new ArrayList<>();
    /**
     * Replaced whole by the packs observer; EnterRoomSuccessTask reads it to pick the active pack.
     */
    List<LivePackData> packList = new ArrayList<>();
    /**
     * Runs the delayed combo expiry checks and the 2-second entrance tasks; the no-argument
     * Handler binds to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler();
    // Pending combo gift messages, keyed by gift id + user id
    private Map<String, ChatMsgBody> sendMap = new HashMap<>();
    /**
     * Set once the packs list arrives; for a logged-in user maybeSendEnterAnimation waits for it
     * so the pack check sees loaded data.
     */
    boolean packLoaded = false;

    // Identity of the current user in this room
    private int userIdentity = 0;

    // Cache of messages I'm involved in.
    private List<ChatMsgAboutMe> aboutMeList = new ArrayList<>();
    /**
     * Count on the about-me badge; updateAboutMeCount keeps it at zero or above.
     */
    private int aboutMeCount = 0;


    /**
     * True while the scroll-to-top button is shown; the two scroll buttons flip it and swap their
     * visibility.
     */
    private boolean autoScroll = true;

    /**
     * Client for the content filter request that submitMessage makes before each IM send.
     */
    ImApi imClient = new ImApi();

    /**
     * Shows the IM connection state: -1, 1, 2 and 5 map to their status strings, 0 clears the
     * text, and any other code leaves it as it was.
     */
    private Observer<Integer> imStatusObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            Logger.debug("MatchLiveChatFragment", "imStatusChangeObserver status:" + integer);
            if (-1 == integer) {
                MatchLiveChatFragment.this.statusText.setText(ResourceUtils.getString(StringIds.im_status_error));
            } else if (integer == 1) {
                MatchLiveChatFragment.this.statusText.setText(ResourceUtils.getString(StringIds.im_status_connected));
            } else if (integer == 2) {
                MatchLiveChatFragment.this.statusText.setText(ResourceUtils.getString(StringIds.im_status_connecting));
            } else if (5 == integer) {
                MatchLiveChatFragment.this.statusText.setText(ResourceUtils.getString(StringIds.im_status_disconnected));
            } else if (integer == 0) {
                MatchLiveChatFragment.this.statusText.setText("");
            }
        }
    };

    /**
     * Time of the last successful entry that asked for history; type 1 and 10 messages with an
     * earlier send time are dropped in onReceiveChatMessage. enterChatRoom resets it to 0 so
     * nothing is dropped while that entry is pending.
     */
    long enterTime = 0;


    /**
     * On logout the cached user is cleared and the anchor-apply controller is told the user is
     * logged out.
     */
    private Observer<LogoutEvent> logoutObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent event) {
            Logger.debug("MatchLiveChatFragment", "userExitBeanBusObserver success");
            MatchLiveChatFragment.this.userInfo = null;
            if (MatchLiveChatFragment.this.anchorApplyProvider != null) {
                MatchLiveChatFragment.this.anchorApplyProvider.setLoggedIn(false);
            }
        }
    };
    /**
     * Hides the placeholder and refreshes the cached user as soon as IM login begins.
     */
    private Observer<Integer> imLoginStartObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            Logger.debug("MatchLiveChatFragment", "imLoginStartObserver");
            MatchLiveChatFragment.this.placeholderView.hide();
            MatchLiveChatFragment.this.userInfo = UserManager.getUserInfo();
        }
    };
    /**
     * After a successful IM login the room is entered again, asking for 50 history messages only
     * when the chat list is empty and -1 otherwise; any other result just hides the placeholder.
     * It reads chatAdapter, so initView must have run.
     */
    private Observer<Integer> imLoginCompleteObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            Logger.debug("MatchLiveChatFragment", "imLoginCompleteObserver");
            MatchLiveChatFragment.this.userInfo = UserManager.getUserInfo();
            if (ImClient.LOGIN_SUCCESS == integer) {
                if (getActivity() != null) {
                    int count = -1;
                    if (MatchLiveChatFragment.this.chatAdapter.getData() == null || MatchLiveChatFragment.this.chatAdapter.getData().size() == 0) {
                        count = 50;
                    }
                    MatchLiveChatFragment.this.enterChatRoom(getRoomId(), count);
                }
            } else {
                MatchLiveChatFragment.this.placeholderView.hide();
            }
        }
    };
    /**
     * Tells the anchor-apply controller about the login and reloads this user's identity for the
     * room, using the uid from the event payload.
     */
    private Observer<UserInfo> userLoginObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo message) {
            // Users logging in
            Logger.debug("MatchLiveChatFragment", "userLoginSuccessBusObserver message:" + message);
            MatchLiveChatFragment.this.userInfo = UserManager.getUserInfo();

            if (MatchLiveChatFragment.this.anchorApplyProvider != null) {
                MatchLiveChatFragment.this.anchorApplyProvider.setLoggedIn(true);
            }
            MatchLiveChatFragment.this.viewModel.loadIdentity(String.valueOf(message.getUid()), MatchLiveChatFragment.this.roomParams.getRoomId());
        }
    };
    /**
     * Forwards every received IM message to onReceiveChatMessage for filtering.
     */
    private Observer<ChatMsgBody> imReceiveObserver = new Observer<ChatMsgBody>() {
        @Override
        public void onChanged(ChatMsgBody chatMsgBody) {
            Logger.debug("MatchLiveChatFragment", "imReceiveChatMessageObserver message:" + chatMsgBody);
            onReceiveChatMessage(chatMsgBody);
        }
    };

    /**
     * Next position in giftListView for the gift tick to scroll to; reset to 0 when the gift list
     * is cleared.
     */
    int marqueeIndex = 0;
    /**
     * Scroll steps still owed by the gift tick; queueMarqueeGift sets it to the list size and each
     * tick lowers it by one.
     */
    int pendingMarquee = 0;
    /**
     * Gift messages shown in giftListView, kept so the tick can tell when it has reached the last
     * one.
     */
    List<ChatMsgBody> marqueeBodies = new ArrayList<>();


    /**
     * Removes chat entries whose msgUid is in the reported list; the loop runs from the end so
     * removing an entry does not shift the ones not yet checked. Errors are caught and printed so
     * a bad list cannot break the caller.
     */
    private MessageRemoveCallback anchorApplyCallback = new MessageRemoveCallback() {
        @Override
        public void onMessagesRemoved(List<String> list) {
            try {
                if (list != null && list.size() > 0) {
                    List<ChatMsgBody> messages = getMessageList();
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    //遍历自己的所有消息找到后移除
                    int size = messages.size();
                    for (int i = size - 1; i > -1; i--) {
                        ChatMsgBody msg = messages.get(i);
                        if (msg != null) {
                            String sendId = msg.getMsgUid();
                            if (!TextUtils.isEmpty(sendId) && list.contains(sendId)) {
                                if (MatchLiveChatFragment.this.chatAdapter != null) {
                                    MatchLiveChatFragment.this.chatAdapter.remove(i);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onStateChanged(boolean b) {

        }
    };
    /**
     * Held in a field so onDestroyView can unregister the same instance that findViews registered.
     */
    private TickListener tickListener = new TickListener(this);



    /**
     * Posted one second after showMarqueeMessage finds the queue empty and cancelled when a new
     * message arrives first, so the marquee hides only after a quiet second.
     */
    Runnable hideMarqueeTask = new Runnable() {
        @Override
        public void run() {

            marqueeView.setVisibility(View.GONE);
            canRefresh = true;
        }
    };

    /**
     * Makes maybeSendEnterAnimation fire once per fragment instance, whichever of the packs
     * observer and the entry success calls it last.
     */
    private boolean packGiftSent = false;

    /**
     * Packs the live id and room params into arguments, which initArgs reads back when the
     * fragment is set up.
     */
    public static MatchLiveChatFragment newInstance(String liveId, LiveRoomParams params) {
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LIVE_ID", liveId);
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * "add" raises the count; any other value lowers it without going below zero and hides the
     * badge at zero. The text is refreshed in both cases, e.g. a count of 1 followed by "remain"
     * gives 0 and hides the layout.
     */
    private synchronized void updateAboutMeCount(String way) {
        if ("add".equals(way)) {
            aboutMeCount++;
        } else {
            if (aboutMeCount > 0)
                aboutMeCount--;
            if (aboutMeCount == 0) {
                aboutMeLayout.setVisibility(View.GONE);
            }
        }
        aboutMeCountText.setText(aboutMeCount + "");
    }

    /**
     * Linear search over the loaded gifts by id; returns null when the list or id is empty or
     * nothing matches.
     */
    private Gift findGiftById(String gift_id) {
        if (giftList != null && !giftList.isEmpty()) {
            if (!TextUtils.isEmpty(gift_id)) {
                for (Gift gift : giftList) {
                    if (gift.getId().equals(gift_id)) {
                        return gift;
                    }
                }
            }
        }
        return null;
    }

    /**
     * When the device turns back to portrait, after 150 ms the messages in backlogMsgs are
     * appended to the chat list, the view is scrolled to the bottom if needed, and the backlog is
     * cleared.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ResourceUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (ChatMsgBody backlogMsg : backlogMsgs) {
                        chatAdapter.addData(backlogMsg);
                    }
                    scrollToBottomIfNeeded();
                    backlogMsgs.clear();
                }
            }, 150L);
        }
    }

    /**
     * The chat room id is the live id from the arguments.
     */
    private String getRoomId() {
        return liveId;
    }

    /**
     * Ignores messages with no nickname. For a type 10 entry message the text is rebuilt from the
     * mount name and, when the feature switch is on, its entrance animation is played; each
     * accepted message then goes through handleReceivedData, and any exception is discarded.
     */
    private void onEnterRoomMessage(ChatMsgBody message) {
        if (message == null || message.getNickName() == null || message.getNickName().isEmpty()) {
            return;
        }

        try {
            //进场消息
            if (10 == message.getMsgType()) {
                message.setContent("" + message.getMountName() + "");
                if (FeatureSwitch.isFeatureOn("ID_show_enter_room_animation")) {
                    Gift gift = AnimationManager.GiftBuilder.fromEnterMessage(message);
                    if (animationManager != null) {
                        animationManager.play(gift);
                    }
                }
            }
            handleReceivedData(message);
        } catch (Exception e) {

        }
    }

    /**
     * Wires the gift panel (recharge links and gift send), the about-me badge and the two scroll
     * buttons; it needs gl, aboutMeLayout and the scroll views from findViews.
     */
    private void initChatListeners() {
        gl.setOnTkClickListener(new GiftLayout.OnTkClickListener() {
            @Override
            public void onClick() {
                trackLiveEvent("", "");
                DialogHelper.openTicketRecharge(getActivity());
            }
        });

        gl.setOnMoneyClickListener(new GiftLayout.OnMoneyClickListener() {
            @Override
            public void onClick() {
                trackLiveEvent("AJ_live_diamond", "");
                DialogHelper.openDiamondRecharge(getActivity());
            }
        });

        gl.setGiftSendClickListener(new GiftLayout.OnGiftSendListener() {
            @Override
            public void onSend(Gift gift) { // 礼物送出
                if (gift == null) {
                    return;
                }
                // Type 1 gifts cost tickets given as an integer string in getIntegral; a
                // non-numeric value throws and is caught, so nothing is sent.
                if (gift.getType() == 1) { // 球票
                    try {
                        // 判断余额是否足够
                        if (gl.getTk() < Integer.parseInt(gift.getIntegral())) {
                            showInsufficientIntegralDialog();
                            return;
                        }
                        // The shown ticket balance is lowered locally at once and clamped at zero,
                        // e.g. 30 tickets minus 20 leaves 10.
                        int tag = gl.getTk() - Integer.valueOf(gift.getIntegral());
                        if (tag < 0) {
                            tag = 0;
                        }
                        gl.setTk(String.valueOf(tag));
                        gl.showCost("-" + gift.getIntegral(), gift.getType());
                        // Marks 2 and 3 deselect the pro send button, other marks select the
                        // normal send button, before the gift message goes out.
                        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                            gl.setSendGiftProBtSelected(false);
                        } else {
                            gl.setSendBtSelected(true);
                        }
                        sendGiftMessage(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (gift.getType() == 2) { // 球钻
                    try {
                        // Type 2 gifts are priced in hundredths, so a price of "500" needs at
                        // least 5.0 in the shown balance.
                        if (gl.getMoney() < (Double.parseDouble(gift.getPrice()) / 100)) {
                            showInsufficientBalanceDialog();
                            return;
                        }
                        // Example: a balance of 12.5 and a price of "500" leave 7.5, written back
                        // to the panel at once.
                        double tag = gl.getMoney() - Double.parseDouble(gift.getPrice()) / 100;
                        if (tag < 0) {
                            tag = 0;
                        }
                        gl.setMoney(String.valueOf(tag));
                        gl.showCost("-" + StringUtils.formatPrice(gift.getPrice()), gift.getType());
                        if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
                            gl.setSendGiftProBtSelected(false);
                        } else {
                            gl.setSendBtSelected(true);
                        }
                        sendGiftMessage(gift);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Lowers the badge count, then scrolls to the list position of the first stored about-me
        // entry and removes that entry from aboutMeList.
        aboutMeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                //遍历列表找到和我想关的点击消息 跳转
                updateAboutMeCount("remain");
                int size = aboutMeList.size();
                if (size > 0) {
                    int aboutMeMessagePosition = 0;
                    for (int i = 0; i < size; i++) {
                        boolean aboutMeMessage = aboutMeList.get(i).isAboutMeMessage();
                        if (aboutMeMessage) {
                            aboutMeMessagePosition = i;
                            scrollToPosition(aboutMeList.get(i).getCurrentMsgInListIndex());
                            break;
                        }
                    }
                    aboutMeList.remove(aboutMeMessagePosition);

                }
            }
        });

        // Jumps to the first message and swaps to the bottom button; does nothing on an empty list
        // or when already switched.
        scrollTopText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (chatAdapter == null || chatAdapter.getData() == null || chatAdapter.getData().size() <= 0) {
                    return;
                }
                if (autoScroll) {
                    scrollToPosition(0);
                    scrollBottomText.setVisibility(View.VISIBLE);
                    scrollTopText.setVisibility(View.GONE);
                    autoScroll = !autoScroll;
                }
            }
        });
        // Jumps back to the end of the list and swaps to the top button; it acts only after the
        // top button has been used.
        scrollBottomText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (chatAdapter == null || chatAdapter.getData() == null || chatAdapter.getData().size() <= 0) {
                    return;
                }
                if (!autoScroll) {
                    scrollToPosition(chatRecyclerView.getLayoutManager().getItemCount());
                    scrollBottomText.setVisibility(View.GONE);
                    scrollTopText.setVisibility(View.VISIBLE);
                    autoScroll = !autoScroll;
                }
            }
        });
        HapticFeedback.INSTANCE.register(scrollBottomText);
    }

    /**
     * An empty or missing index list hides the row; otherwise the first two indexes fill the two
     * views, and bindIndexView skips a null entry.
     */
    private void showMatchIndexes(List<MatchIndex> indexList) {
        if (CollectionUtils.isEmpty(indexList)) {
            indexLayout.setVisibility(View.GONE);
            return;
        }
        indexLayout.setVisibility(View.VISIBLE);
        bindIndexView(indexView1, CollectionUtils.get(indexList, 0));
        bindIndexView(indexView2, CollectionUtils.get(indexList, 1));
    }


    /**
     * Starts the per-tick marquee feed; onDestroyView unregisters the same listener.
     */
    private void registerTickListener() {
        Ticker.Companion.register(tickListener);
    }


    /**
     * True when the fragment has no activity or it is finishing; used to skip UI work after the
     * screen closes.
     */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Logged in here means UserManager holds a user object.
     */
    private boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    /**
     * @param senderId 发送消息的用户ID
     */
    private boolean isSelfUser(String senderId) {
        // Compares the sender id with the current uid as a string; an empty sender id gives false,
        // and with no user the uid becomes an empty string that a non-empty id cannot equal.
        if (TextUtils.isEmpty(senderId)) {
            return false;
        }
        UserInfo userInfo = UserManager.getUserInfo();
        String userId = userInfo != null && userInfo.getUid() != null ?
                "" + userInfo.getUid() : "";
        return senderId.equals(userId);
    }

    /**
     * True when the last visible row is the last item. With an empty adapter both sides are -1,
     * since the layout manager reports no position, so an empty list counts as at the bottom.
     */
    private boolean isAtBottom() {
        return chatAdapter != null
                && ((LinearLayoutManager) chatRecyclerView.getLayoutManager())
                        .findLastVisibleItemPosition() == chatAdapter.getItemCount() - 1;
    }


    /**
     * Called on each 30-second timer tick; it reloads the match index only while a book id is
     * stored.
     */
    private void refreshBookStatus(Long aLong) throws Exception {
        String bookId = MmkvUtils.getString("bookId");
        if (!TextUtils.isEmpty(bookId)) {
            viewModel.indexHelper.loadIndex(liveId, bookId);
        }
    }

    /**
     * Error handler of the book timer; supplying it keeps RxJava from raising
     * OnErrorNotImplementedException when the stream fails.
     */
    private static void logError(Throwable e) throws Exception {
        System.err.println("" + e.getMessage());
    }

    /**
     * Builds this user's own type 10 entry message from the pack name and animation url, sends it,
     * queues it for the marquee and, when the feature switch is on, plays the animation locally.
     * Errors are printed and dropped.
     */
    private void showPackEnterAnimation(LivePackData data) {
        try {
            if (FeatureSwitch.isFeatureOn("ID_show_enter_room_animation")) {
                String mountName = data.getName();

                ChatMsgBody message = new ChatMsgBody();
                message.setMountName(mountName);
                message.setMsgType(10);
                message.setContent("" + message.getMountName() + "");
                message.setMountUrl(data.getAnimationUrl());
                sendMessageBody(message, true);//添加自己的本地进场展示
                msgCache.offer(message);
                // Prepare data to display the enter-room animation
                Gift gift = AnimationManager.GiftBuilder.fromEnterMessage(message);
                //开启进场动画
                if (animationManager != null) {
                    animationManager.play(gift);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a VIP user, or a logged-in user with a wealth level image, gets a default type 1
     * greeting, which is also queued for the marquee.
     */
    private void sendDefaultEnterMessage() {
        boolean isWealthImgShow = false;
        if (UserManager.isLoggedIn() && UserManager.getWealth() != null
                && !TextUtils.isEmpty(UserManager.getWealth().getWealthLevelImg())) {
            isWealthImgShow = true;
        }
        if ((vipInfo != null && vipInfo.isVip())
                || isWealthImgShow) {
            try {
                ChatMsgBody chatMsgBody = new ChatMsgBody();
                chatMsgBody.setMsgType(1);
                chatMsgBody.setContent("");
                sendMessageBody(chatMsgBody, false);//添加自己的本地进场展示
                msgCache.offer(chatMsgBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the index row, clears the stored book id and posts KEY_DELETE_INDEX, whose observer in
     * initView also stops the refresh timer.
     */
    private void onBookCloseClick(View view) {
        indexLayout.setVisibility(View.GONE);
        MmkvUtils.putString("bookId", "");
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
    }

    /**
     * Runs 6 seconds after a combo message was held. If it is older than 4000 ms it is taken out
     * of sendMap, its timer tag cleared and it is shown; e.g. held at 0 ms and checked at 6000 ms,
     * 6000 > 4000 flushes it. Later combo parts cancel and repost this task, so a fresh part
     * delays the flush.
     */
    private void expirePendingGift(final String tag) {
        if (isActivityGone()) {
            return;
        }
        try {
            ChatMsgBody chatMsgBody = sendMap.get(tag);
            if (chatMsgBody != null) {
                if ((System.currentTimeMillis() - chatMsgBody.getTempTime()) > 4000) {
                    sendMap.remove(tag);
                    chatMsgBody.setTag(null);
                    appendMessage(chatMsgBody);
                    updateEmptyPlaceholder();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * inRoom drops to false before the async leave call, so nothing waits on its result; both
     * callbacks only log.
     */
    private void leaveRoom(String roomId) {
        Logger.debug("MatchLiveChatFragment", "leaveChatRoom roomId:" + roomId);
        inRoom = false;
        ImClient.getInstance().leaveRoom(roomId, new RoomCallback() {
            @Override
            public void onFailure(int code) {
                Logger.debug("MatchLiveChatFragment", "leaveChatRoom fail");
            }

            @Override
            public void onSuccess() {
                Logger.debug("MatchLiveChatFragment", "leaveChatRoom success");

            }
        });

    }

    /**
     * Decides whether a gift message is held as part of a combo. Only status 1 or 2 with a count
     * of 10 or more, or status 3, qualify; the rest return false and are shown at once. Held
     * messages are keyed by gift id plus user id in sendMap, and a true result tells
     * handleReceivedData to stop.
     */
    private boolean handleComboGift(ChatMsgBody chatMsgBody, String giftId) {
        if (chatMsgBody != null && !TextUtils.isEmpty(giftId)) {
            int continuityStatus = NumberUtils.toInt(chatMsgBody.getContinuityStatus());
            int count = NumberUtils.toInt(chatMsgBody.getCount());
            if (TextUtils.isEmpty(giftId) ||
                    TextUtils.isEmpty(chatMsgBody.getUserId()) ||
                    (!(continuityStatus == 1 && count >= 10)
                            && !(continuityStatus == 2 && count >= 10)
                            && !(continuityStatus == 3))) {
                return false;
            }
            String tag = giftId + chatMsgBody.getUserId();
            ChatMsgBody previousMsg = sendMap.get(tag);
            int giftSum = 0;
            Runnable previousTag = null;
            if (previousMsg != null) {
                // A previously held message still carries its expiry task; it is cancelled here
                // and reused for the new message so one timer runs per key.
                if (previousMsg.getTag() != null
                        && previousMsg.getTag() instanceof Runnable) {
                    if (handler != null) {
                        try {
                            //清除定时任务
                            handler.removeCallbacks((Runnable) previousMsg.getTag());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    previousTag = (Runnable) previousMsg.getTag();
                    previousMsg.setTag(null);
                }
                // Status 2 and 3 continue the combo and add the previous count; status 1 starts a
                // new one, so the old held message is flushed to the list first.
                if (continuityStatus != 1) {
                    giftSum = NumberUtils.toInt(previousMsg.getCount());
                } else {
                    sendMap.remove(tag);
                    appendMessage(previousMsg);
                    updateEmptyPlaceholder();
                }
            }
            // Example: a held count of 20 and a status 2 part with count 10 store 30; a status 1
            // part with count 10 stores 10 after flushing the old one.
            chatMsgBody.setCount(giftSum + count + ""); // 多倍礼物的总数量
            chatMsgBody.setTempTime(System.currentTimeMillis()); // 记录发送时间
            // Status 1 and 2 are held with a 6-second expiry; status 3 ends the combo, drops the
            // key and returns false so the summed message is shown.
            if (continuityStatus == 2 || continuityStatus == 1) { // 二段连击 与 首段连击
                sendMap.put(tag, chatMsgBody);
                if (handler != null) {
                    if (previousTag == null) {
                        previousTag = () -> expirePendingGift(tag);
                    }
                    chatMsgBody.setTag(previousTag);
                    handler.postDelayed(previousTag, 6000);
                }
                return true;
            } else if (previousMsg != null) {
                sendMap.remove(tag);
            }
        }
        return false;
    }

    // 刷新列表中对应消息的显示
    private void refreshMessage(ChatMsgBody message) {
        // Finds the first entry with the same server id and redraws only that row; entries without
        // an id are skipped and nothing happens when none matches.
        if (chatAdapter == null || chatAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMsgBody chatMsgBody = chatAdapter.getData().get(i);
            if (chatMsgBody == null || chatMsgBody.getId() == null) {
                continue;
            }
            if (chatMsgBody.getId().equals(message.getId())) {
                chatAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //添加本地消息，状态是发送中
    private void addLocalMessage(ChatMsgBody message, boolean addToList, int type, String name) {
        // The message is stamped with the current uid, sending status 0 and the room identity
        // before it is submitted.
        message.setUserId(UserManager.getUid() + "");
        message.setStatus(0); // 0: sending
        message.setIdentity(userIdentity + "");
        // Retries pass false because the message is already in the list.
        if (addToList) {
            addMessageToList(message);
        }
        showContent();
        submitMessage(message, type);
        // Same empty-view toggle as updateEmptyPlaceholder: the empty view hides once the list has
        // entries and returns with the empty text when it is empty.
        if (chatAdapter.getData() != null) {
            if (chatAdapter.getData().size() > 0) {
                if (nestedScrollView.getVisibility() == View.VISIBLE) {
                    nestedScrollView.setVisibility(View.GONE);
                }
            } else {
                if (nestedScrollView.getVisibility() == View.GONE) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    showEmpty(getString(StringIds.chat_empty));
                }
            }
        }
    }

    /**
     * Checks in order network, login (opening the login screen when there is no user), room id and
     * content; only type 1 may have empty content. It then builds the message with the sender's
     * VIP, wealth and experience data and hands it to addLocalMessage.
     */
    private void sendMessage(String content, int messageType) {
        if (isNetworkDisconnected()) {
            showToast(ResourceUtils.getString(StringIds.network_unavailable));
            return;
        }
        if (userInfo == null) {
            userInfo = UserManager.getUserInfo();
            if (userInfo == null) {
                navigateToLogin();
                return;
            }
        }
        if (getRoomId() == null || getRoomId().isEmpty()) {
            showToast(ResourceUtils.getString(StringIds.room_not_ready));
            return;
        }
        //判断是否为可发送消息
        if (TextUtils.isEmpty(content) && messageType != 1) {
            showToast(getString(StringIds.chat_content_empty));
            return;
        }
        // Construct a chat message
        ChatMsgBody message = null;
        long sendTime = System.currentTimeMillis();
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String target = "";
        String targetNickName = "";
        // When replying, the mention separator is removed and the text is split at ':'; the first
        // two parts are joined, so for text without a separator "@a:b" becomes "@ab" and text
        // after a second ':' is lost, and the reply target's id and nickname fill the target
        // fields.
        if (replyTarget != null && content.contains("@") && content.contains(":")) {
            content = content.replaceAll(getContext().getString(StringRes2.mention_separator), "");
            String[] nickNames = content.split(":");
            if (nickNames != null && nickNames.length > 1) {
                if (nickNames.length > 0) {
                    content = nickNames[0];
                }
                if (nickNames.length > 1) {
                    content += "" + nickNames[1];
                }
                target = replyTarget.getUserId();
                targetNickName = replyTarget.getNickName();
            }
        }
        // Id 0 marks a message the server has not acknowledged; sendToIm later sets the real id.
        message = new ChatMsgBody(0L, getRoomId(), "" + UserManager.getUid(), nickName,
                "", messageType, content, "",
                "", null, 0,
                "", "", sendTime, target,
                targetNickName, false, "");
        if (vipInfo != null) {
            message.setNobleLevel(vipInfo.getSorted());
        }
        if (UserManager.getWealth() != null && UserManager.getWealth().getWealthLevelImg() != null) {
            message.setWealthImgUrl(UserManager.getWealth().getWealthLevelImg());
        }
        if (UserManager.getUserInfo() != null) {
            message.setExperienceLevel(UserManager.getUserInfo().getExperienceLevel());
        }
        // The input is cleared right after the local copy is added, before the filter or IM reply
        // arrives.
        addLocalMessage(message, true, messageType, chatLayout.getNickName());
        chatLayout.clearInput();
        return;
    }

    /**
     * Called on each tick: it takes one message from msgCache and replaces the marquee content
     * with it. When the queue is empty it schedules hideMarqueeTask one second later; a new
     * message cancels that, shows the marquee and scrolls the chat list to the end.
     */
    private void showMarqueeMessage() {
        pendingMsg = msgCache.poll();
        if (pendingMsg == null) {
            if (lifecycleHandler != null) {
                lifecycleHandler.postDelayed(hideMarqueeTask, 1000);
            }
            return;
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacks(hideMarqueeTask);
        }
        if (marqueeView != null) {
            marqueeView.setVisibility(View.VISIBLE);
            if (chatRecyclerView != null) {
                scrollToPosition(((LinearLayoutManager) chatRecyclerView.getLayoutManager()).getItemCount());
            }
        }
        // Clearing the adapter's own list means the marquee shows one message at a time.
        List<ChatMsgBody> marqueeBodies = marqueeAdapter.getData();
        marqueeBodies.clear();
        if (UserManager.getUserInfo() != null) {
            pendingMsg.setExperienceLevel(UserManager.getUserInfo().getExperienceLevel());
        }
        marqueeAdapter.addData(pendingMsg);
    }

    /**
     * Filters an incoming message before display: nulls are logged and dropped, entry and greeting
     * types older than enterTime are dropped, messages for other rooms are ignored, and the sender
     * is checked against the block list asynchronously. Only unblocked messages reach
     * onEnterRoomMessage; a block-check error drops the message.
     */
    private void onReceiveChatMessage(ChatMsgBody message) {

        if (message == null) {
            Logger.debug("MatchLiveChatFragment", "receiveChatMessageObserver chatMsgBody == null");
            return;
        }

        // Ignore type 1 and 10 messages sent before entering the room
        if (message.getMsgType() == 1 || message.getMsgType() == 10) {
            if (message.getSendTime() < enterTime) {
                return;
            }
        }

        if (getRoomId().equals(message.getSessionId())) {
            BlockChecker.check(message.getFromAccount(), message.getSessionId(), new Callbacks.ValueCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    if (!data) { // 不需要屏蔽
                        onEnterRoomMessage(message);
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }
    /**
     * Dispatches by type: type 1 greetings with no noble level, wealth level or wealth image are
     * dropped; types other than 0 and 101 go to appendMessage after their own handling; 101
     * recalls a message; type 0 is ordinary chat with about-me tracking and scrolling.
     */
    private void handleReceivedData(ChatMsgBody message) {
        Logger.debug("MatchLiveChatFragment", "reciverData chatMsgBody:" + new Gson().toJson(message));
        if (message.getMsgType() == 1) {
            boolean isUserWealthLevel = TextUtils.isEmpty(message.getWealthLevel())
                    || message.getWealthLevel().equals("0");
            boolean isUserNobleLevel = TextUtils.isEmpty(message.getNobleLevel())
                    || message.getNobleLevel().equals("0");
            boolean isUserWealthImgShow = TextUtils.isEmpty(message.getWealthImgUrl());
            if (!TextUtils.isEmpty(message.getNickName())) {
                if (message.getNickName().startsWith("")) {
                    return;
                }
            }
            if (isUserNobleLevel && isUserWealthLevel && isUserWealthImgShow) {
                return;
            }
        }

        // Gift gifting
        String giftId;
        Gift gift;
        if (101 != message.getMsgType() && message.getMsgType() != 0) {
            // Gift messages carry the gift id as content; it is swapped for the gift name, and
            // with an unknown id the content stays the id and no animation or combo handling runs.
            if (8 == message.getMsgType()) {
                // 表情与礼物的content是礼物id,因此需要替换成name
                giftId = message.getContent();
                lastGiftKey = giftId;
                // Fetch the gift name by id
                gift = findGiftById(giftId);
                if (gift != null) {
                    message.setContent(gift.getName());

                    // Animations run only for live messages from other users; a user's own send
                    // animates locally in sendGiftMessage.
                    if (!message.isHistoryMsg() && !isSelfUser(message.getUserId())) {
                        if (FeatureSwitch.isFeatureOn("ID_show_gift_animation")) {
                            postGiftAnimation(message, gift, false);
                        }
                    }
                    // Handle consecutive gifts
                    if (handleComboGift(message, lastGiftKey)) {
                        return;
                    }
                }
            }
            //礼物包
            if (9 == message.getMsgType()) {
                giftId = message.getContent();
                lastGiftKey = giftId;
                gift = findGiftById(giftId);
                if (gift != null) {
                    message.setContent(gift.getName());
                    if (!message.isHistoryMsg() && !isSelfUser(message.getUserId())) {
                        if (FeatureSwitch.isFeatureOn("ID_show_gift_animation")) {
                            postGiftAnimation(message, gift, true);
                        }
                    }
                }
            }
            // Feedback for a sent gift is acted on only for live messages, not history.
            if (14 == message.getMsgType() && !message.isHistoryMsg()) {
                showGiftFeedback(message);
            }
            // Entry and greeting messages feed the marquee; appendMessage then keeps them out of
            // the chat list.
            if (message.getMsgType() == 1 || message.getMsgType() == 10) {
                msgCache.offer(message);
            }
            appendMessage(message);
        } else if (101 == message.getMsgType()) { // 撤回消息
            // A recall carries the msgUid of its target; the list is searched from the end and
            // only the latest match is removed.
            String msgUid = message.getContent();
            if (TextUtils.isEmpty(msgUid)) {
                return;
            }
            List<ChatMsgBody> messages = getMessageList();
            if (messages == null || messages.isEmpty()) {
                return;
            }
            //遍历自己的所有消息找到后移除
            int size = messages.size();
            for (int i = size - 1; i > -1; i--) {
                ChatMsgBody msg = messages.get(i);
                if (msg != null && msgUid.equals(msg.getMsgUid()) &&
                        chatAdapter != null) {
                    chatAdapter.remove(i);
                    updateEmptyPlaceholder();
                    return;
                }
            }

            return;
        } else {
            if (!isSelfUser(message.getUserId())) {
                String content = message.getContent();
                if (content.contains("")) {
                    content = content.replaceAll("", "");
                    message.setContent(content);
                }
            }
            try {
                // The list size before appending is the position this message is expected to take,
                // stored so the about-me badge can scroll to it.
                int currentMsgInListIndex = getMessageList().size();
                if (UserManager.getUserInfo() != null && (UserManager.getUserInfo().getUid() + "").equals(message.getLinkUserId())) {
                    //是和我相关的消息 存起来 更新数量
                    aboutMeList.add(new ChatMsgAboutMe(message, currentMsgInListIndex, true));
                    updateAboutMeCount("add");
                    aboutMeLayout.setVisibility(View.VISIBLE);//显示与我相关的提醒
                } else {
                    aboutMeList.add(new ChatMsgAboutMe(message, currentMsgInListIndex, false));
                }

                appendMessage(message);
                updateEmptyPlaceholder();

            } catch (Exception e) {
                Log.d("tester", "size....................:" + e.toString());
            }
            // Scrolls to the end after the append; either branch ends at the bottom, the second
            // only when the list is not empty.
            if (isAtBottom()) {
                scrollToPosition(((LinearLayoutManager) chatRecyclerView.getLayoutManager()).getItemCount());
            } else {
                if (chatAdapter.getData() != null) {
                    if (chatAdapter.getData().size() > 0) {
                        scrollToBottomIfNeeded();
                    }
                }
            }
            if (chatAdapter.getData() != null) {
                if (chatAdapter.getData().size() > 0) {
                    showContent();
                }
            }
        }
        updateEmptyPlaceholder();
    }

    /**
     * Removes by the position stored in indexPos by addMessageToList, and only when the list still
     * contains the message; an emptied list shows the empty placeholder.
     */
    private void removeMessage(ChatMsgBody chatMsgBody) {
        if (chatMsgBody != null && chatAdapter.getData() != null) {
            if (chatAdapter.getData().contains(chatMsgBody)) {
                chatAdapter.remove(chatMsgBody.getIndexPos());
                if (chatAdapter.getData() != null && chatAdapter.getData().isEmpty() && placeholderView != null) {
                    placeholderView.showEmpty(getString(StringIds.chat_empty));
                }
            }
        }
    }

    /**
     * Scrolls to the item count, one past the last index, only when the last item is not already
     * visible.
     */
    private void scrollToBottomIfNeeded() {
        if (!isAtBottom()) {
            scrollToPosition(((LinearLayoutManager) chatRecyclerView.getLayoutManager()).getItemCount());
        }
    }

    /**
     * Handles server feedback after a gift: the sender gets a toast with the multiple and amount,
     * and when roomShowType is "1" a feedback gift event is posted on the channel for this live
     * UUID.
     */
    private void showGiftFeedback(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null || isActivityGone()) {
            return;
        }
        // Hints the user data returned by the backend after sending a gift
        if (isSelfUser(chatMsgBody.getUserId())) {
            showToast("" + chatMsgBody.getMultiple()
                    + "" + chatMsgBody.getQzNum() + "");
        }
        // 触发礼物动画
        if ("1".equals(chatMsgBody.getRoomShowType())) {

            Gift gift = AnimationManager.GiftBuilder.fromFeedback(chatMsgBody, roomParams.getAnchorId());
            LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + roomParams.getLiveUUID(), Gift.class)
                    .post(gift);
        }
    }

    /**
     * Skipped for guests; events carry the match id from the room params.
     */
    private void trackLiveEvent(String clickid, String type) {
        if (UserManager.getUserInfo() == null) {
            return;
        }
        TrackHelper.trackEvent(activity, "", "" + roomParams.getMatchId(), -1, clickid, type);
    }

    /**
     * Reports a gift send to the view model with a status code: callers pass 0 for a single or
     * plain finished send, 1 when the combo count reaches 11, 2 for other combo steps and 3 for a
     * combo that ended above 10. The live id is passed for both room arguments.
     */
    private void sendGiftRequest(Gift gift, int combo, int status) {
        try {
            if (gift == null || isActivityGone()) {
                return;
            }
            viewModel.sendGift(status, liveId, liveId, gift.getId(), combo + "", gift.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a sender-only message for the local animation; its tag holds the gift type as text.
     * Mark 1 plays the normal animation and is reported when the animation's combo ends; marks 2
     * and 3 play the pack animation and, unless it is a package gift, are reported at once with
     * combo 1.
     */
    private void sendGiftMessage(Gift gift) {
        UserInfo info = UserManager.getUserInfo();
        if (info == null) {
            return;
        }
        ChatMsgBody chatMsgBody = new ChatMsgBody();
        chatMsgBody.setUserId(info.getUid() + "");
        chatMsgBody.setNickName(info.getNickName());
        chatMsgBody.setHeadUrl(info.getImg());
        chatMsgBody.setTag(gift.getType() + "");

        if ("1".equals(gift.getGiftMark())) {
            postGiftAnimation(chatMsgBody, gift, false);
        } else if ("2".equals(gift.getGiftMark()) || "3".equals(gift.getGiftMark())) {
            postGiftAnimation(chatMsgBody, gift, true);
            if (!gift.isPackageGIft()) {
                sendGiftRequest(gift, 1, 0);
            }
        }
    }

    /**
     * Sends a locally built message such as an entry; it stops when the activity is gone, the
     * content is empty, the network is down, or login is required but missing. Sender data is
     * filled in and the message is marked sent before submitMessage.
     */
    private void sendMessageBody(ChatMsgBody msg, boolean requestToServer) {
        if (isActivityGone()) {
            return;
        }
        if (msg == null || TextUtils.isEmpty(msg.getContent())) {
            showToast("聊天内容不可以为空");
            return;
        }
        if (isNetworkDisconnected()) {
            ToastUtils.show("");
            return;
        }

        if (requestToServer && !isLoggedIn()) {
            navigateToLogin();
            return;
        }
        fillSenderInfo(msg);
        msg.setContent("");
        msg.setStatus(1); // 1: sent
        submitMessage(msg, msg.getMsgType());
    }

    /**
     * Sends the JSON payload to the IM room. On success the message takes the server id, sender
     * and msgUid and is marked sent; a type 0 message is already in the list, so only its row is
     * redrawn. On failure only type 0 is marked failed, which lets the user retry it.
     */
    private void sendToIm(ChatMsgBody msg, ImMessageContent content, String imdata) {
        ImClient.getInstance().send(getRoomId(), imdata, new SendCallback() {
            @Override
            public void onSent(long msgId, String sender, String msgUid, long sendTime) {
                // IM消息发送成功
                msg.setId(msgId);
                msg.setFromAccount(sender);
                msg.setUserId(sender);
                msg.setMsgUid(msgUid);
                msg.setStatus(1);
                if (content.type == 0) {
                    refreshMessage(msg);  // 更新这条消息的状态  ==1
                } else if (content.type == 10) {//进场
                    if (msg.getMsgType() == 10 && "".equals(msg.getContent())) {
                        msg.setContent("" + msg.getMountName() + "");
                    }
                    addMessageToList(msg);
                    updateEmptyPlaceholder();
                } else if (content.type == 1) {
                    addMessageToList(msg);
                    updateEmptyPlaceholder();
                }
                Logger.debug("MatchLiveChatFragment", "IM=====消息发送成功:" + imdata);
            }

            @Override
            public void onFailed(int error) {
                // IM消息发送失败
                Logger.debug("MatchLiveChatFragment", "IM=====消息发送失败:" + imdata);
                if (content.type == 0) {
                    msg.setStatus(2); // failure
                    refreshMessage(msg); // 更新此消息的状态
                }
            }
        });
    }

    /**
     * Fills one index view with three columns. Type ids 1 and 121 show the slash odds value with
     * the rate color; other types show the plain value with the normal color. Each color compares
     * an initial value with the current one.
     */
    private void bindIndexView(MultTextView view, MatchIndex index) {
        if (index == null) {
            return;
        }
        int item2Color;
        String item2Str;
        if (index.getTypeId().equals("1") || index.getTypeId().equals("121")) {
            item2Color = YPanAdapter.getRateColor(index.getOvalue0Num(), index.getOvalueNum());
            item2Str = index.getOvalueSlash();
        } else {
            item2Color = YPanAdapter.getColor(index.getOvalue0Num(), index.getOvalueNum());
            item2Str = index.getOvalue();
        }
        view.setTexts(
                new TitleTextItem(index.getValueForType1(),
                        YPanAdapter.getColor(index.getValue0ForType1(), index.getValueForType1())),
                new TitleTextItem(item2Str, item2Color),
                new TitleTextItem(index.getValueForType2(),
                        YPanAdapter.getColor(index.getValue0ForType2(), index.getValueForType2())));
    }

    /**
     * Shows a gift message in giftListView and starts a tick that scrolls to the next unseen item.
     * When nothing is left the list is cleared and hidden, the counters reset and the scheduler is
     * cancelled.
     */
    private void queueMarqueeGift(ChatMsgBody chatMsgBody) {
        if (giftListView.getVisibility() == View.GONE) {
            giftListView.setVisibility(View.VISIBLE);
        }
        giftListAdapter.addData(chatMsgBody);
        marqueeBodies.add(chatMsgBody);
        pendingMarquee = marqueeBodies.size();
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                // Example: with 3 items and marqueeIndex 2, this tick scrolls to 2, making the
                // index 3; the next tick fails the size test and clears the list.
                if (pendingMarquee > 0 && marqueeIndex < marqueeBodies.size()) {
                    scrollMarquee(marqueeIndex);
                    marqueeIndex++;
                    pendingMarquee--;
                } else {
                    if (giftListView.getVisibility() == View.VISIBLE) {
                        giftListAdapter.setNewData(null);
                        giftListView.setVisibility(View.GONE);
                        marqueeBodies.clear();
                        marqueeBodies = new ArrayList<>();
                        marqueeIndex = 0;

                    }
                    TaskScheduler.getInstance().cancel();
                }
            }
        };
        // Each tick runs on the main thread, which adds the gifts and owns the list, also once the
        // fragment has left its activity.
        TaskScheduler.getInstance().schedule(() -> lifecycleHandler.post(tick), 2L);
    }

    /**
     * Switches the empty view only on a change: it hides once the list has entries and reappears
     * with the empty text when the list is empty, so showEmpty is not repeated while it stays
     * empty.
     */
    private void updateEmptyPlaceholder() {
        if (chatAdapter.getData() != null) {
            if (chatAdapter.getData().size() > 0) {
                if (nestedScrollView.getVisibility() == View.VISIBLE) {
                    nestedScrollView.setVisibility(View.GONE);
                }
            } else {
                if (nestedScrollView.getVisibility() == View.GONE) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    showEmpty(getString(StringIds.chat_empty));
                }
            }
        }
    }

    /**
     * Builds an animation gift from the message, the pack form also using the anchor name, and
     * posts it on the channel keyed by the room's live UUID; skipped for a null message or a
     * closed activity.
     */
    private void postGiftAnimation(ChatMsgBody chatMsgBody, Gift gift, boolean isPlayPackAnim) {
        if (chatMsgBody == null || isActivityGone()) {
            return;
        }
        Gift gift1 = null;
        if (isPlayPackAnim) {
            gift1 = AnimationManager.GiftBuilder.fromPackMessage(chatMsgBody, gift, roomParams.getAnchorName());//包裹展示
        } else {
            gift1 = AnimationManager.GiftBuilder.fromGiftMessage(chatMsgBody, gift);
        }
        LiveEventBus.get("" + roomParams.getLiveUUID(), Gift.class)
                .post(gift1);
    }

    /**
     * The dialog is made once and reused; an open dialog is left alone, and confirming dismisses
     * it and opens diamond recharge.
     */
    private void showInsufficientBalanceDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(activity, "", "球钻余额不足,请前往充值");
        }
        if (commonDialog.isShowing()) {
            return;
        }
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    DialogHelper.openDiamondRecharge(getActivity());
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }

            }
        });

        commonDialog.show();
        commonDialog.setConfirmText("");
    }

    /**
     * Same pattern for tickets: one reused dialog, no second show while open, and confirm leads to
     * ticket recharge.
     */
    private void showInsufficientIntegralDialog() {

        if (choiceDialog == null) {

            choiceDialog = new ChoiceDialog(getContext(), "球票余额不足,请前往充值");
        }
        if (choiceDialog.isShowing()) {
            return;
        }
        choiceDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                if (choiceDialog != null) {
                    choiceDialog.dismiss();
                    DialogHelper.openTicketRecharge(getActivity());
                }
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
     * Smooth-scrolls the chat list; several callers pass the item count, one past the last index.
     */
    private void scrollToPosition(int position) {
        chatRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Entry and greeting types (1 and 10) are not added here. Each added message records its list
     * position in indexPos, which removeMessage later uses.
     */
    private void addMessageToList(ChatMsgBody chatMsgBody) {
        if (chatMsgBody != null && chatMsgBody.getMsgType() != 1 && chatMsgBody.getMsgType() != 10) {
            //记录位置
            chatAdapter.addData(chatMsgBody);
            int currentMsgInList = chatAdapter.getData().size() - 1;
            chatMsgBody.setIndexPos(currentMsgInList);
            if (chatAdapter.getData() != null) {
                if (chatAdapter.getData().size() > 0) {
                    scrollToBottomIfNeeded();
                }
            }
        }

    }

    /**
     * Smooth-scrolls the gift list to one item for the gift tick.
     */
    private void scrollMarquee(int index) {
        giftListView.smoothScrollToPosition(index);
    }

    /**
     * Subscribes to IM, login and gift events; each observer is bound to this fragment's
     * lifecycle, so LiveEventBus drops it when the fragment is destroyed. It reads viewModel and
     * gl, so it runs after initArgs and findViews.
     */
    private void addLiveEventBusObservers() {
        Logger.debug("MatchLiveChatFragment", "addLiveEventBusObserve");
        //IM的“登录开始”通知
        LiveEventBus.get("KEY_IMLoginStartObserver", Integer.class)
                .observe(this, imLoginStartObserver);
        //IM的“登录完成”通知
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class)
                .observe(this, imLoginCompleteObserver);
        //IM的“收到聊天消息”通知
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class)
                .observe(this, imReceiveObserver);

        //用户的“登录成功”通知
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, userLoginObserver);


        //用户的“退出登录”通知
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, logoutObserver);

        //IM的“状态变化”通知
        LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class)
                .observe(this, imStatusObserver);


        //IM的“删除消息”通知
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class)
                .observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long msgId) {
                        // Remove the deleted message
                        removeMessageById(msgId);
                    }
                });

        //重新进入直播间
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // A rejoin asks for no history, so enterTime is not reset.
                        enterChatRoom(getRoomId(), 0);
                    }
                });
        //查询礼物列表
        viewModel.giftsData.observe(this, new Observer<List<Gift>>() {
            @Override
            public void onChanged(List<Gift> list) {
                giftList = list;
                gl.setGiftsData(list);
                finishRefresh();
            }
        });
        //查询礼物包
        viewModel.packsData.observe(this, new Observer<List<LivePackData>>() {
            @Override
            public void onChanged(List<LivePackData> list) {
                packLoaded = true;
                packList = list;
                gl.setPacksData(list);
                currentPack = viewModel.findActivePack(packList);
                maybeSendEnterAnimation(currentPack);
            }
        });
        //查询用户vip/贵族等级
        viewModel.vipInfoData.observe(this, new Observer<UserVipInfo>() {
            @Override
            public void onChanged(UserVipInfo userVipInfo) {
                if (userVipInfo != null) {
                    vipInfo = userVipInfo;

                }
            }
        });
        // Combo progress from the animation layer: a current count of 11 reports status 1, any
        // other count status 2.
        LiveEventBus.get("", Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (gift == null) return;
                        if (gift.getCurrentCbCount() == 11) {
                            sendGiftRequest(gift, gift.getCbCount(), 1);
                        } else {
                            sendGiftRequest(gift, gift.getCbCount(), 2);
                        }
                    }
                });
        //礼物连击结束触发请求
        LiveEventBus.get("KEY_ANIM_CB_END", Gift.class).observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift == null) return;
                if (!gift.isPackageGIft()) {
                    gl.setSendBtSelected(false);
                    if (gift.getCbCount() > 0) {
                        if (gift.isCbStatus() && gift.getCurrentCbCount() > 10) {
                            sendGiftRequest(gift, gift.getCbCount(), 3);
                        } else {
                            sendGiftRequest(gift, gift.getCbCount(), 0);
                        }
                    }

                }


            }
        });
    }

    /**
     * Opens the login screen with request code 3000.
     */
    private void navigateToLogin() {
        ArouterHelper.getInstance()
                .build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }


    /**
     * Builds the IM payload, asks the content filter about the text, and sends to IM only when the
     * filter accepts. Type 1 and 10 messages use the LOGIN_SIGN filter route, others
     * LIVE_CHAT_ROOM. The reply target is cleared right after the request starts, not when it
     * returns.
     */
    private void submitMessage(ChatMsgBody msg, int msgType) {
        ImMessageContent content = new ImMessageContent();
        content.content = msg.getContent(); // 描述/文字
        content.type = msg.getMsgType();
        String nickName;
        // A greeting keeps its own nickname; all other messages use the current user's formatted
        // nickname.
        if (msg.getMsgType() == 1
                && !TextUtils.isEmpty(msg.getNickName())) {

            nickName = msg.getNickName();
        } else {
            UserInfo userInfo = UserManager.getUserInfo();
            nickName = userInfo != null ? com.lorleno.sports.baselib.utils.StringUtils.formatNickName(userInfo.getNickName()) : "";
        }
        content.nickname = nickName;
        content.contentColor = msg.getContentColor();
        content.nobleLevel = msg.getNobleLevel();
        content.wealthLevel = msg.getWealthLevel();
        content.linkUserId = msg.getLinkUserId();
        content.linkNickName = msg.getLinkNickName();
        content.userId = msg.getUserId();
        content.mountUrl = msg.getMountUrl();
        content.mountName = msg.getMountName();
        content.identity = msg.getIdentity();
        content.headUrl = msg.getHeadUrl();
        content.wealthImgUrl = msg.getWealthImgUrl();
        String messageUrl = "LIVE_CHAT_ROOM";
        if (msgType == 1 || msgType == 10) {
            messageUrl = "LOGIN_SIGN";
        }
        imClient.requestCommonFilter(msg.getContent(), new ApiCallback<String>() {
            @Override
            public void onFailed(int code, String error) {
                Logger.debug("MatchLiveChatFragment", "" + new Gson().toJson(content));

                // A filter failure marks only type 0 messages failed, and only while the activity
                // is alive.
                if (getActivity() != null && !getActivity().isFinishing() &&
                        !getActivity().isDestroyed()) {
                    if (content.type == 0) {
                        msg.setStatus(2); // failure
                        refreshMessage(msg);

                    }
                }
            }


            @Override
            public void onSuccess(String shumeiToken) {
                try {
                    if (getActivity() == null || getActivity().isFinishing()
                            || getActivity().isDestroyed()) {
                        return;
                    }
                    // A reply that starts as a JSON object with userId is a signed message: its
                    // content, user id, sign, push time and nickname replace the local ones and it
                    // is sent directly.
                    if (shumeiToken.startsWith("{\"userId\"")
                            && shumeiToken.contains("")
                            && shumeiToken.contains("")) {

                        JSONObject s;
                        s = new JSONObject(shumeiToken);

                        content.content = s.getString("content");
                        msg.setContent(content.content);
                        msg.setUserId(s.getString("userId"));
                        content.userId = msg.getUserId();
                        msg.setSign(s.getString("sign"));
                        content.sign = msg.getSign();
                        msg.setPushTime(s.getString("pushTime"));
                        content.pushTime = msg.getPushTime();
                        msg.setNickName(s.getString("nickname"));
                        content.nickname = msg.getNickName();

                        content.experienceLevel = msg.getExperienceLevel();
                        String imdata = new Gson().toJson(content);
                        sendToIm(msg, content, imdata);  // 将消息发送到IM服务器
                        return;
                    }

                    // Otherwise the reply is an envelope with a success flag. When it is not true
                    // the server's message is shown and the local message is removed; otherwise
                    // its content and any user, sign, pushTime and isLink fields are copied before
                    // sending.
                    JSONObject jsonData = new JSONObject(shumeiToken);
                    if (!jsonData.has("success") || !jsonData.getString("success").equalsIgnoreCase("true")) {
                        if (jsonData.has("clientRes")) {
                            JSONObject response = jsonData.getJSONObject("clientRes");
                            if (response != null) {
                                if (response.has("clientDesc")) {
                                    showToast(response.getString("clientDesc"));
                                }
                            }

                        } else {
                            if (jsonData.has("desc"))
                                showToast(jsonData.getString("desc"));
                        }
                        msg.setStatus(2); // failure
                        removeMessage(msg); // 移除此信息
                        return;
                    }

                    content.content = jsonData.getString("content");
                    msg.setContent(content.content);
                    if (jsonData.has("user")) {
                        JSONObject userData = new JSONObject(jsonData.getString("user"));
                        if (userData.has("")) {
                            msg.setUserId(userData.getString(""));
                            content.userId = msg.getUserId();
                        }
                        if (userData.has("nickname")) {
                            msg.setNickName(userData.getString("nickname"));
                            content.nickname = msg.getNickName();
                        }
                    }
                    if (jsonData.has("sign")) {
                        msg.setSign(jsonData.getString("sign"));
                        content.sign = msg.getSign();
                    }
                    if (jsonData.has("pushTime")) {
                        msg.setPushTime(jsonData.getString("pushTime"));
                        content.pushTime = msg.getPushTime();
                    }
                    if (jsonData.has("isLink")) {
                        msg.setIsLink(jsonData.getString("isLink"));
                        content.isLink = msg.getIsLink();
                    }
                    // VIP users send their noble level and current wealth image with the payload.
                    if (vipInfo != null) {
                        content.nobleLevel = vipInfo.getSorted();
                        if (UserManager.getWealth() != null) {
                            content.wealthImgUrl = UserManager.getWealth().getWealthLevelImg();
                        }
                    }
                    content.experienceLevel = msg.getExperienceLevel();
                    String imdata = new Gson().toJson(content);
                    sendToIm(msg, content, imdata); // 将消息发送到IM服务器
                } catch (Exception e) {
                    // Any parse error marks the message failed so it can be retried.
                    e.printStackTrace();
                    msg.setStatus(2); // failure
                    refreshMessage(msg); // 更新此消息的状态
                }
            }
        }, messageUrl);
        if (replyTarget != null) {
            replyTarget = null;
        }
    }

    /**
     * Places a received message: ticket gifts go to the gift list, entry and greeting types are
     * dropped, and others are appended with a scroll to the end.
     */
    private void appendMessage(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return;
        }
        //长度大于阈值 删除头部150个
        try {
            int size = 0;
            List<ChatMsgBody> msgList = getMessageList();
            if (null == msgList) {
                size = 0;
            } else {
                size = msgList.size();
            }
            // Removing indexes 150 down to 0 drops 151 items, from the highest down so lower
            // indexes stay valid; e.g. 701 items become 550 before the new one is added.
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    chatAdapter.remove(i);
                }
            }
            Logger.info("infolive", "size=" + size);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The gift type comes from lastGiftKey, the id of the last gift message handled.
        if (chatMsgBody.getMsgType() == 8 || chatMsgBody.getMsgType() == 9) {
            Gift lastGift = findGiftById(lastGiftKey);
            if (lastGift != null && lastGift.getType() == 1) {
                queueMarqueeGift(chatMsgBody);
                return; // do not display in the chat list
            }
        }
        if (chatMsgBody.getMsgType() == 10 || chatMsgBody.getMsgType() == 1) {
            return;//消息列表不显示进场消息

        }
        if (!isAtBottom()) {
            chatAdapter.addData(chatMsgBody);
            if (chatAdapter.getData() != null) {
                if (chatAdapter.getData().size() > 0) {
                    scrollToBottomIfNeeded();
                }
            }
        } else {
            chatAdapter.addData(chatMsgBody);
            scrollToPosition(chatRecyclerView.getLayoutManager().getItemCount());
        }
    }

    private boolean isNetworkDisconnected() {
        return !NetworkUtils.isConnected(getActivity());
    }

    /**
     * Fills the sender fields from the current user: a guest gets uid "0", and a user without uid
     * an empty id. It also sets sending status, room id, identity, wealth image and noble level,
     * and resets the id to 0 so the IM reply sets it.
     */
    private ChatMsgBody fillSenderInfo(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return null;
        }
        UserInfo userInfo = UserManager.getUserInfo();
        String userId;
        String nickName;
        if (userInfo == null) { // Non-user
            nickName = "" + new SimpleDateFormat("").format(new Date());
            userId = "0";
        } else {
            // real user
            nickName = userInfo.getNickName();
            Long id = userInfo.getUid();
            userId = id == null ? "" : "" + id;
        }

        chatMsgBody.setUserId(userId);
        chatMsgBody.setNickName(nickName == null ? "" : nickName); // User nickname
        chatMsgBody.setId(0L);
        chatMsgBody.setSessionId(getRoomId()); // Chat room ID
        chatMsgBody.setStatus(0); // 0 is sending
        chatMsgBody.setUserType("");
        chatMsgBody.setUserLevel("");
        chatMsgBody.setFontColor(null);
        chatMsgBody.setIdentity(userIdentity + "");
        chatMsgBody.setFromAccount("");
        UserWealth wealth = UserManager.getWealth();
        if (wealth != null) {
            chatMsgBody.setWealthImgUrl(wealth.getWealthLevelImg());
        }
        if (vipInfo != null) {
            chatMsgBody.setNobleLevel(vipInfo.getSorted());
        }
        return chatMsgBody;
    }

    /**
     * @param msgId Message ID of the message to be deleted, long type
     */
    private void removeMessageById(Long msgId) {
        // Removes the first entry whose server id equals msgId or whose msgUid equals its text;
        // entries missing either field are skipped. The whole list is redrawn because the entry is
        // removed from the data directly.
        if (chatAdapter == null || chatAdapter.getData() == null) {
            return;
        }
        ChatMsgBody targetItem = null;
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMsgBody message = chatAdapter.getData().get(i);
            if (message.getId() != null && message.getMsgUid() != null) {
                if (message.getId().equals(msgId) || message.getMsgUid().equals(String.valueOf(msgId))) {
                    targetItem = message;
                    break;
                }
            }
        }
        if (targetItem != null) {
            chatAdapter.getData().remove(targetItem);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks IM to enter the room with a history count: 50 when the list is empty, -1 when it has
     * messages, 0 on rejoin. A positive count resets enterTime to 0 so no entry message is dropped
     * until the success sets it again.
     */
    private void enterChatRoom(String roomId, int count) {
        Logger.debug("MatchLiveChatFragment", "enterChatRoom :" + roomId);
        if (roomId == null || roomId.isEmpty()) {
            Logger.debug("MatchLiveChatFragment", "enterChatRoom mRoomId:" + roomId);
            return;
        }
        if (count > 0) {
            enterTime = 0;
        }
        ImClient.getInstance().enterRoom(roomId, count, new EnterRoomCallback(this, count));
    }

    /**
     * Sends the user's entrance once, after the room is entered and, for a logged-in user, after
     * packs load. The packs observer and the entry success both call it, so the later one fires
     * it. After 2 seconds an active pack plays its animation; otherwise the default greeting is
     * tried.
     */
    final void maybeSendEnterAnimation(LivePackData currentPack) {
        if (!packGiftSent && (packLoaded || !isLoggedIn()) && inRoom) {
            packGiftSent = true;
            if (currentPack != null && handler != null) {
                handler.postDelayed(() -> showPackEnterAnimation(currentPack), 2000);
            } else {
                if (handler != null) {
                    handler.postDelayed(() -> sendDefaultEnterMessage(), 2000);
                }
            }
        }
    }

    /**
     * Returns the adapter's live list, creating an empty one when it is null, so index-based
     * removals act on the displayed data. Before initView it returns a throwaway empty list.
     */
    public List<ChatMsgBody> getMessageList() {
        if (chatAdapter == null) {
            return new ArrayList<>();
        }
        if (chatAdapter.getData() == null) {
            chatAdapter.setNewData(new ArrayList<ChatMsgBody>());
        }
        return chatAdapter.getData();
    }

    /**
     * Creates the chat and marquee adapters, starts the marquee, and wires view model data, click,
     * reply and send listeners before adding the event bus observers. messageQueue is the chat
     * adapter's first data list.
     */
    @Override
    protected void initView() {
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatAdapter = new LiveChatHolder(messageQueue, getActivity(), "");
        marqueeAdapter = new LiveChatAdapterFormarquee(getContext(), "", "");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        marqueeView = ((AutoPollRecyclerView) findView(IdRes2.marquee_list));
        marqueeView.setLayoutManager(layoutManager2);
        marqueeView.setAdapter(marqueeAdapter);
        marqueeView.start();
        // Identity of the current user
        viewModel.identityData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null identity counts as 0, the value stamped on messages before the identity
                // loads.
                if (integer == null) {
                    integer = 0;
                }
                userIdentity = integer;
            }
        });

        // Match index data
        viewModel.indexHelper.indexData.observe(MatchLiveChatFragment.this, new Observer<List<MatchIndex>>() {
            @Override
            public void onChanged(List<MatchIndex> matchIndices) {
                showMatchIndexes(matchIndices);
            }
        });
        // An index deletion hides the row and stops the refresh timer.
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).observe(MatchLiveChatFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {

                indexLayout.setVisibility(View.GONE);
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                    timerDisposable = null;
                }
            }
        });

        chatAdapter.setMsgListener(new ChatListener() {
            @Override
            public void onItemClick(ChatMsgBody message, int messageQueueType, int position) {


                // Type 0 opens the sender's avatar action for logged-in users; type 3 passes the
                // message and the full list to the anchor-apply controller.
                if (messageQueueType == 0) {

                    if (message == null || TextUtils.isEmpty(message.getUserId())) {
                        return;
                    }
                    if (!UserManager.isLoggedIn()) {
                        navigateToLogin();
                        return;
                    }
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.onAvatarClick(message);
                    }
                } else if (messageQueueType == 3) {
                    if (anchorApplyProvider != null) {
                        anchorApplyProvider.onMessageAction(message, getMessageList());
                    }
                }
            }
        });
        chatAdapter.setMsgOnRetryListener(new LiveChatHolder.OnRetryListener() {
            @Override
            public void onRetry(ChatMsgBody message) {
                // A retry resubmits the same message with type 0 without adding it to the list
                // again.
                addLocalMessage(message, false, 0, chatLayout.getNickName());
            }
        });

        chatRecyclerView.setAdapter(chatAdapter);
        userInfo = UserManager.getUserInfo();

        chatLayout.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = chatLayout.getInputContent();
                sendMessage(content, 0);
            }
        });
        chatLayout.setOnReportListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (reportProvider != null) {
                    reportProvider.report(liveId, 7);
                }
            }
        });
        chatLayout.setOnGiftDialogListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The gift panel needs a login; it shows the balances cached on the user while a
                // fresh balance load starts.
                if (!isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                if (giftList == null) {
                    giftList = new ArrayList<>();
                }
                if (giftDialog != null && !giftDialog.isShowing()) {
                    giftDialog.show();
                    viewModel.loadBalance();
                    int tk = UserManager.getUserInfo().getIntegralAmount();
                    gl.setTk(String.valueOf(tk));

                    String m = UserManager.getUserInfo().getRawBalance();
                    gl.setMoney(StringUtils.formatPrice(m));
                }
            }
        });
        chatAdapter.setChatListener(new ChatEventListener() {
            @Override
            public void onChatEvent(ChatMsgBody chatMsgBody, int typeTag, int pos) {
                // Tapping someone else's message makes it the reply target and puts @nickname in
                // the input; guests and one's own nickname are ignored.
                if (!UserManager.isLoggedIn()) {
                    return;
                }
                if (chatMsgBody.getNickName().equals(UserManager.getUserInfo().getNickName())) {
                    return;
                }
                replyTarget = chatMsgBody;
                chatLayout.setNickName("@" + replyTarget.getNickName());
            }
        });

        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(1);
            }
        });

        // When the input area resizes, the chat list stays at its end and the empty view scrolls
        // to its bottom.
        chatLayout.setOnSizeChangeListener(new MatchChatLayout.SizeChangeListener() {
            @Override
            public void onChange() {
                if (chatAdapter != null && chatAdapter.getItemCount() != 0) {
                    scrollToBottomIfNeeded();
                }
                if (nestedScrollView.getVisibility() == View.VISIBLE)
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);

            }
        });
        // Add message listener
        addLiveEventBusObservers();

        // This event makes the fragment enter the room again.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(MatchLiveChatFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                reEnterRoom();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_live_chat;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Loads the identity for logged-in users, shows the loading state and enters the room.
     * hasStarted is set before reEnterRoom, which would return otherwise. Gifts, packs, balance,
     * VIP info and config are then requested, and their results arrive through the observers.
     */
    @Override
    protected void loadData() {
        if (UserManager.isLoggedIn()) {
            viewModel.loadIdentity(String.valueOf(UserManager.getUid()), getRoomId());
        }

        showLoading();

        hasStarted = true;

        reEnterRoom();

        reportProvider = (ReportProvider) ArouterHelper.getInstance()
                .build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.attach(getActivity());
        }
        viewModel.loadGifts();
        viewModel.loadPacks();
        viewModel.loadBalance();
        viewModel.loadVipInfo();
        viewModel.loadConfig();
    }

    /**
     * Reads the live id and room params and creates the view model and the lifecycle handler the
     * marquee uses. A missing params argument becomes an empty LiveRoomParams, so roomParams is
     * not null afterwards.
     */
    @Override
    public void initArgs() {
        Bundle bundle = this.getArguments();
        viewModel = getViewModel(MatchLiveChatVM.class);
        if (bundle != null) {
            // Without a bundle liveId stays empty, and enterChatRoom then does nothing.
            liveId = bundle.getString("LIVE_ID");
        }
        roomParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void findViews() {
        rootLayout = (RelativeLayout) findView(IdRes2.root_layout);
        iconImage = (ImageView) findView(IdRes2.icon_image);
        headerText = (TextView) findView(IdRes2.header_text);
        statusText = (TextView) findView(IdRes2.status_text);
        chatLayout = (MatchChatLayout) findView(IdRes2.chat_layout);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        chatRecyclerView = (RecyclerView) findView(IdRes2.chat_list);
        nestedScrollView = (NestedScrollView) findView(IdRes2.empty_scroll_view);
        // The empty view starts visible, which updateEmptyPlaceholder relies on when it hides it
        // after the first message.
        nestedScrollView.setVisibility(View.VISIBLE);
        indexView1 = (MultTextView) findView(IdRes2.index_view_1);
        indexView2 = (MultTextView) findView(IdRes2.index_view_2);
        bottomLayout = (LinearLayout) findView(IdRes2.bottom_layout);

        indexLayout = findView(IdRes2.index_layout);

        // The gift panel lives inside a dialog created here; its pack row starts hidden.
        gl = new GiftLayout(getActivity());
        gl.getRlPack().setVisibility(View.GONE);
        giftDialog = new LiveGiftDialog(getActivity(), gl);

        registerTickListener();

        // The anchor-apply controller gets the live id as both chat and room id, plus the callback
        // that removes messages.
        AnchorApplyService provider = (AnchorApplyService) ArouterHelper.getInstance()
                .build("/LIVE/AnchorApplyProvider")
                .navigation();
        if (provider != null) {
            LiveRoomParams roomParams = new LiveRoomParams();
            roomParams.setChatId(getRoomId());
            roomParams.setRoomId(liveId);
            anchorApplyProvider = provider.create(getActivity(), this, roomParams, anchorApplyCallback);

        }
        aboutMeLayout = (RelativeLayout) bindView(IdRes2.about_me_layout);
        aboutMeCountText = (TextView) bindView(IdRes2.about_me_count);
        giftListView = (RecyclerView) bindView(IdRes2.gift_list);
        giftListAdapter = new LiveChatAdapterMatch(getContext(), roomParams.getAnchorUserId(), roomParams.getAnchorLevelUrl());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        giftListView.setLayoutManager(layoutManager);
        giftListView.setAdapter(giftListAdapter);
        scrollTopText = (TextView) bindView(IdRes2.scroll_top);
        scrollBottomText = (TextView) bindView(IdRes2.scroll_bottom);
        initChatListeners();
        // The animation area is the video height plus 100 dp; e.g. a 600 px video with 100 dp at
        // 300 px gives 900.
        int roomInfoHeight = roomParams.getVideoHeight();
        int liveInfoHeight = (int) ResourceUtils.getDimension(ChatDimens.dp_100);
        int height = roomInfoHeight + liveInfoHeight;
        videoLayout = (RelativeLayout) findView(IdRes2.video_layout);
        animationManager = new AnimationManager(videoLayout, roomInfoHeight, height, height);
        findView(IdRes2.index_close).setOnClickListener(view -> onBookCloseClick(view));
    }

    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Leaves the chat room when the fragment itself is destroyed, not just its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        leaveRoom(getRoomId());
    }

    /**
     * Releases the input, hides the keyboard, destroys the anchor-apply controller, stops the
     * marquee, clears queued marquee messages and unregisters the tick listener.
     */
    @Override
    public void onDestroyView() {
        chatLayout.release();
        isVisibleToUser = false;
        super.onDestroyView();

        KeyboardUtils.hideKeyboard(getContext());

        if (anchorApplyProvider != null) {
            anchorApplyProvider.onDestroy();
        }

        if (marqueeView != null) {
            marqueeView.stop();
        }

        if (msgCache != null && msgCache.size() > 0) {
            msgCache.clear();
        }

        Ticker.Companion.unregister(tickListener);
    }

    /**
     * Stops the book timer when the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Hides the keyboard and pauses the shared tick while not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(getContext());
        TickControl.INSTANCE.pause();
    }

    /**
     * Resumes the tick and, when a book id is stored, reloads the index at once and starts the
     * 30-second timer unless one already runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        TickControl.INSTANCE.resume();
        isVisibleToUser = true;
        String detail = MmkvUtils.getString("bookId");
        if (!TextUtils.isEmpty(detail)) {
            viewModel.indexHelper.loadIndex(liveId, detail);
        }
        if (!TextUtils.isEmpty(detail) && timerDisposable == null) {
            startBookTimer();
        }
    }

    /**
     * Emits every 30 seconds, timed on the io scheduler and delivered on the main thread, where
     * refreshBookStatus updates the index.
     */
    public void startBookTimer() {
        timerDisposable = Observable.interval(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> refreshBookStatus(aLong), throwable -> logError(throwable));
    }

    /**
     * Shows loading and re-enters the room, asking for 50 history messages only when the list is
     * empty; it does nothing before loadData has run.
     */
    public void reEnterRoom() {
        if (!hasStarted) return;
        Logger.debug("MatchLiveChatFragment", "enterChatRoom");
        if (placeholderView != null) {
            placeholderView.showLoading();
        }
        int count = -1;
        if (chatAdapter.getData() == null || chatAdapter.getData().size() == 0) {
            count = 50;
        }
        enterChatRoom(getRoomId(), count);
    }

    /**
     * Forwards each tick to the marquee
     */
    static class TickListener implements TickCallback {
        /**
         * A weak reference lets the fragment be collected while Ticker still holds the listener.
         */
        private WeakReference<MatchLiveChatFragment> fragmentRef;

        public TickListener(MatchLiveChatFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onTick(long second) {
            // Ticks after the fragment is gone do nothing.
            if (fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().showMarqueeMessage();
        }

        /**
         * Interval 1 as Ticker counts it, giving one marquee message per tick.
         */
        @Override
        public int getInterval() {
            return 1;
        }
    }

}
