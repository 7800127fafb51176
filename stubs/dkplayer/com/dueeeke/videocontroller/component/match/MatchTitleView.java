/*
 * Stands in for the app's own title bar of match live streams (in the player's package; not in
 * the first commit): back button, title, the cast (share screen) button, and the name of the
 * signal line, whose tap asks to switch lines.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;

public class MatchTitleView extends ComponentView {

    public interface OnSwitchListener {
        void onSwitch(TextView signalNameView);
    }

    private final ImageView back;
    private final TextView title;
    private final TextView signalName;
    private final ImageView shareScreen;

    public MatchTitleView(Context context) {
        this(context, null);
    }

    public MatchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = addBar(Gravity.TOP);
        back = addIcon(bar, android.R.drawable.ic_menu_revert);
        title = addText(bar, true);
        signalName = addText(bar, false);
        signalName.setVisibility(GONE);
        shareScreen = addIcon(bar, android.R.drawable.ic_menu_share);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public View getShareSreenView() {
        return shareScreen;
    }

    public void showSignalNameView(boolean show) {
        signalName.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String name) {
        signalName.setText(name);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        signalName.setOnClickListener(listener == null ? null : v -> listener.onSwitch(signalName));
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }
}
