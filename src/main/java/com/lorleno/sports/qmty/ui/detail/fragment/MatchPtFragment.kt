/*
 * Shows one match's score panel. newInstance puts the match item and sport type into the
 * arguments, and initViews reads them back after finding every view. From then on PtMatchVM is
 * called with the match id as a string. bindEvent listens to three streams: a check result that
 * shows or hides layout m2b, match data that bindMatch turns into the score, total, ad, corner and
 * analysis rows, and a status that posts false on the event bus. onResume calls firstLoad once and
 * reload on every resume, and pull-to-refresh goes through loadData to requestData. A sportType of
 * 1 selects one set of labels and shows the corner row, while any other value hides it.
 */
package com.lorleno.sports.qmty.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorleno.sports.baselib.api.data.PtMatchBean
import com.lorleno.sports.baselib.utils.ResourceUtils
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView
import com.lorleno.sports.common.base.BaseRefreshFragment
import com.lorleno.sports.common.livedata.LiveDataObserver
import com.lorleno.sports.qmty.data.MatchItemBean
import com.lorleno.sports.qmty.ui.detail.vm.PtMatchVM
import com.lorleno.sports.qmty.ui.detail.widget.PtTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.network.AppConfig
import res.IdRes2
import res.LayoutRes
import res.StringIds
import app.common.RouteNavigator

class MatchPtFragment : BaseRefreshFragment() {
    /** 赛事 ID */
    private var matchId: Int? = null

    /** 赛事详情 */
    private var matchBean: PtMatchBean? = null

    // UI组件
    var refreshLayoutOrNull: SmartRefreshLayout? = null
        /**
         * Only initViews assigns this, and getRefreshLayout hands it to the base class as
         * non-null.
         */
        private set
    private var actionView: TextView? = null
    private var statusText: TextView? = null
    private var totalScoreText: TextView? = null
    private var analysisText: TextView? = null
    private var titleText: TextView? = null

    /** 页面占位,可视化处理异步数据加载状态 */
    private var placeholderView: PlaceholderView? = null

    /** 角球 */
    private var cornerView: PtTextView? = null

    private var adView: PtTextView? = null

    private var scoreView: PtTextView? = null

    private var scoreDetailView: PtTextView? = null

    /** 赛事信息 */
    private var matchItem: MatchItemBean? = null

    /** 体育类型 */
    private var sportType = 1

    /**
     * Lazy, so the view model is created the first time bindEvent, requestData or onResume touches
     * it.
     */
    val ptMatchVM: PtMatchVM by lazy { createViewModel(PtMatchVM::class.java) as PtMatchVM }

    /** 是否为首次 onResume */
    private var needsLoad = true

    override fun getRefreshLayout(): SmartRefreshLayout {
        // Throws if the base class asks for the layout before initViews has assigned it.
        return refreshLayoutOrNull!!
    }

    override fun loadData() {
        requestData()
    }

