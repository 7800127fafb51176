/*
 * Shows a user's profile page for the "userId" passed in the intent. For other users it offers
 * follow, report and block; for the signed-in user's own page it offers a header background
 * upload. initContent reads the extras and binds views, and onAfterInit fetches the view model.
 * initView and initListener both use that view model, so they rely on onAfterInit having run
 * first. initView wires listeners and LiveData observers, and initListener starts the loads. A
 * successful otherInfoLive result goes through onInfoLoaded, which binds the header and then
 * builds the tab pager. The background upload runs camera, then crop, then upload, then set
 * background, carrying cameraFile and cameraPath across activity results.
 */
package com.lorleno.sports.qmty1.ui.personal.view;

import app.popup.CommunityPostAdminPopup;

import text.TextFormatter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.UriHelper;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.utils.ImagePicker;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.dialog.RecyclerViewDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.common.widget.dialog.ConfirmCancleDialog;
import com.lorleno.sports.micro_video.fragment.MicroVideoZoneFragment;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.ui.community.data.CommunityBlockBean;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;
import com.lorleno.sports.qmty1.ui.personal.view.anchor.AnchorZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.CommunityZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.vm.InfoPersonalVM;
import com.lorleno.sports.qmty1.widget.MorePopup;
import com.lorleno.sports.qmty1.widget.TipOffDialog;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialZoneFragment;

import status.StatusResult;

import track.TrackHelper;

import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;

import app.util.LoginHelper;

import callback.HttpCallback;

import router.ArouterHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.OnItemSelectListener;

import login.LoginChecker;

import toast.ToastUtils;

import res.R;

import app.news.api.NewsApi;

/**
 * 其他人个人主页
 * 入参参：type 需要跳转的位置
 */
public class PuSuActivity extends BaseRefreshActivity {
    /**
     * Request code for a gallery pick; onActivityResult turns it into a type 1 result for
     * handleCameraResult.
     */
    private static final int REQUEST_PHOTO = 2001;
    /**
     * Request code for the camera capture; onActivityResult maps it to type 2, which crops the
     * file kept in cameraFile.
     */
    private static final int REQ_CAMERA = 2000;
    /**
     * Request code for the crop screen; its result becomes type 3, which uploads the file at
     * cameraPath.
     */
    private static final int REQUEST_CROP_PHOTO_CODE = 2002;

    /**
     * Profile owner's id as a string. isSelf compares it as text, while follow and report parse it
     * with Integer.valueOf.
     */
    private String userId;
    /**
     * Tab requested by the "type" extra (default 0). findTabIndex maps 0 to 4 onto tab titles, and
     * openPerPsPage forwards it as "indexType".
     */
    private int initialType;
    /**
     * Copied from the last bound PersonalInfo and empty until then; onBlock sends it with the
     * block request.
     */
    private String nickname = "";
    /**
     * Avatar URL from the last bind; the avatar click opens a preview only when this is non-empty.
     */
    private String headImgUrl = "";

    private ImageView backgroundImage;
    private ImageView bgMask;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private HomePlaceholderView placeholderView;
    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView descText;
    private TextView createTimeText;
    private ImageView levelImage;
    private ImageView authorImage;
    private FollowLayout1 followLayout;
    private AppBarLayout appBarLayout;
    private RelativeLayout backgroundContainer;

    private TextView fansText;
    private TextView focusText;
    private InfoPersonalVM viewModel;
    /**
     * Null until a successful bind; the follow click and the FollowState observer both skip their
     * work while it is null.
     */
    private PersonalInfo personalInfo;

    private MorePopup morePopup;
    private TipOffDialog tipOffDialog;

    private CommunityPostAdminPopup blockPresenter;
    /**
     * tabTitles and fragments are parallel lists: index i of one names or holds page i of the
     * pager.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Used for both steps of the background change: uploadFile, then setAuthorBackground with the
     * returned URL.
     */
    private NewsApi fileRepository = new NewsApi();

    /**
     * Two-entry picker opened from the header; only entry 0 is acted on, and it opens the camera.
     */
    RecyclerViewDialog actionDialog = null;

    /**
     * Output path returned by cropImage, read back when the crop result (type 3) arrives.
     */
    private String cameraPath = "";
    /**
     * Target file for the camera capture; case 3 of handleCameraResult replaces it with the
     * cropped file.
     */
    private File cameraFile = null;

