/*
 * Shows one of three rankings, chosen by the "type" intent extra and matched against RankType:
 * world club football, FIFA, or FIBA. The filter dialog offers a region list built from the view
 * model's confederations and a subtype list that depends on the rank type. For world club football
 * the subtype list is 100-wide rank ranges. applyFilter turns the chosen labels into regionCode,
 * pageStart and subCategory, and then loadData queries the view model. Every rankData update
 * rebuilds the adapter rows from the view model's current data: a header row followed by one row
 * per team.
 */
package com.lorleno.sports.qmty.ui.j.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.api.data.FifaRankData;
import com.lorleno.sports.baselib.api.data.MatchLibRankDataModel;
import com.lorleno.sports.baselib.api.data.SelectItem;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.picker.OptionPickerView;
import com.lorleno.sports.qmty.ui.j.adapter.MatchLibRankAdapter;
import com.lorleno.sports.qmty.ui.j.presenter.MatchLibDetailRankVM;
import com.lorleno.sports.qmty.ui.match.dialog.RankSelectDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import resource.Resource;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 国际赛事库 - 世界排名/FIFA排名/FIBA排名
 */
@Route(path = "/SCORE/MatNoConEActivity")
public class MatNoConEActivity extends BaseRefreshActivity {

    private String selectedOptionStr = "";

    RecyclerView rankList;

    MatchLibRankAdapter rankAdapter;

    MatchLibDetailRankVM viewModel;

    /**
     * These values are compared with the "type" extra. The default 0 matches none of them, so no
     * title or subtype label is set and no subtype options are offered.
     */
    public static class RankType {
        public static int FOOTBALL_WORLD = 1; // 世界足球俱乐部排名
        public static int FOOTBALL_FIFA = 2; // FIFA排名
        public static int BASKETBALL_FIBA = 3; // FIBA排名
    }

    private int rankType = 0;

    /**
     * These are the query arguments passed to loadRankList. pageSize stays 100, which matches the
     * 100-wide range labels that applyFilter turns into pageStart.
     */
    String regionCode = "";
    int subCategory = 0;
    int pageStart = 1;
    int pageSize = 100;

    TextView countryView;
    TextView subtypeView;
    ImageView countryArrow;
    ImageView subtypeArrow;

    /**
     * Holds the last confirmed dialog choice. It is passed back to the dialog as its initial
     * selection, and an empty string means nothing has been chosen yet.
     */
    String selectedCountry = "";
    String selectedSubtype = "";
    CommonTitleBar titleBar;

    /**
     * The resource argument is not read. refreshRankList rereads viewModel.rankData, so any
     * emission, successful or not, hides loading and redraws the list.
     */
    private void onRankChanged(Resource resource) {
        hideLoading();
        refreshRankList();
    }

    private void onCountryClick(View v) {
        showFilterDialog();
    }

    private void onSubtypeClick(View v) {
        showFilterDialog();
    }

    private void onCountryArrowClick(View v) {
        showFilterDialog();
    }

    private void onSubtypeArrowClick(View v) {
        showFilterDialog();
    }

