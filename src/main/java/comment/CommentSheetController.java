/*
 * Drives a bottom-sheet dialog that lists comments on one topic, opens a separate text-input
 * dialog for new comments and replies, and swaps the same RecyclerView between a main-list adapter
 * and a reply adapter. The caller must call bind first to supply the topic, the starting count and
 * the view model, and only then show, openNewInput or onLoadMoreRequested, since all of them use
 * viewModel. Requests go out through CommentVM, and results come back through LiveData observers
 * that are registered once and then edit whichever adapter is active. replyMode, replyTargetIndex
 * and the selected comment decide where each result lands.
 */
package comment;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.data.bean.InspectionType;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.ui.home.bean.CommentBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.qmty1.ui.home.vm.CommentVM;
import com.lorleno.sports.qmty1.widget.comment.CommentDialogMutiAdapter;
import com.lorleno.sports.qmty1.widget.comment.dialog.InputTextMsgDialog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;
import res.DialogStyleRes;

import resource.Resource;

import adcheck.AdChecker;

import toast.ToastUtils;

/**
 * 评论底部弹窗控制器。
 * 负责：弹窗生命周期、ViewModel 观察、回复模式切换、评论/回复的发布。
 */
public class CommentSheetController implements BaseQuickAdapter.RequestLoadMoreListener {

    private BaseRefreshActivity activity;

    private CommentVM viewModel;
    /**
     * Placeholder topic that is replaced by every bind call before any request is made.
     */
    private String topicId = "aff6a1776d0447389fce90f529f17a55";

    private BottomSheetDialog sheetDialog;
    private InputTextMsgDialog inputDialog;
    private View sheetView;
    private RecyclerView recyclerView;
    private CommentDialogMutiAdapter commentAdapter;   // 主评论列表
    private CommentDialogMutiAdapter replyAdapter;     // 回复列表
    private boolean replyMode = false;                  // 当前是否在回复模式
    private View mainHeader;                            // 主模式头部
    private View replyHeader;                           // 回复模式头部
    private TextView commentCountText;
    private TextView replyCountText;
    private ImageView closeIcon;
    private ImageView replyCloseIcon;
    private ImageView replyBackIcon;
    private ImageView inputButton;
    private RelativeLayout inputBar;

    /**
     * Holds only the parent comment while replies are shown; its first element's id is used when
     * loading more replies.
     */
    private List<CommentBean.ListBean> replies = new ArrayList<>();

    /**
     * Latest offset from onSlide, read in onStateChanged to decide whether a released drag should
     * dismiss the dialog.
     */
    private float slideOffset = 0;

    /**
     * Drives both the header text and the load-more limit; it starts from bind's totalCount and
     * goes up by one on each successful publish.
     */
    int commentCount = 0;
    int replyCount = 0;
    int pageCursor = 0;
    /**
     * Pixel distance scrolled to bring the tapped item into view, scrolled back by its negative
     * when the input dialog reports dismiss.
     */
    private int scrollOffset;
    /**
     * Guards observeViewModel, so rebinding with another CommentVM keeps the observers of the
     * first one.
     */
    private boolean observersBound = false;
    /**
     * Set from the position passed to publishComment; a value of zero or more makes the publish
     * observer treat the result as a reply, and -1 makes it treat the result as a top-level
     * comment.
     */
    private int replyTargetIndex;

    public CommentSheetController(BaseRefreshActivity activity) {
        this.activity = activity;
    }

    public void bind(String topicId, int totalCount, CommentVM commentVM) {
        this.topicId = topicId;
        this.commentCount = totalCount;
        this.viewModel = commentVM;
        // Reset before any sheet is shown, so stale LiveData values from an earlier topic are not
        // applied to the new one.
        viewModel.reset();
        // 观察只绑定一次，避免重复注册
        if (!observersBound) {
            observersBound = true;
            observeViewModel();
        }
    }

    /** 显示评论弹窗，无评论且已登录时直接唤起输入框 */
    public void show() {
        // Builds a fresh sheet on every call. With no comments and a logged-in user, clicking the
        // input bar opens the input dialog at once.
        showCommentSheet();
        if (commentCount <= 0) {
            if (null!=inputBar && LoginHelper.isLogin()) {
                inputBar.performClick();
            }
        }
    }

