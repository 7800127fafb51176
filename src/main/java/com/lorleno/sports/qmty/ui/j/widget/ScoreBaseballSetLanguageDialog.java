/*
 * Bottom-sheet dialog for choosing one of three baseball score languages. On create it pins a
 * full-width transparent window to the screen bottom and marks the option saved under the baseball
 * language key. A click stores the choice, updates the shared baseball settings, broadcasts a
 * change and closes the dialog.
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

import settings.BaseSettings;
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
 * 棒球比分设置语言
 */
public class ScoreBaseballSetLanguageDialog extends Dialog implements View.OnClickListener {
	public ScoreBaseballSetLanguageDialog(@NonNull Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_score_set_language);
		// Gravity BOTTOM plus MATCH_PARENT width turns the dialog into a full-width sheet pinned
		// to the screen bottom, shown with the bottom-dialog animation.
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
		// Stored values 1 to 3 map to the first, second and third option. With nothing stored, the
		// default 1 checks the first option, and any other value leaves all three unchecked.
		int language = MmkvUtils.getInt("base_t_language_Base", 1);
		switch (language) {
			case 1: languageView1.setChecked(true); break;
			case 2: languageView2.setChecked(true); break;
			case 3:languageView3.setChecked(true);break;
		}
	}

	@Override
	public void onClick(View v) {
		// Starts at 1, so a click from a view carrying none of the three ids saves the first
		// language.
		int language = 1;
		if (IdRes2.language_first == v.getId()) {
			language = 1;
		} else if (IdRes2.language_second == v.getId()) {
			language = 2;
		} else if (IdRes2.language_third == v.getId()) {
			language = 3;
		}
		// The value is persisted first, then the in-memory settings are updated, and only then is
		// the event posted. The event carries just the key name and sport code 3, not the chosen
		// language.
		MmkvUtils.putInt("base_t_language_Base", language);
		BaseSettings.baseSettings.setLanguage(language);
		LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_language_Base", 3));
		ToastUtils.show(StringIds.setting_success);
		dismiss();
	}
}
