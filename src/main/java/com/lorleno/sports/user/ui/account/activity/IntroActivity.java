/*
 * Shows the signed-in user's profile screen and sends each row to its own editing screen. On every
 * resume it renders the user cached in UserManager, or fetches the user from the server when none
 * is cached. Changing the avatar runs as a chain: an album, camera or crop result goes to
 * handlePickedPhoto, which either starts a crop or, once the crop is done, uploads the file. The
 * returned URL is then saved as the head image, cached and broadcast. Event-bus observers keep the
 * rows in step with edits made elsewhere, and logout sends the server call and clears local login
 * state at once.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.ImagePicker;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.dialog.RecyclerViewDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.SuperTextView;
import com.lorleno.sports.user.data.FileDataBean;
import com.lorleno.sports.user.data.LiveDetailEntityV2;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import logging.Logger;

import callback.HttpCallback;

import app.core.prefs.NetworkUtils;
import app.core.prefs.StringUtils;
import app.core.prefs.ImageLoader;

import toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntroActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SuperTextView addressItem;
    private SuperTextView nicknameItem;
    private SuperTextView personalDescItem;
    private SuperTextView mobileItem;
    private SuperTextView passwordItem;
    private SuperTextView webItem;
    private RelativeLayout avatarLayout;
    private ImageView avatarImage;
    private SuperTextView liveNoticeItem;
    /**
     * Set only through showUserInfo or the update observer; until then onViewClick ignores every
     * click.
     */
    private UserInfo userInfo;
    /**
     * Live notice text passed to RankingListActivity; it comes from the intent, the anchor-notice
     * event or the live detail request, whichever arrived last.
     */
    private String roomDesc;
    /**
     * The mobile number with its middle starred by maskMobileNumber, handed to
     * EditProfileActivity.
     */
    private String maskedMobile;
    /**
     * "1" makes the password row use the modify label; any other value, null included, picks the
     * set label.
     */
    private String modifyPwdFlag;
    /**
     * Tracks the logout request's subscription.
     */
    private CompositeDisposable requestManager = new CompositeDisposable();
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Crop output path returned by startCrop; it is read back only when the crop result (request
     * 2002) arrives, so it must survive between the two.
     */
    private String cameraPath = "";
    /**
     * Cropped image file; updateHeadImg shows it instead of the remote URL while it still exists.
     */
    private File photoFile = null;
    List<String> userIds = new ArrayList<>();
    RecyclerViewDialog liveDialog = null;

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        // These rows reach onViewClick through the activity acting as the click listener.
        avatarLayout.setOnClickListener(this);
        addressItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        personalDescItem.setOnClickListener(this);
        mobileItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        webItem.setOnClickListener(this);
        liveNoticeItem.setOnClickListener(this);
        // The logout row goes straight to onViewClick, so it too is ignored until userInfo is set.
        findViewById(IdRes2.tv_logout).setOnClickListener(this::onViewClick);
        // Receives edits from other screens and this screen's own postAvatarUpdate; it re-reads
        // the cached user instead of using the payload, so the cache must already hold the change.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo updateUserInfo) {
                userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    // Type 6 is what the password screen posts on every exit, so the row switches
                    // to the modify label before rendering.
                    if (updateUserInfo.getType() == 6) {
                        userInfo.setModifyPwd("1");
                    }
                    showUserInfo(userInfo);
                }
            }
        });
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null payloads are ignored; otherwise the row shows the text on one ellipsized
                // line and keeps it for the ranking screen.
                if (s != null) {
                    liveNoticeItem.setRightText(s);
                    if (liveNoticeItem.getRightTextView() != null) {
                        liveNoticeItem.getRightTextView().setSingleLine(true);
                        liveNoticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    roomDesc = s;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_intro;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int titleAction, String extra) {
                // Only the left button closes the screen; other title actions do nothing.
                if (titleAction == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        avatarLayout = findViewById(IdRes2.avatar_layout);
        addressItem = findViewById(IdRes2.address_item);
        nicknameItem = findViewById(IdRes2.nickname_item);
        personalDescItem = findViewById(IdRes2.desc_item);
        mobileItem = findViewById(IdRes2.mobile_item);
        passwordItem = findViewById(IdRes2.pwd_item);
        webItem = findViewById(IdRes2.web_item);
        avatarImage = findViewById(IdRes2.avatar_image);
        liveNoticeItem = findViewById(IdRes2.live_notice_item);
        // This local copy shadows the field, so it only seeds the password label; the field stays
        // null until showUserInfo runs.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            modifyPwdFlag = userInfo.getModifyPwd();
        }
        passwordItem.setLeftText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? StringRes.modify_password : StringRes.set_password));
    }

    public void loadAvatar(UserInfo userInfo) {
        // A null user leaves the current image in place.
        if (userInfo != null) {
            ImageLoader.load(context, userInfo.getImg(), avatarImage);
        }
    }

    /**
     * Second step of the avatar chain: saves the uploaded image URL as headImg on the profile.
     */
    void updateHeadImg(String path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", path);
        userHttpApi.updateUserData(params, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // A finishing activity skips the whole update, including the cache write and the
                // broadcast.
                if (!isFinishing()) {
                    hideLoading();
                    // Prefers the local cropped file, which is already on disk, and falls back to
                    // the remote URL.
                    if (photoFile != null && photoFile.exists()) {
                        ImageLoader.loadWithPlaceholder(IntroActivity.this.context, photoFile, avatarImage, ResourceIds.default_avatar);
                    } else {
                        ImageLoader.load(IntroActivity.this.context, path, avatarImage);
                    }
                    // Without a loaded user the cache is left alone, yet the toast and broadcast
                    // still happen.
                    if (userInfo != null) {
                        userInfo.setImg(path);
                        UserManager.setUserInfo(userInfo);
                    }
                    showToast(getString(StringRes.avatar_updated));
                    postAvatarUpdate(path);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    hideLoading();
                    showToast(errorMsg);
                }
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        // Every row opens another screen with the current user, so all clicks, logout included,
        // are dropped while userInfo is null.
        if (userInfo == null) {
            return;
        }
        // The avatar area triggers the same action as the address row.
        if (view.getId() == IdRes2.address_item || view.getId() == IdRes2.avatar_layout) {
            openUserAddress();
        } else if (view.getId() == IdRes2.nickname_item) {
            FollowListActivity.launch(this, userInfo);
        } else if (view.getId() == IdRes2.desc_item) {
            AboutAppActivity.start(this, userInfo);
        } else if (view.getId() == IdRes2.mobile_item) {
            MesDetailsActivity.start(this, userInfo);
        } else if (view.getId() == IdRes2.pwd_item) {
            EditProfileActivity.launch(this, userInfo, maskedMobile, modifyPwdFlag);
        } else if (view.getId() == IdRes2.tv_logout) {
            confirmLogout();
        } else if (view.getId() == IdRes2.live_notice_item) {
            RankingListActivity.start(this, userInfo, roomDesc);
        } else if (view.getId() == IdRes2.web_item) {
            startActivity(new Intent(this, AnAWebActivity.class));
        }
    }

    private void openUserAddress() {
        // The row is disabled while the request runs so repeated taps cannot start more requests,
        // and it is re-enabled on both outcomes.
        addressItem.setEnabled(false);
        userHttpApi.getUserAddress(new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                addressItem.setEnabled(true);
                // Success only opens TagSActivity; the response body is not used.
                TagSActivity.start(IntroActivity.this);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Falls back to a local message when the server sends none.
                showToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.address_load_failed) : errorMsg);
                addressItem.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            PhotoCameraUserIconBean photoCameraUserIconBean = null;
            // Each request code becomes a PhotoCameraUserIconBean: type 1 for the album, 2 for the
            // camera, 3 for the crop; any other code stops at the null check below.
            if (requestCode == 2001) {
                //相册
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // Resolves the content URI to a file path for the cropper.
                String path = ImagePicker.INSTANCE.getPath(this, uri);
                photoCameraUserIconBean = new PhotoCameraUserIconBean(1, uri, path);
            } else if (requestCode == 2000) {
                //拍照
                photoCameraUserIconBean = new PhotoCameraUserIconBean(2, null, "");
            } else if (requestCode == 2002) {
                //裁剪
                photoCameraUserIconBean = new PhotoCameraUserIconBean(3, null, "");
            }
            if (photoCameraUserIconBean == null) {
                return;
            }
            handlePickedPhoto(photoCameraUserIconBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void handlePickedPhoto(PhotoCameraUserIconBean data) {
        // Types 1 and 2 start a crop with request code 2002 and keep its output path; type 3 runs
        // when that crop returns.
        switch (data.photo_or_camera) {
            case 2:
                //拍照成功
                cameraPath = ImagePicker.INSTANCE.startCrop(this, photoFile.getAbsolutePath(), 2002);
                break;
            case 1:
                //相册成功
                cameraPath = ImagePicker.INSTANCE.startCrop(this, data.pathStr, 2002);
                break;
            case 3:
                //裁剪头像回调
                photoFile = new File(cameraPath);
                if (photoFile.exists()) {
                    uploadAvatar(photoFile);
                }
                break;
        }
    }

    private void uploadAvatar(File file) {
        // Connectivity is checked before the loading dialog appears, so going offline needs only a
        // toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(StringRes.network_unavailable);
            return;
        }
        showLoading(ResourceUtils.getString(StringRes.uploading));
        // The dialog is already showing here, so it is hidden before returning for a logged-out
        // user.
        if (!UserManager.isLoggedIn()) {
            hideLoading();
            return;
        }
        userHttpApi.upFile(file, "1", new HttpCallback<FileDataBean>(IntroActivity.this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (!isFinishing()) {
                    hideLoading();
                    // Hides loading before updateHeadImg sends its own request, which hides it
                    // again when it finishes.
                    updateHeadImg(data.getImgUrl());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    hideLoading();
                    showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so edits made in the child screens appear here.
        refreshUserInfo();
    }

    void postAvatarUpdate(String avatarUrl) {
        // Sends a type-4 update that this activity's own observer also receives, and it re-renders
        // from the cache.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", avatarUrl, ""));
        // Also sends the bare URL on the avatar channel.
        LiveEventBus.get("KEY_UserUpdateAvatar").post(avatarUrl);
    }

    public void showUserInfo(UserInfo info) {
        // Writes the shown user back to UserManager as the current one. info must be non-null and
        // have a mobile number, because maskMobileNumber reads it from the field set here.
        userInfo = info;
        UserManager.setUserInfo(info);
        nicknameItem.setRightText(info.getNickName());
        String mobile = info.getMobile();
        mobileItem.setRightText(StringUtils.formatPhone(mobile));
        modifyPwdFlag = info.getModifyPwd();
        passwordItem.setLeftText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? StringRes.modify_password : StringRes.set_password));
        nicknameItem.getRightTextView().setSingleLine(true);
        nicknameItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        // An empty description shows the hint text instead.
        if (!TextUtils.isEmpty(info.getPersonalDesc())) {
            personalDescItem.setRightText(info.getPersonalDesc());
            if (personalDescItem.getRightTextView() != null) {
                personalDescItem.getRightTextView().setSingleLine(true);
                personalDescItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            personalDescItem.setRightText(ResourceUtils.getString(StringRes.personal_desc_hint));
        }
        maskMobileNumber();
    }

    private void refreshUserInfo() {
        // A cached user is rendered at once; otherwise the user is fetched behind a loading dialog
        // and rendered in the callback.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            showUserInfo(userInfo);
            loadAvatar(userInfo);
        } else {
            showLoading(ResourceUtils.getString(StringRes.loading));
            userHttpApi.getUserInfo(new HttpCallback<UserInfo>(IntroActivity.this) {
                @Override
                public void onSuccess(UserInfo info) {
                    if (!isFinishing()) {
                        hideLoading();
                        showUserInfo(info);
                        loadAvatar(info);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (!isFinishing()) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                }
            });
        }
        // No cached user yet; the request above fills the screen when it returns
        if (userInfo == null) {
            return;
        }
        userIds.add(String.valueOf(userInfo.getUid()));
        // Intent extras decide the live notice row: it is shown only for anchors.
        String anchorId = getIntent().getStringExtra("anchorId");
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        String intentRoomDesc = getIntent().getStringExtra("roomDesc");
        if (isAnchor) {
            liveNoticeItem.setVisibility(View.VISIBLE);
            // With no room description in the intent it is loaded from the live detail request;
            // otherwise the passed text is used as is.
            if (TextUtils.isEmpty(intentRoomDesc)) {
                loadLiveDetail(anchorId, userInfo.getUid());
            } else {
                roomDesc = intentRoomDesc;
                liveNoticeItem.setRightText(intentRoomDesc);
                if (liveNoticeItem.getRightTextView() != null) {
                    liveNoticeItem.getRightTextView().setSingleLine(true);
                    liveNoticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            liveNoticeItem.setVisibility(View.GONE);
        }
    }

    void logout() {
        // The server's answer is ignored, since both callbacks are empty.
        requestManager.add(userHttpApi.appLoginOut(new HttpCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        }));
        // Local state is cleared right after the request is sent, without waiting for the reply.
        clearLoginState();
    }

    private void clearLoginState() {
        // The cached user is dropped only when an id is set; the stored login is cleared either
        // way.
        if (UserManager.getUserId() != 0) {
            Logger.d(UserManager.getUserId() + "");
            UserManager.setUserInfo(null);
        }
        UserManager.clearLoginInfo();
        // Listeners learn of the logout through the H5-result and logout events before the screen
        // closes.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    private void maskMobileNumber() {
        // Stars the middle of the number and keeps equal counts at both ends, so the masked text
        // has the same length; numbers shorter than 8 characters stay whole.
        int mobileLen = userInfo.getMobile().length();
        boolean odd = (mobileLen - 4) % 2 != 0; //判断奇偶数
        int len = (mobileLen - 4) / 2;
        maskedMobile = userInfo.getMobile();
        if (mobileLen >= 8) {
            maskedMobile = userInfo.getMobile().substring(0, len) + "****" + userInfo.getMobile().substring(mobileLen - len, mobileLen);
            // With 11 characters, 11 - 4 = 7 is odd, so len becomes (11 - 5) / 2 = 3, giving 3
            // kept + 5 stars + 3 kept. With 10 characters, len = 3 and 4 stars fill the middle.
            if (odd) {
                len = (mobileLen - 5) / 2;
                maskedMobile = userInfo.getMobile().substring(0, len) + "*****" + userInfo.getMobile().substring(mobileLen - len, mobileLen);
            }
        }
    }

    private void confirmLogout() {
        CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringRes.logout_confirm));
        commonDialog.setOnDialogListener(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                // Confirm dismisses the dialog before logging out; cancel only dismisses it.
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    logout();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringRes.share_wb_btn_logout));
    }

    private void loadLiveDetail(String anchorId, long userId) {
        userHttpApi.getLiveDetailV2(anchorId, userId, new HttpCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 data) {
                // Only a non-empty systemDesc replaces roomDesc and the row text; a null result or
                // a failure leaves both unchanged.
                if (data != null) {
                    String systemDesc = data.getSystemDesc();
                    if (!TextUtils.isEmpty(systemDesc)) {
                        roomDesc = systemDesc;
                        liveNoticeItem.setRightText(systemDesc);
                        if (liveNoticeItem.getRightTextView() != null) {
                            liveNoticeItem.getRightTextView().setSingleLine(true);
                            liveNoticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

}