    /** 直接唤起新评论输入框 */
    public void openNewInput() {
        openInputDialog(null, false, null, -1);
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载更多
        if (replyMode ? replyAdapter.getData().size() < replyCount : commentAdapter.getData().size() < commentCount) {
            if (replyMode && !replies.isEmpty()) {
                // In reply mode the head of replies is the parent comment, so more children of
                // that parent are requested.
                viewModel.requestSonComments(String.valueOf(replies.get(0).getId()), false);    // 回复列表加载更多
                return;
            }
            List<Integer> lastIds = new ArrayList<>();
            if (commentAdapter.getData() != null) {
                // The ids of at most the first 15 loaded items are sent. With 20 items that is
                // items 0 to 14, and with 8 items all 8 ids are sent.
                List<MultiItemEntity> sub = commentAdapter.getData().size() >= 15
                        ? commentAdapter.getData().subList(0, 15)
                        : commentAdapter.getData().subList(0, commentAdapter.getData().size());
                for (int i = 0; i < sub.size(); i++)
                    lastIds.add(((CommentBean.ListBean) sub.get(i)).getId());
            }
            viewModel.loadMoreComments(topicId, "time", lastIds, false);    // 主评论加载更多
        } else {
            if (replyMode)
                replyAdapter.loadMoreEnd(false);
            else
                commentAdapter.loadMoreEnd(false);
        }
    }

