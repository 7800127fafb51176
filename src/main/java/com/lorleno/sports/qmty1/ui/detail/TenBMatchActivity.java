/*
 * Runs a news text detail screen: one RecyclerView whose header view holds the article's HTML
 * body, title, like and tag controls, followed by rows for related articles, a comment-section
 * header, the comment pages and one trailing footer row. Results from the view model's LiveData
 * flow into bindArticle, replaceComments and appendComments, which edit the adapter's data list
 * directly. Every method that adds rows first removes the footer when hasLoadingFooter says one is
 * present, and pendingComments, commentHeaderAdded, commentStartIndex and deletedCommentIds carry
 * the shape of the comment block between these methods. Loading has a fixed order: initListener
 * requests the article, and each bindArticle call then asks the view model to reload the first
 * comment page.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.JsonUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.dialog.CommonTipSingleDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionItem;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.common.sharesdk.TopicDetailShareDialog;
import com.lorleno.sports.common.webview.HtmlWebView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.common.widget.dialog.ConfirmCancleDialog;
import com.lorleno.sports.qmty1.data.ArticleBean;
import com.lorleno.sports.qmty1.data.ArticleDetailBean;
import com.lorleno.sports.qmty1.data.CommentRootBean;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.data.RootBean;
import com.lorleno.sports.qmty1.ui.home.bean.CollectBottomBean;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableDetailBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoDetailUserFollowBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.qmty1.ui.home.view.NotificationListActivity;
import com.lorleno.sports.qmty1.ui.home.widget.DeleteImgDialog;
import com.lorleno.sports.qmty1.ui.home.widget.InfoDetailUserFollowView;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.widget.FlowTagAdapter;
import com.lorleno.sports.qmty1.widget.FlowTagLayout;
import com.lorleno.sports.qmty1.widget.MyLinearLayoutManager;
import com.lorleno.sports.qmty1.widget.NewsDetailBottomLayout;
import com.lorleno.sports.qmty1.widget.TipOffDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.AppContextHolder;
import callback.ResultCallback;
import app.click.DebouncedClickListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import event.CommentCountEvent;
import app.util.LoginHelper;
import app.util.StringHelper;
import html.ElementType;
import html.OnElementClickListener;
import listener.OnItemSelectListener;
import response.ApiResponse;
import video.VideoPlayerManager;
import app.popup.ReportAuthorPopup;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import res.R;
import resource.Resource;
import router.ArouterHelper;
import share.ShareInfo;
import app.skin.SkinManager;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import text.UnfollowTips;
import toast.ToastUtils;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻文本详情页
 */
@Route(path = "/INFORMATION/TenBMatchActivity")
public class TenBMatchActivity extends BaseRefreshActivity implements OnElementClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, RecyclerView.OnItemTouchListener {

    /**
     * Obtained in onAfterInit and used by initView, initListener and nearly every handler, so
     * those must run after onAfterInit or they fail on a null reference.
     */
    private NewsTextDetailVMLollipop viewModel;

    private NewsTextDetailQuickAdapter adapter;
    private HtmlWebView htmlWebView;
    private ImageView likeIconView;
    private TextView likeCountView;
    private InfoDetailUserFollowView followView;
    private TextView titleView, sourceView, dateView;
    private PlaceholderView placeholderView;
    private ViewSkeletonScreen loadingDialog;
    private FlowTagLayout tagLayout;
    private View headerDividerView;
    /**
     * Read from the "NEWS_ID" extra; an empty value ends the page in onAfterInit. It is also the
     * id sent with favorite requests and article reports.
     */
    private String newsId = "";
    /**
     * Holds the rows bindArticle built, meaning the related-articles header and its articles.
     * onActivityResult compares the adapter's size with it to decide whether a comment block
     * already exists.
     */
    private List<MultiItemEntity> commentList = new ArrayList<>();
    /**
     * Shared by the sort selector and the sort row (view type 5); any second tap within 500 ms of
     * the last accepted one is ignored.
     */
    private long lastClickTime;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private NewsDetailBottomLayout bottomLayout;
    private TextView titleTextView;
    private CommonTitleBar titleBar;
    /**
     * Built in bindAuthorInfo and read by the title bar, the follow button and the avatar and
     * title click handlers; null until the article has been bound.
     */
    private InfoDetailUserFollowBean authorInfo;
    private ImageView leftIconView;
    /**
     * Set by bindArticle. The scroll listener only updates the title bar once it is non-null, and
     * isOwnArticle and replaceComments read it.
     */
    private ArticleBean article;


    private LinearLayout rightLayoutPrimary;
    private LinearLayout rightLayoutSecondary;
    private ImageView leftSecondIconView;
    private Selector sortSelector;
    private ProgressBar loadingProgressBar;
    /**
     * Created in initListener with type 3 and shown anchored on a comment's favorite view for view
     * type 8 clicks.
     */
    private ReportAuthorPopup shareHelper;
    /**
     * Stays null until bindArticle runs, so share taps before the article loads do nothing.
     */
    private ShareInfo shareParams = null;
/**
 * Long-press menu whose rows showCommentMenu rebuilds for each comment; its select listener
 * branches on the row index.
 */
private TipOffDialog commentMenuDialog;
    /**
     * commentTipOffDialog reports the article itself (type 5 with newsId) and replyTipOffDialog
     * reports selectedComment (type 3 with its id); each is filled by its own reason list from the
     * view model.
     */
    private TipOffDialog commentTipOffDialog, replyTipOffDialog;    
    /**
     * Set by showCommentMenu and cast to CommitBean when replyTipOffDialog submits a report.
     */
    private MultiItemEntity selectedComment;
    /**
     * Updated on every touch event seen by onInterceptTouchEvent.
     */
    private int touchDownX;
    private int touchDownY;
    private FlowTagAdapter tagAdapter;
    /**
     * Ids of comments the user posted here and that were inserted locally in onActivityResult.
     * appendComments drops these ids from later server pages so they are not shown twice; a full
     * refresh clears the list.
     */
    private List<Integer> deletedCommentIds = new ArrayList<>();
    /**
     * True whenever IS_REVIEW holds anything other than "2"; review mode disables sharing, view
     * clicks and the bottom bar.
     */
    private boolean isReview = false;
    private String reviewStatus = "2";
    /**
     * The HTML body and the initial rows are set only on the first bind, so later binds from
     * pull-to-refresh update text fields without rebuilding the list or web view.
     */
    private boolean headerLoaded = false;
    /**
     * True while the last row of the adapter's data is a RootBean with type 5 footer; methods that
     * add rows remove that last row first so exactly one footer stays at the end.
     */
    private boolean hasLoadingFooter = false;
    /**
     * Comment rows currently shown below the comment header. A refresh removes them all before
     * inserting the new page, then replaces this list with that page.
     */
    private List<CommitBean> pendingComments = new ArrayList<>();
    /**
     * Data index of the first comment row, set in replaceComments; the back-to-top button scrolls
     * to it.
     */
    int commentStartIndex = 0;
    private TextView backToTopView;
    /**
     * Ensures the comment-section header row (type 6) is added only once for the page's lifetime.
     */
    private boolean commentHeaderAdded;
    /**
     * Set when the close event has already lowered FriendRequestActivity.count, so onDestroy does
     * not lower it a second time.
     */
    private boolean countReleased;
    /**
     * Data position of the comment last opened or long-pressed; comment-count events update the
     * row at this position.
     */
    private int commentPosition;