    private void onTitleBarAction(View v, int actionType, String action) {
        finish();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListener() {
        // The four filter views all open the same dialog.
        viewModel.rankData.observe(this, resource -> onRankChanged(resource));
        countryView.setOnClickListener(this::onCountryClick);
        subtypeView.setOnClickListener(this::onSubtypeClick);
        countryArrow.setOnClickListener(this::onCountryArrowClick);
        subtypeArrow.setOnClickListener(this::onSubtypeArrowClick);
    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            rankType = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_mat_no_con_e;
    }

    private PlaceholderView placeholderView;

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {
        showLoading();
        // Always queries with the current filter fields, so applyFilter must set them before
        // calling this.
        viewModel.loadRankList(regionCode, pageStart, pageSize, subCategory, rankType);
    }

    @Override
    public void initViewModel() {
        viewModel = new MatchLibDetailRankVM(getApplication());
    }

    @Override
    protected void initView() {
        placeholderView = findView(IdRes2.placeholder_view);
        subtypeView = findView(IdRes2.tv_subtype);
        subtypeArrow = findView(IdRes2.iv_subtype_arrow);
        countryView = findView(IdRes2.tv_country);
        countryArrow = findView(IdRes2.iv_country_arrow);
        titleBar = findView(IdRes2.title_bar);

        // The default subtype labels match the first dialog option for each type and the field
        // defaults (pageStart 1, subCategory 0).
        if (rankType == RankType.FOOTBALL_WORLD) {
            titleBar.setCenterTitle("世界足球俱乐部排名");
            subtypeView.setText("001~100");
        }

        if (rankType == RankType.FOOTBALL_FIFA) {
            titleBar.setCenterTitle("FIFA世界排名");
            subtypeView.setText("男足");
        }

        if (rankType == RankType.BASKETBALL_FIBA) {
            titleBar.setCenterTitle("FIBA世界排名");
            subtypeView.setText("男篮");
        }
        titleBar.setListener((v, actionType, action) -> onTitleBarAction(v, actionType, action));

        rankList = findView(IdRes2.rv_rank);
        rankAdapter = new MatchLibRankAdapter(null, 1);
        rankList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rankList.setAdapter(rankAdapter);

        // Starts with the empty placeholder, which stays until rankData delivers rows.
        showEmpty("暂无数据");
    }

    /**
     * 弹出筛选框：地区/排名区间或类别
     */
    void showFilterDialog() {
        List<String> countryTexts = new ArrayList<>();
        List<String> subeventTexts = new ArrayList<>();
        int endRankVal = 0;

        // Maps each confederation code to its display name through confederationNames. It also
        // stores that name as cnName on the SelectItem, because the region matching here and in
        // loadSubOptions compares cnName with the display text the dialog returns.
        if (viewModel.confederations.getData() != null && viewModel.confederations.getData().size() > 0) {
            for (int i = 0; i < viewModel.confederations.getData().size(); i++) {
                countryTexts.add(viewModel.confederationNames.get(viewModel.confederations.getData().get(i).getConfederation()));
                viewModel.confederations.getData().get(i).setCnName(viewModel.confederationNames.get(viewModel.confederations.getData().get(i).getConfederation()));
            }
        }

        if (rankType == RankType.FOOTBALL_WORLD) {
            List<SelectItem> allSelectItems = viewModel.confederations.getData();
            if (viewModel.confederations.getData() != null) {
                for (int i = 0; i < allSelectItems.size(); i++) {
                    // Uses the first region that equals the selection. When no region is chosen
                    // (empty string or the placeholder label), the first region is used.
                    if (allSelectItems.get(i).getCnName().equals(selectedCountry) || selectedCountry.equals("国家/地区") || selectedCountry.equals("")) {
                        endRankVal = allSelectItems.get(i).getSize();
                        // The page count is the ceiling of size/100. The label loop increments j
                        // inside the string expression rather than in the loop header. For
                        // example, a size of 250 gives 2+1=3 pages: "001~100", "101~200",
                        // "201~300".
                        int pageCount = endRankVal / 100 + (endRankVal % 100 == 0 ? 0 : 1);
                        for (int j = 0; j < pageCount; ) {
                            subeventTexts.add(j + "01~" + (++j) + "00");
                        }
                        break;
                    }
                }
            }
            // Falls back to five fixed ranges when no region data exists or no region matched.
            if (subeventTexts.size() == 0) {
                subeventTexts.add("001~100");
                subeventTexts.add("101~200");
                subeventTexts.add("201~300");
                subeventTexts.add("301~400");
                subeventTexts.add("401~500");
            }
        }

        if (rankType == RankType.FOOTBALL_FIFA) {
            subeventTexts.add("男足");
            subeventTexts.add("女足");
        }

        if (rankType == RankType.BASKETBALL_FIBA) {
            subeventTexts.add("男篮");
            subeventTexts.add("女篮");
            subeventTexts.add("青年男篮");
            subeventTexts.add("青年女篮");
        }

        // The first callback receives the confirmed region and subtype. The second is called with
        // the region to rebuild the subtype picker's options.
        RankSelectDialog dialog = new RankSelectDialog(countryTexts, subeventTexts, selectedCountry, selectedSubtype, (country, subtype) -> applyFilter(country, subtype), (country, subtypePicker) -> loadSubOptions(country, subtypePicker));
        // showNow commits the dialog transaction immediately rather than queuing it.
        dialog.showNow(getSupportFragmentManager(), "FirstDialogFragment");
    }

    /**
     * Acts only for world club football and leaves the picker's data alone for the other types. A
     * region with no match sets an empty list. It always returns 0.
     */
    private Integer loadSubOptions(String country, OptionPickerView subtypePicker) {
        if (rankType == RankType.FOOTBALL_WORLD) {

            List<SelectItem> confederations = viewModel.confederations.getData();

            int endRankVal = 0;
            List<String> subTexts = new LinkedList<>();

            for (int i = 0; i < confederations.size(); i++) {
                if (confederations.get(i).getCnName().equals(country)) {
                    endRankVal = confederations.get(i).getSize();

                    int pageCount = endRankVal / 100 + (endRankVal % 100 == 0 ? 0 : 1);
                    for (int j = 0; j < pageCount; ) {
                        subTexts.add(j + "01~" + (++j) + "00");
                    }
                    break;
                }
            }
            subtypePicker.setData(subTexts);
        }
        return 0;
    }

    private Integer applyFilter(String country, String subtype) {
        this.selectedCountry = country;
        this.selectedSubtype = subtype;
        if (rankType == RankType.FOOTBALL_WORLD) {
            // Converts a range label to a page number for 100-row pages by taking the start and
            // dropping its last two digits. For example, "201~300" becomes "201", then "2", so
            // pageStart is 3. "001~100" gives pageStart 1.
            String needStr = subtype.split("~")[0];
            this.pageStart = Integer.parseInt(needStr.substring(0, needStr.length() - 2)) + 1;
        }
        if (rankType == RankType.FOOTBALL_FIFA) {
            // Any label containing "男" counts as men's (0). Every other label counts as women's
            // (1).
            if (subtype.contains("男")) {
                this.subCategory = 0;
            } else {
                this.subCategory = 1;
            }
        }
        // The four labels map to 0–3. An unlisted label leaves subCategory unchanged.
        if (rankType == RankType.BASKETBALL_FIBA) {
            if (subtype.equals("男篮")) {
                this.subCategory = 0;
            }
            if (subtype.equals("女篮")) {
                this.subCategory = 1;
            }
            if (subtype.equals("青年男篮")) {
                this.subCategory = 2;
            }
            if (subtype.equals("青年女篮")) {
                this.subCategory = 3;
            }
        }
        // The region view shows the display name, but the query needs the code, so the name is
        // reverse-looked-up in confederationNames. If no entry matches, the display text itself
        // becomes regionCode.
        countryView.setText(country);
        for (String conf : viewModel.confederationNames.keySet()) {
            if (viewModel.confederationNames.get(conf).equals(country)) {
                country = conf;
                break;
            }
        }
        this.regionCode = country;
        subtypeView.setText(subtype);
        loadData();
        return 0;
    }

    /**
     * 刷新排行榜列表
     */
    void refreshRankList() {
        List<FifaRankData> rankings = viewModel.rankData.getData();
        List<SelectItem> confederations = viewModel.confederations.getData();
        List<MatchLibRankDataModel> data = new LinkedList<>();
        // The adapter is handed the new list before it is filled. On the empty path it keeps just
        // the header row while the list is hidden.
        rankAdapter.setNewData(data);
        MatchLibRankDataModel head = new MatchLibRankDataModel();
        // Type 2 is the header row and type 3 is a team row.
        head.setItemType(2);
        data.add(head);
        if (rankings == null || rankings.size() == 0) {
            showEmpty("暂无数据");
            rankList.setVisibility(View.GONE);
        } else {
            placeholderView.setVisibility(View.GONE);
            rankList.setVisibility(View.VISIBLE);
            for (int i = 0; i < rankings.size(); i++) {
                MatchLibRankDataModel item = new MatchLibRankDataModel();
                item.setIndex(rankings.get(i).rank.intValue());
                // Sport id 1 is used for both football rankings and 2 for FIBA.
                item.setSportId(rankType == RankType.FOOTBALL_WORLD || rankType == RankType.FOOTBALL_FIFA ? 1 : 2);

                item.setLogo(rankings.get(i).teamLogo);
                item.setName(rankings.get(i).teamName);
                // Points, previous points and rank change are cut to whole numbers by intValue and
                // shown as text.
                item.setValue1(rankings.get(i).point.intValue() + "");
                item.setValue2(rankings.get(i).prePoint.intValue() + "");
                item.setValue3(rankings.get(i).rankChange.intValue() + "");
                item.setTeamId(rankings.get(i).teamId.intValue());

                // A positive, negative or zero rank change each gets its own text colour.
                if (rankings.get(i).rankChange > 0) {
                    item.setValue3Color(ColorRes.color_ff6060);
                } else if (rankings.get(i).rankChange < 0) {
                    item.setValue3Color(ColorRes.color_16a854);
                } else if (rankings.get(i).rankChange == 0) {
                    item.setValue3Color(ColorRes.color_666666);
                }

                item.setItemType(3);
                data.add(item);
            }
            rankAdapter.setNewData(data);
        }
    }
}
