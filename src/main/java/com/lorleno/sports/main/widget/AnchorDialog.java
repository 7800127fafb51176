package com.lorleno.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.live.data.AnchorContribution;

/**
 * A contributor of the rank list: name, fans and contribution, with a message button and a follow
 * button (hidden on the user's own row).
 */
public class AnchorDialog extends Dialog {

    public interface ActionListener {
        void onMessageClick();

        void onFollowClick();
    }

    private final boolean self;
    private final TextView infoView;
    private final Button followButton;
    private ActionListener actionListener;

    public AnchorDialog(Context context, boolean self) {
        super(context);
        this.self = self;
        infoView = new TextView(context);
        followButton = new Button(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(infoView);
        Button messageButton = new Button(getContext());
        messageButton.setText("私信");
        messageButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onMessageClick();
            }
        });
        root.addView(messageButton);
        followButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onFollowClick();
            }
        });
        followButton.setVisibility(self ? Button.GONE : Button.VISIBLE);
        root.addView(followButton);
        setContentView(root);
    }

    public void bind(AnchorContribution info) {
        if (info == null) {
            return;
        }
        infoView.setText(info.getNickname() + "\n粉丝 " + info.getFansCount() + "  贡献 " + info.getAnchorContribution());
        followButton.setText(info.getFocusStatus() == 1 ? "已关注" : "关注");
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }
}