    override fun bindEvent() {
        // Only error code 133000 shows layout m2b. Any other error, and every success, hides it.
        ptMatchVM.ptCheckData.observe(
            this,
            object : LiveDataObserver<PtMatchBean>() {
                override fun onError(code: Int, hint: String?) {
                    if (code == 133000) {
                        findView<RelativeLayout>(IdRes2.m2b)
                            .setVisibility(View.VISIBLE)
                    } else {
                        findView<RelativeLayout>(IdRes2.m2b)
                            .setVisibility(View.GONE)
                    }
                }

                override fun onSuccess(data: PtMatchBean?) {
                    findView<RelativeLayout>(IdRes2.m2b)
                        .setVisibility(View.GONE)
                }
            }
        )
        ptMatchVM.ptMatchData.observe(
            this,
            object : LiveDataObserver<PtMatchBean>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: PtMatchBean?) {
                    // Load-more is switched off in initViews, so this only clears any indicator
                    // still running.
                    refreshLayoutOrNull?.finishLoadMore()
                    bindMatch(data)
                    // bindMatch ignores null, so a null result shows the empty state only if no
                    // earlier bean was bound. A bean that was bound before keeps the page filled.
                    if (isBeanNullOf()) {
                        showEmpty()
                    }
                }

                override fun onError(code: Int, hint: String?) {
                    super.onError(code, hint)
                    refreshLayoutOrNull?.finishLoadMore()
                    // A failed reload keeps the old data on screen, and the empty state appears
                    // only when nothing has been bound yet.
                    if (isBeanNullOf()) {
                        showEmpty()
                    }
                }
            }
        )
        ptMatchVM.aiStatusData.observe(
            this,
            object : LiveDataObserver<String>() {
                override fun onSuccess(data: String?) {
                    // The string payload is ignored, and every success posts false.
                    LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java)
                        .post(false)
                }
            }
        )
        // Does nothing if actionView is still null at this point.
        actionView?.setOnClickListener { onMyMemberClick(it) }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.r3g
    }

    override fun getPlaceholderView(): PlaceholderView {
        return placeholderView!!
    }

    /**
     * 格式化进球总数
     */
    fun formatScoreText(score: String): String {
        return if (sportType == 1) {
            // Puts the score into a format string, rnl for sportType 1 and rna for any other
            // value.
            String.format(ResourceUtils.getString(StringIds.rnl), score)
        } else {
            String.format(ResourceUtils.getString(StringIds.rna), score)
        }
    }

    override fun requestData() {
        // Sends no request when the arguments had no match item or its matchId was null.
        matchId?.let { ptMatchVM.loadPtMatch(it.toString()) }
    }

    override fun initViews() {
        refreshLayoutOrNull = findView(IdRes2.m2a)
        actionView = findView(IdRes2.m2i)
        statusText = findView(IdRes2.m20)
        totalScoreText = findView(IdRes2.m2e)
        analysisText = findView(IdRes2.m2f)
        titleText = findView(IdRes2.ro9)
        placeholderView = findView(IdRes2.mf)
        cornerView = findView(IdRes2.m2t)
        adView = findView(IdRes2.m24)
        scoreView = findView(IdRes2.m2o)
        scoreDetailView = findView(IdRes2.m2r)
        initRefresh()
        arguments?.let {
            it.apply {
                // Bundle.getInt returns 0 for a missing key, so a fragment created without
                // newInstance gets sportType 0 instead of the field's default of 1.
                sportType = getInt("sportType")
                matchItem = getParcelable("matchItem")
                // The match id is taken from the parcelled item, so the whole page depends on that
                // argument.
                matchId = matchItem?.matchId
            }
        }
        // Only pull-to-refresh stays enabled.
        refreshLayoutOrNull?.setEnableLoadMore(false)
        titleText?.setText(AppConfig.TITLE_TEXT)
        findView<TextView>(IdRes2.m2c)
            .setText(AppConfig.HINT_TITLE)
        findView<TextView>(IdRes2.m28)
            .setText(AppConfig.HINT_CONTENT)
        findView<RelativeLayout>(IdRes2.m2b)
    }

    override fun onResume() {
        super.onResume()
        // The first resume calls firstLoad and then reload. Every later resume calls only reload.
        if (needsLoad) {
            needsLoad = false
            matchId?.let { ptMatchVM.firstLoad(it.toString()) }
        }
        matchId?.let { ptMatchVM.reload(it.toString() + "") }
    }

    /**
     * True until bindMatch has received non-null data, because nothing else assigns matchBean.
     */
    private fun isBeanNullOf(): Boolean = matchBean == null

    private fun onMyMemberClick(v: View) {
        val bundle = Bundle()
        bundle.putBoolean("ischangeDailyTask", true)

        // Opens the member page with the ischangeDailyTask flag set to true.
        RouteNavigator.navigate(activity, bundle, "/USER/MyMemberActivity")
    }

    private fun bindMatch(data: PtMatchBean?) {
        // A null result leaves the cached bean and every view unchanged.
        if (data == null) return
        matchBean = data
        // 标题与状态
        statusText?.setText(getString(if (sportType == 1) StringIds.rnp else StringIds.rn6))
        // Kept for the total computed at the end of this method.
        val hs = data.homeTeamScore
        val gs = data.awayTeamScore
        run {
            val h = data.homeTeamScore
            val a = data.awayTeamScore
            // Only this row gets the numeric scores. The other rows pass -1, -1 and put their text
            // in the last argument.
            scoreView?.setData(
                h, a,
                if (sportType == 1) AppConfig.SCORE_LABEL else getString(StringIds.rn5),
                matchItem?.hostTeamName,
                matchItem?.guestTeamName,
                ""
            )
        }
        run {
            // For example, home 2 and away 1 give "2 - 1".
            val totalScore = "${data.homeTeamScore} - ${data.awayTeamScore}"
            scoreDetailView?.setData(
                -1,
                -1,
                getString(StringIds.rn7),
                matchItem?.hostTeamName,
                matchItem?.guestTeamName,
                totalScore
            )
        }
        adView?.setData(
            -1, -1,
            if (sportType == 1) AppConfig.AD_LABEL else AppConfig.AD_LABEL_OTHER,
            matchItem?.hostTeamName,
            matchItem?.guestTeamName,
            data.adHText + ""
        )
        // Built the same way as the score detail row, for example corners 5 and 3 give "5 - 3".
        cornerView?.setData(
            -1,
            -1,
            getString(StringIds.rns),
            matchItem?.hostTeamName,
            matchItem?.guestTeamName,
            "${data.homeTeamCorner} - ${data.awayTeamCorner}"
        )
        // 角球
        cornerView?.setVisibility(if (sportType == 1) View.VISIBLE else View.GONE)
        // 分析文本
        analysisText?.text = data.analysis
        // 总进球
        val total = hs + gs
        // Sum of both scores, so 2 and 1 give "3", which is then formatted by sport type.
        totalScoreText?.text = formatScoreText(total.toString())
    }

    companion object {
        /**
         * The keys here must match the ones initViews reads, or sportType and matchId fall back to
         * 0 and null.
         */
        fun newInstance(
            matchItem: MatchItemBean?,
            sportType: Int
        ): MatchPtFragment {
            val fragment = MatchPtFragment()
            val bundle = Bundle()
            bundle.putParcelable("matchItem", matchItem)
            bundle.putInt("sportType", sportType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
