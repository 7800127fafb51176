package com.lorleno.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The live room's title shown down the side of the player in landscape: one character a line.
 */
public class TextViewVertical extends AppCompatTextView {

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        StringBuilder vertical = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (i > 0) {
                    vertical.append('\n');
                }
                vertical.append(text.charAt(i));
            }
        }
        super.setText(vertical, type);
    }
}
