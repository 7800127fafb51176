/*
 * Bottom-sheet dialog with three toggles for follow-match push notifications: match start, match
 * end and per-period score. The sportType passed in picks the title and the set of storage keys: 2
 * for basketball, 5 for tennis and 3 for baseball. On create it reads each toggle's stored flag
 * and shows how many are on as a count out of 3. Each click flips one toggle, stores it under the
 * matching key and rewrites the count from MatchCounter.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorleno.sports.baselib.widget.CheckableTextViewCheckbox;

import app.core.prefs.MmkvUtils;

import counter.MatchCounter;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StyleRes;

/**
 * 篮球、网球、棒球比分设置推送消息dialog
 */
public class ScoreBasketTennisBaseBallSetPushDialog extends Dialog implements View.OnClickListener {
	/**
	 * Kept to resolve the theme color for the count text.
	 */
	private Context context;
	private int sportType;
	private CheckableTextViewCheckbox startCheckbox;
	private CheckableTextViewCheckbox finishCheckbox;
	private CheckableTextViewCheckbox pushCheckbox;
	private TextView countText;
	/**
	 * Only refreshCheckStates recomputes this field; after a toggle, the displayed count comes
	 * from MatchCounter instead.
	 */
	private int checkedCount = 0;

	public ScoreBasketTennisBaseBallSetPushDialog(@NonNull Context context,int sportType) {
		super(context, StyleRes.common_dialog);
		this.context = context;
		this.sportType = sportType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_score_set_push);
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
		countText = findViewById(IdRes2.push_count);
		TextView typeView = findViewById(IdRes2.push_title);
		// Any other sportType keeps the layout's own title text.
		if (sportType == 2) {
			typeView.setText("关注篮球比赛推送");
		}else if (sportType == 5) {
			typeView.setText("关注网球比赛推送");
		}else if (sportType == 3) {
			typeView.setText("关注棒球比赛推送");
		}
		startCheckbox = findViewById(IdRes2.push_start);
		finishCheckbox = findViewById(IdRes2.push_finish);
		pushCheckbox = findViewById(IdRes2.push_score);
		startCheckbox.setTitle("比赛开始");
		startCheckbox.setSubTitle("赛前5分钟");
		finishCheckbox.setTitle("比赛结束");
		pushCheckbox.setTitle("单节比分推送");
		// Stored states are applied before the click listeners are attached.
		refreshCheckStates();
		startCheckbox.setOnClickListener(this::onClick);
		finishCheckbox.setOnClickListener(this::onClick);
		pushCheckbox.setOnClickListener(this::onClick);
	}

	private void setCountText(String s) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(s);
		ForegroundColorSpan colorYellow = new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.color_theme_color));
		// Colors only the first character, which is the checked count: for "2/3" the "2" gets the
		// theme color. With at most 3 toggles the count is always one digit, and
		// SPAN_EXCLUSIVE_INCLUSIVE extends the span over text inserted right after it.
		ssb.setSpan(colorYellow, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		countText.setText(ssb);
	}

	private void onPushToggled(CheckableTextViewCheckbox checkbox, boolean checked) {
		// The key depends on both the toggle's id and sportType; an unmatched id or sport leaves
		// it null before the write.
		String key = null;
		if (checkbox.getId() == IdRes2.push_start) {// 比赛开始
			if (sportType == 2)
				key = "b_attPushStarting_basket";
			else if (sportType == 5) {
				key = "t_attPushStarting_tenis";
			}else if (sportType == 3) {
				key = "base_t_attPushStarting_Base";
			}
		} else if (checkbox.getId() == IdRes2.push_finish) {// 比赛结束
			if (sportType == 2)
				key = "b_attPushFinish_basket";
			else if (sportType == 5) {
				key = "t_attPushFinish_tenis";
			}else if (sportType == 3) {
				key = "base_t_attPushFinish_Base";
			}
		} else if (checkbox.getId() == IdRes2.push_score) {// 单节比分推送
			if (sportType == 2)
				key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
			else if (sportType == 5) {
				key = "TENNIS_MATCH_PAN_SCORE_tenis";
			}else if (sportType == 3) {
				key = "TENNIS_MATCH_PAN_SCORE_Base";
			}
		}
		MmkvUtils.putBoolean(key, checked);
		// The new count is read from MatchCounter, not from checkedCount, and is again shown over
		// 3.
		if (sportType == 2)
			setCountText(MatchCounter.getBasketballCount() + "/3");
		else if (sportType == 5) {
			setCountText(MatchCounter.getTennisCount() + "/3");
		}else if (sportType == 3) {
			setCountText(MatchCounter.getBaseballCount() + "/3");
		}
	}

	/**
	 * Can be called again to resync the toggles with storage, but only after initViews has bound
	 * the three checkboxes. Each unset key defaults to true, so with nothing stored all toggles
	 * show on and the count reads 3/3. For example, start off and the other two on gives 2/3.
	 */
	public void refreshCheckStates() {
		checkedCount = 0;
		String key1 = null, key2 = null, key3 = null;
		if (sportType == 2) {
			key1 = "b_attPushStarting_basket";
			key2 = "b_attPushFinish_basket";
			key3 = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
		}else if (sportType == 5) {
			key1 = "t_attPushStarting_tenis";
			key2 = "t_attPushFinish_tenis";
			key3 = "TENNIS_MATCH_PAN_SCORE_tenis";
		}else if (sportType == 3) {
			key1 = "base_t_attPushStarting_Base";
			key2 = "base_t_attPushFinish_Base";
			key3 = "TENNIS_MATCH_PAN_SCORE_Base";
		}
		boolean b1 = MmkvUtils.getBoolean(key1,true);
		startCheckbox.setChecked(b1);
		checkedCount+=b1?1:0;
		boolean b2 = MmkvUtils.getBoolean(key2,true);
		finishCheckbox.setChecked(b2);
		checkedCount+=b2?1:0;
		boolean b3 = MmkvUtils.getBoolean(key3,true);
		pushCheckbox.setChecked(b3);
		checkedCount+=b3?1:0;
		setCountText(checkedCount + "/3");
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CheckableTextViewCheckbox) {
			CheckableTextViewCheckbox checkbox = (CheckableTextViewCheckbox) v;
			// The toggle is flipped first and its state read afterwards, so the value saved is the
			// new state the user sees.
			checkbox.switchChecked();
			onPushToggled(checkbox, checkbox.getChecked());
		}
	}
}
