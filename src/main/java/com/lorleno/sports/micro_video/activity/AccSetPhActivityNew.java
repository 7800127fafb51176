/*
 * Plays short videos in a full-screen vertical pager: PagerLayoutManager snaps one item per page,
 * and its listener plays the selected page's DKVideoView, releases pages that leave, and asks
 * MicroVideoVM for more videos when the last page is selected. The list comes either from
 * VideoListCache or from MicroVideoVM.loadVideos. Both routes go through the same observer, which
 * appends to videoList and scrolls to a start position looked up from the launch params.
 * currentPosition and currentVideo are the shared state that taps, flings, item-child clicks,
 * share-menu actions and LiveEventBus count updates all act on. Likes, follows, favorites, deletes
 * and downloads go through the view model with callbacks, and the row's views and model change
 * only when a request succeeds.
 */
package com.lorleno.sports.micro_video.activity;

import statusbar.StatusBarUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.sharesdk.MicroVideoShareDialog;
import com.lorleno.sports.common.sharesdk.ShareDialogHelper;
import com.lorleno.sports.common.widget.FollowLayout;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.micro_video.adapter.MicroVideoAdapter;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.micro_video.presenter.MicroVideoVM;
import com.lorleno.sports.micro_video.widget.LoveAnimationView;
import com.lorleno.sports.micro_video.widget.PagerLayoutManager;
import com.lorleno.sports.qmty1.ui.home.vm.CommentVM;
import com.lorleno.sports.qmty1.ui.home.widget.DeleteMicroVideoDialog;
import com.lorleno.sports.qmty1.ui.home.widget.MicroVideoSaveDialog;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;

import app.util.LoginHelper;

import app.core.prefs.MmkvUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.R;

import resource.Resource;

import share.ShareInfo;

import com.lorleno.sports.micro_video.widget.OnViewPagerListener;

import report.ReportProvider;

import cache.SoftKeyboardObserver;
import cache.VideoListCache;

import callback.HttpCallback;
import http.ProgressCallback;

import router.ArouterHelper;

import toast.ToastUtils;

import download.ProgressInfo;


import video.VideoProxy;

import pub.devrel.easypermissions.AfterPermissionGranted;

import comment.CommentSheetController;

/**
 * Registers the screen under an ARouter path so it can be opened by route; the static launch
 * method below opens it by class with a "params" extra instead.
 */
@Route(path = "/INFORMATION/UserVedioDetail")
public class AccSetPhActivityNew extends BaseRefreshActivity {
    /**
     * microVideoVM loads the video pages, reports plays and sends the like, follow, favorite,
     * delete and download requests; commentVM drives the comment sheet.
     */
    private MicroVideoVM microVideoVM;
    private CommentVM commentVM;
    /**
     * Query map taken from the launching intent and given to the view model; initViewModel
     * replaces a missing map with an empty one. VideoListCache uses it as a key for the start
     * position and the author id.
     */
    Map<String, String> params;
    /**
     * Kept in a field so setupData can push cached videos through the same handling as a network
     * result.
     */
    private Observer<Resource<List<MicroVideo>>> videoListObserver;
    private RecyclerView recyclerView;
    private PagerLayoutManager pagerLayoutManager;
    private DKVideoView videoView;
    private VideoProxy videoProxy;
    private MicroVideoAdapter adapter;
    /**
     * Handed to the adapter's constructor. The code appends here before notifying the adapter, and
     * removeCurrentVideo reads this list's size around adapter.remove, so the two are treated as
     * one list.
     */
    private List<MicroVideo> videoList = new ArrayList<>();
    private OnViewPagerListener pageListener;
    private RelativeLayout guideLayer;
    private ImageView guideImage;
    private TextView guideText;
    /**
     * Incremented by onDoubleTap and reset to zero by onSingleTapConfirmed.
     */
    private int tapCount = 0;
    private GestureDetector gestureDetector;
    private RelativeLayout clickLayer;
    private LoveAnimationView loveAnimationView;
    private CommentSheetController commentDialog;
    /**
     * Index of the selected page, set in onPageSelected. Every handler that looks up the current
     * row's views or model uses it.
     */
    private int currentPosition = 0;
    /**
     * Model of the selected page, replaced in playVideoInView. Until then it is the empty
     * MicroVideo made in the constructor, so handlers that read it early get an object, not null.
     */
    private MicroVideo currentVideo;
    private ProgressBar progressBar;
    private SoftKeyboardObserver shareMenu;
    private boolean isFirst = true;
    /**
     * Seven empty fields until showShareDialog rebuilds it from currentVideo on each share tap.
     */
    private ShareInfo shareContent = new ShareInfo("", "", "", "", "", "", "");
    private ReportProvider reportProvider;
    private DeleteMicroVideoDialog deleteDialog = null;
    private MicroVideoSaveDialog saveDialog = null;
    /**
     * Recycler height in pixels. It stays -1 until a posted read after layout sets it, and
     * scrollToPositionWhenReady waits for a positive value because scrolling is measured in page
     * heights.
     */
    private int recyclerHeight = -1;
    /**
     * Tied to this activity's lifecycle; removeCurrentVideo uses it for the delayed reselection of
     * a page.
     */
    private LifecycleHandler handler = new LifecycleHandler(this);
    private LinearLayout backLayout;
    /**
     * Set by the first onInitComplete.
     */
    private boolean hasScrolled = false;
    /**
     * Makes the first onPageRelease a no-op; only later releases free the item's player.
     */
    private boolean isReleasedOnce = false;

