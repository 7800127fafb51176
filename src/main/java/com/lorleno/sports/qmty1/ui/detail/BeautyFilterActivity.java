/*
 * Shows one comment and its paged replies in a single list, and lets the user reply, like, copy,
 * report, re-sort and open images or links. onAfterInit reads either a serialized comment or id
 * extras from the launching intent into the view model. initContent and initListener depend on
 * that state, so onAfterInit must run before them. initListener seeds the list and starts the
 * first load. Each response from viewModel.sonCommentData goes through renderComments. Replies
 * published from the input box or returned through onActivityResult are inserted locally. The list
 * keeps the parent at the top, a header row after it and one footer row at the end, tracked by
 * hasPlaceholderRow. finish posts the reply count and like state on the event bus.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.JsonUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.input.SimpleInputView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.data.CommitBeanList;
import com.lorleno.sports.qmty1.data.RootBean;
import com.lorleno.sports.qmty1.data.SonCommentList;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.widget.MyLinearLayoutManager;
import com.lorleno.sports.qmty1.widget.NewsDetailBottomLayout;
import com.lorleno.sports.qmty1.widget.TipOffDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.popup.ReportAuthorPopup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.LoginHelper;

import router.ArouterHelper;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import publish.PublishCommentPresenter;

import java.util.ArrayList;
import java.util.List;

import res.AnimRes;
import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import html.OnElementClickListener;

import listener.OnItemSelectListener;

import event.CommentCountEvent;

import toast.ToastUtils;

import app.core.prefs.CollectionUtils2;

/**
 * 单一评论详情页
 */
