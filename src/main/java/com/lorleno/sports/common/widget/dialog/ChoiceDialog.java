package com.lorleno.sports.common.widget.dialog;

import android.content.Context;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * A yes/no question: "确定" goes to {@link ChoiceListener#onConfirm()}, "取消" to {@link ChoiceListener#cancel()}
 * (the listener closes the dialog; with none, both buttons close it).
 */
public class ChoiceDialog extends CommonDialog {

    public interface ChoiceListener {
        default void onConfirm() {
        }

        default void cancel() {
        }
    }

    private ChoiceListener choiceListener;

    public ChoiceDialog(Context context, CharSequence content) {
        super(context, "", content);
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }

    public void setListener(ChoiceListener listener) {
        setChoiceListener(listener);
    }

    @Override
    protected void onConfirmClicked() {
        if (choiceListener != null) {
            choiceListener.onConfirm();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCancelClicked() {
        if (choiceListener != null) {
            choiceListener.cancel();
        } else {
            dismiss();
        }
    }
}