    public AccSetPhActivityNew() {
        // Gives currentVideo a non-null value before any page has been selected.
        currentVideo = new MicroVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acc_set_ph_new;
    }


    @Override
    protected boolean enableRefresh() {
        // Turns off the base class's pull-to-refresh for this screen.
        return false;
    }

    @Override
    protected void onEmptyViewClick(View emptyView) {

    }

    @Override
    protected void initObserver() {
        // A follow change broadcast elsewhere updates the current page's author and follow button
        // through onFollowStateChanged.
        FollowState.registerFollowChangeEvent(this, this::onFollowStateChanged);
        // On success, the whole list is appended and the adapter fully refreshed. The pager then
        // scrolls to the cached position for params: for example, position 3 with 10 items scrolls
        // to page 3, while position 12 is out of range and no scroll happens. With no params it
        // starts at page 0.
        videoListObserver = new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> resource) {
                if (resource == null) {
                    return;
                }
                try {
                    if (resource.isSuccess()) {
                        List<MicroVideo> vdList = resource.getData();

                        // A null or empty list counts as a failed load and shows the network
                        // error, leaving the list unchanged.
                        if (null == vdList || vdList.isEmpty()) {
                            showError(getString(R.string.please_check_network));
                            return;
                        }

                        videoList.addAll(vdList);
                        adapter.notifyDataSetChanged();

                        if (null != params) {
                            int position = VideoListCache.getPosition(params);
                            if (position >= 0 && position < adapter.getData().size()) {
                                scrollToPositionWhenReady(recyclerView, position);

                            }
                        } else {
                            scrollToPositionWhenReady(recyclerView, 0);
                        }

                    } else {
                        showError(getString(R.string.please_check_network));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        microVideoVM.videoListData.observe(this, videoListObserver);

        // Load-more results are appended after the old end. For example, 10 items plus 5 new ones
        // call notifyItemRangeInserted(10, 5). An empty page only triggers a full refresh with no
        // new rows.
        microVideoVM.moreVideoListData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    List<MicroVideo> vdList = listResource.getData();
                    int lastIndex = videoList.size();
                    if (null != vdList && !vdList.isEmpty()) {
                        videoList.addAll(vdList);
                        adapter.notifyItemRangeInserted(lastIndex, vdList.size());
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // On failure the server message is shown as a toast and the list is unchanged.
                    ToastUtils.show(listResource.getMessage());
                }
            }
        });
        observeCommentCount();
        // Bumps the share count of the page at currentPosition by one, e.g. "9" becomes 10, shown
        // in the formatted style. The model is updated only when the row's count view is found.
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                TextView shareTv = (TextView) adapter.getViewByPosition(recyclerView, currentPosition, R.id.tv_share_count);

