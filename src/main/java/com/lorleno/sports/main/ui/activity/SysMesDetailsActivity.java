/*
 * Hosts a code-scanning fragment and accepts a code either from the live camera or decoded from a
 * picked image. handleScanResult keeps a result only if it contains the name= marker with
 * AppConfig.scanKeyName and has a non-empty dkl query parameter. In that case it returns the value
 * to the caller as the activity result and finishes. Anything else opens HelpCenterActivity,
 * immediately for camera scans and after 800 ms for picked images. The screen also drives a
 * flashlight toggle and a looping scan-line animation.
 */
package com.lorleno.sports.main.ui.activity;

import app.network.AppConfig;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import display.ResourceUtils;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import picker.ImagePicker;
import picker.ImagePickCallback;

public class SysMesDetailsActivity extends AppCompatActivity  {


    private final int requestCode = 11;

    private Handler handler = new Handler();
    private boolean started = false;
    /**
     * Receives decodes from the camera fragment. Both outcomes take the camera path of
     * navigateToHelp and handleScanResult.
     */
    private CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handleScanResult(result, false);
        }

        @Override
        public void onAnalyzeFailed() {
            navigateToHelp(false);
        }
    };



    private void openHelpCenter() {
        startActivity(new Intent(getBaseContext(), HelpCenterActivity.class));
    }

    private void handleScanResult(String result, boolean fromAlbum) {
        if (TextUtils.isEmpty(result) || !result.contains("name=" + AppConfig.scanKeyName)) {
            navigateToHelp(fromAlbum);
            return;
        }
        String dkl = "";
        try {

            Uri uri = Uri.parse(result);
            dkl = uri.getQueryParameter("dkl");
        }catch (Exception e){
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(dkl)) {
            returnResult(dkl);
        } else {
            navigateToHelp(fromAlbum);
        }
    }



    private void navigateToHelp(boolean fromAlbum) {
        // For picked images, help opens 800 ms later through the handler. For camera results it
        // opens at once, but only while the handler still exists; onPause clears the handler when
        // the activity is finishing.
        if (fromAlbum) {
            handler.postDelayed(this::openHelpCenter, 800);
        } else if (handler != null) {
            startActivity(new Intent(getBaseContext(), HelpCenterActivity.class));
        }
    }

    private void returnResult(String dkl) {
        // Returns result_type 1 and the dkl value as result_string with RESULT_OK, then closes the
        // scanner.
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", dkl);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sys_mes_details);
        ImmersionBar.with(this).navigationBarColor(ColorIds.black_00).init();
        // The fragment uses a custom camera layout, reports its decodes to scanCallback and fills
        // fl_container.
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, LayoutIds.layout_capture_camera);
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(IdRes2.fl_container, captureFragment).commit();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are wired once, on the first onStart, so returning from the image picker does not
        // bind listeners again.
        if (!started) {
            started = true;
            initViews();
        }

    }

    private void initViews() {

        CommonTitleBar commonTitleBar = findViewById(IdRes2.common_title_bar);
        LinearLayout albumLayout = findViewById(IdRes2.ll_album);
        LinearLayout flashlightBtn = findViewById(IdRes2.ll_flashlight);
        TextView flashlightText = findViewById(IdRes2.tv_flashlight);
        ImageView scanLine = findViewById(IdRes2.iv_scan_line);
        FrameLayout scanBg = findViewById(IdRes2.fl_scan);


        commonTitleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        albumLayout.setOnClickListener(this::pickImage);
        flashlightBtn.setOnClickListener(v -> {
            toggleFlashlight(flashlightBtn, flashlightText, v);
        });

        // Posted so the heights are measured before the scan area is positioned and animated.
        scanLine.post(() -> {
            adjustScanLayout(scanBg, scanLine);
        });


    }

    private void pickImage(View v) {
        openImagePicker();
    }

    private static void toggleFlashlight(LinearLayout flashlightBtn, TextView flashlightText, View v) {
        // The selected state drives everything here: it is flipped first, then passed to the torch
        // and used for the label.
        flashlightBtn.setSelected(!flashlightBtn.isSelected());
        CodeUtils.isLightEnable(flashlightBtn.isSelected());
        flashlightText.setText(flashlightBtn.isSelected() ? "关灯" : "开灯");
    }

    private void adjustScanLayout(FrameLayout scanBg, ImageView scanLine) {
        Rect safeRect = (ResourceUtils.getDisplayInfo() != null && ResourceUtils.getDisplayInfo().getSafeRect() != null)
                ? ResourceUtils.getDisplayInfo().getSafeRect() : null;
        // Without a safe area rectangle, the scan area is not moved and no animation starts.
        // Otherwise the scan frame's top margin is set to the safe top, and the line is parked
        // above its start by its own height.
        if (safeRect == null) return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scanBg.getLayoutParams();
        params.topMargin = safeRect.top;

        params = (FrameLayout.LayoutParams) scanLine.getLayoutParams();
        params.topMargin = -scanLine.getHeight();
        scanLine.setLayoutParams(params);
        startScanAnimation(scanBg, scanLine);
    }


    private void decodeSelectedImage(List<String> paths) {
        // Only the first picked path is decoded. An empty list or a missing file ends silently,
        // without the help screen.
        if (paths == null || paths.size() == 0) {
            return;
        }

        File file = new File(paths.get(0));
        if (!file.exists()) {
            return;
        }
        try {
            CodeUtils.analyzeBitmap(paths.get(0), new CodeUtils.AnalyzeCallback() {

                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

                    handleScanResult(result, true);
                }


                @Override
                public void onAnalyzeFailed() {
                    navigateToHelp(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openImagePicker() {
        ImagePicker.pick(this, 9, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                decodeSelectedImage(paths);

            }

            @Override
            public void cancel() {

            }
        });
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Only when closing: pending callbacks, such as the delayed help launch, are dropped and
        // the handler is set to null.
        if (isFinishing()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }


    private void startScanAnimation(FrameLayout scanLayout, ImageView scanLine) {
        if (scanLayout == null || scanLine == null) {
            return;
        }

        // The line moves down from its parked spot by the frame height plus its own height. For
        // example, a 600 frame and a 20 line give a translation of 620 over 2 s per pass. It
        // repeats forever at constant speed.
        ObjectAnimator scanAnimator = ObjectAnimator.ofFloat(scanLine, "translationY", (float) (scanLayout.getHeight() + scanLine.getHeight()));
        scanAnimator.setDuration(2000);
        scanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.start();
    }


}
