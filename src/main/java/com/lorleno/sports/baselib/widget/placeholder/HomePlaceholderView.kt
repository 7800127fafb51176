package com.lorleno.sports.baselib.widget.placeholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * 占位图view
 */
class HomePlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlaceholderView(context, attrs, defStyleAttr) {

    /** The placeholder's background picture (the dark skin's); null shows none. */
    var bgDraw: Drawable? = null
        set(value) {
            field = value
            background = value
        }
}
