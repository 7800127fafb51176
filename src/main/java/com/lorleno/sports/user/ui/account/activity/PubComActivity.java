/*
 * Lists messages of one type for a given uid. start packs the title, type and uid into the Intent,
 * and bindViews reads them back, sets the title and picks an adapter for that type; both adapters
 * are given the single typeList. loadData and pull-to-refresh both call loadMessageTypes, which
 * replaces the contents of typeList with the parsed response and then notifies the adapter. The
 * placeholder shows a loading state on load, an empty message for an empty response, and an error
 * with retry on failure.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.JsonUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.MesTypeListBeen;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.account.adapter.DianZaiAdapter;
import com.lorleno.sports.user.ui.account.adapter.SystemMesListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import callback.HttpCallback;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PubComActivity extends BaseRefreshActivity {
    private RecyclerView recyclerView;
    /**
     * Raw BaseQuickAdapter; it stays null when the message type matches no case in bindViews.
     */
    BaseQuickAdapter adapter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private int mesType;
    private long uid;
    /**
     * This same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<MesTypeListBeen> typeList = new ArrayList<>();
    private UserHttpApi userApi = new UserHttpApi();


    @Override
    public int getLayoutId() {
        return LayoutRes2.rsw;

    }

    /**
     * bindViews reads these extras under the same keys "type", "title" and "uid"; a renamed key
     * here makes it fall back to type 1 and uid -1.
     */
    public static void start(Context context, String title, int msgType, long uid) {
        Intent starter = new Intent(context, PubComActivity.class);
        starter.putExtra("type", msgType);
        starter.putExtra("title", title);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }


    @Override
    protected void setupData() {
        refreshLayout.setEnableLoadMore(true);

        // Pull-to-refresh reloads without showing the loading placeholder.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessageTypes();
            }
        });

        refreshLayout.setEnableLoadMore(false);
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        placeholderView.setEmptyImage(ResourceIds.r9f);
        // Retry goes through loadData so the loading state is shown again before the request.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
    }


    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void loadData() {
        placeholderView.showLoading();
        loadMessageTypes();
    }

    boolean isFirstLoad = true;



    protected void loadMessageTypes() {
        // mesType and uid are taken from the Intent and sent unchanged; a missing uid extra
        // arrives as -1.
        userApi.userMessageTypeList(mesType, uid, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Once the activity is finishing, the result is dropped so views are not touched
                // after it closes.
                if (isFinishing()) {
                    return;
                }
                // Content is shown first so that the empty state set below, if any, replaces it.
                placeholderView.showContent();
                refreshLayout.finishLoadMore();
                // Clearing before parsing means a failed parse leaves an empty list while the
                // content state stays visible.
                typeList.clear();
                // Bodies of two characters or fewer, such as "[]", count as empty and are not
                // parsed.
                if (TextUtils.isEmpty(data) || data.length() <= 2) {
                    placeholderView.showEmpty(ResourceUtils.getString(StringRes.r3y));
                } else {
                    try {
                        // The TypeToken gives Gson the generic element type, so items are built as
                        // MesTypeListBeen objects.
                        List<MesTypeListBeen> list = JsonUtils.Companion.getGson().fromJson(data,
                                new com.google.gson.reflect.TypeToken<List<MesTypeListBeen>>() {
                                }.getType());
                        typeList.addAll(list);
                    } catch (Exception e) {
                        // Parse errors are only printed; the adapter is still notified below with
                        // whatever the list now holds.
                        e.printStackTrace();
                    }
                }
                // typeList is the instance handed to the adapter in bindViews. It is changed in
                // place, then the adapter, if bindViews created one, is notified.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                // showContent followed by showError leaves the error state on screen, with the
                // retry wired in setupData.
                placeholderView.showContent();
                // Ends the footer's load-more animation if one is running.
                refreshLayout.finishLoadMore();
                placeholderView.showError(msg);
            }
        });
    }

    @Override
    protected void onEmptyClick(View view) {
    }

    @Override
    protected void bindViews() {

        placeholderView = findViewById(IdRes2.mf);

        refreshLayout = findViewById(IdRes2.mm);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());

        CommonTitleBar commonTitleBar = findViewById(IdRes2.mw);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        TextView textView = commonTitleBar.getCenterTextView();
        textView.setText(title);

        mesType = intent.getIntExtra("type", 1);
        uid = intent.getLongExtra("uid", -1);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (CommonTitleBar.ACTION_LEFT_BUTTON == action) {
                    finish();
                }
            }
        });
        recyclerView = findViewById(IdRes2.ps);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Types 1, 3, 5, 9, 10, 11 and 12 use SystemMesListAdapter; types 2 and 6 use
        // DianZaiAdapter; any other type leaves adapter null.
        switch (mesType) {
            case 1:
            case 3:
            case 9:
            case 5:
            case 10:
            case 11:
            case 12:
                adapter = new SystemMesListAdapter(typeList);
                break;
            case 6:
            case 2:
                adapter = new DianZaiAdapter(this, typeList);
                break;
        }
        // When no case matched, null is set as the adapter and the list shows nothing.
        recyclerView.setAdapter(adapter);
    }
}
