/*
 * Shows a live-anchor tab: one featured anchor plays in an inline video card above a two-column
 * grid of the other live anchors, and an optional bottom sliding panel lists hot or followed teams
 * next to a flipping banner. The view model's refreshData result picks the featured anchor, fills
 * anchorList and calls bindAnchorInfo, which chooses a play-URL provider and hands the URL to
 * playVideo. Hot-info results fill hotItems and appointedItems, and tabType decides which of the
 * two lists reaches the panel adapter and the banner. The isShowBottom argument decides whether
 * the panel is laid out at all and whether hot info is loaded. Lifecycle callbacks detach, pause
 * and reattach the shared videoView, while event-bus messages trigger reloads, skin updates and
 * panel collapse.
 */
package com.lorleno.sports.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videocontroller.HotAnchorVideoController
import com.dueeeke.videocontroller.component.match.MatchErrorView
import com.dueeeke.videocontroller.component.match.MatchPrepareView
import com.dueeeke.videoplayer.videoview.DanmukuVideoView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorleno.sports.anchor.AnchorHotInfoItem
import com.lorleno.sports.anchor.AnchorInfo
import com.lorleno.sports.anchor.ChildAnchor
import com.lorleno.sports.baselib.data.UserInfo
import com.lorleno.sports.baselib.utils.DimenUtils
import com.lorleno.sports.baselib.utils.NumberUtils
import com.lorleno.sports.baselib.utils.ViewUtils
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView
import com.lorleno.sports.common.base.BaseRefreshFragment
import com.lorleno.sports.common.manager.PlayUrlProvider
import com.lorleno.sports.common.manager.LivePlayUrlProvider
import com.lorleno.sports.common.manager.RobotPlayUrlProvider
import com.lorleno.sports.common.manager.UserManager
import com.lorleno.sports.common.webview.LiveWebview
import com.lorleno.sports.launcher.entity.LiveParams
import com.lorleno.sports.main.anchor.adapter.AnchorsAdapter
import com.lorleno.sports.main.home.adapter.AnchorLiveFlipperAdapter
import com.lorleno.sports.main.home.adapter.FlipperBanner
import com.lorleno.sports.main.home.adapter.HotTeamAdapter
import com.lorleno.sports.main.home.vm.AnchorLiveVM
import com.lorleno.sports.main.widget.expand.ExpandableRecyclerView
import com.lorleno.sports.main.widget.viewdrag.SlidingUpPanelLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.superplayer.SuperPlayerGlobalConfig
import com.tencent.superplayer.SuperPlayerView
import com.youth.banner.listener.OnPageChangeListener
import app.network.DomainManager
import event.RefreshRateEvent
import app.common.HapticFeedback
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import match.LeagueUtils
import navigation.LiveRoomNavigator
import res.R
import skin.ResourceUtils
import app.skin.SkinManager
import app.core.prefs.CollectionUtils2
import app.core.prefs.ImageLoader
import app.core.prefs.NumberFormatUtils
import java.util.ArrayList
import java.util.HashMap

class AnchorLiveFragment : BaseRefreshFragment() {
    /**
     * Built once in initVideoViews; playVideo and onResume detach it from the player for special
     * leagues and put it back otherwise.
     */
    private var videoController: HotAnchorVideoController? = null
    private var viewModel: AnchorLiveVM? = null
    /**
     * The featured anchor, taken from index 0 of each refresh and removed from the grid list;
     * playVideo re-inserts it at the top of the grid when it cannot be played.
     */
    private var anchorInfo: AnchorInfo? = null
    /**
     * Replaced on every bindAnchorInfo: a robot provider when isRobot is 1, otherwise a live
     * provider, both fed the anchor's playAddr.
     */
    private var playerProvider: PlayUrlProvider? = null
    /**
     * Set in bindAnchorInfo before playVideo reads it; when true, the player shows webView as a
     * muted mask instead of starting the stream under the controller.
     */
    private var isSpecialLeague = false
    /**
     * Cleared only by the offline branch of playVideo; onResume reattaches the player only while
     * this is true.
     */
    private var isPlayable = true
    /**
     * Tracks whether the panel slid past halfway; onResume and onHiddenChanged re-post it as the
     * main tab shadow state.
     */
    private var isPanelExpanded = false

