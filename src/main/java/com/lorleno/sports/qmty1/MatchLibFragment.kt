/*
 * Runs a match library screen: an expandable list of match groups, under a header that holds a
 * grid of near matches, a reorderable grid of the user's followed tournaments, and sport and
 * region tabs. initViews reads viewModel, so initViewModel must run before it. initViews inflates
 * the header and builds every adapter, and initListeners needs those views and adapters to be
 * non-null. Tab and sub-tab clicks ask MatchLibVM to load data. Its groupsLiveData, libLiveData
 * and nearLiveData observers then fill the adapters, and followedMap decides which groups and
 * matches show as followed. Follow and unfollow clicks change dragAdapter's list directly, and
 * leaving edit mode offers a save dialog whose result comes back through saveLiveData.
 */
package com.lorleno.sports.qmty1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import asynctask.TransformingAcceptor
import dialog.DialogHelper
import app.core.prefs.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorleno.sports.base.utils.launcher.entity.MatchLibDetailParams
import com.lorleno.sports.baselib.api.MatchLibSubTabAdapter
import com.lorleno.sports.baselib.api.MatchLibVM
import com.lorleno.sports.baselib.api.MatchLibTabAdapter
import com.lorleno.sports.baselib.api.data.LeagueAttentionEvent
import com.lorleno.sports.baselib.data.MatchEnum
import com.lorleno.sports.baselib.data.UserInfo
import com.lorleno.sports.baselib.entity.LogoutEvent
import com.lorleno.sports.baselib.entity.MatchLib
import com.lorleno.sports.baselib.entity.MatchLibGroup
import com.lorleno.sports.baselib.widget.StickyExpandListview
import com.lorleno.sports.baselib.widget.drag.ItemDragHelperCallback
import com.lorleno.sports.baselib.widget.drag.MatchDragAdapter
import com.lorleno.sports.baselib.widget.drag.MatchLibExpandAdapter
import com.lorleno.sports.baselib.widget.drag.NearMatchAdapter
import com.lorleno.sports.baselib.widget.drag.OnDragAdapterListener
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView
import com.lorleno.sports.common.base.BaseRefreshFragment
import com.lorleno.sports.common.manager.UserManager
import com.lorleno.sports.common.widget.CommonTitleBar
import com.lorleno.sports.common.widget.TabSelector
import com.lorleno.sports.common.widget.dialog.ChoiceDialog
import app.common.HapticFeedback
import app.common.RouteNavigator
import app.core.prefs.LayoutManagers
import app.core.prefs.SpUtils
import router.ArouterHelper
import switches.SportSwitch
import screen.ScreenUtils
import skin.ResourceUtils
import res.ColorRes
import res.DimenRes
import res.DrawableRes
import res.IdRes2
import res.LayoutRes
import launcher.MatchDetailLauncher
import cache.MatchLibCacheUtil
import executor.BackgroundTask

