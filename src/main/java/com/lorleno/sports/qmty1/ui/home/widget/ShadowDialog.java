/*
 * Bottom tip dialog that shows a title and icon in a container placed by fixed margins. The
 * constructor resolves the margins and picks the text variant. onCreate sets the window to full
 * width at the bottom and only then calls initViews, which wires the dismiss area, fills the title
 * and icon and applies the margins.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.click.DebouncedClickListener;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import res.DimenRes;
import res.DialogStyleRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 底部提示弹框
 *
 */
public class ShadowDialog extends Dialog {
	/**
	 * Left and bottom margins in pixels, from 83 dp and 14 dp, applied to the container in
	 * initViews.
	 */
	private int leftMarginPx;
	private int bottomMarginPx;
	private View layoutContainer;
	public Context context;
	public TextView titleView;
	private ImageView iconView;
	private boolean useAltText;

	/**
	 * The yOffset constructor argument, stored as given.
	 */
	private int extraOffset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_shadow);
		try {
			setCanceledOnTouchOutside(true);
			Window window = getWindow();
			// initViews runs only when the dialog has a window.
			if(window!=null){
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.gravity = Gravity.BOTTOM;
				lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
				window.setAttributes(lp);
				initViews();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ShadowDialog(@NonNull Context context, int x, int y,int yOffset,boolean useAltText) {
		super(context, DialogStyleRes.common_dialog);
		this.context=context;
		leftMarginPx = (int) ResourceUtils.getDimension(DimenRes.dp_83);
		bottomMarginPx = (int) ResourceUtils.getDimension(DimenRes.dp_14);
		extraOffset= yOffset;
		this.useAltText=useAltText;
	}

	private void initViews() {
		try {
			layoutContainer =findViewById(IdRes2.layout_container);
			View dismissArea = findViewById(IdRes2.dismiss_area);  //点击消失
			dismissArea.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onSingleClick(View v) {
					try {
						dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			titleView =findViewById(IdRes2.tv_shadow_title);
			iconView =findViewById(IdRes2.iv_shadow_icon);
			// true selects the alternate title and icon; false selects the default pair.
			if (useAltText){
				titleView.setText(context.getResources().getString(StringRes.shadow_title_alt));
				iconView.setImageResource(DrawableRes.ic_shadow_alt);
			}else {
				titleView.setText(context.getResources().getString(StringRes.shadow_title));
				iconView.setImageResource(DrawableRes.ic_shadow);
			}
			// The cast needs the container's parent to be a RelativeLayout; any other parent
			// throws, and the catch only prints it, leaving the margins unset.
			RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();

			params.leftMargin=leftMarginPx;
			params.bottomMargin=bottomMarginPx;
			layoutContainer.setLayoutParams(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
