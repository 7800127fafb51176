/*
 * Stands in for the app's own title bar of the live-room player (in the player's package; not in
 * the first commit): the anchor's avatar and name, the room title, and the follow, cast (share
 * screen) and more buttons. setFlag keeps the risk flag the room was opened with.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;

public class AnchorTitleView extends ComponentView {

    private final ImageView anchorAvatar;
    private final TextView anchorName;
    private final TextView title;
    private final ImageView follow;
    private final ImageView shareScreen;
    private final ImageView more;
    private boolean flag;

    public AnchorTitleView(Context context) {
        this(context, null);
    }

    public AnchorTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = addBar(Gravity.TOP);
        bar.setPadding((int) (40 * getResources().getDisplayMetrics().density), 0, 0, 0);
        anchorAvatar = addIcon(bar, 0);
        anchorName = addText(bar, false);
        title = addText(bar, true);
        follow = addIcon(bar, android.R.drawable.ic_input_add);
        shareScreen = addIcon(bar, android.R.drawable.ic_menu_share);
        more = addIcon(bar, android.R.drawable.ic_menu_more);
    }

    public AnchorTitleView setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public ImageView getIvAnchor() {
        return anchorAvatar;
    }

    public TextView getAnchorNameView() {
        return anchorName;
    }

    public View getFollowView() {
        return follow;
    }

    public View getShareSreenView() {
        return shareScreen;
    }

    public View getMoreView() {
        return more;
    }

    @Override
    protected boolean isShownIn(int playState, int playerState) {
        return true;
    }
}
