/*
 * Builds a dimmed filter overlay with three choices: a play-type grid, a pay-type grid and an
 * order tab row. The choices are collected into a SelectorFilter for the caller. Each grid keeps
 * two indices, so taps only move a pending choice. The confirm button copies the pending choices
 * into the confirmed ones, and restoreSelection rolls the grids back to the confirmed ones. Every
 * constructor must run initView before setupListeners, because the listeners are attached to the
 * button and adapters that initView creates. The listener receives true on confirm and false when
 * the dimmed area itself is tapped.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty2.model.entity.MaterialFilter;
import com.lorleno.sports.qmty2.model.entity.SelectorFilter;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialFilterAdapter;
import com.lorleno.sports.qmty2.view.widget.BaseFilterView.GridSpaceItemDecoration;

import app.core.prefs.DisplayUtils;

import tabs.TabAdapterImpl;

import java.util.ArrayList;
import java.util.List;

import res.R;

import widget.TabAdapter;

import app.common.HapticFeedback;

/**
 * The list positions in the grids are not the ids sent out. getCurrentSelect turns the confirmed
 * position into the item's league id, so position 1 of the play list yields "5".
 */
public class CommonFilterView extends FrameLayout {

    /**
     * Pixel size of one dp from R.dimen.dp_1. It scales the grid spacing computed in initView.
     */
    protected float dpSize;
    protected int screenWidth;
    /**
     * Read by initView and setBasket when the play list is built. While initView runs from a
     * constructor it is still false.
     */
    private boolean basket = false;
    protected FilterListener listener;

    private Button confirmButton;
    private ViewGroup rootView;
    //玩法选择
    private RecyclerView playRecyclerView;
    private MaterialFilterAdapter playAdapter;

    /**
     * Both indices start at 0, which matches the item 0 that getPlayData marks as selected. The
     * pending index follows taps, and the confirmed index changes only on confirm, setBasket or
     * construction.
     */
    private int confirmedPlayIndex;
    private int pendingPlayIndex;

    //支付方式
    private RecyclerView payRecyclerView;
    private MaterialFilterAdapter payAdapter;

    /**
     * Same pending/confirmed pairing as the play indices, applied to the list from getPayData.
     */
    private int confirmedPayIndex;
    private int pendingPayIndex;

    //归类条件
    private TabSelector<String> orderTabSelector;
    /**
     * Tab position last committed by confirm. getCurrentSelect sends it as orderBy + 1, so the
     * first tab is reported as 1.
     */
    private int orderBy;


