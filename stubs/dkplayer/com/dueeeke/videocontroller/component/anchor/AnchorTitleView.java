/*
 * Stands in for the app's own title bar of the live-room player (in the player's package; not in
 * the first commit): the anchor's avatar and name, the room title, and the follow, cast (share
 * screen) and more buttons. setFlag keeps the risk flag the room was opened with.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ComponentView;

public class AnchorTitleView extends ComponentView {

    private final LinearLayout bar;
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
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(size, 0, 0, 0);
        anchorAvatar = icon(0, size);
        anchorName = text();
        title = text();
        ((LinearLayout.LayoutParams) title.getLayoutParams()).weight = 1;
        follow = icon(android.R.drawable.ic_input_add, size);
        shareScreen = icon(android.R.drawable.ic_menu_share, size);
        more = icon(android.R.drawable.ic_menu_more, size);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.TOP));
    }

    private ImageView icon(int drawable, int size) {
        ImageView icon = new ImageView(getContext());
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        bar.addView(icon, new LinearLayout.LayoutParams(size, size));
        return icon;
    }

    private TextView text() {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        bar.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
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
