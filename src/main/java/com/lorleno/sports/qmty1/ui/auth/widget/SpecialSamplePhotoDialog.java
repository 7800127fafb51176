package com.lorleno.sports.qmty1.ui.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.R;

/**
 * How the ID photo of the verification form should look: a card held in front of the face, all
 * four corners in the picture. A tap anywhere closes it.
 */
public class SpecialSamplePhotoDialog extends Dialog {

    public SpecialSamplePhotoDialog(@NonNull Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * density);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        TextView card = new TextView(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#DDE6F5"));
        shape.setStroke((int) density, Color.parseColor("#67B6FF"));
        shape.setCornerRadius(8 * density);
        card.setBackground(shape);
        card.setGravity(Gravity.CENTER);
        card.setText(R.string.info_sample_photo_card);
        content.addView(card, new LinearLayout.LayoutParams((int) (240 * density), (int) (150 * density)));
        TextView hint = new TextView(context);
        hint.setText(R.string.info_sample_photo_hint);
        hint.setPadding(0, pad, 0, 0);
        content.addView(hint);
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
    }
}
