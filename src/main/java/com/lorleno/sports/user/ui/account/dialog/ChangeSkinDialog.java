package com.lorleno.sports.user.ui.account.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.activity.ForgotPasswordActivity;

/**
 * The skin entry of the account tab: it offers the skin list, where a skin is picked and applied.
 */
public class ChangeSkinDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.user_change_skin_title)
                .setMessage(R.string.user_change_skin_message)
                .setPositiveButton(R.string.user_change_skin_open, (dialog, which) -> ForgotPasswordActivity.Companion.start(requireContext()))
                .setNegativeButton(R.string.user_cancel, null)
                .create();
    }
}
