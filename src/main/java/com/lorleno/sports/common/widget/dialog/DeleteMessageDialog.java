package com.lorleno.sports.common.widget.dialog;

import android.content.Context;

import com.lorleno.sports.common.dialog.CommonDialog;

/**
 * Admin choice on a chat message: "删除此条" deletes that message (type 0), "删除全部" the sender's messages
 * (type 1); back or a tap outside cancels.
 */
public class DeleteMessageDialog extends CommonDialog {

    public interface OnDeleteListener {
        void onDelete(int type);
    }

    private OnDeleteListener onDeleteListener;

    public DeleteMessageDialog(Context context) {
        super(context, "删除消息", "");
        setConfirmText("删除此条");
        setCancelText("删除全部");
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        dismiss();
        if (onDeleteListener != null) {
            onDeleteListener.onDelete(0);
        }
    }

    @Override
    protected void onCancelClicked() {
        dismiss();
        if (onDeleteListener != null) {
            onDeleteListener.onDelete(1);
        }
    }
}
