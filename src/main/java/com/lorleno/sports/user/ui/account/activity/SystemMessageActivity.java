/*
 * Lists the signed-in user's messages, and lets a row be swiped to reveal a delete action that
 * asks for confirmation first. It also marks a message read when a read event carrying its id
 * arrives on the event bus. setupData loads the list through getUserMessageList, parses the JSON
 * into UserMessageListBeen rows, and refills the shared messages list the adapter shows;
 * pull-to-refresh repeats that load. ConfirmDeleteListener reads messages and deleteDialog
 * directly and calls deleteMessage with the position it captured. A successful read or a refresh
 * reloads the whole list.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.swiperecyclerview.SwipeMenu;
import com.lorleno.sports.common.widget.swiperecyclerview.SwipeMenuBridge;
import com.lorleno.sports.common.widget.swiperecyclerview.SwipeMenuCreator;
import com.lorleno.sports.common.widget.swiperecyclerview.SwipeMenuItem;
import com.lorleno.sports.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.UserMessageListBeen;
import com.lorleno.sports.user.data.UserMessagerBean;
import com.lorleno.sports.user.ui.account.adapter.UserMessageNewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import callback.HttpCallback;

import response.ApiResponse;
import api.GsonTypes;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseRefreshActivity {

    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;

    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView messageList;
    private UserMessageNewAdapter adapter;

    /**
     * Every network call on this screen goes through this instance, with an HttpCallback bound to
     * this activity.
     */
    private UserHttpApi api = new UserHttpApi();
    /**
     * Captured in initView from UserManager. loadMessages sends it, so initView has to run before
     * setupData.
     */
    private long userId;
    /**
     * Handed to the adapter in initListeners and only cleared and refilled in place, never
     * reassigned. ConfirmDeleteListener reads ids from it by position.
     */
    List<UserMessageListBeen> messages = new ArrayList<>();
    /**
     * Holds the most recent delete dialog. Each swipe-delete replaces it, and
     * ConfirmDeleteListener dismisses whichever dialog it refers to at click time.
     */
    CommonDialog deleteDialog;
    /**
     * Page counter for refreshMessages. It starts at 0 and is incremented before each request, so
     * the first call asks for page 1. loadMessages neither reads nor resets it.
     */
    private int page = 0;

    @Override
    protected void initView() {
        userId = UserManager.getUserInfo().getUid();
        placeholderView = findViewById(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        messageList = (SwipeRecyclerView) findViewById(IdRes2.recycler_view);
        titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View titleBar, int pos, String msg) {
                if (pos == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        messageList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One delete item, 76 by 100 dp with white text on the color_ff5d5d background, is
                // added to the right-hand menu of every row, whatever its view type.
                SwipeMenuItem swipeItem = new SwipeMenuItem(context);
                swipeItem.setWidth((int) getResources().getDimension(DimenRes.dp_76));
                swipeItem.setHeight((int) getResources().getDimension(DimenRes.dp_100));
                swipeItem.setBackgroundColor(getResources().getColor(ColorRes2.color_ff5d5d));
                swipeItem.setTextColor(getResources().getColor(ColorRes2.white));
                swipeItem.setText(ResourceUtils.getString(StringRes.delete));
                rightMenu.addMenuItem(swipeItem);
            }
        });
        // Tapping the revealed item opens the confirmation dialog for that adapter position.
        messageList.setOnItemMenuClickListener((bridge, adapterPosition) -> {
            showDeleteDialog(bridge, adapterPosition);
        });
        messageList.setSwipeItemMenuEnabled(true);
    }

    @Override
    protected void initListeners() {
        // The adapter is built here, after initView, over the shared messages list.
        adapter = new UserMessageNewAdapter(this, messages);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(adapter);

        // Only pull-to-refresh is enabled. The load-more listener below is registered, but
        // load-more itself stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the whole list, not a page.
                loadMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more calls refreshMessages, which requests the next page.
                refreshMessages();
            }
        });
        placeholderView.setEmptyImage(ResourceIds.ic_empty_message);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns all of setupData: the loading state, the list request and the
                // read-event subscription.
                setupData();
            }
        });

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_user_message;
    }

    @Override
    protected void setupData() {
        // Shows the loading placeholder. showMessages or the failure callback replaces it.
        placeholderView.showLoading();
        loadMessages();
        // Subscribes, for this activity's lifecycle, to the KEY_USER_MESSAGE_READ event. Each
        // payload is expected to be a message id, which is passed to markAsRead.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").observe(this, msg -> {
            onReadEventReceived(msg);
        });
    }


    private void showDeleteDialog(SwipeMenuBridge bridge, int adapterPosition) {
        // Built with an empty title and the delete confirmation as its message.
        deleteDialog = new CommonDialog(this,
                "",
                ResourceUtils.getString(StringRes.delete_message_confirm));
        // The listener captures this activity and the position. The message id is looked up only
        // when confirm is pressed.
        deleteDialog.setCallback(new ConfirmDeleteListener(this, adapterPosition));
        deleteDialog.show();
        deleteDialog.setConfirmText(ResourceUtils.getString(StringRes.dialog_confirm));
    }

    /***
     * 获取系统消息列表
     */
    protected void refreshMessages() {
        // Incremented before the request, so successive calls ask for pages 1, 2, 3, and a failed
        // call still advances the page.
        page++;
        api.getSystemMessageList(page, new HttpCallback<UserMessagerBean>(this) {
            @Override
            public void onSuccess(UserMessagerBean datas) {
                // isFinishing guards the UI updates, since the response can arrive after the
                // activity has started closing.
                if (!isFinishing()) {
                    placeholderView.hide();
                    refreshLayout.finishRefresh();
                    // Its records are SystemMessagerBean, not this list's rows, so none is added.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (!isFinishing()) {
                    placeholderView.hide();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    public void loadMessages() {
        // Fetches the full list for userId. The raw JSON string is parsed here rather than by the
        // callback.
        api.getUserMessageList(userId, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String jsonData) {
                List<UserMessageListBeen> datas = null;
                try {
                    if (!TextUtils.isEmpty(jsonData)) {
                        // The generic type is built as ApiResponse<List<UserMessageListBeen>>, so
                        // getData returns typed rows.
                        ApiResponse<List<UserMessageListBeen>> result = GsonUtil.fromJson(jsonData, GsonTypes.getType(ApiResponse.class,
                                List.class,
                                UserMessageListBeen.class));
                        if (result != null) {
                            datas = result.getData();
                        }
                    }
                    // Called even when the body is empty or the parse gives null. datas then stays
                    // null, and showMessages shows the empty state.
                    showMessages(datas);
                } catch (Exception e) {
                    // Any exception from parsing or displaying shows data_parse_error in the empty
                    // placeholder.
                    String tips = ResourceUtils.getString(StringRes.data_parse_error);
                    placeholderView.showEmpty(tips);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the placeholder shows the error view with the server message, and its
                // retry reruns setupData.
                placeholderView.hide();
                refreshLayout.finishLoadMore();
                placeholderView.showError(errMsg);
            }
        });
    }

    public void showMessages(List<UserMessageListBeen> datas) {
        // Nothing changes once the activity is finishing.
        if (!isFinishing()) {
            placeholderView.hide();
            refreshLayout.finishLoadMore();
            // Clearing first makes a reload replace the rows rather than append to them; for
            // example, 3 rows followed by a 2-row response leaves 2.
            messages.clear();
            if (datas != null && datas.size() > 0) {
                messages.addAll(datas);
            } else {
                // For null or empty data the list is still cleared and the adapter notified, so
                // old rows disappear behind the no_message text.
                placeholderView.showEmpty(ResourceUtils.getString(StringRes.no_message));
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteMessage(int id, int position) {
        // The loading stays up until the response, and both outcomes dismiss it.
        showLoading();
        api.userMessageDelete(id, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String jsonData) {
                ApiResponse<String> result = GsonUtil.fromJson(jsonData, ApiResponse.class);
                // Only a parsed response with code 200 removes the row. Any other code, or a null
                // parse, shows delete_failed and keeps the row.
                if (result != null && result.getCode() == 200) {
                    // Removes the row at the position captured when the dialog was opened.
                    adapter.remove(position);
                    ToastUtils.show(ResourceUtils.getString(StringRes.delete_success));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.delete_failed));
                }
                dismissLoading();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.show(ResourceUtils.getString(StringRes.delete_failed));
                dismissLoading();
            }
        });
    }

    public void markAsRead(int messageId) {
        api.userMessageRead(messageId, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String jsonData) {
                try {
                    ApiResponse<String> result = GsonUtil.fromJson(jsonData, GsonTypes.getType(ApiResponse.class,
                            String.class));
                    // Code 200 triggers a full list reload, so the read state shown comes from the
                    // server. Exceptions from parsing or from a null result are caught and only
                    // logged.
                    if (result.getCode() == 200) {
                        loadMessages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed read request leaves the list unchanged.
            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onReadEventReceived(Object msg) {
        try {
            // The payload is cast to int. A null or non-integer payload throws, which is caught
            // and logged, so no read request is sent.
            int messageId = (int) msg;
            markAsRead(messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