class MatchLibFragment : BaseRefreshFragment() {
    private var headerView: View? = null
    private var nearRecycler: RecyclerView? = null
    private var nearAdapter: NearMatchAdapter? = null
    /**
     * Whole near-match list after padding to at least nine entries, kept so the near toggle can
     * re-slice it without reloading.
     */
    private var nearList: List<MatchLib>? = null
    /**
     * Last followed list from libLiveData, kept whole so the lib toggle can switch between three
     * items and all items.
     */
    private var libList: List<MatchLib>? = null
    /**
     * Followed entries whose isEdit is true, keyed by tournamentId; groupsLiveData reads it to set
     * each group's and match's follow marker.
     */
    private var followedMap: Map<Long, MatchLib>? = null
    private var expandAdapter: MatchLibExpandAdapter? = null
    private var leftHeader: TextView? = null
    private var rightHeader: TextView? = null
    private var headerLayout: RelativeLayout? = null
    private var userLayout: RelativeLayout? = null
    private var guestLayout: RelativeLayout? = null
    private var leftTab: TextView? = null
    private var rightTab: TextView? = null
    private var subTabRecycler: RecyclerView? = null
    private var tabSelector: TabSelector<MatchLibSubTabAdapter.SelectorBean>? = null
    private var subTabAdapter: MatchLibSubTabAdapter? = null
    private var tabAdapter: MatchLibTabAdapter? = null
    private var expandListView: StickyExpandListview? = null
    private var nearArrow: ImageView? = null
    private var libArrow: ImageView? = null
    private var tabIndicator: View? = null
    private var expandToggleLayout: FrameLayout? = null
    private var pagePlaceholder: PlaceholderView? = null
    private var listPlaceholder: PlaceholderView? = null
    private var dragRecycler: RecyclerView? = null
    private var dragAdapter: MatchDragAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * True shows up to nine near matches, false shows up to three.
     */
    private var nearCollapsed = true
    /**
     * True shows the whole followed list with a 154dp user layout, false shows at most three items
     * with a 54dp layout.
     */
    private var libCollapsed = true
    private var viewModel: MatchLibVM? = null
    /**
     * Region or sub-tab index passed to loadTab, so loadData reloads the region last chosen.
     */
    private var tabType = 0
    /**
     * True while the third sport tab is selected; sub-tabs are then sports and group clicks open a
     * dialog instead of expanding.
     */
    private var detailMode = false
    /**
     * Shared by the edit button, the done text and long press; setEditState reads this field for
     * the panel visibility.
     */
    private var editMode = false
    private var editButton: ImageView? = null
    private var doneText: TextView? = null
    private var editPanel: View? = null
    private var saveDialog: ChoiceDialog? = null
    private var titleBar: CommonTitleBar? = null
    /**
     * Set when the right header is chosen, so onResume may also open the type-2 guide.
     */
    private var showGuide = false
    /**
     * Compared with 2 and -2 in initHeaderViews to choose the first sport tab; with 1, tab 0 is
     * chosen.
     */
    private val initialTab = 1
    /**
     * Filter set in initViews; it is the same "1" that the left tab click sets.
     */
    private val initialFilter = "1"
    private var matchConfirmEntry: ViewGroup? = null
    private var footballCenterEntry: ViewGroup? = null
    private var basketballCenterEntry: ViewGroup? = null
    private var matchTypeOneEntry: ViewGroup? = null
    private var matchTypeThreeEntry: ViewGroup? = null
    private var creatorEntry: ViewGroup? = null
    override fun initListeners() {
        // A retry from the page error view runs the whole loadData sequence again.
        pagePlaceholder!!.setPageErrorRetryListener { loadData() }
        titleBar!!.setListener { _: View?, _: Int, _: String? -> }
        // Toggles edit mode: entering expands every group and shows the done text, and leaving
        // calls showSaveDialog, which either asks to save or just leaves edit state.
        editButton!!.setOnClickListener { v ->
            editMode = !editMode
            setGroupsExpanded(editMode)
            setEditState(editMode)
            if (!editMode) showSaveDialog()
            // For a logged-in user the type-3 guide opens only while the stored value is not 3; a
            // missing key reads as -1, so the first click opens it and writes 3.
            if (UserManager.isLoggedIn()) {
                val guideNum3 = SpUtils.getInt("guide_matchlib_3", -1)
                if (guideNum3 == null || guideNum3 != 3) {
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    MessageCenterActivity.start(bundle, requireContext())
                    SpUtils.put("guide_matchlib_3", 3)
                }
            }
        }
        // Same toggle as the edit button, without the guide step.
        doneText?.setOnClickListener { v ->
            editMode = !editMode
            setGroupsExpanded(editMode)
            setEditState(editMode)
            if (!editMode) showSaveDialog()
        }
        // Each of these entries opens one screen, telling the cases apart only by the "type" extra
        // (1, 2 or 3) or the "sport_type" string.
        matchConfirmEntry!!.setOnClickListener { v: View? ->
            ArouterHelper.getInstance().build("/SCORE/MatNoConEActivity")
                .withInt("type", 2).navigation(mContext)
        }
        footballCenterEntry!!.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("sport_type", "football")
            // Opens the creator center with the sport_type extra and expects a result back to the
            // hosting activity.
            RouteNavigator.navigateForResult(
                activity,
                bundle,
                "/SCORE/CreatorCenterActivity"
            )
        }
        basketballCenterEntry!!.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("sport_type", "basekball")
            RouteNavigator.navigateForResult(
                activity,
                bundle,
                "/SCORE/CreatorCenterActivity"
            )
        }
        matchTypeOneEntry!!.setOnClickListener { v: View? ->
            ArouterHelper.getInstance().build("/SCORE/MatNoConEActivity")
                .withInt("type", 1).navigation(mContext)
        }
        matchTypeThreeEntry!!.setOnClickListener { v: View? ->
            ArouterHelper.getInstance().build("/SCORE/MatNoConEActivity")
                .withInt("type", 3).navigation(mContext)
        }
        creatorEntry!!.setOnClickListener { v: View? ->
            DialogHelper.showCreatorDialog(
                activity
            )
        }
        // Any result first replaces the page loading state; a failure shows the page error with
        // the message.
        viewModel!!.libLiveData.observe(this) { result ->
            showPageContent()
            if (result.isSuccess) {
                libList = result.data
                // Only followed entries marked isEdit go into the map; if two share a
                // tournamentId, associateBy keeps the later one.
                followedMap = libList
                    ?.filter { m -> m.isEdit }
                    ?.associateBy { m -> m.tournamentId }
                // Example: with 7 followed items, libCollapsed true shows all 7 and false shows
                // the first 3; with 2 items, false shows both.
                if (libCollapsed) {
                    dragAdapter?.setNewData(libList)
                } else {
                    if ((libList?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(libList?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(libList)
                    }
                }
            } else {
                showPageError(result.message)
            }
        }
        viewModel!!.nearLiveData.observe(this) { nears ->
            if (nearAdapter != null && nears != null) {
                // 不足 9 个时用空占位补齐
                if (nears.size < 9) {
                    for (i in 1..9 - nears.size) {
                        val matchLib = MatchLib()
                        matchLib.isEmpty = true
                        nears.add(matchLib)
                    }
                }
                nearList = nears
                // nearCollapsed true shows the first nine entries and false shows the first three,
                // matching the near toggle in onClick.
                if (nearCollapsed) {
                    nearAdapter?.setNewData(nears.subList(0, 9))
                } else {
                    if (nears.size >= 3) {
                        nearAdapter?.setNewData(nears.subList(0, 3))
                    } else {
                        nearAdapter?.setNewData(nears.subList(0, 9))
                    }
                }
                nearAdapter?.notifyDataSetChanged()
            }
        }
        // After a save, hides the loading shown by the dialog's confirm. On success it leaves edit
        // state and passes the current drag order both to the view model and to MatchLibCacheUtil,
        // so the cache holds what was saved. On failure, edit state stays as it was.
        viewModel!!.saveLiveData.observe(this) { result ->
            hideLoading()
            if (result.isSuccess) {
                setEditState(false)
                showToast("操作成功")
                viewModel!!.saveSelected(dragAdapter!!.data)
                MatchLibCacheUtil.save(dragAdapter!!.data)
            } else {
                showToast("操作失败")
            }
        }
        tabSelector!!.setOnItemClickListener(object :
            TabSelector.OnTabClickListener<MatchLibSubTabAdapter.SelectorBean> {
            override fun onTabReselected(item: MatchLibSubTabAdapter.SelectorBean, position: Int) {}
            override fun onTabSelected(item: MatchLibSubTabAdapter.SelectorBean, position: Int) {
                HapticFeedback.vibrate()
                showLoading()
                tabAdapter!!.selectTab(position)
                // Position 2 is the e-sport tab from buildSportTabs. It turns on detailMode,
                // rebuilds the sub-tabs from the enabled e-sport switches and loads the first
                // sub-tab's sport together with the current followed list. If there is no first
                // item, the name is "", which toSportCode maps to the KOG code.
                if (position == 2) {
                    detailMode = true
                    subTabAdapter?.setNewData(buildEsportTabs())
                    tabType = 0
                    viewModel!!.loadSub(
                        toSportCode(subTabAdapter?.getItem(0)?.name ?: ""), dragAdapter!!.data
                    )
                } else {
                    detailMode = false
                    subTabAdapter!!.setNewData(buildRegionTabs())
                    // For sport tabs 0 and 1 the region sub-tabs are rebuilt and sub-tab 1 or 3 is
                    // selected. tabType copies that index, so later reloads ask for the same
                    // region.
                    subTabAdapter?.selectItem(if (position == 0) 1 else 3)
                    tabType = if (position == 0) 1 else 3
                    viewModel?.loadTab(position, tabType)
                }
            }
        })
        subTabAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            HapticFeedback.vibrate()
            showLoading()
            subTabAdapter?.selectItem(position)
            // In detailMode the clicked sub-tab's name picks the sport code, and the current
            // followed list goes with the request.
            if (detailMode) {
                val item = adapter?.getItem(position) as MatchLibSubTabAdapter.SelectorBean
                viewModel!!.loadSub(toSportCode(item.name ?: ""), dragAdapter!!.data)
            } else {
                // Outside detail mode every expanded group is collapsed before the new region
                // loads, so no expanded state is carried over to the new data. tabType keeps the
                // region, so loadData reloads it later.
                for (i in 0 until expandAdapter!!.groupCount) if (expandListView!!.isGroupExpanded(
                        i
                    )
                ) expandListView!!.collapseGroup(i)
                // The sub-tab position becomes the region index. For example, clicking the third
                // region passes tabType 2, together with the selected sport tab index.
                tabType = position
                viewModel!!.loadTab(tabAdapter!!.selectedIndex, tabType)
            }
        }
        viewModel!!.groupsLiveData.observe(this) { result ->
            hideLoading()
            listPlaceholder!!.clear()
            if (result.isSuccess) {
                // Before the adapter receives the groups, follow markers are recomputed from
                // followedMap. E-sport groups get an Int flag of 1 or 0 keyed by group id, and
                // every match in other groups gets a Boolean keyed by tournamentId.
                if (!result.data.isNullOrEmpty()) {
                    listPlaceholder!!.visibility = View.GONE
                    result.data?.forEach { group ->
                        if (group?.isESport == true) {
                            group.isFollow =
                                if (followedMap?.containsKey(group.id) == true) 1 else 0
                        } else {
                            group?.list?.forEach { match ->
                                match.isFollow = followedMap?.containsKey(match.tournamentId) == true
                            }
                        }
                    }
                    expandAdapter!!.setNewData(result.data)
                } else {
                    // An empty list clears the groups and shows the list placeholder with the
                    // empty image.
                    expandAdapter!!.setNewData(ArrayList<MatchLibGroup?>())
                    listPlaceholder!!.visibility = View.VISIBLE
                    listPlaceholder!!.setEmptyImage(DrawableRes.placeholder_empty)
                    listPlaceholder!!.showMessage("暂无数据")
                }
            } else {
                // A failure also clears the groups, but shows the error image with the result
                // message.
                expandAdapter!!.setNewData(ArrayList<MatchLibGroup?>())
                listPlaceholder!!.visibility = View.VISIBLE
                listPlaceholder!!.setEmptyImage(DrawableRes.placeholder_error)
                listPlaceholder!!.showMessage(result.message)
            }
        }
        // Non-e-sport items open the detail screen from sportId, id and currentSeasonId. DOTA, CS,
        // LOL and KOG items open the sports dialog with a copy of the near list.
        nearAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val match =
                nearAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (match.sportType != MatchEnum.DOTA.code && match.sportType != MatchEnum.CS.code && match.sportType != MatchEnum.LOL.code && match.sportType != MatchEnum.KOG.code) {
                MatchDetailLauncher.launch(
                    activity,
                    MatchLibDetailParams(
                        match.sportId,
                        match.id.toString(),
                        match.currentSeasonId.toString()
                    )
                )
            } else {
                DialogHelper.showSportsDialog(
                    activity,
                    match.id,
                    match.sportId,
                    true,
                    ArrayList(nearAdapter!!.data)
                )
            }
        }
        // Same split as the near grid, except followed items give sportType, tournamentId and
        // seasonId.
        dragAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val match =
                dragAdapter!!.getItem(position) ?: return@setOnItemClickListener
            if (match.sportType != MatchEnum.DOTA.code && match.sportType != MatchEnum.CS.code && match.sportType != MatchEnum.LOL.code && match.sportType != MatchEnum.KOG.code) {
                MatchDetailLauncher.launch(
                    activity,
                    MatchLibDetailParams(
                        match.sportType,
                        match.tournamentId.toString(),
                        match.seasonId.toString()
                    )
                )
            } else {
                DialogHelper.showSportsDialog(
                    activity,
                    match.tournamentId,
                    match.sportType,
                    true,
                    ArrayList(dragAdapter!!.data)
                )
            }
        }
        // The follow flag is cleared before syncGroups so the group markers can follow it. The
        // group list is redrawn only when syncGroups returns true, and the item is removed from
        // the grid last.
        dragAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (view.id == IdRes2.delete_button) {
                val match = dragAdapter!!.getItem(position)
                if (match != null) {
                    match.isFollow = false
                    if (viewModel!!.syncGroups(expandAdapter!!.data, dragAdapter!!.data)) {
                        expandAdapter!!.notifyDataSetChanged()
                    }
                    dragAdapter!!.remove(position)
                }
            }
        }
        expandListView!!.setOnGroupClickListener { parent: ExpandableListView, v: View?, groupPosition: Int, id: Long ->
            if (detailMode) {
                if (groupPosition >= 0 && groupPosition <= expandAdapter!!.data.size) {
                    val group = expandAdapter!!.data[groupPosition]
                    if (group != null) {
                        DialogHelper.showSportsDialog(
                            activity,
                            group.id,
                            group.sportId,
                            group.isFollow(),
                            group.list as ArrayList<MatchLib?>?
                        )
                    }
                }
                return@setOnGroupClickListener true
            }
            // Outside detailMode the group is expanded or collapsed here, with the arrow turned
            // 180° when open. Returning true stops ExpandableListView from toggling the group a
            // second time. setSelectedGroup scrolls a newly opened group into place.
            val arrow = v?.findViewById<View>(IdRes2.group_arrow)
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition)
                arrow?.rotation = 0f
            } else {
                parent.expandGroup(groupPosition)
                arrow?.rotation = 180f
                parent.setSelectedGroup(groupPosition)
            }
            true
        }
        expandAdapter!!.setOnChildSelectClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long ->
            if (childPosition == -1) {
                toggleGroupFollow(v, groupPosition)
                return@setOnChildSelectClickListener
            }
            val lib = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib
            // Position of this tournament in the followed grid, negative when absent.
            val existIndex = viewModel!!.indexOfTournament(dragAdapter!!.data, lib.tournamentId)!!
            // To follow: if the tournament is already in the grid, only the flag flips and a toast
            // says it is already followed. Otherwise a copy is added while itemCount is at most
            // 29. For example, 29 items grow to 30, and at 30 the limit toast shows instead.
            if (!lib.isFollow) {
                if (existIndex >= 0) {
                    lib.isFollow = !lib.isFollow
                    showToast("该赛事已关注")
                } else if (dragAdapter!!.itemCount <= 29) {
                    lib.isFollow = !lib.isFollow
                    v?.findViewById<View>(IdRes2.follow_selector)?.isSelected = lib.isFollow
                    val newSelected = MatchLib().apply {
                        tournamentId = lib.tournamentId
                        cnAlias = lib.cnAlias
                        cnName = lib.cnName
                        logo = lib.logo
                        isFollow = lib.isFollow
                        seasonId = lib.seasonId
                        sportType = lib.sportType
                        logoUrl = lib.logoUrl
                        type = lib.type
                        // A sport-type-1 tournament whose cnAlias isLocked gets isEdit 0; every
                        // other new entry gets 1. followedMap keeps only isEdit entries.
                        setIsEdit(
                            if (1 == lib.sportType && viewModel!!.isLocked(
                                    lib.cnAlias
                                )
                            ) 0 else 1
                        )
                    }
                    dragAdapter!!.addData(newSelected)
                } else showToast("已达可添加上限（30）")
            } else {
                // To unfollow: locked sport-type-1 tournaments stay followed. Others flip the flag
                // and leave the grid only when they are found in it.
                if (1 == lib.sportType && viewModel!!.isLocked(lib.cnAlias)) return@setOnChildSelectClickListener
                if (existIndex >= 0) {
                    lib.isFollow = !lib.isFollow
                    v?.findViewById<View>(IdRes2.follow_selector)?.isSelected = lib.isFollow
                    dragAdapter!!.remove(existIndex)
                }
            }
        }
        // Tapping a match row opens its detail screen. Returning false leaves the click unconsumed
        // for the list's default handling.
        expandListView!!.setOnChildClickListener { _: ExpandableListView?, _: View?, groupPosition: Int, childPosition: Int, _: Long ->
            val lib = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib
            MatchDetailLauncher.launch(
                activity,
                MatchLibDetailParams(
                    lib.sportType,
                    lib.tournamentId.toString(),
                    lib.seasonId.toString()
                )
            )
            false
        }
        // After login: leave edit state, reload all data and show the logged-in header layout.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) { userInfo ->
            setEditState(false)
            loadData()
            updateLoginView()
        }
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent::class.java).observe(this) { unused ->
            setEditState(false)
            loadData()
        }

        // A follow change reported by another screen leaves edit state and reloads everything.
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java)
            .observe(this) { unused ->
                setEditState(false)
                loadData()
            }

        // On a schedule change, a background task builds the followed list from MatchLibCacheUtil
        // and lets syncGroups mark the groups against it. accept then stores the list in the view
        // model, replaces the grid and redraws the groups.
        LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java).observe(this) {
            BackgroundTask.execute(object : TransformingAcceptor<String?, List<MatchLib>>("") {
                override fun transform(s: String?): List<MatchLib> {
                    val selected = MatchLibCacheUtil.newList()
                    viewModel?.syncGroups(expandAdapter?.data, selected)
                    return selected
                }

                override fun accept(selected: List<MatchLib>) {
                    viewModel!!.saveSelected(selected)
                    dragAdapter!!.setNewData(selected)
                    expandAdapter!!.notifyDataSetChanged()
                }
            })
        }

    }

    override fun getLayoutId(): Int =
        LayoutRes.fragment_match_lib

    override fun getPlaceholderView(): PlaceholderView {
        return pagePlaceholder!!
    }

    /**
     * Shows page loading, clears view-model state and reloads the current sport tab, using 0 if
     * the tab adapter does not exist yet, together with tabType. Guests never see the edit or done
     * controls; logged-in users get the edit button back.
     */
    override fun loadData() {
        showPageLoading()
        viewModel!!.resetState()
        viewModel!!.loadTab(if (tabAdapter != null) tabAdapter!!.selectedIndex else 0, tabType)
        editMode = false
        if (!UserManager.isLoggedIn()) {
            editButton?.visibility = View.GONE
            doneText?.visibility = View.GONE
        } else {
            editButton?.visibility = View.VISIBLE
        }
        updateLoginView()
    }

    override fun initViewModel() {
        viewModel = getViewModel(
            MatchLibVM::class.java
        )
    }

    /**
     * The header is inflated against the list without being attached, then added as a list header.
     * The sticky header is a separate inflated view. initHeaderViews runs first because it creates
     * the drag, tab and sub-tab adapters.
     */
    override fun initViews() {
        titleBar = findView<CommonTitleBar>(IdRes2.title_bar)
        expandListView = findView<StickyExpandListview>(IdRes2.expand_list_view)
        headerView = LayoutInflater.from(context).inflate(
            LayoutRes.match_lib_header,
            expandListView, false
        )
        editPanel = headerView?.findViewById<View>(IdRes2.edit_panel)
        pagePlaceholder = findView<PlaceholderView>(IdRes2.page_placeholder)
        // Example: a 42px dimension gives left, top and bottom padding of 42 and right padding of
        // (42 × 0.8).toInt() = 33.
        val padding = resources.getDimension(DimenRes.dp_14).toInt()
        titleBar?.rightImageButton?.setPadding(
            padding,
            padding,
            (padding * 0.8f).toInt(),
            padding
        )
        initHeaderViews()
        expandListView?.addHeaderView(headerView)
        expandListView?.setHeaderView(
            LayoutInflater.from(context).inflate(
                LayoutRes.match_lib_sticky_header, expandListView, false
            )
        )
        expandAdapter = MatchLibExpandAdapter(expandListView)
        expandListView?.setAdapter(expandAdapter)
        initNearViews()
        viewModel!!.setFilter(initialFilter)
        HapticFeedback.register(leftHeader!!)
        HapticFeedback.register(rightHeader!!)
    }

    override fun onViewReady(rootView: View) {}
    /**
     * Dispatches clicks for the views that initHeaderViews and initNearViews registered with this
     * fragment.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        // The left and right tabs set filter "1" or "2" and swap the text colours and indicator
        // background to match.
        if (view.id == IdRes2.left_tab) {
            HapticFeedback.vibrate()
            viewModel?.setFilter("1")
            tabIndicator?.background = ResourceUtils.getDrawable(
                context, DrawableRes.indicator_left_bg
            )
            leftTab?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.color_67B6FF
                )
            )
            rightTab?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.skin_9BA7BD_67B6FF
                )
            )
        } else if (view.id == IdRes2.edit_panel_toggle) {
            // Shows or hides the edit panel in the header.
            if (editPanel?.visibility == View.GONE) editPanel?.visibility =
                View.VISIBLE else editPanel?.visibility =
                View.GONE
        } else if (view.id == IdRes2.right_tab) {
            HapticFeedback.vibrate()
            viewModel?.setFilter("2")
            rightTab?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.color_67B6FF
                )
            )
            leftTab?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.skin_9BA7BD_67B6FF
                )
            )
            tabIndicator?.background = ResourceUtils.getDrawable(
                context, DrawableRes.indicator_right_bg
            )
        } else if (view.id == IdRes2.login_entry) {
            // The login entry opens login only for guests; for a logged-in user the click does
            // nothing.
            if (!UserManager.isLoggedIn()) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                    .navigation(context)
            }
        } else if (view.id == IdRes2.near_toggle) {
            // Flipping to false shows at most three near entries, and flipping back shows at most
            // nine. For example, with 9 entries the grid goes from 9 to 3 and back.
            nearCollapsed = !nearCollapsed
            if (!nearCollapsed) {
                if ((nearList?.size ?: 0) >= 3) {
                    nearAdapter?.setNewData(nearList?.subList(0, 3))
                } else {
                    nearAdapter?.setNewData(nearList)
                }
                nearArrow?.setImageResource(DrawableRes.arrow_collapsed)
            } else {
                if ((nearList?.size ?: 0) >= 9) {
                    nearAdapter?.setNewData(nearList?.subList(0, 9))
                } else {
                    nearAdapter?.setNewData(nearList)
                }
                nearArrow?.setImageResource(DrawableRes.arrow_expanded)
            }
        } else if (view.id == IdRes2.expand_toggle_layout) {
            libCollapsed = !libCollapsed
            // Flipping to false shrinks the user layout to 54dp and keeps at most three followed
            // items. Flipping back restores 154dp and the full list.
            if (!libCollapsed) {
                userLayout?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPxRounded(
                        context, 54f
                    )
                )
                if ((libList?.size ?: 0) >= 3) {
                    dragAdapter?.setNewData(libList?.subList(0, 3))
                } else {
                    dragAdapter?.setNewData(libList)
                }
                libArrow?.setImageResource(DrawableRes.arrow_collapsed)
            } else {
                userLayout?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPxRounded(
                        context, 154f
                    )
                )
                dragAdapter?.setNewData(libList)
                libArrow?.setImageResource(DrawableRes.arrow_expanded)
            }
        } else if (view.id == IdRes2.left_header) {
            // The left header shows the left content and clears showGuide, so onResume skips the
            // type-2 guide.
            setTabHighlight(true)
            showGuide = false
        } else if (view.id == IdRes2.right_header) {
            // The right header opens the type-2 guide once for logged-in users, stored under the
            // same key onResume checks. It also sets showGuide before showing the right content.
            if (UserManager.isLoggedIn()) {
                val guideNum2 = SpUtils.getInt("guide_matchlib_2", -1)
                if (guideNum2 == null || guideNum2 != 2) {
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    MessageCenterActivity.start(bundle, requireContext())
                    SpUtils.put("guide_matchlib_2", 2)
                }
            }
            showGuide = true
            setTabHighlight(false)
        }
    }

    /**
     * The type-1 guide opens until its key holds 1. The type-2 guide opens on resume only for a
     * logged-in user after the right header was chosen. Both keys are written after opening, so
     * each guide appears only once.
     */
    override fun onResume() {
        super.onResume()
        // 首次进入
        val guideNum1 = SpUtils.getInt("guide_matchlib_1", -1)
        if (guideNum1 == null || guideNum1 != 1) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            MessageCenterActivity.start(bundle, requireContext())
            SpUtils.put("guide_matchlib_1", 1)
        }
        // 登录状态下点击
        if (UserManager.isLoggedIn() && showGuide) {
            val guideNum2 = SpUtils.getInt("guide_matchlib_2", -1)
            if (guideNum2 == null || guideNum2 != 2) {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                MessageCenterActivity.start(bundle, requireContext())
                SpUtils.put("guide_matchlib_2", 2)
            }
        }
    }

    /**
     * Seven region tabs, with the first flagged selected. The tab listener overrides the selection
     * with selectItem afterwards.
     */
    private fun buildRegionTabs(): ArrayList<MatchLibSubTabAdapter.SelectorBean> {
        val list = ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        list.add(MatchLibSubTabAdapter.SelectorBean("洲际", true))
        list.add(MatchLibSubTabAdapter.SelectorBean("欧洲", false))
        list.add(MatchLibSubTabAdapter.SelectorBean("亚洲", false))
        list.add(MatchLibSubTabAdapter.SelectorBean("南美", false))
        list.add(MatchLibSubTabAdapter.SelectorBean("北美", false))
        list.add(MatchLibSubTabAdapter.SelectorBean("非洲", false))
        list.add(MatchLibSubTabAdapter.SelectorBean("大洋", false))
        return list
    }

    /**
     * Adds only the e-sports whose switches are on. Only DOTA is created selected, so with DOTA
     * off no tab starts selected, and with every switch off the list is empty.
     */
    private fun buildEsportTabs(): List<MatchLibSubTabAdapter.SelectorBean> {
        val list: MutableList<MatchLibSubTabAdapter.SelectorBean> =
            ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        if (SportSwitch.isDota()) list.add(
            MatchLibSubTabAdapter.SelectorBean(
                MatchEnum.DOTA.desc, true
            )
        )
        if (SportSwitch.isCs()) list.add(
            MatchLibSubTabAdapter.SelectorBean(
                MatchEnum.CS.desc, false
            )
        )
        if (SportSwitch.isLol()) list.add(
            MatchLibSubTabAdapter.SelectorBean(
                MatchEnum.LOL.desc, false
            )
        )
        if (SportSwitch.isKog()) list.add(
            MatchLibSubTabAdapter.SelectorBean(
                MatchEnum.KOG.desc, false
            )
        )
        return list
    }

    /**
     * Index order here matters: the tab listener treats position 2 as the e-sport tab.
     */
    private fun buildSportTabs(): List<MatchLibSubTabAdapter.SelectorBean> {
        val list: MutableList<MatchLibSubTabAdapter.SelectorBean> =
            ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        list.add(MatchLibSubTabAdapter.SelectorBean("足球", true))
        list.add(MatchLibSubTabAdapter.SelectorBean("篮球", false))
        list.add(MatchLibSubTabAdapter.SelectorBean("电竞", false))
        return list
    }

    /**
     * Compares the name with each e-sport's desc. Any other name, including "", maps to the KOG
     * code.
     */
    private fun toSportCode(name: String): Int {
        return if (MatchEnum.DOTA.desc == name) {
            MatchEnum.DOTA.code
        } else if (MatchEnum.CS.desc == name) {
            MatchEnum.CS.code
        } else if (MatchEnum.LOL.desc == name) {
            MatchEnum.LOL.code
        } else {
            MatchEnum.KOG.code
        }
    }

    /**
     * Applies the child follow rules to a whole group, using the group id as the tournament id. A
     * followed group is unfollowed only when it is not locked and is in the grid. An unfollowed
     * group is added only when it is absent and the grid has fewer than 30 items.
     */
    private fun toggleGroupFollow(v: View?, groupPosition: Int) {
        val group = expandAdapter?.data?.get(groupPosition)
        val existIndex = viewModel?.indexOfTournament(dragAdapter?.data, group?.id!!)
        if (group != null && group.isFollow()) {
            if (viewModel!!.isLocked(group.cnAlias)) return
            // The group flag is an Int here: 0 clears it, and isFollow() reads it as a Boolean for
            // the selector.
            if ((existIndex ?: -1) >= 0) {
                group.isFollow = 0
                v?.findViewById<View?>(IdRes2.follow_selector)?.isSelected =
                    group.isFollow()
                dragAdapter?.remove(existIndex!!)
            }
            return
        }
        if ((existIndex ?: -1) >= 0) {
            showToast("该赛事已关注")
            return
        }
        // With 30 items already followed, a group follow is refused, the same cap as for single
        // matches.
        if (dragAdapter!!.itemCount > 29) {
            showToast("已达可添加上限（30）")
            return
        }
        group?.isFollow = 1
        v?.findViewById<View?>(IdRes2.follow_selector)?.isSelected =
            group != null && group.isFollow()

        // The grid entry copies the group's fields, mapping logoUrl to logo and sportId to
        // sportType. isEdit is always 1 for a group follow.
        val newSelected = MatchLib().apply {
            tournamentId = group?.id!!
            cnAlias = group!!.cnAlias
            cnAlias = group.cnAlias
            cnName = group.cnName
            logo = group.logoUrl
            isFollow = group.isFollow()
            sportType = group.sportId
            type = group.type
            setIsEdit(1)
        }
        dragAdapter!!.addData(newSelected)
    }

    private fun initHeaderViews() {
        editButton = headerView?.findViewById<ImageView?>(IdRes2.edit_button)
        doneText = headerView?.findViewById<TextView?>(IdRes2.done_text)
        listPlaceholder = headerView?.findViewById<PlaceholderView?>(IdRes2.list_placeholder)
        // 将占位视图高度设为屏幕高度的 2/3
        val layoutParams = listPlaceholder?.layoutParams
        layoutParams?.height =
            ScreenUtils.getScreenHeight(context) * 2 / 3
        listPlaceholder?.layoutParams = layoutParams
        // expandAdapter does not exist yet at this point, so this only shows the edit button and
        // hides the done text.
        setGroupsExpanded(false)
        dragRecycler = headerView!!.findViewById<RecyclerView?>(IdRes2.drag_recycler)
        userLayout = headerView!!.findViewById<RelativeLayout?>(IdRes2.user_layout)
        guestLayout = headerView?.findViewById<RelativeLayout?>(IdRes2.guest_layout)
        headerView?.findViewById<View>(IdRes2.login_entry)?.setOnClickListener(this)
        subTabRecycler = headerView!!.findViewById<RecyclerView?>(IdRes2.sub_tab_recycler)
        tabSelector = headerView!!.findViewById(IdRes2.tab_selector)
        matchConfirmEntry = headerView!!.findViewById<ViewGroup?>(IdRes2.match_confirm_entry)
        footballCenterEntry = headerView!!.findViewById<ViewGroup?>(IdRes2.football_center_entry)
        basketballCenterEntry = headerView!!.findViewById<ViewGroup?>(IdRes2.basketball_center_entry)
        matchTypeOneEntry = headerView!!.findViewById<ViewGroup?>(IdRes2.match_type_one_entry)
        matchTypeThreeEntry = headerView!!.findViewById<ViewGroup?>(IdRes2.match_type_three_entry)
        headerView?.findViewById<View>(IdRes2.edit_panel_toggle)?.setOnClickListener(this)
        creatorEntry = headerView!!.findViewById<ViewGroup?>(IdRes2.creator_entry)
        // The followed grid has three columns. The ItemTouchHelper is attached here so that
        // startDrag in the listener below can work on its view holders.
        dragRecycler?.layoutManager = GridLayoutManager(context, 3)
        val callback = ItemDragHelperCallback()
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(dragRecycler)
        dragAdapter = MatchDragAdapter(context)
        dragAdapter?.setEditMode(editMode)
        dragAdapter?.setDragAdapterListener(object : OnDragAdapterListener {
            // A long press enters edit mode, starts dragging the pressed item and expands every
            // group. A plain press only starts the drag.
            override fun onLongPress(holder: BaseViewHolder, position: Int) {
                setEditState(true)
                if (itemTouchHelper != null) itemTouchHelper!!.startDrag(holder)
                editMode = true
                setGroupsExpanded(editMode)
            }

            override fun onPress(holder: BaseViewHolder, position: Int) {
                if (itemTouchHelper != null) itemTouchHelper!!.startDrag(holder)
            }
        })
        dragRecycler?.setAdapter(dragAdapter)
        tabAdapter = MatchLibTabAdapter()
        tabAdapter?.setData(buildSportTabs())
        tabSelector?.setAdapter(tabAdapter)
        // With initialTab 1, neither comparison matches, so sport tab 0 is selected.
        if (initialTab == 2) {
            tabSelector?.setSelectItem(1)
        } else if (initialTab == -2) {
            tabSelector?.setSelectItem(2)
        } else {
            tabSelector?.setSelectItem(0)
        }
        subTabAdapter = MatchLibSubTabAdapter()
        subTabRecycler?.layoutManager =
            LayoutManagers.createSmoothHorizontalLayoutManager(context)
        subTabRecycler?.adapter = subTabAdapter
        // Region tabs are shown from the start, matching the default non-detail mode.
        subTabAdapter?.setNewData(buildRegionTabs())
    }

    private fun initNearViews() {
        nearRecycler = headerView?.findViewById(IdRes2.near_recycler)
        // Starts with an empty list; nearLiveData fills it with at least nine entries.
        nearAdapter = NearMatchAdapter(ArrayList<MatchLib?>())
        nearRecycler?.setLayoutManager(
            LayoutManagers.createGridLayoutManager(
                context, 3
            )
        )
        leftHeader = headerView?.findViewById<TextView>(IdRes2.left_header)
        rightHeader = headerView?.findViewById<TextView>(IdRes2.right_header)
        headerLayout = headerView?.findViewById<RelativeLayout?>(IdRes2.header_layout)
        expandToggleLayout = headerView?.findViewById<FrameLayout?>(IdRes2.expand_toggle_layout)
        leftHeader?.setOnClickListener(this)
        rightHeader?.setOnClickListener(this)
        tabIndicator = headerView?.findViewById<View?>(IdRes2.tab_indicator)
        nearArrow = headerView?.findViewById<ImageView?>(IdRes2.near_arrow)
        libArrow = headerView?.findViewById<ImageView?>(IdRes2.lib_arrow)
        nearRecycler?.setAdapter(nearAdapter)
        leftTab = headerView?.findViewById<TextView>(IdRes2.left_tab)
        leftTab?.setOnClickListener(this)
        rightTab = headerView?.findViewById<TextView>(IdRes2.right_tab)
        rightTab?.setOnClickListener(this)
        headerView?.findViewById<View>(IdRes2.near_toggle)
            ?.setOnClickListener(this)
        expandToggleLayout?.setOnClickListener(this)
    }

    /**
     * Swaps the edit button and done text and expands or collapses every group. With no data the
     * count is 0 and only the buttons change.
     */
    private fun setGroupsExpanded(expand: Boolean) {
        if (expand) {
            editButton?.visibility = View.GONE
            doneText?.visibility = View.VISIBLE
        } else {
            editButton?.visibility = View.VISIBLE
            doneText?.visibility = View.GONE
        }
        val count = expandAdapter?.data?.size ?: 0
        for (i in 0 until count) {
            if (expand) expandListView?.expandGroup(i) else expandListView?.collapseGroup(
                i
            )
        }
    }

    /**
     * The header follows whether UserManager holds user info: the user layout, its background and
     * the lib toggle for a logged-in user, the guest layout otherwise.
     */
    private fun updateLoginView() {
        if (UserManager.getUserInfo() != null) {
            userLayout?.visibility = View.VISIBLE
            guestLayout?.visibility = View.GONE
            headerLayout?.setBackgroundResource(DrawableRes.header_bg_user)
            expandToggleLayout?.visibility = View.VISIBLE
        } else {
            userLayout?.visibility = View.GONE
            guestLayout?.visibility = View.VISIBLE
            headerLayout?.setBackgroundResource(DrawableRes.header_bg_guest)
            expandToggleLayout?.visibility = View.GONE
        }
    }

    /**
     * With no edits, this only leaves edit state. Otherwise one ChoiceDialog is created and
     * reused. Confirm hands the grid to saveEdits, whose result arrives in the saveLiveData
     * observer. Cancel leaves edit state and discards the edits.
     */
    private fun showSaveDialog() {
        if (!viewModel!!.hasEdits(dragAdapter!!.data)) {
            setEditState(false)
            return
        }
        if (saveDialog == null) {
            saveDialog = ChoiceDialog(requireContext(), "是否保存此次编辑内容？")
        }
        // Returns if the dialog is already open, so its listener is not set again while it is
        // showing.
        if (saveDialog!!.isShowing()) return
        saveDialog!!.setChoiceListener(object : ChoiceDialog.ChoiceListener {
            override fun onConfirm() {
                saveDialog!!.dismiss()
                showLoading()
                if (viewModel != null) viewModel!!.saveEdits(
                    dragAdapter!!.data
                )
            }

            override fun cancel() {
                saveDialog!!.dismiss()
                setEditState(false)
                if (viewModel != null) viewModel!!.discardEdits()
            }
        })
        saveDialog?.show()
    }

    private fun setEditState(editMode: Boolean) {
        // 面板可见性取决于当前的 editMode 字段，而非参数
        editPanel?.setVisibility(if (this.editMode) View.GONE else View.VISIBLE)
        // Both adapters take the parameter, unlike the panel above.
        dragAdapter!!.setEditMode(editMode)
        expandAdapter!!.setEditMode(editMode)
    }

    /**
     * true shows the left content and marks the left header selected. false shows the right panel
     * and right content, refreshes the login layout inside it, and marks the right header
     * selected.
     */
    private fun setTabHighlight(guide: Boolean) {
        if (guide) {
            headerView?.findViewById<View?>(IdRes2.right_panel)
                ?.setVisibility(View.GONE)
            leftHeader?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.white
                )
            )
            rightHeader?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.skin_748298_99ffffff
                )
            )
            headerView?.findViewById<View?>(IdRes2.left_content)
                ?.setVisibility(View.VISIBLE)
            headerView?.findViewById<View?>(IdRes2.right_content)
                ?.setVisibility(View.GONE)
            leftHeader?.setBackground(
                ResourceUtils.getDrawable(
                    context, DrawableRes.tab_selected_bg
                )
            )
            rightHeader?.setBackground(
                ResourceUtils.getDrawable(
                    context, DrawableRes.tab_unselected_bg
                )
            )
        } else {
            headerView?.findViewById<View?>(IdRes2.right_panel)
                ?.setVisibility(View.VISIBLE)
            rightHeader?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.white
                )
            )
            leftHeader?.setTextColor(
                ResourceUtils.getColor(
                    context, ColorRes.skin_748298_99ffffff
                )
            )
            headerView?.findViewById<View?>(IdRes2.left_content)
                ?.setVisibility(View.GONE)
            headerView?.findViewById<View?>(IdRes2.right_content)
                ?.setVisibility(View.VISIBLE)
            updateLoginView()
            rightHeader?.setBackground(
                ResourceUtils.getDrawable(
                    context, DrawableRes.tab_selected_bg
                )
            )
            leftHeader?.setBackground(
                ResourceUtils.getDrawable(
                    context, DrawableRes.tab_unselected_bg
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MatchLibFragment {
            return MatchLibFragment()
        }

    }
}