    private var videoView: DanmukuVideoView? = null
    private var webView: LiveWebview? = null

    private val anchorCard by lazy { findView<CardView>(R.id.anchor_card) }
    private val slidingView by lazy { findView<LinearLayout>(R.id.sliding_view) }
    private val slidingLayout by lazy { findView<SlidingUpPanelLayout>(R.id.slidingUpPanelLayout) }
    private val flContent by lazy { findView<FrameLayout>(R.id.fl_content) }

    private val placeholder by lazy { findView<HomePlaceholderView>(R.id.ph_view) }
    private val anchorLiveRv by lazy { findView<RecyclerView>(R.id.anchor_live_rv) }
    private val bannerBg by lazy { findView<View>(R.id.banner_bg) }
    private val bottomContent1 by lazy { findView<ConstraintLayout>(R.id.bottom_content1) }
    private val bottomContent2 by lazy { findView<ConstraintLayout>(R.id.bottom_content2) }

    private val bgView by lazy { findView<View>(R.id.bg_view) }
    private val llLiveVideoContainer by lazy { findView<LinearLayout>(R.id.ll_live_video_container) }
    private val tvBanner by lazy { findView<FlipperBanner>(R.id.tv_banner) }

    private val anchorRv by lazy { findView<ExpandableRecyclerView>(R.id.anchor_rv) }
    private val flEmpty by lazy { findView<FrameLayout>(R.id.fl_empty) }
    private val tvTeamName by lazy { findView<TextView>(R.id.tv_team_name) }
    private val tvNick by lazy { findView<TextView>(R.id.tv_nick) }
    private val tvFollowNum by lazy { findView<TextView>(R.id.tv_follow_num) }
    private val ivPhoto by lazy { findView<ImageView>(R.id.iv_photo) }
    private val flLiveVideoContainer by lazy { findView<FrameLayout>(R.id.fl_live_video_container) }

    /**
     * Backing list shared with anchorsAdapter; it never holds the featured anchor right after a
     * refresh.
     */
    private val anchorList: MutableList<AnchorInfo?> = ArrayList()
    private val tournamentId: String? by lazy { arguments?.getString("tournamentId") }
    private val tabName: String? by lazy { arguments?.getString("tabName") }
    /**
     * getBoolean gives false for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val isShowBottom: Boolean? by lazy { arguments?.getBoolean("isShowBottom") }
    private val anchorsAdapter: AnchorsAdapter by lazy { AnchorsAdapter(anchorList) }
    private val hotTeamAdapter: HotTeamAdapter by lazy { HotTeamAdapter() }
    /**
     * hotItems keeps every hot-info item; appointedItems keeps the subset with userIsAppointment
     * true; tabType picks which one is shown.
     */
    private val hotItems: MutableList<AnchorHotInfoItem> = mutableListOf()
    private val appointedItems: MutableList<AnchorHotInfoItem> = mutableListOf()

    /**
     * Cleared by the first refreshData result; until then tab_select reloads are skipped and
     * onResume does not start playback.
     */
    private var isFirstLoad = true
    /**
     * Set to 1 by the hot-team tab views and to 2 by the followed-team tab views; the hot-info
     * observer reads it to pick hotItems or appointedItems.
     */
    private var tabType = 1
    private var needGuide = true

    override fun isLazyLoad(): Boolean = true

    override fun getLayoutId(): Int = R.layout.anchor_live_fragment

    override fun getPlaceholderView(): PlaceholderView = findView(R.id.ph_view)

    override fun getRefreshLayout(): SmartRefreshLayout = findView(R.id.srl_refresh)

