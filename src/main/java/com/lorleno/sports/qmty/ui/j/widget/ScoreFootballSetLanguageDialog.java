/*
 * Shows a bottom-sheet dialog for choosing the football language as 1, 2 or 3. setupViews checks
 * the option matching the int stored under "f_language". onClick maps the tapped id to its number
 * and passes it to LanguageSetter.setLanguage before a toast and dismiss. Unlike the other
 * football dialogs, this one neither writes the store nor posts an event itself.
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

import language.LanguageSetter;

import com.lorleno.sports.baselib.widget.CheckableTextView;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 足球语言设置
 */
public class ScoreFootballSetLanguageDialog extends Dialog implements View.OnClickListener {


    /**
     * Only the style is fixed here; the dialog keeps no fields, since setupViews reads the current
     * choice from MmkvUtils each time it runs.
     */
    public ScoreFootballSetLanguageDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
    }

    private void setupViews() {
        CheckableTextView tvZh = findViewById(IdRes2.language_one);
        CheckableTextView tvZhTw = findViewById(IdRes2.language_two);
        CheckableTextView thEn = findViewById(IdRes2.language_three);

        tvZh.setOnClickListener(this);
        tvZhTw.setOnClickListener(this);
        thEn.setOnClickListener(this);

        // A missing key reads as 1; a stored number outside 1 to 3 leaves every option unchecked.
        int language = MmkvUtils.getInt("f_language", 1);
        switch (language) {
            case 1:
                tvZh.setChecked(true);
                break;
            case 2:
                tvZhTw.setChecked(true);
                break;
            case 3:
                thEn.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // An id outside the three options keeps this default of 1.
        int language = 1;
        if (IdRes2.language_one == id) {
            language = 1;
        } else if (IdRes2.language_two == id) {
            language = 2;
        } else if (IdRes2.language_three == id) {
            language = 3;
        }
        LanguageSetter.setLanguage(language);
        ToastUtils.show(StringIds.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same layout as the tennis language dialog, which is why both look up the same language
        // ids.
        setContentView(LayoutRes.dialog_language);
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