@Route(path = "/INFORMATION/BeautyFilterActivity")
public class BeautyFilterActivity extends BaseRefreshActivity implements OnElementClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Anchor view handed to actionPopup.show together with the row's more icon.
     */
    private View anchorView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private ViewGroup emptyContainer;
    private TextView replyCountText;

    private RecyclerView recyclerView;
    private InforCommentQuickAdapter adapter;

    private NewsDetailBottomLayout bottomLayout;
    private InfoCommentVM viewModel;
    private PublishCommentPresenter publisher;
    private SimpleInputView inputView;

    /**
     * Parent comment and header row added by initListener. They are added only while this list is
     * empty, so a retry, which reruns initListener, does not add them a second time.
     */
    private List<MultiItemEntity> headerItems = new ArrayList<>();

    private ReportAuthorPopup actionPopup;

    private boolean initialized = false;
    /**
     * Filled only when the intent carries id extras instead of a serialized comment.
     */
    private String newsId = null;
    private int commentId = -1;
    private int mainCommentId = -1;
    private int commentType = -1;
    private String commentNewsType;
    /**
     * True when the intent had no "COMMENT" extra. In that case parentComment is null, and the
     * bottom bar is bound later in renderComments, once the server returns the parent.
     */
    private boolean usesCommentIdExtra = false;

    /**
     * Comment row last opened by long press or tap. A newly published reply whose replyId equals
     * this comment's id gets it set as its parent.
     */
    private CommitBean replyTarget = null;
    /**
     * Entity the action menu was built for. The report-reason listener casts it to CommitBean to
     * get the id it reports.
     */
    private MultiItemEntity reportItem;
    private int selectedPosition;
    private boolean sending = false;
    /**
     * Ids of replies published in this session. They are removed from later appended pages so a
     * reply is not listed twice. The list is cleared whenever a first page rebuilds the list.
     */
    private List<Integer> submittedIds = new ArrayList<>();
    /**
     * True while the adapter's last item is the RootBean(5, …) footer row. Every path that appends
     * rows first removes that last item when this is set, so only one footer stays at the end.
     */
    private boolean hasPlaceholderRow = false;

    private CommitBean parentComment;

    /**
     * Replies currently in the adapter after the header. Used to remove them all at once when a
     * first page arrives, and to work out where a new reply is inserted.
     */
    private List<CommitBean> sonComments = new ArrayList<>();

    private ViewGroup backView;
    private RelativeLayout floatTitleLayout;
    private ProgressBar loadingBar;
    private Selector sortSelector;
    /**
     * Time of the last accepted sort click, shared by the sort selector and the sort control
     * inside the list. Clicks less than 500 ms apart are dropped.
     */
    private long lastClickTime;

    /**
     * Menu dialog listing reply, copy and, for other users' comments, report.
     */
    private TipOffDialog commentDialog;
    /**
     * Dialog listing report reasons. It is filled by showReportReasons.
     */
    private TipOffDialog tipOffDialog;

    /**
     * Shimmer skeleton. Created only when no parent comment was passed and the current skin is not
     * the default one.
     */
    private ViewSkeletonScreen loadingDialog;

    private View loadingHost;


    @Override
    protected void initContent() {
        inputView = (SimpleInputView) findViewById(IdRes2.edt_publish_content);
        // Deferred with post so the input box starts hidden after the current setup pass.
        inputView.post(() -> hideInput());

        publisher = new PublishCommentPresenter(this, 1);
        anchorView = findViewByIdTyped(IdRes2.v_anchor);

        backView = (ViewGroup) findViewByIdTyped(IdRes2.rl_back);

        View topLayout = findViewByIdTyped(IdRes2.ll_top_layout);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // Pushes the top layout below the status bar and a 44dp title bar. For example, a 63 px
        // status bar plus 44dp at 3x density (132 px) gives a 195 px top margin.
        topParams.topMargin = getStatusBarHeight() + (int) getResources().getDimension(DimenRes.dp_44);

        floatTitleLayout = (RelativeLayout) findViewByIdTyped(IdRes2.rl_title);
        loadingBar = (ProgressBar) findViewByIdTyped(IdRes2.loading);

        sortSelector = (Selector) findViewByIdTyped(IdRes2.home_sort_selector);
        sortSelector.init();
        refreshLayout = (SmartRefreshLayout) findViewByIdTyped(IdRes2.swipe_target);
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setEnableRefresh(true);
        initRefreshLayout();
        // Pull-to-refresh and load-more both start disabled. renderComments turns load-more on or
        // off from viewModel.hasMore().
        setEnableRefresh(false);
        setEnableLoadMore(false);
        placeholderView = (PlaceholderView) findViewByIdTyped(IdRes2.phv);

        emptyContainer = (ViewGroup) findViewByIdTyped(IdRes2.ll_empty_container);
        replyCountText = (TextView) findViewByIdTyped(IdRes2.tv_comment_count);

        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView = (RecyclerView) findViewByIdTyped(IdRes2.list);
        recyclerView.setLayoutManager(layoutManager);
        // Adapter starts with no data. Rows come from initListener and renderComments.
        adapter = new InforCommentQuickAdapter(null, this);
        recyclerView.setAdapter(adapter);
        bottomLayout = (NewsDetailBottomLayout) findViewByIdTyped(IdRes2.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setLayoutMode(1);

        // Uses parentComment, so this runs only on the serialized-comment path.
        if (!usesCommentIdExtra) {
            bottomLayout.bindComment(1, parentComment.getNewsId(),
                    String.valueOf(parentComment.getId()), 1);
            viewModel.setCommentId(parentComment.getId());
        }

        // Marks the coming load as a refresh, so its result takes the path in renderComments that
        // clears the spinner.
        viewModel.setRefresh(true);


    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();

        // The view model must exist before the intent is read, because both launch paths write
        // into it.
        viewModel = getViewModel(InfoCommentVM.class);

        Intent intent = getIntent();
        if (intent != null) {
            // A serialized comment takes priority. The id extras are read only when it is absent,
            // and each one falls back to -1 if missing.
            parentComment = (CommitBean) intent.getSerializableExtra("COMMENT");
            if (parentComment != null) {
                viewModel.setNewsId(parentComment.getNewsId());
                viewModel.setCommentId(parentComment.getId());
                usesCommentIdExtra = false;
            } else {
                usesCommentIdExtra = true;
                commentId = intent.getIntExtra("COMMENT_ID", -1);
                commentType = intent.getIntExtra("COMMENT_TYPE", -1);
                mainCommentId = intent.getIntExtra("MAIN_COMMENT_ID", -1);
                newsId = intent.getStringExtra("NEWS_ID");
                commentNewsType = intent.getStringExtra("COMMENT_NEWS_TYPE");
                viewModel.setNewsId(newsId);
                viewModel.setCommentId(commentId);
                // Main comment id is forwarded only for a positive comment type. Otherwise the
                // view model keeps whatever main id it had.
                if (commentType > 0) {
                    viewModel.setMainCommentId(mainCommentId);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_single_comment_detail;
    }

    @Override
    protected void initListener() {
        loadingHost = findViewByIdTyped(IdRes2.fl_loading_host);

        int replyCount = 0;
        // With a known parent, the list shows the parent and a RootBean(6, 0, replyCount) header
        // at once, before any network result.
        if (parentComment != null) {
            replyCount = parentComment.getSonNum();
            List<MultiItemEntity> list = new ArrayList<>();

            list.add(parentComment);

            RootBean rootBean = new RootBean(6, 0, replyCount);

            list.add(rootBean);

            if (headerItems.isEmpty()) {
                headerItems.addAll(list);
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            }
            hidePlaceholder();
        } else {
            // Without a parent there is nothing to show yet, so a skeleton covers the loading
            // host. This happens only for non-default skins.
            if(!SkinManager.getInstance().isDefaultSkin()) {
                //皮肤包逻辑
                loadingDialog = Skeleton.bind(loadingHost)
                        .load(LayoutRes.dialog_detail_loading)
                        .duration(1000)
                        .shimmer(true)
                        .color(ColorRes.white)
                        .angle(0)
                        .show();
            }
        }

        // replyCount stays 0 when no parent was passed. renderComments later writes the server's
        // count.
        replyCountText.setText(replyCount + "条回复");

        showLoading();

        // Starts the first load. Because onRetryClick calls this method, a retry also reloads from
        // the first page.
        onRefresh();

        // Built here, so every retry replaces the popup with a new instance.
        actionPopup = new ReportAuthorPopup(this, this, 3);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Sets the refresh flag before loading so renderComments clears the loading indicators for
        // this result.
        viewModel.setRefresh(true);
        viewModel.loadComments();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Appended pages arrive through the same sonCommentData observer and go to renderComments.
        viewModel.loadMore();
    }

    @Override
    protected void onContentReady() {
        ImmersionBar.with(BeautyFilterActivity.this).statusBarDarkFont(false, 0.2f).statusBarColor(ColorRes.transparent).navigationBarColor(ColorRes.white).init();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        // Any exception from locking portrait is printed instead of aborting activity setup.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        // Both share controls only show a "coming soon" style toast.
        if (id == IdRes2.iv_share_news || id == IdRes2.btn_share) {
            ToastUtils.show(StringRes.share_coming);
        } else if (id == IdRes2.btn_back_zero) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // Accepts only results where both the request code and the result code are 1001. Any other
        // result is ignored.
        if (1001 != resultCode || requestCode != 1001) {
            return;
        }

        PublishCommentResBean resBean =
                data.getParcelableExtra("return_data");

        if (resBean == null) {
            return;
        }

        CommitBean sonComment = null;
        try {
            // Converts the returned result into a CommitBean with a JSON round trip. A conversion
            // failure leaves sonComment null, and the method then stops.
            sonComment = JsonUtils.fromJson(JsonUtils.toJson(resBean),
                    CommitBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sonComment == null) {
            return;
        }

        // Drops the trailing footer first so the new reply and the new footer can be added in
        // order.
        if (adapter.getData() != null && adapter.getData().size() > 0
                && hasPlaceholderRow) {
            adapter.getData().remove(adapter.getData().size() - 1);
            adapter.notifyDataSetChanged();
        }

        if (replyTarget != null) {
            if (String.valueOf(replyTarget.getId()).equals(sonComment.getReplyId())) {
                sonComment.setParent(replyTarget);
            }
        }

        //记录提交到服务器的评论ID,用于防止请求末尾页时出现重复数据
        submittedIds.add(sonComment.getId());

        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            sonComment.setHeadImgUrl(info.getImg());
        }
        // Inserts the reply just after the header and before the replies already shown. For
        // example, [parent, header, s1, s2] has size 4 and two replies, so the new reply goes at
        // index 2, before s1.
        adapter.addData(adapter.getData().size() - sonComments.size(), sonComment);
        //子评论数量+1
        viewModel.setCommentCount(viewModel.getCommentCount() + 1);
        // Restores the footer in the variant used when replies exist, matching
        // setWriteComment(true).
        adapter.addData(new RootBean(5, 1));
        adapter.notifyDataSetChanged();
        hasPlaceholderRow = true;
        bottomLayout.setWriteComment(true);
        sonComments.add(sonComment);
    }

    @Override
    protected void initView() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getPlaceholderView() != null) {
            // Retry reruns initListener, which reseeds only if needed, shows loading and
            // refreshes.
            getPlaceholderView().setPageErrorRetryListener(v -> onRetryClick(v));
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);

        commentDialog = new TipOffDialog(context);
        // Positions follow the order built in showReportMenu: 0 reply, 1 copy, 2 report. The
        // report entry is added only for other users' comments, so position 2 appears only for
        // those.
        commentDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason bean, int position) {
                try {
                    commentDialog.dismiss();
                    if (position == 0) {
                        replyToComment(bean.getEntity().getId());
                    } else if (position == 1) {
                        ClipboardManager manager = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newPlainText("Label", bean.getContent());
                        manager.setPrimaryClip(data);
                        showErrorToast(ResourceUtils.getString(StringRes.copy_text_success));
                    } else if (position == 2) {//举报
                        // Never reports one's own comment, even if this branch is reached.
                        if(isOwnComment(Long.parseLong(bean.getEntity().getUserId()))) {
                            return;
                        }

                        // If the reasons are not loaded yet, the user sees a toast and a new
                        // request is sent. The user has to pick report again once the reasons
                        // arrive.
                        List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                        if (reasons != null && reasons.size() > 0) {
                            tipOffDialog.show();
                        } else {
                            showErrorToast(ResourceUtils.getString(StringRes.get_reason_text));
                            viewModel.loadReportReasons();
                        }
                    }
                } catch (Exception e) {
                    // Catches failures such as Long.parseLong on a user id that is not numeric, so
                    // a bad row cannot crash the menu.
                    e.printStackTrace();
                }
            }
        });

        tipOffDialog = new TipOffDialog(context);
        tipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason bean, int position) {
                tipOffDialog.dismiss();

                // Reporting needs a logged-in user. Otherwise the login flow starts and nothing is
                // sent.
                if (UserManager.getUserInfo() == null) {
                    //未登录
                    LoginHelper.startLogin(BeautyFilterActivity.this);
                } else {
                    String commentId = String.valueOf(((CommitBean) (reportItem)).getId());
                    viewModel.reportComment(bean, commentId);
                }
            }
        });

        // Fetches reasons up front so the report dialog can open at once later.
        viewModel.loadReportReasons();

        // Syncs the selector with the adapter's current sort without firing its click listener.
        sortSelector.setSelectItemNoAction(adapter.isHotSort() ? 1 : 0);
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Debounce. A click within 500 ms of the last accepted one, or while the adapter
                // is loading, is dropped and the loading indicators are cleared. For example,
                // clicks at 1000 ms and 1300 ms give a 300 ms gap, so the second click is ignored.
                if (System.currentTimeMillis() - lastClickTime < 500 || adapter.isLoading()) {
                    adapter.stopLoading();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                loadingBar.setVisibility(View.VISIBLE);

                // Index 1 picks hot sort and any other index picks the default order. The list is
                // then reloaded from the first page.
                adapter.setHotSort(i == 1);
                adapter.notifyDataSetChanged();
                viewModel.setHotSort(adapter.isHotSort());
                viewModel.setRefresh(true);
                viewModel.loadComments();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-evaluates the floating title on every scroll step.
                updateTitleVisibility();
            }
        });


        viewModel.sonCommentData.observe(this, new LiveDataObserver<SonCommentList>() {
            @Override
            public void onSuccess(SonCommentList data) {
                // A response without a parent comment is treated as empty, not rendered.
                if (data == null || data.getParent() == null) {
                    onLoadEmpty(1);
                    return;
                }
                // The observer's tag chooses how renderComments handles this result. A true tag
                // rebuilds the list, and false appends a page.
                renderComments(data, (Boolean) getTag());
            }

            @Override
            public void onError(int code, String msg) {
                onLoadError(1);
            }
        });

        viewModel.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                // Load errors are ignored, so the report dialog keeps whatever reasons it already
                // had.
                showReportReasons(data);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // Publish results from the presenter go to onPublishResult, which inserts the new reply.
        publisher.setOnPublishResultListener((sourceType, resultFlag, resultObj) -> {
            onPublishResult(sourceType, resultFlag, resultObj);
        });

        inputView.setOnSendListener(content -> {
            sendInputText(content);
        });

        bottomLayout.setOnInputListener((sourceId, targetId, commentId) -> {
            onInputRequested(sourceId, targetId, commentId);
        });
    }

    private boolean hasSonComments(SonCommentList data) {
        // True only when the response, its reply wrapper and a non-empty reply list are all
        // present.
        return data != null && data.getSonComments() != null
                && !CollectionUtils2.isEmpty(data.getSonComments().getList());
    }

    private void onInputRequested(String sourceId, String targetId, String commentId) {
        publisher.setNewsId(sourceId);
        publisher.setReplyId(targetId);
        // Source type 1001 is the only value onPublishResult accepts, so replies started here are
        // handled there.
        publisher.setSourceType(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showKeyboard();
    }

    private void sendInputText(String text) {
        publisher.publish(text);
    }

    private void showInput() {
        inputView.setVisibility(View.VISIBLE);
        inputView.showKeyboard();
    }

    private void hideInput() {
        inputView.setVisibility(View.GONE);
    }

    /**
     * Same insertion sequence as onActivityResult, fed by the presenter's callback instead of an
     * activity result.
     */
    private void onPublishResult(int sourceType, int resultFlag, Object resultObj) {
        // The input box and keyboard are closed for every result, including ones that are then
        // ignored.
        inputView.setVisibility(View.GONE);
        inputView.hideKeyboard();
        // Only a result with both flag and source type 1001 is inserted.
        if (1001 == resultFlag &&
                sourceType == 1001) {
            PublishCommentResBean resBean =
                    null;
            if (resultObj instanceof PublishCommentResBean) {
                resBean = (PublishCommentResBean) resultObj;
            }

            if (resBean == null) {
                return;
            }
            CommitBean sonComment = null;
            try {
                sonComment = JsonUtils.fromJson(JsonUtils.toJson(resBean),
                        CommitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (sonComment == null) {
                return;
            }

            if (adapter.getData() != null && adapter.getData().size() > 0
                    && hasPlaceholderRow) {
                adapter.getData().remove(adapter.getData().size() - 1);
                adapter.notifyDataSetChanged();
            }

            if (replyTarget != null) {
                if (String.valueOf(replyTarget.getId()).equals(sonComment.getReplyId())) {
                    sonComment.setParent(replyTarget);
                }
            }

            //记录提交到服务器的评论ID,用于防止请求末尾页时出现重复数据
            submittedIds.add(sonComment.getId());

            UserInfo info = UserManager.getUserInfo();
            if (info != null) {
                sonComment.setHeadImgUrl(info.getImg());
            }

            // Index equals the size minus the replies already shown, which places the new reply
            // right after the header.
            adapter.addData(adapter.getData().size() - sonComments.size(), sonComment);
            //子评论数量+1
            viewModel.setCommentCount(viewModel.getCommentCount() + 1);
            adapter.addData(new RootBean(5, 1));
            adapter.notifyDataSetChanged();
            hasPlaceholderRow = true;
            bottomLayout.setWriteComment(true);
            // Tracked so a later first page can remove this local row with removeAll.
            sonComments.add(sonComment);
        }
    }

    private void updateTitleVisibility() {

        try {
            // Offset from the top of the list. Negative values are clamped to 0 below.
            int offset = recyclerView.computeVerticalScrollOffset();

            View firstView = recyclerView.getChildAt(0);
            View secondView = recyclerView.getChildAt(1);
            float offsetY = offset < 0 ? 0 : offset;

            // While the row holding tv_default_tab is the first visible child, any positive scroll
            // shows the floating title. For example, an offset of 30 over a tab height of 120
            // gives 0.25, so the title is shown. When that row is the second child, the title is
            // hidden.
            if (firstView.findViewById(IdRes2.tv_default_tab) != null) {
                float weight = offsetY / (firstView.findViewById(IdRes2.tv_default_tab)
                        .getMeasuredHeight());
                if (weight > 0) {
                    floatTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    floatTitleLayout.setVisibility(View.GONE);
                }
            } else if (secondView.findViewById(IdRes2.tv_default_tab) != null) {
                floatTitleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The adapter reports which element inside the row was clicked. The switch branches on
        // that element type.
        int itemType = ((InforCommentQuickAdapter) quickAdapter).getElementType(view);
        MultiItemEntity entity = ((InforCommentQuickAdapter) quickAdapter).getItem(position);
        if (entity == null) {
            return;
        }
        switch (itemType) {
            // Opens the action popup at the row's more icon, passing the comment id. It needs the
            // icon view, a CommitBean row and an existing popup.
            case 8:
                View moreIv = ((InforCommentQuickAdapter) quickAdapter)
                        .getViewByPosition(recyclerView, position, IdRes2.iv_more);
                if (moreIv == null) {
                    return;
                }
                if (!(entity instanceof CommitBean)) {
                    return;
                }

                if (actionPopup == null) {
                    return;
                }
                String commentId = String.valueOf(((CommitBean) entity).getId());
                actionPopup.show(backView, anchorView, moreIv, commentId);
                break;
            // Like element. A logged-out user is sent to login, and an already liked comment is
            // ignored, so this path never unlikes.
            case 3:
                if (UserManager.getUserInfo() == null) {
                    ArouterHelper.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(BeautyFilterActivity.this);
                    return;
                }
                CommitBean bean = (CommitBean) entity;
                if (bean.isLike()) {
                    return;
                }
                viewModel.likeComment(bean.getId());
                // Updates the row right after sending the request, without waiting for the server
                // reply.
                updateLikeState(1, bean.getId(), position, true);
                break;
            // In-list sort toggle. It uses the same debounce as the selector and mirrors the new
            // sort into the selector without firing it.
            case 5:
                if (System.currentTimeMillis() - lastClickTime < 500 || adapter.isLoading()) {
                    adapter.stopLoading();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                adapter.toggleSort();
                sortSelector.setSelectItemNoAction(adapter.isHotSort() ? 1 : 0);
                viewModel.setHotSort(adapter.isHotSort());
                viewModel.setRefresh(true);
                viewModel.loadComments();
                break;
            case 6:
                PuSuActivity.startMessageActivity(this,
                        ((CommitBean) entity).getUserId(), 0);
                break;
            // This element opens the same menu as a long press.
            case 7:
                onItemLongClick(quickAdapter, view, position);
                break;
        }
    }


    @Override
    public void onElementClick(String userId, int i1, int i2,
                  List<String> imgList) {
        // Type 2 previews the image list starting at index i2. Type 1 opens a web page built from
        // the first argument. Other types do nothing.
        if (i1 == 2) {
            //图片
            if (CollectionUtils2.isEmpty(imgList)) {
                return;
            }

            LoginHelper.previewImages(this, imgList, i2);
        } else if (i1 == 1) {
            WebActivity.launchWebActivity(this,
                    userId, "", true, true, 0);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter,
                     View view, int position) {
        MultiItemEntity entity = ((InforCommentQuickAdapter)
                baseQuickAdapter).getItem(position);
        // Login is checked before the row itself, so a logged-out user is sent to login even for
        // rows that would be ignored.
        if (!UserManager.isLogin()) {
            LoginHelper.startLogin(this);
            return false;
        }

        if (entity == null) {
            return false;
        }

        // Only item type 1 rows past position 0 open the menu. Position 0 holds the parent
        // comment, which is skipped.
        if (entity.getItemType() != 1) {
            return false;
        }

        if (position <= 0) {
            return false;
        }

        // Remembered so a reply published from this menu is linked to this comment.
        replyTarget = (CommitBean)
                ((InforCommentQuickAdapter) baseQuickAdapter)
                        .getItem(position);

        showReportMenu(position, entity);
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Guards against stale positions that are past the end of the adapter.
        int count = baseQuickAdapter.getItemCount();
        if (count <= position) {
            return;
        }

        MultiItemEntity entity = ((InforCommentQuickAdapter)
                baseQuickAdapter).getItem(position);
        if (position <= 0) {
            return;
        }

        if (!(entity instanceof CommitBean)) {
            return;
        }

        // A tap on a comment row behaves like a long press and opens the same menu.
        onItemLongClick(baseQuickAdapter, view, position);
    }

    private void showReportMenu(int position, MultiItemEntity data) {
        try {
            if (data == null) {
                return;
            }

            // Rows with item type 0 never get a menu.
            if (data.getItemType() == 0) {
                return;
            }

            reportItem = data;
            selectedPosition = position;

            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }


            // All entries share the same comment and its text. Reply and copy are always listed.
            List<ReportAuthorReason> dataList = new ArrayList<>();

            ReportAuthorReason bean = new ReportAuthorReason();
            ReportAuthorReason contentBean = new ReportAuthorReason();
            ReportAuthorReason tipoffBean = new ReportAuthorReason();

            bean.setEntity(((CommitBean) data));
            bean.setContent(((CommitBean) data).getContent());

            contentBean.setEntity(((CommitBean) data));
            contentBean.setContent(((CommitBean) data).getContent());

            tipoffBean.setEntity(((CommitBean) data));
            tipoffBean.setContent(((CommitBean) data).getContent());

            bean.setReason(ResourceUtils.getString(StringRes.reply));
            contentBean.setReason(ResourceUtils.getString(StringRes.copy));

            dataList.add(bean);
            dataList.add(contentBean);

            // For one's own comment a delete entry is built but not added, so the menu holds only
            // reply and copy. Long.parseLong throws on a non-numeric id, and the outer catch stops
            // the menu.
            if (isOwnComment(Long.parseLong(((CommitBean) data).getUserId()))) {
                tipoffBean.setReason(ResourceUtils.getString(StringRes.delete));
            } else {
                tipoffBean.setReason(ResourceUtils.getString(StringRes.report));
                dataList.add(tipoffBean);
            }

            commentDialog.setReasons(dataList);
            commentDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void replyToComment(int commentId) {
        publisher.setSourceType(1001);
        publisher.setNewsId(viewModel.getNewsId());
        publisher.setReplyId(String.valueOf(commentId));
        // Delayed 50 ms, so the input appears after the menu dialog that called this has been
        // dismissed.
        inputView.postDelayed(()->{
            showInput();
        }, 50);

    }

    public void renderComments(SonCommentList data, boolean isLoadMore) {
        // Any result ends the skeleton and hides its host.
        if (loadingDialog != null) {
            loadingDialog.hide();
            if(loadingHost != null) {
                loadingHost.setVisibility(View.GONE);
            }
        }

        // The spinners are cleared only for refresh loads. Appended pages leave them alone.
        if (viewModel.isRefresh()) {
            dismissLoading();
            adapter.stopLoading();
            loadingBar.setVisibility(View.GONE);
        }

        // Load-more availability follows the view model after every result.
        adapter.setHasMore(viewModel.hasMore());
        setEnableLoadMore(viewModel.hasMore());

        finishRefresh();
        finishLoadMore();

        if (data == null) {
            return;
        }

        int commentSize = 0;
        // The server's parent updates the reply count, the adapter's parent id, the bottom bar
        // binding and the view model id. On the id-launch path this is the first point where the
        // bottom bar is bound.
        if (data.getParent() != null) {
            CommitBean parent = data.getParent();
            commentSize = parent.getSonNum();
            adapter.setParentId(parent.getId());

            bottomLayout.bindComment(1, parent.getNewsId(),
                    String.valueOf(parent.getId()), 1);
            viewModel.setCommentId(parent.getId());
        }
        replyCountText.setText(commentSize + "条回复");


        // Rebuild path: the list is replaced from this response.
        if (isLoadMore) {
            List<MultiItemEntity> all = adapter.getData();

            // An empty adapter, as on the id-launch path, gets the parent, a header with the count
            // and any replies, all written into the data list directly.
            if (all != null && all.isEmpty()) {
                all.add(data.getParent());
                RootBean rootBean = new RootBean(6, 0, commentSize);
                all.add(rootBean);
                if (hasSonComments(data)) {
                    all.addAll(data.getSonComments().getList());
                }
                adapter.notifyDataSetChanged();
                if (hasSonComments(data)) {
                    sonComments = data.getSonComments().getList();
                }
            } else if (!hasSonComments(data)) {
                if (all.size() > 0 && hasPlaceholderRow) {
                    all.remove(all.size() - 1);
                }
                if (!sonComments.isEmpty()) {
                    all.removeAll(sonComments);
                }
                adapter.notifyDataSetChanged();
                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasPlaceholderRow = true;
            } else {
                if (all.size() > 0 && hasPlaceholderRow) {
                    all.remove(all.size() - 1);
                }
                if (!sonComments.isEmpty()) {
                    all.removeAll(sonComments);
                }
                all.addAll(data.getSonComments().getList());
                all.add(new RootBean(5, 1));
                bottomLayout.setWriteComment(true);
                hasPlaceholderRow = true;
                adapter.notifyDataSetChanged();
                sonComments = data.getSonComments().getList();
            }

            // Clears the refresh flag, so later results are treated as pages. Pending ids are
            // cleared because a first page already includes published replies.
            viewModel.setRefresh(false);
            submittedIds.clear();
            CommitBeanList subData = data.getSonComments();
            boolean empty = subData == null || subData.getList() == null
                    || subData.getList().isEmpty();
            // With replies the list fills the remaining height (height 0, weight 1). Without
            // replies it wraps its content and the empty view is shown.
            if (!empty) {
                emptyContainer.setVisibility(View.GONE);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                params.height = 0;
                params.weight = 1f;
                refreshLayout.setLayoutParams(params);
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                refreshLayout.setLayoutParams(params);
            }
            return;
        }


        // Append path: this page is added after the rows already shown.
        if (hasSonComments(data)) {
            List<CommitBean> sonList = data.getSonComments().getList();
            //清除已缓存的数据,进行去重
            for (int i = sonList.size() - 1; i >= 0; i--) {
                CommitBean bean = sonList.get(i);
                if (submittedIds.contains(bean.getId())) {
                    sonList.remove(i);
                }
            }

            sonComments.addAll(data.getSonComments().getList());

            if (adapter.getData() != null && adapter.getData().size() > 0
                    && hasPlaceholderRow) {
                adapter.getData().remove(adapter.getData().size() - 1);
                adapter.notifyDataSetChanged();
            }

            // The reply list is appended after the old footer is removed, then the footer is added
            // back.
            adapter.addData(data.getSonComments().getList());
            adapter.addData(new RootBean(5, 1));
            bottomLayout.setWriteComment(true);

        } else {
            List<MultiItemEntity> all = adapter.getData();

            if (all != null && all.size() > 0
                    && hasPlaceholderRow) {
                all.remove(all.size() - 1);
                adapter.notifyDataSetChanged();
            }

            adapter.addData(new RootBean(5, 0));
            bottomLayout.setWriteComment(false);
        }
        // Both branches end with a footer, so the flag is set once here.
        hasPlaceholderRow = true;
    }

    /**
     * flag 1 shows a broken-network image and error text in the placeholder. Any other flag only
     * clears the loading indicators.
     */
    public void onLoadError(int flag) {
        if (loadingDialog != null) {
            loadingDialog.hide();
            if(loadingHost != null) {
                loadingHost.setVisibility(View.GONE);
            }

        }

        dismissLoading();
        hidePlaceholder();
        adapter.stopLoading();
        loadingBar.setVisibility(View.GONE);
        if (flag == 1) {
            finishRefresh();
            finishLoadMore();
            placeholderView.setEmptyImage(DrawableRes.ic_broken_network_icon_r9);
            showPlaceholderLoadingText(ResourceUtils.getString(StringRes.error_tv));
            // On a failed refresh, the list keeps its rows but the footer switches to the empty
            // variant.
            if (viewModel.isRefresh()) {
                List<MultiItemEntity> all = adapter.getData();
                if (all != null && all.size() > 0
                        && hasPlaceholderRow) {
                    all.remove(all.size() - 1);
                }

                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasPlaceholderRow = true;
            }
        }
    }

    /**
     * Only flag 1 is handled. Load-more is then turned off, so no further pages are requested.
     */
    public void onLoadEmpty(int flag) {
        if (flag == 1) {
            if (loadingDialog != null) {
                loadingDialog.hide();
                if(loadingHost != null) {
                    loadingHost.setVisibility(View.GONE);
                }

            }

            if (viewModel.isRefresh()) {
                dismissLoading();
                adapter.stopLoading();
                loadingBar.setVisibility(View.GONE);

                List<MultiItemEntity> all = adapter.getData();
                if (all != null && all.size() > 0
                        && hasPlaceholderRow) {
                    all.remove(all.size() - 1);
                }

                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasPlaceholderRow = true;
            }
            finishRefresh();
            finishLoadMore();
            setEnableLoadMore(false);
        }
    }

    private boolean isOwnComment(long commentUserId) {
        // Ids below 1, or no logged-in user id (0), never count as one's own. For example, ids 42
        // and 42 match, while 42 with no user does not.
        if (commentUserId < 1) {
            return false;
        }
        long selfUserId = UserManager.getUserId();
        if (selfUserId == 0) {
            return false;
        }
        return selfUserId == commentUserId;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showReportReasons(List<ReportAuthorReason> reasons) {
        // A null or empty result is ignored, so the dialog keeps its earlier reasons.
        if (reasons == null) {
            return;
        }

        if (reasons.size() == 0) {
            return;
        }

        tipOffDialog.setReasons(reasons);
    }

    @Override
    public void finish() {
        Boolean isLike = null;
        try {
            List<MultiItemEntity> list = adapter.getData();
            if (list != null && !list.isEmpty()) {
                // Row 0 is expected to be the parent comment. If it is not a CommitBean the cast
                // throws, the exception is caught and the like state stays null.
                CommitBean bean = (CommitBean) list.get(0);
                if (bean != null) {
                    isLike = bean.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            if (viewModel != null) {
                // Posts the current reply count, comment id and parent like state on
                // "KEY_INFOR_COMMENT_COUNT" for any subscriber to that key.
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT",
                        CommentCountEvent.class).post(new CommentCountEvent(
                        viewModel.getCommentCount(), viewModel.getCommentId(), isLike
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            super.finish();
            // Replaces the default exit transition with a custom exit animation and no enter
            // animation.
            overridePendingTransition(0, AnimRes.info_dialog_exit);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLikeState(int type, final int commentId, final int position, boolean isAdd) {
        // Type 0 adds one to the tv_like text, where empty text counts as 0, so "12" becomes 13.
        // It then posts the news id on "KEY_NEWS_LIKE".
        if (type == 0) {
            if (isAdd) {
                String countStr = ((TextView) findViewByIdTyped(IdRes2.tv_like)).getText().toString();
                int count = 0;
                if (!TextUtils.isEmpty(countStr)) {
                    count = Integer.parseInt(countStr);
                }
                count++;
                ((TextView) findViewByIdTyped(IdRes2.tv_like)).setText(String.valueOf(count));
                LiveEventBus.get("KEY_NEWS_LIKE", String.class)
                        .post(viewModel.getNewsId());

            }
        } else if (type == 1) {
            List<MultiItemEntity> data = adapter.getData();
            // Type 1 tries the row at the given position first. If that row is not a CommitBean,
            // every row is scanned for the comment id.
            if (!CollectionUtils2.isEmpty(data) && position < data.size()) {
                MultiItemEntity e = adapter.getItem(position);
                if (e != null && e instanceof CommitBean) {
                    if (((CommitBean) e).getId() == commentId) {
                        RecyclerView.ViewHolder viewHolder = recyclerView
                                .findViewHolderForLayoutPosition(position);
                        CommitBean bean = (CommitBean) e;
                        bean.setLike(isAdd);
                        // The like count grows by one when adding and stays unchanged otherwise.
                        bean.setLikeCount(bean.getLikeCount() + (isAdd ? 1 : 0));
                        // A visible holder is updated in place. Otherwise the row is rebound later
                        // through notifyItemChanged.
                        if (viewHolder != null) {
                            adapter.updateLike(bean, (BaseViewHolder) viewHolder);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    CommitBean bean = null;
                    int loopIndex = 0;

                    for (MultiItemEntity entity : data) {
                        // Assigns bean as a side effect, so it always points to the row that was
                        // just checked.
                        boolean keep = entity instanceof CommitBean
                                && (bean = (CommitBean) entity).getId() == commentId;
                        if (keep) {
                            RecyclerView.ViewHolder viewHolder = recyclerView
                                    .findViewHolderForLayoutPosition(loopIndex);
                            bean.setLike(isAdd);
                            bean.setLikeCount(bean.getLikeCount() + (isAdd ? 1 : 0));
                            if (viewHolder != null) {
                                adapter.updateLike(bean, (BaseViewHolder) viewHolder);
                            } else {
                                adapter.notifyItemChanged(loopIndex);
                            }
                        }
                        loopIndex++;
                    }
                }
            }
        }

        // A toast is shown only when a like is removed.
        if (!isAdd) {
            ToastUtils.show(StringRes.cancel_praise_success);
        }
    }

    private void onRetryClick(View v) {
        // Retry reruns the whole first-load setup.
        initListener();
    }
}
