package com.lorleno.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The follow button under the name that lists and detail pages use; it is {@link FollowLayout}.
 */
public class FollowLayout1 extends FollowLayout {

    public FollowLayout1(Context context) {
        super(context);
    }

    public FollowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