    public CommonFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        setupListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupListeners();
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setupListeners();
    }


    /**
     * Positions 0 to 4 carry league ids "", "0", "1", "2" and "3". Each id is one less than its
     * position, except the leading "all" entry, whose id is empty. Only the first entry starts out
     * selected.
     */
    private static List<MaterialFilter> getPayData() {
        List<MaterialFilter> list = new ArrayList<>();
        MaterialFilter all = new MaterialFilter(ResourceUtils.getString(R.string.common_all));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");

        MaterialFilter sgb = new MaterialFilter(ResourceUtils.getString(R.string.classic));
        sgb.setLeagueId("0");

        MaterialFilter jg7 = new MaterialFilter(ResourceUtils.getString(R.string.easy_no1));
        jg7.setLeagueId("1");

        MaterialFilter jg14 = new MaterialFilter(ResourceUtils.getString(R.string.easy_no2));
        jg14.setLeagueId("2");

        MaterialFilter bestSgb = new MaterialFilter(AppConfig.payTypeThreeName);
        bestSgb.setLeagueId("3");

        list.add(all);
        list.add(sgb);
        list.add(jg7);
        list.add(jg14);
        list.add(bestSgb);

        return list;
    }


    /**
     * Position and id do not line up here: positions 0 to 5 carry ids "", "5", "2", "1", "3" and
     * "4". The football flag changes only the first label, and basket changes only the labels of
     * ids "1" and "3". The ids themselves stay the same.
     */
    public static List<MaterialFilter> getPlayData(boolean football, boolean basket) {
        List<MaterialFilter> list = new ArrayList<>();
        MaterialFilter all = new MaterialFilter(football ? "全部" + AppConfig.categoryName : ResourceUtils.getString(R.string.common_all));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");

        MaterialFilter rfsf = new MaterialFilter(AppConfig.getPlayTypeFiveName());
        rfsf.setLeagueId("5");

        MaterialFilter dxf = new MaterialFilter(AppConfig.playTypeTwoName);
        dxf.setLeagueId("2");

        MaterialFilter result = new MaterialFilter(basket ? AppConfig.basketPlayTypeOneName : AppConfig.playTypeOneName);
        result.setLeagueId("1");

        MaterialFilter capf = new MaterialFilter(basket ? "总分" : AppConfig.playTypeThreeName);
        capf.setLeagueId("3");

        MaterialFilter spf = new MaterialFilter(AppConfig.playTypeFourName);
        spf.setLeagueId("4");


        list.add(all);
        list.add(rfsf);
        list.add(dxf);
        list.add(result);
        list.add(capf);
        list.add(spf);

        return list;
    }


    /**
     * The BaseQuickAdapter getItem returns null for an out-of-range position, and each type then
     * falls back to an empty string. With the initial state (0, 0, 0), the result is play "", pay
     * "" and order 1.
     */
    public SelectorFilter getCurrentSelect() {
        SelectorFilter filter = new SelectorFilter();

        MaterialFilter play = playAdapter.getItem(confirmedPlayIndex);
        filter.setPlayType(play != null ? play.getLeagueId() : "");

        MaterialFilter pay = payAdapter.getItem(confirmedPayIndex);
        filter.setPayType(pay != null ? pay.getLeagueId() : "");

        filter.setOrderBy(orderBy + 1);

        return filter;
    }

    protected void setupListeners() {
        // A tap on this overlay view itself is reported as a cancel. The confirmed choices stay as
        // they were until restoreSelection or confirm.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFilterAction(false);
                }
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HapticFeedback.INSTANCE.vibrate();
                if (listener != null) {
                    // Commits the pending grid positions and the tab currently shown. This makes
                    // later getCurrentSelect calls and restoreSelection use the new choice.
                    confirmedPlayIndex = pendingPlayIndex;
                    confirmedPayIndex = pendingPayIndex;
                    orderBy = orderTabSelector.getCurrentSelected();
                    listener.onFilterAction(true);
                }
            }
        });





        playAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    HapticFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> data = playAdapter.getData();
                    MaterialFilter item = data.get(position);
                    // A tap on the position already pending does nothing, so a grid always keeps
                    // one item selected. Example: pending 0, tap 2. Item 0 is cleared, item 2 goes
                    // from unselected to selected, and pending becomes 2.
                    if (position != pendingPlayIndex) {
                        if (pendingPlayIndex >= 0 && pendingPlayIndex < data.size()) {
                            MaterialFilter i = data.get(pendingPlayIndex);
                            if (i != null) {
                                i.setSelected(false);
                            }
                        }

                        item.setSelected(!item.isSelected());
                        playAdapter.notifyDataSetChanged();

                        pendingPlayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    HapticFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> data = payAdapter.getData();
                    MaterialFilter item = data.get(position);
                    // Same single-choice rule as the play grid, applied to the pay list.
                    if (position != pendingPayIndex) {
                        if (pendingPayIndex >= 0 && pendingPayIndex < data.size()) {
                            MaterialFilter i = data.get(pendingPayIndex);
                            if (i != null) {
                                i.setSelected(false);
                            }
                        }

                        item.setSelected(!item.isSelected());
                        payAdapter.notifyDataSetChanged();


                        pendingPayIndex = position;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The overlay is hidden before the grids are reset. A grid is redrawn only when its pending
     * index differs from its confirmed one. Each item's selected flag is then rebuilt from the
     * confirmed index alone.
     */
    public void restoreSelection() {
        //恢复到确认或初始化时状态

        setVisibility(GONE);

        if (playAdapter != null && confirmedPlayIndex != pendingPlayIndex) {
            //有切换到其他,切换回来
            pendingPlayIndex = confirmedPlayIndex;
            List<MaterialFilter> data = playAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    MaterialFilter item = data.get(i);
                    if (item != null) {
                        item.setSelected(confirmedPlayIndex == i);
                    }
                }
                playAdapter.notifyDataSetChanged();
            }
        }

        if (payAdapter != null && confirmedPayIndex != pendingPayIndex) {
            pendingPayIndex = confirmedPayIndex;
            List<MaterialFilter> data = payAdapter.getData();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    MaterialFilter item = data.get(i);
                    if (item != null) {
                        item.setSelected(confirmedPayIndex == i);
                    }
                }
                payAdapter.notifyDataSetChanged();
            }
        }

        // Puts the order row back on the committed tab, discarding a tab picked without
        // confirming.
        if (orderTabSelector != null) {
            orderTabSelector.setSelectItemNoAction(orderBy);
        }


    }


    protected void initView(Context context) {
        //拦截点击,避让后面视图点击事件
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = DisplayUtils.getScreenWidth(context);
        dpSize = getResources().getDimension(R.dimen.dp_1);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false and then added by hand. The findViewById
        // calls below then search through it from this view.
        rootView = (ViewGroup) inflater.inflate(R.layout.popup_filter_bottom, this, false);
        addView(rootView);

        orderTabSelector = findViewById(R.id.header_tabs);
        playRecyclerView = findViewById(R.id.rv_play);
        confirmButton = findViewById(R.id.confirm_btn);
        payRecyclerView = findViewById(R.id.rv_pay);

        ((TextView) rootView.findViewById(R.id.cb_filter_all)).setText(AppConfig.categoryName);

        int item_space = (int) (12 * dpSize);
        // Whatever width is left after 55 + 3 × 88 + 16 = 335 dp, halved. Example: 1080 px wide
        // with dpSize 3 gives (1080 − 1005) / 2 = 37 px. On narrower screens the value can be
        // negative.
        int half_space = (int) ((screenWidth - (55 * dpSize + 3 * 88 * dpSize + 16 * dpSize)) / 2);
        playRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        playAdapter = new MaterialFilterAdapter(R.layout.item_common_filter);
        playRecyclerView.setAdapter(playAdapter);
        playRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, item_space, half_space));
        // The football flag is passed as false, so the first entry uses the common "all" string.
        playAdapter.setNewData(getPlayData(false, basket));

        payRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        payAdapter = new MaterialFilterAdapter(R.layout.item_common_filter);
        payRecyclerView.setAdapter(payAdapter);
        payRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, item_space, half_space));
        payAdapter.setNewData(getPayData());

        TabAdapter<String> tabAdapter = new TabAdapterImpl();
        List<String> tabs = new ArrayList<>();
        tabs.add("按" + AppConfig.orderFirstName);
        tabs.add("按" + AppConfig.orderSecondName);
        tabAdapter.setData(tabs);
        orderTabSelector.setAdapter(tabAdapter);
        // Starts on the first tab, which matches the orderBy default of 0.
        orderTabSelector.setSelectItem(0);
    }


    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * The new list marks item 0 as selected, and the stored play indices are reset to match.
     */
    public void setBasket(boolean basket) {
        this.basket = basket;
        confirmedPlayIndex = 0;
        pendingPlayIndex = 0;
        playAdapter.setNewData(getPlayData(false, basket));
    }

    public interface FilterListener {
        /**
         * 筛选完成回调
         * @param confirmation 点击确定筛选,如果点击空白区域关闭页面或其他行为,则是取消操作,confirmation则是false
         */
        void onFilterAction(boolean confirmation);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

}
