/*
 * Shows a web page inside a RegisterInfoWebFragment and lets that page drive closing, saving
 * images, opening a live room and copying links. The static start method packs the anchor id, page
 * URL and current user id into the Intent. parseIntent turns them into the fragment's URL and
 * title in webArguments, and initComponents later hands those arguments to the fragment it adds,
 * so parseIntent must run first. Back presses ask the page whether it handles them before the
 * activity finishes, and each close posts true on the KEY_H5_ACTIVITIES_RESULT event.
 */
package com.lorleno.sports.main.ui.activity;

import app.network.AppConfig;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.baserx.BackgroundTask;
import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.common.baserx.RxTaskRunner;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.main.ui.fragment.RegisterInfoWebFragment;

import java.io.File;

import w2.ImageSaver;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import navigation.LiveRoomNavigator;

import toast.ToastUtils;

public class ComCActivity extends SystemBarActivity {

    /**
     * Anchor id from the launching Intent; the live-room methods use it and ignore their own
     * arguments.
     */
    private String anchorId;
    private Bundle webArguments;
    private RegisterInfoWebFragment webFragment;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_com_c;
    }

    @Override
    protected void parseIntent() {
        // With no Intent there is no URL to load, so the screen closes at once.
        final Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        anchorId = intent.getStringExtra("hotAnchorId");
        String userId = intent.getStringExtra("userId");
        String activitiesUrl = intent.getStringExtra("activitiesUrl") + "&chanel=1";
        activitiesUrl = activitiesUrl + "&userId=" + userId + "&anchorId=" + anchorId;
        webArguments = new Bundle();

        webArguments.putString("KEY_WEB_URL", activitiesUrl);
        webArguments.putString("KEY_WEB_TITLE", AppConfig.ACTIVITIES_TITLE);
    }

    @Override
    protected void reloadData() {

    }

    private ImageView backView;

    @Override
    protected void initComponents() {

        backView = (ImageView) $(IdRes2.iv_back);

        // Failures while adding the fragment are only printed, which leaves the container empty
        // and webFragment possibly set but not attached.
        try {
            webFragment = new RegisterInfoWebFragment();
            webFragment.setArguments(webArguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(IdRes2.fl_container, webFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void bindListeners() {
        if (backView != null) {
            backView.setOnClickListener(this::onBackClicked);
        }
    }

    @Override
    protected void setupStatusBar() {
        // Uses dark status bar icons, pads the title bar below the status bar and makes the
        // navigation bar white.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .titleBar(getTitleBarView())
                .navigationBarColor(ColorIds.white)
                .init();
    }

    public static void start(Activity context, String hotAnchorId, String activitiesUrl, boolean autoFinish) {
        // Without a logged-in user nothing is launched, and the caller is not told.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo == null) {
            return;
        }
        final Intent intent = new Intent(context, ComCActivity.class);
        intent.putExtra("hotAnchorId", hotAnchorId);
        intent.putExtra("activitiesUrl", activitiesUrl);
        // The numeric uid is stored as a String because parseIntent reads it back with
        // getStringExtra.
        intent.putExtra("userId", "" + userInfo.getUid());
        context.startActivity(intent);
    }

    @Override
    protected void onViewClick(View view) {

    }

    //webView点击按钮返回
    @Override
    public void onBackPressed() {
        // If the fragment was never created, a back press does nothing.
        if (webFragment != null) {
            WebView mWeb = webFragment.getWebView();
            // Closes straight away when the page cannot be asked: no WebView, a page that is not
            // internal, a proxied page, or one that has not started loading.
            if (mWeb == null || !webFragment.isInnerUrl() || webFragment.isProxy() || !webFragment.isStartLoad()) {
                LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                finish();
            } else {
                // Otherwise the page's toWebGoBack1 decides, and its return value arrives in the
                // callback as a JSON-encoded string.
                mWeb.evaluateJavascript("javascript:toWebGoBack1()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Skips the reply if the activity is already finishing, so it does not
                        // post the result or finish a second time.
                        if (ComCActivity.this == null || ComCActivity.this.isFinishing()) {
                            return;
                        }
                        ComCActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A JSON string result keeps its quotes, so "\"isProxy\""
                                    // matches the page returning isProxy, which keeps the screen
                                    // open; any other reply closes it.
                                    if (!"\"isProxy\"".equals(value)) {
                                        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 保存图片到本地
     *
     * @param strBase64Img
     */
    public void saveImage(String strBase64Img) {
        // Decoding and writing the file run off the main thread, and the callback then shows the
        // outcome; an empty String marks failure on every path.
        RxTaskRunner.execute(
                new BackgroundTask<String>() {
                    @Override
                    public String onSubThread() {
                        try {
                            byte[] bytes = Base64.decode(strBase64Img, Base64.DEFAULT);
                            Bitmap resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            // decodeByteArray returns null for bytes that are not an image, which
                            // is reported as a failed save.
                            if (null == resultBitmap) return "";
                            return ImageSaver.saveBitmap("dq", resultBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                },
                new ResultCallback<String>() {
                    @Override
                    public void onResult(@NonNull String filePath) {
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtils.show("保存失败，请稍后重试");
                        } else {
                            ToastUtils.show("图片已保存至本地");
                            // The media-scanner broadcast asks the system to index the new file so
                            // it appears in the gallery.
                            Uri localUri = Uri.fromFile(new File(filePath));
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                            sendBroadcast(localIntent);
                        }
                    }
                }
        );
    }

    /**
     * 打开直播间
     */
    public void openLiveRoomFromClick(String jsonValue) {
        // The jsonValue argument is not read; the room always comes from the anchor id passed at
        // launch.
        if (!TextUtils.isEmpty(anchorId)) {
            LiveRoomNavigator.open(ComCActivity.this, new LiveParams(anchorId));
        } else {
            showErrorToast("主播Id不能为空~");
        }
    }

    /**
     * 打开直播间
     */
    public void openLiveRoom(String jsonValue) {
        if (!TextUtils.isEmpty(anchorId)) {
            LiveRoomNavigator.open(ComCActivity.this, new LiveParams(anchorId));
        } else {
            showErrorToast("主播Id不能为空~");
        }
    }

    public void copyLink(String info) {
        // The link is taken out of the surrounding text and trimmed before it goes to the
        // clipboard.
        String link = StringUtils.extractLink(info);
        ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(link.trim());
        showSuccessToast("链接已复制成功\n去微信分享给好友吧～");
    }

}
