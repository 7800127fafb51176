/*
 * Bottom-sheet dialog that turns baseball schedule sorting on or off. It checks one of two options
 * from the stored boolean. On a click it saves the new value to the settings object and to
 * storage, announces it on the baseball channel and closes.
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

import settings.BaseSettings;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 棒球比分设置赛程排序
 */
public class ScoreBaseballSetMatchSortDialog extends Dialog implements View.OnClickListener{

	public ScoreBaseballSetMatchSortDialog(@NonNull Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_score_set_match_sort);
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
		CheckableTextView matchSortView1 = findViewById(IdRes2.match_sort_enabled);
		CheckableTextView matchSortView2 = findViewById(IdRes2.match_sort_disabled);
		matchSortView1.setOnClickListener(this);
		matchSortView2.setOnClickListener(this);
		// Exactly one option is checked. True selects the enabled view, while false or an unset
		// key selects the disabled one.
		boolean matchSort = MmkvUtils.getBoolean("base_t_matchSort_Base", false);
		if (matchSort) {
			matchSortView1.setChecked(true);
		} else {
			matchSortView2.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Defaults to false, so a click from an unrecognised view turns sorting off.
		boolean matchSort = false;
		if (IdRes2.match_sort_enabled == v.getId()) {
			matchSort = true;
		} else if (IdRes2.match_sort_disabled == v.getId()) {
			matchSort = false;
		}
		// Here the in-memory setting is updated before the value is persisted. The posted event
		// holds only the key and sport code 3.
		BaseSettings.baseSettings.setMatchSort(matchSort);
		MmkvUtils.putBoolean("base_t_matchSort_Base", matchSort);
		LiveEventBus.get("key_setting_event_baseball")
				.post(new SettingEvent("base_t_matchSort_Base", 3));
		ToastUtils.show(StringIds.setting_success);
		dismiss();
	}
}
