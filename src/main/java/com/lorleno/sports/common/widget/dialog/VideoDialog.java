package com.lorleno.sports.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.common.dialog.BottomDialog;

/**
 * A bottom sheet to pick how to watch (e.g. the flat or the stand view of the animation): a title, two
 * options, the chosen one marked, and a cancel row. Each row runs its action.
 */
public class VideoDialog extends BottomDialog {

    public interface ActionListener {
        void onAction();
    }

    private final TextView titleView;
    private final TextView firstOption;
    private final TextView secondOption;
    private final TextView thirdOption;
    private final TextView cancelOption;
    private int selectedIndex = -1;

    public VideoDialog(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        titleView = row("", 14, 0xFF999999);
        titleView.setVisibility(View.GONE);
        body.addView(titleView);
        firstOption = row("", 16, 0xFF333333);
        body.addView(firstOption);
        secondOption = row("", 16, 0xFF333333);
        body.addView(secondOption);
        thirdOption = row("", 16, 0xFF333333);
        thirdOption.setVisibility(View.GONE);
        body.addView(thirdOption);
        cancelOption = row("取消", 16, 0xFF999999);
        cancelOption.setOnClickListener(v -> dismiss());
        body.addView(cancelOption);
        setBottomContent(body);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** Marks option 0 or 1 as the current one; -1 marks none. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        firstOption.setTextColor(index == 0 ? 0xFFE3AC72 : 0xFF333333);
        secondOption.setTextColor(index == 1 ? 0xFFE3AC72 : 0xFF333333);
    }

    public void setFirstOption(CharSequence text, ActionListener action) {
        bind(firstOption, text, action);
    }

    public void setSecondOption(CharSequence text, ActionListener action) {
        bind(secondOption, text, action);
    }

    /** A third option, shown only once it is set. */
    public void setThirdOption(CharSequence text, ActionListener action) {
        thirdOption.setVisibility(View.VISIBLE);
        bind(thirdOption, text, action);
    }

    public void setCancelOption(CharSequence text, ActionListener action) {
        bind(cancelOption, text, action);
    }

    private void bind(TextView row, CharSequence text, ActionListener action) {
        row.setText(text);
        row.setOnClickListener(v -> {
            if (action != null) {
                action.onAction();
            }
        });
        setSelectedIndex(selectedIndex);
    }
}