    // 根据列表滚动位置切换标题栏的显示内容
    private void updateTitleBarAlpha() {
        // The first visible child decides the mode: article header, correction content, correction
        // reply, or anything else. When the list is empty getChildAt(0) returns null, and the
        // exception from using it is swallowed here, leaving the bar unchanged.
        try {
            int scrollY = recyclerView.computeVerticalScrollOffset();
            View firstVisibleChild = recyclerView.getChildAt(0);
            // Either id marks the header view built in addHeaderView as the top child, so the
            // avatar and title fade in with the scroll.
            if (firstVisibleChild.findViewById(R.id.txt_html_detail_date) != null ||
                    firstVisibleChild.findViewById(R.id.view_news_text_header) != null) {
                if (authorInfo != null) {
                    titleTextView.setText(StringHelper.emptyIfNull(authorInfo.getUserName()));
                } else {
                    titleTextView.setText("");
                }
                // Scroll distance past the date row plus 12 dp; for example scrollY 300, a 40 px
                // date row and 36 px for 12 dp at 480 dpi give 224.
                float totalHeight = (scrollY > 0 ? scrollY * 1.0f : 0)
                        - (firstVisibleChild.findViewById(R.id.txt_html_detail_date).getMeasuredHeight()
                        + dpToPx(12, context));
                //获取新闻标题控件的高度
                float headerViewItemHeight = firstVisibleChild.findViewById(R.id.lay_news_text_title).getMeasuredHeight();

                // Dividing by the title block height gives the fade fraction: 224 / 200 px is
                // 1.12, which shows the divider and enables the views, while scrollY 50 gives a
                // negative fraction that hides the divider and disables them.
                float percent = totalHeight / headerViewItemHeight;
                leftIconView.setAlpha(percent);
                titleTextView.setAlpha(percent);
                if (percent > 0) {
                    findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                    leftIconView.setEnabled(true);
                    titleTextView.setEnabled(true);
                } else {
                    findViewById(R.id.view_divider).setVisibility(View.GONE);
                    leftIconView.setEnabled(false);
                    titleTextView.setEnabled(false);
                }
                leftIconView.setVisibility(View.VISIBLE);
                leftSecondIconView.setVisibility(View.GONE);
                // 右边的按钮也要弹出来
                rightLayoutPrimary.setVisibility(View.VISIBLE);
                rightLayoutSecondary.setVisibility(View.GONE);
            } else if (firstVisibleChild.findViewById(R.id.lay_correction_detail_reply_content) != null
                    || firstVisibleChild.findViewById(R.id.lin_correction_detail_content) != null) {
                // Correction content at the top shows the correction back icon and title and hides
                // both right-hand button groups.
                titleTextView.setAlpha(1);
                leftIconView.setVisibility(View.GONE);
                leftSecondIconView.setVisibility(View.VISIBLE);
                rightLayoutPrimary.setVisibility(View.GONE);
                rightLayoutSecondary.setVisibility(View.GONE);
                leftSecondIconView.setImageResource(R.mipmap.ic_back_correction);
                titleTextView.setText(getString(R.string.correction_detail));
            } else if (firstVisibleChild.findViewById(R.id.lin_correction_detail_reply_content) != null) {
                titleTextView.setAlpha(1);
                leftIconView.setVisibility(View.GONE);
                leftSecondIconView.setVisibility(View.VISIBLE);
                rightLayoutPrimary.setVisibility(View.GONE);
                rightLayoutSecondary.setVisibility(View.VISIBLE);
                leftSecondIconView.setImageResource(R.drawable.ic_back_reply);
                titleTextView.setText(getString(R.string.back));
            } else {
                // Any other top row, such as related articles or comments, shows the title bar
                // fully opaque and enabled.
                findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                leftIconView.setAlpha(1f);
                titleTextView.setAlpha(1f);
                leftIconView.setEnabled(true);
                titleTextView.setEnabled(true);
            }
        } catch (Exception ignored) {
        }
    }
/**
 * Wires the list, adapter, header view, three TipOffDialogs, the sort selector and the LiveData
 * observers. It depends on the views found in initContent and on viewModel, and it creates the
 * adapter before addHeaderView, which attaches the header to that adapter.
 */
@Override
protected void initView() {
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's single header view takes layout position 0, so data index
                // commentStartIndex sits at layout position commentStartIndex + 1. An exception
                // thrown while scrolling is swallowed.
                try {
                    //指定位置展示从第几个子布局开始，和要展示的item的顶部距离recyclerview顶部的距离
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(commentStartIndex + 1, 0);
                } catch (Exception ignored) {

                }
            }
        });
        titleBar.getLeftCustomView().findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TenBMatchActivity.this.finish();
            }
        });
        titleBar.getRightCustomView().findViewById(R.id.imgShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review mode blocks sharing; shareParams is null until bindArticle, so taps
                // before the article loads do nothing.
                if (isReview) {
                    return;
                }
                if (shareParams != null) {
                    shareArticle();
                }
            }
        });

        if (null != getPlaceholderView()) {
            getPlaceholderView().setPageErrorRetryListener(v -> onRetryClick(v));
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle (0) and dragging (1) switch the list and web view to software layers, and
                // settling (2) switches them to hardware layers and redraws the list; each change
                // is applied only when the layer type differs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (recyclerView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                        recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    if (htmlWebView != null && htmlWebView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                        htmlWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                } else if (newState > RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (recyclerView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                        recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        recyclerView.invalidate();
                    }
                    if (htmlWebView != null && htmlWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                        htmlWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new NewsTextDetailQuickAdapter(new ArrayList<MultiItemEntity>(), this);
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is bound before listeners are set, and the touch listener only records touch
        // coordinates.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.addOnItemTouchListener(this);
        addHeaderView(recyclerView);
        // 初始化菜单弹窗
        commentMenuDialog = new TipOffDialog(context);
        commentMenuDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int position) {
                try {
                    commentMenuDialog.dismiss();
                    // Row indexes follow the order showCommentMenu builds: 0 opens the reply list,
                    // 1 copies the comment text, and 2 is delete for the user's own comment or
                    // report for anyone else's. A userId that does not parse as a number throws,
                    // and the catch below prints it.
                    if (position == 0) {
                        openCommentList(item.getEntity().getId());
                    } else if (position == 1) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", item.getContent());
                        cmb.setPrimaryClip(clip);
                        showErrorToast(getString(R.string.copy_success));
                    } else if (position == 2) {
                        if (isCurrentUser(Long.parseLong(item.getEntity().getUserId()))) {
                            confirmDeleteComment(item.getEntity());
                        } else {
                            // When report reasons have not arrived yet, a toast is shown and they
                            // are requested again; the user has to tap once more after they load.
                            List<ReportAuthorReason> reasons = replyTipOffDialog.getReasons();
                            if (reasons != null && reasons.size() > 0) {
                                replyTipOffDialog.show();
                            } else {
                                showErrorToast(getString(R.string.get_reason_list_error_toast));
                                viewModel.loadAuthorReportReasons();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        commentTipOffDialog = new TipOffDialog(context);
        commentTipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason reportAuthorReason, int i) {
                commentTipOffDialog.dismiss();
                // Reporting needs a logged-in user; otherwise the login page opens and nothing is
                // sent.
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.gotoLogin(TenBMatchActivity.this);
                    return;
                }
                viewModel.reportAuthor(reportAuthorReason, newsId, 5);
            }
        });
        // Each dialog's reasons load at once, so the lists are usually ready before the first
        // report; the matching observers below fill the dialogs.
        viewModel.loadReportReasons();

        replyTipOffDialog = new TipOffDialog(context);
        replyTipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason reportAuthorReason, int i) {
                replyTipOffDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.gotoLogin(TenBMatchActivity.this);
                    return;
                }
                viewModel.reportAuthor(reportAuthorReason, String.valueOf(((CommitBean)selectedComment).getId()), 3);
            }
        });
        viewModel.loadAuthorReportReasons();

        // Selector index 1 means ascending order, and the view model's boolean mirrors
        // adapter.isAscending(), so both start from the view model's stored value.
        sortSelector.setSelectItemNoAction(viewModel.isCommentsEnabled() ? 1 : 0);
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A second tap within 500 ms (for example 300 ms after the last) or while a sort
                // is in progress cancels the spinner and is ignored.
                if (System.currentTimeMillis() - lastClickTime < 500 || adapter.isSorting()) {
                    adapter.stopLoading();
                    loadingProgressBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The adapter's order is set first, then copied into the view model, then refresh
                // reloads the first page; the result arrives through refreshData in
                // onCommentsLoaded, which hides the spinner.
                adapter.setSortAscending(index == 1);
                loadingProgressBar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                viewModel.setCommentsEnabled(adapter.isAscending());
                viewModel.refresh();
            }
        });

        // A request error shows the retry state; a successful response without news shows the
        // load-error placeholder instead.
        viewModel.articleLiveData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onError(int errCode, String msg) {
                showArticleLoadFailed();
            }

            @Override
            public void onSuccess(ArticleDetailBean detail) {
                if (null == detail || null == detail.getNews()) {
                    showArticleLoadError();
                    return;
                }
                bindArticle(detail);
            }
        });

        // Refresh results replace the comment block and load-more results append to it.
        viewModel.refreshData.observe(this, resource -> onCommentsLoaded(resource));
        viewModel.loadMoreData.observe(this, resource -> onMoreCommentsLoaded(resource));
        viewModel.reportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                updateCommentTipOff(reportAuthorReasons);
            }
        });
        viewModel.authorReportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                updateReplyTipOff(reportAuthorReasons);
            }
        });

    }

    /**
     * Opens the reply list for one comment with request code 1001 and saves the comment id in
     * replyPosition, so onActivityResult can tell a reply to this comment from a new top-level
     * comment.
     */
    private void openCommentList(int commentId) {
        Intent intent = new Intent(TenBMatchActivity.this, NotificationListActivity.class);
        intent.putExtra("news_id", viewModel.getNewsId());
        replyPosition = commentId; // 保存评论ID
        intent.putExtra("reply_id", String.valueOf(commentId));
        intent.putExtra("RESOURCE_TYPE", "0");
        intent.putExtra("type", 1);
        startActivityForResult(intent, 1001);
    }

    /**
     * Handles the first comment page. Success replaces the comments and allows loading more. A
     * failure whose code is Integer.MIN_VALUE, or any failure while the network is connected, is
     * shown as an empty comment section. An offline failure shows the error footer and a toast.
     * Load more is turned off in both failure cases.
     */
    private void onCommentsLoaded(Resource resource) {
        finishRefresh();
        adapter.stopLoading();
        loadingProgressBar.setVisibility(View.GONE);
        boolean success = resource.isSuccess();
        boolean hasMore = false;
        if (success) {
            replaceComments(resource);
            hasMore = true;
        } else if (resource.getCode() == Integer.MIN_VALUE || NetworkUtils.isConnected(AppContextHolder.get())) {
            showNoMoreComments();
        } else {
            showLoadMoreError();
        }
        setHasMore(hasMore);
        adapter.setHasMoreComments(hasMore);
    }

    /**
     * Handles later comment pages. Only a failure with code Integer.MAX_VALUE ends paging; other
     * failures go through showLoadMoreError, which keeps load more on so the user can retry.
     */
    private void onMoreCommentsLoaded(Resource resource) {
        finishLoadMore();
        adapter.stopLoading();
        loadingProgressBar.setVisibility(View.GONE);
        boolean success = resource.isSuccess();
        boolean hasMore = false;
        if (success) {
            appendComments(resource);
            hasMore = true;
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            setHasMore(false);
        } else {
            showLoadMoreError();
        }
        adapter.setHasMoreComments(hasMore);
    }

    /**
     * False while no article is loaded; otherwise compares the author id with the logged-in user's
     * id.
     */
    private boolean isOwnArticle() {
        return article != null && article.getUserId() == UserManager.getUserId();
}

