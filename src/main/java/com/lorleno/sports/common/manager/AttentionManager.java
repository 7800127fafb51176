package com.lorleno.sports.common.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorleno.sports.R;

/**
 * Asks a viewer who does not follow the anchor to do so: a while after the room opened, a prompt
 * with the anchor's name and a follow button. The button goes to the attention listener; a
 * successful follow closes the prompt. Everything stops with the screen.
 */
public class AttentionManager {

    public interface AttentionListener {
        void onDialogShow(boolean hasShowDialog);
    }

    /** How long a viewer watches before being asked. */
    private static final long DELAY_MS = 30_000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AttentionListener dialogListener;
    private View.OnClickListener attentionListener;
    private AlertDialog dialog;
    private String anchorName;
    private int from;

    private final Runnable showPrompt = this::show;

    public AttentionManager(Context context, FragmentManager fragmentManager, LifecycleOwner owner) {
        this.context = context;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    public void setDialogListener(AttentionListener listener) {
        this.dialogListener = listener;
    }

    public void addAttentionListener(View.OnClickListener listener) {
        this.attentionListener = listener;
    }

    /** The anchor shown in the prompt (head and level images are not shown in it). */
    public void setAnchorInfo(String name, String headUrl, String levelUrl) {
        this.anchorName = name;
    }

    /** Where the room was opened from. */
    public void setFrom(int from) {
        this.from = from;
    }

    public void startCountdown() {
        handler.removeCallbacks(showPrompt);
        handler.postDelayed(showPrompt, DELAY_MS);
    }

    private void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(anchorName == null ? "" : anchorName)
                .setMessage(R.string.utils2_attention_message)
                .setPositiveButton(R.string.utils2_attention_follow, null)
                .setNegativeButton(R.string.utils2_captcha_cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (attentionListener != null) {
                attentionListener.onClick(v);
            }
        }));
        dialog.setOnDismissListener(d -> {
            if (dialogListener != null) {
                dialogListener.onDialogShow(false);
            }
        });
        dialog.show();
        if (dialogListener != null) {
            dialogListener.onDialogShow(true);
        }
    }

    public void onFollowSuccess() {
        dismiss();
    }

    public void dismiss() {
        handler.removeCallbacks(showPrompt);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismiss();
        dialog = null;
        attentionListener = null;
        dialogListener = null;
    }
}
