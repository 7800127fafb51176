package com.lorleno.sports.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The modal "loading" dialog: a spinner (or an icon) over a message.
 */
public class LoadingDialog extends DialogFragment {

    private String message = "";
    private int icon;
    private ImageView iconView;
    private TextView messageView;
    private ProgressBar progressBar;

    public LoadingDialog setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public LoadingDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(requireContext());
        iconView = new ImageView(requireContext());
        messageView = new TextView(requireContext());
        box.addView(progressBar);
        box.addView(iconView);
        box.addView(messageView);
        if (icon != 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        setMessage(message);
        dialog.setContentView(box);
        return dialog;
    }

    /** Swaps the spinner for the icon view, which the caller then fills with the result. */
    public void showResultState() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void stopLoading() {
        showResultState();
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void show(FragmentManager manager) {
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, "LoadingDialog");
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }
}