    /**
     * Also used as the placeholder's retry action. Shows the loading state, refreshes anchors, and
     * loads hot info only when the bottom panel exists.
     */
    override fun loadData() {
        showLoading()
        viewModel?.refresh()
        if (isShowBottom!!) {
            viewModel?.loadHotInfo()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getViewModel(AnchorLiveVM::class.java)
        // toString() on a null tournamentId passes the text "null" rather than null.
        viewModel?.setTournamentId(tournamentId.toString())
    }

    override fun initView() {
        // 调整高度
        val layoutParams = anchorCard.layoutParams as ViewGroup.MarginLayoutParams
        // With the panel shown, its collapsed height is 36dp, and fl_content gets the same bottom
        // padding so the grid's last rows are not covered by the collapsed panel.
        if (isShowBottom == true) {
            slidingView.visibility = View.VISIBLE
            slidingLayout.shadowHeight = CollectionUtils2.dp2px(4)
            slidingLayout.panelHeight = CollectionUtils2.dp2px(36)
            flContent.setPadding(0, 0, 0, CollectionUtils2.dp2px(36))
            layoutParams.topMargin = CollectionUtils2.dp2px(16)
        } else {
            slidingView.visibility = View.GONE
            slidingLayout.shadowHeight = CollectionUtils2.dp2px(0)
            slidingLayout.panelHeight = CollectionUtils2.dp2px(0)
            flContent.setPadding(0, 0, 0, 0)
            layoutParams.topMargin = 0
        }
        // Reassigning the params is what applies the new top margin.
        anchorCard.layoutParams = layoutParams

        // Runs after layout and overrides the shadow height set above; both branches leave the
        // shadow at 0 and only the placeholder background differs by skin.
        slidingLayout.post {
            if (SkinManager.getInstance().isDefaultSkin()) {
                slidingLayout.shadowHeight = 0
                placeholder.bgDraw = null
            } else {
                placeholder.bgDraw = resources.getDrawable(R.drawable.bg_match_placeholder_view)
                slidingLayout.shadowHeight = CollectionUtils2.dp2px(0)
            }
        }
        // 初始化刷新控件
        initRefreshLayout()
        setEnableRefresh(true)
        setEnableLoadMore(false)

        // 初始化视频播放器
        initVideoViews()
        initTabs()

        // Stable ids let the grid keep item views across the notifyDataSetChanged calls used
        // throughout.
        anchorsAdapter.setHasStableIds(true)

        anchorLiveRv.layoutManager = GridLayoutManager(mContext, 2)

        anchorLiveRv.adapter = anchorsAdapter
        anchorLiveRv.isFocusable = false
    }

    /**
     * Wires two pairs of views that act as one control: tvLiving and hot_team_tv both select the
     * hot-team tab, while team_head_view and iv_focus_team both select the followed-team tab. Each
     * handler reloads hot info and sets tabType, and the hot-info observer then chooses the list
     * to show.
     */
    private fun initTabs() {
        val tvLiving = findView<TextView>(R.id.tvLiving)
        val tvLiving2 = findView<TextView>(R.id.hot_team_tv)

        val hotTeamView = findView<TextView>(R.id.hot_team_view)
        val hotTeamTextView = findView<TextView>(R.id.tv_not_data)

        val ivLiving = findView<TextView>(R.id.iv_living)
        val ivFoucsTeam = findView<ImageView>(R.id.iv_focus_team)

        val headView = findView<ImageView>(R.id.team_head_view)

        tvLiving.isSelected = true
        tvLiving2.isSelected = true

        // The hot-team tab needs no login; it hides hot_team_view, resets the labels to the
        // hot-team texts and moves selection off the followed-team views.
        tvLiving.setOnClickListener {
            viewModel?.loadHotInfo()
            tabType = 1

            hotTeamView.text = "热门球队"
            hotTeamView.visibility = View.GONE

            hotTeamTextView.text = "热门球队"
            ivLiving.text = "暂无数据"

            tvLiving.isSelected = true
            ivFoucsTeam.isSelected = false

            tvLiving2.isSelected = true
            headView.isSelected = false
        }
        tvLiving2.setOnClickListener {
            viewModel?.loadHotInfo()
            tabType = 1

            hotTeamView.text = "热门球队"
            hotTeamView.visibility = View.GONE

            hotTeamTextView.text = "热门球队"
            ivLiving.text = "暂无数据"

            tvLiving.isSelected = true
            ivFoucsTeam.isSelected = false

            tvLiving2.isSelected = true
            headView.isSelected = false
        }
        // The followed-team tab switches only for a logged-in user; otherwise it opens login and
        // leaves tabType and selection unchanged.
        headView.setOnClickListener {
            if (viewModel?.isLogin() == true) {
                viewModel?.loadHotInfo()
                tabType = 2

                hotTeamView.text = "我关注的球队"
                hotTeamTextView.text = "我关注的球队"
                ivLiving.text = "您还未预约或收藏赛事"

                tvLiving.isSelected = false
                ivFoucsTeam.isSelected = true

                tvLiving2.isSelected = false
                headView.isSelected = true
            } else {
                viewModel?.toLogin(mContext)
            }
        }
        ivFoucsTeam.setOnClickListener {
            if (viewModel?.isLogin() == true) {
                viewModel?.loadHotInfo()
                tabType = 2

                hotTeamView.text = "我关注的球队"
                hotTeamTextView.text = "我关注的球队"
                ivLiving.text = "您还未预约或收藏赛事"

                tvLiving.isSelected = false
                ivFoucsTeam.isSelected = true

                tvLiving2.isSelected = false
                headView.isSelected = true
            } else {
                viewModel?.toLogin(mContext)
            }
        }

        // With user swipes off, banner pages change only through its own start/stop cycle.
        tvBanner.setUserInputEnabled(false)
        anchorRv.layoutManager = LinearLayoutManager(mContext)
        anchorRv.adapter = hotTeamAdapter

        HapticFeedback.register(tvLiving)
        HapticFeedback.register(tvLiving2)
        HapticFeedback.register(ivFoucsTeam)
        HapticFeedback.register(headView)
    }

    /**
     * Creates the player, the mask web view and a controller with lock, rotation, seeking and
     * gestures switched off, adds the prepare and error components, and places the player in the
     * video container.
     */
    private fun initVideoViews() {
        videoView = DanmukuVideoView(mContext)
        webView = LiveWebview(mContext)

        // controller
        videoController = HotAnchorVideoController(mContext).apply {
            showLock(false)
            setEnableOrientation(false)
            setAdaptCutout(true)
            setCanChangePosition(false)
            setGestureEnabled(false)
        }

        // control component
        val prepareView = MatchPrepareView(mContext)
        val errorView = MatchErrorView(mContext)

        // add component to controller
        videoController?.addControlComponent(prepareView, errorView)

        // Non-null here because it was assigned at the top of this method.
        videoView!!.setVideoController(videoController)

        // attach
        attachVideoView(flLiveVideoContainer, videoView)
    }

    /**
     * Fills the featured card from anchorInfo, then picks a provider and URL and calls playVideo;
     * does nothing when there is no featured anchor.
     */
    private fun bindAnchorInfo() {
        anchorInfo?.let {
            tvTeamName.text = it.title

            tvNick.text = it.nickName

            ImageLoader.loadImage(
                mContext, it.headImageUrl, ivPhoto,
                DimenUtils.getDimension(R.dimen.dp_32).toInt(), DimenUtils.getDimension(R.dimen.dp_32).toInt()
            )

            // anchorHot is parsed to an int before formatting as a count.
            tvFollowNum.text = NumberFormatUtils.formatCount(NumberUtils.toInt(it.anchorHot))
            val playAddr = it.playAddr
            val isRobot = 1 == it.isRobot
            // Must run before playVideo, which branches on isSpecialLeague.
            isSpecialLeague = LeagueUtils.isSpecialLeague("" + it.leagueId)

            // Robot anchors (isRobot == 1) play HLS with a Referer header taken from
            // DomainManager's video referer. Others play FLV with no headers.
            if (isRobot) {
                playerProvider = RobotPlayUrlProvider().apply {
                    setPlayAddr(playAddr)
                }
                val headers = HashMap<String, String>()
                val videoPlayUrl = DomainManager.getInstance().videoReferer
                headers["Referer"] = videoPlayUrl
                playVideo(playerProvider?.getDefaultUrl(), headers)
            } else {
                playerProvider = LivePlayUrlProvider().apply {
                    setPlayAddr(playAddr)
                }
                // Quality choice: "原画质" when the user is logged in, otherwise "高清". If
                // "高清" comes back empty, it falls back to "原画质".
                playVideo(
                    if (UserManager.isLogin()) playerProvider?.getUrl("原画质") else {
                        playerProvider?.getUrl("高清").let {
                            if (TextUtils.isEmpty(it)) playerProvider?.getUrl("原画质") else it
                        }
                    }, null
                )
            }
        }
    }

    /**
     * Opens the live room for the given anchor with a fixed flag value in LiveParams.
     */
    private fun openLive(anchorInfo: AnchorInfo) {
        val params = LiveParams().apply {
            anchorId = anchorInfo.anchorId
            flag = 131072
        }
        LiveRoomNavigator.open(this, params)
    }


    /**
     * A View can have only one parent and addView throws if it already has one, so the view is
     * removed from any current parent first. Does nothing if either argument is null. parentView
     * is the child being moved.
     */
    private fun attachVideoView(container: ViewGroup?, parentView: View?) {
        if (container != null && parentView != null) {
            val parent = parentView.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(parentView)
            }
            container.addView(parentView)
        }
    }