    @Override
    public int getLayoutId() {
        return R.layout.info_activity_personal;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initListener() {
        // Shows loading before the request so the page stays in its loading state until
        // bindPersonalInfo calls showContent.
        placeholderView.showLoading();
        viewModel.loadOtherPersonalInfo(userId);
        //举报原因列表
        viewModel.loadReportReasons();


        // Any follow change, whatever user it concerns, triggers a reload with loadPersonalInfo,
        // whose result is observed through infoLive when that is what the view model fills.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                viewModel.loadPersonalInfo(userId);
            }
        });
    }

    @Override
    protected void initContent() {
        try {
            userId = getIntent().getStringExtra("userId");
            initialType = getIntent().getIntExtra("type", 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        backgroundImage = findViewByIdTyped(R.id.iv_background);
        bgMask = findViewByIdTyped(R.id.bg_mask);
        tabLayout = findViewByIdTyped(R.id.tab_layout);
        placeholderView = findViewByIdTyped(R.id.placeholderView);
        avatarImage = findViewByIdTyped(R.id.iv_avatar);
        nicknameText = findViewByIdTyped(R.id.tv_nickname);
        descText = findViewByIdTyped(R.id.tv_desc);
        createTimeText = findViewByIdTyped(R.id.tv_create_time);
        viewPager = findViewByIdTyped(R.id.view_pager);
        levelImage = findViewByIdTyped(R.id.iv_level);
        authorImage = findViewByIdTyped(R.id.iv_author);
        appBarLayout = findViewByIdSafe(R.id.app_bar_layout);
        followLayout = findViewByIdTyped(R.id.fl_follow);
        // Theme argument passed through to FollowLayout1 as the code gives it.
        followLayout.setTextTheme(3);

        backgroundContainer = findViewById(R.id.rl_uploadBackground);

        fansText = findViewById(R.id.tv_fans);
        focusText = findViewById(R.id.tv_focus);
        tipOffDialog = new TipOffDialog(this);

        // Hidden from the start; bindPersonalInfo decides visibility later.
        createTimeText.setVisibility(View.GONE);
        // Labels for actionDialog; their order fixes the positions checked in its item listener.
        List<String> strings = new ArrayList<>();
        strings.add(ResourceUtils.getString(R.string.lr));
        strings.add(ResourceUtils.getString(R.string.l4));
        actionDialog = new RecyclerViewDialog(context, strings);

        blockPresenter = new CommunityPostAdminPopup(this, this);
    }

    @Override
    protected void onViewClick(View view) {
        //返回
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(getStatusBarColorId())
                .navigationBarColor(getNavigationBarColorId())
                .init();
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        viewModel = getViewModel(InfoPersonalVM.class);
    }

    @Override
    protected void initView() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View targetView, int type, String data) {
                // The title bar reports type 2 for the control that closes the page.
                if (type == 2) {
                    finish();
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the placeholder back into its initial state before requesting the profile
                // again.
                resetPlaceholder();
                viewModel.loadOtherPersonalInfo(userId);
            }
        });


        // No isSelf check here, because bindPersonalInfo makes this container visible only on the
        // user's own profile with no background set.
        backgroundContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!actionDialog.isShowing()) {
                    actionDialog.show();
                    actionDialog.setBackgroundColor(R.color.black);
                }
            }
        });

        //头部背景上传
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The header image is clickable for everyone, so it checks isSelf before offering
                // the upload choices.
                if (isSelf(userId) && !actionDialog.isShowing()) {
                    actionDialog.show();
                }
            }
        });

        actionDialog.setOnItemSelectListener(new OnItemSelectListener<String>() {
            @Override
            public void onItemSelected(String data, int position) {
                // Dismisses first so the dialog is not left on screen under the camera activity.
                actionDialog.dismiss();
                if (position == 0) {
                    openCamera();
                }
            }
        });


        morePopup = new MorePopup(context);
        morePopup.setActionListener(new MorePopup.ActionListener() {
            @Override
            public void onReport() {
                morePopup.dismiss();
                // Reporting needs a signed-in user; otherwise it goes to login.
                if (UserManager.isLogin()) {
                    if (tipOffDialog.isShowing()) {
                        return;
                    }

                    List<ReportAuthorReason> reasonList = tipOffDialog.getReasons();
                    // Reasons come from loadReportReasons through showReportReasons. If they have
                    // not arrived yet, it shows an error and reloads them, so a later tap can open
                    // the dialog.
                    if (reasonList == null || reasonList.isEmpty()) {
                        showErrorToast(ResourceUtils.getString(R.string.qv));
                        viewModel.loadReportReasons();
                    } else {
                        tipOffDialog.show();
                    }
                } else {
                    LoginHelper.goToLogin(PuSuActivity.this);
                }
            }

            @Override
            public void onBlock() {
                morePopup.dismiss();
                // Uses the current nickname field, which is still empty if the profile has not
                // been bound yet.
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(userId);
                blockBean.setNickName(nickname);
                blockPresenter.setBlockBean(blockBean);
                blockPresenter.showBlockDialog(PuSuActivity.this);
            }
        });

        ((CommonTitleBar) findViewById(R.id.title_bar)).getRightCustomView().setOnClickListener(this::toggleMorePopup);

        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headImgUrl)) {
                    previewImages(headImgUrl);
                }
            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking call runs for every signed-in click, even when personalInfo is null
                // and no toggle happens.
                if (UserManager.isLogin()) {
                    //关注和取消关注操作
                    if (personalInfo != null) {
                        try {
                            // Integer.valueOf throws for a non-numeric userId; the catch keeps the
                            // click from crashing.
                            toggleFollow(personalInfo.getNickname(), Integer.valueOf(userId), v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //埋点
                    TrackHelper.trackClick(context, userId + "", "", -1, "",
                            "");
                } else {
                    LoginHelper.goToLogin(PuSuActivity.this);
                }
            }
        });

        viewModel.statusLive.observe(this, new Observer<StatusResult>() {
            @Override
            public void onChanged(StatusResult statusResult) {
                // Flips the button relative to its current selected state on success; on failure
                // it keeps the state and shows the server message.
                boolean isAttention = followLayout.isSelected();
                if (statusResult.isSuccess()) {
                    followLayout.setSelected(!isAttention);

                } else {
                    showErrorToast(statusResult.getMessage());
                }
            }
        });

        tipOffDialog.setOnReasonSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason data, int position) {
                // Dismisses first, then checks for user info, because a user who signed out while
                // the dialog was open must log in before reporting.
                tipOffDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    LoginHelper.goToLogin(PuSuActivity.this);
                } else {
                    viewModel.reportAuthor(data, Integer.valueOf(userId));
                }
            }
        });

        // Opens the preview with a one-item list at index 0, and does nothing while headImgUrl is
        // empty.
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headImgUrl)) {
                    List<String> images = new ArrayList<>();
                    images.add(headImgUrl);
                    LoginHelper.openImagePreview(PuSuActivity.this, images, 0);
                }
            }
        });

        focusText.setOnClickListener(this::onFocusClick);
        fansText.setOnClickListener(this::onFansClick);

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Updates only when the event is for this profile's user and info is already
                // bound. Both the stored attention flag and the button follow the event's value.
                if (followState != null) {
                    if (userId.equals(followState.getUserId())) {
                        if (personalInfo != null) {
                            personalInfo.setAttention(followState.isFollow());
                            followLayout.setSelected(personalInfo.isAttention());
                        }
                    }
                }
            }
        });

        // Header-only binding: errors pass null, so bindPersonalInfo shows the error placeholder
        // text.
        viewModel.infoLive.observe(this, new LiveDataObserver<PersonalInfo>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                bindPersonalInfo(null, errorMessage);
            }

            @Override
            public void onSuccess(PersonalInfo result) {
                bindPersonalInfo(result, "");
            }
        });

        // The initial and retry load: on success, onInfoLoaded also builds the tab pager.
        viewModel.otherInfoLive.observe(this, new LiveDataObserver<PersonalInfo>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                onInfoLoaded(null, errorMessage);
            }

            @Override
            public void onSuccess(PersonalInfo result) {
                onInfoLoaded(result, "");
            }
        });

        // Only the success path is handled; an empty or null list leaves the dialog's reasons
        // unchanged.
        viewModel.reportReasonsLive.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                showReportReasons(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO) {
            // A cancelled picker returns null data, so nothing is cropped.
            if (data == null) {
                return;
            }
            try {
                Uri imageUri = data.getData();
                // Resolves the picked content URI to a file path, which cropImage takes as input.
                String singleImgPath = ImagePicker.instance.getPath(this, imageUri);
                handleCameraResult(new PhotoCameraUserIconBean(1, imageUri, singleImgPath));
            } catch (Exception e) {
                dismissLoading();
                e.printStackTrace();
            }
        } else if (requestCode == REQ_CAMERA) {
            try {
                // No URI is needed because the capture was written to cameraFile, which case 2
                // reads.
                handleCameraResult(new PhotoCameraUserIconBean(2, null, ""));
            } catch (Exception e) {
                // Any failure in the chain dismisses loading so the screen does not stay blocked.
                dismissLoading();
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CROP_PHOTO_CODE) {
            try {
                handleCameraResult(new PhotoCameraUserIconBean(3, null, ""));
            } catch (Exception e) {
                dismissLoading();
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (personalInfo != null) {
            // Sends the expert tracking event on leave only for a loaded profile whose flag equals
            // 1.
            if (personalInfo.getIsProphecyAuthor() == 1) {
                TrackHelper.trackExpert(context, userId, -1, "experts");
            }
        }
    }

    public void onInfoLoaded(PersonalInfo personalInfo, String errorMessage) {
        bindPersonalInfo(personalInfo, errorMessage);

        // Only a successful load rebuilds the tabs; on error the pager keeps its previous pages.
        if (personalInfo != null) {
            setupViewPager(personalInfo);
        }
    }

    public void bindPersonalInfo(PersonalInfo personalInfo, String errorMessage) {
        // Loading is cleared and content shown on both outcomes; the error case then sets the
        // placeholder text.
        dismissLoading();
        placeholderView.showContent();
        if (personalInfo != null) {
            // On the own profile it hides the more button and follow control and shows the upload
            // container; for others it does the reverse.
            if (isSelf(userId)) {
                ((CommonTitleBar) findViewById(R.id.title_bar)).getRightCustomView().setVisibility(View.GONE);
                followLayout.setVisibility(View.GONE);
                createTimeText.setVisibility(View.VISIBLE);
                backgroundContainer.setVisibility(View.VISIBLE);
            } else {
                followLayout.setVisibility(View.VISIBLE);
                createTimeText.setVisibility(View.GONE);
                backgroundContainer.setVisibility(View.GONE);
            }
            // Counts are appended directly after the label text.
            fansText.setText(ResourceUtils.getString(R.string.oz) + personalInfo.getFansCount());
            focusText.setText(getString(R.string.og) + personalInfo.getFocusCount());

            this.personalInfo = personalInfo;

            // Stamps the requested id onto the info; the page-change listener compares it with the
            // signed-in uid.
            this.personalInfo.setId(userId);
            nickname = this.personalInfo.getNickname();
            headImgUrl = this.personalInfo.getHeadImgUrl();
            ImageLoader.loadAvatar(this, headImgUrl, avatarImage);
            if (personalInfo != null) {
                // When a background already exists, it loads it and hides the upload container
                // again, overriding the own-profile visibility set above.
                if (!TextUtils.isEmpty(personalInfo.getBackground())) {
                    loadBackground(personalInfo.getBackground());
                    backgroundContainer.setVisibility(View.GONE);
                }
            }
            bgMask.setVisibility(View.GONE);

            nicknameText.setText(nickname);
            descText.setText(truncateDesc(this.personalInfo.getPersonalDesc()));
            followLayout.setSelected(personalInfo.isAttention());

            // Level badge only for anchors that have a level image URL.
            boolean anchor = personalInfo.isAnchor() && !TextUtils.isEmpty(personalInfo.getLevelImg());
            if (anchor) {
                levelImage.setVisibility(View.VISIBLE);
                ImageLoader.loadLevelImage(getBaseContext(), this.personalInfo.getLevelImg(), levelImage);
            }
            if (this.personalInfo.isAuthor()) {
                authorImage.setVisibility(View.VISIBLE);
            }
            createTimeText.setText(personalInfo.getCreateTime());
        } else {
            setPlaceholderText(ResourceUtils.getString(R.string.qv));
        }

        createTimeText.setVisibility(View.GONE);
    }

    /**
     * Dispatches on photo_or_camera. 1 crops the gallery path, 2 crops the captured cameraFile, 3
     * uploads the crop output. For example, a camera shot returns REQ_CAMERA, which runs case 2.
     * cropImage then stores its output in cameraPath and returns REQUEST_CROP_PHOTO_CODE, so case
     * 3 uploads new File(cameraPath).
     */
    void handleCameraResult(PhotoCameraUserIconBean photoCameraUserIconBean) {
        switch (photoCameraUserIconBean.photo_or_camera) {
            case 1:
                cameraPath = ImagePicker.instance.cropImage(this, photoCameraUserIconBean.pathStr, REQUEST_CROP_PHOTO_CODE);
                break;
            case 2:
                // Without a capture file from openCamera there is nothing to crop.
                if (cameraFile == null) {
                    break;
                }
                String pathStr = cameraFile.getAbsolutePath();
                cameraPath = ImagePicker.instance.cropImage(this, pathStr, REQUEST_CROP_PHOTO_CODE);
                break;
            case 3:
                cameraFile = new File(cameraPath);

                // A cancelled or failed crop leaves no file, so it returns without uploading.
                if (!cameraFile.exists()) {
                    return;
                }

                uploadBackground(cameraFile);

                break;
        }
    }

    private void openCamera() {
        ImagePicker instance = ImagePicker.instance;
        // Returns quietly when the picker reports it is not available.
        if (!instance.isAvailable()) {
            return;
        }
        final File cacheDir = new File(instance.getCacheDir());
        // mkdir creates only the last directory level; the parent directory must already exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        // A millisecond timestamp name gives each capture its own file. UriHelper turns it into
        // the URI handed to the camera.
        cameraFile = new File(cacheDir, System.currentTimeMillis() + ".png");
        Uri uri = UriHelper.instance.getUri(this, cameraFile);
        instance.takePhoto(this, uri, REQ_CAMERA);
    }

    /**
     * Maps a pager position from 0 to 4 to a tracking label; any other position leaves the label
     * empty and sends nothing. It is keyed by position, not by the tab type used in findTabIndex.
     * The category is always sent as an empty string.
     */
    private void shareByPage(int position) {
        String category = "", label="";
        switch (position) {
            case 0:
                label = ResourceUtils.getString(R.string.l0);
                break;
            case 1:
                label = ResourceUtils.getString(R.string.lw);
                break;
            case 2:
                label = ResourceUtils.getString(R.string.lf);
                break;
            case 3:
                label = ResourceUtils.getString(R.string.lb);
                break;
            case 4:
                label = ResourceUtils.getString(R.string.li);
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(label)) {
            TrackHelper.trackClick(context, userId + "", "", -1, category,
                    label);
        }
    }

    /**
     * Second step of the background change: it saves the uploaded image URL to the profile.
     * Loading started in uploadBackground is dismissed here on every outcome.
     */
    private void setBackgroundFromUpload(final FileDataBean result) {
        fileRepository.setAuthorBackground(result.getImgUrl(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String t) {
                // A non-null response counts as success: it hides the upload container and shows
                // the new image at once, without reloading the profile.
                if (t != null) {
                    backgroundContainer.setVisibility(View.GONE);
                    loadBackground(result.getImgUrl());
                    showErrorToast(ResourceUtils.getString(R.string.fv));
                } else {
                    showErrorToast(ResourceUtils.getString(R.string.z7));
                }
                dismissLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorToast(ResourceUtils.getString(R.string.fu));
                dismissLoading();

            }
        });
    }

    private void loadBackground(String url) {
        // The default feed image shows while the URL loads or if it fails.
        ImageLoader.loadPlaceholderImage(context, url, backgroundImage, R.drawable.feed_img_default2);
    }

    public void showReportReasons(List<ReportAuthorReason> list) {
        // Null or empty lists are ignored, so the dialog keeps any reasons it already holds.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(list);
    }

    private void onFocusClick(View view) {
        // clickType 1 opens the follow list, and onFansClick passes 2 for the fans list.
        openPerPsPage(1);
    }

    private void onFansClick(View view) {
        openPerPsPage(2);
    }


    private void toggleFollow(String nickName, int userId, View view)
    {
        // A selected view means already followed, so unfollowing asks for confirmation first,
        // while following goes straight to the request.
        if (view.isSelected()) {
            new ConfirmCancleDialog(this, TextFormatter.format(nickName),
                    ResourceUtils.getString(R.string.pl),
                    (dialog, isConfirm) -> {
                        if (isConfirm) {
                            requestFollow(view, userId);
                        }
                    }).show();
        } else {
            requestFollow(view, userId);
        }
    }

    /**
     * Returns false for an empty uid or a signed-in id of 0. Otherwise it compares as text: a
     * signed-in id of 42 matches "42" but not "042".
     */
    private boolean isSelf(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long userId = UserManager.getUserId();
        if (userId == 0) {
            return false;
        }
        return String.valueOf(userId).equals(uid);
    }

    private <T> List<T> toList(T... args) {
        // Copies the varargs into a resizable ArrayList.
        return new ArrayList<>(Arrays.asList(args));
    }

    public static void startMessageActivity(Context context, String userId, int type) {
        // Returns without navigating when no user is logged in.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        ArouterHelper.getInstance().build("/USER/UMyMesActivity").withString("userId" , userId)
                .withInt("type", type).navigation(context);
    }

    public static void start(Context context, String userId, int type) {
        // Extra keys match the ones initContent reads.
        context.startActivity(new Intent(context, PuSuActivity.class).putExtra("userId", userId).putExtra("type", type));
    }

    private void previewImages(String... urls) {
        LoginHelper.openImagePreview(this, toList(urls), 0);
    }

    private void uploadBackground(File file) {
        // The network check comes before showing loading; the login check comes after, so it
        // dismisses the loading it just showed.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.bi);
            return;
        }
        showLoadingText(ResourceUtils.getString(R.string.l1));
        if (!UserManager.isLogin()) {
            dismissLoading();
            return;
        }
        fileRepository.uploadFile(file, new HttpCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean result) {
                // A response without an image URL counts as a failed upload; otherwise loading
                // stays up until setBackgroundFromUpload finishes.
                if (result == null || TextUtils.isEmpty(result.getImgUrl())) {
                    showErrorToast(ResourceUtils.getString(R.string.l2));
                    dismissLoading();
                } else {
                    setBackgroundFromUpload(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorToast(ResourceUtils.getString(R.string.l2));
                dismissLoading();
            }
        });
    }

    private void openPerPsPage(int clickType) {
        ArouterHelper.getInstance().build("/USER/PerPsActivity").withString("userId",
                userId).withInt("indexType", initialType).withInt("clickType", clickType).navigation(this, 0);
    }

    private void requestFollow(View view, int userId) {
        // The requested state is the opposite of the current selection; on success the view flips
        // to match it.
        viewModel.toggleFollow(userId, !view.isSelected(), new HttpCallback(this) {
            @Override
            public void onSuccess(Object t) {
                view.setSelected(!view.isSelected());

                CommunityPost post = new CommunityPost();
                post.setId(userId + "");
                post.setAttention(view.isSelected());
                // Broadcasts the new attention state on the bus with a CommunityPost carrying only
                // the id and the flag.
                LiveEventBus.get("KEY_TOPIC_ATTENTION_USER_SPACE", CommunityPost.class).post(post);

                ToastUtils.show(ResourceUtils.getString(view.isSelected() ? R.string.y7 : R.string.ys));

                // Also fires FollowState, which reaches both observers registered in this
                // activity: the reload in initListener and the attention update in initView.
                FollowState.postFollowChangeEvent(view.isSelected(), userId + "");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(ResourceUtils.getString(R.string.qv));
            }
        });
    }

    private String getAnchorIdOrEmpty(PersonalInfo info) {
        if (hasAnchorId(info)) {
            return info.getAnchorId();
        }
        return "";
    }

    private boolean hasAnchorId(PersonalInfo info) {
        // An anchor id counts only when the user is an anchor and the id is neither empty nor "0".
        return info != null && info.isAnchor() && !TextUtils.isEmpty(info.getAnchorId()) && !"0".equals(info.getAnchorId());
    }

    private void toggleMorePopup(View view) {
        if (morePopup.isShowing()) {
            morePopup.dismiss();
            return;
        }

         // Shifts the popup 60dp left and 16dp up from the anchor view's bottom-left.
         morePopup.showAsDropDown(view, -ViewUtils.dpToPx(60), (-ViewUtils.dpToPx(16)));
    }

    /**
     * Returns "" for null or empty input and keeps at most the first 100 chars. A 150-char text
     * becomes 100 chars, and one of exactly 100 is returned unchanged.
     */
    private String truncateDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        } else {

            if (desc.length() > 100) {
                return desc.substring(0, 100);
            } else {
                return desc;
            }
        }
    }

    /**
     * Clears and refills the parallel lists in a fixed order: info, community, video, material,
     * then anchor. Each tab is added only if LoginChecker allows it, and the anchor tab also needs
     * a valid anchor id. Fragments receive the field personalInfo, which onInfoLoaded has just set
     * through bindPersonalInfo.
     */
    private void buildTabs(PersonalInfo personalInfo) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        tabTitles.clear();
        fragments.clear();
        if (LoginChecker.canShowInfoTab()) {
            tabTitles.add(ResourceUtils.getString(R.string.ob));
            fragments.add(InfoZoneFragment.newInstance(this.personalInfo));
        }
        if (LoginChecker.canShowCommunityTab()) {
            tabTitles.add(ResourceUtils.getString(R.string.lm));
            fragments.add(CommunityZoneFragment.newInstance(this.personalInfo));
        }

        if (LoginChecker.canShowVideoTab()) {
            tabTitles.add(ResourceUtils.getString(R.string.lx));
            fragments.add(MicroVideoZoneFragment.newInstance(this.personalInfo));
        }
        if (LoginChecker.canShowMaterialTab()){
            tabTitles.add(ResourceUtils.getString(R.string.lc));
            fragments.add(MaterialZoneFragment.newInstance(this.personalInfo));
        }

        if (personalInfo != null && hasAnchorId(personalInfo) && LoginChecker.canShowAnchorTab()) {
            tabTitles.add(ResourceUtils.getString(R.string.l9));
            fragments.add(AnchorZoneFragment.newInstance(this.personalInfo, getAnchorIdOrEmpty(personalInfo)));
        }
    }

    private void setupViewPager(PersonalInfo personalInfo) {
        buildTabs(personalInfo);
        // A fresh adapter over the rebuilt fragment list replaces any earlier one.
        CommonFragmentStateAdapter pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive: 5 tabs give a limit of 4. ViewPager raises any value below 1 to
        // its default of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // Turns the requested type into a position among the tabs actually built.
        int startType = findTabIndex(initialType);
        viewPager.setCurrentItem(startType);
        addPageChangeListener();
    }

    /**
     * Finds a tab by its title string. A type outside 0 to 4, or a tab that was not built, falls
     * back to 0. For example, type 4 with no anchor tab gives indexOf -1, which becomes 0.
     */
    private int findTabIndex(int type) {
        int index = 0;
        try {
            if (type == 0) {
                index = tabTitles.indexOf(ResourceUtils.getString(R.string.ob));
            } else if (type == 1) {
                index = tabTitles.indexOf(ResourceUtils.getString(R.string.lm));
            } else if (type == 2) {
                index = tabTitles.indexOf(ResourceUtils.getString(R.string.lx));
            } else if (type == 3) {
                index = tabTitles.indexOf(ResourceUtils.getString(R.string.lc));
            } else if (type == 4) {
                index = tabTitles.indexOf(ResourceUtils.getString(R.string.l9));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index >= 0 ? index : 0;
    }

    private void addPageChangeListener() {
        if (this.viewPager != null) {
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageSelected(int position) {
                    // Leaving the first page posts a pause signal on the bus.
                    if (position != 0) {
                        LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                    }
                    UserInfo loginInfo = UserManager.getUserInfo();

                    if (loginInfo != null) {
                        // Tracks the page only when the viewer is not the profile owner: a
                        // signed-in uid that differs from personalInfo's id, or a guest once info
                        // is loaded. A signed-in user 42 viewing profile "42" sends nothing.
                        if (personalInfo == null ||
                                (personalInfo != null &&
                                        !loginInfo.getUid().toString().equals(
                                                personalInfo.getId()))) {
                            shareByPage(position);
                        }
                    } else {
                        if (personalInfo != null) {
                            shareByPage(position);
                        }
                    }
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

}
