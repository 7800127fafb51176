/*
 * Bottom-sheet dialog for picking which index type the basketball score list shows: handicap,
 * Europe or total. Labels are built from AppConfig strings, and the saved choice is stored as the
 * string "1", "2" or "3". A click saves the choice, hands it to ScoreNotifier, posts a change and
 * closes.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import app.network.AppConfig;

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

import settings.ScoreNotifier;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 篮球比分设置指数
 */
public class ScoreBasketballSetIndexDialog extends Dialog implements View.OnClickListener {
	private CheckableTextView handicapView;
	private CheckableTextView europeView;
	private CheckableTextView totalView;

	public ScoreBasketballSetIndexDialog(@NonNull Context context) {
		super(context, StyleRes.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_score_set_index);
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
		handicapView = findViewById(IdRes2.index_handicap);
		europeView = findViewById(IdRes2.index_europe);
		totalView = findViewById(IdRes2.index_total);
		// Each label ends with the same AppConfig unit label, and the first takes its prefix from
		// AppConfig instead of fixed text.
		handicapView.setText(AppConfig.handicapLabel + AppConfig.unitLabel);
		europeView.setText("欧洲" + AppConfig.unitLabel);
		totalView.setText("总分" + AppConfig.unitLabel);
		handicapView.setOnClickListener(this);
		europeView.setOnClickListener(this);
		totalView.setOnClickListener(this);
		// The type is stored as a string, not an int; a missing key yields "1" and checks the
		// handicap option.
		String indexType = MmkvUtils.getString("f_index_type", "1");
		CheckableTextView target;
		switch (indexType) {
			case "1":
				target = handicapView;
				break;
			case "2":
				target = europeView;
				break;
			case "3":
				target = totalView;
				break;
			// An unrecognised stored value returns before setChecked, so no option starts checked.
			default:
				return;
		}
		target.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		// A click from any other view falls back to "1".
		String indexType = "1";
		if (IdRes2.index_handicap == v.getId())
			indexType = "1";
		else if (IdRes2.index_europe == v.getId())
			indexType = "2";
		else if (IdRes2.index_total == v.getId())
			indexType = "3";
		// Stored under f_index_type and passed to ScoreNotifier before the event goes out on the
		// football channel with code 1.
		MmkvUtils.putString("f_index_type", indexType);
		ScoreNotifier.instance.setIndexType(indexType);
		LiveEventBus.get("key_setting_event_football")
				.post(new SettingEvent("f_index_type", 1));
		ToastUtils.show(StringIds.setting_success);
		dismiss();
	}
}
