/*
 * Shows one article in a single RecyclerView: the HTML body, summary, tags and author row form one
 * adapter header view, and the adapter's data list holds the related articles, a comment header,
 * the comments and a trailing footer. initParams reads the intent, initContent finds views,
 * initView wires the adapter, dialogs and LiveData observers, and initListener starts the article
 * load. A successful article load runs bindArticleDetail, which asks the view model to refresh
 * comments; replaceComments and appendComments then rebuild or extend the comment part of the
 * list. The footerAdded, commentHeaderAdded, myComments and deletedCommentIds fields track that
 * list's layout across refreshes, load-more pages and newly published comments. The static
 * openNewsCount is shared by every open copy of the page.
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
import android.util.Log;
import android.view.LayoutInflater;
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
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.JsonUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.input.SimpleInputView;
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
import com.lorleno.sports.common.widget.FollowLayout;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.common.widget.dialog.ConfirmCancleDialog;
import com.lorleno.sports.qmty1.data.ArticleBean;
import com.lorleno.sports.qmty1.data.ArticleDetailBean;
import com.lorleno.sports.qmty1.data.CommentRootBean;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.data.RootBean;
import com.lorleno.sports.qmty1.ui.community.bean.DeleteTopicDetial;
import com.lorleno.sports.qmty1.ui.home.bean.CollectBottomBean;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableDetailBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoDetailUserFollowBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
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

import callback.HttpCallback;
import callback.ResultCallback;

import app.click.DebouncedClickListener;

import resource.Resource;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import event.CommentCountEvent;

import app.common.HapticFeedback;

import video.VideoPlayerManager;

import text.UnfollowTips;

import app.AppContextHolder;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import app.util.LoginHelper;
import app.util.StringHelper;

import html.ElementType;
import html.OnElementClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectListener;

import response.ApiResponse;

import app.popup.ReportAuthorPopup;

import publish.PublishCommentPresenter;

import res.ColorRes;
import res.DialogStyleRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.MipmapRes;
import res.StringRes;

import share.ShareInfo;

import app.skin.SkinManager;


import toast.ToastUtils;

import track.TrackHelper;

import app.core.prefs.CollectionUtils2;
import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;

@Route(path = "/INFORMATION/UMyPubActivity")
public class UMyPubActivity extends BaseRefreshActivity implements OnElementClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Created in initListener. The type 8 branch of onItemChildClick checks it for null before
     * showing it at a comment's anchor view.
     */
    private ReportAuthorPopup actionPopupHelper;
    /**
     * Read from the NEWS_ID extra in initParams, which finishes the page when it is empty. It is
     * also the id sent with article reports and collect requests.
     */
    private String newsId = "";
    /**
     * Falls back to "2" when the IS_REVIEW extra is missing or empty. Any other value makes the
     * page read-only. The value is also copied into the follow bean's status.
     */
    private String isReview = "2";
    /**
     * When true, the title-bar share button and every branch of onViewClick do nothing, and the
     * bottom bar is disabled in initContent.
     */
    private boolean readOnly = false;

    private CommonTitleBar titleBar;
    private ImageView avatarView;
    private ImageView secondaryLeftIcon;
    private TextView nickNameView;
    private FollowLayout followLayout;
    private LinearLayout rightActionLayout;
    /**
     * Set from detail.getNews() in bindArticleDetail. The scroll listener returns early while it
     * is null, so title-bar fading only starts after the first successful bind.
     */
    private ArticleBean article;
    /**
     * Rebuilt by bindFollowInfo on each article bind. onFollowClick, onFollowToggle and
     * updateTitleBarOnScroll read it, so they depend on an article having been bound.
     */
    private InfoDetailUserFollowBean followBean;
    private InfoDetailUserFollowView followView;
    private Selector sortSelector;
    private TextView commentSummaryView;
    private NewsTextDetailVM viewModel;
    private NewsDetailBottomLayout bottomLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Its data list starts with the related-article block, followed by the comment header, the
     * comments and one footer. The header view added in addHeaderView comes before the data, so a
     * data index plus getHeaderLayoutCount() gives the RecyclerView layout position.
     */
    private NewsTextDetailQuickAdapter commentAdapter;
    private LinearLayout contentLayout;
    private PublishCommentPresenter commentPublisher;
    private SimpleInputView inputView;
    private ArticleDetailBean detailBean;

    private View likeLayout;
    private ImageView likeIcon;
    private TextView likeCountView;
    private TextView commentCountView;

    private ProgressBar loadingBar;
    /**
     * Shared by the sort selector and the type 5 child click. Any tap within 500 ms of the last
     * accepted one is dropped.
     */
    private long lastSortClickTime;
    private TipOffDialog commentDialog;
    private TipOffDialog commentTipOffDialog;
    /**
     * Set by showCommentMenu. The comment tip-off dialog casts it to CommitBean to get the id of
     * the comment being reported.
     */
    private MultiItemEntity selectedComment;
    private LinearLayout rightExtraLayout;
    private TipOffDialog articleTipOffDialog;
    private HtmlWebView htmlWebView;
    private TextView summaryView;
    private FlowTagLayout tagLayout;
    private FlowTagAdapter tagAdapter;
    /**
     * Becomes true after the first bind. Later binds then skip reloading the HTML and replacing
     * the adapter data, so comments already in the list stay while only the comment section is
     * refreshed.
     */
    private boolean contentLoaded;

    private ViewSkeletonScreen pageTip;
    /**
     * Copy of the related-article block from the latest bind. onPublishResult compares the
     * adapter's size to it to tell whether a comment header already follows that block.
     */
    private List<MultiItemEntity> currentItems = new ArrayList<>();


    // 分享参数
    private ShareInfo shareParam = null;
    /**
     * Shared across all instances. It is incremented on every create and decremented when a page
     * is destroyed, or at once when a page closes itself on the "key_close_news_text" event.
     */
    public static int openNewsCount;
    /**
     * Set when the page closes itself on the close event. The counter has already been decremented
     * at that point, so onDestroy skips a second decrement.
     */
    private boolean closedByEvent;

    // 评论管理

    private List<Integer> deletedCommentIds = new ArrayList<>();

    /**
     * True while the last item of the adapter data is a RootBean footer. Every path that adds
     * items first removes that last item when this is set.
     */
    private boolean footerAdded;
    /**
     * Keeps the CommentRootBean header to a single copy. Each rebuild adds the header only while
     * this is false.
     */
    private boolean commentHeaderAdded;
    /**
     * After replaceComments this is the refresh result list itself. Later load-more pages and
     * published comments are added to that same list. Rebuilds pass it to removeAll to strip the
     * old comments before adding new ones.
     */
    private List<CommitBean> myComments = new ArrayList<>();

    /**
     * Data index of the first comment, just after the comment header. onShowCommentsClick adds one
     * for the header view. Example: three related items plus the header put the first comment at
     * index 4, and the scroll targets layout position 5.
     */
    int commentStartPosition = 0;
    /**
     * The comment last opened or long-pressed. The comment-count event only updates the row at
     * selectedPosition when its id matches this comment.
     */
    private CommitBean selectedCommitBean = null;
    private int selectedPosition;
    /**
     * Set by startReplyTo. onPublishResult compares it with a new comment's reply id to decide
     * whether the comment is a reply to this comment rather than a top-level one.
     */
    private int replyToId = 0;
    /**
     * Logged-out users and the article's own author share directly. Everyone else gets the share
     * menu, unless newsId is empty. In that menu only item 7 is handled: it opens the article
     * report dialog, or triggers a reason load with a toast when no reasons have arrived yet.
     */
    private void showShareOrReport() {
        //分享
        //未登录、本人发的文章 直接走分享
        if (!LoginHelper.isLoggedIn() || isSelfArticle()) {
            ShareHelper.shareDirectly(this, shareParam);
        } else {
            if (!TextUtils.isEmpty(newsId)) {
                ShareHelper.showShareMenu(this, shareParam, false, false, new TopicDetailShareDialog.OnShareItemListener() {
                    @Override
                    public void onItemSelected(int itemId) {
                        if (itemId != 6) {
                            if (itemId == 7) {
                                List<ReportAuthorReason> reasonList = articleTipOffDialog.getReasons();
                                if (reasonList != null && reasonList.size() > 0) {
                                    articleTipOffDialog.show();
                                } else {
                                    showErrorToast(getString(StringRes.report_reason_loading));
                                    viewModel.loadReportReasons();
                                }
                            }
                        }
                    }
                }, false);
            } else {
                showErrorToast(getString(StringRes.report_reason_loading));
            }
        }
    }
    /**
     * Opens the login page with request code 3000. onActivityResult only forwards to super, so the
     * result is not handled here.
     */
    private void gotoLogin() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
    }

    /**
     * Hides the jump-to-comments tip once the last visible child holds a comment header, item or
     * footer. The visible view is looked up by its adapter position. Any exception, such as a null
     * child, leaves the tip as it was.
     */
    private void updateBottomTabVisibility() {
        int visible = 0;
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            View lastChild = layoutManager.findViewByPosition(lastVisibleItemPosition);
            View findTabView = bottomLayout.findViewById(IdRes2.comment_entry_tip);
            // The three ids are looked up inside the last visible child, so a related-article row
            // or the header view keeps the tip visible.
            if (lastChild.findViewById(IdRes2.comment_header) != null ||
                    lastChild.findViewById(IdRes2.comment_item) != null || lastChild.findViewById(IdRes2.comment_footer) != null) {
                visible = 1;
            }
            if (visible != 0) {
                findTabView.setVisibility(View.GONE);
            } else {
                findTabView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }
    /**
     * Shows the floating comment header pinned under the title bar. updateTitleBarOnScroll shows
     * it only while the in-list comment header is the first visible child.
     */
    private void setTopBarVisible(boolean visible) {
        View topBar = findViewById(IdRes2.floating_comment_header);
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    /**
     * Picks a title-bar state from the first visible child. If that child is past the header view
     * and is the comment header, the floating header is shown. If it is past the header view and
     * is some other row, the avatar and nickname are fully shown. While the header view is on
     * screen, they fade in with the scroll offset. Any exception, such as no child while the list
     * is empty, leaves the bar as it was.
     */
    private void updateTitleBarOnScroll() {
        try {
            int scrollY = recyclerView.computeVerticalScrollOffset();
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild.findViewById(IdRes2.detail_summary) == null &&
                    firstChild.findViewById(IdRes2.detail_header) == null) {

                if (firstChild.findViewById(IdRes2.comment_header) != null) {
                    setTopBarVisible(true);
                    return;
                } else {
                    avatarView.setAlpha(1f);
                    nickNameView.setAlpha(1f);
                    avatarView.setEnabled(true);
                    nickNameView.setEnabled(true);
                }

            } else {

                if (followBean != null) {
                    nickNameView.setText(StringHelper.emptyIfNull(followBean.getUserName()));
                } else {
                    nickNameView.setText("");
                }

                // Starts from the article's flag but prefers followBean. requestFollow updates the
                // bean, so a follow done on this page shows up here on the next scroll.
                boolean isFollowed = article.isAttention();
                if (followBean != null) isFollowed = followBean.isHasFollow();
                followLayout.setSelected(isFollowed);

                // 头像区域没完全露出（根据滚动偏移粗略判断）
                float toolbarAvatarHeight = scrollY > 0 ? scrollY * 1.0f : 0f;
                // The fade starts once the scroll passes the summary height plus 12 dp and is
                // scaled by the author row height. Example: scrollY 400, summary 300 px, 12 dp at
                // density 3 = 36 px, author row 128 px gives (400 - 336) / 128 = 0.5. At scrollY
                // 336 or less the factor is 0 or negative, so the views stay hidden and disabled.
                float visibilityFactor = (toolbarAvatarHeight - (firstChild.findViewById(IdRes2.detail_summary).getMeasuredHeight() + dpToPx(12.0f, context))) / firstChild.findViewById(IdRes2.user_follow_view).getMeasuredHeight();

                avatarView.setAlpha(visibilityFactor);
                nickNameView.setAlpha(visibilityFactor);

                followLayout.setAlpha(isFollowed ? 0 : visibilityFactor);
                followLayout.setEnabled(!isFollowed);
                followLayout.setVisibility(isSelfArticle() || isFollowed ? View.GONE : View.VISIBLE);
                if (visibilityFactor > 0) {
                    avatarView.setEnabled(true);
                    nickNameView.setEnabled(true);
                } else {
                    avatarView.setEnabled(false);
                    nickNameView.setEnabled(false);
                }
                avatarView.setVisibility(View.VISIBLE);
                secondaryLeftIcon.setVisibility(View.GONE);
                rightExtraLayout.setVisibility(View.GONE);
            }
            setTopBarVisible(false);
        } catch (Exception e) {
        }
    }
    /**
     * Compares the article author's id with the logged-in user's id. Returns false before an
     * article is bound.
     */
    private boolean isSelfArticle() {
        if (article != null) {
            return article.getUserId() == UserManager.getUserId();
        }
        return false;
    }

    /**
     * Example: 12 dp at 480 dpi gives 36 px, the gap used in the scroll fade.
     */
    float dpToPx(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // densityDpi is divided as a float, so 480 dpi gives 3 and 420 dpi gives 2.625.
        float density = displayMetrics.densityDpi / 160f;
        return dp * density;
    }
    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }
    /**
     * Uses the view model from initParams and the views and presenter created in initContent, so
     * both must have run before this method.
     */
    @Override
    protected void initView() {
        // Publish results go to onPublishResult. The input view's send button publishes its text.
        // The bottom bar's input entry sets the reply target and opens the input.
        commentPublisher.setOnPublishResultListener(this::onPublishResult);
        inputView.setOnSendListener(this::onSendComment);
        bottomLayout.setOnInputListener(this::onInputSubmit);
        bottomLayout.setOnShowCommentsClickListener(new NewsDetailBottomLayout.OnShowCommentsClickListener() {
            @Override
            public void onShowCommentsClick() {
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The +1 skips the single adapter header view, so the first comment lands
                        // at the top of the list.
                        layoutManager.scrollToPositionWithOffset(commentStartPosition + 1, 0);
                    }
                    View findTabView = bottomLayout.findViewById(IdRes2.comment_entry_tip);
                    if (findTabView != null) {
                        findTabView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 标题栏关注按钮点击
        titleBar.getRightCustomView().findViewById(IdRes2.title_follow).setOnClickListener(this::onFollowClick);
        titleBar.getLeftCustomView().findViewById(IdRes2.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getRightCustomView().findViewById(IdRes2.title_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareParam stays null until an article has been bound, so taps before that do
                // nothing.
                if (readOnly) return;
                //分享
                if (shareParam != null) {
                    showShareOrReport();
                }
            }
        });

        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(this::onPageRetry);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // The adapter starts empty. Its data is filled by bindArticleDetail and the comment
        // loaders.
        commentAdapter = new NewsTextDetailQuickAdapter(new ArrayList<>(), this);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter.bindToRecyclerView(recyclerView);

        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnElementClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);

        // Must follow adapter creation because it calls commentAdapter.setHeaderView.
        addHeaderView(recyclerView);

        // Per-comment menu whose entries are built in showCommentMenu. Action 0 starts a reply, 1
        // copies the text, and 2 deletes or reports the comment.
        commentDialog = new TipOffDialog(context);
        commentDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int action) {
                try {
                    commentDialog.dismiss();
                    if (action == 0) {
                        startReplyTo(item.getEntity().getId());
                    } else if (action == 1) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", item.getContent());
                        clipboard.setPrimaryClip(clip);
                        showErrorToast(ResourceUtils.getString(StringRes.copy_success));
                    } else if (action == 2) {
                        // Delete is offered only when the comment's user id equals the logged-in
                        // user's id. Otherwise the comment report dialog opens, or reasons are
                        // requested first. A user id that does not parse as a number is caught
                        // below.
                        if (isCurrentUser(Long.parseLong(item.getEntity().getUserId()))) {
                            confirmDeleteComment(item.getEntity());
                        } else {
                            List<ReportAuthorReason> reasonList = commentTipOffDialog.getReasons();
                            if (reasonList != null && reasonList.size() > 0) {
                                commentTipOffDialog.show();
                            } else {
                                showErrorToast(getString(StringRes.report_reason_loading));
                                viewModel.loadAuthorReportReasons();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Article report dialog. Picking a reason sends a report of newsId with type 5, or opens
        // login when no user is stored.
        articleTipOffDialog = new TipOffDialog(context);
        articleTipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int action) {
                articleTipOffDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.gotoLoginPage(UMyPubActivity.this);
                } else {
                    viewModel.reportAuthor(item, newsId, 5);
                }
            }
        });
        // Reasons are requested up front so the dialogs have content. The lists arrive through the
        // reportReasons and authorReportReasons observers registered below.
        viewModel.loadReportReasons();

        commentTipOffDialog = new TipOffDialog(context);
        commentTipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int action) {
                commentTipOffDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.gotoLoginPage(UMyPubActivity.this);
                } else {
                    // Reports the long-pressed comment's id with type 3.
                    viewModel.reportAuthor(item, String.valueOf(((CommitBean) selectedComment).getId()), 3);
                }
            }
        });
        viewModel.loadAuthorReportReasons();

        // The view model's boolean selects item 1 when true. The click handler below writes
        // isSortDescending back into the same flag, so the selector and the loaded order stay in
        // step.
        sortSelector.setSelectItemNoAction(viewModel.isCommentsEnabled() ? 1 : 0);
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int itemId) {

                // Example: an accepted tap at 1000 ms and another at 1300 ms gives a difference of
                // 300 ms, which is under 500. The second tap only stops the loading indicator. A
                // tap while the adapter is loading is treated the same way.
                if (System.currentTimeMillis() - lastSortClickTime < 500 || commentAdapter.isLoading()) {
                    commentAdapter.stopLoading();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastSortClickTime = System.currentTimeMillis();

                boolean isDescending = itemId == 1;
                commentAdapter.setSortDescending(isDescending);
                loadingBar.setVisibility(View.VISIBLE);
                commentAdapter.notifyDataSetChanged();
                viewModel.setCommentsEnabled(commentAdapter.isSortDescending());
                viewModel.refresh();
            }
        });

        // A success with news binds the page. A null detail or null news shows the empty state. An
        // error shows the load-error state. contentLayout is hidden in both failure cases.
        viewModel.articleLiveData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                detailBean = articleDetailBean;
                if (articleDetailBean != null && articleDetailBean.getNews() != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    bindArticleDetail(articleDetailBean);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    showEmptyDetail();
                }
            }

            @Override
            public void onError(int code, String msg) {
                contentLayout.setVisibility(View.GONE);
                showDetailLoadError();
            }
        });

        // Full comment refreshes go to onCommentsLoaded and load-more pages to
        // onMoreCommentsLoaded.
        viewModel.refreshData.observe(this, this::onCommentsLoaded);
        viewModel.loadMoreData.observe(this, this::onMoreCommentsLoaded);

        viewModel.reportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                updateArticleTipOffReasons(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        viewModel.authorReportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                updateCommentTipOffReasons(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    // 回复评论
    private void startReplyTo(int id) {
        // Source type 1001 is the only one onPublishResult handles. The input is shown 50 ms later
        // via postDelayed.
        commentPublisher.setSourceType(1001);
        commentPublisher.setNewsId(viewModel.getNewsId());
        replyToId = id;
        commentPublisher.setReplyId(String.valueOf(id));
        commentPublisher.setType("0");
        inputView.postDelayed(() -> showInputBar(), 50);
    }
    /**
     * Chooses one of three icons. The added icon shows when the floating-window list has this
     * article's id. Otherwise the full icon shows when the list holds five or more items, and the
     * normal icon shows in any other case. Example: five stored items, none of them this article,
     * shows the full icon. A null detail counts as not added.
     */
    private void updateCollectIcon(ImageView collectIcon, ArticleDetailBean detail) {
        boolean isCollected = false;
        if (detail != null) {
            isCollected = SuspensionManager.getInstance().hasItem(String.valueOf(detail.getNews().getId()));
        }
        int iconRes = isCollected ? DrawableRes.ic_float_window_added : (SuspensionManager.getInstance().size() >= 5 ? DrawableRes.ic_float_window_full : DrawableRes.ic_float_window);
        collectIcon.setImageResource(iconRes);
    }
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).
                statusBarColor(ColorRes.transparent).
                titleBar(getTitleBarView()).
                statusBarDarkFont(false).
                init();
    }
    @Override
    protected void initData() {
        // Binds LifecycleAutoManager to this page's lifecycle.
        LifecycleAutoManager.bind(this);
    }
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_u_my_pub;
    }
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.fetchArticle();
    }

    /**
     * Null or empty lists are ignored, so the dialog keeps any reasons it already has.
     */
    public void updateCommentTipOffReasons(List<ReportAuthorReason> reasons) {
        if (reasons == null) return;
        if (reasons.size() == 0) return;
        commentTipOffDialog.setReasons(reasons);
    }
    /**
     * Shows a shimmering skeleton over the page. The default skin uses color_303340 and other
     * skins use white. The article load then starts.
     */
    @Override
    protected void initListener() {

        View pageTipContainer = findTypedView(IdRes2.page_tip_container);

        int bgColor = ColorRes.white;
        if (SkinManager.getInstance().isDefaultSkin()) {
            bgColor = ColorRes.color_303340;
        }

        pageTip = Skeleton.bind(pageTipContainer)
                .load(LayoutRes.layout_page_tip)
                .duration(1000)
                .shimmer(true)
                .color(bgColor)
                .angle(0)
                .show();

        int messageId = getIntent().getIntExtra("PRELOAD_ID", -1);
        // A positive PRELOAD_ID loads the article by that id. Otherwise the article is fetched
        // using the newsId set in initParams.
        if (messageId > 0) {
            viewModel.loadArticle(messageId);
        } else {
            viewModel.fetchArticle();
        }

        actionPopupHelper = new ReportAuthorPopup(this, this, 3);
    }

    public void updateArticleTipOffReasons(List<ReportAuthorReason> reasons) {
        if (reasons == null) return;
        if (reasons.size() == 0) return;
        articleTipOffDialog.setReasons(reasons);
    }
    /**
     * Example: IS_REVIEW "1" makes the page read-only, while a missing IS_REVIEW becomes "2" and
     * leaves it editable. An empty NEWS_ID shows a toast and finishes the page.
     */
    @Override
    protected void initParams() {
        super.initParams();
        viewModel = getViewModel(NewsTextDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("NEWS_ID");
            isReview = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(isReview)) {
                isReview = "2";
            }
            readOnly = !"2".equals(isReview);
            viewModel.setNewsId(newsId);
        }
        if (TextUtils.isEmpty(newsId)) {
            showErrorToast(getResources().getString(StringRes.news_id_empty));
            finish();
        }
    }
    @Override
    protected void initContent() {
        inputView = (SimpleInputView) findViewById(IdRes2.input_view);
        // Posting hides the input bar after the first layout pass, so the page opens without it.
        inputView.post(() -> hideInputBar());
        contentLayout = (LinearLayout) findTypedView(IdRes2.content_layout);
        recyclerView = (RecyclerView) findTypedView(IdRes2.recycler_view);
        refreshLayout = (SmartRefreshLayout) findTypedView(IdRes2.refresh_layout);

        bottomLayout = (NewsDetailBottomLayout) findTypedView(IdRes2.bottom_layout);
        bottomLayout.setType(1);
        commentPublisher = new PublishCommentPresenter(this, 1);

        titleBar = (CommonTitleBar) findTypedView(IdRes2.title_bar);

        avatarView = titleBar.getLeftCustomView().findViewById(IdRes2.title_avatar);
        secondaryLeftIcon = titleBar.getLeftCustomView().findViewById(IdRes2.title_left_icon);
        nickNameView = titleBar.getLeftCustomView().findViewById(IdRes2.title_nick_name);

        final int textColorResId = DialogStyleRes.skin_text_505B71_ccffffff;
        final int textColorSelResId = ColorRes.skin_505B71_ccffffff;
        skin.ResourceUtils.applyTextStyle(nickNameView, textColorResId, textColorSelResId);

        ImageView rightIcon2 = titleBar.getRightCustomView().findViewById(IdRes2.title_share);
        rightIcon2.setImageResource(MipmapRes.ic_share);

        followLayout = titleBar.getRightCustomView().findViewById(IdRes2.title_follow);
        rightActionLayout = titleBar.getRightCustomView().findViewById(IdRes2.title_right_actions);
        rightExtraLayout = titleBar.getRightCustomView().findViewById(IdRes2.title_right_extra);
        sortSelector = (Selector) findViewById(IdRes2.sort_selector);
        commentSummaryView = (TextView) findViewById(IdRes2.comment_count_title);
        sortSelector.init();
        loadingBar = titleBar.getRightCustomView().findViewById(IdRes2.title_progress);
        likeLayout = bottomLayout.findViewById(IdRes2.like_layout);
        likeIcon = (ImageView) bottomLayout.findViewById(IdRes2.like_icon);
        likeCountView = (TextView) bottomLayout.findViewById(IdRes2.like_count);
        commentCountView = (TextView) bottomLayout.findViewById(IdRes2.comment_count);
        // Load-more stays off until a comment refresh succeeds; onCommentsLoaded turns it back on.
        initRefresh();
        setErrorState(true);
        setLoadMoreEnabled(false);
        placeholderView = (PlaceholderView) findTypedView(IdRes2.placeholder_view);
        placeholderView.setEmptyImage(DrawableRes.ic_empty);

        bottomLayout.setEnabled(!readOnly);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll after an article is bound updates the title-bar fade and the
                // jump-to-comments tip.
                if (article == null) return;
                updateTitleBarOnScroll();
                updateBottomTabVisibility();
            }
        });
    }
    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);

        // Matches events against the comment last opened, raising its reply count only upward and
        // marking it liked only when the event says true. The bottom comment count is set from
        // every event, and a count of 0 or less clears the text.
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent event) {
                if (selectedCommitBean != null && selectedCommitBean.getId() == event.getCommentId()) {
                    if (selectedCommitBean.getSonNum() < event.getCount()) {
                        commentAdapter.updateSonCount(selectedPosition, event.getCount());
                    }
                    if (event.isLiked() != null && event.isLiked()) {
                        commentAdapter.setLiked(selectedPosition, event.isLiked());
                    }
                }
                commentCountView.setText(event.getCount() > 0 ? CollectionUtils2.formatCount(event.getCount(), getActivityContext()) : "");
            }
        });

