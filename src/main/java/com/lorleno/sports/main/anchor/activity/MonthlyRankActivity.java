/*
 * Hosts an AnchorApplyWebFragment and serves its page: the launch intent's extras go to the
 * fragment, titles the fragment posts on the event bus appear in the title view, and a single
 * picked image is uploaded with its URL handed back to the page through a JavaScript call. State
 * set by the public setters, jsCallbackName and imageTag, is read later by onBackPressed and by
 * the upload callback, so it must be set before those run. Back presses go to the page's
 * JavaScript callback when one is set, otherwise to the fragment's web history.
 */
package com.lorleno.sports.main.anchor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.live.api.LiveApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.user.data.FileDataBean;
import com.zhihu.matisse.internal.entity.Item;

import callback.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import res.IdRes2;
import res.LayoutIds;
import res.StringRes;

import picker.ImagePickCallback;
import picker.ImagePicker;

@Route(path = "/LIVE/MonthlyRankActivity")
public class MonthlyRankActivity extends SystemBarActivity {
    private ImageView backButton;
    /**
     * When non-empty, back presses call this JavaScript function instead of navigating or
     * finishing.
     */
    private String jsCallbackName;
    private TextView titleView;
    private LiveApi imageUploader = new LiveApi();
    /**
     * Sent back to the page as the second argument of onImgBack, next to the uploaded image URL.
     */
    private String imageTag;
    public static final String KEY_LIVE_APPLY_TITLE = "KEY_LIVE_APPLY_TITLE__x";
    private AnchorApplyWebFragment webFragment;

 
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Only the first path is used; a null or empty list, or a file that no longer exists, is
     * ignored without any message.
     */
    private void onGalleryResult(List<String> paths) {
        if (paths != null && paths.size() != 0) {
            String path = paths.get(0);
            File imageFile = new File(path);
            if (imageFile.exists()) {
                uploadImage(imageFile);
            }
        }
    }

    private void onCameraResult(List<String> paths) {
        if (paths != null && paths.size() != 0) {
            String path = paths.get(0);
            final File imageFile = new File(path);
            if (imageFile.exists()) {
                uploadImage(imageFile);
            }
        }
    }

    private void openGallery() {
        final ImagePickCallback callback = new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                onGalleryResult(paths);
            }

            @Override
            public void cancel() {}
        };
        ImagePicker.pick(this, 1, callback);
    }

    private void openCamera() {
        ImagePickCallback callback = new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                onCameraResult(paths);
            }

            @Override
            public void cancel() {}
        };
        // The camera and gallery openers make the same ImagePicker.pick call; only the callback
        // differs, routing to onCameraResult or onGalleryResult, and cancelling does nothing.
        ImagePicker.pick(this, 1, callback);
    }

    private void uploadImage(File imageFile) {
        showLoadingDialog(getString(StringRes.uploading));

        // Every outcome hides the loading dialog shown above; a null result or a failure shows a
        // toast, and only a non-null result reaches the page.
        imageUploader.uploadFileWithCallback(imageFile, "image", 0, new HttpCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean result) {
                hideLoadingDialog();
                if (result != null) {
                    if (webFragment != null) {
                        WebView webView = webFragment.getWebView();
                        if (webView != null) {
                            // Calls onImgBack on the page with both values as string arguments;
                            // for imgUrl u and tag t the script is javascript:onImgBack("u", "t").
                            webView.loadUrl("javascript:onImgBack(\"" + result.imgUrl + "\", \"" + imageTag + "\")");
                        }
                    }
                } else {
                    ToastUtils.show(getString(StringRes.upload_failed));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideLoadingDialog();
                // Falls back to the upload_failed text when the server message is null or empty.
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(StringRes.upload_failed) : errorMsg);
            }
        });
    }

    private List<String> pendingPermissions = new ArrayList<>();

    @Override
    protected void initListeners() {
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClick);
        }
        // Observes the key AnchorApplyWebFragment.setTitle posts to, suffixed with this activity's
        // hashCode so a fragment in another instance cannot change this title; the activity is the
        // lifecycle owner of the subscription.
        LiveEventBus.get(KEY_LIVE_APPLY_TITLE + hashCode(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                titleView.setText(StringUtils.safeText(title));
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_monthly_rank;
    }

    public void setJsCallbackName(String callbackName) {
        this.jsCallbackName = callbackName;
    }

    @Override
    protected void initData() {
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setImageTag(String imgTag) {
        this.imageTag = imgTag;
    }

    public void startCapture(String uriStr) {
        // The tag is stored before the camera opens so the upload callback can send it back with
        // the resulting URL.
        this.imageTag = uriStr;
        pendingPermissions.clear();
        int count = pendingPermissions.size();
        if (count > 0) {
            // Request code 1000 is the one onRequestPermissionsResult maps back to openCamera.
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[count]), 1000);
        } else {
            openCamera();
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(IdRes2.back_button);
        titleView = (TextView) findView(IdRes2.title_text);
        webFragment = new AnchorApplyWebFragment();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The whole extras bundle becomes the fragment's arguments; with no intent or no
                // extras the fragment gets none.
                webFragment.setArguments(bundle);
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added on every initViews call, into the fragment_container view of this
        // activity's layout.
        transaction.add(IdRes2.fragment_container, webFragment);
        transaction.commit();
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With a JavaScript callback set, back only calls it with an empty string and neither
        // navigates nor finishes; a callback named close runs javascript:close("").
        if (!TextUtils.isEmpty(jsCallbackName)) {
            if (webFragment != null) {
                WebView webView = webFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallbackName + "(\"\")");
                }
            }
        } else if (webFragment != null) {
            webFragment.goBackOrFinish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        boolean denied;
        // Code 1000 goes on to the camera and 1001 to the gallery, each only when no result is
        // PERMISSION_DENIED; an empty results array counts as granted. Unknown codes return
        // silently, and a denial for either known code falls through to the toast below.
        if (requestCode == 1000) {
            denied = false;
            for (int result : results) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }

            if (!denied) {
                openCamera();
                return;
            }
        } else if (requestCode == 1001) {
            denied = false;
            for (int result : results) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }

            if (!denied) {
                openGallery();
                return;
            }
        } else {
            return;
        }

        ToastUtils.show("\u8bf7\u786e\u8ba4\u624b\u673a\u62cd\u7167\u6216\u9009\u53d6\u76f8\u518c\u7167\u7247\u7b49\u76f8\u5173\u6743\u9650");
    }
}
