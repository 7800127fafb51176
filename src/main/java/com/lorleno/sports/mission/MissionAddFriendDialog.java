/*
 * Full-screen dialog that turns a share URL into a QR code and lets the user copy the link or
 * long-press to save the code as an image. onCreate lays out the window, binds views and a
 * confirmation dialog, then posts QR generation so it runs after the image view has a size; the
 * owner must call setShareUrl before that posted task runs. Saving runs on a background thread
 * through RxTaskRunner and reports back with a toast.
 */
package com.lorleno.sports.mission;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.baserx.BackgroundTask;
import com.lorleno.sports.common.baserx.ResultCallback;
import com.lorleno.sports.common.baserx.RxTaskRunner;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.core.prefs.DebouncedClickListener;

import java.io.File;

import toast.ToastUtils;

import w2.ImageSaver;

import w8.IdRes;
import w8.LayoutRes;
import w8.StyleRes2;

public class MissionAddFriendDialog extends Dialog {

    private ImageView qrImageView;
    private ImageView copyButton;
    private ImageView closeButton;
    /**
     * Text encoded into the QR code and copied to the clipboard; set from outside through
     * setShareUrl.
     */
    private String shareUrl;
    private CommonDialog saveDialog;
    /**
     * Kept from generateQRCode so saveQRCode writes the same image; it stays null until that
     * posted task has run.
     */
    private Bitmap qrBitmap;

    public MissionAddFriendDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    private void copyLink() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(shareUrl);
        ToastUtils.showCustomToast(getContext(),
                "链接已复制成功\n去微信分享给好友吧～",
                LayoutRes.gw, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.wo);
        // An exception from any step below is printed and not rethrown, so the steps after the
        // failing one are skipped.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions makes the dialog fill the window, leaving the layout
            // to place its own content.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
            initListeners();
            scheduleQRCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleQRCode() {
        // Posting defers drawing until the view is laid out, so getWidth and getHeight are not
        // zero, and until after a setShareUrl call made right after show.
        qrImageView.post(() -> generateQRCode());
    }

    private void initListeners() {
        saveDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                // The save only starts here and finishes in the background, so both dialogs close
                // at once and the result toast appears later.
                saveQRCode();
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    MissionAddFriendDialog.this.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
            }
        });

        findViewById(IdRes.pi).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveDialog.show();
                saveDialog.setConfirmText("保存");
                saveDialog.setCancelText("取消");
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
            }
        });

        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                MissionAddFriendDialog.this.dismiss();
            }
        });
    }

    private void initViews() {
        qrImageView = findViewById(IdRes.p9);
        copyButton = findViewById(IdRes.p2);
        closeButton = findViewById(IdRes.jv);

        saveDialog = new CommonDialog(getContext(), "保存图片", "是否保存二维码?");
    }

    private void generateQRCode() {
        // The bitmap is built at the image view's current pixel size, which is why this must run
        // after layout.
        qrBitmap = CodeUtils.createImage(shareUrl, qrImageView.getWidth(),
                qrImageView.getHeight(), null);
        qrImageView.setImageBitmap(qrBitmap);
    }

    /**
     * An empty string from the background task signals failure, whether the bitmap was never built
     * or saving threw. A non-empty result is the saved file's path, which is broadcast to the
     * media scanner so the image becomes visible to gallery apps.
     */
    public void saveQRCode() {
        RxTaskRunner.run(new BackgroundTask<String>() {
            @Override
            public String onSubThread() {
                try {
                    return qrBitmap == null ? "" : ImageSaver.saveBitmap("dq", qrBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }, new ResultCallback<String>() {
            @Override
            public void onResult(@NonNull String result) {

                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showToast("保存失败");
                } else {
                    ToastUtils.showToast("保存成功");

                    Uri uri = Uri.fromFile(new File(result));
                    Intent scannerIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    MissionAddFriendDialog.this.getContext().sendBroadcast(scannerIntent);
                }
            }
        });
    }

    public void setShareUrl(String url) {
        this.shareUrl = url;
    }
}