/**
 * Ids below 1, or a current id of 0 (no user), never match. For example userId 0 with current id 0
 * returns false, while 42 with 42 returns true.
 */
private boolean isCurrentUser(long userId) {
    if (userId < 1) {
        return false;
    }
    long currentUserId = UserManager.getUserId();
    if (currentUserId == 0) {
        return false;
    }
    return currentUserId == userId;
}

    /**
     * Null or empty lists are ignored, so any reasons set earlier stay in the dialog.
     */
    public void updateReplyTipOff(List<ReportAuthorReason> reportAuthorReasons) {
        if (reportAuthorReasons == null) {
            return;
        }
        if (reportAuthorReasons.size() == 0) return;
        replyTipOffDialog.setReasons(reportAuthorReasons);
    }

    /**
     * Same rule as updateReplyTipOff, applied to the article-report dialog.
     */
    public void updateCommentTipOff(List<ReportAuthorReason> reportAuthorReasons) {
        if (reportAuthorReasons == null) {
            return;
        }
        if (reportAuthorReasons.size() == 0) return;
        commentTipOffDialog.setReasons(reportAuthorReasons);
    }

    @Override
    protected void initData() {
        LifecycleAutoManager.bind(this);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_text_detail_v7;
    }

    /**
     * Requests the next page; its result reaches onMoreCommentsLoaded through loadMoreData.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Pull-to-refresh reloads the article only; comments reload because bindArticle calls
     * viewModel.refresh.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.fetchArticle();
    }

    /**
     * Covers lay_content with a shimmer skeleton, tinted for night mode, which bindArticle or the
     * error handlers hide. A PRELOAD_ID extra above 0 loads by that id; the default -1, or 0,
     * fetches by newsId instead.
     */
    @Override
    protected void initListener() {
        int backgroundColor = SkinManager.getInstance().isNightMode() ? R.color.color_303340 : R.color.white;
        loadingDialog = Skeleton.bind(findViewByIdTyped(R.id.lay_content))
                .load(R.layout.view_loading)
                .duration(1000)
                .shimmer(true)
                .color(backgroundColor)
                .angle(0)
                .show();
        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadId > 0) {
            viewModel.loadArticle(preloadId);
        }else{
            viewModel.fetchArticle();
        }
        shareHelper = new ReportAuthorPopup(TenBMatchActivity.this, this, 3);
    }

    /**
     * Branches on the adapter's view type for the tapped child: 6 opens the commenter's home, 5
     * re-sorts, 3 likes a comment, 7 opens the comment detail and 8 shows the popup on the
     * comment.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewType = ((NewsTextDetailQuickAdapter) adapter).getViewType(view);
        MultiItemEntity entity = ((NewsTextDetailQuickAdapter) adapter).getItem(position);
        if (entity == null) {
            return;
        }
        switch (viewType) {
            case 6:
                // 用户首页
                PuSuActivity.start(this, CollectionUtils2.nullToEmpty(((CommitBean) entity).getUserId()), 0);
                break;
            // Same 500 ms and sorting guard as the selector. The selector is synced to the
            // adapter's current order without firing its listener, then a refresh is requested and
            // the adapter is marked as sorting until a load handler calls stopLoading.
            case 5:
                if (System.currentTimeMillis() - lastClickTime < 500 || this.adapter.isSorting()) {
                    this.adapter.stopLoading();
                    loadingProgressBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                sortSelector.setSelectItemNoAction(this.adapter.isAscending() ? 1 : 0);
                viewModel.setCommentsEnabled(this.adapter.isAscending());
                viewModel.refresh();
                this.adapter.startSorting();
                break;
            case 3:
                // Liking needs login and works one way: an already liked comment is left alone.
                // The row is updated at once through updateLikeState, before the server answers.
                if (UserManager.getUserInfo() == null) {
                    ArouterHelper.getRouter().build("/USER/LoginRegisterActivity").navigation(TenBMatchActivity.this);
                    break;
                }
                CommitBean bean = (CommitBean) entity;
                if (!bean.isLike()) {
                    viewModel.likeComment(bean.getId()); // 评论 id
                    updateLikeState(1, bean.getId(), position, true);
                }
                break;
            case 7:
                if (entity instanceof CommitBean) {
                    currentComment = (CommitBean) entity;
                    commentPosition = position;
                    LoginHelper.openCommentDetail(this, viewModel.getNewsId(), (Serializable) entity);
                }
                break;
            case 8:
                // getViewByPosition takes a layout position, so position + 1 skips the header
                // view; when that row is not laid out the tap is ignored.
                View city = this.adapter.getViewByPosition(recyclerView, position + 1, R.id.tv_favorite);
                if (null == city) {
                    return;
                }
                if (entity instanceof CommitBean&&shareHelper != null) {
                    String s = String.valueOf(((CommitBean) entity).getId());
                    shareHelper.show(null,null,city,s);
                }
                break;
        }
    }

    /**
     * The comment whose detail page was opened last; comment-count events and reply results are
     * matched against it.
     */
    private CommitBean currentComment = null;
    /**
     * Id of the comment whose reply list was opened by openCommentList; 0 means none.
     */
    private int replyPosition = 0;
    /**
     * Reads the news id and review flag from the intent. A missing or empty IS_REVIEW counts as
     * "2", so isReview is true only for other values. Without a news id, a toast is shown and the
     * page finishes.
     */
    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        viewModel = findViewModel(NewsTextDetailVMLollipop.class);
        Intent intent = getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("NEWS_ID"); // 新闻id
            reviewStatus = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewStatus)) {
                reviewStatus = "2";
            }
            isReview = !"2".equals(reviewStatus);
            viewModel.setNewsId(newsId);
        }
        if (TextUtils.isEmpty(newsId)) {
            showErrorToast(getResources().getString(R.string.load_article_error_toast));
            finish();
        }
    }

    /**
     * Looks up the list, refresh layout, bottom bar and title bar views. Load more is allowed, but
     * hasMore stays false until the first comment page succeeds. The comment_count view in the
     * bottom bar serves as the back-to-top button.
     */
    @Override
    protected void initContent() {
        recyclerView = findViewByIdTyped(R.id.rlv_news_text_list);
        refreshLayout = findViewByIdTyped(R.id.srl_refresh_layout);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter()); // 刷新的转圈菊花
        refreshLayout.setEnableRefresh(true);
        bottomLayout = findViewByIdTyped(R.id.view_correction_bottom);
        backToTopView = bottomLayout.findViewById(R.id.comment_count);
        titleBar = findViewByIdTyped(R.id.titleBar);
        leftIconView = titleBar.getLeftCustomView().findViewById(R.id.imgLeftIcon);
        leftSecondIconView = titleBar.getLeftCustomView().findViewById(R.id.img_back_correction);
        titleTextView = titleBar.getLeftCustomView().findViewById(R.id.txtTitle);

        ImageView imgShare = titleBar.getRightCustomView().findViewById(R.id.imgShare);

        imgShare.setImageResource(R.mipmap.ic_share);
        rightLayoutPrimary = titleBar.getRightCustomView().findViewById(R.id.lin_right_primary);
        rightLayoutSecondary = titleBar.getRightCustomView().findViewById(R.id.lin_right_secondary);
        sortSelector = titleBar.getRightCustomView().findViewById(R.id.selector_sort);
        sortSelector.init();
        loadingProgressBar = titleBar.getRightCustomView().findViewById(R.id.loading_progress);
        initRefreshLayout();
        setLoadMoreEnabled(true);
        setHasMore(false);
        placeholderView = findViewByIdTyped(R.id.place_holder);
        placeholderView.setEmptyImage(R.drawable.ic_empty);
        if (isReview) {
            bottomLayout.setEnabled(false); // 不可用
        } else {
            bottomLayout.setEnabled(true); // 可用
        }
        // A second scroll listener that drives the title bar; it does nothing until an article has
        // been bound.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (article != null) updateTitleBarAlpha();
            }
        });
    }

    /**
     * isLike 0 updates the article's like icon and count; 1 updates the comment with the given id
     * at the given data position. Any call with liked false ends with the canceled-likes toast.
     */
    public void updateLikeState(int isLike, int id, int position, boolean liked) {
        if (isLike == 0) {
            likeIconView.setImageResource(liked ? R.drawable.ic_like_selected : R.drawable.ic_like_normal);
            if (liked) {
                LoginHelper.playLikeAnimation(this, likeIconView);
                // The count is read back from the view text and raised by one: "12" becomes 13 and
                // is formatted again, and an empty text counts as 0, giving 1. The news id is then
                // posted on KEY_NEWS_LIKE.
                String countStr = likeCountView.getText().toString();
                int count = !TextUtils.isEmpty(countStr) ? Integer.parseInt(countStr) : 0;
                count += 1;
                String text = (count > 0) ? CollectionUtils2.formatCount(count, this) : "";
                likeCountView.setText(text);
                likeCountView.setSelected(liked);
                likeIconView.setTag(Boolean.TRUE);
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getNewsId());
            } else {
                likeIconView.setTag(Boolean.FALSE);
            }
        } else {
            if (isLike == 1) {
                List<MultiItemEntity> commentsList = adapter.getData();
                // The fast path checks the row at position. Only when that row is not a CommitBean
                // does the loop below scan every row for the id. A matching row's holder is looked
                // up at getHeaderLayoutCount() + index; an off-screen row is refreshed with
                // notifyItemChanged instead.
                if (!CollectionUtils2.isEmpty(commentsList) && position < commentsList.size()) {
                    MultiItemEntity entity = adapter.getItem(position);
                    if (entity != null && entity instanceof CommitBean) {
                        CommitBean bean = (CommitBean) entity;
                        if (bean.getId() == id) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + position);
                            bean.setLike(liked);
                            bean.setLikeCount(bean.getLikeCount() + (liked ? 1 : 0));
                            if (holder != null) {
                                adapter.refreshCommentView(bean, (BaseViewHolder) holder);
                            } else {
                                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                            }
                        }
                    } else {
                        CommitBean bean = null;
                        int idx = 0;
                        for (MultiItemEntity item : commentsList) {
                            boolean matched = item instanceof CommitBean && (bean = (CommitBean) item).getId() == id;
                            if (matched) { // 更新缓存
                                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + idx);
                                bean.setLike(liked);
                                bean.setLikeCount(bean.getLikeCount() + (liked ? 1 : 0));
                                if (holder != null) {
                                    adapter.refreshCommentView(bean, (BaseViewHolder) holder);
                                } else {
                                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + idx);
                                }
                            }
                            idx++;
                        }
                    }
                }
            }
        }
        if (!liked) {
            ToastUtils.showToastRes(R.string.canceled_likes_toast);
        }
    }

    /**
     * Fills the header from the article and builds the related-articles rows, then triggers a
     * comment refresh. The skeleton is hidden only when the refresh layout is idle, so a
     * pull-to-refresh in progress keeps its own indicator.
     */
    public void bindArticle(ArticleDetailBean detailBean) {
        finishRefresh();
        if (getRefreshLayout().getState() ==RefreshState.None
                && loadingDialog != null) loadingDialog.hide();
        dismissLoading();
        hidePlaceholder();
        ImageView imgShare = titleBar.getRightCustomView().findViewById(R.id.imgFloatWindow);
        int tipResId;
        // Floating-window icon: full when the manager already holds 5 items, added when this news
        // id is stored, otherwise add.
        if (SuspensionManager.getInstance().size() >= 5) {
            tipResId = R.drawable.ic_float_window_full;
        } else if (SuspensionManager.getInstance().hasItem(String.valueOf(detailBean.getNews().getId()))) {
            tipResId = R.drawable.ic_float_window_added;
        } else {
            tipResId = R.drawable.ic_float_window_add;
        }
        imgShare.setImageResource(tipResId);
        // The tap does nothing when VideoPlayerManager.isAvailable is false. A stored item is
        // removed. When 5 items already exist, a dialog is shown. Otherwise the article is saved
        // as type 4 with the current time and the page finishes.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VideoPlayerManager.isAvailable(TenBMatchActivity.this)) {
                    return;
                }
                if (detailBean == null) {
                    return;
                }
                if (SuspensionManager.getInstance().hasItem(detailBean.getNews().getId())) {
                    SuspensionManager.getInstance().removeItem(String.valueOf(detailBean.getNews().getId()));
                    imgShare.setImageResource(R.drawable.ic_float_window_add);
                } else {
                    if (SuspensionManager.getInstance().size() >= 5) {
                        CommonTipSingleDialog commonDialog = new CommonTipSingleDialog(getActivityContext(), "浮窗已满，清理后继续新增");
                        commonDialog.setOnConfirmListener(new CommonTipSingleDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(Dialog dialog, boolean check) {
                                VideoPlayerManager.getInstance().release();
                            }
                        });
                        commonDialog.show();
                        return;
                    }
                    SuspensionItem suspensionItem = new SuspensionItem(detailBean.getNews().getId() + "", detailBean.getNews().getCoverPicture(), detailBean.getNews().getTitle(), 4, System.currentTimeMillis());
                    SuspensionManager.getInstance().saveItem(suspensionItem);
                    imgShare.setImageResource(R.drawable.ic_float_window_add);
                    finish();
                }
            }
        });
        // Rows for the list body: a related-articles header RootBean(3, 1) and then each related
        // article, added only when there are any.
        List<MultiItemEntity> lists = new ArrayList<>();
        article = detailBean.getNews();
        ElementType doc = detailBean.getHtmlParseData();
        if (article != null) {
            article.setHtmlParseData(doc);
            article.setItemType(2);
            // Only the first bind loads the parsed HTML into the web view, so a refresh does not
            // reload the body.
            if (!headerLoaded) {
                htmlWebView.setDocHtml(doc);
            }
            titleView.setText(doc.getTitle());
            sourceView.setText(doc.getSource());
            dateView.setText(doc.getDate());
            String likeCount = article.getLikeCount() > 0
                    ? CollectionUtils2.formatCount(article.getLikeCount(), this) : "";
            likeCountView.setText(likeCount);
            likeCountView.setSelected(article.isLike());
            likeIconView.setImageResource(article.isLike() ? R.drawable.ic_like_selected : R.drawable.ic_like_normal);
            likeIconView.setTag(article.isLike());
            shareParams = new ShareInfo(article.getTitle(), article.getWebShareUrl(), article.getPreview(), article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            // 设置底部评论
            bottomLayout.bindBottomInfo(article.getCommentStatus(), viewModel.getNewsId(), "", article.isFavorites(), "0");
            bottomLayout.setShareSdkParamBean(shareParams);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    shareArticle();
                }
            });
            // 设置关键词标签
            List<String> keywordList = CollectionUtils2.asList(CollectionUtils2.split(article.getKeywords(), ","));
            List<IndexLableDetailBean> labels = article.getLabels(); // 新标签对象类
            if (labels != null && labels.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            } else if (keywordList != null && keywordList.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(keywordList);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            List<ArticleBean> relatedNews = detailBean.getCurrentNews();
            if (!CollectionUtils2.isEmpty(relatedNews)) { // itemType 3-相关文章
                lists.add(new RootBean(3, 1));
                lists.addAll(relatedNews);
                adapter.setRelatedCount(relatedNews.size());
            }
            // commentList keeps these rows so onActivityResult can tell whether comment rows
            // follow them.
            commentList.clear();
            commentList.addAll(lists);
            if (!headerLoaded) {
                adapter.replaceData(lists);
                headerLoaded = true;
            }
            // Every article bind reloads the first comment page, and the author block and favorite
            // button are rebuilt from the article.
            viewModel.refresh();
            bindAuthorInfo(article.getUserId(), article.getNickName(), article.getCreatedDate(), article.getHeadImgUrl(), article.isAttention());
            setupCollectButton(article.isFavorites()); // isFavorites true 是收藏
        }

        try {
            finishRefresh();
            RefreshState state = getRefreshLayout().getState();
            if (state == RefreshState.None && loadingDialog != null) loadingDialog.hide();
            dismissLoading();
            hidePlaceholder();
            // Shows the right-hand title buttons that the error handlers hide.
            rightLayoutPrimary.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The article response held no news: the footer is replaced by RootBean(5, 0), writing
     * comments is turned off, the spinners stop and the placeholder shows the error text.
     */
    public void showArticleLoadError() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasLoadingFooter) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasLoadingFooter = true;
        adapter.stopLoading();
        loadingProgressBar.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        setPlaceholderText(getString(R.string.article_detail_error_toast));
        rightLayoutPrimary.setVisibility(View.GONE);
    }

    /**
     * The article request failed: the same list and bottom-bar changes as showArticleLoadError,
     * plus a retry message in the placeholder and a toast.
     */
    public void showArticleLoadFailed() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasLoadingFooter) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasLoadingFooter = true;
        adapter.stopLoading();
        loadingProgressBar.setVisibility(View.GONE);
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        rightLayoutPrimary.setVisibility(View.GONE);
        showPlaceholderLoadingText(getString(R.string.retry_error));
        ToastUtils.showToast(getString(R.string.retry_error));
    }

    /**
     * Net effect: earlier comment rows are removed, the comment header is added once with a count
     * of 0, and the list ends with one RootBean(5, 0) footer. Writing comments is turned off and
     * load more stops.
     */
    private void showNoMoreComments() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasLoadingFooter) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasLoadingFooter = true;
        setHasMore(false);
        List<MultiItemEntity> data = adapter.getData();
        if (data.size() > 0 && hasLoadingFooter) {
            data.remove(data.size() - 1);
        }
        if (!pendingComments.isEmpty()) {
            data.removeAll(pendingComments);
        }
        if (!commentHeaderAdded) {
            CommentRootBean rootBean = new CommentRootBean(6, 0, 0, false);
            data.add(rootBean);
            commentHeaderAdded = true;
        }
        data.add(new RootBean(5, 0));
        adapter.notifyDataSetChanged();
    }

    /**
     * The footer is removed and its layout position reported. With 10 data rows the footer sits at
     * index 9, and after removal the notice goes to header count 1 + size 9 = 10. A new footer is
     * added and load more stays on for a retry.
     */
    private void showLoadMoreError() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasLoadingFooter) {
            adapter.getData().remove(adapter.getData().size() - 1);
            adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + adapter.getData().size());
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasLoadingFooter = true;
        setLoadMoreEnabled(true);
        ToastUtils.showToast(getString(R.string.load_more_error_toast));
    }

    /**
     * Appends one page below the current comments, after the footer is removed, and re-adds a
     * RootBean(5, 1) footer. The new rows also join pendingComments so the next refresh removes
     * them.
     */
    private void appendComments(Resource<List<CommitBean>> resource) {
        List<CommitBean> newComments = resource.getData();
        // The loop walks backwards so each removal does not shift indexes not yet checked.
        for (int i = newComments.size() - 1; i >= 0; i--) {
            if (deletedCommentIds.contains(newComments.get(i).getId())) {
                newComments.remove(i);
            }
        }
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasLoadingFooter) {
            adapter.getData().remove(adapter.getData().size() - 1);
            adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + adapter.getData().size());
        }
        pendingComments.addAll(newComments);
        adapter.addData(newComments);
        adapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        hasLoadingFooter = true;
    }

    /**
     * Rebuilds the comment block from the first page. It needs article to be set whenever the
     * comment header has not been added yet, because the header shows article.getCommentCount().
     */
    private void replaceComments(Resource<List<CommitBean>> resource) {
        List<CommitBean> comments = resource.getData();
        List<MultiItemEntity> data = adapter.getData();
        if (data.size() > 0 && hasLoadingFooter) {
            data.remove(data.size() - 1);
        }
        if (!pendingComments.isEmpty()) {
            data.removeAll(pendingComments);
        }
        if (!commentHeaderAdded) {
            CommentRootBean rootBean = new CommentRootBean(6, 0, article.getCommentCount());
            data.add(rootBean);
            commentHeaderAdded = true;
        }
        // For example, a related header and 3 articles plus the new comment header give 5 rows, so
        // the first comment lands at index 5 and back-to-top scrolls to layout position 6.
        commentStartIndex = data.size();
        data.addAll(comments);
        // The footer is RootBean(5, 1) when the page has comments and RootBean(5, 0) when it is
        // empty.
        data.add(new RootBean(5, !comments.isEmpty() ? 1 : 0));
        bottomLayout.setWriteComment(true);
        hasLoadingFooter = true;
        adapter.notifyDataSetChanged();
        // The fresh page becomes the set that the next refresh removes, and locally posted ids are
        // forgotten because this page came from the server.
        pendingComments = comments;
        deletedCommentIds.clear();
    }

    /**
     * Shows a confirmation dialog for the comment; both confirm and cancel dismiss it, and errors
     * while dismissing are printed. A null bean shows nothing.
     */
    private void confirmDeleteComment(final CommitBean bean) {
        if (bean == null) {
            return;
        }
        DeleteImgDialog deleteDialog = new DeleteImgDialog(this, getString(R.string.delete_comment_confirm));
        deleteDialog.setConfirmCancelListener(new DeleteImgDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                try {
                    deleteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {
                try {
                    deleteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Builds authorInfo from the article fields, using reviewStatus as its status, and gives it to
     * the follow view. The title-bar avatar and name show the author, and a debounced tap on
     * either opens the author's home page.
     */
    private void bindAuthorInfo(int userId, String nickName, String createdDate, String headImgUrl, boolean isAttention) {
        authorInfo = new InfoDetailUserFollowBean();
        authorInfo.setTime(createdDate);
        authorInfo.setUserName(nickName);
        authorInfo.setUserHeadImg(headImgUrl);
        authorInfo.setHasFollow(isAttention);
        authorInfo.setUserId(String.valueOf(userId));
        authorInfo.setStatus(reviewStatus);
        followView.setUserInfo(authorInfo);
        followView.setOnFollowClickListener(view -> onFollowClicked(nickName, userId, view));
        ImageLoader.display(context, authorInfo.getUserHeadImg(), leftIconView);
        titleTextView.setText(StringHelper.emptyIfNull(authorInfo.getUserName()));
        leftIconView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoginHelper.openUserHome(context, authorInfo.getUserId());
            }
        });
        titleTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoginHelper.openUserHome(context, authorInfo.getUserId());
            }
        });
    }

    /**
     * Needs login. Unfollowing asks for confirmation in a dialog that a touch outside cannot
     * close; following is sent at once.
     */
    private void onFollowClicked(String nickName, int userId, View followBtn) {
        if (!LoginHelper.isLogin()) {
            navigateToLogin();
            return;
        }
        if (authorInfo.isHasFollow()) {
            String notifyMsg = UnfollowTips.format(nickName);
            ConfirmCancleDialog dialog = new ConfirmCancleDialog(this, notifyMsg, this.getResources().getString(R.string.other_cancel), (dialog1, confirm) -> this.onUnfollowConfirmed(userId, followBtn, dialog1, confirm));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else {
            toggleFollow(userId, true, followBtn, authorInfo);
        }
    }

    /**
     * The dialog always closes; only a confirmed choice sends the unfollow request.
     */
    private void onUnfollowConfirmed(int userId, View followBtn, Dialog dialog, boolean confirm) {
        dialog.dismiss();
        if (confirm) {
            toggleFollow(userId, false, followBtn, authorInfo);
        }
    }

    /**
     * Shows the skeleton again, always tinted white, and fetches the article once more.
     */
    private void onRetryClick(View v) {
        loadingDialog = Skeleton.bind(findViewByIdTyped(R.id.lay_content))
                .load(R.layout.view_loading)
                .duration(1000)
                .shimmer(true)
                .color(R.color.white)
                .angle(0)
                .show();
        viewModel.fetchArticle();
    }

    /**
     * Inflates the article header with the list as parent but not attached, so it gets list layout
     * params, and makes it the adapter's only header. That header is why positions elsewhere add 1
     * or getHeaderLayoutCount().
     */
    private void addHeaderView(RecyclerView recyclerView) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_news_text_header_v7, recyclerView, false);
        htmlWebView = view.findViewById(R.id.web_view_news_text);
        htmlWebView.setOnElementClick(this);
        adapter.setHeaderView(view);
        titleView = view.findViewById(R.id.txt_news_text_title);
        sourceView = view.findViewById(R.id.txt_news_text_source);
        dateView = view.findViewById(R.id.txt_html_detail_date);
        likeIconView = view.findViewById(R.id.img_news_text_like);
        headerDividerView = view.findViewById(R.id.view_float_window);
        likeCountView = view.findViewById(R.id.txt_news_text_like_count);

        tagLayout = view.findViewById(R.id.lay_news_text_keywords);
        // Tags stay hidden until bindArticle finds labels or keywords.
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new FlowTagAdapter<>(TenBMatchActivity.this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);
        // The like and share buttons use this activity as their click listener; onViewClick checks
        // for their ids.
        likeIconView.setOnClickListener(this);
        view.findViewById(R.id.btnShare).setOnClickListener(this);
        followView = view.findViewById(R.id.infoUserFollow);
    }

    /**
     * Converts dp to pixels with densityDpi / 160; for example 12 dp at 480 dpi is 12 × 3 = 36 px.
     */
    float dpToPx(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Shows a loading indicator while the request runs. Code 200 stores the new state in the bean,
     * updates the bottom icon and shows a collected or canceled toast. Another code shows the
     * server message, or a fallback when it is empty. A failed request leaves the state unchanged
     * and shows an error toast for the direction attempted.
     */
    private void toggleCollect(String newsId, boolean collect, View collectBtn, CollectBottomBean bean) {
        showLoading();
        viewModel.toggleFavorite(newsId, collect, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse resData) {
                dismissLoading();
                String toast;
                if (200 == resData.getCode()) {
                    // 更新状态 bean 对象
                    bean.setCollect(collect);
                    bottomLayout.updateCollectState(collectBtn, bean);
                    toast = !collect ? getResources().getString(R.string.canceled_collect_toast)
                            : getResources().getString(R.string.collected_toast);
                } else {
                    toast = resData.getMessage();
                    if (TextUtils.isEmpty(toast)) {
                        toast = getResources().getString(R.string.follow_change_error_toast);
                    }
                }
                ToastUtils.showToast(toast);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                String toast = !collect ? getResources().getString(R.string.cancel_collect_error_toast)
                        : getResources().getString(R.string.collect_error_toast);
                ToastUtils.showToast(toast);
            }
        });
    }

    /**
     * Success stores the new follow state in the bean and redraws the button; failure only shows
     * an error toast, so the button keeps its old state.
     */
    private void toggleFollow(int userId, boolean follow, View followBtn, InfoDetailUserFollowBean bean) {
        showLoading();
        viewModel.toggleFollow(userId, follow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult resData) {
                dismissLoading();
                // 更新状态 bean 对象
                bean.setHasFollow(follow);
                followView.updateFollowState(followBtn, bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissLoading();
                String toast = getResources().getString(R.string.follow_change_error_toast);
                ToastUtils.showToast(toast);
            }
        });
    }

    /**
     * The listener keeps this bean, so every tap reads the state left by the last successful
     * request and asks for the opposite.
     */
    private void setupCollectButton(boolean isFavorites) {
        CollectBottomBean bean = new CollectBottomBean();
        bean.setCollect(isFavorites);
        bottomLayout.setCollectInfo(bean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View v) {
                if (!LoginHelper.isLogin()) {
                    navigateToLogin();
                    return;
                }
                boolean collect = bean.isCollect();
                if (collect) {
                    toggleCollect(newsId, false, v, bean);
                } else {
                    toggleCollect(newsId, true, v, bean);
                }
            }
        });
    }

    /**
     * Logged-out users, and authors sharing their own article, share directly without the menu.
     * Others get a menu in which item 7 opens the article report dialog, or asks for reasons again
     * when none have loaded.
     */
    private void shareArticle() {
        if (!LoginHelper.isLogin() || isOwnArticle()) {
            ShareHelper.shareDirectly(TenBMatchActivity.this, shareParams);
            return;
        }
        if (!TextUtils.isEmpty(newsId)) {
            ShareHelper.showShareMenu(this, shareParams, false, false, new TopicDetailShareDialog.OnShareItemListener() {
                @Override
                public void onItemSelected(int icon) {
                    // 7 为举报
                    if (icon != 6 && icon == 7) {
                        List<ReportAuthorReason> reasons = commentTipOffDialog.getReasons();
                        if (reasons != null && reasons.size() > 0) {
                            commentTipOffDialog.show();
                        } else {
                            showErrorToast(getString(R.string.get_reason_list_error_toast));
                            viewModel.loadReportReasons();
                        }
                    }
                }
            }, false);
        } else {
            showErrorToast(getString(R.string.get_reason_list_error_toast));
        }
    }

    @Override
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        // This is a count shared across instances. It rises on every creation and goes down when
        // the page is destroyed, or at once when the close event below finishes it.
        FriendRequestActivity.count++;
        return false;
    }

    /**
     * Subscribes to two bus events for this page's lifetime: comment-count updates for the open
     * comment and the page-close signal.
     */
    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent countEvent) {
                // Updates apply only to the comment currently open, matched by id. The reply count
                // only ever goes up, and a like is only ever set, never cleared.
                if (currentComment == null) {
                    return;
                }
                if (currentComment.getId() != countEvent.getCommentId()) {
                    return;
                }
                if (currentComment.getSonNum() < countEvent.getSonNum()) {
                    adapter.setSonCount(commentPosition, countEvent.getSonNum());
                }
                if (countEvent.getLike() != null && countEvent.getLike()) {
                    adapter.setCommentLiked(commentPosition, countEvent.getLike());
                }
            }
        });
        LiveEventBus.get("key_close_news_text", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only when more than two counted pages exist does a close event finish this one.
                // For example, a count of 3 finishes the page and drops the count to 2, and
                // countReleased stops onDestroy from lowering it again.
                if (FriendRequestActivity.count > 2) {
                    TenBMatchActivity.this.finish();
                    FriendRequestActivity.count--;
                    countReleased = true;
                }
            }
        });
    }

    /**
     * Opens the login page with request code 3000.
     */
    private void navigateToLogin() {
        ArouterHelper.getRouter().build("/USER/LoginRegisterActivity").navigation(this, 3000);
    }

    /**
     * Review mode ignores all these clicks. The article like is one-way: the icon turns selected,
     * and the tag set to true stops repeat requests until the page is rebuilt.
     */
    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (isReview) {
            return;
        }
        if (id == R.id.img_news_text_like) { // 文章点赞
            likeIconView.setImageResource(R.drawable.ic_like_selected);
            boolean liked = Boolean.TRUE.equals(likeIconView.getTag());
            if (!liked) {
                likeIconView.setTag(true);
                viewModel.likeArticle();
                updateLikeState(0, 0, 0, true);
            }
        } else if (id == R.id.btnShare || id == R.id.imgShareBottom) {
            if (shareParams != null) {
                shareArticle();
            }
        } else if (id == R.id.imgClose) {
            finish();
        }

    }

    /**
     * Handles a comment posted from the reply list (request and result both 1001). The result is
     * turned into a CommitBean by a JSON round trip. A reply to the comment whose list was opened
     * reopens that comment's detail; anything else is inserted into this list as a new comment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean commentResBean = data.getParcelableExtra("return_data");
            if (commentResBean == null) {
                return;
            }
            CommitBean bean = null;
            try {
                bean = JsonUtils.fromJson(JsonUtils.toJson(commentResBean), CommitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean == null) {
                return;
            }
            if (replyPosition > 0 && String.valueOf(replyPosition).equals(bean.getReplyId()) && currentComment != null) {
                LoginHelper.openCommentDetail(TenBMatchActivity.this, viewModel.getNewsId(), currentComment);
            } else {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    bean.setHeadImgUrl(userInfo.getImg());
                }
                // The footer comes off first and the id is recorded so later server pages skip
                // this comment.
                if (adapter.getData() != null && adapter.getData().size() > 0 && hasLoadingFooter) {
                    adapter.getData().remove(adapter.getData().size() - 1);
                }
                deletedCommentIds.add(bean.getId());
                // The first comment creates the header with the article count plus one. Otherwise
                // the comment goes in front of the current page's comments: 15 rows with 10
                // pending gives index 5, the top of the comment block. Nothing is inserted when
                // only the rows from bindArticle are present.
                if (!commentHeaderAdded) {
                    adapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                    adapter.addData(bean);
                    commentHeaderAdded = true;
                } else if (adapter.getData() != null) {
                    if (adapter.getData().size() > commentList.size()) {
                        adapter.addData(adapter.getData().size() - pendingComments.size(), bean);
                    }
                }
                // A footer is re-added, and the bean joins pendingComments so the next refresh
                // removes it along with the rest.
                adapter.addData(new RootBean(5, 1));
                hasLoadingFooter = true;
                bottomLayout.setWriteComment(true);
                pendingComments.add(bean);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Lowers the shared page count unless the close event already did, then releases the web view,
     * printing any error.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!countReleased) {
            FriendRequestActivity.count--;
        }
        if (htmlWebView != null) {
            try {
                htmlWebView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * clickType 2 is an image tap: with share data loaded, the shared picture viewer opens with
     * the article's share fields, otherwise a plain preview opens; an empty picture list does
     * nothing. clickType 1 is a link, opened in WebActivity.
     */
    @Override
    public void onElementClick(String url, int clickType, int position, List<String> pics) {
        if (clickType == 2) {// 图片点击
            if (!CollectionUtils2.isEmpty(pics)) {
                if (shareParams != null) {
                    String title = shareParams.getTitle();
                    String content = shareParams.getSummary();
                    String imgUrl = shareParams.getImgUrl();
                    shareParams.getUrl();
                    String shareId = shareParams.getId();
                    LoginHelper.sharePictures(this, pics, position, title, content, imgUrl, shareId, article.getId(), "1");
                } else {
                    LoginHelper.previewImages(this, pics, position);
                }
            }
        } else if (clickType == 1) { // a标签 链接
            WebActivity.launchWebActivity(this, url, "", true, true, 0);
        }
    }

    /**
     * Comment rows open the comment detail and are remembered for count updates; related-article
     * rows open that article, as a video when mediaType is 1. Positions at or beyond the item
     * count are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemCount() > position) {
            MultiItemEntity bean = ((NewsTextDetailQuickAdapter) adapter).getItem(position);
            if (bean instanceof CommitBean) {
                currentComment = (CommitBean) bean;
                commentPosition = position;
                LoginHelper.openCommentDetail(this, viewModel.getNewsId(), (Serializable) bean);
            } else if (bean instanceof ArticleBean) {
                boolean isVideo = ((ArticleBean) adapter.getItem(position)).getMediaType() == 1;
                LoginHelper.openArticle(this, ((ArticleBean) adapter.getItem(position)).getId(), isVideo);
            }
        }
    }

    /**
     * Only rows whose item type is 1 (comments) get the menu; the long press is consumed so no
     * normal click follows.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NewsTextDetailQuickAdapter qKadapter = (NewsTextDetailQuickAdapter) adapter;
        MultiItemEntity entity = qKadapter.getItem(position);
        if (entity != null && entity.getItemType() == 1) {
            CommitBean commentBean = (CommitBean) entity;
            qKadapter.markSelected(commentBean);
            currentComment = commentBean;
            commentPosition = position;
            showCommentMenu(position, entity);
            return true;
        }
        return false;
    }

    /**
     * Builds the menu rows in a fixed order: reply list, copy, and a report row that is added only
     * for other users' comments. A user id that cannot be parsed throws, and the catch prints it
     * without showing the menu.
     */
    private void showCommentMenu(int position, MultiItemEntity entity) {
        try {
            if (entity == null) {
                return;
            }
            if (entity.getItemType() == 0) { // head  跳过显示菜单
                return;
            }
            selectedComment = entity;
            commentPosition = position;
            if (commentMenuDialog.isShowing()) {
                commentMenuDialog.dismiss();
            }
            List<ReportAuthorReason> reasons = new ArrayList<>();
            ReportAuthorReason item = new ReportAuthorReason();
            ReportAuthorReason itemCopy = new ReportAuthorReason();
            ReportAuthorReason itemReport = new ReportAuthorReason();
            item.setEntity((CommitBean) entity);
            item.setContent((((CommitBean) entity).getContent()));
            itemCopy.setEntity((CommitBean) entity);
            itemCopy.setContent((((CommitBean) entity).getContent()));
            itemReport.setEntity((CommitBean) entity);
            itemReport.setContent((((CommitBean) entity).getContent()));
            item.setReason(getString(R.string.comment));
            itemCopy.setReason(getString(R.string.copy));
            reasons.add(item);
            reasons.add(itemCopy);
            if (isCurrentUser(Long.parseLong((((CommitBean) entity).getUserId())))) { // 删除
                itemReport.setReason(getString(R.string.delete_comment));
            } else {
                itemReport.setReason(getString(R.string.report));
                reasons.add(itemReport);
            }
            commentMenuDialog.setReasons(reasons);
            commentMenuDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Records the touch point of every event and never takes the gesture from the list.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        touchDownX = (int) e.getX();
        touchDownY = (int) e.getY();
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    /**
     * Pauses the article web view along with the activity; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (htmlWebView != null) {
            htmlWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (htmlWebView != null) {
            htmlWebView.onResume();
        }
    }
}
