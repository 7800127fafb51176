/*
 * Shows a bottom-sheet dialog with seven football push switches and a label counting how many are
 * on. setupViews binds and titles the switches, then calls refreshChecks before any click listener
 * exists. refreshChecks loads each boolean from the store, checks the switch and rebuilds the
 * count. Each tap toggles a switch, and saveSetting records a SettingData under its preference key
 * in the settings map and moves the count by one. The dialog never writes these choices back to
 * the store; callers read the collected map through getSettings or swap one in through
 * setSettings.
 */
package com.lorleno.sports.qmty.ui.j.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import app.core.prefs.MmkvUtils;

import com.lorleno.sports.baselib.data.SettingData;
import com.lorleno.sports.baselib.widget.CheckableTextViewCheckbox;

import skin.ResourceUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StyleRes;

/**
 * 足球推送设置
 */
public class ScoreFootballSetPushDialog extends Dialog implements View.OnClickListener {

    private Context context;


    private TextView countLabel;
    private CheckableTextViewCheckbox liveupCheckbox;
    private CheckableTextViewCheckbox startCheckbox;
    private CheckableTextViewCheckbox finishCheckbox;
    private CheckableTextViewCheckbox scoreCheckbox;
    private CheckableTextViewCheckbox redCardCheckbox;
    private CheckableTextViewCheckbox yellowCardCheckbox;
    private CheckableTextViewCheckbox cornerCheckbox;

    /**
     * Number of switches currently on, shown as count/7; refreshChecks resets it and each toggle
     * moves it by one.
     */
    private int count = 0;
    /**
     * Pending changes keyed by preference name; toggling the same switch twice replaces its entry
     * with the latest state rather than adding a second one.
     */
    private SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>();

    public ScoreFootballSetPushDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
        this.context = context;
    }

    private void setupViews() {

        countLabel = findViewById(IdRes2.push_count);
        liveupCheckbox = findViewById(IdRes2.push_liveup);
        startCheckbox = findViewById(IdRes2.push_start);
        finishCheckbox = findViewById(IdRes2.push_finish);
        scoreCheckbox = findViewById(IdRes2.push_score);
        redCardCheckbox = findViewById(IdRes2.push_red_card);
        yellowCardCheckbox = findViewById(IdRes2.push_yellow_card);
        cornerCheckbox = findViewById(IdRes2.push_corner);

        liveupCheckbox.setTitle("首发阵容");
        startCheckbox.setTitle("比赛开始");
        startCheckbox.setSubTitle("赛前5分钟");
        finishCheckbox.setTitle("比赛结束");
        scoreCheckbox.setTitle("进球");
        redCardCheckbox.setTitle("红牌");
        yellowCardCheckbox.setTitle("黄牌");
        cornerCheckbox.setTitle("角球");

        // Runs after all switches are bound, since it sets every one, and before listeners are
        // attached.
        refreshChecks();

        liveupCheckbox.setOnClickListener(this::onClick);
        startCheckbox.setOnClickListener(this::onClick);
        finishCheckbox.setOnClickListener(this::onClick);
        scoreCheckbox.setOnClickListener(this::onClick);
        redCardCheckbox.setOnClickListener(this::onClick);
        yellowCardCheckbox.setOnClickListener(this::onClick);
        cornerCheckbox.setOnClickListener(this::onClick);
    }


    /**
     * Colors only the first character of text: "1".length() is 1, so for "4/7" just the "4" takes
     * the secondary skin color.
     */
    private void showCount(String text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ResourceUtils.getColor(context,ColorRes.color_skin_main_secondary));
        stringBuilder.setSpan(colorSpan1,0,"1".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countLabel.setText(stringBuilder);
    }


    /**
     * Maps the switch id to its preference key and a type from 1 to 7. For any other id, setting
     * stays null, TextUtils.isEmpty treats it as empty, and neither the map nor the count changes.
     */
    private void saveSetting(final CheckableTextViewCheckbox checkbox, final boolean isChecked) {
        final int id = checkbox.getId();
        String setting = null;
        int type = 0;
        if (IdRes2.push_liveup == id) {
            setting = "f_attPushLiveup";
            type = 1;
        } else if (IdRes2.push_start == id) {
            setting = "f_attPushStart";
            type = 2;
        } else if (IdRes2.push_finish == id) {
            setting = "f_attPushFinish";
            type = 3;
        } else if (IdRes2.push_score == id) {
            setting = "f_attPushScore";
            type = 4;
        } else if (IdRes2.push_red_card == id) {
            setting = "f_attPushRedcard";
            type = 5;
        } else if (IdRes2.push_yellow_card == id) {
            setting = "f_attPushYellowcard";
            type = 6;
        } else if (IdRes2.push_corner == id) {
            setting = "f_attPushJiaoQiu";
            type = 7;
        }
        if (!TextUtils.isEmpty(setting)) {
            settings.put(setting, new SettingData(type, isChecked ? 1 : 0));
            // With count 3, turning a switch on gives 4 and the label "4/7"; turning one off gives
            // 2.
            count += isChecked ? 1 : -1;
            final String text = count + "" + "/" + 7;
            showCount(text);
        }
    }

    /**
     * Returns the live map, so later toggles show up in a map obtained earlier.
     */
    public SimpleArrayMap<String, SettingData> getSettings() {
        return settings;
    }

    /**
     * Requires setupViews to have bound the switches; it rebuilds count from scratch but leaves
     * the settings map as it is.
     */
    public void refreshChecks() {
        count = 0;

        // Each key defaults to false when missing.
        boolean liveup = MmkvUtils.getBoolean("f_attPushLiveup", false);
        liveupCheckbox.setChecked(liveup);
        count += liveup ? 1 : 0;

        boolean start = MmkvUtils.getBoolean("f_attPushStart", false);
        startCheckbox.setChecked(start);
        count += start ? 1 : 0;

        boolean finish = MmkvUtils.getBoolean("f_attPushFinish", false);
        finishCheckbox.setChecked(finish);
        count += finish ? 1 : 0;

        boolean score = MmkvUtils.getBoolean("f_attPushScore", false);
        scoreCheckbox.setChecked(score);
        count += score ? 1 : 0;

        boolean redCard = MmkvUtils.getBoolean("f_attPushRedcard", false);
        redCardCheckbox.setChecked(redCard);
        count += redCard ? 1 : 0;

        boolean yellowCard = MmkvUtils.getBoolean("f_attPushYellowcard", false);
        yellowCardCheckbox.setChecked(yellowCard);
        count += yellowCard ? 1 : 0;

        boolean corner = MmkvUtils.getBoolean("f_attPushJiaoQiu", false);
        cornerCheckbox.setChecked(corner);
        count += corner ? 1 : 0;

        final String text = count + "" + "/" + 7;
        showCount(text);
    }

    /**
     * After this, toggles write into the caller's map instead of the one created with the dialog.
     */
    public void setSettings(SimpleArrayMap<String, SettingData> settingsList) {
        settings = settingsList;
    }

    @Override
    public void onClick(View v) {
        // Toggles before reading isChecked, so saveSetting receives the new state; views of other
        // types are ignored.
        if (v instanceof CheckableTextViewCheckbox) {
            final CheckableTextViewCheckbox checkbox = (CheckableTextViewCheckbox) v;
            checkbox.toggle();
            saveSetting(checkbox, checkbox.isChecked());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_push);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes.dialog_bottom);

        setupViews();
    }
}
