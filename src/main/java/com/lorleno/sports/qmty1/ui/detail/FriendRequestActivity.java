/*
 * Shows one video article with its player, an HTML body and tag chips in a list header, related
 * articles, and a paged comment list that supports like, sort, reply, report and follow actions.
 * onAfterInit reads the news id and creates the view model. initContent builds the refresh layout,
 * the adapter and the bottom bar, and initView needs those views to exist before it wires
 * listeners and observes the view model's LiveData. initListener shows a skeleton and requests the
 * detail; bindArticle then fills the page and calls viewModel.refresh(), whose result arrives
 * through onCommentsRefreshResult. The adapter list is kept as related articles, at most one
 * CommentRootBean header row, the comments, then one RootBean footer that hasFooter tracks, so
 * every path that appends comments first drops the old footer.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.JsonUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.TopicDetailShareDialog;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.common.webview.HtmlWebView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.bubbleview.BubbleGravity;
import com.lorleno.sports.common.widget.bubbleview.BubblePopup;
import com.lorleno.sports.common.widget.bubbleview.BubbleTextView;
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
import com.lorleno.sports.qmty1.ui.home.widget.InfoDetailUserFollowView;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.widget.FlowTagLayout;
import com.lorleno.sports.qmty1.widget.MyLinearLayoutManager;
import com.lorleno.sports.qmty1.widget.NewsDetailBottomLayout;
import com.lorleno.sports.qmty1.widget.FlowTagAdapter;
import com.lorleno.sports.qmty1.widget.TipOffDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.popup.ReportAuthorPopup;
import app.skin.SkinManager;
import app.common.HapticFeedback;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;
import app.util.LoginHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import callback.ResultCallback;

import analytics.ReportUtils;

import router.ArouterHelper;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import event.CommentCountEvent;

import app.AppContextHolder;

import text.UnfollowTips;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectListener;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import html.ElementType;
import html.OnElementClickListener;

import resource.Resource;

import response.ApiResponse;

import cache.VideoCacheProxy;

import video.VideoPlayerManager;

import share.ShareInfo;

@Route(path = "/INFORMATION/InformationDetailActivity")
public class FriendRequestActivity extends BaseRefreshActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, RecyclerView.OnItemTouchListener, OnElementClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared by every open instance. It is incremented in initData and decremented once per page,
     * either by the close event below or in onDestroy.
     */
    public static int count;
    /**
     * Makes sure this page takes its share off count only once, whether the close event or
     * onDestroy gets there first.
     */
    private boolean countReleased = false;
    /**
     * Adapter position of the comment last opened or long-pressed. The comment-count event uses it
     * to update that row in place.
     */
    private int commentPosition = 0;
    /**
     * touchX and touchY hold the last touch point inside the RecyclerView, recorded by
     * onInterceptTouchEvent. showBubble uses them as negative offsets so the reply bubble appears
     * at the finger.
     */
    private int touchX;
    private int touchY;
    /**
     * Skeleton placeholder shown by initListener. It is hidden when the detail loads, fails or
     * comes back without news.
     */
    private ViewSkeletonScreen loadingDialog;
    /**
     * True while the last item in the adapter data is the RootBean footer. Every method that
     * appends comments removes that last item first when this is set, so the list never holds two
     * footers.
     */
    private boolean hasFooter = false;
    private BubblePopup bubblePopup;
    /**
     * Comment last clicked or long-pressed. It is matched by id against CommentCountEvent, and
     * onActivityResult reopens its detail after a reply to it.
     */
    private CommitBean comment = null;
    private DKVideoView videoView = null;
    private String newsId = null;
    /**
     * Related articles added by bindArticle. onActivityResult compares the adapter size against
     * this size to tell whether anything follows them.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private ShareInfo shareParam = null;
    /**
     * Ids of comments the user posted on this page. Load-more pages drop comments with these ids
     * so the same comment is not shown twice; a refresh clears the list.
     */
    private List<Integer> needRecoverCommentItem = new ArrayList<>();
    private FlowTagLayout tagView;
    private FlowTagAdapter tagAdapter;
    /**
     * isReview comes from the intent and defaults to "2". Any other value turns on review mode,
     * which disables the bottom bar and makes onViewClick ignore every click.
     */
    private boolean isReviewMode = false;
    private String isReview = "2";
    private HtmlWebView commonWeb;
    private NewsVideoDetailQuickAdapter adapter;
    private NewsVideoDetailVM viewModel;
    private InfoDetailUserFollowView followView;
    private NewsDetailBottomLayout bottomLayout;
    private ArticleBean article;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View likeContainer;
    private ImageView likeIcon;
    private TextView likeCountTv;
    private View relatedTipsLl;
    private TextView nickNameTv;
    private TextView timeTv;
    private TextView commentTitleTv;
    private TextView videoTitleTv;
    NewsVideoController videoController;
    /**
     * Playback position passed in as VIDEO_CUR_POS, or 0. The player skips to it on start, and
     * exitPage returns it when the player reports position 0.
     */
    private long resumePosition = 0;
    private BubbleTextView bubbleView;
    private TipOffDialog tipOffDialog;
    private ReportAuthorPopup shareHelper;
    /**
     * Set once the CommentRootBean header row is in the list, so that row is added only once.
     */
    private boolean addAdapter;
    /**
     * Comments currently shown from the last refresh, later pages and local posts. A refresh
     * removes them all with removeAll before adding the new first page.
     */
    private List<CommitBean> addedCoList = new ArrayList<>();
    /**
     * Holds the comment id passed to openCommentList, not a list position. onActivityResult
     * compares it with the new comment's reply id.
     */
    private int insertPosition = 0;
    /**
     * Time of the last accepted sort click, used for a 500 ms debounce.
     */
    private long lastClickTime;

    /**
     * The click listener captures this bean, so each successful request flips the state of the
     * same object and the next click asks for the opposite change. Logged-out users are sent to
     * login instead.
     */
    private void setupCollect(boolean isCollect) {
        CollectBottomBean bean = new CollectBottomBean();
        bean.setCollect(isCollect);
        bottomLayout.setCollectInfo(bean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View view) {
                if (!LoginHelper.isLoggedIn()) {
                    gotoLogin();
                    return;
                }
                // The request always asks for the opposite of the current state: a collected
                // article is uncollected, and an uncollected one is collected.
                if (bean.isCollect()) {
                    requestCollect(newsId, false, view, bean);
                } else {
                    requestCollect(newsId, true, view, bean);
                }
            }
        });
    }

    /**
     * Null or empty lists are ignored, so reasons loaded earlier stay in the dialog.
     */
    public void showReportReasons(List<ReportAuthorReason> reasons) {
        if (reasons == null) return;
        if (reasons.size() == 0) return;
        tipOffDialog.setReasons(reasons);
    }

    /**
     * Sends the collect change through viewModel.setLikeState and shows a loading indicator until
     * either callback fires.
     */
    private void requestCollect(String newsId, boolean collect, View view, CollectBottomBean bean) {
        showLoading();
        viewModel.setLikeState(newsId, collect, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                dismissLoading();
                String message = "";
                // Only response code 200 counts as success. The bean and the button change only
                // then, so any other code leaves the old state showing.
                if (200 == data.getCode()) {
                    bean.setCollect(collect);
                    bottomLayout.updateCollectState(view, bean);
                    if (!collect) {
                        message = getResources().getString(StringRes.uncollect_success);
                    } else {
                        message = getResources().getString(StringRes.collect_success);
                    }
                } else {
                    // The server's message is shown when present; an empty one falls back to the
                    // generic failure text.
                    message = data.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = getResources().getString(StringRes.operation_failed);
                    }
                }
                ToastUtils.show(message);
            }

            @Override
            public void onFailed(final int code, final String message) {
                // Transport failure. The toast names the direction that was attempted rather than
                // the server message.
                dismissLoading();
                String toast = "";
                if (!collect) {
                    toast = getResources().getString(StringRes.uncollect_failed);
                } else {
                    toast = getResources().getString(StringRes.collect_failed);
                }
                ToastUtils.show(toast);
            }
        });
    }

    /**
     * Builds the author bar from the article fields plus the review status. The user id is stored
     * as a string, and a click goes to onFollowClick with the same bean.
     */
    private void setupFollow(int id, String name, final String creatTime, String headUrl, boolean isFollow) {
        final InfoDetailUserFollowBean bean = new InfoDetailUserFollowBean();
        bean.setUserHeadImg(headUrl);
        bean.setTime(creatTime);
        bean.setUserName(name);
        bean.setUserId(String.valueOf(id));
        bean.setHasFollow(isFollow);
        bean.setStatus(isReview);
        followView.setUserInfo(bean);
        final String finalName = name;
        final int finalId = id;
        followView.setOnFollowClickListener(view -> onFollowClick(bean, finalName, finalId, view));
    }

    /**
     * Inflates the list header that holds the HTML body, the author line, the comment title, the
     * related tip and the tag layout. bindArticle relies on these fields being set here first.
     */
    private void addHeaderView(RecyclerView recyclerView) {
        View viewList = LayoutInflater.from(this).inflate(LayoutRes.header_video_detail, recyclerView, false);
        commonWeb = viewList.findViewById(IdRes2.web_content);
        commonWeb.setOnElementClick(this);
        adapter.setHeaderView(viewList);
        nickNameTv = viewList.findViewById(IdRes2.tv_nick_name);
        timeTv = viewList.findViewById(IdRes2.tv_time);
        commentTitleTv = viewList.findViewById(IdRes2.tv_comment_title);
        commentTitleTv.setText(StringRes.comment_title);
        relatedTipsLl = viewList.findViewById(IdRes2.ll_related_tips);
        tagView = (FlowTagLayout) viewList.findViewById(IdRes2.tag_layout);
        tagView.setTagCheckedMode(0);
        tagView.setAdapter(tagAdapter = new FlowTagAdapter<>(this));
        // Tags stay hidden until bindArticle finds labels or keywords.
        tagView.setVisibility(View.GONE);
        // These two views are looked up in the activity layout, not in the inflated header.
        videoTitleTv = findViewById(IdRes2.tv_video_title);
        followView = findViewById(IdRes2.user_follow_view);
    }

    /**
     * The popup is built on first use and reused afterwards. It closes by itself after 3000 ms or
     * on an outside touch.
     */
    private void showBubble(View view, int id) {
        if (bubblePopup == null) {
            View bubbleContentView = LayoutInflater.from(this).inflate(LayoutRes.popup_reply_bubble, null);
            bubbleView = bubbleContentView.findViewById(IdRes2.tv_bubble);
            bubblePopup = new BubblePopup(bubbleContentView, bubbleView);
            bubbleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReplyClick(v);
                }
            });
            bubblePopup.setFocusable(true);
            bubblePopup.setOutsideTouchable(true);
            bubblePopup.setAutoDismissDelay(3000L);
        }
        // The tag carries the comment id that onReplyClick reads back. It is set again on every
        // show, so a reused popup always replies to the newest comment.
        bubbleView.setTag(id);
        bubblePopup.showAsDropDown(view, new BubbleGravity(0, 1), -touchX, -touchY);
    }

    /**
     * Empty state for the comments: drops any old footer, adds the header row once with a count of
     * 0, then a RootBean footer with 0. Writing a comment and load-more are switched off.
     */
    private void showCommentEmpty() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        if (!addAdapter) {
            adapter.addData(new CommentRootBean(6, 0, 0, false));
            addAdapter = true;
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooter = true;
        adapter.hideProgress();
        setLoadMoreEnabled(false);
    }

    /**
     * Follow or unfollow request. On success the bean and the button change without a toast; on
     * failure a toast names the attempted direction and the state stays as it was.
     */
    private void requestFollow(int userId, boolean needFollow, View view, InfoDetailUserFollowBean bean) {
        showLoading();
        viewModel.setAttention(userId, needFollow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                dismissLoading();
                bean.setHasFollow(needFollow);
                followView.updateFollowState(view, bean);
            }

            @Override
            public void onFailed(final int code, final String message) {
                dismissLoading();
                String toast = "";
                if (!needFollow) {
                    toast = getResources().getString(StringRes.unfollow_failed);
                } else {
                    toast = getResources().getString(StringRes.follow_failed);
                }
                ToastUtils.show(toast);
            }
        });
    }

    /**
     * Error state for the comments: drops the old footer and adds a footer with 0. Pull-to-refresh
     * is re-enabled so the user can try again.
     */
    private void showLoadCommentsError() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {//移除上次的footer
            adapter.getData().remove(adapter.getData().size() - 1);
            // The notified position adds the header count to the new size, which equals the
            // removed item's old index. For example, with one header and 5 data items, index 4 is
            // removed, the size becomes 4, and adapter position 5 is notified.
            adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + adapter.getData().size());
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooter = true;

        adapter.hideProgress();
        setRefreshEnabled(true);
        ToastUtils.show("拉取评论失败");
    }

    /**
     * Appends one page of comments after removing the comments this page posted locally, then puts
     * a new footer at the end.
     */
    private void handleLoadMoreComments(Resource<List<CommitBean>> res) {
        List<CommitBean> allComment = res.getData();
        // 去掉本地已插入过的评论，避免重复
        for (int i = allComment.size() - 1; i >= 0; i--) {
            if (needRecoverCommentItem.contains(allComment.get(i).getId())) {
                allComment.remove(i);
            }
        }
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {//移除上次的footer
            // The index is taken before removal, so header count plus this index is the adapter
            // position of the removed footer.
            int footerPos = adapter.getData().size() - 1;
            adapter.getData().remove(footerPos);
            adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + footerPos);
        }
        // Recorded so the next refresh can take these rows out again.
        addedCoList.addAll(allComment);
        adapter.addData(allComment);
        // A footer with 1 is used whenever comments were appended; the empty and error paths use
        // 0.
        adapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        hasFooter = true;
    }

    private void gotoLogin() {
        // Request code 3000 is not handled in onActivityResult, which acts only on 1001.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
    }

    /**
     * Rebuilds the comment section in the adapter's own data list: drops the footer and every
     * earlier comment, adds the header row once with the article's comment count, appends the new
     * page and a footer. The footer gets 0 when the page is empty and 1 otherwise. The article is
     * set by bindArticle before its viewModel.refresh call.
     */
    private void handleRefreshComments(Resource<List<CommitBean>> res) {
        List<CommitBean> listElement = res.getData();
        List<MultiItemEntity> dataList = adapter.getData();
        if (dataList.size() > 0 && hasFooter) {
            dataList.remove(dataList.size() - 1);
        }
        if (!addedCoList.isEmpty()) {
            // removeAll matches by equals, so local posts added to addedCoList are removed along
            // with the loaded pages.
            dataList.removeAll(addedCoList);
        }
        if (!addAdapter) {
            dataList.add(new CommentRootBean(6, 0, article.getCommentCount()));
            addAdapter = true;
        }
        dataList.addAll(listElement);
        RootBean footBean = new RootBean(5, listElement.isEmpty() ? 0 : 1);
        dataList.add(footBean);
        bottomLayout.setWriteComment(true);
        hasFooter = true;
        // Items were both removed and added, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        // The page list itself becomes the tracking list, so later pages and local posts append to
        // it.
        addedCoList = listElement;
        // After a fresh first page, locally posted ids are no longer filtered out of later pages.
        needRecoverCommentItem.clear();
    }

    /**
     * A logged-in user who is not the author gets the share menu with a report option. Everyone
     * else, including logged-out users and the author, shares directly.
     */
    private void onShareClick() {
        if (LoginHelper.isLoggedIn() && !isOwnArticle()) {
            if (TextUtils.isEmpty(newsId)) {
                showErrorToast(ResourceUtils.getString(StringRes.share_news_empty));
            } else {
                ShareHelper.showShareMenu(this, shareParam, false, false, new TopicDetailShareDialog.OnShareItemListener() {
                    @Override
                    public void onItemSelected(int type) {
                        switch (type) {
                            // When the reasons are not loaded yet, a toast is shown and the fetch
                            // starts again. The reasons observer fills the dialog, and the user
                            // has to pick report once more to see it.
                            case 7://举报
                                List<ReportAuthorReason> bean = tipOffDialog.getReasons();
                                if (bean != null && bean.size() > 0) {
                                    tipOffDialog.show();
                                } else {
                                    showErrorToast(ResourceUtils.getString(StringRes.report_reason_loading));
                                    viewModel.loadReportReasons();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, false);
            }
        } else {
            ShareHelper.shareDirectly(this, shareParam);
        }
    }

    private void setRelatedVisible(boolean visible) {
        relatedTipsLl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * True only when an article is loaded and its author id equals the current user's id.
     */
    private boolean isOwnArticle() {
        return article != null && article.getUserId() == UserManager.getUserId() ? true : false;
    }

    /**
     * Opens the comment screen as a reply to one comment with request code 1001. The id is kept so
     * onActivityResult can tell a reply to this comment from a new top-level comment.
     */
    private void openCommentList(int commentId) {
        Intent intent = new Intent(this, NotificationListActivity.class);
        intent.putExtra("news_id", viewModel.getNewsId());
        insertPosition = commentId;
        intent.putExtra("reply_id", String.valueOf(commentId));
        intent.putExtra("RESOURCE_TYPE", "1");
        intent.putExtra("type", 1);
        startActivityForResult(intent, 1001);
    }

    /**
     * Runs initListener again, which shows the skeleton and requests the detail anew; it also
     * builds a new report popup.
     */
    private void onErrorRetry(View view) {
        initListener();
    }

    /**
     * Handles the first page of comments. On failure, a code of Integer.MIN_VALUE or any failure
     * while the network is connected shows the empty state; only a failure while offline shows the
     * error state. For example, code 500 while online shows the empty state. Load-more is enabled
     * only after a success.
     */
    private void onCommentsRefreshResult(Resource res) {
        boolean hasData = false;
        finishRefresh();
        adapter.hideProgress();
        if (res.isSuccess()) {
            handleRefreshComments(res);
            hasData = true;
        } else {
            int errorCode = res.getCode();
            boolean showEmpty = errorCode == Integer.MIN_VALUE
                    || NetworkUtils.isConnected(AppContextHolder.getContext());
            if (showEmpty) {
                showCommentEmpty();
            } else {
                showLoadCommentsError();
            }
        }
        setLoadMoreEnabled(hasData);
        adapter.setHasMoreComments(hasData);
    }

    /**
     * Handles a later page. A failure with code Integer.MAX_VALUE only turns off load-more and
     * keeps the list and its footer; any other failure shows the error state.
     */
    private void onCommentsLoadMoreResult(Resource res) {
        boolean hasMoreData = false;
        finishLoadMore();
        if (res.isSuccess()) {
            handleLoadMoreComments(res);
            hasMoreData = true;
        } else {
            int errorCode = res.getCode();
            if (errorCode == Integer.MAX_VALUE) {
                setLoadMoreEnabled(false);
            } else {
                showLoadCommentsError();
            }
        }
        adapter.setHasMoreComments(hasMoreData);
    }

    /**
     * The dialog closes in both cases, and the unfollow request goes out only when the user
     * confirmed.
     */
    private void onUnfollowConfirmed(int userId, View view, InfoDetailUserFollowBean bean,
                                     Dialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (confirmed) {
            requestFollow(userId, false, view, bean);
        }
    }

    /**
     * Unfollowing needs confirmation in a dialog that cannot be dismissed by touching outside, so
     * only its buttons close it. Following goes straight to the request.
     */
    private void onFollowClick(InfoDetailUserFollowBean bean, String name, int userId, View view) {
        if (!LoginHelper.isLoggedIn()) {
            gotoLogin();
            return;
        }
        if (bean.isHasFollow()) {
            Dialog dialog = new ConfirmCancleDialog(this, UnfollowTips.format(name),
                    getResources().getString(StringRes.unfollow_confirm),
                    (d, confirmed) -> onUnfollowConfirmed(userId, view, bean, d, confirmed));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else {
            requestFollow(userId, true, view, bean);
        }
    }

    /**
     * The view is disabled while the reply screen is being started. The cast relies on showBubble
     * having set the comment id as its tag.
     */
    private void onReplyClick(View v) {
        v.setEnabled(false);
        openCommentList((Integer) v.getTag());
        v.setEnabled(true);
    }

    @Override
    protected void initView() {
        // Registers the view clicks; onViewClick receives them.
        findViewByIdTyped(IdRes2.iv_back).setOnClickListener(this);
        findViewByIdTyped(IdRes2.iv_share).setOnClickListener(this);
        if (getPlaceholderView() != null) {
            this.getPlaceholderView().setPageErrorRetryListener(this::onErrorRetry);
        }
        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.addOnItemTouchListener(this);
        // The header must exist before bindArticle writes into commonWeb, the tag layout and the
        // header text views.
        addHeaderView(recyclerView);
        tipOffDialog = new TipOffDialog(context);
        tipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason data, int position) {
                tipOffDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.toLogin(FriendRequestActivity.this);
                    return;
                }
                viewModel.submitReport(data, newsId, 5);
            }
        });
        // Reasons are fetched up front so the report entry in the share menu can open the dialog
        // at once.
        viewModel.loadReportReasons();
        likeContainer.setOnClickListener(this);
        viewModel.detailLiveData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onError(final int code, final String msg) {
                showDetailFailedToast();
            }

            @Override
            public void onSuccess(final ArticleDetailBean data) {
                // A response without news only hides the skeleton, leaving the page without
                // content and without a toast.
                if (data != null && data.getNews() != null) {
                    bindArticle(data);
                } else {
                    showDetailLoadError();
                }
            }
        });
        viewModel.refreshData.observe(this, this::onCommentsRefreshResult);
        viewModel.loadMoreData.observe(this, this::onCommentsLoadMoreResult);
        viewModel.reasonsLiveData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(final int code, final String msg) {
            }

            @Override
            public void onSuccess(final List<ReportAuthorReason> data) {
                showReportReasons(data);
            }
        });
    }

    /**
     * resourceType 为 0 时更新视频点赞，为 1 时更新评论点赞
     */
    public void updateLikeState(int resourceType, int contentId, int position, boolean like) {
        // Article like: the icon follows the new state. On a like, the shown count is read back,
        // incremented, the container is tagged as liked, and the news id is posted on
        // KEY_NEWS_LIKE for observers elsewhere.
        if (resourceType == 0) {
            likeIcon.setImageResource(like ? DrawableRes.ic_like_selected : DrawableRes.ic_like_normal);
            if (like) {
                LoginHelper.playLikeAnimation(this, likeIcon);
                String countStr = likeCountTv.getText().toString();
                int likeCount = 0;
                // Empty text counts as 0, so a first like shows 1. A second example: text "12"
                // becomes 13.
                if (!TextUtils.isEmpty(countStr)) {
                    try {
                        likeCount = Integer.parseInt(countStr);
                    } catch (NumberFormatException e) {
                        // When the shown text is not a plain integer, the article's stored count
                        // is used instead.
                        likeCount = article.getLikeCount();
                    }
                }
                likeCount = likeCount + 1;
                likeCountTv.setText(likeCount > 0 ? CollectionUtils2.formatCount(likeCount, this) : "");
                likeCountTv.setSelected(like);
                likeContainer.setTag(true);
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getNewsId());
            } else {
                likeIcon.setTag(false);
            }
        } else if (resourceType == 1) {
            // Comment like: position is the adapter data position from the click. If the item
            // there is not a CommitBean, the whole list is scanned for the comment id.
            List<MultiItemEntity> datas = adapter.getData();
            if (CollectionUtils2.isEmpty(datas)) {
                return;
            }
            if (position < datas.size()) {
                MultiItemEntity entity = adapter.getItem(position);
                if (entity == null || !(entity instanceof CommitBean)) {
                    CommitBean commitBean = null;
                    int index = 0;
                    for (MultiItemEntity listItem : datas) {
                        boolean match = false;
                        if (listItem instanceof CommitBean) {
                            commitBean = (CommitBean) listItem;
                            match = commitBean.getId() == contentId;
                        }
                        if (match) {
                            // View holders are looked up by layout position, which includes the
                            // header rows, so the header count is added to the data index.
                            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + index);
                            commitBean.setLike(like);
                            // The count rises by one on a like and stays the same otherwise. A
                            // visible row is redrawn in place, and an off-screen row is marked
                            // changed.
                            commitBean.setLikeCount(commitBean.getLikeCount() + (like ? 1 : 0));
                            if (holder != null) {
                                adapter.refreshLikeView(commitBean, holder);
                            } else {
                                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + index);
                            }
                        }
                        index++;
                    }
                    return;
                }
                CommitBean commitBean = (CommitBean) entity;
                // The item at the given position is used only if its id matches. A mismatch leaves
                // everything unchanged.
                if (commitBean.getId() == contentId) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + position);
                    commitBean.setLike(like);
                    commitBean.setLikeCount(commitBean.getLikeCount() + (like ? 1 : 0));
                    if (holder != null) {
                        adapter.refreshLikeView(commitBean, (BaseViewHolder) holder);
                    } else {
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                    }
                }
            }
        }
    }

    /**
     * Fills the page from the detail: the author bar, the collect and share controls, the player,
     * the like state and the tags, then appends related articles. The comment refresh is started
     * last, so the comments are requested only after the article, with its comment count, is set.
     */
    public void bindArticle(ArticleDetailBean detailBean) {
        if (this.loadingDialog != null) {
            loadingDialog.hide();
        }
        showContent();
        article = detailBean.getNews();
        ElementType htmlElements = detailBean.getHtmlParseData();
        if (article != null) {
            setupFollow(article.getUserId(), article.getNickName(), article.getCreatedDate(),
                    article.getHeadImgUrl(), article.isAttention());
            setupCollect(article.isFavorites());
            article.setItemType(2);
            commonWeb.setDocHtml(htmlElements);
            int commentStatus = article.getCommentStatus();
            // The share info is built once here. onViewClick and onElementClick check for it
            // before using it.
            shareParam = new ShareInfo(article.getTitle(), article.getWebShareUrl(), article.getPreview(),
                    article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            bottomLayout.bindBottomInfo(commentStatus, this.newsId, "", article.isFavorites(), "1");
            bottomLayout.setShareSdkParamBean(shareParam);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View view) {
                    FriendRequestActivity.this.onShareClick();
                }
            });

            // A new controller and a new set of control components are built each time the detail
            // is bound.
            videoController = new NewsVideoController(this);
            CompleteView completeView = new CompleteView(this);
            NewsErrorView errorView = new NewsErrorView(this);

            NewsPrepareView prepareView = new NewsPrepareView(this);
            prepareView.setClickStart();

            NewsTitleView titleView = new NewsTitleView(this);
            titleView.setPortratHintBack(true);
            titleView.setTitle("");
            titleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitPage();
                }
            });
            NewsVodControlView vodControlView = new NewsVodControlView(this);
            NewsGestureView gestureView = new NewsGestureView(this);
            videoController.addControlComponent(completeView);
            videoController.addControlComponent(errorView);
            videoController.addControlComponent(prepareView);
            videoController.addControlComponent(titleView);
            videoController.addControlComponent(vodControlView);
            videoController.addControlComponent(gestureView);
            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(true);
            videoView.setVideoController(videoController);
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    switch (playerState) {
                        // Any player state other than 11 reports leaving full screen.
                        case 11://全屏
                            VideoPlayerManager.getInstance().onEnterFullScreen(getActivityContext());
                            break;
                        default:
                            VideoPlayerManager.getInstance().onExitFullScreen(getActivityContext());
                    }
                }
            });

            videoView.setVisibility(View.VISIBLE);

            // Skips to the passed-in position, which is 0 when none was given.
            videoView.skipPositionWhenPlay((int) resumePosition);
            // The cover image goes into both the controller's thumb and the video background view.
            if (!TextUtils.isEmpty(article.getImgUrl())) {
                ImageView coverImg = videoController.findViewById(IdRes2.thumb);
                ImageLoader.loadImage(this, article.getImgUrl(), coverImg);
                ImageView thumb = videoView.getVideoBgView();
                if (thumb != null) {
                    ImageLoader.loadBackground(this, article.getImgUrl(), thumb);
                }
            }
            if (!TextUtils.isEmpty(article.getPlayUrl())) {
                // Playback goes through the cache proxy URL. Autoplay happens only on Wi-Fi;
                // otherwise playback waits for a click on the prepare view set up with
                // setClickStart.
                String playUrl = VideoCacheProxy.get(context).getProxyUrl(article.getPlayUrl());
                videoView.setUrl(playUrl);
                if (NetworkUtils.isWifi()) {
                    videoView.start();
                }
                vodControlView.setMute(false);
            }
            nickNameTv.setText(article.getNickName());
            timeTv.setText(article.getCreatedDate());
            videoTitleTv.setText(article.getTitle());
            likeCountTv.setText(article.getLikeCount() > 0 ? CollectionUtils2.formatCount(article.getLikeCount(), this) : "");
            likeCountTv.setSelected(article.isLike());
            likeIcon.setImageResource(article.isLike() ? DrawableRes.ic_like_selected : DrawableRes.ic_like_normal);
            // Once liked, the like container is not clickable. Its tag mirrors the like state and
            // feeds the duplicate check in onViewClick.
            likeContainer.setClickable(!article.isLike());
            likeContainer.setTag(article.isLike());
            // Server labels win. Otherwise the keywords are split on commas, so "a,b" gives two
            // tags. With neither, the tag layout stays hidden.
            List<String> labels = CollectionUtils2.toList(CollectionUtils2.split(article.getKeywords(), ","));
            List<IndexLableDetailBean> tagList = article.getLabels();
            if (tagList != null && tagList.size() != 0) {
                tagView.setVisibility(View.VISIBLE);
                tagAdapter.setTags(tagList);
            } else if ((labels != null) && labels.size() != 0) {
                tagView.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
        List<MultiItemEntity> allElements = new ArrayList<>();

        List<ArticleBean> newsBeans = detailBean.getCurrentNews();
        if (!CollectionUtils2.isEmpty(newsBeans)) {
            setRelatedVisible(true);
            findViewByIdTyped(IdRes2.recycler_view).setVisibility(View.VISIBLE);
            allElements.addAll(newsBeans);
            // The highlight position is the number of related articles, the index where the
            // comment section begins.
            adapter.setHighlightPosition(newsBeans.size());
        } else {
            setRelatedVisible(false);
        }
        // items keeps the related articles so onActivityResult can compare the list size against
        // them.
        items.addAll(allElements);
        adapter.addData(allElements);
        adapter.notifyDataSetChanged();
        viewModel.refresh();
    }

    public void showDetailLoadError() {
        if (this.loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * Detail request failed: hides the skeleton and shows a failure toast.
     */
    public void showDetailFailedToast() {
        if (this.loadingDialog != null) {
            loadingDialog.hide();
        }
        ToastUtils.show(ResourceUtils.getString(StringRes.detail_load_failed));
    }

    @Override
    protected void initActivity() {
        LifecycleAutoManager.bind(this);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Paging lives in the view model; the page arrives through loadMoreData and
     * onCommentsLoadMoreResult.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_video_detail;
    }

    /**
     * A pull refresh reloads only the comments, through refreshData; the article detail is not
     * fetched again.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.refresh();
    }

    @Override
    protected void initListener() {
        View viewGroup = findViewByIdTyped(IdRes2.content_layout);
        // The skeleton color depends on the active skin: a dark shade on the default skin, white
        // otherwise.
        int textColor = ColorRes.white;
        if (SkinManager.getInstance().isDefaultSkin()) {
            textColor = ColorRes.color_303340;
        }
        this.loadingDialog = Skeleton.bind(viewGroup)
                .load(LayoutRes.skeleton_video_detail)
                .duration(1000)
                .shimmer(true)
                .color(textColor)
                .angle(0)
                .show();

        // A positive PRELOAD_ID loads that detail directly. A missing extra gives -1, so
        // refreshDetail runs with the news id set on the view model in onAfterInit.
        int info = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (0 < info) {
            viewModel.loadDetail(info);
        } else {
            viewModel.refreshDetail();
        }
        // The report popup used by the comment menu click.
        shareHelper = new ReportAuthorPopup(this, this, 3);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NewsVideoDetailQuickAdapter videoDetailQuickAdapter = (NewsVideoDetailQuickAdapter) adapter;
        // The adapter maps the clicked child view to a click type, and the switch acts on it.
        final int id = videoDetailQuickAdapter.getClickType(view);
        MultiItemEntity listItem = videoDetailQuickAdapter.getItem(position);
        if (listItem == null) {
            return;
        }
        switch (id) {
            case 3://点赞
                // Liking a comment needs a logged-in user. The request is sent and the row updates
                // at once, before the server answers; an already-liked comment is ignored.
                if (UserManager.getUserInfo() == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                CommitBean bean = (CommitBean) listItem;
                if (!bean.isLike()) {
                    viewModel.likeComment(bean.getId());
                    updateLikeState(1, bean.getId(), position, true);
                }
                break;
            case 5://排序
                // A second tap within 500 ms, or a tap while the progress indicator is showing,
                // only hides the indicator.
                if ((System.currentTimeMillis() - lastClickTime < 500) || this.adapter.isProgressVisible()) {
                    this.adapter.hideProgress();
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The sort order chosen on the selector row goes to the view model, and the
                // comments reload from the first page in that order.
                viewModel.setAutoRefresh(this.adapter.isSortSelected());
                viewModel.refresh();
                videoDetailQuickAdapter.showProgress();
                break;
            case 6:
                // Opens the comment author's profile. The cast assumes a comment row.
                PuSuActivity.start(this, ((CommitBean)
                        listItem).getUserId(), 0);
                break;
            case 7:
                if (listItem instanceof CommitBean) {//评论点击
                    // The comment and its position are kept so a later CommentCountEvent can
                    // update this row.
                    comment = (CommitBean) listItem;
                    commentPosition = position;
                    LoginHelper.openCommentDetail(this, viewModel.getNewsId(), (Serializable) listItem);
                }
                break;
            case 8:
                // Adding 1 turns the data position into an adapter position, given the single
                // header added in addHeaderView.
                View pdMenu = this.adapter.getViewByPosition(recyclerView, position + 1, IdRes2.comment_more);
                if (pdMenu != null && listItem instanceof CommitBean && shareHelper != null) {
                    String commentId = String.valueOf(((CommitBean) listItem).getId());//评论id
                    shareHelper.show(null, null, pdMenu, commentId);
                }
                break;
        }

    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // The view model is created here and used by the later init steps.
        viewModel = getViewModel(NewsVideoDetailVM.class);
        final Intent sourceIntent = getIntent();
        if (sourceIntent != null) {
            newsId = sourceIntent.getStringExtra("NEWS_ID");
            // A missing IS_REVIEW becomes "2". Any other value, for example "1", turns on review
            // mode.
            isReview = sourceIntent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(isReview)) {
                isReview = "2";
            }
            isReviewMode = !"2".equals(isReview);
            if (sourceIntent.hasExtra("VIDEO_CUR_POS")) {
                resumePosition = sourceIntent.getLongExtra("VIDEO_CUR_POS", 0);
            }
            viewModel.setNewsId(newsId);
        }
        // Without a news id the page shows a toast and exits.
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.showRes(StringRes.news_id_empty);
            exitPage();
        }
    }

    @Override
    protected void initContent() {
        refreshLayout = (SmartRefreshLayout) findViewByIdTyped(IdRes2.refresh_layout);
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setEnableRefresh(true);
        initRefresh();
        // Refresh and load-more stay off until comments arrive. The error path turns refresh back
        // on, and a successful refresh turns on load-more.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        ((CommonTitleBar) this.findViewByIdTyped(IdRes2.title_bar)).setDividerVisible(false);
        videoView = (DKVideoView) findViewByIdTyped(IdRes2.video_view);
        ((CommonTitleBar) this.findViewByIdTyped(IdRes2.title_bar)).setStatusBarMode(1);
        ((CommonTitleBar) this.findViewByIdTyped(IdRes2.title_bar)).setStatusBarColor(getResources().getColor(ColorRes.black_00));
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView = (RecyclerView) findViewByIdTyped(IdRes2.recycler_view);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty and is bound to the list. initView and addHeaderView rely on it
        // existing.
        adapter = new NewsVideoDetailQuickAdapter(new ArrayList<MultiItemEntity>(), this);
        adapter.bindToRecyclerView(recyclerView);

        bottomLayout = (NewsDetailBottomLayout) findViewByIdTyped(IdRes2.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setLayoutMode(2);
        bottomLayout.setEnabled(!isReviewMode);
        likeContainer = bottomLayout.findViewById(IdRes2.ll_like);
        likeIcon = bottomLayout.findViewById(IdRes2.iv_like);
        likeCountTv = bottomLayout.findViewById(IdRes2.tv_like_count);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(IdRes2.app_bar);
        AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = 21)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar has no elevation when fully expanded and an elevation of 2 once
                // fully collapsed. Offsets in between keep the last value.
                if (verticalOffset == 0) {
                    appBarLayout.setTranslationZ(0);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    appBarLayout.setTranslationZ(2);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Both bus observers are tied to this activity's lifecycle. The count event updates the
        // row only when it concerns the comment last opened here; the reply count only grows, and
        // only a true like is applied.
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent event) {
                if (comment != null && comment.getId() == event.getCommentId()) {
                    if (comment.getSonNum() < event.getSonCount()) {
                        adapter.updateSonNum(commentPosition, event.getSonCount());
                    }
                    if (event.isLiked() != null && event.isLiked()) {
                        adapter.updateLikeState(commentPosition, event.isLiked());
                    }
                }
            }
        });
        LiveEventBus.get("key_close_news_video", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String data) {
                // 打开的详情页超过2个时关闭当前页
                if (count > 2) {
                    exitPage();
                    count--;
                    countReleased = true;
                }
            }
        });
    }

    @Override
    protected boolean initData(@Nullable Bundle extras) {
        super.initData(extras);
        // Counts this page as open; onDestroy or the close event takes it back.
        count++;
        return false;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        final NewsVideoDetailQuickAdapter videoAdapter = (NewsVideoDetailQuickAdapter) adapter;
        MultiItemEntity listItem = videoAdapter.getItem(position);
        // Item type 1 is treated as a comment. The row is marked selected and the reply bubble
        // opens at the last touch point.
        if ((listItem != null) && (listItem.getItemType() == 1)) {
            comment = (CommitBean) listItem;
            videoAdapter.markSelected(comment);
            commentPosition = position;
            showBubble(recyclerView, comment.getId());
            return true;
        }
        return false;
    }

    @Override
    protected void onViewClick(View v) {
        try {
            final int id = v.getId();
            // Review mode blocks every click here, including the back icon, while the system back
            // key still goes through onBackPressed.
            if (isReviewMode) {
                return;
            }
            if (id == IdRes2.ll_like) {//视频点赞
                HapticFeedback.INSTANCE.vibrate();
                if (UserManager.getUserInfo() == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                // The icon turns selected before the checks. The request goes out only when the
                // tag says not liked, and a tag that was never set skips it.
                likeIcon.setImageResource(DrawableRes.ic_like_selected);
                if (likeContainer.getTag() != null && !(boolean) likeContainer.getTag()) {//防止重复点
                    likeContainer.setTag(true);
                    viewModel.toggleLike();
                    updateLikeState(0, 0, 0, true);
                }
            } else if (id == IdRes2.ll_share || id == IdRes2.iv_share) {//分享

                // Sharing waits until bindArticle has built the share info.
                if (shareParam != null) {
                    onShareClick();
                }
            } else if (id == IdRes2.iv_back) {//返回
                exitPage();
            }
        } catch (Exception e) {
            // Any exception during click handling is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Only a result from the comment screen, with code 1001 for both request and result,
            // is handled.
            if (1001 == resultCode && requestCode == 1001) {
                PublishCommentResBean resultBean = data.getParcelableExtra("return_data");
                if (null != resultBean) {
                    CommitBean newComment = null;
                    try {
                        // The result is converted to a CommitBean by a JSON round trip; if the
                        // conversion fails, nothing is inserted.
                        newComment = JsonUtils.fromJson(JsonUtils.toJson(resultBean), CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != newComment) {
                        final String id = String.valueOf(insertPosition);
                        // A reply to the comment opened through openCommentList reopens that
                        // comment's detail instead of inserting a row.
                        if (0 < insertPosition && id.equals(newComment.getReplyId()) && null != comment) {
                            LoginHelper.openCommentDetail(this, viewModel.getNewsId(), comment);
                        } else {
                            final UserInfo userInfo = UserManager.getUserInfo();
                            if (userInfo != null) {
                                newComment.setHeadImgUrl(userInfo.getImg());
                            }
                            if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {//移除上次的footer
                                adapter.getData().remove(adapter.getData().size() - 1);
                            }
                            // Recording the id lets later pages skip this comment.
                            needRecoverCommentItem.add(newComment.getId());

                            // With no header row yet, the header is added with the article's count
                            // plus one, followed by the new comment.
                            if (!addAdapter) {
                                adapter.addData(new CommentRootBean(6, 0, this.article.getCommentCount() + 1));
                                adapter.addData(newComment);

                                addAdapter = true;
                            } else {
                                if (adapter.getData() != null && adapter.getData().size() > items.size()) {
                                    // Inserts before the loaded comments, just after the header.
                                    // For example, 3 related articles, the header and 5 comments
                                    // make 9 items once the footer is gone, and addedCoList holds
                                    // 5, so the comment goes in at index 4.
                                    adapter.addData(adapter.getData().size() - addedCoList.size(), newComment);
                                }
                            }
                            adapter.addData(new RootBean(5, 1));
                            hasFooter = true;
                            bottomLayout.setWriteComment(true);
                            // Tracked so the next refresh removes it along with the loaded
                            // comments.
                            addedCoList.add(newComment);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through exitPage so the playback result is set before finishing.
        exitPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this page's share of count unless the close event already did.
        if (!countReleased) {
            count--;
            countReleased = true;
        }
        if (this.article != null) {
            // Sends a report for the article id when an article was loaded.
            ReportUtils.report(context, article.getId(), -1, "video");
        }
        if (videoView != null) {
            // The player and the web view are released, and their exceptions are printed and
            // ignored.
            try {
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (commonWeb != null) {
            try {
                commonWeb.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Records coordinates relative to the RecyclerView and returns false, so touches carry on
        // to the list as usual.
        touchX = (int) e.getX();
        touchY = (int) e.getY();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (commonWeb != null) {
            // Keeps the web view's state in step with the activity's pause and resume.
            commonWeb.onPause();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoController != null) {
            // Orientation switching is enabled while the page is in front; onStop turns it off
            // again.
            videoController.setEnableOrientation(true);
        }
        if (this.videoView != null) {
            videoView.resume();
        }
        if (commonWeb != null) {
            commonWeb.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoController != null) {
            videoController.setEnableOrientation(false);
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onElementClick(String type, int openType, int position, List<String> images) {
        // Image click: with share info, the preview gets the share fields. They are copied into
        // locals before reset is called on the share info.
        if (openType == 2) {//图片点击
            if (CollectionUtils2.isEmpty(images))
                return;
            if (shareParam != null) {
                String title = shareParam.getTitle();
                String shareUrl = shareParam.getUrl();
                String shareImgUrl = shareParam.getImgUrl();
                String summary = shareParam.getSummary();
                shareParam.reset();
                LoginHelper.previewImagesWithShare(this, images, position, title, shareUrl,
                        shareImgUrl, summary, article.getId(), "1");
            } else {
                LoginHelper.previewImages(this, images, position);
            }
        } else if (openType == 1) {//详情外部链接
            // External link: the type string is passed as the first argument to the web page
            // launcher.
            WebActivity.launchWebActivity(this, type, "", true, true, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against the item count before the item is read.
        if (adapter.getItemCount() > position) {
            MultiItemEntity listItem = ((NewsVideoDetailQuickAdapter) adapter).getItem(position);
            if (listItem instanceof CommitBean) {//评论点击
                comment = (CommitBean) listItem;
                commentPosition = position;
                LoginHelper.openCommentDetail(this, viewModel.getNewsId(), (Serializable) listItem);
            } else if (listItem instanceof ArticleBean) {//相关新闻点击
                // A media type of 1 opens the related article as a picture article.
                boolean isPicture = ((ArticleBean) adapter.getItem(position)).getMediaType() == 1;
                LoginHelper.openNewsDetail(this, ((ArticleBean) adapter.getItem(position)).getId(), isPicture);
            }
        }
    }

    /**
     * Hands the playback position, URL and news id back to the caller with result code
     * Integer.MAX_VALUE, then finishes. Without a player URL, no result is set.
     */
    protected void exitPage() {
        if (videoView != null) {
            String mUrl = videoView.getmUrl();
            if (!TextUtils.isEmpty(mUrl)) {
                long playPosition = videoView.getCurrentPosition();
                // 未播放完成且进度为0时沿用传入的播放位置
                if ((videoView.getCurrentPlayState() != 5) && playPosition == 0) {
                    // For example, with 30000 passed in and a player that never started, the
                    // current position is 0 and the state is not 5, so the result carries 30000.
                    playPosition = resumePosition;
                }
                Intent intent = new Intent();
                intent.putExtra("CurrentPosition", playPosition);
                intent.putExtra("KEY_PLAYER_URL_", mUrl);
                intent.putExtra("KEY_PLAYER_NEWS_ID", newsId);
                setResult(Integer.MAX_VALUE, intent);
            }
        }
        finish();
    }

}
