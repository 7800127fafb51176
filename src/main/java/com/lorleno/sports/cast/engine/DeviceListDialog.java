/*
 * Lists the cast devices that DlnaCastManager knows, lets the user search for more, and starts
 * casting the set media to a tapped device. initData copies the manager's devices into the shared
 * devices list that the adapter renders. A search-change callback then posts a delayed rebuild of
 * that list, and a play-state listener updates the matching row. A search tap starts the DLNA
 * service and posts a 3-second timeout, which clears the searching flag and picks the list or the
 * empty state. setMediaInfo has to be called before initData and item clicks read the URL and
 * title. onDestroy removes both listeners and stops the service.
 */
package com.lorleno.sports.cast.engine;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.base.BaseDialogFragment;

import app.argument.DlnaDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import logging.Logger;

import castmodel.CastDeviceItem;
import app.core.prefs.NetworkUtils;

import com.lorleno.sports.baselib.utils.ViewUtils;

import appres.IdRes2;
import appres.LayoutRes2;
import appres.StringRes2;

public class DeviceListDialog extends BaseDialogFragment {

    // 帮助按钮
    private ImageView helpButton;
    // 搜索按钮
    private ImageView searchButton;
    // 帮助的界面
    private LinearLayout helpPanel;
    // 帮助的关闭按钮
    private ImageView closeButton;
    // 设备搜索界面的布局
    private ConstraintLayout listPanel;
    // 设备列表
    private RecyclerView deviceList;
    // 设备列表适配器
    private CastDeviceRcvAdapter deviceAdapter;
    // 搜索转圈的图标
    private ImageView loadingIcon;
    // 状态文字
    private TextView statusText;
    // 加载提示的布局
    private LinearLayout loadingLayout;
    // 播放路径
    private String mediaUrl;
    // 播放名称
    private String mediaTitle;
    // 设备列表数据
    private List<CastDeviceItem> devices = new ArrayList<>();
    // 延时任务的Handler
    private Handler handler = new Handler();
    /**
     * Both tasks hold the dialog only weakly, so a task still queued on the handler does not keep
     * a closed dialog alive. run returns early once the dialog has been collected.
     */
    private SearchTimeoutTask timeoutTask = new SearchTimeoutTask(new WeakReference<>(this));
    private DeviceListRefreshTask refreshTask = new DeviceListRefreshTask(new WeakReference<>(this));
    // 是否在搜索中
    private boolean searching;
    /**
     * 连接变化的监听器
     */
    private DlnaCastManager.OnPlayStateListener connectListener = new DlnaCastManager.OnPlayStateListener() {
        @Override
        public void onStateChanged(DlnaDevice dlnaDevice, int state) {
            // Rows are matched by UDN, ignoring case, and only the first match is updated. The
            // list is redrawn only when a row changed, so events for devices not shown are
            // ignored.
            if (dlnaDevice == null || devices == null) return;
            boolean found = false;
            for (CastDeviceItem castDeviceItem : devices) {
                if (castDeviceItem.getDevice() != null && castDeviceItem.getDevice().getUdn().equalsIgnoreCase(dlnaDevice.getUdn())) {
                    found = true;
                    castDeviceItem.setState(state);
                    break;
                }
            }
            if (found) {

                refreshDeviceList();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return LayoutRes2.jk;
    }

    /**
     * 创建旋转动画
     */
    private RotateAnimation createRotateAnimation() {
        // The search button and the loading icon both use this centre-pivot spin: 500 ms per turn,
        // repeated until cleared.
        RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotate.setInterpolator(interpolator);
        rotate.setDuration(500);//设置动画持续时周期
        rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        return rotate;
    }

    @Override
    protected void initData() {
        setBackCancel(true);
        setOutCancel(true);
        // 显示设备列表
        setupAdapter();
        // The list is refilled in place rather than replaced, because the adapter built by
        // setupAdapter holds this same list instance.
        devices.clear();
        for (DlnaDevice item : DlnaCastManager.getInstance().getDevices()) {
            CastDeviceItem device = new CastDeviceItem(item);
            DlnaDevice current = DlnaCastManager.getInstance().getCurrentDevice();
            if (current != null && item.getUdn().equalsIgnoreCase(current.getUdn())) {
                // 当前投屏设备，根据连接状态设置状态
                boolean isConnected = DlnaCastManager.getInstance().isPlaying();
                boolean isSameUrl = DlnaCastManager.getInstance().isCurrentUrl(mediaTitle);
                Logger.log("0xDLNA/Dialog", "isConnected=" + isConnected + "/isSame=" + isSameUrl);
                // 已连接且URL相同才算已连接(2)，否则为未连接(0)
                device.setState(isConnected && isSameUrl ? 2 : 0);
            }
            devices.add(device);
        }
        // This makes the RecyclerView visible even when it is empty; showEmptyState below hides it
        // again in that case.
        refreshDeviceList();
        //把数据显示出来
        if (!devices.isEmpty()) {
            // 设备列表数据有，显示列表
            showDeviceList();
        } else {
            // 设备列表数据没有，显示空的状态
            showEmptyState();
        }
        // Missing Wi-Fi only shows a toast; the dialog still loads and can still search.
        if (!NetworkUtils.isWifiConnected()) {
            // 没有WiFi的提示
            ToastUtils.show(StringRes2.c1);
        }
        // 添加设备连接变化情况监听
        DlnaCastManager.getInstance().addOnConnectListener(connectListener);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // 禁止点击外部和返回键关闭
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * 显示设备列表
     */
    private void showDeviceList() {
        // 如果有控件为空，直接返回
        if (loadingLayout == null || loadingIcon == null || searchButton == null || deviceList == null) {
            return;
        }
        // 消除旋转动画
        loadingIcon.clearAnimation();
        // 隐藏数据加载布局
        loadingLayout.setVisibility(View.GONE);
        // 清除旋转动画
        searchButton.clearAnimation();
        // 显示设备列表
        deviceList.setVisibility(View.VISIBLE);
    }


    /**
     * 帮助按钮的点击事件
     */
    private void onHelpClick(View v) {
        // 显示帮助界面
        showHelpPanel();
    }

    /**
     * 搜索按钮的点击事件
     */
    private void onSearchClick(View v) {
        // Taps during a search are ignored. The flag is cleared only by SearchTimeoutTask, 3000 ms
        // after the search starts.
        if (searching) {
            return;
        }
        searching = true;
        deviceList.setVisibility(View.INVISIBLE);
        // 显示搜索中的界面
        showSearchingState();
        // 搜索按钮增加旋转动画
        searchButton.startAnimation(createRotateAnimation());
        // 开始搜索
        startDeviceSearch();
        // 设定搜索超时限制
        handler.postDelayed(timeoutTask, 3000);
    }

    /**
     * 显示帮助界面
     */
    private void showHelpPanel() {
        // The list and help panels replace each other; exactly one of the two is visible after
        // either call.
        listPanel.setVisibility(View.GONE);
        helpPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏帮助界面
     */
    private void hideHelpPanel() {
        helpPanel.setVisibility(View.GONE);
        listPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 显示搜索完成空的状态
     */
    private void showEmptyState() {
        // 如果有控件为空，直接返回
        if (loadingLayout == null || loadingIcon == null || statusText == null || searchButton == null || deviceList == null) {
            return;
        }
        // 消除旋转动画
        loadingIcon.clearAnimation();
        // 显示加载提示布局
        loadingLayout.setVisibility(View.VISIBLE);
        // 隐藏转圈图标，显示空状态文字
        loadingIcon.setVisibility(View.GONE);
        // The spinner is hidden and the status text shows the empty-result message in its place.
        statusText.setText(StringRes2.cx);
        // 清除旋转动画
        searchButton.clearAnimation();
        // 隐藏设备列表
        deviceList.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示搜索中的状态
     */
    private void showSearchingState() {
        // 如果有控件为空，直接返回
        if (loadingLayout == null || loadingIcon == null || statusText == null || searchButton == null || deviceList == null) {
            return;
        }
        // 显示加载提示布局和转圈图标
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.startAnimation(createRotateAnimation());
        // The list is hidden while searching and comes back through showDeviceList or
        // refreshDeviceList.
        statusText.setText(getString(StringRes2.cf));

        deviceList.setVisibility(View.INVISIBLE);
        // 搜索按钮增加旋转动画
        searchButton.startAnimation(createRotateAnimation());
    }

    private static class SearchTimeoutTask implements Runnable {

        private WeakReference<DeviceListDialog> dialogRef;

        public SearchTimeoutTask(WeakReference<DeviceListDialog> dialogRef) {
            this.dialogRef = dialogRef;
        }

        @Override
        public void run() {
            if (dialogRef.get() == null) return;
            // The flag is cleared before the context check, so a new search is allowed even if the
            // dialog has detached. Otherwise the dialog shows the list if it found any device and
            // the empty state if it found none.
            dialogRef.get().searching = false;
            if (dialogRef.get().getContext() == null) return;
            if (dialogRef.get().devices != null && !dialogRef.get().devices.isEmpty()) {
                dialogRef.get().showDeviceList();
            } else {
                dialogRef.get().showEmptyState();
            }
        }
    }

    /**
     * Rebuilds every row from the manager's current device list, keeping the state of rows whose
     * device was already listed.
     */
    private static class DeviceListRefreshTask implements Runnable {

        private WeakReference<DeviceListDialog> dialogRef;

        public DeviceListRefreshTask(WeakReference<DeviceListDialog> dialogRef) {
            this.dialogRef = dialogRef;
        }

        @Override
        public void run() {
            if (dialogRef.get() == null) return;
            // 停止搜索按钮的旋转动画
            dialogRef.get().searchButton.clearAnimation();
            //添加设备
            List<CastDeviceItem> oldDevices = new ArrayList<>(dialogRef.get().devices);
            dialogRef.get().devices.clear();
            for (DlnaDevice item : DlnaCastManager.getInstance().getDevices()) {
                CastDeviceItem device = new CastDeviceItem(item);
                for (CastDeviceItem old : oldDevices) {
                    if (old != null && old.getDevice() != null && old.getDevice().getUdn().equalsIgnoreCase(item.getUdn())) {
                        device.setState(old.getState());
                        break;
                    }
                }
                dialogRef.get().devices.add(device);
            }
            dialogRef.get().refreshDeviceList();
            // An empty result does not switch to the empty state here; that is left to
            // SearchTimeoutTask.
            if (!dialogRef.get().devices.isEmpty()) {
                dialogRef.get().showDeviceList();
            }
        }
    }

    private void startDeviceSearch() {
        DlnaCastManager.getInstance().startDlnaService(getHostContext());
    }


    /**
     * 刷新设备的列表
     */
    private void refreshDeviceList() {
        // Always shows the list view, then tells the adapter the whole data set changed, since
        // rows may have been replaced or reordered.
        if (deviceList != null) {
            deviceList.setVisibility(View.VISIBLE);
        }
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化设备列表的适配器
     */
    private void setupAdapter() {
        // The adapter is given the devices field itself, so in-place edits to that list show up
        // after a notify.
        deviceAdapter = new CastDeviceRcvAdapter(LayoutRes2.j5, devices);
        deviceList.setAdapter(deviceAdapter);
        deviceList.setLayoutManager(new LinearLayoutManager(getHostContext()));
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // 防抖最后一次点击时间
            private long lastClickTime;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 检查点击项是否有效
                boolean isItemOk = !(devices == null || position < 0 || position >= devices.size() || devices.get(position) == null || devices.get(position).getDevice() == null);
                if (!isItemOk) {
                    ToastUtils.show(StringRes2.ev);
                    return;
                }
                // 点击防抖
                if (System.currentTimeMillis() - lastClickTime < 1500) return;
                lastClickTime = System.currentTimeMillis();
                // 选中所有状态取消，选中当前设备
                CastDeviceItem current = devices.get(position);
                // 有设备正在连接中(1)时不处理
                boolean hasPlaying = false;
                // Any row still in state 1 blocks new taps until the play-state listener moves
                // that row to another state.
                for (CastDeviceItem device : devices) {
                    if (device != null && device.getState() == 1) {
                        hasPlaying = true;
                    }
                }
                if (hasPlaying) return;
                // Every row is reset to 0 first, so at most one row is ever connecting or
                // connected.
                for (CastDeviceItem device : devices) {
                    if (device != null) {
                        device.setState(0);
                    }
                }
                // 当前设备设为连接中并开始投屏
                current.setState(1);
                refreshDeviceList();
                // The tapped row shows as connecting before play is called. The play-state
                // listener later sets the row's final state.
                DlnaCastManager.getInstance().play(current.getDevice(), mediaUrl, mediaTitle);
            }

        });
    }

    @Override
    protected void initViews() {
        // 初始化View
        listPanel = (ConstraintLayout) findView(IdRes2.q0);
        // The list controls are looked up inside listPanel and the close button inside helpPanel,
        // so ids repeated elsewhere in the layout are not picked up.
        helpButton = listPanel.findViewById(IdRes2.qm);
        searchButton = listPanel.findViewById(IdRes2.q8);
        deviceList = listPanel.findViewById(IdRes2.qf);
        statusText = listPanel.findViewById(IdRes2.qc);
        loadingIcon = listPanel.findViewById(IdRes2.qb);
        loadingLayout = listPanel.findViewById(IdRes2.qx);
        helpPanel = (LinearLayout) findView(IdRes2.qw);
        closeButton = helpPanel.findViewById(IdRes2.qi);
        // 非全屏模式
        setFullScreen(false);
        // 背景布局顶部留出状态栏高度
        View bg = findView(IdRes2.e3);
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Example: a 72 px status bar gives a 70 px top margin on the background view, which
        // otherwise fills its parent.
        int minusHeight = ViewUtils.getStatusBarHeight() - 2;
        bgParams.setMargins(0, minusHeight, 0, 0);
        bg.setLayoutParams(bgParams);
    }

    @Override
    protected void initListeners() {
        // 初始化Listener
        getRootLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果当前帮助界面可见，则隐藏
                if (helpPanel.getVisibility() == View.VISIBLE) {
                    DeviceListDialog.this.hideHelpPanel();
                } else {
                    // 关闭当前对话框
                    DeviceListDialog.this.dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏帮助界面
                DeviceListDialog.this.hideHelpPanel();
            }
        });
        helpButton.setOnClickListener(v -> DeviceListDialog.this.onHelpClick(v));
        searchButton.setOnClickListener(v -> DeviceListDialog.this.onSearchClick(v));
        // 设置设备搜索监听
        DlnaCastManager.getInstance().setOnSearchListener(new DlnaCastManager.OnSearchListener() {
            @Override
            public void onDeviceListChanged() {
                if (DeviceListDialog.this.getContext() == null) return;
                if (devices == null || searchButton == null) {
                    return;
                }
                // 延迟1000ms刷新列表
                handler.postDelayed(refreshTask, 1000);
            }
        });
        // 如果设备是空才进行搜索
        if (devices == null || devices.isEmpty()) {
            // This relies on devices having been filled by initData. If that list is empty, the
            // click runs onSearchClick and starts a search automatically.
            searchButton.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both listeners and stops the service. This undoes what initData, initListeners
        // and the search click set up.
        DlnaCastManager.getInstance().removeOnConnectListener(connectListener);
        DlnaCastManager.getInstance().setOnSearchListener(null);
        DlnaCastManager.getInstance().stopDlnaService(getHostContext());
    }

    /**
     * 设置播放的参数。
     */
    public DeviceListDialog setMediaInfo(String mediaUrl, String mediaTitle) {
        // Returns this so callers can chain it onto construction before showing the dialog.
        this.mediaUrl = mediaUrl;
        this.mediaTitle = mediaTitle;
        return this;
    }
}
