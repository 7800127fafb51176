/*
 * Shows a bottom-anchored settings dialog for choosing the football goal sound from seven options,
 * or for cancelling. onCreate inflates the layout and turns the window into a full-width bottom
 * sheet with a transparent background and a bottom animation. It then calls setupViews, which must
 * come after setContentView because it looks up the views. setupViews makes this dialog the click
 * listener for every option and checks the one matching the string stored under
 * "FOOTBALL_GET_SCORE_VOICE_TYPE". onClick maps the clicked id to one of those same strings,
 * stores it, posts it as a SettingEvent on the football settings channel, shows a saved toast and
 * dismisses.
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.CheckableTextView;

import model.SettingEvent;

import toast.ToastUtils;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

/**
 * 足球进球音效设置
 */
public class ScoreFootballSetGetScoreVoiceDialog extends Dialog implements View.OnClickListener {

    public ScoreFootballSetGetScoreVoiceDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
    }

    private void setupViews() {
        CheckableTextView rbNo = findViewById(IdRes2.voice_silence);
        CheckableTextView rbDefault = findViewById(IdRes2.voice_default);
        CheckableTextView rbVoice1 = findViewById(IdRes2.voice_whistle);
        CheckableTextView rbVoice2 = findViewById(IdRes2.voice_tum);
        CheckableTextView rbVoice3 = findViewById(IdRes2.voice_broadcast);
        CheckableTextView rbVoice4 = findViewById(IdRes2.voice_horn);
        CheckableTextView rbVoice5 = findViewById(IdRes2.voice_win);

        View btnCancel = (CheckableTextView) findViewById(IdRes2.voice_cancel);

        rbNo.setOnClickListener(this);
        rbDefault.setOnClickListener(this);
        rbVoice1.setOnClickListener(this);
        rbVoice2.setOnClickListener(this);
        rbVoice3.setOnClickListener(this);
        rbVoice4.setOnClickListener(this);
        rbVoice5.setOnClickListener(this);

        btnCancel.setOnClickListener(this);

        // A missing key yields "Voice_Default"; a stored string that matches no case leaves every
        // option unchecked.
        final String getScoreVoiceType = MmkvUtils.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        switch (getScoreVoiceType) {
            case "Voice_Silence":
                rbNo.setChecked(true);
                break;
            case "Voice_Default":
                rbDefault.setChecked(true);
                break;
            case "Voice_Whistle":
                rbVoice1.setChecked(true);
                break;
            case "Voice_Tum":
                rbVoice2.setChecked(true);
                break;
            case "Voice_Broadcast":
                rbVoice3.setChecked(true);
                break;
            case "Voice_Horn":
                rbVoice4.setChecked(true);
                break;
            case "Voice_Win":
                rbVoice5.setChecked(true);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Each option branch overwrites this default; only the fallback branch below uses lastPref
        // instead.
        String pref = "Voice_Default";
        String lastPref = MmkvUtils.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        if (IdRes2.voice_silence == id) {
            pref = "Voice_Silence";
        } else if (IdRes2.voice_default == id) {
            pref = "Voice_Default";
        } else if (IdRes2.voice_whistle == id) {
            pref = "Voice_Whistle";
        } else if (IdRes2.voice_tum == id) {
            pref = "Voice_Tum";
        } else if (IdRes2.voice_broadcast == id) {
            pref = "Voice_Broadcast";
        } else if (IdRes2.voice_horn == id) {
            pref = "Voice_Horn";
        } else if (IdRes2.voice_win == id) {
            pref = "Voice_Win";
        } else if (IdRes2.voice_cancel == id) {
            dismiss();
            return;
        } else {
            // unknown view: keep the stored value
            pref = lastPref;
        }
        // Stored under the same key and with the same strings that setupViews switches on, so
        // reopening the dialog checks this choice.
        MmkvUtils.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", pref);
        // Unlike the other football dialogs, which post the key name, this event carries the
        // chosen value itself, e.g. "Voice_Horn" after tapping the horn option.
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent(pref, 1));
        ToastUtils.show(StringIds.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dialog_get_score_voice);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen along its lower
        // edge.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(StyleRes.dialog_bottom);

        setupViews();
    }
}