// 打开的详情页过多时关闭当前页
        com.jeremyliao.liveeventbus.LiveEventBus.get("key_close_news_text", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                if (openNewsCount > 2) {
                    finish();
                    openNewsCount--;
                    closedByEvent = true;
                }
            }
        });
    }
    /**
     * Counts every page created, including ones that finish in initParams. onDestroy or the close
     * event takes the count back down.
     */
    @Override
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        // 记录打开的详情页数量
        openNewsCount++;
        return false;
    }
    // 长按评论：自己的评论显示删除，他人的评论显示举报
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NewsTextDetailQuickAdapter mAdapter = (NewsTextDetailQuickAdapter) adapter;
        MultiItemEntity data = mAdapter.getItem(position);

        if (!UserManager.isLogin()) {
            LoginHelper.gotoLoginPage(this);
            return false;
        }
        if (data != null && data.getItemType() == 1) {
            selectedCommitBean = (CommitBean) data;
            selectedPosition = position;
            showCommentMenu(position, data);
            return true;
        }
        return false;
    }
    @Override
    protected void onViewClick(View view) {
        try {
            int viewId = view.getId();

            // 只读模式下忽略
            if (readOnly) return;

            if (viewId == IdRes2.like_layout) {
                HapticFeedback.INSTANCE.vibrate();

                if (UserManager.getUserInfo() == null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }

                likeIcon.setImageResource(DrawableRes.ic_like_selected);
                Object tag = likeLayout.getTag();
                // Only a tag of false gets past this line. The tag is set to true before the
                // request, so repeated taps stop here. The selected icon has already been set
                // above either way.
                if (tag == null || (boolean) tag) return;
                likeLayout.setTag(true);
                viewModel.likeArticle();
                // Type 0 updates the article like count shown on screen without waiting for the
                // request.
                updateLikeState(0, 0, 0, true);

            } else if (viewId == IdRes2.share_button || viewId == IdRes2.share_icon) {

                if (shareParam != null) {
                    showShareOrReport();
                }
            } else if (viewId == IdRes2.close_button) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ids below 1, or a logged-out current id of 0, give false. Example: comment user 42 with
     * current user 42 gives true, and current user 0 gives false.
     */
    private boolean isCurrentUser(long commentUserId) {
        if (commentUserId < 1) {
            return false;
        }
        long currentId = UserManager.getUserId();
        if (currentId == 0) {
            return false;
        }
        if (currentId == commentUserId) {
            return true;
        }
        return false;
    }

    /**
     * Type 0 items get no menu. The three entries all carry the comment and its text, listed as
     * reply, copy, then delete for the user's own comment or report for anyone else's.
     */
    private void showCommentMenu(int position, MultiItemEntity entity) {
        try {
            if (entity != null && entity.getItemType() != 0) {
                selectedComment = entity;
                selectedPosition = position;
                if (commentDialog.isShowing()) {
                    commentDialog.dismiss();
                }
                List<ReportAuthorReason> menuList = new ArrayList<>();
                ReportAuthorReason replyItem = new ReportAuthorReason();
                ReportAuthorReason copyItem = new ReportAuthorReason();
                ReportAuthorReason deleteItem = new ReportAuthorReason();
                replyItem.setEntity((CommitBean) entity);
                replyItem.setContent(((CommitBean) entity).getContent());
                copyItem.setEntity((CommitBean) entity);
                copyItem.setContent(((CommitBean) entity).getContent());
                deleteItem.setEntity((CommitBean) entity);
                deleteItem.setContent(((CommitBean) entity).getContent());
                replyItem.setReason(getString(StringRes.reply));
                copyItem.setReason(getString(StringRes.copy));
                menuList.add(replyItem);
                menuList.add(copyItem);
                if (isCurrentUser(Long.parseLong(((CommitBean) entity).getUserId()))) {
                    deleteItem.setReason(getString(StringRes.delete));
                    menuList.add(deleteItem);
                } else {
                    deleteItem.setReason(getString(StringRes.report));
                    menuList.add(deleteItem);
                }
                commentDialog.setReasons(menuList);
                commentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page that closed on the event already decremented the counter.
        if (!closedByEvent) {
            openNewsCount--;
        }

        if (null != article) {
            TrackHelper.trackArticleExit(context, article.getId(), -1, "information");
        }

        if (htmlWebView != null) {
            try {
                htmlWebView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the web view with the page.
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
        // The floating-window list is a shared singleton, so the icon is recomputed each time the
        // page returns.
        if (detailBean != null) {
            updateCollectIcon(titleBar.getRightCustomView().findViewById(IdRes2.title_float_window), detailBean);
        }
    }
    /**
     * Title-bar follow button. A user who is not following follows at once. Unfollowing needs
     * confirmation in a dialog that a touch outside does not dismiss. Both paths go through
     * requestFollow with the article author's id.
     */
    private void onFollowClick(View anchor) {
        if (!LoginHelper.isLoggedIn()) {
            gotoLogin();
            return;
        }
        if (!followBean.isHasFollow()) {
            requestFollow(article.getUserId(), true, anchor, followBean);
            return;
        }
        try {
            Dialog cancleDialog = new ConfirmCancleDialog(this, UnfollowTips.format(article.getNickName()),
                    getResources().getString(StringRes.unfollow_confirm),
                    (dialog, isConfirm) -> onUnfollowConfirmed(anchor, dialog, isConfirm));
            cancleDialog.show();
            cancleDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void onUnfollowConfirmed(View anchor, Dialog d, boolean isConfirm) {
        d.dismiss();
        if (!isConfirm) return;
        requestFollow(article.getUserId(), false, anchor, followBean);
    }
    /**
     * Media type 2 with images opens the image share viewer using the article's share data, or a
     * plain preview before shareParam exists. Media type 1 opens srcUrl in a WebActivity. Other
     * types are ignored.
     */
    @Override
    public void onElementClick(String srcUrl, int mediaType, int imgPos, List<String> imgList) {
        if (mediaType == 2) {
            if (!CollectionUtils2.isEmpty(imgList)) {
                if (shareParam != null) {
                    String vTitle = shareParam.getTitle();
                    String url = shareParam.getLink();
                    String imgUrl = shareParam.getImgUrl();
                    shareParam.getSummary();
                    LoginHelper.shareImages(this, imgList, imgPos, vTitle,
                            url, imgUrl, shareParam.getShareType(),
                            article.getId(), "1");
                } else {
                    LoginHelper.previewImages(this, imgList, imgPos);
                }
            }
        } else if (mediaType == 1) {
            WebActivity.launchWebActivity(this, srcUrl, "", true, true, 0);
        }
    }
    private void onPublishResult(int sourceType, int status, Object data) {
        // The input bar is hidden and cleared for every result, including ones ignored below.
        inputView.setVisibility(View.GONE);
        inputView.reset();
        if (data == null || sourceType != 1001) {
            return;
        }
        try {
            PublishCommentResBean source = null;
            CommitBean newComment = null;
            if (data instanceof PublishCommentResBean) {
                source = (PublishCommentResBean) data;
            }
            if (source != null) {
                try {
                    // Converts the response to a CommitBean through a JSON round trip. If that
                    // fails, newComment stays null and nothing is inserted.
                    newComment = JsonUtils.fromJson(
                            JsonUtils.toJson(source),
                            CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (newComment == null) {
                return;
            }
            // A reply to the comment stored by startReplyTo opens that comment's floor page
            // instead of inserting the reply into the list.
            if (replyToId > 0 && String.valueOf(replyToId).equals(newComment.getReplyId())
                    && selectedCommitBean != null) {
                // 非主回复，弹窗楼层
                LoginHelper.openComment(this, viewModel.getNewsId(), selectedCommitBean);
                return;
            }
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                newComment.setHeadImgUrl(userInfo.getImg());
            }
            // 去掉底部 footer
            if (commentAdapter.getData() != null &&
                    commentAdapter.getData().size() > 0 &&
                    footerAdded)
                commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
            // 记录新发的评论，加载更多时过滤掉
            deletedCommentIds.add(newComment.getId());
            // With no header yet, the header shows the article's count plus one. Example: three
            // related items put the header at index 3, so commentStartPosition becomes 4 and the
            // new comment lands there.
            if (!commentHeaderAdded) {
                commentAdapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                if (commentAdapter.getData() != null) {
                    commentStartPosition = commentAdapter.getData().size();
                }
                commentAdapter.addData(newComment);
                commentHeaderAdded = true;
            } else {
                // With the footer removed, the loaded and published comments fill the tail, so
                // size minus myComments.size() is the first comment slot. Example: 3 related
                // items, a header and 5 comments make 9 items, so the new comment goes in at index
                // 4.
                if (commentAdapter.getData() != null && commentAdapter.getData().size() > currentItems.size()) {
                    // 已有评论：插入到最上面
                    commentAdapter.addData(
                            commentAdapter.getData().size() - myComments.size(),
                            newComment);
                }
            }
            // Footers carry 1 when comments exist and 0 when there are none. The same rule is used
            // in replaceComments.
            commentAdapter.addData(new RootBean(5, 1));
            footerAdded = true;
            // 更新底部栏（评论入口等）
            bottomLayout.setWriteComment(true);
            myComments.add(newComment);
        } catch (Exception e) {
            Log.e("UMyPubActivity", "bindEvent: ", e);
        }
    }
    private void onSendComment(String commentText) {
        // Publishes using whatever target startReplyTo or onInputSubmit set last.
        commentPublisher.publish(commentText);
    }
    private void showInputBar() {
        inputView.setVisibility(View.VISIBLE);
        inputView.focusInput();
    }
    private void hideInputBar() {
        inputView.setVisibility(View.GONE);
    }
    /**
     * Shows a white skeleton again, whatever the skin, then refetches the article.
     */
    private void onPageRetry(View v) {
        pageTip = Skeleton.bind(findTypedView(IdRes2.page_tip_container))
                .load(LayoutRes.layout_page_tip)
                .duration(1000)
                .shimmer(true)
                .color(ColorRes.white)
                .angle(0)
                .show();
        viewModel.fetchArticle();
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsTextDetailQuickAdapter mAdapter = (NewsTextDetailQuickAdapter) adapter;
        // The child view's type decides the branch: 5 toggles sort, 3 likes a comment, 7 opens its
        // floor, 6 opens its author, and 8 shows the action popup.
        int type = mAdapter.getViewType(view);
        MultiItemEntity data = mAdapter.getItem(position);
        if (data == null) {
            return;
        }

        switch (type) {
            case 5:
                if (System.currentTimeMillis() - lastSortClickTime < 500 ||
                        commentAdapter.isLoading()) {
                    commentAdapter.stopLoading();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastSortClickTime = System.currentTimeMillis();
                // The adapter already holds the new order, so the selector is synced to it without
                // firing its own click handler.
                sortSelector.setSelectItemNoAction(commentAdapter.isSortDescending() ? 1 : 0);
                viewModel.setCommentsEnabled(commentAdapter.isSortDescending());
                viewModel.refresh();
                commentAdapter.reloadSorted();
                break;
            case 3:
                if (UserManager.getUserInfo() == null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                CommitBean comment = (CommitBean) data;
                // Liking happens once. An already liked comment is ignored, and the view is
                // updated before the request returns.
                if (!comment.isLike()) {
                    viewModel.likeComment(comment.getId());
                    updateLikeState(1, comment.getId(), position, true);
                }
                break;
            case 7:
                if (data instanceof CommitBean) {
                    selectedCommitBean = (CommitBean) data;
                    selectedPosition = position;
                    LoginHelper.openComment(this, viewModel.getNewsId(), (Serializable) data);
                }
                break;
            case 6:
                PuSuActivity.startMessageActivity(this,
                        CollectionUtils2.nullToEmpty(((CommitBean) data).getUserId()), 0);
                break;
            case 8:
                // position + 1 turns the data index into a layout position past the single header
                // view.
                View anchorView = commentAdapter.getViewByPosition(recyclerView, position + 1, IdRes2.comment_anchor);
                if (anchorView != null && data instanceof CommitBean && actionPopupHelper != null) {
                    String commentId = String.valueOf(((CommitBean) data).getId());
                    actionPopupHelper.show(null, null, anchorView, commentId);
                }
                break;
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Comments open their floor page and are stored for count events. Related articles open by
        // id, with a flag telling whether their media type is 1.
        if (adapter.getItemCount() > position) {
            MultiItemEntity data = ((NewsTextDetailQuickAdapter) adapter).getItem(position);
            if (data instanceof CommitBean) {
                selectedCommitBean = (CommitBean) data;
                selectedPosition = position;
                LoginHelper.openComment(this, viewModel.getNewsId(), (Serializable) data);
            } else if (data instanceof ArticleBean) {
                LoginHelper.openArticle(this, ((ArticleBean) adapter.getItem(position)).getId(),
                        ((ArticleBean) adapter.getItem(position)).getMediaType() == 1);
            }
        }
    }
    /**
     * Type 0 updates the article like bar and type 1 updates one comment row. Any call with liked
     * false shows the like-failed toast.
     */
    public void updateLikeState(int type, int commentId, int position, boolean liked) {
        if (type == 0) {
            likeIcon.setImageResource(liked ? DrawableRes.ic_like_selected : DrawableRes.ic_like_normal);
            if (liked) {
                LoginHelper.showLikeAnimation(this, likeIcon);
                String countText = likeCountView.getText().toString();
                // Adds one to the number currently shown. Example: "12" becomes 13, and an empty
                // text becomes 1.
                int count = (!TextUtils.isEmpty(countText) ? Integer.parseInt(countText) : 0) + 1;
                likeCountView.setText(count > 0 ? CollectionUtils2.formatLikeCount(count, this) : "");
                likeCountView.setSelected(true);
                likeLayout.setTag(Boolean.TRUE);
                // Posts the news id on KEY_NEWS_LIKE so other pages can react to the like.
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getNewsId());
            } else {
                likeLayout.setTag(Boolean.FALSE);
                likeCountView.setSelected(false);
            }
        } else if (type == 1) {
            List<MultiItemEntity> data = commentAdapter.getData();
            if (!CollectionUtils2.isEmpty(data) && position < data.size()) {
                MultiItemEntity item = commentAdapter.getItem(position);
                if (item != null && item instanceof CommitBean) {
                    CommitBean comment = (CommitBean) item;
                    if (comment.getId() == commentId) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(
                                commentAdapter.getHeaderLayoutCount() + position);
                        comment.setLike(liked);
                        // The count rises by one only when liked is true. Passing false clears the
                        // flag without lowering the count.
                        comment.setLikeCount(comment.getLikeCount() + (liked ? 1 : 0));
                        if (holder != null) {
                            commentAdapter.updateLikeView(comment, (BaseViewHolder) holder);
                        } else {
                            commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + position);
                        }
                    }
                } else {
                    // Runs when the item at position is missing or not a comment. It then scans
                    // the whole list and updates every comment whose id matches. A comment at
                    // position with a different id is left alone.
                    CommitBean comment = null;
                    int index = 0;
                    for (MultiItemEntity entity : data) {
                        if (entity instanceof CommitBean && (comment = (CommitBean) entity).getId() == commentId) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(
                                    commentAdapter.getHeaderLayoutCount() + index);
                            comment.setLike(liked);
                            comment.setLikeCount(comment.getLikeCount() + (liked ? 1 : 0));
                            if (holder != null) {
                                commentAdapter.updateLikeView(comment, (BaseViewHolder) holder);
                            } else {
                                commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + index);
                            }
                        }
                        index++;
                    }
                }
            }
        }
        if (!liked) {
            ToastUtils.showRes(StringRes.like_failed);
        }
    }
    /**
     * Ends with the related block, a comment header whose count is 0, and one empty footer.
     * Previously loaded comments are removed, and load-more is turned off. The footer added first
     * is taken off again by the removal further down.
     */
    private void showEmptyComments() {
        if (commentAdapter.getData() != null &&
                commentAdapter.getData().size() > 0 &&
                footerAdded)
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        footerAdded = true;
        setLoadMoreEnabled(false);

        // 移除 footer 与已加载的评论，补上评论头部
        List<MultiItemEntity> myCommentList = commentAdapter.getData();
        if (myCommentList.size() > 0 && footerAdded) {
            myCommentList.remove(myCommentList.size() - 1);
        }
        if (!myComments.isEmpty()) {
            myCommentList.removeAll(myComments);
        }
        if (!commentHeaderAdded) {
            myCommentList.add(new CommentRootBean(
                    6, 0,
                    0, false));
            commentHeaderAdded = true;
        }
        myCommentList.add(new RootBean(5, 0));
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shown when the detail or its news is null. Replaces the footer with an empty one, stops both
     * loading indicators, hides the skeleton, shows the news_empty placeholder, and hides the
     * follow and right-side buttons.
     */
    public void showEmptyDetail() {
        if (commentAdapter.getData() != null &&
                commentAdapter.getData().size() > 0 &&
                footerAdded)
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        footerAdded = true;
        commentAdapter.stopLoading();
        loadingBar.setVisibility(View.GONE);
        if (pageTip != null) {
            pageTip.hide();
        }
        showEmptyPlaceholder(ResourceUtils.getString(StringRes.news_empty));
        followLayout.setVisibility(View.GONE);
        rightActionLayout.setVisibility(View.GONE);
    }

    /**
     * Same cleanup as showDetailLoadError's empty counterpart, but shows the load-failed text as
     * placeholder and toast.
     */
    public void showDetailLoadError() {
        if (commentAdapter.getData() != null &&
                commentAdapter.getData().size() > 0 &&
                footerAdded)
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        footerAdded = true;
        commentAdapter.stopLoading();
        loadingBar.setVisibility(View.GONE);
        if (pageTip != null) {
            pageTip.hide();
        }
        followLayout.setVisibility(View.GONE);
        rightActionLayout.setVisibility(View.GONE);
        setPlaceholderText(getString(StringRes.news_load_failed));
        ToastUtils.show(getString(StringRes.news_load_failed));
    }
    public void bindArticleDetail(ArticleDetailBean detail) {
        ImageView collectIcon = (ImageView) titleBar.getRightCustomView().findViewById(IdRes2.title_float_window);
        updateCollectIcon(collectIcon, detail);

        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating-window button does nothing unless VideoPlayerManager reports it
                // available. When five items are already stored, a dialog is shown whose confirm
                // releases the player. Otherwise the article is saved with type 4 and the page
                // finishes.
                if (!VideoPlayerManager.isAvailable(UMyPubActivity.this)) return;

                if (detail == null) return;

                if (SuspensionManager.getInstance().hasItem(detail.getNews().getId())) {
                    SuspensionManager.getInstance().removeItem(String.valueOf(detail.getNews().getId()));
                    collectIcon.setImageResource(DrawableRes.ic_float_window);
                } else {
                    if (SuspensionManager.getInstance().size() >= 5) {
                        CommonTipSingleDialog dialog = new CommonTipSingleDialog(getActivityContext(), "浮窗已满，清理后继续新增");
                        dialog.setOnConfirmListener(new CommonTipSingleDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(Dialog dialog, boolean isConfirm) {
                                VideoPlayerManager.getInstance().release();
                            }
                        });
                        dialog.show();
                    } else {
                        SuspensionItem suspensionItem = new SuspensionItem(String.valueOf(detail.getNews().getId()), detail.getNews().getCoverPicture(), detail.getNews().getTitle(), 4, System.currentTimeMillis());
                        SuspensionManager.getInstance().saveItem(suspensionItem);
                        collectIcon.setImageResource(DrawableRes.ic_float_window);
                        finish();
                    }

                }
            }
        });

        List updatedComments = new ArrayList<>();

        article = detail.getNews();
        ElementType htmlParseData = detail.getHtmlParseData();

        if (article != null) {

            article.setHtmlParseData(htmlParseData);
            // Item type 2 marks the article for the adapter.
            article.setItemType(2);
            // html填充 webview
            if (!contentLoaded) {
                htmlWebView.setDocHtml(htmlParseData);
                htmlWebView.getSettings().setTextZoom(100);
            }
            // summary填充
            summaryView.setText(htmlParseData.getSummary());
            // 点赞与评论数量
            likeCountView.setText(article.getLikeCount() > 0 ? CollectionUtils2.formatLikeCount(article.getLikeCount(), this) : "");
            // A count of 0 sets nothing, so the views keep whatever text they already hold.
            if (article.getCommentCount() > 0) {
                String comments = CollectionUtils2.formatCount(article.getCommentCount(), this);
                commentCountView.setText(comments);
                comments = getString(StringRes.comment_count_prefix) + comments;
                commentSummaryView.setText(comments);
            }
            // 点赞状态
            likeCountView.setSelected(article.isLike());
            likeIcon.setImageResource(article.isLike() ? DrawableRes.ic_like_selected : DrawableRes.ic_like_normal);
            // A liked article's like bar stops taking clicks. The tag mirrors the flag for the
            // guard in onViewClick.
            likeLayout.setClickable(!article.isLike());
            likeLayout.setTag(article.isLike());
            // 分享参数
            shareParam = new ShareInfo(article.getTitle(), article.getWebShareUrl(), article.getPreview(),
                    article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");

            // 底部栏
            bottomLayout.bindBottomInfo(article.getCommentStatus(), viewModel.getNewsId(), "",
                    article.isFavorites(), "0");
            bottomLayout.setShareSdkParamBean(shareParam);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    if (article != null) {
                        TrackHelper.trackEvent(getActivityContext(), "资讯id: " + article.getId(), "", -1, "AJ_information_share", "资讯-分享");
                    }
                    showShareOrReport();
                }
            });
            // 标签，没有标签时显示关键词
            List mTagsKeywords = CollectionUtils2.toTagList(CollectionUtils2.splitKeywords(article.getKeywords(), ","));
            List<IndexLableDetailBean> labels = article.getLabels();
            // Labels win over keywords. Example: no labels and keywords "a,b" show two keyword
            // tags. Neither gives a hidden tag row.
            if (labels == null || labels.size() == 0) {
                if (mTagsKeywords == null || mTagsKeywords.size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                    tagAdapter.setTags(mTagsKeywords);
                }
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            }

            // 相关资讯
            List<ArticleBean> currentNewsList = detail.getCurrentNews();
            if (!CollectionUtils2.isEmpty(currentNewsList)) {
                // The related block is a RootBean(3, 1) label followed by the articles. Its size
                // is passed to the adapter.
                updatedComments.add(new RootBean(3, 1));
                updatedComments.addAll(currentNewsList);
                commentAdapter.setCurrentNewsCount(currentNewsList.size());
            }

            currentItems.clear();
            currentItems.addAll(updatedComments);
            // Only the first bind replaces the adapter data. currentItems is still refreshed every
            // time.
            if (!contentLoaded) {
                commentAdapter.replaceData(updatedComments);
                contentLoaded = true;
            }

            // Every bind triggers a comment refresh, which onCommentsLoaded handles.
            viewModel.refresh();
            setupCollectButton(article.isFavorites());
            followLayout.setSelected(article.isAttention());
            bindFollowInfo(article.getUserId(), article.getNickName(), article.getCreatedDate(), article.getHeadImgUrl(), article.isAttention());

        }
        try {
            finishRefresh();
            // The skeleton is hidden only when the refresh layout is idle after finishRefresh.
            if (this.getRefreshLayout().getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None) {
                if (pageTip != null) {
                    pageTip.hide();
                }
            }
            dismissLoading();
            hidePlaceholder();
            rightActionLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Author-row follow button. It works like onFollowClick but uses the name and id passed from
     * bindFollowInfo.
     */
    private void onFollowToggle(String name, int userId, View anchor) {
        if (!LoginHelper.isLoggedIn()) {
            gotoLogin();
            return;
        }
        if (!followBean.isHasFollow()) {
            requestFollow(userId, true, anchor, followBean);
            return;
        }
        try {
            Dialog cancleDialog = new ConfirmCancleDialog(this, UnfollowTips.format(name),
                    getResources().getString(StringRes.unfollow_confirm),
                    (dialog, isConfirm) -> onUnfollowResult(userId, anchor, dialog, isConfirm));
            cancleDialog.show();
            cancleDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void onCommentsLoaded(Resource<List<CommitBean>> res) {
        finishRefresh();
        commentAdapter.stopLoading();
        loadingBar.setVisibility(View.GONE);
        boolean success = res.isSuccess();
        if (success) {
            replaceComments(res);
            success = true;
        } else if (res.getCode() == Integer.MIN_VALUE || NetworkUtils.isConnected(AppContextHolder.getContext())) {
            showEmptyComments();
        } else {
            showCommentLoadError();
        }
        setLoadMoreEnabled(success);
        commentAdapter.setLoadMoreEnabled(success);
    }
    /**
     * On confirm, submitFeedback is sent with the comment's id. On success the comment is removed
     * from the data at its index, the removal is announced at that index plus the header count,
     * the server message is toasted, and a DeleteTopicDetial of type 2 is posted. If the comment
     * is not in the list, indexOf gives -1 and the catch logs the exception.
     */
    private void confirmDeleteComment(CommitBean item) {
        if (item == null) return;
        final DeleteImgDialog dialog = new DeleteImgDialog(this, getString(StringRes.delete_comment_confirm));
        dialog.setConfirmCancelListener(new DeleteImgDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.submitFeedback("" + item.getId(), new HttpCallback<String>(UMyPubActivity.this) {
                    @Override
                    public void onSuccess(String msg) {
                        try {
                            List data = commentAdapter.getData();
                            int index = data.indexOf(item);
                            data.remove(index);
                            commentAdapter.notifyItemRemoved(index + commentAdapter.getHeaderLayoutCount());
                            showErrorToast(msg);
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                    .post(new DeleteTopicDetial(2, "" + item.getId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showErrorToast(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }
    /**
     * Rebuilds the comment section from a full refresh. Example: 3 related items plus a new header
     * set commentStartPosition to 4, so 10 comments fill indices 4 to 13 and the footer sits at
     * 14.
     */
    private void replaceComments(Resource<List<CommitBean>> res) {
        List<CommitBean> filtered = res.getData();
        List<MultiItemEntity> myCommentList = commentAdapter.getData();
        if (myCommentList.size() > 0 && footerAdded) {
            myCommentList.remove(myCommentList.size() - 1);
        }
        if (!myComments.isEmpty()) {
            myCommentList.removeAll(myComments);
        }
        // 评论头部
        if (!commentHeaderAdded) {
            myCommentList.add(new CommentRootBean(
                    6,
                    0, article.getCommentCount()));
            commentHeaderAdded = true;
        }
        // 评论列表与底部
        commentStartPosition = myCommentList.size();
        myCommentList.addAll(filtered);
        myCommentList.add(new RootBean(
                5,
                ((filtered.isEmpty()) ? 0 : 1)));
        bottomLayout.setWriteComment(true);
        footerAdded = true;
        commentAdapter.notifyDataSetChanged();
        myComments = filtered;
        // A full refresh already contains any newly published comments, so their ids no longer
        // need filtering.
        deletedCommentIds.clear();
    }
    private void showCommentLoadError() {
        if (commentAdapter.getData() != null &&
                commentAdapter.getData().size() > 0 &&
                footerAdded) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
            // After the removal, the data size equals the removed footer's index, so adding the
            // header count gives its layout position.
            commentAdapter.notifyItemRemoved(commentAdapter.getHeaderLayoutCount() + commentAdapter.getData().size());
        }
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        footerAdded = true;
        setErrorState(true);
        ToastUtils.show("拉取评论失败");
    }
    private void onUnfollowResult(int userId, View anchor, Dialog d, boolean isConfirm) {
        d.dismiss();
        if (!isConfirm) return;
        requestFollow(userId, false, anchor, followBean);
    }
    private void appendComments(Resource<List<CommitBean>> res) {
        List<CommitBean> newData = res.getData();
        // Walks backwards so removals do not shift the indices still to check. Example: ids [7, 9,
        // 12] with 9 published earlier become [7, 12].
        for (int i = newData.size() - 1; i >= 0; i--) {
            if (deletedCommentIds.contains(newData.get(i).getId())) {
                newData.remove(i);
            }
        }
        if (commentAdapter.getData() != null &&
                commentAdapter.getData().size() > 0 &&
                footerAdded) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
            commentAdapter.notifyItemRemoved(commentAdapter.getHeaderLayoutCount() + commentAdapter.getData().size());
        }
        myComments.addAll(newData);
        commentAdapter.addData(newData);
        commentAdapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        footerAdded = true;
    }
    private void onMoreCommentsLoaded(Resource<List<CommitBean>> res) {
        finishLoadMore();
        commentAdapter.stopLoading();
        loadingBar.setVisibility(View.GONE);
        boolean success = res.isSuccess();
        if (success) {
            appendComments(res);
            success = true;
        } else if (res.getCode() == Integer.MAX_VALUE) {
            setLoadMoreEnabled(false);
        } else {
            showCommentLoadError();
        }
        commentAdapter.setLoadMoreEnabled(success);
    }
    /**
     * The bottom bar supplies the reply target. Source type 1001 makes onPublishResult handle the
     * result.
     */
    private void onInputSubmit(String newsId1, String replyId, String type) {
        commentPublisher.setNewsId(newsId1);
        commentPublisher.setReplyId(replyId);
        commentPublisher.setType(type);
        commentPublisher.setSourceType(1001);
        // show input bar
        inputView.setVisibility(View.VISIBLE);
        inputView.focusInput();
    }
    /**
     * The bean holds the collect state between clicks. Each click requests the opposite state, and
     * the bean changes only after a response with code 200.
     */
    private void setupCollectButton(boolean isFavorites) {
        CollectBottomBean bottomBean = new CollectBottomBean();
        bottomBean.setCollect(isFavorites);
        bottomLayout.setCollectInfo(bottomBean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    gotoLogin();
                    return;
                }
                boolean isAdd = false;
                boolean isCollect = bottomBean.isCollect();
                if (!isCollect) {
                    isAdd = true;
                }
                requestCollect(newsId, isAdd, v, bottomBean);
            }
        });
    }
    /**
     * Rebuilt on every bind. The avatar and nickname in both the header row and the title bar come
     * from this bean, and their debounced clicks open the author's profile.
     */
    private void bindFollowInfo(int userId, String userName, String createTime, String userHeadImg, boolean hasFollow) {
        //初始化关注数据对象
        followBean = new InfoDetailUserFollowBean();
        followBean.setTime(createTime);
        followBean.setUserName(userName);
        followBean.setUserHeadImg(userHeadImg);
        followBean.setHasFollow(hasFollow);
        followBean.setUserId(String.valueOf(userId));
        followBean.setStatus(isReview);
        followView.setUserInfo(followBean);
        followView.setOnFollowClickListener(v -> onFollowToggle(userName, userId, v));

        // 标题栏头像与昵称
        ImageLoader.load(context, followBean.getUserHeadImg(), avatarView);
        nickNameView.setText(StringHelper.emptyIfNull(followBean.getUserName()));

        avatarView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoginHelper.openProfile(UMyPubActivity.this.context, followBean.getUserId());
            }
        });
        nickNameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                LoginHelper.openProfile(UMyPubActivity.this.context, followBean.getUserId());
            }
        });
    }
    private void requestCollect(String newsId, boolean isCollect, View anchor, CollectBottomBean bottomBean) {
        showLoading();
        // Code 200 updates the bean, the bottom bar and the toast. Any other code shows the server
        // message, or collect_error when that message is empty. A failed call shows a message for
        // the direction that was requested.
        viewModel.toggleFavorite(newsId, isCollect, new ResultCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                dismissLoading();
                String msg = null;
                if (200 == response.getCode()) {
                    bottomBean.setCollect(isCollect);
                    bottomLayout.updateCollectState(anchor, bottomBean);
                    if (!isCollect) {
                        msg = getResources().getString(StringRes.uncollect_success);
                    } else {
                        TrackHelper.trackEvent(context, "资讯id: " + newsId, "", -1, "AJ_information_collection", "资讯-收藏");
                        msg = getResources().getString(StringRes.collect_success);
                    }
                } else {
                    msg = response.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getResources().getString(StringRes.collect_error);
                    }
                }
                ToastUtils.show(msg);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                String msg = null;
                if (!isCollect) {
                    msg = getResources().getString(StringRes.uncollect_failed);
                } else {
                    msg = getResources().getString(StringRes.collect_failed);
                }
                ToastUtils.show(msg);
            }
        });
    }
    /**
     * The header is inflated without attaching it. The web view reports element clicks to
     * onElementClick, the tag row stays hidden until a bind, and the summary and author row
     * measured here size the scroll fade. onViewClick has the branch for the like_layout id.
     */
    private void addHeaderView(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(this).inflate(LayoutRes.layout_news_detail_header, recyclerView, false);
        htmlWebView = headerView.findViewById(IdRes2.html_web_view);
        htmlWebView.setOnElementClick(this);
        commentAdapter.setHeaderView(headerView);

        summaryView = headerView.findViewById(IdRes2.detail_summary);
        tagLayout = headerView.findViewById(IdRes2.tag_layout);
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new FlowTagAdapter<>(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);

        likeLayout.setOnClickListener(this);

        followView = headerView.findViewById(IdRes2.user_follow_view);
    }
    /**
     * Success sets the bean's follow flag and refreshes the author row. The title bar picks up the
     * change on the next scroll. Failure only shows a toast for the requested direction.
     */
    private void requestFollow(int followUserId, boolean isFollow, View anchor, InfoDetailUserFollowBean bean) {
        showLoading();
        viewModel.toggleFollow(followUserId, isFollow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                dismissLoading();
                bean.setHasFollow(isFollow);
                followView.updateFollowState(anchor, bean);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                String msg = null;
                if (!isFollow) {
                    msg = getResources().getString(StringRes.unfollow_failed);
                } else {
                    msg = getResources().getString(StringRes.follow_failed);
                }
                ToastUtils.show(msg);
            }
        });
    }
}
