/*
 * Publishes a material post for one or two matches: it reads MaterialPublishParams from the launch
 * intent, asks the view model for the matches' odds and the publish rule, and shows them in two
 * match views and a price selector. A submit first checks the odd selections, the title, the
 * reason and the price, then goes through the optional no-price dialog and inspectThenSubmit,
 * which runs the title check, then the reason check, then submitPublish. Loaded matches arrive
 * through matchListData into showMatches. A later odds refresh goes through refreshOdds and
 * oddsRefreshData into refreshMatches. matchIds is filled once in setupData and reused by the
 * page-error retry and the odds refresh. showMatches reads team ranks from publishParams by index,
 * so that list must keep the same order as the loaded data.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import adcheck.AdChecker;

import app.common.HapticFeedback;
import app.network.AppConfig;
import app.util.ClickGuard;
import app.core.prefs.DateFormatter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.data.bean.InspectionType;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.qmty1.ui.home.widget.ComInfoDialog;
import com.lorleno.sports.qmty2.model.entity.MatchInfoBean;
import com.lorleno.sports.qmty2.model.entity.MaterialOddViewModel;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishMatchViewModel;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishParams;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishReqBody;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishReqMatch;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishReqMatchOdd;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishRule;
import com.lorleno.sports.qmty2.model.entity.MaterialPublishSuccessEvent;
import com.lorleno.sports.qmty2.model.entity.OddInfoBean;
import com.lorleno.sports.qmty2.model.vm.MaterialPublishPresenterVM;
import com.lorleno.sports.qmty2.view.ui.dialog.MaterialToastDialog;
import com.lorleno.sports.qmty2.view.widget.MaterialPriceSelectorView;
import com.lorleno.sports.qmty2.view.widget.MaterialPublishMatchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import toast.ToastUtils;

import api.ApiResult;

/**
 * 基料发布
 */
public class ConversationListActivity extends BaseRefreshActivity {

    private PlaceholderView placeholderView;
    private ImageView backButton;
    private TextView publishButton;
    /**
     * Always bound by showMatches; validateAndSubmit reads its selection only while it is visible.
     */
    private MaterialPublishMatchView firstMatchView;
    /**
     * Shown together with matchDivider only when the loaded list has more than one entry. While it
     * is hidden, validateAndSubmit skips it.
     */
    private MaterialPublishMatchView secondMatchView;
    private View matchDivider;
    private EditText titleInput;
    private EditText reasonInput;
    private MaterialPriceSelectorView priceSelector;

    /**
     * vm
     */
    private MaterialPublishPresenterVM viewModel;
    /**
     * Taken from the "params" extra. It stays null when the extra is missing or of another type,
     * and then no matches are requested. Also read by showMatches for team ranks and on publish
     * success for isFromMatchSelect.
     */
    private MaterialPublishParams publishParams;
    /**
     * Ids of the non-null matches in publishParams, in list order, with duplicates kept. Filled
     * once in setupData and passed again to loadMatches on retry and to refreshOdds after an
     * odds-change failure.
     */
    private List<String> matchIds = new ArrayList<>();

    // 机审开关（true：开启；false：关闭
    private boolean adCheckEnabled = true;

    //当前是否有标题机审
    private boolean reasonInspectPending = false;


