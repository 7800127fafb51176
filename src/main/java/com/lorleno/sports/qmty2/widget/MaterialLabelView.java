package com.lorleno.sports.qmty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorleno.sports.qmty2.entity.MaterialLabel;

/** An author's badge: the label's icon followed by its text. */
public class MaterialLabelView extends AppCompatTextView {

    public MaterialLabelView(Context context) {
        this(context, null);
    }

    public MaterialLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding((int) (2 * getResources().getDisplayMetrics().density));
    }

    public void setLabel(MaterialLabel label) {
        setText(label.getName());
        setCompoundDrawablesWithIntrinsicBounds(label.getIcon(), 0, 0, 0);
    }
}