    public void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Zero durations and no change animations make the notifyDataSetChanged calls after likes
        // and publishes redraw at once with no flicker.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Marks the item at position in the active list as liked and adds one to its like count. The
     * likeResult observer below sets only the flag and leaves the count as it is.
     */
    public void onCommentLiked(int position) {
        if (replyMode)
        {
            CommentBean.ListBean bean = (CommentBean.ListBean) replyAdapter.getData().get(position);
            bean.setLikeCount(bean.getLikeCount() + 1);
            bean.setIsLike(true);
            replyAdapter.notifyDataSetChanged();
        }else
        {
            CommentBean.ListBean bean = (CommentBean.ListBean) commentAdapter.getData().get(position);
            bean.setLikeCount(bean.getLikeCount() + 1);
            bean.setIsLike(true);
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void onFooterClick() {
        // 空数据项点击，暂无处理
    }

    /**
     * Turns the sheet into a reply view: a new adapter holds only the parent bean, marked to show
     * all replies, and child comments are then fetched for it. Any exception is printed and
     * swallowed, so the sheet may keep its previous state.
     */
    private void showReplies(int position, CommentBean.ListBean bean) {
        try {
            replies.clear();
            bean.setDiaplayAllReply(true);
            replies.add(bean);

            List<MultiItemEntity> items = new ArrayList<>();
            items.addAll(replies);

            // A new adapter is built on each entry, so child items appended later go after the
            // parent at index 0.
            replyAdapter = new CommentDialogMutiAdapter(items);
            recyclerView.setAdapter(replyAdapter);

            replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked child view's tag carries the item type, and only type 2 items
                    // react in this list. Reply anchors the input to the item's parent view and
                    // passes the real position, so the publish result takes the reply branch.
                    int itemType = (int) view.getTag();
                    if (itemType == 2) {
                        if (view.getId() == IdRes2.item_reply) {
                            openInputDialog((View) view.getParent(), true, replyAdapter.getData().get(position), position);
                        } else if (view.getId() == IdRes2.item_like) {
                            CommentBean.ListBean bean = (CommentBean.ListBean) replyAdapter.getData().get(position);
                            if (!bean.isIsLike()) {
                                viewModel.likeComment(position, bean.getId());
                            }
                        }
                    }
                }
            });
            // Headers are switched and the view model is reset before the child request, so the
            // totalCount and sonCommentList results that follow are read in reply mode.
            switchReplyMode(true, bean, position);
            viewModel.reset();
            viewModel.requestSonComments(String.valueOf(bean.getId()), false);    // 请求子评论
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the header for the chosen mode and rebinds its icons. The close icons dismiss the
     * whole dialog.
     */
    private void switchReplyMode(boolean reply, CommentBean.ListBean listBean, int index) {
        replyMode = reply;
        if (reply) {
            mainHeader.setVisibility(View.GONE);
            replyHeader.setVisibility(View.VISIBLE);
            replyCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });
            replyBackIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back writes the bean into the main list at its original index with
                    // display-all off, then reattaches the main adapter.
                    listBean.setDiaplayAllReply(false);
                    commentAdapter.setData(index, listBean);
                    recyclerView.setAdapter(commentAdapter);
                    switchReplyMode(false, null, -1);
                }
            });
        } else {
            // Clearing the selection makes the input bar post a new top-level comment again
            // instead of a reply.
            selectedComment = null;
            mainHeader.setVisibility(View.VISIBLE);
            replyHeader.setVisibility(View.GONE);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });
        }
    }


    /**
     * Set when a comment's replies are opened, so the input bar can reply to that comment while
     * its replies are shown.
     */
    int selectedIndex;
    CommentBean.ListBean selectedComment;

    /**
     * Rebuilds the whole sheet from its layout each time: any earlier dialog is dismissed, views
     * and adapters are recreated, and the first page of comments is requested.
     */
    private void showCommentSheet() {
        if (sheetDialog != null) {
            try {
                sheetDialog.dismiss();
                sheetDialog = null;
                replies.clear();
            } catch (Exception e) {
            }
        }

        sheetView = View.inflate(activity, LayoutRes.comment_sheet, null);
        mainHeader = sheetView.findViewById(IdRes2.main_header);
        replyHeader = sheetView.findViewById(IdRes2.reply_header);
        closeIcon = sheetView.findViewById(IdRes2.close_icon);
        commentCountText = sheetView.findViewById(IdRes2.comment_count);

        replyCloseIcon = sheetView.findViewById(IdRes2.reply_close_icon);
        replyCountText = sheetView.findViewById(IdRes2.reply_count);
        replyBackIcon = sheetView.findViewById(IdRes2.reply_back_icon);

        inputButton = sheetView.findViewById(IdRes2.emoji_button);
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is raised before the click so that the input dialog opened next
                // starts with its emoji panel showing.
                InputTextMsgDialog.openEmojiPanelOnShow = true;
                inputBar.performClick();
            }
        });

        // Applies the headers for whatever mode is current now; the call near the end forces main
        // mode before the sheet is shown.
        switchReplyMode(replyMode, null, -1);

        recyclerView = sheetView.findViewById(IdRes2.recycler_view);
        inputBar = sheetView.findViewById(IdRes2.input_bar);

        // The input bar first sends users who are not logged in to the login flow, then opens
        // either a new-comment input or a reply to the selected comment.
        inputBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLogin()) {
                    LoginHelper.toLogin(activity);
                    return;
                }
                if (selectedComment == null) {
                    openInputDialog(null, false, null, -1);
                } else {
                    openInputDialog(null, true, selectedComment, selectedIndex);
                }
            }
        });

        commentAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        // Opening replies records the index and bean first, so the back button and the input bar
        // can refer to them later.
        commentAdapter.setOnReplyClickListener(new CommentDialogMutiAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(int position, CommentBean.ListBean bean) {
                selectedIndex = position;
                selectedComment = bean;
                showReplies(position, bean);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        disableItemAnimations(recyclerView);
        // Load-more callbacks reach this controller's onLoadMoreRequested only through the main
        // adapter; the reply adapter gets no listener here.
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(commentAdapter);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 items are main comments and type 4 is the empty-state entry built in the
                // commentList observer.
                int itemType = (int) view.getTag();
                switch (itemType) {
                    default:
                        break;
                    case 1:
                        if (view.getId() == IdRes2.item_reply) {
                            // The position is passed as -1, so a reply started from the main list
                            // is handled by the publish observer's top-level branch, while
                            // parentComment still gives the parent id to the request.
                            openInputDialog(((View) view.getParent()), false, commentAdapter.getData().get(position), -1);
                        } else if (view.getId() == IdRes2.item_like) {
                            CommentBean.ListBean bean = (CommentBean.ListBean) commentAdapter.getData().get(position);
                            // A like is requested only once per item; already-liked items ignore
                            // the tap.
                            if (!bean.isIsLike()) {
                                viewModel.likeComment(position, bean.getId());
                            }
                        }
                        break;
                    case 4:
                        onFooterClick();
                        break;
                }
            }
        });

        sheetDialog = new BottomSheetDialog(activity, DialogStyleRes.common_dialog);
        sheetDialog.getWindow().setWindowAnimations(DialogStyleRes.dialog_bottom);
        sheetDialog.setContentView(sheetView);
        sheetDialog.setCanceledOnTouchOutside(true);

        // Clears the background of the library's own bottom-sheet container so that the inflated
        // layout's background is the one that shows.
        View bottomSheetView = sheetDialog.getDelegate().findViewById(IdRes2.design_bottom_sheet);
        if (bottomSheetView != null) {
            bottomSheetView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // A peek height equal to the screen height makes the sheet open fully expanded.
        behavior.setPeekHeight(getScreenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                CommentSheetController.this.slideOffset = slideOffset;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding is undone by snapping back to collapsed, so the sheet closes only through
                // dismiss.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // onSlide reports a negative offset while the sheet is dragged below its
                    // collapsed position, so -0.28 means pulled about 28% of the way toward
                    // hidden. Being past that when the drag is released dismisses the whole
                    // dialog instead of letting the sheet settle.
                    if (slideOffset <= -0.28) {
                        sheetDialog.dismiss();
                    }
                }
            }
        });

        // 显示弹窗时加载评论
        viewModel.reset();
        // The first page is fetched with "heat" and an empty id list, while later pages use
        // "time"; the trailing true is passed as given.
        viewModel.requestComments(topicId, "heat", new ArrayList<>(), true);    // 请求评论列表
        switchReplyMode(false, null, -1);
        slideOffset = 0;
        sheetDialog.show();
    }

    private void openInputDialog(View view, boolean isReply, MultiItemEntity parentComment, int position) {
        // dismissInputDialog nulls the field, so the check below always builds a new dialog whose
        // listeners capture this call's arguments.
        dismissInputDialog();
        if (view != null) {
            int top = view.getTop();
            scrollOffset = top;
            // Example: a tapped item with top 420 scrolls the list by 420 px, and the dialog's
            // dismiss callback later scrolls it by -420.
            scrollBy(scrollOffset);
        }
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, DialogStyleRes.common_dialog);
            if (parentComment != null) {
                CommentBean.ListBean bean = (CommentBean.ListBean) parentComment;
                // Without a parent comment the hint keeps whatever the dialog shows by default.
                inputDialog.setInputHint(ResourceUtils.getString(StringRes.reply_to) + bean.getNickName() + ":");
            }
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Sending goes through the content check, and only a passing result calls
                    // publishComment.
                    verifyAndPublish(isReply, parentComment, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollBy(-scrollOffset);
                }
            });
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Restores the plain input hint once this dialog closes.
                    inputDialog.setInputHint(ResourceUtils.getString(StringRes.input_hint));
                }
            });
        }
        showInputWindow();
    }

    public void scrollBy(int scrollOffset) {
        try {
            // Any exception from the scroll, for example while the list is not yet created, is
            // printed and ignored.
            recyclerView.smoothScrollBy(0, scrollOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInputWindow() {
        inputDialog.show();
    }

    /**
     * Each observer reads replyMode when the result arrives, not when the request was sent, to
     * choose its adapter and header.
     */
    private void observeViewModel() {
        // 点赞
        viewModel.likeResult.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> integerResource) {
                if (integerResource == null) return;
                // The resource data is the list position that was passed to likeComment.
                int position = integerResource.getData();
                CommentDialogMutiAdapter adapter = replyMode ? replyAdapter : commentAdapter;
                CommentBean.ListBean bean = (CommentBean.ListBean) adapter.getData().get(position);
                bean.setIsLike(true);
                adapter.notifyDataSetChanged();
            }
        });

        // 发布评论结果
        viewModel.publishResult.observe(activity, new Observer<Resource<PublishCommentResBean>>() {
            @Override
            public void onChanged(Resource<PublishCommentResBean> responseResource) {
                if (responseResource == null) return;
                if (responseResource.isSuccess()) {
                    // Example: publishing from the reply list with position 3 goes this way, while
                    // openNewInput and main-list replies pass -1 and go to the else branch.
                    if (replyTargetIndex >= 0) {
                        // A lone type 4 entry is the empty-state placeholder, and it is removed
                        // before real items are added.
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        // Index 0 of the reply list is the parent comment, so its reply count goes
                        // up by one.
                        CommentBean.ListBean parent = (CommentBean.ListBean) replyAdapter.getData().get(0);
                        parent.setSonNum(parent.getSonNum() + 1);
                        commentAdapter.notifyDataSetChanged();
                        PublishCommentResBean data = responseResource.getData();
                        CommentBean.ListBean newItem = new CommentBean.ListBean();
                        newItem.setNickName(data.getNickName());
                        newItem.setCommentType(data.getCommentType());
                        if (UserManager.getUserInfo() != null) {
                            newItem.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        newItem.setContent(data.getContent());
                        newItem.setLikeCount(data.getLikeCount());
                        newItem.setId(data.getId());
                        newItem.setReplyId(data.getReplyId());
                        newItem.setNewsId(data.getNewsId());
                        newItem.setMainCommentId(data.getMainCommentId());
                        newItem.setUserId(data.getUserId());
                        newItem.setCreatedDate(data.getCreatedDate());
                        newItem.setParent(data.getParent());
                        // Inserted at index 1 so the new reply sits right under the parent.
                        replyAdapter.addData(1, newItem);
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        // The new comment is built from the server response plus the local user's
                        // avatar and placed at the top of the main list.
                        if (commentAdapter == null) return;
                        if (commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }
                        PublishCommentResBean data = responseResource.getData();
                        CommentBean.ListBean newItem = new CommentBean.ListBean();
                        newItem.setNickName(data.getNickName());
                        if (UserManager.getUserInfo() != null) {
                            newItem.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        newItem.setContent(data.getContent());
                        newItem.setLikeCount(data.getLikeCount());
                        newItem.setId(data.getId());
                        newItem.setReplyId(data.getReplyId());
                        newItem.setNewsId(data.getNewsId());
                        newItem.setMainCommentId(data.getMainCommentId());
                        newItem.setUserId(data.getUserId());
                        newItem.setCreatedDate(data.getCreatedDate());
                        commentAdapter.addData(0, newItem);
                        commentAdapter.notifyDataSetChanged();
                    }
                    recyclerView.scrollToPosition(0);
                    // Example: in reply mode with 3 replies and 12 comments, the headers become 4
                    // replies and 13 comments, and 13 is posted on the event bus.
                    if (replyMode)
                        replyCountText.setText(++replyCount + ResourceUtils.getString(StringRes.reply_count_suffix));
                    commentCountText.setText(++commentCount + ResourceUtils.getString(StringRes.comment_count_suffix));
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.request_failed));
                }
            }
        });

        // 总数
        viewModel.totalCount.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> integerResource) {
                if (integerResource == null) return;
                int total = integerResource.getData();
                // Reply mode stores the received total as the reply limit. Main mode builds its
                // header from commentCount, as set by bind and by publishes, and shows the
                // no-comment text when that count is zero or less.
                if (replyMode) {
                    replyCount = total;
                    replyCountText.setText(total + ResourceUtils.getString(StringRes.reply_count_suffix));
                } else {
                    if (commentCount > 0) {
                        commentCountText.setText(commentCount + ResourceUtils.getString(StringRes.comment_count_suffix));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                    } else {
                        commentCountText.setText(ResourceUtils.getString(StringRes.no_comment));
                    }
                }
            }
        });

        // 主评论列表
        viewModel.commentList.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> listBeanResource) {
                if (listBeanResource == null) return;
                if (listBeanResource.isSuccess()) {
                    // A successful result with code Integer.MIN_VALUE + 1 clears the list before
                    // the new page is appended.
                    if (listBeanResource.getCode() == Integer.MIN_VALUE + 1 && commentAdapter.getData() != null) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    List<CommentBean.ListBean> newList = listBeanResource.getData();
                    List<MultiItemEntity> tempList = new ArrayList<>();
                    tempList.addAll(newList);
                    if (commentAdapter.getData() == null) {
                        commentAdapter.setNewData(tempList);
                    } else {
                        if (commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }
                        commentAdapter.getData().addAll(tempList);
                        commentAdapter.notifyDataSetChanged();
                    }
                    // Load more stays enabled only while the list holds at least one item.
                    commentAdapter.loadMoreComplete();
                    // 有评论数据才允许加载更多
                    commentAdapter.setEnableLoadMore(commentAdapter.getData() != null && !commentAdapter.getData().isEmpty());
                } else if (listBeanResource.getCode() == Integer.MIN_VALUE) {
                    // Integer.MIN_VALUE means no comments, so one type 4 placeholder replaces the
                    // list and load more is turned off.
                    List<MultiItemEntity> emptyItemList = new ArrayList<>();
                    emptyItemList.add(new MultiItemEntity() {
                        @Override
                        public int getItemType() {
                            return 4;
                        }
                    });
                    commentCountText.setText(ResourceUtils.getString(StringRes.no_comment));
                    commentAdapter.setNewData(emptyItemList);
                    commentAdapter.setEnableLoadMore(false);
                } else if (listBeanResource.getCode() == Integer.MAX_VALUE) {
                    ToastUtils.show(listBeanResource.getMessage());
                    commentAdapter.setEnableLoadMore(false);
                } else {
                    // Any other failure empties the list and shows a generic failure toast.
                    if (commentAdapter.getData() != null) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(ResourceUtils.getString(StringRes.request_failed));
                    commentAdapter.setEnableLoadMore(false);
                }
            }
        });

        // 回复列表
        viewModel.sonCommentList.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> listBeanResource) {
                if (listBeanResource == null) return;
                // Child comments are appended after the parent at index 0, using the same
                // placeholder and load-more rules as the main list.
                if (listBeanResource.isSuccess()) {
                    List<CommentBean.ListBean> newList = listBeanResource.getData();
                    List<MultiItemEntity> tempList = new ArrayList<>();
                    tempList.addAll(newList);
                    if (replyAdapter.getData() == null) {
                        replyAdapter.setNewData(tempList);
                    } else {
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        replyAdapter.getData().addAll(tempList);
                        replyAdapter.notifyDataSetChanged();
                    }
                    replyAdapter.loadMoreComplete();
                    replyAdapter.setEnableLoadMore(replyAdapter.getData() != null && !replyAdapter.getData().isEmpty());
                } else if (listBeanResource.getCode() == Integer.MIN_VALUE) {
                    ArrayList<MultiItemEntity> emptyList = new ArrayList<>();
                    replyAdapter.getData().addAll(emptyList);
                    replyAdapter.setEnableLoadMore(false);
                } else if (listBeanResource.getCode() == Integer.MAX_VALUE) {
                    ToastUtils.show(listBeanResource.getMessage());
                    replyAdapter.setEnableLoadMore(false);
                } else {
                    if (replyAdapter.getData() != null) {
                        replyAdapter.getData().clear();
                        replyAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(ResourceUtils.getString(StringRes.request_failed));
                    replyAdapter.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Dismisses a showing dialog, cancels it and drops the reference, so the next openInputDialog
     * starts from a new instance.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) inputDialog.dismiss();
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Used as the peek height so the sheet opens at full screen height.
     */
    private int getScreenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Records the target index for the publish observer before sending. The first argument is "0"
     * for a reply and "1" otherwise, and the last is the parent's id, or null for a top-level
     * comment.
     */
    private void publishComment(boolean isToUser, MultiItemEntity parentComment, int position, String etPost) {
        replyTargetIndex = position;
        viewModel.publishComment(isToUser ? "0" : "1",
                etPost,
                topicId,
                parentComment != null ? String.valueOf(((CommentBean.ListBean) parentComment).getId()) : null);
    }

    // 评论内容敏感检查，通过后发布
    private void verifyAndPublish(boolean isToUser, MultiItemEntity parentComment, int position, String etPost) {
        // The text is checked first, and only a check code of 200 publishes it. Any other code
        // drops the message here with no feedback.
        AdChecker.getInstance().check(2, etPost, InspectionType.MICROVIDEO_COMMENT, activity,
                new AdChecker.CheckCallback() {
                    @Override
                    public void onResult(int checkCode) {
                        if (checkCode == 200) {
                            publishComment(isToUser, parentComment, position, etPost);
                        }
                    }

                    @Override
                    public void onHighlight(SpannableString ss) {
                    }
                });
    }
}
