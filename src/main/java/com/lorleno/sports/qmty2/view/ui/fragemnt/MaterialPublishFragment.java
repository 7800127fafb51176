/*
 * Shows one user's published-material analysis: it loads an analysis and a summary through
 * MaterialAnaVM, then fills the record text, three rank blocks and a four-page graph view (trend,
 * play types, matches, odds ranges). initArgs must run before initViews and loadData, because
 * createFragments and loadData read personalInfo and analysisViewModel, and initListeners needs
 * the views found in initViews. Each analysis result goes through the build* helpers, which turn
 * possibly missing server lists into fixed-size chart data. A single child list fragment sits in
 * viewPager, and events on keys suffixed with this fragment's hashCode tie this fragment to that
 * child.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import app.network.AppConfig;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty2.entity.MaterialLineChatViewData;
import com.lorleno.sports.qmty2.entity.MaterialPlayBar;
import com.lorleno.sports.qmty2.model.entity.SpaceAnalysisBean;
import com.lorleno.sports.qmty2.model.vm.MaterialAnaVM;
import com.lorleno.sports.qmty2.view.ui.home.MaterialPublishListFragment;
import com.lorleno.sports.qmty2.view.widget.MaterialFilterDialog;
import com.lorleno.sports.qmty2.view.widget.MaterialZoneFilterView;
import com.lorleno.sports.qmty2.widget.MaterialGraphView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.prefs.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import app.common.HapticFeedback;

//材料-个人空间-发布
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialPublishFragment extends BaseRefreshFragment {
    private TextView recordText;
    private TextView summaryText;
    private TextView titleText;
    private Selector sortSelector;
    private ViewGroup winRateBlock;
    private ViewGroup responseRateBlock;
    private ViewGroup streakBlock;
    /**
     * Receives a four-item data list from the analysis observer, ordered trend, play bars, match
     * bars, odds bars, and that order matches page positions 0 to 3 in onPageSelected.
     */
    private MaterialGraphView<Object> graphView;
    private Selector matchTabSelector;
    private MaterialAnaVM analysisViewModel;
    protected ViewPager viewPager;
    /**
     * Page currently shown in graphView; onPageSelected keeps it current so that setData and
     * switchSort address the visible page.
     */
    private int currentPageIndex;
    /**
     * Never null after initArgs, which falls back to an empty PersonalInfo.
     */
    private PersonalInfo personalInfo;
    /**
     * Created in code rather than found in the layout, and used as the content of filterDialog, so
     * the two are built together in initViews.
     */
    private MaterialZoneFilterView zoneFilterView;
    private MaterialFilterDialog filterDialog;
    private ViewGroup filterEntry;
    private SmartRefreshLayout refreshLayout;

    /**
     * 按玩法类型从统计项中取对应数据
     */
    private SpaceAnalysisBean.PlayStatistics findPlayStatistics(int playType, List<SpaceAnalysisBean.PlayStatistics> list) {
        // Returns the first non-null entry whose play type equals playType, so a later duplicate
        // is ignored; for example type 5 in [type 1, type 5, type 5] returns the second entry, and
        // a null or empty list gives null.
        if (list == null || list.isEmpty()) {
            return null;
        }

        for (SpaceAnalysisBean.PlayStatistics item : list) {
            if (item == null) {
                continue;
            }

            if (playType == item.getPlayType()) {
                return item;
            }
        }

        return null;
    }

    /**
     * 构建趋势折线图数据
     * 有接口数据时使用接口数据，否则用最近7天模拟数据
     */
    private MaterialLineChatViewData buildTrendChartData(SpaceAnalysisBean bean) {
        // bean must be non-null; the analysis observer swaps a null result for an empty bean
        // before calling this.
        List<SpaceAnalysisBean.TrendStatistics> trendStatistics = bean.getTrendStatistics();
        MaterialLineChatViewData data = new MaterialLineChatViewData();

        // With server data there is one chart point per trend item, in server order; an empty or
        // negative win rate and a negative response rate both become "0", so a rate of "-1" is
        // drawn as "0".
        if (trendStatistics != null && !trendStatistics.isEmpty()) {
            // 有接口数据，直接映射
            List<String> dates = new ArrayList<>();
            List<String> wRates = new ArrayList<>();
            List<String> responseRates = new ArrayList<>();

            for (int i = 0, length = trendStatistics.size(); i < length; i++) {
                SpaceAnalysisBean.TrendStatistics item = trendStatistics.get(i);
                dates.add(item.getDate());

                String rate = item.getWRate();
                if (TextUtils.isEmpty(rate) || NumberUtils.parseNumber(rate) < 0) {
                    wRates.add("0");
                } else {
                    wRates.add(rate);
                }

                String responseRate = item.getResponseRate();
                if (NumberUtils.parseNumber(responseRate) < 0) {
                    responseRates.add("0");
                } else {
                    responseRates.add(responseRate);
                }
            }

            // Both branches set the same "win" type, so only the source of the points differs.
            data.setType("win");
            data.setDateList(dates);
            data.setWinList(wRates);
            data.setResponseList(responseRates);
        } else {
            // Without server data the chart still gets seven zero-valued days, so it never renders
            // an empty axis.
            List<String> dates = new ArrayList<>();
            List<String> wRates = new ArrayList<>();
            List<String> responseRates = new ArrayList<>();
            long now = System.currentTimeMillis();

            // Each step goes back one day of 86,400,000 ms, so day 0 is today and day 6 is six
            // days ago.
            for (int day = 0; day < 7; day++) {
                dates.add(DateFormatter.format(now - day * 86400000L, "MM-dd"));
                wRates.add("0");
                responseRates.add("0");
            }
            // Dates were built newest first; reversing puts six days ago at the left and today at
            // the right. The rate lists are all "0", so they need no reversing.
            Collections.reverse(dates);
            data.setType("win");
            data.setDateList(dates);
            data.setWinList(wRates);
            data.setResponseList(responseRates);
        }
        return data;
    }

    /**
     * 从接口列表中安全按索引取元素，越界返回 null
     */
    private SpaceAnalysisBean.MatchStatistics getMatchStatisticsAt(
            List<SpaceAnalysisBean.MatchStatistics> list, int index) {
        // Bounds-checked access: with a list of size 3, index 3 or 4 gives null, as do a null list
        // and a negative index.
        return (list == null || index < 0 || list.size() <= index) ? null : list.get(index);
    }

    private SpaceAnalysisBean.OdsDistributions findOdsDistribution(List<SpaceAnalysisBean.OdsDistributions> list,
                                                                   String name) {
        // Exact label match, first hit wins; name must be non-null because equals is called on it,
        // which holds for the fixed labels passed by buildOdsBars.
        if (list == null || list.isEmpty()) {
            return null;
        }

        for (SpaceAnalysisBean.OdsDistributions item : list) {
            if (item != null && name.equals(item.getName())) {
                return item;
            }
        }

        return null;
    }



    // 接口数据 → 按索引对齐颜色和名称，固定5条
    private List<MaterialPlayBar> buildMatchBars(SpaceAnalysisBean bean) {
        // Always returns exactly five bars. Bar i takes its win side from entry i of the win-rate
        // list and its response side from entry i of the response-rate list, so the two halves of
        // a bar can describe different matches.
        List<MaterialPlayBar> bars = new ArrayList<>();
        List<SpaceAnalysisBean.MatchStatistics> matchWRateStatistics = bean.getMatchWRateStatistics();
        List<SpaceAnalysisBean.MatchStatistics> matchResponseRateStatistics = bean.getMatchResponseRateStatistics();
        // getMatchStatisticsAt also accepts a null list, so missing lists simply leave every bar
        // without data and labelled "-".
        List<SpaceAnalysisBean.MatchStatistics> winStatistics = StringUtils.safeList(matchWRateStatistics);
        List<SpaceAnalysisBean.MatchStatistics> responseStatistics = StringUtils.safeList(matchResponseRateStatistics);

        int count = 5;
        float[] winVals = new float[count];
        float[] responseVals = new float[count];
        // Each Point carries two colour ints in x and y for the bar background. It is indexed by
        // bar position, so this array and textColors need at least count entries.
        Point[] bgColors = new Point[]{
                new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")),
                new Point(Color.parseColor("#FF7D7D"), Color.parseColor("#EC6868")),
                new Point(Color.parseColor("#8F95FF"), Color.parseColor("#6E75E5")),
                new Point(Color.parseColor("#D778FF"), Color.parseColor("#9B59E0")),
                new Point(Color.parseColor("#90BDFF"), Color.parseColor("#54A3FF"))
        };
        int[] textColors = new int[]{
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
        };

        float maxResponse = 0f;
        for (int i = 0; i < count; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            SpaceAnalysisBean.MatchStatistics winItem = getMatchStatisticsAt(winStatistics, i);
            // 分别从两个独立列表安全取对应索引
            SpaceAnalysisBean.MatchStatistics responseItem = getMatchStatisticsAt(responseStatistics, i);

            if (winItem != null) {
                String winName = !TextUtils.isEmpty(winItem.getName()) ? winItem.getName() : "";
                // Names longer than four characters are cut with StringUtils.truncate to four and
                // then get "..." appended; names of four or fewer characters are kept as they are.
                if (winName.length() > 4) {
                    winName = StringUtils.truncate(winName, 4) + "...";
                }
                bar.setWinName(winName);
                bar.setWRate(winItem.getWRate());
                bar.setWinCount(winItem.getCount());
            }

            if (responseItem != null) {
                String resName = !TextUtils.isEmpty(responseItem.getName()) ? responseItem.getName() : "";
                if (resName.length() > 4) {
                    resName = StringUtils.truncate(resName, 4) + "...";
                }
                bar.setResponseName(resName);
                bar.setResponseRate(responseItem.getResponseRate());
                bar.setResponseCount(responseItem.getCount());
            }

            // Runs after both sides are filled, so a side with no entry or an empty name shows
            // "-".
            if (TextUtils.isEmpty(bar.getWinName())) {
                bar.setWinName("-");
            }
            if (TextUtils.isEmpty(bar.getResponseName())) {
                bar.setResponseName("-");
            }

            bar.setContentColor(textColors[i]);
            bar.setContentBGColor(bgColors[i]);

            // Rates are parsed as floats and negatives are clamped to 0 before they are used for
            // scaling.
            float winValue = NumberUtils.parseFloat(bar.getWRate());
            float responseValue = NumberUtils.parseFloat(bar.getResponseRate());
            winVals[i] = winValue < 0 ? 0f : winValue;
            responseVals[i] = responseValue < 0 ? 0f : responseValue;
            // The largest response rate across all five bars is needed before any response percent
            // can be computed, hence the second loop.
            maxResponse = Math.max(maxResponse, responseVals[i]);
            bars.add(bar);
        }

        // Win percent treats the rate as a percentage ("65" gives 0.65). Response percent is
        // relative to the largest response, so responses 20, 40 and 10 give 0.5, 1.0 and 0.25.
        // When every response is 0 the percent is 0, which avoids a division by zero.
        for (int i = 0; i < count; i++) {
            MaterialPlayBar bar = bars.get(i);
            bar.setWinPercent(winVals[i] / 100f);
            bar.setResponsePercent(maxResponse <= 0f ? 0f : responseVals[i] / maxResponse);
        }
        return bars;
    }

    private List<MaterialPlayBar> buildOdsBars(SpaceAnalysisBean bean) {
        // Five fixed odds buckets are shown whether or not the server returns them; a null list is
        // treated as empty.
        List<MaterialPlayBar> bars = new ArrayList<>();
        List<SpaceAnalysisBean.OdsDistributions> odsDistributions = bean.getOdsStatistics();
        if (odsDistributions == null) {
            odsDistributions = new ArrayList<>();
        }

        int count = 5;
        float[] winVals = new float[count];
        float[] responseVals = new float[count];
        // These labels are both the display names and the lookup keys in findOdsDistribution, so a
        // server entry is used only if its name is exactly one of these strings.
        String[] names = new String[]{"≤1.50", "1.51~1.80", "1.81~2.00", "2.01~2.20", "≥2.21"};

        float maxResponse = 0f;
        for (int i = 0; i < count; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(names[i]);
            bar.setResponseName(names[i]);
            bar.setContentColor(Color.parseColor("#ffffff"));
            bar.setContentBGColor(new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")));

            SpaceAnalysisBean.OdsDistributions item = findOdsDistribution(odsDistributions, names[i]);
            // One distribution entry feeds both halves of the bar, so the win and response counts
            // are the same number.
            if (item != null) {
                bar.setWRate(item.getWRate());
                bar.setResponseRate(item.getResponseRate());
                bar.setWinCount(item.getCount());
                bar.setResponseCount(item.getCount());
            }

            // Scaling matches buildMatchBars: win rate divided by 100, response relative to the
            // largest of the five, and negatives clamped to 0.
            float winValue = NumberUtils.parseFloat(bar.getWRate());
            float responseValue = NumberUtils.parseFloat(bar.getResponseRate());
            winVals[i] = winValue < 0 ? 0f : winValue;
            responseVals[i] = responseValue < 0 ? 0f : responseValue;
            maxResponse = Math.max(maxResponse, responseVals[i]);
            bars.add(bar);
        }

        for (int i = 0; i < count; i++) {
            MaterialPlayBar bar = bars.get(i);
            bar.setWinPercent(winVals[i] / 100f);
            bar.setResponsePercent(maxResponse <= 0f ? 0f : responseVals[i] / maxResponse);
        }

        return bars;
    }

    // 接口数据 → 玩法名称 + 映射比例，固定5条
    private List<MaterialPlayBar> buildPlayBars(SpaceAnalysisBean bean) {
        // Five bars in a fixed label order; a null statistics list gives bars with names but no
        // rates.
        List<MaterialPlayBar> bars = new ArrayList<>();
        List<SpaceAnalysisBean.PlayStatistics> playStatistics = bean.getPlayStatistics();
        if (playStatistics == null) {
            playStatistics = new ArrayList<>();
        }

        int count = 5;
        float[] winVals = new float[count];
        float[] responseVals = new float[count];
        String[] names = new String[]{AppConfig.getPlayType5Label(), AppConfig.playType1Label,
                AppConfig.playType2Label, AppConfig.playType3Label, AppConfig.playType4Label};
        // Pairs by index with names: bar 0 is labelled getPlayType5Label and looks up play type 5,
        // bar 1 looks up type 1, and so on. Reordering one array without the other mislabels the
        // bars.
        int[] typeOrder = new int[]{5, 1, 2, 3, 4};

        float maxResponse = 0f;
        for (int i = 0; i < count; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(names[i]);
            bar.setResponseName(names[i]);
            bar.setContentColor(Color.WHITE);
            bar.setContentBGColor(new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")));

            SpaceAnalysisBean.PlayStatistics item = findPlayStatistics(typeOrder[i], playStatistics);
            if (item != null) {
                bar.setWRate(item.getWRate());
                bar.setResponseRate(item.getResponseRate());
                bar.setWinCount(item.getCount());
                bar.setResponseCount(item.getCount());
            }

            // Scaling is the same two-pass scheme as the other bar builders.
            float winVal = NumberUtils.parseFloat(bar.getWRate());
            float responseVal = NumberUtils.parseFloat(bar.getResponseRate());
            winVals[i] = winVal < 0 ? 0f : winVal;
            responseVals[i] = responseVal < 0 ? 0f : responseVal;
            maxResponse = Math.max(maxResponse, responseVals[i]);
            bars.add(bar);
        }

        for (int i = 0; i < count; i++) {
            MaterialPlayBar bar = bars.get(i);
            bar.setWinPercent(winVals[i] / 100f);
            bar.setResponsePercent(maxResponse <= 0f ? 0f : responseVals[i] / maxResponse);
        }

        return bars;
    }


    public static MaterialPublishFragment newInstance(PersonalInfo personalInfo) {
        // The user is stored as a Serializable under "personalInfo", which is the key initArgs
        // reads back.
        MaterialPublishFragment fragment = new MaterialPublishFragment();
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_publish;
    }

    @Override
    public void initArgs() {
        // The view model is obtained here, so loadData and initListeners depend on this running
        // first.
        analysisViewModel = getViewModel(MaterialAnaVM.class);
        Bundle args = getArguments();
        // Missing arguments or a missing user fall back to empty objects, so later getUserId calls
        // do not hit null.
        if (args == null) {
            args = new Bundle();
        }
        personalInfo = (PersonalInfo) args.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
    }

    @Override
    protected void onPullRefresh() {
        // Reloads both analysis and summary, then posts page 0 on the hash-scoped tab-switch key,
        // the same hash that createFragments passes to the child list.
        loadData();
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + hashCode(), Integer.class).post(0);
    }

    public int getMatchTabIndex() {
        // Returns -1 until initViews has found the selector.
        if (matchTabSelector == null) {
            return -1;
        }
        return matchTabSelector.getCurrentSelected();
    }
    public int getZoneSelectIndex() {
        // Returns -1 until initViews has created the filter view.
        if (zoneFilterView == null) {
            return -1;
        }
        return zoneFilterView.getCurrentSelect();
    }


    @Override
    protected void initViews() {
        viewPager = (ViewPager) findView(IdRes2.view_pager);

        recordText = (TextView) findView(IdRes2.record_text);
        summaryText = (TextView) findView(IdRes2.summary_text);
        titleText = (TextView) findView(IdRes2.title_text);
        sortSelector = (Selector) findView(IdRes2.sort_selector);
        winRateBlock = (ViewGroup) findView(IdRes2.win_rate_block);
        responseRateBlock = (ViewGroup) findView(IdRes2.response_rate_block);
        // The filter view is built first because the dialog takes it as content; initListeners
        // later attaches its listener.
        zoneFilterView =new MaterialZoneFilterView(getActivity());
        filterDialog=new MaterialFilterDialog(getActivity(),zoneFilterView);
        streakBlock = (ViewGroup) findView(IdRes2.streak_block);
        // Only the streak block shows its extra area.
        streakBlock.findViewById(IdRes2.block_extra).setVisibility(View.VISIBLE);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        matchTabSelector = (Selector) findViewInRoot(IdRes2.match_tab_selector);
        filterEntry = (ViewGroup) findViewInRoot(IdRes2.filter_entry);
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        // Sort index 0 means win rate and 1 means response rate; this index is what setData and
        // switchSort receive.
        String sortRateText = "按" + AppConfig.winRateLabel;
        String sortResponseText = "按" + AppConfig.responseRateLabel;
        sortSelector.setItems(sortRateText, sortResponseText);
        sortSelector.setSelectItemNoAction(0);
        matchTabSelector.setItems(getString(StringRes.match_tab_first), getString(StringRes.match_tab_second));
        matchTabSelector.setSelectItemNoAction(0);
        HapticFeedback.INSTANCE.register(matchTabSelector);
        graphView = (MaterialGraphView) findViewInRoot(IdRes2.graph_view);
        List<Fragment> fragmentList = createFragments();
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every child page stays alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected List<Fragment> createFragments() {
        // The child gets the user id as a string and this fragment's hashCode, which pairs it with
        // the hash-suffixed event keys used here.
        List<Fragment> fragmentList = new ArrayList<>();
        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(personalInfo.getUserId()));
        params.setParentHashCode(hashCode());
        fragmentList.add(MaterialPublishListFragment.newInstance(params));
        return fragmentList;
    }

    @Override
    protected void loadData() {
        // The analysis request sends the encoded user id with the "WEEK" period, while the summary
        // request sends the raw id. Results arrive through analysisData and summaryData, which
        // initListeners observes.
        analysisViewModel.loadAnalysis(StringUtils.encode(String.valueOf(personalInfo.getUserId())),
                "WEEK");
        analysisViewModel.loadSummary(String.valueOf(personalInfo.getUserId()));
    }

    private void updateRecordText(SpaceAnalysisBean bean) {
        // The view model formats the win, draw and lost counts into the record line.
        recordText.setText(analysisViewModel.formatRecord(
                bean.getWinCount(),
                bean.getDrawCount(),
                bean.getLostCount()));
    }

    private void updateRankViews(SpaceAnalysisBean bean) {
        // Empty values are replaced before display: a rate of "62.5" shows "62.5%", an empty rate
        // shows "0%", and an empty rank shows "-" inside the label, "榜[" prefix and rank suffix.
        String rate = TextUtils.isEmpty(bean.getWRate()) ? "0%" : bean.getWRate() + "%";
        String winRank = TextUtils.isEmpty(bean.getWinRank()) ? "-" : bean.getWinRank();
        ((TextView) winRateBlock.findViewById(IdRes2.block_value)).setText(rate);
        ((TextView) winRateBlock.findViewById(IdRes2.block_rank)).setText(AppConfig.winRateLabel + "榜[" + winRank + getString(StringRes.rank_suffix));

        String responseRate = TextUtils.isEmpty(bean.getResponseRate()) ? "0%" : bean.getResponseRate() + "%";
        String responseRank = TextUtils.isEmpty(bean.getResponseRank()) ? "-" : bean.getResponseRank();
        ((TextView) responseRateBlock.findViewById(IdRes2.block_value)).setText(responseRate);
        ((TextView) responseRateBlock.findViewById(IdRes2.block_rank)).setText(AppConfig.responseRateLabel + "榜[" + responseRank + getString(StringRes.rank_suffix));

        // The streak block shows the continuous count (empty becomes "0") together with the
        // max-streak rank.
        String contNum = TextUtils.isEmpty(bean.getContinuousRed()) ? "0" : bean.getContinuousRed();
        String contNumRank = TextUtils.isEmpty(bean.getMaxStreakRank()) ? "-" : bean.getMaxStreakRank();
        ((TextView) streakBlock.findViewById(IdRes2.block_value)).setText(contNum);
        ((TextView) streakBlock.findViewById(IdRes2.block_rank)).setText(AppConfig.streakLabel + "榜[" + contNumRank + getString(StringRes.rank_suffix));

    }

    @Override
    protected void initListeners() {
        // A tab click posts the chosen index on this fragment's hash-scoped key.
        matchTabSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(),
                        Integer.class).post(index);
            }
        });

        zoneFilterView.setListener(new MaterialZoneFilterView.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(boolean changed) {
                // The dialog closes on every filter result, but page 0 is posted only when the
                // filter really changed.
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                if (changed) {
                    LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(),
                            Integer.class).post(0);
                }
            }
        });
        filterEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filterEntry only opens the dialog; selection is handled by zoneFilterView's
                // listener.
                if (filterDialog != null) {
                    filterDialog.show();
                }
            }
        });

        LiveEventBus.get("KEY_EVENT_MATERIAL_TAB_INDEXKEY_EVENT_MATERIAL_TAB_INDEX_", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer tabIndex) {
                    }
                });
        // 刷新
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                refreshLayout.finishLoadMore();
            }
        });


        analysisViewModel.analysisData.observe(this, new Observer<Resource<SpaceAnalysisBean>>() {
            @Override
            public void onChanged(Resource<SpaceAnalysisBean> resource) {
                // A missing result is drawn as an empty bean, so the charts show placeholders
                // (seven zero days, "-" bars, empty rates) instead of keeping old data.
                SpaceAnalysisBean bean = resource.getData();
                if (bean == null) {
                    bean = new SpaceAnalysisBean();
                }
                updateRecordText(bean);
                updateRankViews(bean);
                // The list order must stay trend, play, match, odds to match the page positions
                // that onPageSelected titles.
                List<Object> graphDataList = new ArrayList<>();
                graphDataList.add(buildTrendChartData(bean));
                graphDataList.add(buildPlayBars(bean));
                graphDataList.add(buildMatchBars(bean));
                graphDataList.add(buildOdsBars(bean));
                // The current sort choice and page are passed along so a new result keeps what the
                // user selected.
                graphView.setData(graphDataList, sortSelector.getCurrentSelected(), currentPageIndex);
            }
        });

        // 排序
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int sortType) {
                // Only the sort changes; currentPageIndex tells the graph which page to re-sort.
                graphView.switchSort(sortType, currentPageIndex);
            }
        });

        // The initial title matches page 0, because onPageSelected sets titles only after a page
        // change.
        String firstTabType = getString(StringRes.trend_title);
        titleText.setText(firstTabType);

        graphView.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored first so the sort and data calls that follow use this page; a position
                // beyond 3 leaves the title empty.
                currentPageIndex = position;
                String tabText = "";

                if (position == 0) {
                    tabText = getString(StringRes.trend_title);

                } else if (position == 1) {
                    tabText = AppConfig.playTabTitle;

                } else if (position == 2) {
                    tabText = getString(StringRes.match_title);

                } else if (position == 3) {
                    tabText = AppConfig.oddsTabTitle;

                }
                titleText.setText(tabText);
            }
        });

        // 描述
        analysisViewModel.summaryData.observe(this, new Observer<Resource<SpannableStringBuilder>>() {
            @Override
            public void onChanged(Resource<SpannableStringBuilder> resource) {

                // A null resource or null data is ignored, so the previous summary text stays on
                // screen.
                if (resource != null && resource.getData() != null) {
                    summaryText.setText(resource.getData());
                }
            }
        });
    }

    @Override
    protected void onViewClicked(View view) {
    }

}
