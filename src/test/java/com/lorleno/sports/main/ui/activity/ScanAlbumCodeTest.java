package com.lorleno.sports.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import app.network.AppConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** The QR scan (nothing starts it) reads an album picture holding a code with the scan key and hands its dkl back as the result. */
@RunWith(RobolectricTestRunner.class)
public class ScanAlbumCodeTest {
    @Test
    public void aPictureWithTheScanKeyCodeReturnsItsDkl() throws Exception {
        SysMesDetailsActivity scan = Robolectric.buildActivity(SysMesDetailsActivity.class, new Intent()).setup().get();
        tap(scan.findViewById(IdRes2.ll_album));
        assertTrue(JobSteps.settleUntil(() -> shadowOf(scan).peekNextStartedActivityForResult() != null));
        BitMatrix code = new QRCodeWriter().encode("https://m.example.com/join?name=" + AppConfig.scanKeyName + "&dkl=A7K2", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(JobSteps.settleUntil(scan::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(1, shadowOf(scan).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("A7K2", shadowOf(scan).getResultIntent().getStringExtra("result_string"));
    }
}
