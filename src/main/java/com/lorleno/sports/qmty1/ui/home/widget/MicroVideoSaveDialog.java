/*
 * Centered, full-width dialog that shows save progress on a circular progress bar and cannot be
 * dismissed by touching outside it.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorleno.sports.micro_video.widget.CircleProgressBar;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 保存视频
 */
public class MicroVideoSaveDialog extends Dialog {

	private CircleProgressBar progressBar;

	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_micro_video_save);
		try {
			// Outside taps do not close it, so the caller must dismiss it when saving ends.
			setCanceledOnTouchOutside(false);
			Window window = getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.gravity = Gravity.CENTER;
			lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(lp);
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MicroVideoSaveDialog(@NonNull Context context) {
		super(context, DialogStyleRes.common_dialog);
		this.context=context;
	}

	private void initViews() {
		progressBar=findViewById(IdRes2.progress_bar);
	}

	/**
	 * Only valid after the dialog has been created through show, because progressBar is looked up
	 * in onCreate and is null before that.
	 */
	public void setProgress(int progress){
		progressBar.setCurrentProgress(progress);
	}
}