    /**
     * Puts the params under "params", the key initView reads back. A Fragment host starts the
     * screen through its own startActivity, with its activity as the intent context. An Activity
     * host starts it directly. A null owner or any other LifecycleOwner does nothing.
     */
    public static void start(LifecycleOwner lifecycleOwner, MaterialPublishParams materialPublishParams) {
        if (null == lifecycleOwner) {
            return;
        }

        if (lifecycleOwner instanceof Fragment) {
            Fragment fm = (Fragment) lifecycleOwner;
            Intent toPublishIntent = new Intent(fm.getActivity(), ConversationListActivity.class);
            toPublishIntent.putExtra("params", materialPublishParams);
            fm.startActivity(toPublishIntent);
        } else if (lifecycleOwner instanceof Activity) {
            Activity activity = (Activity) lifecycleOwner;
            Intent toPublishIntent = new Intent(activity, ConversationListActivity.class);
            toPublishIntent.putExtra("params", materialPublishParams);
            activity.startActivity(toPublishIntent);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_material_publish;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MaterialPublishPresenterVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findView(IdRes.root_layout);
        initRefreshLayout();
        // The screen uses the base refresh activity only for its placeholder states, so
        // pull-to-refresh and load-more are both turned off.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        backButton = (ImageView) findView(IdRes.iv_back);
        publishButton = (TextView) findView(IdRes.tv_publish_matrial);
        firstMatchView = (MaterialPublishMatchView) findView(IdRes.pmv_first_match);
        secondMatchView = (MaterialPublishMatchView) findView(IdRes.pmv_second_match);
        matchDivider = findView(IdRes.v_match_divider);
        titleInput = (EditText) findView(IdRes.et_material_title);
        reasonInput = (EditText) findView(IdRes.et_material_reason);
        priceSelector = (MaterialPriceSelectorView) findView(IdRes.ps_material_price);
        // The instanceof check rejects both a missing extra (null) and a value of another type,
        // leaving publishParams null.
        Intent rtIntent = getIntent();
        if (null != rtIntent) {
            Serializable serializable = rtIntent.getSerializableExtra("params");
            if (serializable instanceof MaterialPublishParams) {
                publishParams = (MaterialPublishParams) serializable;
            }
        }
    }

    @Override
    protected void initListener() {
        // Retry reloads only when setupData collected at least one id. With none, tapping retry
        // does nothing.
        placeholderView.setPageErrorRetryListener(v -> {
            if (matchIds != null && !matchIds.isEmpty()) {
                showPageLoading();
                viewModel.loadMatches(matchIds);
            }
        });
        backButton.setOnClickListener(v -> closePage());
        publishButton.setOnClickListener(v -> {
            // Rapid repeat taps are dropped, so one press cannot start validation and submission
            // twice.
            if (ClickGuard.isFastClick()) return;
            validateAndSubmit();
        });

        // 提交按钮震动反馈
        HapticFeedback.INSTANCE.register(publishButton);

        // 标题输入监听
        titleInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the reason field's current text so the button state reflects both inputs.
                // Any exception is printed and swallowed so typing is not interrupted.
                try {
                    String title = s.toString().trim();
                    String reason = reasonInput.getText().toString().trim();
                    updateSubmitState(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 理由输入监听
        reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = titleInput.getText().toString().trim();
                    // Same as the title watcher, except the edited text here is the reason and the
                    // title is read from its field.
                    String reason = s.toString().trim();
                    updateSubmitState(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Hooks the four LiveData results to the UI. LiveData delivers to these observers only
        // while this activity is at least started.
        observeViewModel();
    }


    //================= Activity methods =================

    @Override
    protected void setupData() {
        // Each non-null match contributes its id, and a full-page loading state covers the screen
        // until matchListData reports back. The publish rule is requested in every case, so the
        // price selector can be set up even without matches.
        if (null != publishParams) {
            List<MaterialPublishMatch> publishMatches = publishParams.getMatchList();
            if (null != publishMatches && !publishMatches.isEmpty()) {
                int count = publishMatches.size();
                for (int i = 0; i < count; i++) {
                    MaterialPublishMatch match = publishMatches.get(i);
                    if (null != match) {
                        matchIds.add(match.getMatchId());
                    }
                }

                if (!matchIds.isEmpty()) {
                    showPageLoading();
                    viewModel.loadMatches(matchIds);
                }
            }
        }
        viewModel.loadPublishRule();
    }


    @Override
    public void onBackPressed() {
        // closePage finishes the activity, and then the default back handling also runs.
        closePage();
        super.onBackPressed();
    }


    /**
     * Clicks are handled by the listeners set in initListener, so this base-class hook stays
     * empty.
     */
    @Override
    protected void onViewClick(View view) {
    }

    /**
     * 提交基料
     */
    private void validateAndSubmit() {
        // Checks run in a fixed order, and the first failure shows one toast dialog and returns.
        // The order is: a selected odd in each visible match, at least one match, title length 10
        // to 50, reason length 30 to 1000, then the price. Example: a 9-character title stops at
        // the title length check, before the reason is read.
        MaterialPublishReqBody reqBody = new MaterialPublishReqBody();

        // 比赛列表
        List<MaterialPublishReqMatch> reqMatches = new ArrayList<>();
        // A visible view with data but no selected odd blocks the submit. A visible view whose
        // getData returns null is skipped and adds no match.
        if (firstMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel viewModel = firstMatchView.getData();
            if (null != viewModel) {
                List<MaterialOddViewModel> selectOdd = viewModel.getSelectOdd();
                if (null == selectOdd || selectOdd.isEmpty()) {
                    showToast(AppConfig.NO_ODD_SELECTED_TIP);
                    return;
                }
                MaterialPublishReqMatch reqMatch = buildReqMatch(viewModel);
                reqMatches.add(reqMatch);
            }
        }

        if (secondMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel viewModel = secondMatchView.getData();
            if (null != viewModel) {
                List<MaterialOddViewModel> selectOdd = viewModel.getSelectOdd();
                if (null == selectOdd || selectOdd.isEmpty()) {
                    showToast(AppConfig.NO_ODD_SELECTED_TIP);
                    return;
                }

                MaterialPublishReqMatch reqMatch = buildReqMatch(viewModel);
                reqMatches.add(reqMatch);
            }
        }


        // 等级标签和作者名传空字符
        reqBody.setLevelLabel("");
        reqBody.setAuthorName("");

        // Covers the case where neither view added a match, e.g. both getData calls returned null.
        // reqMatches itself is never null here.
        if (null == reqMatches || reqMatches.isEmpty()) {
            showToast(AppConfig.NO_ODD_SELECTED_TIP);
            return;
        }
        reqBody.setMatchList(reqMatches);

        // 标题输入验证
        String title = titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(StringRes.material_publish_toast_title));
            return;
        }

        //非法验证
        if (title.length() < 10) {
            showToast(getString(StringRes.material_publish_toast_title_length));
            return;
        }
        
        //非法验证
        if (title.length() > 50) {
            showToast(getString(StringRes.material_publish_toast_title_max_length));
            return;
        }
        reqBody.setTitle(title);


        // 理由输入验证
        String reason = reasonInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(StringRes.material_publish_toast_reason));
            return;
        }

        // Same scheme for the trimmed reason: 29 chars are too short, and 1000 pass while 1001
        // fail.
        if (reason.length() < 30) {
            showToast(getString(StringRes.material_publish_toast_empty_reason));
            return;
        }


        if (reason.length() > 1000) {
            showToast(getString(StringRes.material_publish_toast_max_reason));
            return;
        }
        reqBody.setReason(reason);

        // 价格验证
        String price = currentPrice();
        String payType = priceSelector.getPayType();
        // An empty price opens a confirm dialog. Confirm publishes for free with price and pay
        // type "0"; cancel only closes the dialog and nothing is sent. The callback reuses the
        // body built above, so the checks are not repeated on confirm.
        if (TextUtils.isEmpty(price)) {
            CommonDialog dialog = new CommonDialog(this, getString(StringRes.material_publish_dialog_no_price_title), getString(StringRes.material_publish_dialog_no_price_content));
            dialog.show();
            dialog.setCancelText(getString(StringRes.txt_cancel));
            dialog.setCallback(new CommonDialog.CommonDialogCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    //不设置价格
                    reqBody.setPrice("0");
                    reqBody.setPayType("0");

                    inspectThenSubmit(reqBody);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
        } else {
            // A price of exactly "0" is treated as free and forces pay type "0", whatever the
            // selector reports. Any other string is sent unchanged with the selector's pay type.
            if (!"0".equals(price)) {
                reqBody.setPrice(price);
                reqBody.setPayType(payType);
            } else {
                reqBody.setPrice("0");
                reqBody.setPayType("0");
            }

            inspectThenSubmit(reqBody);
        }
    }


    /**
     * Writes the checker's marked text into a field, ignoring a null field and swallowing any
     * exception from setText. Replacing the text also fires the field's watcher, which recomputes
     * the publish button state.
     */
    private void setTextSafely(EditText editText, SpannableString text) {
        try {
            if (editText != null) {
                editText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示场次信息
     */
    private void showMatches(List<MaterialPublishMatchViewModel> dataList) {
        // Expects a non-empty list, which the matchListData observer ensures. Expects
        // publishParams to list the matches in the same order, with at least as many entries,
        // since ranks are read from it by index. Only the first two entries are shown: a list of
        // three binds entries 0 and 1 with the divider and ignores the third.
        boolean showDivider = dataList.size() > 1;
        MaterialPublishMatchViewModel firstViewModel = dataList.get(0);
        MaterialPublishMatch firstMatch = publishParams.getMatchList().get(0);
        String firstHostRank = firstMatch.getHostTeamRank();
        String firstGuestRank = firstMatch.getGuestTeamRank();
        firstMatchView.bindMatch(firstViewModel, showDivider, firstHostRank, firstGuestRank);
        if (showDivider) {
            MaterialPublishMatchViewModel secondViewModel = dataList.get(1);
            MaterialPublishMatch secondMatch = publishParams.getMatchList().get(1);
            String secondHostRank = secondMatch.getHostTeamRank();
            String secondGuestRank = secondMatch.getGuestTeamRank();
            secondMatchView.bindMatch(secondViewModel, showDivider, secondHostRank, secondGuestRank);
            secondMatchView.setVisibility(View.VISIBLE);
            matchDivider.setVisibility(View.VISIBLE);
        } else {
            secondMatchView.setVisibility(View.GONE);
            matchDivider.setVisibility(View.GONE);
        }
    }


    /**
     * Updates only the odds of the views already bound, keeping the ranks and visibility
     * showMatches set. The second view changes only when the new list has more than one entry.
     */
    private void refreshMatches(List<MaterialPublishMatchViewModel> dataList) {
        boolean showDivider = dataList.size() > 1;
        MaterialPublishMatchViewModel firstViewModel = dataList.get(0);
        firstMatchView.updateOdds(firstViewModel, showDivider);
        if (showDivider) {
            MaterialPublishMatchViewModel secondViewModel = dataList.get(1);
            secondMatchView.updateOdds(secondViewModel, showDivider);
        }
    }

    /**
     * 显示toast弹窗
     */
    public void showToast(String msg) {
        // Shows the message in a dialog instead of a system toast. Confirm dismisses it, and the
        // cancel callback does nothing.
        MaterialToastDialog toastDialog = new MaterialToastDialog(this, msg, false);
        toastDialog.show();
        toastDialog.setConfirmCancelListener(new ComInfoDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                toastDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 构建reqMatch实体
     */
    private MaterialPublishReqMatch buildReqMatch(MaterialPublishMatchViewModel matchViewModel) {
        // Copies the selected odds and the match info into one request item. validateAndSubmit
        // calls it only after checking that selectOdd is non-empty. The first selection fills ods
        // and ptResult; a second one fills the bothOds and bothPtResult fields; any further
        // selections are ignored.
        MaterialPublishReqMatch reqMatch = new MaterialPublishReqMatch();
        List<MaterialOddViewModel> selectOdd = matchViewModel.getSelectOdd();
        MatchInfoBean match = matchViewModel.getMatch();
        MaterialOddViewModel selectFirstPlayOdd = selectOdd.get(0);

        if (null != selectFirstPlayOdd) {
            reqMatch.setOds(selectFirstPlayOdd.getValue());
            reqMatch.setPtResult(selectFirstPlayOdd.getPtsResult(match.getSportType()));
        }

        // 双选时设置第二个选项
        if (selectOdd.size() > 1) {
            MaterialOddViewModel selectSecondPlayOdd = selectOdd.get(1);
            if (null != selectSecondPlayOdd) {
                reqMatch.setBothOds(selectSecondPlayOdd.getValue());
                reqMatch.setBothPtResult(selectSecondPlayOdd.getPtsResult(match.getSportType()));
            }
        }

        if (null != match) {
            String playType = matchViewModel.getPlayType();
            reqMatch.setGuestTeamName(match.getGuestTeamName());
            reqMatch.setHostTeamName(match.getHostTeamName());
            reqMatch.setLabels(match.getLabels());
            reqMatch.setLeagueId(match.getLeagueId());
            reqMatch.setLeagueName(match.getLeagueName());
            reqMatch.setMatchId(match.getMatchId());
            reqMatch.setMatchStatus(match.getStatus());
            // matchTime is turned into a long through NumberUtils.toLong and sent formatted as
            // "yyyy-MM-dd HH:mm:ss".
            reqMatch.setMatchTime(DateFormatter.format(NumberUtils.toLong(match.getMatchTime()), "yyyy-MM-dd HH:mm:ss"));
            reqMatch.setPlayType(playType);
            reqMatch.setSportId(match.getSportType());

            //构建赔率对象
            OddInfoBean oddInfo = matchViewModel.getPlayOdd();
            // Without play odds, the item goes out with its match fields set but no hp and no
            // matchOdd.
            if (null == oddInfo) {
                return reqMatch;
            }

            // Play types "1", "3" and "5" send getOvalueNum as hp, both on the item and inside
            // matchOdd. Every other type sends an empty string in both places; e.g. playType "2"
            // gives hp "".
            boolean isAsiaOdd = "1".equals(playType) || "3".equals(playType) || "5".equals(playType);
            reqMatch.setHp(isAsiaOdd ? oddInfo.getOvalueNum() : "");

            MaterialPublishReqMatchOdd matchOdd = new MaterialPublishReqMatchOdd();
            matchOdd.setWin(oddInfo.getValueForType1());

            //和局要根据玩法来区分
            if ("2".equals(playType) || "5".equals(playType)) {
                matchOdd.setDraw(oddInfo.getValueForTypeX());

            } else if ("3".equals(playType)) {
                matchOdd.setDraw(oddInfo.getOvalueNum());

            } else {
                matchOdd.setDraw(oddInfo.getOvalue());
            }

            matchOdd.setLose(oddInfo.getValueForType2());

            //玩法id
            matchOdd.setPlayType(oddInfo.getTypeId());
            matchOdd.setHp(isAsiaOdd ? oddInfo.getOvalueNum() : "");

            reqMatch.setMatchOdd(matchOdd);
        }

        return reqMatch;
    }


    /**
     * 观察viewModel事件
     */
    private void observeViewModel() {
        // 观察该场次下玩法赔率.第一次进入发布基料时候，获取赔率内容
        viewModel.matchListData.observe(this, (ApiResult<List<MaterialPublishMatchViewModel>> result) -> {
            // Ends the full-page loading started by setupData or the retry. A null result or empty
            // data shows the page error and hides the publish button, so nothing can be sent
            // without matches. A non-empty server message is shown in place of the default text.
            hidePageLoading();

            // 数据为空
            if (null == result) {
                showPageError(getString(StringRes.material_publish_match_error));

                publishButton.setVisibility(View.GONE);
                return;
            }

            List<MaterialPublishMatchViewModel> viewModelList = result.getData();
            if (null == viewModelList || viewModelList.isEmpty()) {
                String message = result.getMessage();
                showPageError(TextUtils.isEmpty(message) ? getString(StringRes.material_publish_match_error) : message);

                publishButton.setVisibility(View.GONE);
                return;
            }

            publishButton.setVisibility(View.VISIBLE);
            showMatches(viewModelList);
        });

        // 更新赔率
        viewModel.oddsRefreshData.observe(this, (ApiResult<List<MaterialPublishMatchViewModel>> result) -> {
            // 数据为空
            if (null == result) {
                // Odds refresh failures only show a system toast; the match views keep the odds
                // they already display.
                ToastUtils.show(getString(StringRes.material_publish_match_error));
                return;
            }

            List<MaterialPublishMatchViewModel> viewModelList = result.getData();
            if (null == viewModelList || viewModelList.isEmpty()) {
                String message = result.getMessage();
                message = TextUtils.isEmpty(message) ? getString(StringRes.material_publish_match_error) : message;
                ToastUtils.show(message);
                return;
            }

            refreshMatches(viewModelList);
        });

        // 提交基料
        viewModel.publishResult.observe(this, (ApiResult<String> result) -> {
            // Closes the loading dialog opened by submitPublish, whatever the outcome.
            dismissLoadingDialog();

            // 数据为空
            if (null == result) {
                ToastUtils.show(getString(StringRes.material_publish_match_error));
                return;
            }

            // On success it posts MaterialPublishSuccessEvent under KEY_MATERIAL_PUBLISH_SUCCESS
            // and opens BaskBMatchActivity with the result data and isFromMatchSelect from the
            // launch params. It then finishes this screen, so the form cannot be sent again.
            if (result.isSuccess()) {
                //发送发布成功事件
                LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).post(new MaterialPublishSuccessEvent());

                BaskBMatchActivity.start(this, result.getData(), publishParams.isFromMatchSelect());
                finish();
                return;
            }

            String message = result.getMessage();
            // Either error code 80037 or a message equal to AppConfig.ODDS_CHANGED_TIP reloads the
            // odds for every id in matchIds and shows that fixed tip instead of the server
            // message.
            if ((80037 == result.getCode()) || AppConfig.ODDS_CHANGED_TIP.equals(message)) {
                removeMatchIds();
                ToastUtils.show(AppConfig.ODDS_CHANGED_TIP);
                return;
            }

            message = TextUtils.isEmpty(message) ? getString(StringRes.material_publish_match_error) : message;
            ToastUtils.show(message);
        });


        // 观察基料发布配置
        viewModel.publishRuleData.observe(this, (ApiResult<MaterialPublishRule> result) -> {
            // A null or failed rule result leaves the price selector unchanged; only a successful,
            // non-null rule is applied.
            dismissLoadingDialog();

            if (null == result) {
                return;
            }

            if (result.isSuccess()) {
                MaterialPublishRule rule = result.getData();
                if (null != rule) {
                    priceSelector.setPublishRule(rule);
                }
            }
        });
    }


    /**
     * 输入理由机审
     */
    private void checkReason(MaterialPublishReqBody body) {
        // Sends the trimmed reason to AdChecker with the same inspection type as the title, and
        // writes any marked text back into the reason field.
        AdChecker.getInstance().check(
                2,
                body.getReason(),
                InspectionType.MATERIAL_COMMENT,
                this,
                new AdChecker.CheckCallback() {
                    @Override
                    public void onResult(int result1) {
                        // Submission happens only when the title check did not go through onError;
                        // after a title error the reason is still checked so its text can be
                        // marked, but nothing is sent. Only a result1 of exactly 200 submits.
                        if (!reasonInspectPending) {
                            if (result1 == 200) {
                                submitPublish(body);
                            } else {
                                ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                            }
                        }
                    }

                    @Override
                    public void onHighlight(SpannableString text) {
                        setTextSafely(reasonInput, text);
                    }
                }
        );
    }

    /**
     * 输入标题机审
     */
    private void checkTitle(MaterialPublishReqBody body) {
        // 检测标题
        AdChecker.getInstance().check(
                1,
                body.getTitle(),
                InspectionType.MATERIAL_COMMENT,
                ConversationListActivity.this,
                new AdChecker.CheckCallback() {

                    @Override
                    public void onResult(int result) {
                        // Clears the flag that onHighlight may have set, so the reason result that
                        // follows can submit. A result other than 200 stops the chain with a
                        // toast, and the reason is never checked.
                        reasonInspectPending = false;
                        if (result == 200) {
                            checkReason(body);
                        } else {
                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    }

                    @Override
                    public void onHighlight(SpannableString text) {
                        // The flag is set before checkReason starts, so the reason's onResult does
                        // not submit while the flag stays set.
                        setTextSafely(titleInput, text);
                        reasonInspectPending = true;
                        checkReason(body);
                    }
                }
        );
    }

    /**
     * 先判断是否开启机审，如果开启，检测内容。否则直接提交
     */
    private void inspectThenSubmit(MaterialPublishReqBody body) {
        // When the check is on, submitPublish runs only from the reason check's callback;
        // otherwise the body is sent at once.
        if (adCheckEnabled) {
            checkTitle(body);
        } else {
            submitPublish(body);
        }
    }


    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState(String title, String reason) {
        // Enabled and selected together only when both trimmed texts are non-empty. Length limits
        // are checked later in validateAndSubmit, not here.
        publishButton.setEnabled(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason));
        publishButton.setSelected(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason));
    }

    private void submitPublish(MaterialPublishReqBody body) {
        // Shows the blocking loading dialog that the publishResult observer dismisses.
        showLoadingDialog();
        viewModel.publish(body);
    }

    /**
     * 关闭发布页面
     */
    private void closePage() {
        finish();
    }

    /**
     * 获取当前选中价格
     */
    private String currentPrice() {
        // Returns the selector's price string unchanged; an empty value leads to the no-price
        // dialog in validateAndSubmit.
        String price = priceSelector.getPrice();
        return price;
    }

    /**
     * 判断是否点击非输入框区域
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        // Tests the touch point against the focused EditText's bounds taken from
        // getLocationInWindow. The comparisons are strict, so a touch exactly on an edge counts as
        // outside. Example: a field at left 20 with width 100 spans 20 to 120, so x = 120 is
        // outside. Null focus or a view that is not an EditText gives false.
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            boolean isInnerWidth = (event.getX() > left) && (event.getX() < right);
            boolean isInnerHeight = (event.getY() > top) && (event.getY() < bottom);
            return !(isInnerWidth && isInnerHeight);
        }
        return false;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, so the keyboard is hidden once when a gesture starts outside
        // the focused field. The event is always passed to super, so the touched view still
        // receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutside(view, event)) {
                KeyboardUtils.hideSoftInput(getHostActivity());
            }
        }
        return super.dispatchTouchEvent(event);
    }
    
    private void removeMatchIds() {
        // Keeps matchIds as it is and asks the view model to refresh odds for all of them; the
        // results arrive through oddsRefreshData.
        viewModel.refreshOdds(matchIds);
    }
}
