/*
 * Shows a queue of notifications one at a time in a non-cancelable dialog. Each confirm click
 * takes the head of the list passed to the constructor, shows its title and HTML content, records
 * its id and removes it from that same list object. When the list is empty or null, the next click
 * dismisses the dialog and hands the collected ids to the OnFinishedListener. bindListeners fires
 * a click itself, so the first notification appears without user input.
 */
package com.lorleno.sports.main.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.live.data.entity.Notification;
import com.lorleno.sports.common.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class NotificationDialog extends BaseDialogFragment {
    private List<Notification> notifications;
    private OnFinishedListener listener;
    private TextView contentView;
    private TextView confirmButton;
    private TextView titleView;
    /**
     * Ids are kept as strings in display order and reported once the queue runs out.
     */
    private List<String> readIds = new ArrayList<>();

    public NotificationDialog(List<Notification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Used by the system when the dialog is recreated; with no list it dismisses on first show.
     */
    public NotificationDialog() {
    }

    /**
     * 点击下一条或是我知道了
     *
     * @param view view
     */
    private void onConfirmClicked(View view) {
        showNext();
    }

    /**
     * 显示下一条或是完成任务
     */
    private void showNext() {
        // Example with two items A and B: the automatic click shows A with "下一条" and leaves one
        // item; the next click shows B with "我知道了" and empties the list; the third click dismisses
        // and reports ["A", "B"]. An empty list dismisses on the first click.
        if (notifications == null || notifications.isEmpty()) {
            dismiss();
            if (listener != null) {
                listener.onFinished(readIds);
            }
        } else {
            confirmButton.setText(notifications.size() > 1 ? "下一条" : "我知道了");
            final Notification notification = notifications.get(0);
            titleView.setText(notification.getTitle());
            // Html.FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist only from Android
            // API 24.
            int flag = Html.FROM_HTML_MODE_COMPACT;
            contentView.setText(Html.fromHtml(notification.getContent(), flag));
            // An id counts as read as soon as the notification is displayed, before the user
            // confirms it.
            readIds.add(String.valueOf(notification.getId()));
            notifications.remove(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_notification;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setupDialogWindow() {
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches are disabled, so the confirm button is the only way
        // through the queue.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void initViews() {
        setCustomWindow(true);
        titleView = findView(IdRes2.tv_notification_title);
        contentView = findView(IdRes2.tv_notification_content);
        // confirmButton must be found here, because bindListeners uses it straight away.
        confirmButton = findView(IdRes2.tv_notification_confirm);
    }

    @Override
    protected void bindListeners() {
        confirmButton.setOnClickListener(view -> {
            onConfirmClicked(view);
        });
        // The synthetic click shows the first notification, or closes the dialog at once if there
        // is nothing to show.
        confirmButton.performClick();
    }

    public void setListener(OnFinishedListener listener) {
        this.listener = listener;
    }

    public interface OnFinishedListener {
        void onFinished(List<String> readIds);
    }
}
