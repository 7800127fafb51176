/*
 * Shows a bottom-sheet dialog for picking one of three football index types, stored as the strings
 * "1", "2" and "3" under "f_index_type". setupViews labels the options from AppConfig, wires them
 * to onClick and checks the stored one. onClick maps the tapped id to its string and hands it to
 * saveIndexType, which stores it, updates ScoreNotifier and posts a SettingEvent naming the key;
 * onClick then shows a toast and dismisses.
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

import app.core.prefs.MmkvUtils;
import app.network.AppConfig;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.CheckableTextView;

import model.SettingEvent;

import settings.ScoreNotifier;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

public class ScoreFootballSetIndexDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private CheckableTextView firstOption;
    private CheckableTextView secondOption;
    private CheckableTextView thirdOption;

    public ScoreFootballSetIndexDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
        this.context = context;
    }

    private void setupViews() {
        // Field names and ids are crossed: secondOption holds the index_type_one view (value "1")
        // and firstOption holds the index_type_two view (value "2").
        secondOption = (CheckableTextView) findViewById(IdRes2.index_type_one);
        secondOption.setText(AppConfig.indexTypeOneLabel);

        firstOption = (CheckableTextView) findViewById(IdRes2.index_type_two);
        firstOption.setText(AppConfig.indexTypeTwoLabel);

        thirdOption = (CheckableTextView)findViewById(IdRes2.index_type_three);
        thirdOption.setText(AppConfig.indexTypeThreeLabel);

        firstOption.setOnClickListener(this::onClick);
        secondOption.setOnClickListener(this::onClick);
        thirdOption.setOnClickListener(this::onClick);

        // A missing key reads as "1"; a value other than "1" to "3" leaves no option checked.
        String index_type = MmkvUtils.getString(
                "f_index_type", "1"
        );

        switch (index_type) {
            case "1":
                secondOption.setChecked(true);
                break;

            case "2":
                firstOption.setChecked(true);
                break;

            case "3":
                thirdOption.setChecked(true);
                break;
        }

    }

    /**
     * The store write comes before the event post, so a listener that reads "f_index_type" on
     * receiving the event sees the new value.
     */
    public void saveIndexType(String type) {
        MmkvUtils.putString("f_index_type", type);


        // ScoreNotifier receives the same string that was just stored, keeping its copy in step
        // with the store.
        ScoreNotifier.INSTANCE.updateIndexType(type);

        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type", 1));
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Any id outside the three options falls through to "1".
        String selId = "1";
        if (IdRes2.index_type_one == id) {
            selId = "1";
        } else if (IdRes2.index_type_two == id) {
            selId = "2";
        } else if (IdRes2.index_type_three == id) {
            selId = "3";
        }
        saveIndexType(selId);
        ToastUtils.show(StringIds.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupViews, whose lookups depend on it.
        setContentView(LayoutRes.dialog_index_type);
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
