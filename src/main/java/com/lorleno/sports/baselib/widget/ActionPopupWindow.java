package com.lorleno.sports.baselib.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The publish menu that drops from the "+" / more button: "发文章" opens the article editor
 * (/INFORMATION/CirSelActivity), "发视频" the video editor (/INFORMATION/IDetActivity). The user id is the
 * publishing user's.
 */
public class ActionPopupWindow extends PopupWindow {

    private final Activity activity;

    public ActionPopupWindow(Activity activity, String userId) {
        super(activity);
        this.activity = activity;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * activity.getResources().getDisplayMetrics().density);
        menu.setBackground(background);
        menu.addView(item("发文章", "/INFORMATION/CirSelActivity"));
        menu.addView(item("发视频", "/INFORMATION/IDetActivity"));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private View item(String text, String path) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setOnClickListener(v -> {
            dismiss();
            ARouter.getInstance().build(path).navigation(activity);
        });
        return view;
    }

    /** Shows the menu under the anchor. */
    public void show(View anchor) {
        if (!activity.isFinishing() && !isShowing()) {
            showAsDropDown(anchor);
        }
    }
}