    /**
     * Plays only while the fragment is resumed and the URL is non-empty. It releases the previous
     * playback and clears any mask, then reattaches. For a special league it drops the controller
     * and overlays webView, loaded with animUrl when present, without calling setUrl or start.
     * Otherwise it restores the controller and starts the stream with the given headers.
     */
    private fun playVideo(url: String?, headers: Map<String, String>?) {
        if (isResumed && !TextUtils.isEmpty(url)) {
            anchorCard.visibility = View.VISIBLE
            isPlayable = true
            videoView?.release()
            videoView?.let { player ->
                player.removeMask()
                attachVideoView(flLiveVideoContainer, videoView)
                if (isSpecialLeague) {
                    player.setVideoController(null)
                    webView?.setBackgroundColor(Color.BLACK)
                    if (!TextUtils.isEmpty(anchorInfo?.animUrl)) {
                        webView?.loadUrl(anchorInfo?.animUrl)
                    }
                    player.addMask(webView)
                } else {
                    player.setVideoController(videoController)
                    if (url != null) {
                        player.setUrl(url, headers)
                        player.start()
                    }
                }
            }

            // The mute applies only when the player is a SuperPlayerView; otherwise the safe cast
            // yields null and nothing happens.
            if (isSpecialLeague) {
                val superPlayerView = videoView as? SuperPlayerView
                superPlayerView?.setMute(true)
            }
        } else {
            // anchor offline will be into here
            // put the anchor back at the top of the list
            anchorInfo?.let {
                // This branch also runs when the fragment is not resumed. isPlayable false stops
                // onResume from reattaching, and inserting at index 0 keeps the anchor reachable
                // from the grid.
                isPlayable = false
                anchorCard.visibility = View.GONE
                videoView?.release()
                videoView?.removeMask()
                anchorList.add(0, it)
                anchorsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel?.loadMore()
    }

    /**
     * Same requests as loadData, without switching the page to the loading state.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel?.refresh()
        if (isShowBottom!!) {
            viewModel?.loadHotInfo()
        }
    }

    /**
     * Registers every event-bus, panel, view-model and click listener; the LiveData observers are
     * tied to this fragment's lifecycle.
     */
    override fun initListener() {
        val ludoGames = findView<FrameLayout>(R.id.ludo_games)
        ludoGames.setBackground(ResourceUtils.getDrawable(context, R.drawable.view_ludo_view))

        // On a skin change, reapplies the same skin-dependent backgrounds that initView sets in
        // its post block.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this) {
            ludoGames.background = ResourceUtils.getDrawable(context, R.drawable.view_ludo_view)
            if (SkinManager.getInstance().isDefaultSkin()) {
                placeholder.bgDraw = null
            } else {
                placeholder.bgDraw = resources.getDrawable(R.drawable.bg_match_placeholder_view)
            }
        }

        // Reloads hot info only when this fragment's own tab is selected, after the first anchor
        // load, and only if the panel exists.
        LiveEventBus.get("tab_select", String::class.java).observe(this) {
            if (it == tabName && !isFirstLoad) {
                if (isShowBottom!!) {
                    viewModel?.loadHotInfo()
                }
            }
        }

        // 第一个引导移除后显示第二个引导
        LiveEventBus.get("guide1_remove", String::class.java).observe(this) {
            // Shown only while resumed; alwaysShow makes the guide appear on every guide1_remove
            // event, with the popup above match_level_id_text.
            if (isResumed) {
                needGuide = true
                NewbieGuide.with(this)
                    .setLabel("anchor_guide2")
                    .alwaysShow(true)
                    .addGuidePage(
                        GuidePage.newInstance().addHighLight(
                            findView<View>(R.id.match_level_id_text),
                            RelativeGuide(R.layout.layout_guide_pop, Gravity.TOP)
                        )
                    )
                    .show()
            }
        }
        // 登录成功事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) { uInfo ->
            if (isShowBottom!!) {
                viewModel?.loadHotInfo()
            }
        }

        // Any other screen can collapse the panel by posting key_slide_view_close.
        LiveEventBus.get("key_slide_view_close", Int::class.java).observe(this) {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // Tapping the faded area over the content collapses the panel.
        slidingLayout.setFadeOnClickListener {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        getPlaceholderView()?.setPageErrorRetryListener {
            loadData()
        }

        // Only COLLAPSED expands; any other state, such as expanded or mid-drag, collapses.
        bannerBg.setOnClickListener {
            if (slidingLayout.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED)
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            else
                slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                // On expand, the list is rebound so rows laid out while collapsed are redrawn.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingView.background = ResourceUtils.getDrawable(context, R.drawable.bg_slide_view_top)
                    hotTeamAdapter.notifyDataSetChanged()
                }
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingView.background = ResourceUtils.getDrawable(context, R.drawable.bg_bottom_slide_cornor)
                }
            }

            // Forwards every offset on key_slide_up. Below 0.5 the collapsed header shows and the
            // main tab shadow is posted off; at 0.5 or more the expanded content shows. For
            // example, 0.3 shows bottom_content1 with isPanelExpanded false, and 0.7 shows
            // bottom_content2 with it true.
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
                LiveEventBus.get("key_slide_up", Float::class.java).post(slideOffset)
                if (slideOffset < 0.5) {
                    bottomContent1.visibility = View.VISIBLE
                    bottomContent2.visibility = View.INVISIBLE
                    LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(false)
                } else {
                    bottomContent1.visibility = View.GONE
                    bottomContent2.visibility = View.VISIBLE
                }
                isPanelExpanded = slideOffset >= 0.5

            }
        })

        // Ends the loading state and both refresh animations first. Success with anchors runs
        // prepareAnchors and, in its callback, makes the first anchor featured and puts the rest
        // in the grid. Success with an empty list shows the empty state, and failure shows the
        // error state; both hide the card and grid.
        viewModel?.refreshData?.observe(this) {
            showContent()
            isFirstLoad = false

            getRefreshLayout().finishRefresh()
            getRefreshLayout().finishLoadMore()

            if (it.isSuccess()) {
                val anchorsList = it.data as ArrayList<AnchorInfo>
                if (anchorsList.isNotEmpty()) {
                    anchorCard.visibility = View.VISIBLE
                    anchorLiveRv.visibility = View.VISIBLE
                    viewModel?.prepareAnchors(anchorsList) {
                        anchorInfo = anchorsList[0]
                        // Removes only the first element equal to anchorInfo, which is index 0
                        // itself; for example, [A, B, C] leaves A featured and B, C in the grid.
                        anchorsList.iterator().apply {
                            while (hasNext()) {
                                if (next() == anchorInfo) {
                                    remove()
                                    break
                                }
                            }
                        }
                        this.anchorList.clear()
                        this.anchorList.addAll(anchorsList)
                        anchorsAdapter.notifyDataSetChanged()
                        bindAnchorInfo()
                    }
                } else {
                    anchorCard.visibility = View.GONE
                    anchorLiveRv.visibility = View.GONE
                    showEmpty(it.message)
                }
            } else {
                anchorCard.visibility = View.GONE
                anchorLiveRv.visibility = View.GONE
                showError(it.message)
            }
        }


        // A successful page replaces anchorList instead of appending to it; a failure with code
        // Int.MAX_VALUE tells the refresh layout there is no more data.
        viewModel?.loadMoreData?.observe(this) { list ->
            showContent()
            getRefreshLayout().finishRefresh()
            getRefreshLayout().finishLoadMore()
            anchorList.clear()
            if (list.isSuccess()) {
                val anchorsList = list.data
                anchorList.addAll(anchorsList)
                viewModel?.prepareAnchors(anchorList) {
                    anchorsAdapter.notifyDataSetChanged()
                }
            } else {
                if (list.code == Int.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData()
                }
            }
        }


        // Only AnchorInfo items open a live room; other item types are ignored.
        anchorsAdapter.setOnItemClickListener { adapter, _, position ->
            val anchorInfo = adapter.getItem(position)
            if (anchorInfo is AnchorInfo) {
                openLive(anchorInfo)
            }
        }

        // Tapping the featured card's background or its video container opens the featured
        // anchor's room.
        bgView.setOnClickListener {
            anchorInfo?.let { openLive(it) }
        }

        llLiveVideoContainer.setOnClickListener {
            anchorInfo?.let { openLive(it) }
        }

        // 定时刷新
        LiveEventBus.get("KEY_REFRESH_RATE_300S", RefreshRateEvent::class.java)
            .observe(this) {
                // The 300-second tick reloads hot info only while resumed and only when the panel
                // exists.
                if (isShowBottom!! && isResumed) {
                    viewModel?.loadHotInfo()
                }
            }
        // For each item, appends two ChildAnchor entries that wrap the item's anchorList, one
        // flagged true and one false, and collects the appointed items. Example: X appointed and Y
        // not; tabType 1 shows [X, Y], and tabType 2 shows [X] in the list, the empty check and
        // the banner.
        viewModel?.getHotInfoData()?.observe(this) { list ->
            if (list.isSuccess()) {
                val anchorHotInfoItems = list.data as List<AnchorHotInfoItem>

                appointedItems.clear()
                for (anchorHotInfoItem in anchorHotInfoItems) {
                    val childAnchors = anchorHotInfoItem.childAnchors as ArrayList<ChildAnchor>
                    childAnchors.add(ChildAnchor(true, anchorHotInfoItem.anchorList))
                    childAnchors.add(ChildAnchor(false, anchorHotInfoItem.anchorList))
                    if (anchorHotInfoItem.userIsAppointment == true) {
                        appointedItems.add(anchorHotInfoItem)
                    }
                }

                hotItems.clear()
                hotItems.addAll(anchorHotInfoItems)

                if (tabType == 1) {
                    hotTeamAdapter.setDatas(hotItems)
                    updateTournamentViews(hotItems)
                    tvBanner.setAdapter(AnchorLiveFlipperAdapter(hotItems))
                } else {
                    hotTeamAdapter.setDatas(appointedItems)
                    updateTournamentViews(appointedItems)
                    tvBanner.setAdapter(AnchorLiveFlipperAdapter(appointedItems))
                }

                // Stopping and then starting makes the banner flip through the newly set adapter.
                tvBanner.stop()
                tvBanner.start()
            }
        }

        tvBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Ignores positions outside 0..realCount-1; for example, with realCount 3, position 3
            // returns early. Otherwise it bumps the selected item's countIndex and redraws. Cast
            // or lookup failures are swallowed, so a non-flipper adapter does nothing.
            override fun onPageSelected(position: Int) {
                try {
                    val count = (tvBanner.adapter as AnchorLiveFlipperAdapter).getRealCount()
                    if (position > count - 1) {
                        return
                    } else if (position < 0) {
                        return
                    }

                    val item = (tvBanner.adapter as AnchorLiveFlipperAdapter).getData(position) as AnchorHotInfoItem
                    item.countIndex = item.countIndex + 1
                    tvBanner.adapter.notifyDataSetChanged()
                } catch (ignored: Exception) {
                }
            }
        })

        LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshRateEvent::class.java)
            .observe(this) {
                // The 180-second tick calls refreshHotInfo while resumed, whether or not the panel
                // exists.
                if (isResumed) {
                    viewModel?.refreshHotInfo()
                }
            }
    }

    /**
     * An empty list swaps the team list for the empty frame; a non-empty list does the reverse.
     */
    private fun updateTournamentViews(list: List<AnchorHotInfoItem>) {
        if (list.isEmpty()) {
            anchorRv.visibility = View.GONE
            flEmpty.visibility = View.VISIBLE
        } else {
            anchorRv.visibility = View.VISIBLE
            flEmpty.visibility = View.GONE
        }
    }

    /**
     * Re-posts the panel state unless hidden and sets the global render mode back from the paused
     * value. The player is released and reattached only while isPlayable. Outside special leagues,
     * playback restarts only when the player is on screen and the first load is done. The shadow
     * block's early returns are its last statements, and every path leaves the shadow at 0.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(isPanelExpanded)
        }

        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        videoView?.release()
        if (videoView != null && isPlayable) {
            attachVideoView(flLiveVideoContainer, videoView)

            if (isSpecialLeague) {
                videoView?.setVideoController(null)
            } else {
                videoView?.setVideoController(videoController)
                if (ViewUtils.isVisibleOnScreen(videoView) && !isFirstLoad) {
                    val superPlayerView = videoView as? SuperPlayerView
                    superPlayerView?.start()
                }
            }
        }

        if (isSpecialLeague) {
            val superPlayerView = videoView as? SuperPlayerView
            superPlayerView?.setMute(true)
        }

        val isDefaultSkin = SkinManager.getInstance().isDefaultSkin()
        if (isDefaultSkin) {
            if (slidingLayout.shadowHeight == 0) return
            slidingLayout.shadowHeight = 0
        } else {
            if (slidingLayout.shadowHeight != 0) return
            slidingLayout.shadowHeight = CollectionUtils2.dp2px(0)
        }
    }

    /**
     * Switches the global render mode to its paused value and pauses the shared player.
     */
    override fun onPause() {
        super.onPause()
        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        videoView?.pause()
    }

    /**
     * Stops and destroys the banner, releases the player and its mask, and destroys webView before
     * the base class tears down the view.
     */
    override fun onDestroyView() {
        tvBanner.stop()
        tvBanner.destroy()
        videoView?.release()
        videoView?.removeMask()
        webView?.destroy()
        super.onDestroyView()
    }

    /**
     * When shown again, restores the main tab shadow to match the panel.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java).post(isPanelExpanded)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tournamentId: String, isShowBottom: Boolean, tabName: String?): AnchorLiveFragment {
            return AnchorLiveFragment().apply {
                arguments = Bundle().apply {
                    putString("tournamentId", tournamentId)
                    putString("tabName", tabName)
                    putBoolean("isShowBottom", isShowBottom)
                }
            }
        }
    }

}
