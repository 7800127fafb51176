/*
 * Bottom-sheet dialog for the match reminder option, shared by three sports. The constructor's
 * type chooses the sport (1 basketball, 2 tennis, 3 baseball), and each sport has its own storage
 * key. The dialog checks the stored option, 0, 1 or 2. A click saves the chosen option for that
 * sport, broadcasts it on that sport's channel and closes.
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

import model.SettingEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.CheckableTextView;

import app.core.prefs.MmkvUtils;

import settings.AppHolder;
import settings.TennisSettings;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 比分设置赛事提醒
 */
public class ScoreBasketballSetMatchRemainDialog extends Dialog implements View.OnClickListener {
	/**
	 * Selects the sport, not the reminder option. Both methods declare a local of the same name
	 * for the option, so this field is reached only as this.remindType.
	 */
	private int remindType;

	public ScoreBasketballSetMatchRemainDialog(@NonNull Context context,int type) {
		super(context, StyleRes.common_dialog);
		this.remindType = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_score_set_match_remind);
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
		CheckableTextView remindView1 = findViewById(IdRes2.remind_type_one);
		CheckableTextView remindView2 = findViewById(IdRes2.remind_type_two);
		CheckableTextView remindView3 = findViewById(IdRes2.remind_type_zero);
		remindView3.setOnClickListener(this);
		remindView1.setOnClickListener(this);
		remindView2.setOnClickListener(this);
		// With an unset key, or a sport type outside 1 to 3, the option stays 0 and the
		// remind_type_zero view is checked.
		int remindType = 0;
		if (this.remindType == 1)
			remindType = MmkvUtils.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
		else if (this.remindType == 2) {
			remindType = MmkvUtils.getInt("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
		}else if (this.remindType == 3) {
			remindType = MmkvUtils.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
		}
		// Options map to views by name rather than layout order: 0 to remind_type_zero, 1 to
		// remind_type_one and 2 to remind_type_two.
		switch (remindType) {
			case 0: remindView3.setChecked(true); break;
			case 1: remindView1.setChecked(true); break;
			case 2:remindView2.setChecked(true);break;
		}
	}

	@Override
	public void onClick(View v) {
		// Starts at 1, so an unknown view id saves option 1 rather than 0.
		int remindType = 1;
		if (IdRes2.remind_type_one == v.getId()) {
			remindType = 1;
		} else if (IdRes2.remind_type_two == v.getId()) {
			remindType = 2;
		} else if (IdRes2.remind_type_zero == v.getId()) {
			remindType = 0;
		}
		// Basketball and tennis also update their in-memory settings object, while baseball is
		// stored and posted. The event sport codes 2, 5 and 3 equal the push dialog's sportType
		// numbers. Another type writes nothing but still shows the toast and closes.
		if (this.remindType == 1) {
			MmkvUtils.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", remindType);
			AppHolder.basketSettings.setRemindType(remindType);
			LiveEventBus.get("key_setting_event_basketball")
					.post(new SettingEvent("BASKETBALL_MATCH_REMIND_TYPE_basket", 2));
		} else if (this.remindType == 2) {
			MmkvUtils.putInt("TENNIS_MATCH_REMIND_TYPE_tenis", remindType);
			TennisSettings.tennisSettings.setRemindType(remindType);
			LiveEventBus.get("key_setting_event_tennisball")
					.post(new SettingEvent("TENNIS_MATCH_REMIND_TYPE_tenis", 5));
		}else if (this.remindType == 3) {
			MmkvUtils.putInt("BASEBALL_MATCH_REMIND_TYPE_Base", remindType);
			LiveEventBus.get("key_setting_event_baseball")
					.post(new SettingEvent("BASEBALL_MATCH_REMIND_TYPE_Base", 3));
		}
		ToastUtils.show(StringIds.setting_success);
		dismiss();
	}
}