                if (null != shareTv) {
                    int shareCount = NumberUtils.toInt(currentVideo.getSharesCount());
                    shareCount += 1;
                    String countText = String.valueOf(shareCount);
                    shareTv.setText(app.core.prefs.StringUtils.formatCount(countText));
                    currentVideo.setSharesCount(countText);
                }
            }
        });
    }

    @Override
    protected void setupData() {
        // Reuses a list cached by the launching screen when there is one; otherwise the view model
        // fetches the first page.
        List<MicroVideo> cachedList = VideoListCache.getCachedVideos();
        if (null == cachedList || cachedList.isEmpty()) {
            microVideoVM.loadVideos();
        } else {
            if (null != videoListObserver) {
                // The synthetic Resource carries only the cached data. The observer handles it
                // like a network result, so its isSuccess decides whether the cached list is
                // shown.
                Resource<List<MicroVideo>> resource = new Resource<>();
                resource.setData(cachedList);
                videoListObserver.onChanged(resource);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Transparent system bars let the video draw behind the status and navigation bars.
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // initObserver and initView dereference these view models, so they must run after this
        // method.
        microVideoVM = getViewModel(MicroVideoVM.class);
        commentVM = getViewModel(CommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the Serializable extra that launch puts under "params".
            params = (Map<String, String>) intent.getSerializableExtra("params");
        }
        if (null == params) {
            params = new HashMap<>();
        }

        // The view model receives the same map that is later used as the VideoListCache key.
        microVideoVM.setParams(params);
    }


    @Override
    protected void initView() {
        // The comment sheet is also the comment view model's listener, so results from commentVM
        // reach the sheet.
        commentDialog = new CommentSheetController(this);
        commentVM.setListener(commentDialog);

        initGestureDetector();
        applyVideoStatusBar();

        recyclerView = findViewById(R.id.recycler_view);

        microVideoVM.bindRecyclerView(recyclerView);
        // The height is zero before layout, so it is read in a posted runnable.
        // scrollToPositionWhenReady depends on that value.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = recyclerView.getHeight();
            }
        });
        loveAnimationView = findViewById(R.id.love_animation_view);
        clickLayer = findViewById(R.id.comment_input_layout);
        progressBar = findViewById(R.id.progress_bar);
        guideLayer = findViewById(R.id.guide_layout);
        guideImage = findViewById(R.id.iv_guide);
        guideText = findViewById(R.id.tv_guide);
        backLayout = findViewById(R.id.back_layout);
        // Bars are transparent, so the back button is pushed down by the status bar height to stay
        // clear of it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backLayout.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        backLayout.setLayoutParams(layoutParams);
        initPager();

        initShareMenu();

        // The report provider is looked up by route and may be null, so each use checks it first.
        reportProvider = (ReportProvider) ArouterHelper.getInstance()
                .build("/INFORMATION/ireport_provider").navigation();

        if (null != reportProvider) {
            reportProvider.attach(this);
        }

        // Tapping the input bar opens the comment sheet straight at the new-comment input rather
        // than the list.
        clickLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openComments(true);
            }
        });

        guideLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideLayer.setVisibility(View.GONE);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccSetPhActivityNew.this.finish();
            }
        });
        // Shows the next onboarding step, if any is left, each time the screen is built.
        showGuide();
    }

    private void initPager() {
        adapter = new MicroVideoAdapter(videoList);
        recyclerView.setAdapter(adapter);
        // The video cache proxy is shared by the layout manager and by playVideoInView, which
        // preloads each selected URL through it.
        videoProxy = VideoProxy.create(this);
        pagerLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setCacheProxy(videoProxy);
        recyclerView.setLayoutManager(pagerLayoutManager);


        pageListener = new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {
                // The first release is skipped. Every release after that stops and frees the
                // DKVideoView in the item leaving the screen.
                if (isReleasedOnce) {
                    DKVideoView vdv = itemView.findViewById(R.id.video_view);

                    if (null != vdv) {
                        vdv.release();
                    }
                }
                isReleasedOnce = true;
            }

            @Override
            public void onInitComplete(View itemView) {
                if (!hasScrolled) {
                    hasScrolled = true;
                }
            }

            @Override
            public void onPageSelected(int position, boolean isLast, View itemView) {


                // Must be set before playVideoInView, which takes the video from videoList by
                // currentPosition rather than from the position argument. The progress bar is
                // reset so the new video starts at zero.
                currentPosition = position;
                progressBar.setProgress(0);
                playVideoInView(itemView, isLast);
            }
        };

        pagerLayoutManager.setOnViewPagerListener(pageListener);
        // Routes taps on row children: avatar or nickname opens the profile, and the heart,
        // comment, share and follow controls call their handlers with the row's position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_user_photo || viewId == R.id.tv_nickname) {
                    openUserProfile();

                } else if (viewId == R.id.iv_like) {
                    likeVideo(view, position);

                } else if (viewId == R.id.ll_comment) {
                    openComments(false);

                } else if (viewId == R.id.ll_share) {
                    showShareDialog();

                } else if (viewId == R.id.follow_layout) {
                    attentionUser(view, position);

                }
            }
        });

        // Item touches are fed to this activity's gesture detector, so taps, double taps and
        // flings on a page reach the listener in initGestureDetector.
        adapter.setGestureDetector(gestureDetector);
    }


    private void onFollowStateChanged(FollowState followState) {
        // A null event is ignored.
        if (null == followState) {
            return;
        }
        boolean followStatus = followState.isFollow();
        // The new status is written to the author of the page at currentPosition and to that row's
        // FollowLayout if it is on screen.
        MicroVideo vd = adapter.getData().get(currentPosition);
        if (null != vd) {
            vd.getUser().setAttentionStatus(followStatus);
        }

        FollowLayout followButton = (FollowLayout) adapter.getViewByPosition(recyclerView, currentPosition, R.id.follow_layout);
        if (null != followButton) {
            followButton.setSelected(followStatus);
        }
    }

    private void likeVideo(View view, int position) {
        // Logged-out users are sent to login and nothing is sent.
        boolean isLogin = LoginHelper.isLogin();
        if (!isLogin) {
            LoginHelper.toLogin((Activity) mContext);
            return;
        }
        // The like state and count are read before the request, and the callback computes the new
        // values from these copies.
        MicroVideo video = adapter.getData().get(position);
        String videoId = video.getId();
        boolean likeStatus = video.isLike();
        String likeCount = video.getLikeCount();

        ImageView likeBtn = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.iv_like);
        TextView likeNumberTv = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_like_count);
        // Disabled until the request returns either way, so repeated taps cannot send overlapping
        // like requests; onDoubleTap checks isEnabled for the same reason.
        view.setEnabled(false);
        microVideoVM.likeVideo(videoId, likeStatus, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {

                if (null != likeBtn) {
                    likeBtn.setSelected(!likeStatus);
                }
                if (null != likeNumberTv) {
                    // Liking adds one and unliking subtracts one. For example, "12" not liked
                    // becomes 13 and the heart is selected.
                    int currentLkCount = NumberUtils.toInt(likeCount);
                    if (!likeStatus) {
                        currentLkCount++;
                    } else {
                        currentLkCount--;
                    }
                    // A count of zero or less shows the "favorite" label text instead of a number,
                    // e.g. unliking at count 1.
                    String result = currentLkCount > 0 ? app.core.prefs.StringUtils.formatCount(String.valueOf(currentLkCount)) :
                            getString(R.string.favorite);
                    likeNumberTv.setText(result);
                    // The model is updated only inside the text-view branch, i.e. when the row's
                    // count view was found.
                    video.setLike(!likeStatus);
                    video.setLikeCount(String.valueOf(currentLkCount));
                }
                view.setEnabled(true);
            }

            @Override
            public void onFailed(int i, String description) {
                ToastUtils.show(description);
                view.setEnabled(true);
            }
        });
    }

    /**
     * Toggles following the row's author after a login check, using the status read before the
     * request; the button and model flip only on success.
     */
    private void attentionUser(View view, int position) {
        boolean isLogin = LoginHelper.isLogin();
        if (!isLogin) {
            LoginHelper.toLogin((Activity) mContext);
            return;
        }

        MicroVideo vd = adapter.getData().get(position);
        boolean attentionStatus = vd.getUser().isAttentionStatus();
        FollowLayout followButton = (FollowLayout) adapter.getViewByPosition(recyclerView, position, R.id.follow_layout);

        // Blocks repeated taps on the follow control until the request finishes.
        view.setEnabled(false);

        microVideoVM.followUser(attentionStatus, vd.getUserId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (null != followButton) {
                    followButton.setSelected(!attentionStatus);
                }
                vd.getUser().setAttentionStatus(!attentionStatus);
                // The success toast shows the server's reply string.
                ToastUtils.show(s);
                view.setEnabled(true);
            }

            @Override
            public void onFailed(int i, String description) {
                ToastUtils.show(description);
                view.setEnabled(true);
            }
        });
    }

    private void openUserProfile() {
        // If the current video's author matches the author id VideoListCache stores for these
        // params, the screen finishes instead of opening another profile page for that author.
        String authorId = VideoListCache.getAuthorId(params);
        if (!TextUtils.isEmpty(authorId) && authorId.equals(currentVideo.getUserId())) {
            finish();
            return;
        }
        // Opens the author's profile with mode 2.
        PuSuActivity.startMessageActivity(this, currentVideo.getUserId(), 2);
    }

    private void openComments(boolean openInner) {
        // Both entry points require login; the flag only decides whether the sheet opens on the
        // input or on the list.
        if (!openInner) {
            boolean isLogin = LoginHelper.isLogin();
            if (!isLogin) {
                LoginHelper.toLogin(this);
                return;
            }
        } else {
            boolean isLogin = LoginHelper.isLogin();
            if (!isLogin) {
                LoginHelper.toLogin(this);
                return;
            }
        }
        // An empty comment count is treated as 0.
        int commentCount = 0;
        if (!TextUtils.isEmpty(currentVideo.getCommentCount())) {
            commentCount = Integer.parseInt(currentVideo.getCommentCount());
        }
        // Binds the current video's id and count before showing, so the sheet loads comments for
        // the page on screen.
        commentDialog.bind(currentVideo.getId(), commentCount, commentVM);

        if (openInner) {
            commentDialog.openNewInput();
        } else {
            commentDialog.show();
        }
    }

    private void scrollToPosition(RecyclerView
                                          recyclerView, int position) {
        try {
            List<MicroVideo> data = adapter.getData();
            // Empty data or an out-of-range position does nothing.
            if (null == data || data.isEmpty() || position < 0 || position >= data.size()) {
                return;
            }

            // Scrolls by page heights: with a 2000 px recycler, position 3 scrolls 6000 px.
            // onPageSelected is then called directly so the page's video starts playing.
            if (position == currentPosition) {
                recyclerView.scrollBy(0, recyclerView.getHeight() * position);
                View itemView = adapter.getViewByPosition(recyclerView, position, R.id.item_root);

                if (null != itemView && null != pageListener) {
                    pageListener.onPageSelected(position, position == data.size() - 1, itemView);
                }
                return;
            }

            //释放上一个
            if (currentPosition > 0 && currentPosition < data.size()) {
                View lastItemView = adapter.getViewByPosition(recyclerView, currentPosition, R.id.item_root);
                if (null != lastItemView && null != pageListener) {
                    pageListener.onPageRelease(false, currentPosition, lastItemView);
                }
            }

            recyclerView.scrollBy(0, recyclerView.getHeight() * position);
            // If the target row is not laid out yet, getViewByPosition returns null and no page is
            // selected.
            View itemView = adapter.getViewByPosition(recyclerView, position, R.id.item_root);
            if (null != itemView && null != pageListener) {
                pageListener.onPageSelected(position, position == data.size() - 1, itemView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGuide() {
        // The guide step is stored in MMKV under "guide_int", defaulting to 1. Each call shows one
        // step and advances the value 1 to 2, 2 to 3, then 3 to -1; any other value hides the
        // layer.
        int guideStep = MmkvUtils.getInt("guide_int", 1);
        if (guideStep == 1) {
            guideImage.setImageResource(R.drawable.guide_step_one);
            guideText.setText(getString(R.string.guide_tip_one));
            guideLayer.setVisibility(View.VISIBLE);
            MmkvUtils.putInt("guide_int", 2);
            return;
        }
        if (guideStep == 2) {
            guideImage.setImageResource(R.drawable.guide_step_two);
            guideText.setText(getString(R.string.guide_tip_two));
            guideLayer.setVisibility(View.VISIBLE);
            MmkvUtils.putInt("guide_int", 3);
            return;
        }

        if (guideStep == 3) {
            guideImage.setImageResource(R.drawable.guide_step_three);
            guideText.setText(getString(R.string.guide_tip_three));
            guideLayer.setVisibility(View.VISIBLE);
            MmkvUtils.putInt("guide_int", -1);
            return;
        }
        guideLayer.setVisibility(View.GONE);
    }

    private void initGestureDetector() {
        // Detects gestures on the page items: leftward flings open the author, double taps like
        // the video, and confirmed single taps pause or resume it.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            // Time of the last heart animation, used to space out animations on repeated double
            // taps.
            private long last_time = 0;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffY = e1.getY() - e2.getY();

                // Mostly vertical movement of more than 50 px is consumed here and left to the
                // pager. For example, a drop of 80 px returns true before any horizontal check.
                if (Math.abs(diffY) > 50) {
                    return true;
                }
                float diffX = e1.getX() - e2.getX();

                // A leftward swipe of more than 50 px opens the author, e.g. x going from 600 to
                // 500 gives diffX 100.
                if (diffX > 50 && Math.abs(velocityX) > 0) {
                    openUserProfile();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                View loveBtn = adapter.getViewByPosition(recyclerView, currentPosition, R.id.iv_like);
                // Likes only if the video isn't liked yet and the heart is not disabled by a
                // pending request, so double taps never unlike.
                if (!currentVideo.isLike() && (loveBtn == null || loveBtn.isEnabled())) {
                    likeVideo(loveBtn, currentPosition);
                }

                // 动画 防止双击连点
                if (LoginHelper.isLogin()) {
                    // The animation plays at most once per 500 ms and only for logged-in users.
                    if (last_time == 0 || System.currentTimeMillis() - last_time > 500) {
                        loveAnimationView.play(e);
                        last_time = System.currentTimeMillis();
                    }
                }
                tapCount++;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                return super.onSingleTapUp(e);
            }


            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector fires this only when the tap was not part of a double tap, so
                // the double-tap like does not also toggle playback.
                if (tapCount > 0) {
                    tapCount = 0;
                }

                if (null == videoView) {
                    return true;
                }

                // Toggles the current page's player. Before any page is selected videoView is null
                // and the tap is only consumed.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.resume();
                }

                return true;
            }
        });
    }


    /**
     * Starts the selected page's player with a fresh controller, preloads its URL, reports the
     * play and triggers loading more on the last page. A null item view does nothing.
     */
    private void playVideoInView(View itemView, boolean isLast) {
        if (null == itemView) {
            return;
        }
        // videoView is replaced with each selection. Tap handling, onResume, onPause and onDestroy
        // then act on this page's player.
        videoView = itemView.findViewById(R.id.video_view);

        BaseVideoController controller = new MicroVideoController(this);
        controller.setEnableOrientation(false);
        MicroVideoVodControlView acVodControlView = new MicroVideoVodControlView(this);
        acVodControlView.showBottomProgress(false);
        controller.addControlComponent(acVodControlView);
        // This component has no view of its own; it loops playback and drives the screen-level
        // progress bar from the player's callbacks.
        controller.addControlComponent(new IControlComponent() {
            @Override
            public void attach(@NonNull ControlWrapper controlWrapper) {

            }

            @Override
            public View getView() {
                return null;
            }

            @Override
            public void hide(Animation anim) {

            }

            @Override
            public void show(Animation anim) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 5: playback completed, loop the video
                if (playState == 5) {
                    videoView.replay(true);
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void setProgress(int duration, int position) {
                if (duration > 0) {
                    // Position is scaled to the bar's max. For example, 5000 ms of 20000 ms with
                    // max 1000 gives 250. A zero duration leaves the bar unchanged.
                    progressBar.setProgress((int) ((position * 1.0d / duration) * progressBar.getMax()));
                }
                int bufferedPercentage = videoView.getBufferedPercentage();
                // A buffered percentage below 95 is multiplied by 10, e.g. 40 becomes 400. At 95
                // and above the secondary bar is filled to max.
                if (bufferedPercentage < 95) {
                    progressBar.setSecondaryProgress(bufferedPercentage * 10);
                } else {
                    progressBar.setSecondaryProgress(progressBar.getMax());
                }
            }

            @Override
            public void onLockStateChanged(boolean isLocked) {

            }

            @Override
            public void adjustView(int bottomMargin,int bubbleViewHeight) {

            }
        }, true);
        videoView.setVideoController(controller);

        currentVideo = videoList.get(currentPosition);
        // The URL is preloaded through the cache proxy before the player is given the same URL.
        videoProxy.preload(currentVideo.getPlayUrl());
        videoView.setUrl(currentVideo.getPlayUrl());
        videoView.start();

        // The play report's result is ignored either way.
        microVideoVM.reportPlay(currentVideo.getId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int i, String description) {

            }
        });


        // Selecting the last page requests the next page; results arrive in the moreVideoListData
        // observer and are appended.
        if (isLast) {
            microVideoVM.loadMore();
        }
    }

    private void observeCommentCount() {
        // Comment counts posted on the bus update the current row's label and currentVideo. Zero
        // or less shows the "comment" label text, and the model is updated even when the row view
        // isn't found.
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observe(this,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer commentCount) {

                        TextView commentView = (TextView) adapter.getViewByPosition(recyclerView, currentPosition,
                                R.id.tv_comment_count);

                        if (null != commentView) {
                            String text = commentCount.intValue() > 0 ? app.core.prefs.StringUtils.formatCount(String.valueOf(commentCount)) :
                                    getString(R.string.comment);
                            commentView.setText(text);

                        }
                        currentVideo.setCommentCount(String.valueOf(commentCount));
                    }
                });
    }

    private void downloadVideo(String url) {
        // MMKV maps each video URL to the path where it was saved. If that file still exists, the
        // user is told it is saved and nothing is downloaded.
        String existPath = MmkvUtils.getString(url, "");
        if (!TextUtils.isEmpty(existPath)) {
            try {
                File localFile = new File(existPath);
                if (localFile.isFile() && localFile.exists()) {
                    ToastUtils.show(getString(R.string.video_saved));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        // The non-cancelable progress dialog opens at 0 and is updated by onProgress.
        showSaveProgress(0);
        microVideoVM.downloadVideo(this, url, new ProgressCallback<String>(this) {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                showSaveProgress(progressInfo.getProgress());
            }

            @Override
            public void onSuccess(String s) {
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.video_saved));

                Uri uri = Uri.fromFile(new File(s));
                // The media-scan broadcast makes the saved file visible to gallery apps. The path
                // is then recorded under the URL for the existing-file check above.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(localIntent);
                MmkvUtils.putString(url, s);
            }

            @Override
            public void onFailed(int code, String description) {
                // Failure closes the progress dialog and shows a generic message instead of the
                // server description.
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.video_save_failed));
            }
        });
    }

    private void applyVideoStatusBar() {
        try {
            final Window window = getWindow();
            // Failures while styling the window are printed and ignored.
            StatusBarUtils.applyImmersive(window);
            StatusBarUtils.applyStatusBarStyle(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initShareMenu() {
        // Keyboard visibility observer; both callbacks do nothing.
        shareMenu = new SoftKeyboardObserver(this);
        shareMenu.setListener(new SoftKeyboardObserver.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
            }
        });
    }


    private void showShareDialog() {
        // Built from the current video before the login check. "4" is passed as the last ShareInfo
        // field, and the title is used twice, as are the web share URL fields.
        shareContent = new ShareInfo(
                currentVideo.getTitle(),
                currentVideo.getWebShareUrl(),
                currentVideo.getTitle(),
                currentVideo.getCoverPicture(),
                currentVideo.getWebShareUrl(), currentVideo.getId(),
                "4");
        boolean isLogin = LoginHelper.isLogin();
        if (!isLogin) {
            LoginHelper.toLogin(this);
            return;
        }


        // A video without an id cannot be shared and shows a failure message instead.
        if (!TextUtils.isEmpty(currentVideo.getId())) {

            // Whether the viewer owns the video and whether it is already favorited are passed to
            // the dialog. Indices 6 to 9 are handled below; any other index does nothing here.
            ShareDialogHelper.show(this, shareContent, LoginHelper.isCurrentUser(currentVideo.getUserId()),
                    false, currentVideo.isFavorite(), new MicroVideoShareDialog.OnShareItemClickListener() {
                        @Override
                        public void onItemClick(int index, View view) {
                            switch (index) {

                                case 6:
                                    favoriteVideo(currentVideo.isFavorite(), currentVideo.getId());
                                    return;

                                case 7:
                                    // saveUrl is kept in a field so the permission callback
                                    // saveImage can start the same download later.
                                    saveUrl = currentVideo.getPlayUrl();
                                    if (canSaveVideo()) {
                                        downloadVideo(saveUrl);
                                    }
                                    return;

                                case 8:
                                    if (reportProvider != null) {
                                        // Reports the video with type 6.
                                        reportProvider.report(currentVideo.getId(), 6);
                                    }
                                    return;
                                case 9:
                                    showDeleteDialog(currentVideo.getId());
                                    return;
                            }
                        }
                    });
        } else {
            showMessage(getString(R.string.share_failed));

        }
    }

    /**
     * Toggles the favorite state from the value passed in, and flips currentVideo only on success.
     */
    private void favoriteVideo(boolean isFavorite, String videoId) {

        microVideoVM.favoriteVideo(isFavorite, videoId, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(s);
                currentVideo.setFavorite(!isFavorite);
            }

            @Override
            public void onFailed(int i, String description) {
                ToastUtils.show(description);
            }
        });
    }

    private void showDeleteDialog(final String videoId) {
        // Created once and reused; the listener is attached only at creation.
        if (deleteDialog == null) {
            deleteDialog = new DeleteMicroVideoDialog(this, "", getString(R.string.delete_video_confirm));
            deleteDialog.setConfirmCancelListener(new DeleteMicroVideoDialog.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    deleteDialog.dismiss();
                    // The id is read from currentVideo when the user confirms, not from the method
                    // argument.
                    microVideoVM.deleteVideo(currentVideo.getId(), new HttpCallback<String>(AccSetPhActivityNew.this) {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtils.show(s);
                            removeCurrentVideo();
                        }

                        @Override
                        public void onFailed(int i, String description) {
                            ToastUtils.show(description);
                        }
                    });
                }

                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }
            });
        }

        deleteDialog.show();
    }

    /**
     * Deleting the only video closes the screen.
     */
    private void removeCurrentVideo() {
        if (1 == videoList.size()) {
            finish();
            return;
        }
        try {
            final int position = currentPosition;
            // When the removed page is the last one, the page above it is selected after 500 ms.
            // For example, with 5 items and current 4, page 3 is selected with isLast true because
            // 3 equals the new size minus 1.
            if (position == videoList.size() - 1) {
                adapter.remove(currentPosition);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            View itemView = adapter.getViewByPosition(recyclerView, position - 1, R.id.item_root);
                            if (null != itemView && null != pageListener) {
                                pageListener.onPageSelected(position - 1, position - 1 == adapter.getData().size() -
                                        1, itemView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
                return;
            }

            // For a page in the middle, the next video slides into the same index and is
            // reselected there. For example, current 2 of 5 becomes 2 of 4 with isLast false.
            adapter.remove(currentPosition);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        View itemView = adapter.getViewByPosition(recyclerView, position, R.id.item_root);

                        if (null != itemView && null != pageListener) {
                            pageListener.onPageSelected(position, position == adapter.getData().size() - 1, itemView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSaveProgress(int progress) {
        // Created lazily and made non-cancelable so it cannot be dismissed while the download
        // runs.
        if (saveDialog == null) {
            saveDialog = new MicroVideoSaveDialog(this);
            saveDialog.setCancelable(false);
        }

        // Shown only if hidden, so repeated progress updates reuse the open dialog.
        if (saveDialog.isShowing() == false) {
            saveDialog.show();
        }
        saveDialog.setProgress(progress);
    }

    private void dismissSaveDialog() {
        // Safe to call when the dialog was never created or is already closed.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    /**
     * URL waiting to be saved, set from the share menu's save entry.
     */
    String saveUrl = "";

    private boolean canSaveVideo() {
        return false;
    }

    /**
     * EasyPermissions calls this after request code 1204 is granted; it downloads saveUrl if one
     * is set.
     */
    @AfterPermissionGranted(1204)
    protected void saveImage() {
        if (!TextUtils.isEmpty(saveUrl)) {
            downloadVideo(saveUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes and unmutes the current page's player when returning; onPause mutes and pauses
        // it.
        if (null != videoView) {
            videoView.resume();
            videoView.setMute(false);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoView) {
            videoView.pause();
            videoView.setMute(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player, the cache proxy and the report provider before the base class is
        // destroyed.
        if (null != videoView) {
            videoView.release();
        }

        if (null != videoProxy) {
            videoProxy.release();
        }

        if (null != reportProvider) {
            reportProvider.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * 启动界面
     */
    public static void launch(LifecycleOwner owner, Map<String, String> params, int requestCode) {
        // A null owner does nothing; an owner that is neither an Activity nor a Fragment is
        // ignored. params is cast to Serializable, so it must be a serializable map such as
        // HashMap, and the result returns through requestCode.
        if (null == owner) {
            return;
        }
        if (owner instanceof Activity) {
            Intent intent = new Intent((Activity) owner, AccSetPhActivityNew.class);
            intent.putExtra("params", (Serializable) params);

            ((Activity) owner).startActivityForResult(intent, requestCode);

        } else if (owner instanceof Fragment) {
            Intent intent = new Intent(((Fragment) owner).getActivity(), AccSetPhActivityNew.class);
            intent.putExtra("params", (Serializable) params);
            ((Fragment) owner).startActivityForResult(intent, requestCode);
        }
    }

    private void scrollToPositionWhenReady(RecyclerView recyclerView, int position) {
        // scrollToPosition scrolls by page heights, so it runs once the recycler has a real
        // height. Until then the scroll is posted until after layout, and the height is measured
        // first.
        if (recyclerHeight > 0) {
            scrollToPosition(recyclerView, position);
        } else {
            AccSetPhActivityNew.this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerHeight = AccSetPhActivityNew.this.recyclerView.getHeight();
                    scrollToPosition(recyclerView, position);
                }
            });
        }
    }
}
