/*
 * Bottom-sheet dialog for choosing one of three basketball score languages, using the same layout
 * and view ids as the baseball language dialog. It checks the option saved under
 * b_language_basket. On a click it stores the new number, passes it to AppHolder.basketSettings,
 * posts a change on the basketball channel and closes.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import settings.AppHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import model.SettingEvent;

import com.lorleno.sports.baselib.widget.CheckableTextView;

import app.core.prefs.MmkvUtils;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 设置语言
 */
public class ScoreBasketballSetLanguageDialog extends Dialog implements View.OnClickListener {
	public ScoreBasketballSetLanguageDialog(@NonNull Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_score_set_language);
		// The window is restyled as a full-width sheet at the screen bottom, with a transparent
		// background and the bottom-dialog animation.
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		window.setBackgroundDrawableResource(ColorRes.transparent);
		window.setWindowAnimations(StyleRes.dialog_bottom);
		initViews();
	}

	private void initViews() {
		CheckableTextView languageView1 = findViewById(IdRes2.language_first);
		CheckableTextView languageView2 = findViewById(IdRes2.language_second);
		CheckableTextView languageView3 = findViewById(IdRes2.language_third);
		languageView1.setOnClickListener(this);
		languageView2.setOnClickListener(this);
		languageView3.setOnClickListener(this);
		// A missing key gives 1, the first option; values outside 1 to 3 match no case and leave
		// all options unchecked.
		int language = MmkvUtils.getInt("b_language_basket", 1);
		switch (language) {
			case 1: languageView1.setChecked(true); break;
			case 2: languageView2.setChecked(true); break;
			case 3:languageView3.setChecked(true);break;
		}
	}

	@Override
	public void onClick(View v) {
		// The default 1 covers clicks whose id matches none of the three views.
		int language = 1;
		if (IdRes2.language_first == v.getId()) {
			language = 1;
		} else if (IdRes2.language_second == v.getId()) {
			language = 2;
		} else if (IdRes2.language_third == v.getId()) {
			language = 3;
		}
		// The event names the stored key and sport code 2; it does not carry the chosen language.
		MmkvUtils.putInt("b_language_basket", language);
		AppHolder.basketSettings.setBasketLanguage(language);
		LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_language_basket", 2));
		ToastUtils.show(StringIds.setting_success);
		dismiss();
	}
}
